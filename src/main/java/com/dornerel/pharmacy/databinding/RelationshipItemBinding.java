/*
 * Abstract binding type for R.layout.relationship_item. Its static factories inflate that layout
 * or bind an existing view, both with the default binding component. The library builds the
 * concrete instance from this layout id, and callers receive it as this type.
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
 * Base binding for relationship_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class RelationshipItemBinding extends ViewDataBinding {
    protected RelationshipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the layout id makes the library create the matching concrete binding;
        // attachToRoot true adds the new view to root.
        return ViewDataBinding.<RelationshipItemBinding>inflateInternal(inflater, R.layout.relationship_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelationshipItemBinding bind(@NonNull View view) {
        // This cast is valid only for a view inflated from relationship_item.
        return (RelationshipItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.relationship_item);
    }
}
