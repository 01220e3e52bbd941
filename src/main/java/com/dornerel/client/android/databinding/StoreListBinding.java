/*
 * Holds views for the store_list layout, exposing its ListView and a LinearLayout named
 * noRewardsLayout as public final fields. The static inflate and bind overloads resolve a binding
 * component, using DataBindingUtil.getDefaultComponent() when none is passed. They then go through
 * ViewDataBinding with R.layout.store_list; the inflate overloads without a parent return a
 * detached root.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class StoreListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout noRewardsLayout;
    @NonNull
    public final android.widget.ListView storeList;

    /**
     * Only assigns the two fields; the local field count goes to ViewDataBinding unchanged.
     */
    protected StoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout noRewardsLayout
        , android.widget.ListView storeList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noRewardsLayout = noRewardsLayout;
        this.storeList = storeList;
    }

    @NonNull
    public static StoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the result is not added to root, which then only supplies layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static StoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoreListBinding>inflateInternal(inflater, R.layout.store_list, root, attachToRoot, component);
    }
    @NonNull
    public static StoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StoreListBinding>inflateInternal(inflater, R.layout.store_list, null, false, component);
    }

    public static StoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever ViewDataBinding returns for store_list, so the view must come from that
     * layout.
     */
    @Deprecated
    public static StoreListBinding bind(@NonNull View view, @Nullable Object component) {
        return (StoreListBinding)bind(component, view, R.layout.store_list);
    }
}
