/*
 * Builds bindings for the pharmacy_landing_tile layout, either by inflating through
 * inflateInternal or by binding existing views. Each route passes the default binding component
 * and this layout's id, and the library uses them to select the concrete subclass.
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
 * Base binding for pharmacy_landing_tile. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class PharmacyLandingTileBinding extends ViewDataBinding {
    protected PharmacyLandingTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PharmacyLandingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PharmacyLandingTileBinding>inflateInternal(inflater, R.layout.pharmacy_landing_tile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PharmacyLandingTileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the tile root comes back detached and the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    public static PharmacyLandingTileBinding bind(@NonNull View view) {
        return (PharmacyLandingTileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pharmacy_landing_tile);
    }
}
