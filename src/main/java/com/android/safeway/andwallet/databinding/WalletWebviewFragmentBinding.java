/*
 * Offers inflate and bind for the wallet_webview_fragment layout, each through the default binding
 * component, and returns the binding typed as this class.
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
 * Base binding for wallet_webview_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletWebviewFragmentBinding extends ViewDataBinding {
    protected WalletWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WalletWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; then attachToRoot has no parent to attach to.
        return ViewDataBinding.<WalletWebviewFragmentBinding>inflateInternal(inflater, R.layout.wallet_webview_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, for callers that add the root view themselves.
        return inflate(inflater, null, false);
    }

    public static WalletWebviewFragmentBinding bind(@NonNull View view) {
        // bind looks up or creates the binding for the view, and the cast assumes the view came
        // from wallet_webview_fragment.
        return (WalletWebviewFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_webview_fragment);
    }
}
