/*
 * Typed entry points for wallet_add_payment_svc_add_funds_bottom_sheet: two inflate overloads and
 * a bind method. All of them pass this layout id and the default DataBindingComponent to
 * ViewDataBinding and return the result as this abstract type.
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
 * Base binding for wallet_add_payment_svc_add_funds_bottom_sheet. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletAddPaymentSvcAddFundsBottomSheetBinding extends ViewDataBinding {
    /**
     * Pure pass-through to ViewDataBinding; the subclass fixes the local field count at 0.
     */
    protected WalletAddPaymentSvcAddFundsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WalletAddPaymentSvcAddFundsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the given parent as part of inflation.
        return ViewDataBinding.<WalletAddPaymentSvcAddFundsBottomSheetBinding>inflateInternal(inflater, R.layout.wallet_add_payment_svc_add_funds_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletAddPaymentSvcAddFundsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletAddPaymentSvcAddFundsBottomSheetBinding bind(@NonNull View view) {
        // Resolves the binding for a view inflated from this layout.
        return (WalletAddPaymentSvcAddFundsBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_add_payment_svc_add_funds_bottom_sheet);
    }
}
