/*
 * Gives typed access to the views of the order_history_past_order layout and holds two bindable
 * variables: an OrderDetails order and an OrderHistoryAdapter.OnEditClickListener. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that has already been inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The setters for both variables are abstract, so what
 * setting them changes on screen depends on the concrete subclass; the getters here only read back
 * the protected fields.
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
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;

/**
 * Binding for order_history_past_order.
 */
public abstract class OrderHistoryPastOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView estimatedTotal;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.TextView orderDate;

  @NonNull
  public final android.widget.TextView orderNumber;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pastOrderItemLayout;

  /**
   * Written only by subclasses, since the setter is abstract, and returned as-is by
   * getClickListener; it stays null until a subclass stores a listener.
   */
  @Bindable
  protected OrderHistoryAdapter.OnEditClickListener mClickListener;

  @Bindable
  protected com.dornerel.mcommerce.android.model.order.OrderDetails mOrder;

  /**
   * Receives views that have already been found and keeps them in final fields. _localFieldCount
   * tells the ViewDataBinding base how many observable slots this binding tracks.
   */
  protected OrderHistoryPastOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.TextView estimatedTotal,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.TextView orderDate,
      android.widget.TextView orderNumber,
      androidx.constraintlayout.widget.ConstraintLayout pastOrderItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.estimatedTotal = estimatedTotal;
    this.guideline = guideline;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.pastOrderItemLayout = pastOrderItemLayout;
  }

  public abstract void setClickListener(@Nullable OrderHistoryAdapter.OnEditClickListener clickListener);

  @Nullable
  public OrderHistoryAdapter.OnEditClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails order);

  @Nullable
  public com.dornerel.mcommerce.android.model.order.OrderDetails getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.order_history_past_order. With attachToRoot false, root supplies only the
    // layout params, and the caller must add the returned root view itself.
    return ViewDataBinding.<OrderHistoryPastOrderBinding>inflateInternal(inflater, R.layout.order_history_past_order, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<OrderHistoryPastOrderBinding>inflateInternal(inflater, R.layout.order_history_past_order, null, false, component);
  }

  public static OrderHistoryPastOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryPastOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base-class bind for this layout id and casts the result. The view should be
    // the root of an inflated order_history_past_order.
    return (OrderHistoryPastOrderBinding)bind(component, view, R.layout.order_history_past_order);
  }
}
