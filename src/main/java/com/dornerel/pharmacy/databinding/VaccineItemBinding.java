/*
 * Inflates the vaccine_item layout or binds an existing view of it, always through the default
 * binding component, and returns the binding the library creates for that layout.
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
 * Base binding for vaccine_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class VaccineItemBinding extends ViewDataBinding {
    protected VaccineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and returns its concrete binding. When attachToRoot is
        // false, root only supplies the layout params.
        return ViewDataBinding.<VaccineItemBinding>inflateInternal(inflater, R.layout.vaccine_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row is built detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static VaccineItemBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from vaccine_item.
        return (VaccineItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vaccine_item);
    }
}
