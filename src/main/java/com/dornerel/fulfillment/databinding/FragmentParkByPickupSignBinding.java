/*
 * Lets callers obtain a fragment_park_by_pickup_sign binding either by inflating the layout
 * through inflateInternal or by wrapping an inflated root with bind; both paths use the default
 * DataBindingComponent.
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
 * Base binding for fragment_park_by_pickup_sign. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentParkByPickupSignBinding extends ViewDataBinding {
    /**
     * Passes the local field count straight to ViewDataBinding, which sizes its field slots from
     * it; the shown subclass passes 0.
     */
    protected FragmentParkByPickupSignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentParkByPickupSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentParkByPickupSignBinding>inflateInternal(inflater, R.layout.fragment_park_by_pickup_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root to
     * a view tree itself.
     */
    @NonNull
    public static FragmentParkByPickupSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentParkByPickupSignBinding bind(@NonNull View view) {
        return (FragmentParkByPickupSignBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_park_by_pickup_sign);
    }
}
