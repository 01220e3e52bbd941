/*
 * Gives typed access to the fragment_orders_more_option layout, which exposes no view fields or
 * variables besides its root. The inflate methods create the view tree and its binding in one
 * step, while bind attaches a binding to an existing tree. Each overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one.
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
 * Binding for fragment_orders_more_option.
 */
public abstract class FragmentOrdersMoreOptionBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts the observable fields the subclass tracks; the shown subclass passes
   * 0.
   */
  protected FragmentOrdersMoreOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentOrdersMoreOptionBinding>inflateInternal(inflater, R.layout.fragment_orders_more_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentOrdersMoreOptionBinding>inflateInternal(inflater, R.layout.fragment_orders_more_option, null, false, component);
  }

  public static FragmentOrdersMoreOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdersMoreOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_orders_more_option; the base bind result is
    // cast to this type.
    return (FragmentOrdersMoreOptionBinding)bind(component, view, R.layout.fragment_orders_more_option);
  }
}
