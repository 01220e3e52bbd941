/*
 * Offers typed inflate and bind entry points for wallet_show_ebt_card_details_fragment. Every path
 * goes through ViewDataBinding with the default binding component, and a concrete subclass
 * supplies the binding behaviour.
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
 * Base binding for wallet_show_ebt_card_details_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletShowEbtCardDetailsFragmentBinding extends ViewDataBinding {
    protected WalletShowEbtCardDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WalletShowEbtCardDetailsFragmentBinding>inflateInternal(inflater, R.layout.wallet_show_ebt_card_details_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are ignored.
     */
    @NonNull
    public static WalletShowEbtCardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view should be the root inflated from this layout; the result is cast to this type.
     */
    public static WalletShowEbtCardDetailsFragmentBinding bind(@NonNull View view) {
        return (WalletShowEbtCardDetailsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_show_ebt_card_details_fragment);
    }
}
