/*
 * Wraps the pending_order_item layout in typed factory methods. Callers without a component get
 * DataBindingUtil's default one, then reach the deprecated overloads that call inflateInternal
 * with R.layout.pending_order_item. The bind methods build a binding for a view inflated
 * elsewhere. With no fields or variables of its own, the class relies on ViewDataBinding for all
 * behaviour after creation.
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
 * Binding for pending_order_item.
 */
public abstract class PendingOrderItemBinding extends ViewDataBinding {
  protected PendingOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot untouched; the only value filled in is the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PendingOrderItemBinding>inflateInternal(inflater, R.layout.pending_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, as the overload it
    // reaches shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PendingOrderItemBinding>inflateInternal(inflater, R.layout.pending_order_item, null, false, component);
  }

  public static PendingOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding for the view by this layout id, and the result is cast to
    // PendingOrderItemBinding.
    return (PendingOrderItemBinding)bind(component, view, R.layout.pending_order_item);
  }
}
