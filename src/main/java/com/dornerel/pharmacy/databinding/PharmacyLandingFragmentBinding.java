/*
 * Gives callers a binding for the pharmacy_landing_fragment layout, either inflating it through
 * inflateInternal or attaching to already inflated views through bind. Both pass the default
 * binding component and this layout's id, and the library uses them to pick the subclass returned.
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
 * Base binding for pharmacy_landing_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class PharmacyLandingFragmentBinding extends ViewDataBinding {
    protected PharmacyLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PharmacyLandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PharmacyLandingFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_landing_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PharmacyLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false leave the returned root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    public static PharmacyLandingFragmentBinding bind(@NonNull View view) {
        return (PharmacyLandingFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pharmacy_landing_fragment);
    }
}
