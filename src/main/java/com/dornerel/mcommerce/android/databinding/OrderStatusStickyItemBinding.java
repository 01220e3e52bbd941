/*
 * Binding type for the order_status_sticky_item layout. It has no view fields or variables, only
 * factories. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an existing root. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for order_status_sticky_item.
 */
public abstract class OrderStatusStickyItemBinding extends ViewDataBinding {
  /**
   * Forwards the observable slot count to ViewDataBinding; the implementation uses 0.
   */
  protected OrderStatusStickyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller adds the returned
    // view.
    return ViewDataBinding.<OrderStatusStickyItemBinding>inflateInternal(inflater, R.layout.order_status_sticky_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: the view is detached and gets no parent layout params.
    return ViewDataBinding.<OrderStatusStickyItemBinding>inflateInternal(inflater, R.layout.order_status_sticky_item, null, false, component);
  }

  public static OrderStatusStickyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusStickyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base-class bind for R.layout.order_status_sticky_item.
    return (OrderStatusStickyItemBinding)bind(component, view, R.layout.order_status_sticky_item);
  }
}
