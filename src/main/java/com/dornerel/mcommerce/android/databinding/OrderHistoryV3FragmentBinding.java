/*
 * Binding type for the order_history_v3_fragment layout. It exposes no view fields and no
 * variables, only the static factories. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for order_history_v3_fragment.
 */
public abstract class OrderHistoryV3FragmentBinding extends ViewDataBinding {
  /**
   * Passes the local field count on to ViewDataBinding; the implementation passes 0 because
   * nothing here is observed.
   */
  protected OrderHistoryV3FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params; when attachToRoot is false the caller must attach the returned
    // root itself.
    return ViewDataBinding.<OrderHistoryV3FragmentBinding>inflateInternal(inflater, R.layout.order_history_v3_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return ViewDataBinding.<OrderHistoryV3FragmentBinding>inflateInternal(inflater, R.layout.order_history_v3_fragment, null, false, component);
  }

  public static OrderHistoryV3FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryV3FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result for R.layout.order_history_v3_fragment.
    return (OrderHistoryV3FragmentBinding)bind(component, view, R.layout.order_history_v3_fragment);
  }
}
