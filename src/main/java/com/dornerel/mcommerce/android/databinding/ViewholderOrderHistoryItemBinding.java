/*
 * Gives typed access to the views of the viewholder_order_history_item layout and holds two
 * variables: the order model to show and the click listener for the row. A caller gets an instance
 * through inflate or bind, then calls setModel and setItemClickListener, which the concrete
 * subclass implements and which store into mModel and mItemClickListener. The getters return
 * whatever was last stored, and the view fields, set once in the constructor, let the caller reach
 * the button, header, description text and status progress view directly.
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
 * Binding for viewholder_order_history_item.
 */
public abstract class ViewholderOrderHistoryItemBinding extends ViewDataBinding {
  /**
   * Button for viewing the order details; final and NonNull, so it is assigned once from the
   * inflated layout.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnViewDetails;

  /**
   * Container of the summary area that holds the header and description text views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOrderSummary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderSummaryDetailsDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderSummaryHeader;

  /**
   * Progress view of type UMAOrderStatusProgressView for the order status.
   */
  @NonNull
  public final com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView viewOrderStatus;

  /**
   * Backs getModel; it is null until setModel stores a value, and Bindable so its changes can be
   * observed.
   */
  @Bindable
  protected com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel mModel;

  /**
   * Backs getItemClickListener; it is null until a listener is set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * The subclass passes the five located views in declaration order and its observable field
   * count.
   */
  protected ViewholderOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnViewDetails,
      androidx.constraintlayout.widget.ConstraintLayout clOrderSummary,
      androidx.appcompat.widget.AppCompatTextView tvOrderSummaryDetailsDesc,
      androidx.appcompat.widget.AppCompatTextView tvOrderSummaryHeader,
      com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView viewOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewDetails = btnViewDetails;
    this.clOrderSummary = clOrderSummary;
    this.tvOrderSummaryDetailsDesc = tvOrderSummaryDetailsDesc;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
    this.viewOrderStatus = viewOrderStatus;
  }

  /**
   * Implemented by the concrete subclass, which stores the model; null is allowed.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model);

  /**
   * Returns the last stored model, or null.
   */
  @Nullable
  public com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the concrete subclass, which stores the OnClick listener; null is allowed.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  /**
   * Returns the last stored listener, or null when none was set.
   */
  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Forwards to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.viewholder_order_history_item, attaching to the parent only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOrderHistoryItemBinding>inflateInternal(inflater, R.layout.viewholder_order_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOrderHistoryItemBinding>inflateInternal(inflater, R.layout.viewholder_order_history_item, null, false, component);
  }

  /**
   * Wraps a root view inflated from this layout, through the default component.
   */
  public static ViewholderOrderHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOrderHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for this layout id and casts it to this class.
    return (ViewholderOrderHistoryItemBinding)bind(component, view, R.layout.viewholder_order_history_item);
  }
}
