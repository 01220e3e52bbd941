/*
 * Gives callers the binding for and_auth_app_to_app_item_layout. Both inflate overloads and bind
 * pass the default binding component to the library, which builds the concrete subclass, and hand
 * it back typed as this abstract class.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Base binding for and_auth_app_to_app_item_layout. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthAppToAppItemLayoutBinding extends ViewDataBinding {
    /**
     * The subclass shown here passes 0, because it observes no objects.
     */
    protected AndAuthAppToAppItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the inflated view is not added to root, and root may be
        // null.
        return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view is the root of this layout.
        return (AndAuthAppToAppItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_app_to_app_item_layout);
    }
}
