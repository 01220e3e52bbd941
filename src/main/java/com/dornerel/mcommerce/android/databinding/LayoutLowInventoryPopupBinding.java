/*
 * Gives access to the four views of the low inventory popup layout and to two bindable values, an
 * OrderConfirmationViewModel and an error string, which a concrete subclass stores through the
 * abstract setters. Instances are created by the inflate overloads from
 * R.layout.layout_low_inventory_popup, or by bind on an existing tree from that layout. Both use
 * DataBindingUtil's default component when none is given.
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
 * Binding for layout_low_inventory_popup.
 */
public abstract class LayoutLowInventoryPopupBinding extends ViewDataBinding {
  /**
   * The four view fields are set once in the constructor and never change afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivReviewSubsExpiry;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lowInventoryWrapper;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLowInventoryMessage;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

  /**
   * The error text stays null until setError is called on the subclass; getError returns it
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected java.lang.String mError;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the views are then copied into their fields
   * in parameter order.
   */
  protected LayoutLowInventoryPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivReviewSubsExpiry,
      androidx.constraintlayout.widget.ConstraintLayout lowInventoryWrapper,
      androidx.constraintlayout.widget.ConstraintLayout lytRoot,
      androidx.appcompat.widget.AppCompatTextView tvLowInventoryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReviewSubsExpiry = ivReviewSubsExpiry;
    this.lowInventoryWrapper = lowInventoryWrapper;
    this.lytRoot = lytRoot;
    this.tvLowInventoryMessage = tvLowInventoryMessage;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted; what the popup shows for a null error is left to the concrete binding.
   */
  public abstract void setError(@Nullable java.lang.String error);

  @Nullable
  public java.lang.String getError() {
    return mError;
  }

  @NonNull
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches DataBindingUtil's default component at call time and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; either way the returned binding
    // wraps the new tree.
    return ViewDataBinding.<LayoutLowInventoryPopupBinding>inflateInternal(inflater, R.layout.layout_low_inventory_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLowInventoryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLowInventoryPopupBinding>inflateInternal(inflater, R.layout.layout_low_inventory_popup, null, false, component);
  }

  public static LayoutLowInventoryPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLowInventoryPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from layout_low_inventory_popup.
    return (LayoutLowInventoryPopupBinding)bind(component, view, R.layout.layout_low_inventory_popup);
  }
}
