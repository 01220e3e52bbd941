/*
 * Provides typed entry points for the fragment_dug_arrival_v2_share_eta layout. The inflate
 * overloads create the views and their binding, and bind wraps a root that is already inflated.
 * All of them resolve through the default binding component.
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
 * Base binding for fragment_dug_arrival_v2_share_eta. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentDugArrivalV2ShareEtaBinding extends ViewDataBinding {
    /**
     * Forwards the subclass's number of observed fields to the library, which keeps one listener
     * slot for each.
     */
    protected FragmentDugArrivalV2ShareEtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the layout under root, attaches only when attachToRoot is true, and returns the
     * binding for the new root.
     */
    @NonNull
    public static FragmentDugArrivalV2ShareEtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDugArrivalV2ShareEtaBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_share_eta, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with a null parent and no attaching, so the root is built without parent layout
     * params.
     */
    @NonNull
    public static FragmentDugArrivalV2ShareEtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a root of this layout: the library matches the view's tag against the layout id,
     * and the cast depends on that match.
     */
    public static FragmentDugArrivalV2ShareEtaBinding bind(@NonNull View view) {
        return (FragmentDugArrivalV2ShareEtaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dug_arrival_v2_share_eta);
    }
}
