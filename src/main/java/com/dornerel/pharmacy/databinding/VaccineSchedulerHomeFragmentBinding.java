/*
 * Inflates or binds the vaccine_scheduler_home_fragment layout and returns its binding from the
 * data binding library. Every factory here uses the default binding component.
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
 * Base binding for vaccine_scheduler_home_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class VaccineSchedulerHomeFragmentBinding extends ViewDataBinding {
    protected VaccineSchedulerHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VaccineSchedulerHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and hands back the binding class mapped to it.
        // attachToRoot decides whether root also becomes the view's parent.
        return ViewDataBinding.<VaccineSchedulerHomeFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VaccineSchedulerHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the inflated view is not attached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static VaccineSchedulerHomeFragmentBinding bind(@NonNull View view) {
        // The view must come from vaccine_scheduler_home_fragment for the cast to hold.
        return (VaccineSchedulerHomeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vaccine_scheduler_home_fragment);
    }
}
