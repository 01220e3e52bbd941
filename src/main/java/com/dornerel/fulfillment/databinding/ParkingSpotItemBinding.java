/*
 * Typed helpers for parking_spot_item: the inflate overloads create the view and binding via
 * inflateInternal with the layout id and the default component, and bind wraps an existing root.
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
 * Base binding for parking_spot_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ParkingSpotItemBinding extends ViewDataBinding {
    protected ParkingSpotItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ParkingSpotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ParkingSpotItemBinding>inflateInternal(inflater, R.layout.parking_spot_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and attachToRoot false: no parent layout parameters, and the caller attaches the
     * view.
     */
    @NonNull
    public static ParkingSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id lets the mapper pick the binding class; the cast relies on that class
     * extending this one.
     */
    public static ParkingSpotItemBinding bind(@NonNull View view) {
        return (ParkingSpotItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.parking_spot_item);
    }
}
