/*
 * Entry points for item_vehicle_selectionv2: inflate creates the view tree and its binding through
 * inflateInternal, and bind builds a binding for an inflated root, each with the layout id and the
 * default component.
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
 * Base binding for item_vehicle_selectionv2. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ItemVehicleSelectionv2Binding extends ViewDataBinding {
    /**
     * Forwards unchanged; the shown subclass passes a field count of 0.
     */
    protected ItemVehicleSelectionv2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemVehicleSelectionv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemVehicleSelectionv2Binding>inflateInternal(inflater, R.layout.item_vehicle_selectionv2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to inflating with a null parent and attachToRoot false; the caller must place the
     * returned root in a view tree.
     */
    @NonNull
    public static ItemVehicleSelectionv2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVehicleSelectionv2Binding bind(@NonNull View view) {
        return (ItemVehicleSelectionv2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vehicle_selectionv2);
    }
}
