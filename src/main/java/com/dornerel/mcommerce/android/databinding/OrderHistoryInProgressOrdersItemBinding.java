/*
 * Typed entry point for order_history_in_progress_orders_item, a layout with no view fields and no
 * variables. inflate builds a fresh tree from R.layout.order_history_in_progress_orders_item, and
 * bind wraps a tree already built from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding,
 * so only the root is reachable, through the base class.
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
 * Binding for order_history_in_progress_orders_item.
 */
public abstract class OrderHistoryInProgressOrdersItemBinding extends ViewDataBinding {
  /**
   * Forwards the component, the root and the local field count to ViewDataBinding unchanged.
   */
  protected OrderHistoryInProgressOrdersItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller must add the tree
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes any component object and passes it to inflateInternal with this
    // layout id.
    return ViewDataBinding.<OrderHistoryInProgressOrdersItemBinding>inflateInternal(inflater, R.layout.order_history_in_progress_orders_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the tree is returned detached.
    return ViewDataBinding.<OrderHistoryInProgressOrdersItemBinding>inflateInternal(inflater, R.layout.order_history_in_progress_orders_item, null, false, component);
  }

  public static OrderHistoryInProgressOrdersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryInProgressOrdersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind selects the class by layout id, so the cast fails for views from other layouts.
    return (OrderHistoryInProgressOrdersItemBinding)bind(component, view, R.layout.order_history_in_progress_orders_item);
  }
}
