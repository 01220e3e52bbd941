/*
 * Inflates this layout or binds to an existing root of it, and returns the generated binding. Each
 * factory uses the default binding component, and the mapping of views is left to the subclass.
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
 * Base binding for and_auth_pharmacy_lets_confirm_fragment_v2. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthPharmacyLetsConfirmFragmentV2Binding extends ViewDataBinding {
    /**
     * The number of observed objects is passed through to ViewDataBinding unchanged; the subclass
     * uses 0.
     */
    protected AndAuthPharmacyLetsConfirmFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AndAuthPharmacyLetsConfirmFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is not the new view's parent and only supplies its
        // layout params.
        return ViewDataBinding.<AndAuthPharmacyLetsConfirmFragmentV2Binding>inflateInternal(inflater, R.layout.and_auth_pharmacy_lets_confirm_fragment_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthPharmacyLetsConfirmFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller places the returned root view.
        return inflate(inflater, null, false);
    }

    public static AndAuthPharmacyLetsConfirmFragmentV2Binding bind(@NonNull View view) {
        // The result is cast to this type, so view must be the root of this very layout.
        return (AndAuthPharmacyLetsConfirmFragmentV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_pharmacy_lets_confirm_fragment_v2);
    }
}
