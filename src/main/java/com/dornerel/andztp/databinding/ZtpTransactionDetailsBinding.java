/*
 * Gives typed access to the ztp_transaction_details layout. inflate builds the views through
 * ViewDataBinding.inflateInternal with this layout's id and the default component, and bind wraps
 * an existing root; each returns the generated subclass typed as this class.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

/**
 * Base binding for ztp_transaction_details. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpTransactionDetailsBinding extends ViewDataBinding {
    protected ZtpTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the root is added to the given parent; when false the parent
        // only supplies layout parameters.
        return ViewDataBinding.<ZtpTransactionDetailsBinding>inflateInternal(inflater, R.layout.ztp_transaction_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZtpTransactionDetailsBinding bind(@NonNull View view) {
        // Uses the same default component as inflate.
        return (ZtpTransactionDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_transaction_details);
    }
}
