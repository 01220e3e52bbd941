/*
 * Creates the binding of layout email_receipt_fragment, either by inflating that layout or by
 * wrapping a view already inflated from it, with DataBindingUtil's default binding component in
 * both cases.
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
 * Base binding for email_receipt_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class EmailReceiptFragmentBinding extends ViewDataBinding {
    /**
     * Hands the binding component, the root view and the count of observed fields on to
     * ViewDataBinding; the subclass passes 0.
     */
    protected EmailReceiptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated layout is also added to root.
     */
    @NonNull
    public static EmailReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EmailReceiptFragmentBinding>inflateInternal(inflater, R.layout.email_receipt_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, the same as passing null and false to the
     * overload above.
     */
    @NonNull
    public static EmailReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only when view is the root of an email_receipt_fragment layout.
     */
    public static EmailReceiptFragmentBinding bind(@NonNull View view) {
        return (EmailReceiptFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.email_receipt_fragment);
    }
}
