/*
 * Supplies bindings for the pharmacy_covid_web_scheduler_fragment layout, either by inflating
 * fresh views through inflateInternal or by attaching to an already inflated view with bind. Both
 * routes hand the library the default binding component together with this layout's id, and the
 * library chooses the concrete subclass.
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
 * Base binding for pharmacy_covid_web_scheduler_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class PharmacyCovidWebSchedulerFragmentBinding extends ViewDataBinding {
    protected PharmacyCovidWebSchedulerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PharmacyCovidWebSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PharmacyCovidWebSchedulerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_covid_web_scheduler_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PharmacyCovidWebSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, leaving the returned root unattached so the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    public static PharmacyCovidWebSchedulerFragmentBinding bind(@NonNull View view) {
        return (PharmacyCovidWebSchedulerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pharmacy_covid_web_scheduler_fragment);
    }
}
