/*
 * Creates or looks up the binding for the vaccine_scheduler_fragment layout, by inflation or from
 * an inflated view, always with the default binding component. The concrete class is chosen by the
 * library from the layout id.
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
 * Base binding for vaccine_scheduler_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class VaccineSchedulerFragmentBinding extends ViewDataBinding {
    protected VaccineSchedulerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.vaccine_scheduler_fragment and returns its binding.
        // root gives layout params and, with attachToRoot true, also becomes the parent.
        return ViewDataBinding.<VaccineSchedulerFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static VaccineSchedulerFragmentBinding bind(@NonNull View view) {
        // Works only for a view inflated from this layout; the layout id tells the library which
        // binding to build.
        return (VaccineSchedulerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vaccine_scheduler_fragment);
    }
}
