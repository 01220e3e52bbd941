/*
 * Backs item_details_two_way_header_item with three final view fields and two nullable bound
 * values, a header model and a MainActivityViewModel. The concrete binding passes the mapped views
 * to the constructor and implements both setters, while the getters return the protected fields.
 * Static inflate and bind overloads create or attach the binding, and each overload without a
 * component falls back on DataBindingUtil.getDefaultComponent().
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
 * Binding for item_details_two_way_header_item.
 */
public abstract class ItemDetailsTwoWayHeaderItemBinding extends ViewDataBinding {
  /**
   * Like the other view fields, assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerTitle;

  @NonNull
  public final android.widget.TextView textViewSubTitle;

  @NonNull
  public final android.view.View viewDivider;

  /**
   * The header model, stored by the concrete binding's setModel and null until set.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel mModel;

  /**
   * A second bound value beside the model, which the concrete binding sets through setViewModel.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * The view arguments come from the concrete binding in the order headerTitle, textViewSubTitle,
   * viewDivider, matching the assignments below.
   */
  protected ItemDetailsTwoWayHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView headerTitle,
      android.widget.TextView textViewSubTitle,
      android.view.View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.textViewSubTitle = textViewSubTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Implemented by the concrete binding, and getModel reads back what it stored.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel model);

  @Nullable
  public com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel getModel() {
    return mModel;
  }

  /**
   * Also implemented by the concrete binding, and independent of setModel.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root for its layout params and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemDetailsTwoWayHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the view detached, since no parent is given.
    return ViewDataBinding.<ItemDetailsTwoWayHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_header_item, null, false, component);
  }

  public static ItemDetailsTwoWayHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsTwoWayHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailsTwoWayHeaderItemBinding)bind(component, view, R.layout.item_details_two_way_header_item);
  }
}
