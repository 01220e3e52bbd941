/*
 * Typed entry points for wallet_banner_cash_history_credit plus its model variable. The abstract
 * class holds mModel and a getter, and the concrete subclass implements setModel to store the
 * value and schedule a rebind. inflate and bind resolve that subclass by layout id with the
 * default DataBindingComponent.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.model.BannerCashHistoryCredit;

/**
 * Base binding for wallet_banner_cash_history_credit, a transaction row of the banner cash history
 * list: its one variable is the transaction's model.
 */
public abstract class WalletBannerCashHistoryCreditBinding extends ViewDataBinding {
    protected WalletBannerCashHistoryCreditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Write this only through setModel, which also sets the dirty bit. Assigning the field
     * directly leaves the views showing the old values until something else invalidates.
     */
    @Bindable
    protected BannerCashHistoryCredit mModel;

    public abstract void setModel(@Nullable BannerCashHistoryCredit model);

    /**
     * Returns the last value given to setModel, or null before any.
     */
    @Nullable
    public BannerCashHistoryCredit getModel() {
        return mModel;
    }

    @NonNull
    public static WalletBannerCashHistoryCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WalletBannerCashHistoryCreditBinding>inflateInternal(inflater, R.layout.wallet_banner_cash_history_credit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletBannerCashHistoryCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletBannerCashHistoryCreditBinding bind(@NonNull View view) {
        return (WalletBannerCashHistoryCreditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_banner_cash_history_credit);
    }
}
