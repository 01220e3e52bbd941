/*
 * Typed binding of the and_auth_app_to_app_account_list_header layout. Inflation and bind go
 * through ViewDataBinding with DataBindingUtil's default component and that layout's id, so the
 * mapper builds the binding class for the layout.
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
 * Base binding for and_auth_app_to_app_account_list_header. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AndAuthAppToAppAccountListHeaderBinding extends ViewDataBinding {
    /**
     * The concrete class passes 0 for _localFieldCount, as this layout tracks no observable
     * fields.
     */
    protected AndAuthAppToAppAccountListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AndAuthAppToAppAccountListHeaderBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the root is null and attachToRoot is false.
        return inflate(inflater, null, false);
    }

    public static AndAuthAppToAppAccountListHeaderBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the cast relies on the mapper returning
        // this type for it.
        return (AndAuthAppToAppAccountListHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.and_auth_app_to_app_account_list_header);
    }
}
