/*
 * Creates the binding of layout receipts_list_fragment, either by inflating that layout or by
 * wrapping a view already inflated from it, using DataBindingUtil's default binding component each
 * way.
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
 * Base binding for receipts_list_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ReceiptsListFragmentBinding extends ViewDataBinding {
    /**
     * Passes the component, root and observed-field count on to ViewDataBinding; the subclass
     * passes 0.
     */
    protected ReceiptsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and the view is not added.
     */
    @NonNull
    public static ReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReceiptsListFragmentBinding>inflateInternal(inflater, R.layout.receipts_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching.
     */
    @NonNull
    public static ReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast needs view to be the root of receipts_list_fragment.
     */
    public static ReceiptsListFragmentBinding bind(@NonNull View view) {
        return (ReceiptsListFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.receipts_list_fragment);
    }
}
