/*
 * Declares the binding type for the new_order_history_past_order_item layout. It holds the one
 * layout variable, the past-order model, and adds static factories that either inflate the layout
 * or attach to a view already inflated from it. The concrete subclass implements setModel and
 * writes the views, and getModel reads back the same field. Each overload without a component
 * passes DataBindingUtil's default component on to the matching overload that takes one.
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
 * Binding for new_order_history_past_order_item.
 */
public abstract class NewOrderHistoryPastOrderItemBinding extends ViewDataBinding {
  /**
   * The model most recently given to setModel. It is null until one is set, and getModel returns
   * it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel mModel;

  protected NewOrderHistoryPastOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null makes
   * the next bind write null texts.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel model);

  @Nullable
  public com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel getModel() {
    return mModel;
  }

  @NonNull
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component here, so callers never handle a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id. When root is not null it supplies layout params, and the view is
    // added to root only if attachToRoot is true.
    return ViewDataBinding.<NewOrderHistoryPastOrderItemBinding>inflateInternal(inflater, R.layout.new_order_history_past_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<NewOrderHistoryPastOrderItemBinding>inflateInternal(inflater, R.layout.new_order_history_past_order_item, null, false, component);
  }

  public static NewOrderHistoryPastOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOrderHistoryPastOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only when that view's tree came from
    // new_order_history_past_order_item.
    return (NewOrderHistoryPastOrderItemBinding)bind(component, view, R.layout.new_order_history_past_order_item);
  }
}
