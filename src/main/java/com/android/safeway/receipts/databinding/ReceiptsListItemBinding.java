/*
 * Exposes typed factories for the receipts_list_item layout: the inflate overloads build the view
 * and its binding, and bind wraps an existing view, each using DataBindingUtil's default
 * component.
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
 * Base binding for receipts_list_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ReceiptsListItemBinding extends ViewDataBinding {
    protected ReceiptsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only when attachToRoot is true; a non-null root still
        // supplies layout parameters when not attached.
        return ViewDataBinding.<ReceiptsListItemBinding>inflateInternal(inflater, R.layout.receipts_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ReceiptsListItemBinding bind(@NonNull View view) {
        // The view passed in must be the root of a receipts_list_item layout.
        return (ReceiptsListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.receipts_list_item);
    }
}
