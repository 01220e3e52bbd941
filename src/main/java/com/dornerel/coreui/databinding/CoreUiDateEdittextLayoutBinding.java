/*
 * Gives typed access to core_ui_date_edittext_layout: the label and the bordered box, plus static
 * inflate and bind calls. inflate goes through the data-binding library, which looks up the
 * concrete binding for the layout id. bind accepts either the layout's own root or a parent it was
 * inflated into. If the view is not tagged as this layout's root and has children, bind steps down
 * to the last child first.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for core_ui_date_edittext_layout, the content of DateEditText. It exposes the
 * label and the field's bordered box; DateEditText finds the other views by id.
 */
public abstract class CoreUiDateEdittextLayoutBinding extends ViewDataBinding {
    /**
     * Set once from the view the subclass found by R.id.edit_text_layout; labelText likewise from
     * R.id.label_text.
     */
    @NonNull
    public final LinearLayout editTextLayout;
    @NonNull
    public final TextView labelText;

    protected CoreUiDateEdittextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout editTextLayout
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextLayout = editTextLayout;
        this.labelText = labelText;
    }

    @NonNull
    public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the deprecated overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<CoreUiDateEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_date_edittext_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoreUiDateEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CoreUiDateEdittextLayoutBinding>inflateInternal(inflater, R.layout.core_ui_date_edittext_layout, null, false, component);
    }

    public static CoreUiDateEdittextLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoreUiDateEdittextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // DateEditText binds the view the layout was inflated into (the inflate's return): the layout's root is its last child.
        if (!"layout/core_ui_date_edittext_layout_0".equals(view.getTag()) && view instanceof ViewGroup
                && ((ViewGroup) view).getChildCount() > 0) {
            // Picks the last child. For example, a parent with children [A, root] has a count of
            // 2, so getChildAt(1) is the root. A view already tagged
            // layout/core_ui_date_edittext_layout_0, or one with no children, is passed on as is.
            view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        }
        // The library maps the layout id to the concrete binding; the cast holds only if the view
        // reached is this layout's root.
        return (CoreUiDateEdittextLayoutBinding)bind(component, view, R.layout.core_ui_date_edittext_layout);
    }
}
