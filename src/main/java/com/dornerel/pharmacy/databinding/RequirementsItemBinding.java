/*
 * Abstract binding type for R.layout.requirements_item. Its static factories inflate that layout
 * or bind an existing view, each through the default binding component. The library creates the
 * concrete instance by this layout id, and it reaches callers as this type.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Base binding for requirements_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class RequirementsItemBinding extends ViewDataBinding {
    protected RequirementsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id tells the library which concrete binding to build; attachToRoot true
        // places the view under root.
        return ViewDataBinding.<RequirementsItemBinding>inflateInternal(inflater, R.layout.requirements_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequirementsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RequirementsItemBinding bind(@NonNull View view) {
        // Only a view inflated from requirements_item makes this cast succeed.
        return (RequirementsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.requirements_item);
    }
}
