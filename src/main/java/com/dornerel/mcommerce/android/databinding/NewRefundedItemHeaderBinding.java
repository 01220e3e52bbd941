/*
 * Declares the binding type for the new_refunded_item_header layout. The layout has no variables,
 * so the type contains only constructors and factories. Each inflate or bind overload without a
 * component obtains DataBindingUtil's default component and passes it to its counterpart, which
 * works against R.layout.new_refunded_item_header. NewRefundedItemHeaderBindingImpl provides the
 * concrete binding.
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
 * Binding for new_refunded_item_header.
 */
public abstract class NewRefundedItemHeaderBinding extends ViewDataBinding {
  /**
   * Forwards the watched-field count to ViewDataBinding. NewRefundedItemHeaderBindingImpl passes 0
   * because it has nothing to observe.
   */
  protected NewRefundedItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Looks up the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<NewRefundedItemHeaderBinding>inflateInternal(inflater, R.layout.new_refunded_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is built without a parent or attachment, so the caller must place it in a
    // container.
    return ViewDataBinding.<NewRefundedItemHeaderBinding>inflateInternal(inflater, R.layout.new_refunded_item_header, null, false, component);
  }

  public static NewRefundedItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRefundedItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated. The cast is only valid if that view came from
    // new_refunded_item_header.
    return (NewRefundedItemHeaderBinding)bind(component, view, R.layout.new_refunded_item_header);
  }
}
