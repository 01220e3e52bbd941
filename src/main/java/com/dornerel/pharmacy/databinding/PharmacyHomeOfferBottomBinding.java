/*
 * Produces bindings for the pharmacy_home_offer_bottom layout: inflate creates new views with
 * inflateInternal, while bind attaches to an existing view. Both pass the default binding
 * component and this layout's id, and the library uses them to return the matching subclass.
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
 * Base binding for pharmacy_home_offer_bottom. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class PharmacyHomeOfferBottomBinding extends ViewDataBinding {
    protected PharmacyHomeOfferBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PharmacyHomeOfferBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PharmacyHomeOfferBottomBinding>inflateInternal(inflater, R.layout.pharmacy_home_offer_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PharmacyHomeOfferBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the root is returned unattached and the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    public static PharmacyHomeOfferBottomBinding bind(@NonNull View view) {
        return (PharmacyHomeOfferBottomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pharmacy_home_offer_bottom);
    }
}
