/*
 * Abstract binding for uma_coupon_layout_new_design. It declares no view fields and no bindable
 * values. Instances come from the inflate overloads, which build the views from the layout
 * resource, or from bind, which wraps views already inflated from it. The overloads that take an
 * explicit component are marked deprecated; the others pass DataBindingUtil.getDefaultComponent().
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
 * Binding for uma_coupon_layout_new_design.
 */
public abstract class UmaCouponLayoutNewDesignBinding extends ViewDataBinding {
  /**
   * Nothing to keep beyond what ViewDataBinding holds, so the constructor only forwards its three
   * arguments.
   */
  protected UmaCouponLayoutNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UmaCouponLayoutNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the coupon views join root; with false, root only shapes their layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponLayoutNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.uma_coupon_layout_new_design and returns the binding built for it, typed
    // as this class.
    return ViewDataBinding.<UmaCouponLayoutNewDesignBinding>inflateInternal(inflater, R.layout.uma_coupon_layout_new_design, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCouponLayoutNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponLayoutNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the result is detached, and its root layout attributes are not turned
    // into LayoutParams until it is added to a parent.
    return ViewDataBinding.<UmaCouponLayoutNewDesignBinding>inflateInternal(inflater, R.layout.uma_coupon_layout_new_design, null, false, component);
  }

  public static UmaCouponLayoutNewDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCouponLayoutNewDesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from uma_coupon_layout_new_design.
    return (UmaCouponLayoutNewDesignBinding)bind(component, view, R.layout.uma_coupon_layout_new_design);
  }
}
