/*
 * Gives typed entry points for the fragment_dug_v2_error layout: the inflate overloads build the
 * views and their binding together, while bind wraps a root that is already inflated. Each uses
 * the default binding component.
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
 * Base binding for fragment_dug_v2_error. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentDugV2ErrorBinding extends ViewDataBinding {
    /**
     * Passes the subclass's count of observed fields to the library, which sizes its listener
     * slots from it.
     */
    protected FragmentDugV2ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the layout, attaches it to root only if attachToRoot is true, and returns the
     * binding for the new root.
     */
    @NonNull
    public static FragmentDugV2ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDugV2ErrorBinding>inflateInternal(inflater, R.layout.fragment_dug_v2_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no parent layout params.
     */
    @NonNull
    public static FragmentDugV2ErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be a root of this layout, because the library checks its tag against the
     * layout id before the cast.
     */
    public static FragmentDugV2ErrorBinding bind(@NonNull View view) {
        return (FragmentDugV2ErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dug_v2_error);
    }
}
