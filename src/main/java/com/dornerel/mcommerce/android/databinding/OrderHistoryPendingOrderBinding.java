/*
 * Gives typed access to the views of the order_history_pending_order layout, which has 23 view
 * fields covering order number, status, dates, address, totals, edit and cancel controls and a
 * web-link area. Like the past-order binding, it holds an OrderDetails order and an edit-click
 * listener. Their setters are abstract and their getters return the protected fields. Instances
 * come from the static inflate overloads, which inflate this layout, or from the bind overloads,
 * which wrap an existing root view. The overloads without a component use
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
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;

/**
 * Binding for order_history_pending_order.
 */
public abstract class OrderHistoryPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bone;

  @NonNull
  public final android.widget.TextView cancelOrder;

  @NonNull
  public final android.widget.TextView deliveryAddress;

  @NonNull
  public final android.widget.TextView deliveryAttendance;

  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final android.view.View dividerLineTwo;

  @NonNull
  public final android.widget.Button editButton;

  @NonNull
  public final android.widget.ImageView editPencilImageView;

  @NonNull
  public final android.widget.TextView estimatedTotalLabel;

  @NonNull
  public final android.widget.TextView estimatedTotalValue;

  /**
   * A ConstraintLayout Group: changing its visibility applies the same visibility to every view it
   * references. Toggle this group, not the single views, to show or hide that area together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupSnapEbt2OpenWebpage;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  /**
   * A CardView container; the edit button and pencil image are separate fields, so reaching them
   * needs no lookup through this card.
   */
  @NonNull
  public final androidx.cardview.widget.CardView layoutEditOrder;

  @NonNull
  public final android.widget.TextView orderInfoDate;

  @NonNull
  public final android.widget.TextView orderInfoTxt;

  @NonNull
  public final android.widget.TextView orderNumber;

  @NonNull
  public final android.widget.TextView orderPlacedDate;

  @NonNull
  public final android.widget.TextView orderStatus;

  @NonNull
  public final android.view.View orderStatusCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orderStatusContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewSnapEbtGotoWeb;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewOrderDetails;

  @NonNull
  public final android.view.View viewSnapGotoWebBg;

  /**
   * Stays null until a subclass implementation of setClickListener stores a value;
   * getClickListener reads it directly.
   */
  @Bindable
  protected OrderHistoryAdapter.OnEditClickListener mClickListener;

  @Bindable
  protected com.dornerel.mcommerce.android.model.order.OrderDetails mOrder;

  /**
   * The parameter order must match the order in which a subclass passes its found views. Two
   * adjacent parameters of the same type, such as dividerLine and dividerLineTwo, would compile if
   * swapped but would bind the wrong view.
   */
  protected OrderHistoryPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bone,
      android.widget.TextView cancelOrder,
      android.widget.TextView deliveryAddress,
      android.widget.TextView deliveryAttendance,
      android.view.View dividerLine,
      android.view.View dividerLineTwo,
      android.widget.Button editButton,
      android.widget.ImageView editPencilImageView,
      android.widget.TextView estimatedTotalLabel,
      android.widget.TextView estimatedTotalValue,
      androidx.constraintlayout.widget.Group groupSnapEbt2OpenWebpage,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.cardview.widget.CardView layoutEditOrder,
      android.widget.TextView orderInfoDate,
      android.widget.TextView orderInfoTxt,
      android.widget.TextView orderNumber,
      android.widget.TextView orderPlacedDate,
      android.widget.TextView orderStatus,
      android.view.View orderStatusCard,
      androidx.constraintlayout.widget.ConstraintLayout orderStatusContainer,
      androidx.appcompat.widget.AppCompatTextView textViewSnapEbtGotoWeb,
      androidx.appcompat.widget.AppCompatTextView viewOrderDetails,
      android.view.View viewSnapGotoWebBg) {
    // Sets up the base binding state before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bone = bone;
    this.cancelOrder = cancelOrder;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAttendance = deliveryAttendance;
    this.dividerLine = dividerLine;
    this.dividerLineTwo = dividerLineTwo;
    this.editButton = editButton;
    this.editPencilImageView = editPencilImageView;
    this.estimatedTotalLabel = estimatedTotalLabel;
    this.estimatedTotalValue = estimatedTotalValue;
    this.groupSnapEbt2OpenWebpage = groupSnapEbt2OpenWebpage;
    this.guideline = guideline;
    this.layoutEditOrder = layoutEditOrder;
    this.orderInfoDate = orderInfoDate;
    this.orderInfoTxt = orderInfoTxt;
    this.orderNumber = orderNumber;
    this.orderPlacedDate = orderPlacedDate;
    this.orderStatus = orderStatus;
    this.orderStatusCard = orderStatusCard;
    this.orderStatusContainer = orderStatusContainer;
    this.textViewSnapEbtGotoWeb = textViewSnapEbtGotoWeb;
    this.viewOrderDetails = viewOrderDetails;
    this.viewSnapGotoWebBg = viewSnapGotoWebBg;
  }

  /**
   * Abstract, so storing the listener and any rebinding it triggers are left to the concrete
   * subclass.
   */
  public abstract void setClickListener(@Nullable OrderHistoryAdapter.OnEditClickListener clickListener);

  @Nullable
  public OrderHistoryAdapter.OnEditClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract as well; a subclass decides how the order fields reach the text views.
   */
  public abstract void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails order);

  @Nullable
  public com.dornerel.mcommerce.android.model.order.OrderDetails getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.order_history_pending_order with the given parent. When attachToRoot is
    // false, the returned root still needs adding to a parent.
    return ViewDataBinding.<OrderHistoryPendingOrderBinding>inflateInternal(inflater, R.layout.order_history_pending_order, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the view is inflated detached and without parent layout params.
    return ViewDataBinding.<OrderHistoryPendingOrderBinding>inflateInternal(inflater, R.layout.order_history_pending_order, null, false, component);
  }

  public static OrderHistoryPendingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryPendingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view through the base-class bind for this layout id and casts the result
    // to this type.
    return (OrderHistoryPendingOrderBinding)bind(component, view, R.layout.order_history_pending_order);
  }
}
