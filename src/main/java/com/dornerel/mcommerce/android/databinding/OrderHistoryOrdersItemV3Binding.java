/*
 * Holds typed references to the views of order_history_orders_item_v3 that carry ids (two
 * constraint barriers, an image RecyclerView and four text views) plus two bindable variables, a
 * model and a click listener. The concrete binding maps the views, passes them to the constructor
 * in a fixed order and implements setModel and setListener; the getters return what those setters
 * stored, or null before that. inflate builds a fresh tree from the layout and bind wraps one
 * already built. The shorter overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Binding for order_history_orders_item_v3.
 */
public abstract class OrderHistoryOrdersItemV3Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier brItemList;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier brTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImageListItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemsListPlusCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderDate;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvOrderDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtViewOrderDetails;

  @Bindable
  protected com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClickAction mListener;

  /**
   * The parameter order must match the subclass call. Several parameters share the
   * AppCompatTextView type, so a swap would compile yet bind the wrong view to a field.
   */
  protected OrderHistoryOrdersItemV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier brItemList,
      androidx.constraintlayout.widget.Barrier brTitle,
      androidx.recyclerview.widget.RecyclerView rvImageListItems,
      androidx.appcompat.widget.AppCompatTextView tvItemsListPlusCount,
      androidx.appcompat.widget.AppCompatTextView tvOrderDate,
      com.google.android.material.textview.MaterialTextView tvOrderDescription,
      androidx.appcompat.widget.AppCompatTextView txtViewOrderDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brItemList = brItemList;
    this.brTitle = brTitle;
    this.rvImageListItems = rvImageListItems;
    this.tvItemsListPlusCount = tvItemsListPlusCount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDescription = tvOrderDescription;
    this.txtViewOrderDetails = txtViewOrderDetails;
  }

  /**
   * Abstract so that the concrete binding decides how a new model marks its bindings dirty.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel model);

  @Nullable
  public com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel getModel() {
    return mModel;
  }

  /**
   * Abstract for the same reason as setModel; getListener returns null until this runs.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClickAction listener);

  @Nullable
  public com.gg.uma.base.listener.OnClickAction getListener() {
    return mListener;
  }

  @NonNull
  public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form hands any component object and this layout id to inflateInternal, so the
    // id must match the layout these fields describe.
    return ViewDataBinding.<OrderHistoryOrdersItemV3Binding>inflateInternal(inflater, R.layout.order_history_orders_item_v3, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree is built detached.
    return ViewDataBinding.<OrderHistoryOrdersItemV3Binding>inflateInternal(inflater, R.layout.order_history_orders_item_v3, null, false, component);
  }

  public static OrderHistoryOrdersItemV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryOrdersItemV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class is chosen by layout id, so the cast fails if the view came from another
    // layout.
    return (OrderHistoryOrdersItemV3Binding)bind(component, view, R.layout.order_history_orders_item_v3);
  }
}
