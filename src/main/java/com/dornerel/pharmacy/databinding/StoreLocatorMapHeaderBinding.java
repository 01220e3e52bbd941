/*
 * Abstract binding type for R.layout.store_locator_map_header. Its static factories inflate the
 * layout or bind an existing view from it, each through the default binding component. The library
 * constructs the concrete subclass from this layout id, and callers receive it as this type.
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
 * Base binding for store_locator_map_header. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class StoreLocatorMapHeaderBinding extends ViewDataBinding {
    protected StoreLocatorMapHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which concrete binding the library creates; with attachToRoot true
        // the view is added under root.
        return ViewDataBinding.<StoreLocatorMapHeaderBinding>inflateInternal(inflater, R.layout.store_locator_map_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreLocatorMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreLocatorMapHeaderBinding bind(@NonNull View view) {
        // The cast assumes view was inflated from store_locator_map_header.
        return (StoreLocatorMapHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.store_locator_map_header);
    }
}
