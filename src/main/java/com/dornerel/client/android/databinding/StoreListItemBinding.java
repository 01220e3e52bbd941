/*
 * Holds views for the store_list_item layout as nine public final references. These cover row
 * number, store name, address, city and distance text, the home-store and arrow images, and two
 * LinearLayouts. A concrete subclass supplies the views through the protected constructor. Callers
 * get an instance from the static inflate overloads, which inflate R.layout.store_list_item
 * through ViewDataBinding, or from bind for a view already inflated. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class StoreListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.ImageView imageHomeStore;
    @NonNull
    public final android.widget.TextView rowNumber;
    @NonNull
    public final android.widget.TextView storeAddress;
    @NonNull
    public final android.widget.TextView storeCity;
    @NonNull
    public final android.widget.LinearLayout storeDetails;
    @NonNull
    public final android.widget.TextView storeDistance;
    @NonNull
    public final android.widget.TextView storeName;
    @NonNull
    public final android.widget.LinearLayout titleWrapper;

    /**
     * Arguments map one to one, in order, onto the fields of the same name. Several parameters
     * share a type, so two views swapped in the call would still compile but land in the wrong
     * fields.
     */
    protected StoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , android.widget.ImageView imageHomeStore
        , android.widget.TextView rowNumber
        , android.widget.TextView storeAddress
        , android.widget.TextView storeCity
        , android.widget.LinearLayout storeDetails
        , android.widget.TextView storeDistance
        , android.widget.TextView storeName
        , android.widget.LinearLayout titleWrapper
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.imageHomeStore = imageHomeStore;
        this.rowNumber = rowNumber;
        this.storeAddress = storeAddress;
        this.storeCity = storeCity;
        this.storeDetails = storeDetails;
        this.storeDistance = storeDistance;
        this.storeName = storeName;
        this.titleWrapper = titleWrapper;
    }

    @NonNull
    public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoreListItemBinding>inflateInternal(inflater, R.layout.store_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StoreListItemBinding>inflateInternal(inflater, R.layout.store_list_item, null, false, component);
    }

    public static StoreListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (StoreListItemBinding)bind(component, view, R.layout.store_list_item);
    }
}
