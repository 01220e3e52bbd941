/*
 * Creates the binding of layout receipt_detail_row, either by inflating it or by wrapping a view
 * already inflated from it, using DataBindingUtil's default binding component either way.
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
 * Base binding for receipt_detail_row. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ReceiptDetailRowBinding extends ViewDataBinding {
    /**
     * Subclasses pass their count of observed fields, which is 0 for ReceiptDetailRowBindingImpl.
     */
    protected ReceiptDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static ReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReceiptDetailRowBinding>inflateInternal(inflater, R.layout.receipt_detail_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static ReceiptDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of a receipt_detail_row layout for the cast to hold.
     */
    public static ReceiptDetailRowBinding bind(@NonNull View view) {
        return (ReceiptDetailRowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.receipt_detail_row);
    }
}
