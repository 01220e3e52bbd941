/*
 * Declares the coupon dialog's typed view fields and handler accessor, leaving setHandler to
 * DialogfragCouponBindingImpl, which wires the clicks. Callers get an instance from the inflate or
 * bind methods. The shorter overloads pass DataBindingUtil's default component to the overloads
 * that take one. Those inflate dialogfrag_coupon through ViewDataBinding.inflateInternal or bind
 * an existing view. The view fields are final and set once in the constructor.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CouponHandler;

/**
 * Base binding for dialogfrag_coupon, the coupon dialog. It exposes the card account text, which
 * the dialog fills in, and the close and sign-up views, whose clicks reach the CouponHandler.
 */
public abstract class DialogfragCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardAccountTxt;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final Button signUpButton;

    /**
     * Holds the last handler passed to setHandler, including null.
     */
    @Bindable
    protected CouponHandler mHandler;

    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding. The three views
     * arrive already found in the inflated layout.
     */
    protected DialogfragCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardAccountTxt
        , ImageView closeBtn
        , Button signUpButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAccountTxt = cardAccountTxt;
        this.closeBtn = closeBtn;
        this.signUpButton = signUpButton;
    }
    /**
     * Implementations store the handler in mHandler and schedule a rebind.
     */
    public abstract void setHandler(@Nullable CouponHandler handler);

    /**
     * Returns null until setHandler has been called.
     */
    @Nullable
    public CouponHandler getHandler() {
        return mHandler;
    }

    /**
     * With a non-null root the layout's parameters come from that parent; attachToRoot also adds
     * the inflated view to it.
     */
    @NonNull
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogfragCouponBinding>inflateInternal(inflater, R.layout.dialogfrag_coupon, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root view gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogfragCouponBinding>inflateInternal(inflater, R.layout.dialogfrag_coupon, null, false, component);
    }

    /**
     * Uses a view already inflated from dialogfrag_coupon instead of inflating a new one.
     */
    public static DialogfragCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogfragCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogfragCouponBinding)bind(component, view, R.layout.dialogfrag_coupon);
    }
}
