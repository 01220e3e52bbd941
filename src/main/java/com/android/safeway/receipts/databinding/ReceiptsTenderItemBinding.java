/*
 * Exposes typed factories for the receipts_tender_item layout: both inflate overloads create the
 * view and its binding, and bind wraps a view that already exists, each with DataBindingUtil's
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
 * Base binding for receipts_tender_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ReceiptsTenderItemBinding extends ViewDataBinding {
    protected ReceiptsTenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ReceiptsTenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only when attachToRoot is true; a non-null root still
        // supplies layout parameters otherwise.
        return ViewDataBinding.<ReceiptsTenderItemBinding>inflateInternal(inflater, R.layout.receipts_tender_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptsTenderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static ReceiptsTenderItemBinding bind(@NonNull View view) {
        // The view passed in must be the root of a receipts_tender_item layout.
        return (ReceiptsTenderItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.receipts_tender_item);
    }
}
