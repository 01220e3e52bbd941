/*
 * Offers typed entry points for the alt_picker_toolbar layout: the inflate overloads create the
 * view tree and its binding together, while bind attaches a binding to a view tree that is already
 * inflated. All of them go through the default binding component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

/**
 * Base binding for alt_picker_toolbar. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class AltPickerToolbarBinding extends ViewDataBinding {
    /**
     * Subclasses pass the number of fields they observe straight to the library, which sizes its
     * listener slots from it.
     */
    protected AltPickerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the layout, adds it to root only when attachToRoot is true, and returns the binding
     * created for the new root.
     */
    @NonNull
    public static AltPickerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AltPickerToolbarBinding>inflateInternal(inflater, R.layout.alt_picker_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the three-argument form with no parent, so no parent layout params are applied and
     * nothing is attached.
     */
    @NonNull
    public static AltPickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be this layout's root, because the library matches the view's tag to the
     * layout id before the cast.
     */
    public static AltPickerToolbarBinding bind(@NonNull View view) {
        return (AltPickerToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alt_picker_toolbar);
    }
}
