/*
 * Exposes the five views of the banner cash summary layout as final fields, with static factories
 * that inflate the layout or bind an existing root. Every factory uses DataBindingUtil's default
 * component and this layout's id, so the mapper supplies the concrete subclass. There is nothing
 * to bind, so callers write to the views directly.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

/**
 * Base binding for banner_cash_summary_layout, the summary of the banner cash screen: the account
 * credit row (its type and amount) and the gift card row (its amount). It declares no variables.
 */
public abstract class BannerCashSummaryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountAmount;

    @NonNull
    public final TextView accountAmountGift;

    @NonNull
    public final LinearLayout accountCreditLayout;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final LinearLayout giftCardLayout;

    /**
     * The subclass passes the views it found by id and a field count of 0, because nothing is
     * observed.
     */
    protected BannerCashSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountAmount, TextView accountAmountGift, LinearLayout accountCreditLayout,
            TextView accountType, LinearLayout giftCardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountAmount = accountAmount;
        this.accountAmountGift = accountAmountGift;
        this.accountCreditLayout = accountCreditLayout;
        this.accountType = accountType;
        this.giftCardLayout = giftCardLayout;
    }

    @NonNull
    public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params, and the new root is not added to
        // it.
        return ViewDataBinding.<BannerCashSummaryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_summary_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params until it is placed in a container.
        return inflate(inflater, null, false);
    }

    public static BannerCashSummaryLayoutBinding bind(@NonNull View view) {
        // The cast relies on the mapper returning this class for this layout id.
        return (BannerCashSummaryLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.banner_cash_summary_layout);
    }
}
