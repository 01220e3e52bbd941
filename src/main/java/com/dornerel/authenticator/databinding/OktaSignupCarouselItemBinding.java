/*
 * Gives callers a typed binding for the signup carousel item layout. Both inflate overloads and
 * bind resolve the layout through data binding's default component, so no component has to be
 * passed.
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
 * Base binding for okta_signup_carousel_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class OktaSignupCarouselItemBinding extends ViewDataBinding {
    protected OktaSignupCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the inflated view stays unattached and gets no layout params from a
        // parent, whatever attachToRoot says.
        return ViewDataBinding.<OktaSignupCarouselItemBinding>inflateInternal(inflater, R.layout.okta_signup_carousel_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    public static OktaSignupCarouselItemBinding bind(@NonNull View view) {
        return (OktaSignupCarouselItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.okta_signup_carousel_item);
    }
}
