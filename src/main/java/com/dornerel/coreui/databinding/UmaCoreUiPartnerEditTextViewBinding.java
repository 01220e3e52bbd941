/*
 * Exposes the six views of the partner edit text as final fields, filled once by the subclass
 * constructor, and offers inflate and bind entry points that pass this layout's id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default one; the
 * deprecated ones take it as an Object.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for uma_core_ui_partner_edit_text_view, a merge layout that fills
 * UMAPartnerEditText: the field's box (hint label and text input) and the two error lines below it.
 */
public abstract class UmaCoreUiPartnerEditTextViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final TextView umaErrorMessage;
    @NonNull
    public final TextView umaErrorMessage2;
    @NonNull
    public final TextInputEditText umaPartnerEditText;
    @NonNull
    public final ConstraintLayout umaPartnerEditTextLayout;

    /**
     * Parameters follow field order, not the slot order of the bindings array, so the subclass
     * matches each slot to its parameter by position.
     */
    protected UmaCoreUiPartnerEditTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hintLabel
        , TextInputLayout textInputLayout
        , TextView umaErrorMessage
        , TextView umaErrorMessage2
        , TextInputEditText umaPartnerEditText
        , ConstraintLayout umaPartnerEditTextLayout
    ) {
        // The base is set up first; the views are stored after it, each one final.
        super(_bindingComponent, _root, _localFieldCount);
        this.hintLabel = hintLabel;
        this.textInputLayout = textInputLayout;
        this.umaErrorMessage = umaErrorMessage;
        this.umaErrorMessage2 = umaErrorMessage2;
        this.umaPartnerEditText = umaPartnerEditText;
        this.umaPartnerEditTextLayout = umaPartnerEditTextLayout;
    }

    @NonNull
    public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, DataBindingUtil binds the children the merge added
        // to root, as one view or as an array of views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A merge layout: its views are bound only when attached to root.
        return ViewDataBinding.<UmaCoreUiPartnerEditTextViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_partner_edit_text_view, root, attachToRoot, component);
    }

    @NonNull
    public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload: no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is cast to DataBindingComponent inside ViewDataBinding; null is allowed.
     */
    @Deprecated
    @NonNull
    public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // LayoutInflater accepts a merge layout only with a non-null parent and attachToRoot true.
        return ViewDataBinding.<UmaCoreUiPartnerEditTextViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_partner_edit_text_view, null, false, component);
    }

    public static UmaCoreUiPartnerEditTextViewBinding bind(@NonNull View view) {
        // Uses the default component and the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UmaCoreUiPartnerEditTextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (UmaCoreUiPartnerEditTextViewBinding)bind(component, view, R.layout.uma_core_ui_partner_edit_text_view);
    }
}
