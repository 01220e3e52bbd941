/*
 * Offers typed entry points for the fragment_alternate_pickup_check_in layout: the inflate
 * overloads build the views and the binding in one step, while bind wraps a root that was inflated
 * earlier. Every path resolves through the default binding component and returns this type.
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
 * Base binding for fragment_alternate_pickup_check_in. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentAlternatePickupCheckInBinding extends ViewDataBinding {
    /**
     * Hands the subclass's count of observed fields to the library, which allocates one listener
     * slot for each.
     */
    protected FragmentAlternatePickupCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the layout under root, attaches it only if attachToRoot is true, and returns the
     * binding made for the new root.
     */
    @NonNull
    public static FragmentAlternatePickupCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAlternatePickupCheckInBinding>inflateInternal(inflater, R.layout.fragment_alternate_pickup_check_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static FragmentAlternatePickupCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only a root inflated from this layout works here: the library checks the view's tag against
     * the layout id, and the cast depends on that match.
     */
    public static FragmentAlternatePickupCheckInBinding bind(@NonNull View view) {
        return (FragmentAlternatePickupCheckInBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_alternate_pickup_check_in);
    }
}
