/*
 * Gives the EBT amount fragment layout a binding type with no view fields. The factories inflate
 * the layout or bind an existing root by passing this layout's id and DataBindingUtil's default
 * component to ViewDataBinding. The mapper picks the concrete subclass, so views are reached from
 * getRoot.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

/**
 * Base binding for shop_add_ebt_amount_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ShopAddEbtAmountFragmentBinding extends ViewDataBinding {
    /**
     * Passes only the root and the observed field count to the base class.
     */
    protected ShopAddEbtAmountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShopAddEbtAmountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShopAddEbtAmountFragmentBinding>inflateInternal(inflater, R.layout.shop_add_ebt_amount_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopAddEbtAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it has no layout params until it is added.
        return inflate(inflater, null, false);
    }

    public static ShopAddEbtAmountFragmentBinding bind(@NonNull View view) {
        return (ShopAddEbtAmountFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_add_ebt_amount_fragment);
    }
}
