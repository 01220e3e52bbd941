/*
 * Inflates or binds core_ui_popular_pick_row and returns it typed as this class, while the base
 * class creates the concrete subclass. The three-argument inflate passes the default component,
 * the one-argument form calls it with no parent, and bind wraps an existing root.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for core_ui_popular_pick_row. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CoreUiPopularPickRowBinding extends ViewDataBinding {
    protected CoreUiPopularPickRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CoreUiPopularPickRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the inflated root to root; false uses root only for layout
        // params.
        return ViewDataBinding.<CoreUiPopularPickRowBinding>inflateInternal(inflater, R.layout.core_ui_popular_pick_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreUiPopularPickRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoreUiPopularPickRowBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from this layout.
        return (CoreUiPopularPickRowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.core_ui_popular_pick_row);
    }
}
