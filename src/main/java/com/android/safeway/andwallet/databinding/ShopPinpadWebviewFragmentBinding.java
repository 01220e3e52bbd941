/*
 * Gives the pinpad web view fragment layout a binding type with no view fields. Its factories
 * inflate the layout, or bind an existing root, by passing this layout's id and DataBindingUtil's
 * default component to ViewDataBinding. The mapper supplies the concrete subclass, and views are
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
 * Base binding for shop_pinpad_webview_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ShopPinpadWebviewFragmentBinding extends ViewDataBinding {
    /**
     * Only the root and the observed field count are handed to the base class.
     */
    protected ShopPinpadWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShopPinpadWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShopPinpadWebviewFragmentBinding>inflateInternal(inflater, R.layout.shop_pinpad_webview_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopPinpadWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    public static ShopPinpadWebviewFragmentBinding bind(@NonNull View view) {
        // The cast relies on the mapper returning this class for this layout id.
        return (ShopPinpadWebviewFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_pinpad_webview_fragment);
    }
}
