/*
 * Creates bindings for the pharmacy_home_offer_top layout, either by inflating through
 * inflateInternal or by attaching to an inflated view with bind. Both routes give the library the
 * default binding component and this layout's id, from which it chooses the concrete subclass.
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
 * Base binding for pharmacy_home_offer_top. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class PharmacyHomeOfferTopBinding extends ViewDataBinding {
    protected PharmacyHomeOfferTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PharmacyHomeOfferTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PharmacyHomeOfferTopBinding>inflateInternal(inflater, R.layout.pharmacy_home_offer_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PharmacyHomeOfferTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the caller receives a detached
        // root to place itself.
        return inflate(inflater, null, false);
    }

    public static PharmacyHomeOfferTopBinding bind(@NonNull View view) {
        return (PharmacyHomeOfferTopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pharmacy_home_offer_top);
    }
}
