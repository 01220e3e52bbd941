/*
 * Binds the OTP validation layout's four id'd views to public final fields: a text view for where
 * the code went, the code field, the error text and the verify button. The subclass maps these
 * views and passes them to the constructor. The inflate and bind helpers use
 * R.layout.and_auth_okta_mfa_otp_validation_fragment with the default component.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Base binding for and_auth_okta_mfa_otp_validation_fragment: where the code went, the code field, its error and the verify button.
 */
public abstract class AndAuthOktaMfaOtpValidationFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is final, so it stays fixed for this
     * binding.
     */
    @NonNull
    public final TextView mfaCodeSent;

    @NonNull
    public final EditText mfaCode;

    @NonNull
    public final TextView mfaCodeError;

    @NonNull
    public final Button mfaVerify;

    /**
     * The views are taken in the order the subclass casts bindings[1] to bindings[4], so
     * reordering either side mismatches the fields.
     */
    protected AndAuthOktaMfaOtpValidationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mfaCodeSent, EditText mfaCode, TextView mfaCodeError, Button mfaVerify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mfaCodeSent = mfaCodeSent;
        this.mfaCode = mfaCode;
        this.mfaCodeError = mfaCodeError;
        this.mfaVerify = mfaVerify;
    }

    /**
     * With a non-null root the view gets its layout params, and attachToRoot true also adds it to
     * root.
     */
    @NonNull
    public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AndAuthOktaMfaOtpValidationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * The cast expects the binding that ViewDataBinding returns for this layout id.
     */
    public static AndAuthOktaMfaOtpValidationFragmentBinding bind(@NonNull View view) {
        return (AndAuthOktaMfaOtpValidationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_okta_mfa_otp_validation_fragment);
    }
}
