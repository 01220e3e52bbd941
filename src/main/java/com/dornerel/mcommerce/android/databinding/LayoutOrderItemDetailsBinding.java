/*
 * Gives typed ways to build or attach a binding for the layout_order_item_details tree. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind
 * overload casts what the base class returns for an existing view. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to their component-taking twin, so both
 * routes reach the same code.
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
 * Binding for layout_order_item_details.
 */
public abstract class LayoutOrderItemDetailsBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, which sizes its tracking of observed
   * fields from it; LayoutOrderItemDetailsBindingImpl passes 0.
   */
  protected LayoutOrderItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<LayoutOrderItemDetailsBinding>inflateInternal(inflater, R.layout.layout_order_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderItemDetailsBinding>inflateInternal(inflater, R.layout.layout_order_item_details, null, false, component);
  }

  public static LayoutOrderItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a layout_order_item_details tree, because the cast relies on
    // the base bind resolving the binding by this layout id.
    return (LayoutOrderItemDetailsBinding)bind(component, view, R.layout.layout_order_item_details);
  }
}
