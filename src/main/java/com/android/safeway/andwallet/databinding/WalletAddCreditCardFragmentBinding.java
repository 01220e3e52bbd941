/*
 * Typed entry points for wallet_add_credit_card_fragment. inflate and bind resolve through
 * ViewDataBinding with the layout id and the default DataBindingComponent, and the cast narrows
 * the library's generic result to this abstract type.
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
 * Base binding for wallet_add_credit_card_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletAddCreditCardFragmentBinding extends ViewDataBinding {
    protected WalletAddCreditCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WalletAddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument only fixes the return type; the object created is the concrete
        // subclass the library picks for this layout id.
        return ViewDataBinding.<WalletAddCreditCardFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_credit_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletAddCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WalletAddCreditCardFragmentBinding bind(@NonNull View view) {
        // bind expects a view already inflated from this layout and returns the binding for it.
        return (WalletAddCreditCardFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_add_credit_card_fragment);
    }
}
