/*
 * Gives the ztp_wallet_fragment layout a typed entry point. Each static inflate or bind call
 * passes the layout id and the default binding component to ViewDataBinding, which picks the
 * concrete binding made for that layout. Callers receive the abstract type.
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
 * Base binding for ztp_wallet_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpWalletFragmentBinding extends ViewDataBinding {
    protected ZtpWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpWalletFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is what selects the concrete binding class, so the object returned is the
        // ztp_wallet_fragment subclass.
        return ViewDataBinding.<ZtpWalletFragmentBinding>inflateInternal(inflater, R.layout.ztp_wallet_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container, and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ZtpWalletFragmentBinding bind(@NonNull View view) {
        // Meant for a view already inflated from ztp_wallet_fragment, since the library maps the
        // binding by this layout id.
        return (ZtpWalletFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_wallet_fragment);
    }
}
