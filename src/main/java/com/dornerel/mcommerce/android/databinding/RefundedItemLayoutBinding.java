/*
 * Entry points to inflate or bind the refunded_item_layout layout. Overloads without a component
 * use DataBindingUtil's default component and delegate. The deprecated overloads call
 * inflateInternal or the base bind with R.layout.refunded_item_layout and return the result as
 * this type.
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
 * Binding for refunded_item_layout.
 */
public abstract class RefundedItemLayoutBinding extends ViewDataBinding {
  /**
   * The field count from the subclass goes straight to ViewDataBinding.
   */
  protected RefundedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates using the default component together with the caller's parent and attach flag.
   */
  @NonNull
  public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; otherwise it stays detached and root
   * only informs its layout params.
   */
  @NonNull
  @Deprecated
  public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundedItemLayoutBinding>inflateInternal(inflater, R.layout.refunded_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, returning a detached view tree.
   */
  @NonNull
  @Deprecated
  public static RefundedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RefundedItemLayoutBinding>inflateInternal(inflater, R.layout.refunded_item_layout, null, false, component);
  }

  public static RefundedItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for refunded_item_layout on the given view and casts it.
   */
  @Deprecated
  public static RefundedItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefundedItemLayoutBinding)bind(component, view, R.layout.refunded_item_layout);
  }
}
