/*
 * Offers typed inflate and bind entry points for wallet_msg_access_paments_fragment. All of them
 * go through ViewDataBinding with the default binding component, leaving the binding behaviour to
 * the concrete subclass.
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
 * Base binding for wallet_msg_access_paments_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class WalletMsgAccessPamentsFragmentBinding extends ViewDataBinding {
    protected WalletMsgAccessPamentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WalletMsgAccessPamentsFragmentBinding>inflateInternal(inflater, R.layout.wallet_msg_access_paments_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with no parent means the root's layout_ attributes are ignored.
     */
    @NonNull
    public static WalletMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view should be the root inflated from this layout; the result is cast to this type.
     */
    public static WalletMsgAccessPamentsFragmentBinding bind(@NonNull View view) {
        return (WalletMsgAccessPamentsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallet_msg_access_paments_fragment);
    }
}
