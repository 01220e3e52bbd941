/*
 * Gives callers a typed way to inflate or attach to fragment_enter_parking_spot: both inflate
 * overloads end in inflateInternal with the layout id and the default DataBindingComponent, while
 * bind wraps a view that already exists.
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
 * Base binding for fragment_enter_parking_spot. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentEnterParkingSpotBinding extends ViewDataBinding {
    protected FragmentEnterParkingSpotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentEnterParkingSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentEnterParkingSpotBinding>inflateInternal(inflater, R.layout.fragment_enter_parking_spot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false, so the view gets
     * no layout parameters from a parent and stays detached until the caller adds it.
     */
    @NonNull
    public static FragmentEnterParkingSpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEnterParkingSpotBinding bind(@NonNull View view) {
        return (FragmentEnterParkingSpotBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_parking_spot);
    }
}
