/*
 * Holds views for the register_phone_root layout: seven public final references, set once by the
 * constructor, plus static inflate and bind factories. Each factory without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
 * That overload hands R.layout.register_phone_root to ViewDataBinding. No variables or bound
 * values are declared here.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class RegisterPhoneRootBinding extends ViewDataBinding {

    @NonNull
    public final com.dornerel.client.android.customviews.CustomSubmitButton buttonLogin;
    @NonNull
    public final android.widget.ImageView checkoutIcon;
    @NonNull
    public final android.view.View checkoutPadding;
    @NonNull
    public final com.dornerel.client.android.customviews.EditTextWithLabel editTextPhone;
    @NonNull
    public final android.widget.ImageView registerPhoneGo;
    @NonNull
    public final android.widget.TextView registerPhoneText;
    @NonNull
    public final android.widget.ScrollView scrollView1;

    /**
     * Views arrive in the same order as the fields below. _localFieldCount, the number of observed
     * objects a subclass may register, is passed straight to ViewDataBinding.
     */
    protected RegisterPhoneRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dornerel.client.android.customviews.CustomSubmitButton buttonLogin
        , android.widget.ImageView checkoutIcon
        , android.view.View checkoutPadding
        , com.dornerel.client.android.customviews.EditTextWithLabel editTextPhone
        , android.widget.ImageView registerPhoneGo
        , android.widget.TextView registerPhoneText
        , android.widget.ScrollView scrollView1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.checkoutIcon = checkoutIcon;
        this.checkoutPadding = checkoutPadding;
        this.editTextPhone = editTextPhone;
        this.registerPhoneGo = registerPhoneGo;
        this.registerPhoneText = registerPhoneText;
        this.scrollView1 = scrollView1;
    }

    @NonNull
    public static RegisterPhoneRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the inflated view is not added to root; root then only supplies
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static RegisterPhoneRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegisterPhoneRootBinding>inflateInternal(inflater, R.layout.register_phone_root, root, attachToRoot, component);
    }
    @NonNull
    public static RegisterPhoneRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static RegisterPhoneRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RegisterPhoneRootBinding>inflateInternal(inflater, R.layout.register_phone_root, null, false, component);
    }

    public static RegisterPhoneRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * register_phone_root.
     */
    @Deprecated
    public static RegisterPhoneRootBinding bind(@NonNull View view, @Nullable Object component) {
        return (RegisterPhoneRootBinding)bind(component, view, R.layout.register_phone_root);
    }
}
