/*
 * Typed access to fragment_pick_up_type_selection: inflate creates the view and binding through
 * inflateInternal with the layout id, and bind builds a binding for an already inflated root, both
 * with the default component.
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
 * Base binding for fragment_pick_up_type_selection. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class FragmentPickUpTypeSelectionBinding extends ViewDataBinding {
    protected FragmentPickUpTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The type argument fixes the result type; root only supplies layout parameters unless
     * attachToRoot adds the view to it.
     */
    @NonNull
    public static FragmentPickUpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentPickUpTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_pick_up_type_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPickUpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id lets the mapper choose the binding class; the cast relies on that class
     * extending this one.
     */
    public static FragmentPickUpTypeSelectionBinding bind(@NonNull View view) {
        return (FragmentPickUpTypeSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pick_up_type_selection);
    }
}
