/*
 * Gives fragment_covid_eligible a typed binding class whose static methods all pass
 * R.layout.fragment_covid_eligible and DataBindingUtil's default component to ViewDataBinding,
 * then return the result as this type. The class keeps no state of its own beyond what the base
 * class holds.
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
 * Base binding for fragment_covid_eligible. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentCovidEligibleBinding extends ViewDataBinding {
    protected FragmentCovidEligibleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCovidEligibleBinding>inflateInternal(inflater, R.layout.fragment_covid_eligible, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // and the view stays unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentCovidEligibleBinding bind(@NonNull View view) {
        // If the binding made for view is of another type, this cast throws ClassCastException.
        return (FragmentCovidEligibleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_covid_eligible);
    }
}
