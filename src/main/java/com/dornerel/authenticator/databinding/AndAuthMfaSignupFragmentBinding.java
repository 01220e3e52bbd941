/*
 * Binds the signup layout's four id'd views to public final fields that callers use directly. The
 * concrete subclass finds the views and passes them to the constructor. The static inflate and
 * bind methods go through ViewDataBinding with R.layout.and_auth_mfa_signup_fragment and the
 * default component.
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
 * Base binding for and_auth_mfa_signup_fragment: the email-or-phone field, its error, the continue and guest buttons.
 */
public abstract class AndAuthMfaSignupFragmentBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass maps, and final, so it never changes
     * for this binding.
     */
    @NonNull
    public final EditText mfaEmailOrPhone;

    @NonNull
    public final TextView mfaSignupError;

    @NonNull
    public final Button mfaContinue;

    @NonNull
    public final Button mfaGuest;

    /**
     * The view parameters arrive in the order the subclass casts bindings[1] to bindings[4], so
     * the two lists must stay aligned.
     */
    protected AndAuthMfaSignupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText mfaEmailOrPhone, TextView mfaSignupError, Button mfaContinue, Button mfaGuest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mfaEmailOrPhone = mfaEmailOrPhone;
        this.mfaSignupError = mfaSignupError;
        this.mfaContinue = mfaContinue;
        this.mfaGuest = mfaGuest;
    }

    @NonNull
    public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to root; false only borrows root's layout params.
        return ViewDataBinding.<AndAuthMfaSignupFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_signup_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * The cast relies on the binding ViewDataBinding returns for this layout id.
     */
    public static AndAuthMfaSignupFragmentBinding bind(@NonNull View view) {
        return (AndAuthMfaSignupFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_mfa_signup_fragment);
    }
}
