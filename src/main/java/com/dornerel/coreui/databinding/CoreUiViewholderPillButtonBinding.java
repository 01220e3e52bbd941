/*
 * Inflates or binds core_ui_viewholder_pill_button and returns the result typed as this class; the
 * base class creates the concrete subclass. The three-argument inflate does the work with the
 * default component, the one-argument form calls it with no parent, and bind wraps a root that was
 * already inflated.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for core_ui_viewholder_pill_button. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CoreUiViewholderPillButtonBinding extends ViewDataBinding {
    protected CoreUiViewholderPillButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CoreUiViewholderPillButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new root is also added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<CoreUiViewholderPillButtonBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_pill_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreUiViewholderPillButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    public static CoreUiViewholderPillButtonBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from this layout.
        return (CoreUiViewholderPillButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.core_ui_viewholder_pill_button);
    }
}
