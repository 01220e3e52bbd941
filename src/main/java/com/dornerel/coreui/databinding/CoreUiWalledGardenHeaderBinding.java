/*
 * Returns this layout's binding by inflating a new tree via inflateInternal or by binding an
 * existing view. Both use the default binding component, and the short inflate overload uses no
 * parent and no attach.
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
 * Base binding for core_ui_walled_garden_header. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CoreUiWalledGardenHeaderBinding extends ViewDataBinding {
    protected CoreUiWalledGardenHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CoreUiWalledGardenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CoreUiWalledGardenHeaderBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the inflater builds no layout params for the root, so the caller
     * supplies them.
     */
    @NonNull
    public static CoreUiWalledGardenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only when the view was inflated from this same layout.
     */
    public static CoreUiWalledGardenHeaderBinding bind(@NonNull View view) {
        return (CoreUiWalledGardenHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.core_ui_walled_garden_header);
    }
}
