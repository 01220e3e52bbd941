/*
 * Gives the ztp_receipts_list_item layout typed factories. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with the default component, and bind wraps an existing root, so
 * callers get the subclass without naming it.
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
 * Base binding for ztp_receipts_list_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpReceiptsListItemBinding extends ViewDataBinding {
    /**
     * Forwards all three arguments to ViewDataBinding unchanged; the subclass supplies the field
     * count.
     */
    protected ZtpReceiptsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false resolves the root's layout attributes against
        // that parent without adding the root to it.
        return ViewDataBinding.<ZtpReceiptsListItemBinding>inflateInternal(inflater, R.layout.ztp_receipts_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZtpReceiptsListItemBinding bind(@NonNull View view) {
        return (ZtpReceiptsListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_receipts_list_item);
    }
}
