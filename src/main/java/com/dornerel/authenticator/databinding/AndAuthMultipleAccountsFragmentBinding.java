/*
 * Gives three ways to get this layout's binding: two inflate overloads and bind for a view already
 * inflated. All go through ViewDataBinding with R.layout.and_auth_multiple_accounts_fragment and
 * the default component.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Base binding for and_auth_multiple_accounts_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthMultipleAccountsFragmentBinding extends ViewDataBinding {
    /**
     * Subclasses pass the root and local field count, which go unchanged to ViewDataBinding.
     */
    protected AndAuthMultipleAccountsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root, when given, lends layout params, and attachToRoot true also adds the view to it.
     */
    @NonNull
    public static AndAuthMultipleAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AndAuthMultipleAccountsFragmentBinding>inflateInternal(inflater, R.layout.and_auth_multiple_accounts_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthMultipleAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false attach leave the root detached.
        return inflate(inflater, null, false);
    }

    /**
     * Looks up the binding by this layout id; the view should be this layout's root.
     */
    public static AndAuthMultipleAccountsFragmentBinding bind(@NonNull View view) {
        return (AndAuthMultipleAccountsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_multiple_accounts_fragment);
    }
}
