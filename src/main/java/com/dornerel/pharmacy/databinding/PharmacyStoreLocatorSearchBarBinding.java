/*
 * Returns bindings for the pharmacy_store_locator_search_bar layout, either by inflating through
 * inflateInternal or by attaching to an already inflated view with bind. Both routes pass the
 * default binding component and this layout's id, and the library uses them to pick the concrete
 * subclass.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Base binding for pharmacy_store_locator_search_bar. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class PharmacyStoreLocatorSearchBarBinding extends ViewDataBinding {
    protected PharmacyStoreLocatorSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PharmacyStoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.pharmacy_store_locator_search_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PharmacyStoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the search bar root is returned detached for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    public static PharmacyStoreLocatorSearchBarBinding bind(@NonNull View view) {
        return (PharmacyStoreLocatorSearchBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pharmacy_store_locator_search_bar);
    }
}
