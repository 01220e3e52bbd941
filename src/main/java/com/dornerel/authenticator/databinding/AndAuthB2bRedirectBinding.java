/*
 * Produces the binding for and_auth_b2b_redirect, by inflating the layout or by attaching to a
 * view already inflated. Each path uses the default binding component and returns the concrete
 * subclass as this base type.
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
 * Base binding for and_auth_b2b_redirect. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthB2bRedirectBinding extends ViewDataBinding {
    /**
     * Stores nothing of its own; the subclass shown passes a local field count of 0.
     */
    protected AndAuthB2bRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AndAuthB2bRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation is delegated to the library together with this layout's resource id.
        return ViewDataBinding.<AndAuthB2bRedirectBinding>inflateInternal(inflater, R.layout.and_auth_b2b_redirect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthB2bRedirectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static AndAuthB2bRedirectBinding bind(@NonNull View view) {
        // Expects the root view of this layout; the result is cast to this type.
        return (AndAuthB2bRedirectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_b2b_redirect);
    }
}
