/*
 * Holds the stepper's five views for uma_core_ui_white_stepper_view as final fields set once by
 * the subclass constructor, with inflate and bind entry points. Overloads without a component use
 * DataBindingUtil's default one and reach the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

/**
 * Base binding for uma_core_ui_white_stepper_view, the content of StepperListView: a switcher
 * between the add button and the minus, quantity and plus stepper.
 */
public abstract class UmaCoreUiWhiteStepperViewBinding extends ViewDataBinding {
    @NonNull
    public final ButtonAnnouncingTextView addButton;
    @NonNull
    public final ImageView umaStepperMinus;
    @NonNull
    public final ImageView umaStepperPlus;
    @NonNull
    public final TextSwitcher umaStepperQty;
    @NonNull
    public final ViewSwitcher viewSwitcher;

    /**
     * The subclass passes the views in this order; each is stored once and, being final, never
     * reassigned.
     */
    protected UmaCoreUiWhiteStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonAnnouncingTextView addButton
        , ImageView umaStepperMinus
        , ImageView umaStepperPlus
        , TextSwitcher umaStepperQty
        , ViewSwitcher viewSwitcher
    ) {
        // Base set-up comes first; the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.umaStepperMinus = umaStepperMinus;
        this.umaStepperPlus = umaStepperPlus;
        this.umaStepperQty = umaStepperQty;
        this.viewSwitcher = viewSwitcher;
    }

    @NonNull
    public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent and attachToRoot true, the root is added to that parent and the binding is
     * made from the view the parent gains.
     */
    @Deprecated
    @NonNull
    public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<UmaCoreUiWhiteStepperViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_white_stepper_view, root, attachToRoot, component);
    }

    @NonNull
    public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to the two-argument overload, which inflates without a parent and unattached, so
        // the root's layout_ attributes are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // component is an Object here; ViewDataBinding casts it to DataBindingComponent and
        // accepts null.
        return ViewDataBinding.<UmaCoreUiWhiteStepperViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_white_stepper_view, null, false, component);
    }

    public static UmaCoreUiWhiteStepperViewBinding bind(@NonNull View view) {
        // Binds with the default component through the deprecated two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UmaCoreUiWhiteStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (UmaCoreUiWhiteStepperViewBinding)bind(component, view, R.layout.uma_core_ui_white_stepper_view);
    }
}
