/*
 * Typed inflate and bind entry points for unified_store_show_more, each going through
 * ViewDataBinding with DataBindingUtil's default component. Callers receive the subclass the
 * mapper builds, since this class holds no views.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Base binding for unified_store_show_more. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class UnifiedStoreShowMoreBinding extends ViewDataBinding {
    protected UnifiedStoreShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UnifiedStoreShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated root to the given parent. With
        // false, the parent only supplies layout parameters.
        return ViewDataBinding.<UnifiedStoreShowMoreBinding>inflateInternal(inflater, R.layout.unified_store_show_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnifiedStoreShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedStoreShowMoreBinding bind(@NonNull View view) {
        // The explicit layout id tells the mapper which binding to build for the existing view.
        return (UnifiedStoreShowMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.unified_store_show_more);
    }
}
