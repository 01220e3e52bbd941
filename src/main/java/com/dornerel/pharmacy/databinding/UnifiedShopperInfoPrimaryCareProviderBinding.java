/*
 * Gives entry points for the unified_shopper_info_primary_care_provider layout: inflate it, or
 * bind an existing view of it. Each goes through ViewDataBinding with the default component from
 * DataBindingUtil. The subclass built by the mapper supplies the binding behaviour; this class
 * adds no fields.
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
 * Base binding for unified_shopper_info_primary_care_provider. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class UnifiedShopperInfoPrimaryCareProviderBinding extends ViewDataBinding {
    protected UnifiedShopperInfoPrimaryCareProviderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UnifiedShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UnifiedShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.unified_shopper_info_primary_care_provider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnifiedShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root comes back detached, and the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static UnifiedShopperInfoPrimaryCareProviderBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the layout id selects the binding class.
        return (UnifiedShopperInfoPrimaryCareProviderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.unified_shopper_info_primary_care_provider);
    }
}
