/*
 * Declares the view references and the two bindable variables of the order-summary row layout,
 * leaving the setters to a concrete subclass. The constructor keeps the thirteen views that
 * subclass resolves from the layout. getModel and getItemClickListener return whatever the setters
 * last stored. The static inflate overloads create R.layout.viewholder_order_summary through
 * ViewDataBinding.inflateInternal, either under a parent or detached, and bind wraps a view that
 * already exists. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.OrderStatusUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderOrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnViewDetails;

  @NonNull
  public final ConstraintLayout clOrderSummary;

  @NonNull
  public final AppCompatImageView ivOrderDelivery;

  @NonNull
  public final AppCompatImageView ivOrderDone;

  @NonNull
  public final AppCompatImageView ivOrderPlaced;

  @NonNull
  public final AppCompatImageView ivOrderWarehouse;

  @NonNull
  public final View separatorDelivery;

  @NonNull
  public final View separatorOrderPlaced;

  @NonNull
  public final View separatorWarehouse;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderSummaryDetails;

  @NonNull
  public final AppCompatTextView tvOrderSummaryDetailsDesc;

  @NonNull
  public final AppCompatTextView tvOrderSummaryHeader;

  /**
   * Holds the row's OrderStatusUiModel; the subclass setter stores it, and getModel returns it as
   * is, null included.
   */
  @Bindable
  protected OrderStatusUiModel mModel;

  /**
   * Holds the OnClick handler the row uses; it is set and read in the same way as mModel.
   */
  @Bindable
  protected OnClick mItemClickListener;

  protected ViewholderOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnViewDetails, ConstraintLayout clOrderSummary,
      AppCompatImageView ivOrderDelivery, AppCompatImageView ivOrderDone,
      AppCompatImageView ivOrderPlaced, AppCompatImageView ivOrderWarehouse, View separatorDelivery,
      View separatorOrderPlaced, View separatorWarehouse, AppCompatTextView tvOrderNumber,
      AppCompatTextView tvOrderSummaryDetails, AppCompatTextView tvOrderSummaryDetailsDesc,
      AppCompatTextView tvOrderSummaryHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewDetails = btnViewDetails;
    this.clOrderSummary = clOrderSummary;
    this.ivOrderDelivery = ivOrderDelivery;
    this.ivOrderDone = ivOrderDone;
    this.ivOrderPlaced = ivOrderPlaced;
    this.ivOrderWarehouse = ivOrderWarehouse;
    this.separatorDelivery = separatorDelivery;
    this.separatorOrderPlaced = separatorOrderPlaced;
    this.separatorWarehouse = separatorWarehouse;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSummaryDetails = tvOrderSummaryDetails;
    this.tvOrderSummaryDetailsDesc = tvOrderSummaryDetailsDesc;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
  }

  /**
   * Abstract, so each concrete binding decides how storing a new model refreshes the views.
   */
  public abstract void setModel(@Nullable OrderStatusUiModel model);

  @Nullable
  public OrderStatusUiModel getModel() {
    return mModel;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Delegates with the default component; when attachToRoot is true, the inflated row is added to
   * root.
   */
  @NonNull
  public static ViewholderOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, typed as this class.
    return ViewDataBinding.<ViewholderOrderSummaryBinding>inflateInternal(inflater, R.layout.viewholder_order_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned row stands alone until it is
    // added to a container.
    return ViewDataBinding.<ViewholderOrderSummaryBinding>inflateInternal(inflater, R.layout.viewholder_order_summary, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static ViewholderOrderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a viewholder_order_summary layout.
    return (ViewholderOrderSummaryBinding)bind(component, view, R.layout.viewholder_order_summary);
  }
}
