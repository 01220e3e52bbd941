/*
 * Typed helpers for fragment_order_picked_up: the two inflate overloads create the view and its
 * binding through inflateInternal, and bind wraps an existing root view, all with the default
 * component.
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
 * Base binding for fragment_order_picked_up. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentOrderPickedUpBinding extends ViewDataBinding {
    protected FragmentOrderPickedUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root supplies layout parameters for the new view, which is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentOrderPickedUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOrderPickedUpBinding>inflateInternal(inflater, R.layout.fragment_order_picked_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderPickedUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the layout id so the mapper builds the binding class for this layout around the given
     * view; the cast assumes that class extends this one.
     */
    public static FragmentOrderPickedUpBinding bind(@NonNull View view) {
        return (FragmentOrderPickedUpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_picked_up);
    }
}
