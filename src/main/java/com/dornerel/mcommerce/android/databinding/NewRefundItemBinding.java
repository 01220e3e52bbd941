/*
 * Declares the binding type for the new_refund_item layout. The layout has no variables, so the
 * type adds only constructors and static factories to ViewDataBinding. Each overload without a
 * component passes DataBindingUtil's default component to the overload that takes one, and that
 * overload inflates or binds against R.layout.new_refund_item. NewRefundItemBindingImpl provides
 * the concrete behaviour.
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
 * Binding for new_refund_item.
 */
public abstract class NewRefundItemBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observable fields the subclass watches.
   * NewRefundItemBindingImpl passes 0.
   */
  protected NewRefundItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The new view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<NewRefundItemBinding>inflateInternal(inflater, R.layout.new_refund_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<NewRefundItemBinding>inflateInternal(inflater, R.layout.new_refund_item, null, false, component);
  }

  public static NewRefundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRefundItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast relies on that view coming from
    // new_refund_item.
    return (NewRefundItemBinding)bind(component, view, R.layout.new_refund_item);
  }
}
