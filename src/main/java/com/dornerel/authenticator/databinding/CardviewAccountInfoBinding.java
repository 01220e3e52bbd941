/*
 * Provides the binding for the cardview_account_info layout through two inflate paths and one bind
 * path, all handing the default binding component to the library.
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
 * Base binding for cardview_account_info. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CardviewAccountInfoBinding extends ViewDataBinding {
    /**
     * The count is the number of observable objects the subclass will register;
     * CardviewAccountInfoBindingImpl registers none.
     */
    protected CardviewAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CardviewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root, otherwise root only lends layout
        // parameters.
        return ViewDataBinding.<CardviewAccountInfoBinding>inflateInternal(inflater, R.layout.cardview_account_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardviewAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static CardviewAccountInfoBinding bind(@NonNull View view) {
        return (CardviewAccountInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cardview_account_info);
    }
}
