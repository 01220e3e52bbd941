/*
 * Gives typed entry points to the ztp_receipt_detail_row layout: both inflate overloads end in
 * ViewDataBinding.inflateInternal with the default component, and bind wraps a root that is
 * already inflated, so callers never construct the concrete subclass themselves.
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
 * Base binding for ztp_receipt_detail_row. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpReceiptDetailRowBinding extends ViewDataBinding {
    /**
     * Passes straight to ViewDataBinding; the count is how many observable fields the subclass
     * listens to.
     */
    protected ZtpReceiptDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ZtpReceiptDetailRowBinding>inflateInternal(inflater, R.layout.ztp_receipt_detail_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ZtpReceiptDetailRowBinding bind(@NonNull View view) {
        return (ZtpReceiptDetailRowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_receipt_detail_row);
    }
}
