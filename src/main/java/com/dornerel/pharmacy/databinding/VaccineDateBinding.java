/*
 * Lets callers obtain a binding for vaccine_date by inflating the layout or by binding a view
 * already inflated from it, each time with DataBindingUtil's default component.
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
 * Base binding for vaccine_date. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class VaccineDateBinding extends ViewDataBinding {
    protected VaccineDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Passes up to ViewDataBinding the count of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VaccineDateBinding>inflateInternal(inflater, R.layout.vaccine_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VaccineDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static VaccineDateBinding bind(@NonNull View view) {
        // The library returns a ViewDataBinding, so the result is cast to this layout's type.
        return (VaccineDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vaccine_date);
    }
}
