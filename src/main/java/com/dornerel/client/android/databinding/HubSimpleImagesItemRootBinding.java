/*
 * Declares the view fields and the view model slot for the hub_simple_images_item_root layout,
 * plus the static entry points that produce a binding for it: inflate builds new views from that
 * layout, and bind attaches to views already inflated from it. A subclass supplies setViewModel
 * and the code that pushes values into the views.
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

public abstract class HubSimpleImagesItemRootBinding extends ViewDataBinding {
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
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected HubItemViewModel mViewModel;

    /**
     * The subclass passes views already cast from its mapping array; _localFieldCount is the
     * number of observed fields it tracks.
     */
    protected HubSimpleImagesItemRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button hubButton
        , TextView hubDescription
        , ImageView hubIcon
        , TextView hubLabel
        , CardView hubPod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hubButton = hubButton;
        this.hubDescription = hubDescription;
        this.hubIcon = hubIcon;
        this.hubLabel = hubLabel;
        this.hubPod = hubPod;
    }
    public abstract void setViewModel(@Nullable HubItemViewModel item);

    @Nullable
    public HubItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HubSimpleImagesItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overload it calls always passes the
        // hub_simple_images_item_root layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HubSimpleImagesItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HubSimpleImagesItemRootBinding>inflateInternal(inflater, R.layout.hub_simple_images_item_root, root, attachToRoot, component);
    }

    @NonNull
    public static HubSimpleImagesItemRootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the new views are not attached; the caller adds getRoot() to its own
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HubSimpleImagesItemRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HubSimpleImagesItemRootBinding>inflateInternal(inflater, R.layout.hub_simple_images_item_root, null, false, component);
    }

    public static HubSimpleImagesItemRootBinding bind(@NonNull View view) {
        // view should be the root of a hub_simple_images_item_root layout, because the overload
        // below binds with that layout id and casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HubSimpleImagesItemRootBinding bind(@NonNull View view, @Nullable Object component) {
        return (HubSimpleImagesItemRootBinding)bind(component, view, R.layout.hub_simple_images_item_root);
    }


}
