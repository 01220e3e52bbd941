/*
 * Returns the binding for this layout, either newly inflated or attached to an existing root. All
 * factories rely on the default binding component, and the view mapping is done by the generated
 * subclass.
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
 * Base binding for and_auth_pharmacy_otp_prompt_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthPharmacyOtpPromptFragmentBinding extends ViewDataBinding {
    /**
     * Forwards the observed-object count to ViewDataBinding as given; the subclass supplies 0.
     */
    protected AndAuthPharmacyOtpPromptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AndAuthPharmacyOtpPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the new view is not added under root, which only lends layout
        // params.
        return ViewDataBinding.<AndAuthPharmacyOtpPromptFragmentBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_otp_prompt_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthPharmacyOtpPromptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return inflate(inflater, null, false);
    }

    public static AndAuthPharmacyOtpPromptFragmentBinding bind(@NonNull View view) {
        // view must be the root of this layout, since the returned binding is cast to this type.
        return (AndAuthPharmacyOtpPromptFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_pharmacy_otp_prompt_fragment);
    }
}
