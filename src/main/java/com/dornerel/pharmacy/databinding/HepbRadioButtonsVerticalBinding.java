/*
 * Gives hepb_radio_buttons_vertical a typed binding class. The static inflate and bind methods
 * send R.layout.hepb_radio_buttons_vertical and DataBindingUtil's default component through
 * ViewDataBinding and cast the result to this type. No views or variables are exposed, so callers
 * work with getRoot.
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
 * Base binding for hepb_radio_buttons_vertical. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class HepbRadioButtonsVerticalBinding extends ViewDataBinding {
    protected HepbRadioButtonsVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HepbRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HepbRadioButtonsVerticalBinding>inflateInternal(inflater, R.layout.hepb_radio_buttons_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HepbRadioButtonsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the view unattached and ignores the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    public static HepbRadioButtonsVerticalBinding bind(@NonNull View view) {
        // view must be the root of this layout, or the cast to this type fails.
        return (HepbRadioButtonsVerticalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hepb_radio_buttons_vertical);
    }
}
