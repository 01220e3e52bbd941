/*
 * Abstract binding type for R.layout.shopper_info_primary_care_provider. Its static factories
 * inflate that layout or wrap an existing view from it, each with the default binding component.
 * The library resolves the concrete subclass from this layout id, and callers get the result as
 * this type.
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
 * Base binding for shopper_info_primary_care_provider. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ShopperInfoPrimaryCareProviderBinding extends ViewDataBinding {
    protected ShopperInfoPrimaryCareProviderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library picks the concrete binding by this layout id; if attachToRoot is true the
        // inflated view is added under root.
        return ViewDataBinding.<ShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.shopper_info_primary_care_provider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShopperInfoPrimaryCareProviderBinding bind(@NonNull View view) {
        // For the cast to hold, view must have been inflated from
        // shopper_info_primary_care_provider.
        return (ShopperInfoPrimaryCareProviderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shopper_info_primary_care_provider);
    }
}
