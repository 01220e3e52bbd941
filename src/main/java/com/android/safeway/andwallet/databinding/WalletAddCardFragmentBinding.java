/*
 * Typed entry points for wallet_add_card_fragment. The three static methods hand the layout id and
 * DataBindingUtil's default component to ViewDataBinding, which creates or finds the concrete
 * binding; the abstract class adds nothing beyond the superclass.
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
 * Base binding for wallet_add_card_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletAddCardFragmentBinding extends ViewDataBinding {
    /**
     * The local field count passes straight through; WalletAddCardFragmentBindingImpl supplies 0.
     */
    protected WalletAddCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WalletAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WalletAddCardFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller adds the
        // returned root to a container itself.
        return inflate(inflater, null, false);
    }

    public static WalletAddCardFragmentBinding bind(@NonNull View view) {
        return (WalletAddCardFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_add_card_fragment);
    }
}
