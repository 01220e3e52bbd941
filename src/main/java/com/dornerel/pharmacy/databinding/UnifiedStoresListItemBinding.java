/*
 * Typed inflate and bind entry points for unified_stores_list_item, all routed through
 * ViewDataBinding with DataBindingUtil's default component. Holding no views, it returns whatever
 * subclass the mapper builds for the layout.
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
 * Base binding for unified_stores_list_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class UnifiedStoresListItemBinding extends ViewDataBinding {
    protected UnifiedStoresListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UnifiedStoresListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, LayoutInflater uses the parent for layout
        // parameters only, so the root comes back unattached.
        return ViewDataBinding.<UnifiedStoresListItemBinding>inflateInternal(inflater, R.layout.unified_stores_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnifiedStoresListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedStoresListItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the layout id choosing the binding
        // class.
        return (UnifiedStoresListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.unified_stores_list_item);
    }
}
