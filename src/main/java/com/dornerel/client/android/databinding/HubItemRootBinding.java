/*
 * Declares the binding for the hub_item_root layout. It exposes the five views a subclass locates
 * and a bindable HubItemViewModel slot. Its static factories either inflate that layout or attach
 * to an existing view. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones that take it, and setViewModel is left to the subclass.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.viewmodel.HubItemViewModel;

public abstract class HubItemRootBinding extends ViewDataBinding {
    @NonNull
    public final Button hubButton;
    @NonNull
    public final TextView hubDescription;
    @NonNull
    public final ImageView hubIcon;
    @NonNull
    public final TextView hubLabel;
    @NonNull
    public final CardView hubPod;
    /**
     * Written only by a subclass's setViewModel; null until then.
     */
    @Bindable
    protected HubItemViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding and sets how many observable fields the
     * subclass may register.
     */
    protected HubItemRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button hubButton, TextView hubDescription, ImageView hubIcon, TextView hubLabel,
        CardView hubPod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hubButton = hubButton;
        this.hubDescription = hubDescription;
        this.hubIcon = hubIcon;
        this.hubLabel = hubLabel;
        this.hubPod = hubPod;
    }

    public abstract void setViewModel(@Nullable HubItemViewModel viewModel);

    @Nullable
    public HubItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HubItemRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HubItemRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HubItemRootBinding>inflateInternal(inflater, R.layout.hub_item_root, root, attachToRoot, component);
    }

    @NonNull
    public static HubItemRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HubItemRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the returned root has no parent layout parameters until it
        // is added to a container.
        return ViewDataBinding.<HubItemRootBinding>inflateInternal(inflater, R.layout.hub_item_root, null, false, component);
    }

    public static HubItemRootBinding bind(@NonNull View view) {
        // Attaches to an already inflated hub_item_root view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HubItemRootBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind looks up the binding for the hub_item_root layout id; the
        // cast narrows it to this type.
        return (HubItemRootBinding)bind(component, view, R.layout.hub_item_root);
    }
}
