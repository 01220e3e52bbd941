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
 * Base binding for banner_cash_summary_layout. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class BannerCashSummaryLayoutBinding extends ViewDataBinding {
    protected BannerCashSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BannerCashSummaryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_summary_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerCashSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerCashSummaryLayoutBinding bind(@NonNull View view) {
        return (BannerCashSummaryLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.banner_cash_summary_layout);
    }
}
