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
 * Base binding for wallet_banner_cash_history_credit. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletBannerCashHistoryCreditBinding extends ViewDataBinding {
    protected WalletBannerCashHistoryCreditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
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
