/*
 * Builds or attaches the binding for the email_already_in_use_fragment layout: inflate creates the
 * views, bind adopts views already inflated, both through the default binding component.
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
 * Base binding for email_already_in_use_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class EmailAlreadyInUseFragmentBinding extends ViewDataBinding {
    /**
     * EmailAlreadyInUseFragmentBindingImpl passes zero, as it registers no observable.
     */
    protected EmailAlreadyInUseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic argument fixes the returned type, so no cast is needed here, unlike in bind.
        return ViewDataBinding.<EmailAlreadyInUseFragmentBinding>inflateInternal(inflater, R.layout.email_already_in_use_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailAlreadyInUseFragmentBinding bind(@NonNull View view) {
        // The view must already be inflated from this layout; the layout id tells the library
        // which binding to build.
        return (EmailAlreadyInUseFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.email_already_in_use_fragment);
    }
}
