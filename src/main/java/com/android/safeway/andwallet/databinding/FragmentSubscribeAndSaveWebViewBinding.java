/*
 * Gives the subscribe-and-save web view layout a binding type with no view fields. Its factories
 * inflate the layout or bind an existing root through ViewDataBinding, using DataBindingUtil's
 * default component and this layout's id. The mapper returns the concrete subclass, so views are
 * reached through getRoot.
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
 * Base binding for fragment_subscribe_and_save_web_view. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentSubscribeAndSaveWebViewBinding extends ViewDataBinding {
    /**
     * Only the root and the observed field count go to the base class.
     */
    protected FragmentSubscribeAndSaveWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSubscribeAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSubscribeAndSaveWebViewBinding>inflateInternal(inflater, R.layout.fragment_subscribe_and_save_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubscribeAndSaveWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentSubscribeAndSaveWebViewBinding bind(@NonNull View view) {
        return (FragmentSubscribeAndSaveWebViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_subscribe_and_save_web_view);
    }
}
