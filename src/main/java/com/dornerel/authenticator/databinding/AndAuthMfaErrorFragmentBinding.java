/*
 * Supplies the binding for and_auth_mfa_error_fragment. Inflating the layout and binding an
 * existing view both go through the library with the default binding component, and each returns
 * the concrete subclass as this abstract type.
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
 * Base binding for and_auth_mfa_error_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthMfaErrorFragmentBinding extends ViewDataBinding {
    /**
     * The subclass in this document gives 0 here, so no objects are observed.
     */
    protected AndAuthMfaErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AndAuthMfaErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the layout id and the default component to the library to inflate and build the
        // binding.
        return ViewDataBinding.<AndAuthMfaErrorFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_error_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthMfaErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view.
        return inflate(inflater, null, false);
    }

    public static AndAuthMfaErrorFragmentBinding bind(@NonNull View view) {
        // The view given has to be the root of this layout, because the result is cast.
        return (AndAuthMfaErrorFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_mfa_error_fragment);
    }
}
