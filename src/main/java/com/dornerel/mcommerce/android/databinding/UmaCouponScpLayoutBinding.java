/*
 * Binding for uma_coupon_scp_layout that exposes a single view, the LinearLayout llOffers, and no
 * bindable values. The inflate overloads build the views from the layout resource and return this
 * binding; bind wraps views that were already inflated from it. The overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for uma_coupon_scp_layout.
 */
public abstract class UmaCouponScpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llOffers;

  protected UmaCouponScpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llOffers) {
    // The base class is set up before llOffers is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llOffers = llOffers;
  }

  @NonNull
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.uma_coupon_scp_layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<UmaCouponScpLayoutBinding>inflateInternal(inflater, R.layout.uma_coupon_scp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponScpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false give a detached view whose root layout attributes wait for a parent
    // before they become LayoutParams.
    return ViewDataBinding.<UmaCouponScpLayoutBinding>inflateInternal(inflater, R.layout.uma_coupon_scp_layout, null, false, component);
  }

  public static UmaCouponScpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCouponScpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from uma_coupon_scp_layout, because the result is cast to this class.
    return (UmaCouponScpLayoutBinding)bind(component, view, R.layout.uma_coupon_scp_layout);
  }
}
