/*
 * Entry points for fragment_instore_pickup: inflate builds the view tree and its binding through
 * inflateInternal, and bind attaches a binding to an already inflated root, both using the default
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
 * Base binding for fragment_instore_pickup. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentInstorePickupBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; the field count comes from the subclass, and the shown
     * implementation passes 0.
     */
    protected FragmentInstorePickupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentInstorePickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentInstorePickupBinding>inflateInternal(inflater, R.layout.fragment_instore_pickup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInstorePickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id lets the mapper pick the binding class; the cast relies on that class
     * extending this one.
     */
    public static FragmentInstorePickupBinding bind(@NonNull View view) {
        return (FragmentInstorePickupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_instore_pickup);
    }
}
