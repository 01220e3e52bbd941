/*
 * Abstract binding type for R.layout.stores_list_item. Its static factories inflate the layout or
 * bind an existing view, both using the default binding component. The library builds the concrete
 * instance from this layout id and returns it as this type.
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
 * Base binding for stores_list_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class StoresListItemBinding extends ViewDataBinding {
    protected StoresListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library uses this layout id to create the matching concrete binding; attachToRoot
        // true adds the view to root.
        return ViewDataBinding.<StoresListItemBinding>inflateInternal(inflater, R.layout.stores_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoresListItemBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from stores_list_item.
        return (StoresListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stores_list_item);
    }
}
