/*
 * Gives typed access to the fragment_order_details layout: its included new-UI layout, its
 * swipe-refresh container, its toolbar and one OrderDetailsViewModel variable. The inflate methods
 * build the view tree and its binding together, while bind attaches a binding to a tree that
 * already exists. Every overload without a component argument passes DataBindingUtil's default
 * component on to the overload that takes one. The subclass fills the final view fields through
 * the constructor and implements setViewModel.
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
 * Binding for fragment_order_details.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included layout rather than a plain View, so the views inside that
   * layout are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBinding layoutOrderDetailsNewUi;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar tbOrderDetail;

  /**
   * Stays null until setViewModel stores a value; getViewModel only reads it back and triggers no
   * rebinding.
   */
  @Bindable
  protected com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the slots the subclass maps out of the root.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsNewUiBinding layoutOrderDetailsNewUi,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      androidx.appcompat.widget.Toolbar tbOrderDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderDetailsNewUi = layoutOrderDetailsNewUi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbOrderDetail = tbOrderDetail;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_order_details into root when attachToRoot is true; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root has no parent layout parameters and is
   * attached nowhere.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_order_details; the base bind result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
