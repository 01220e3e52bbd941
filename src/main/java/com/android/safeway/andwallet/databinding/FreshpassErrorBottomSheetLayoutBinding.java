/*
 * Gives the freshpass error bottom sheet layout a binding type with no view fields. Its factories
 * inflate that layout, or bind an existing root, by handing this layout's id and DataBindingUtil's
 * default component to ViewDataBinding. The mapper returns the concrete subclass, so callers reach
 * the views through getRoot.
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
 * Base binding for freshpass_error_bottom_sheet_layout. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FreshpassErrorBottomSheetLayoutBinding extends ViewDataBinding {
    /**
     * Only the root and the observed field count are passed up.
     */
    protected FreshpassErrorBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FreshpassErrorBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FreshpassErrorBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.freshpass_error_bottom_sheet_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreshpassErrorBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params until it is attached somewhere.
        return inflate(inflater, null, false);
    }

    public static FreshpassErrorBottomSheetLayoutBinding bind(@NonNull View view) {
        return (FreshpassErrorBottomSheetLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.freshpass_error_bottom_sheet_layout);
    }
}
