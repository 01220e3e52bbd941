/*
 * Inflates the covid_vaccine_radio_buttons_vertical layout, or binds a view already inflated from
 * it, each time through the default binding component, and returns the result typed as this class.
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
 * Base binding for covid_vaccine_radio_buttons_vertical. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CovidVaccineRadioButtonsVerticalBinding extends ViewDataBinding {
    /**
     * Subclasses pass the count of observed fields; it goes to ViewDataBinding unchanged.
     */
    protected CovidVaccineRadioButtonsVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the new view is added to root; when false, root, if given, only
     * shapes its layout params.
     */
    @NonNull
    public static CovidVaccineRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CovidVaccineRadioButtonsVerticalBinding>inflateInternal(inflater, R.layout.covid_vaccine_radio_buttons_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root and false attach leave the view detached with no parent layout params.
     */
    @NonNull
    public static CovidVaccineRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of this layout for the cast to hold.
     */
    public static CovidVaccineRadioButtonsVerticalBinding bind(@NonNull View view) {
        return (CovidVaccineRadioButtonsVerticalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.covid_vaccine_radio_buttons_vertical);
    }
}
