/*
 * Typed entry points for the confirmation_location_item layout. inflate and bind give
 * ViewDataBinding this layout's id and the default binding component, and it creates the concrete
 * binding for them. Dirty tracking and binding work live in the subclass.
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
 * Base binding for confirmation_location_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ConfirmationLocationItemBinding extends ViewDataBinding {
    /**
     * Passes the component, the root view and the count of observed local fields up unchanged.
     * Only subclasses use it.
     */
    protected ConfirmationLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root is used only for layout parameters and the view is not
     * added to it.
     */
    @NonNull
    public static ConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConfirmationLocationItemBinding>inflateInternal(inflater, R.layout.confirmation_location_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and no attaching mean the root gets no parent layout parameters.
     */
    @NonNull
    public static ConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an inflated view of this layout; the cast expects the default component to map it to
     * this type.
     */
    public static ConfirmationLocationItemBinding bind(@NonNull View view) {
        return (ConfirmationLocationItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.confirmation_location_item);
    }
}
