/*
 * Gives three ways to get this layout's binding: inflate under a parent, inflate detached, or bind
 * an existing view. All of them pass R.layout.and_auth_mfa_sso_account_item and the default
 * component to ViewDataBinding.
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
 * Base binding for and_auth_mfa_sso_account_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthMfaSsoAccountItemBinding extends ViewDataBinding {
    /**
     * Subclasses supply the root and the local field count, which ViewDataBinding keeps.
     */
    protected AndAuthMfaSsoAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If root is given, it lends layout params, and attachToRoot decides whether the view is added
     * to it.
     */
    @NonNull
    public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AndAuthMfaSsoAccountItemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false leaves the new root detached, with no parent params.
        return inflate(inflater, null, false);
    }

    /**
     * The view is expected to be the root of this layout.
     */
    public static AndAuthMfaSsoAccountItemBinding bind(@NonNull View view) {
        return (AndAuthMfaSsoAccountItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_mfa_sso_account_item);
    }
}
