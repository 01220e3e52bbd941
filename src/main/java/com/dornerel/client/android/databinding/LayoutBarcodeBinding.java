/*
 * Declares the view fields and the string slot for the layout_barcode layout, plus static inflate
 * and bind entry points that build or attach a binding for that layout. A subclass implements
 * setData and decides which views the string reaches.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class LayoutBarcodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCode;
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final TextView txtData;
    @NonNull
    public final TextView txtInfo1;
    @NonNull
    public final TextView txtInfo2;

    /**
     * Holds the last string passed to setData; getData returns it, and it is null until set.
     */
    @Bindable
    protected String mData;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
     * already cast from its mapping array.
     */
    protected LayoutBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCode
        , ConstraintLayout relativeLayout
        , TextView txtData
        , TextView txtInfo1
        , TextView txtInfo2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCode = imgCode;
        this.relativeLayout = relativeLayout;
        this.txtData = txtData;
        this.txtInfo1 = txtInfo1;
        this.txtInfo2 = txtInfo2;
    }
    public abstract void setData(@Nullable String data);

    @Nullable
    public String getData() {
        return mData;
    }

    @NonNull
    public static LayoutBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the overload it calls always uses the
        // layout_barcode layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBarcodeBinding>inflateInternal(inflater, R.layout.layout_barcode, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the views with no parent and does not attach them; the caller places getRoot()
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBarcodeBinding>inflateInternal(inflater, R.layout.layout_barcode, null, false, component);
    }

    public static LayoutBarcodeBinding bind(@NonNull View view) {
        // view should be the root of a layout_barcode layout, as the cast in the overload below
        // expects.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBarcodeBinding)bind(component, view, R.layout.layout_barcode);
    }


}
