/*
 * Exposes typed factories for the receipts_transaction_details layout: the inflate overloads
 * create the view and its binding, and bind wraps an existing view, each passing DataBindingUtil's
 * default component.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.R;

/**
 * Base binding for receipts_transaction_details. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ReceiptsTransactionDetailsBinding extends ViewDataBinding {
    protected ReceiptsTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ReceiptsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only when attachToRoot is true; a non-null root still
        // lends its layout parameters when not attached.
        return ViewDataBinding.<ReceiptsTransactionDetailsBinding>inflateInternal(inflater, R.layout.receipts_transaction_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ReceiptsTransactionDetailsBinding bind(@NonNull View view) {
        // The view passed in must be the root of a receipts_transaction_details layout.
        return (ReceiptsTransactionDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.receipts_transaction_details);
    }
}
