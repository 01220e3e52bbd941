/*
 * Gives typed inflate and bind entry points for wallet_banner_cash_history_time, all resolved
 * through ViewDataBinding with the default binding component. The model lives in this class, and
 * the concrete subclass decides how setting it refreshes the view.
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
import com.android.safeway.andwallet.model.BannerCashHistoryTime;

/**
 * Base binding for wallet_banner_cash_history_time, the date header of the banner cash history
 * list: its one variable is the header's model.
 */
public abstract class WalletBannerCashHistoryTimeBinding extends ViewDataBinding {
    protected WalletBannerCashHistoryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Marked bindable so property callbacks can fire under BR.model; the subclass's setModel
     * writes it.
     */
    @Bindable
    protected BannerCashHistoryTime mModel;

    public abstract void setModel(@Nullable BannerCashHistoryTime model);

    @Nullable
    public BannerCashHistoryTime getModel() {
        // Returns whatever setModel stored last, or null before the first call.
        return mModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static WalletBannerCashHistoryTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WalletBannerCashHistoryTimeBinding>inflateInternal(inflater, R.layout.wallet_banner_cash_history_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are ignored.
     */
    @NonNull
    public static WalletBannerCashHistoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view should be the root inflated from this layout; the result is cast to this type.
     */
    public static WalletBannerCashHistoryTimeBinding bind(@NonNull View view) {
        return (WalletBannerCashHistoryTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_banner_cash_history_time);
    }
}
