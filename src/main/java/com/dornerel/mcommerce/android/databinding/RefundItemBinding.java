/*
 * Gives typed access to the refund_item layout's data binding. The three-argument and one-argument
 * inflate calls add the default component and forward to the deprecated overloads, which call
 * inflateInternal with R.layout.refund_item. The two bind calls follow the same pattern through
 * the base bind.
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
 * Binding for refund_item.
 */
public abstract class RefundItemBinding extends ViewDataBinding {
  /**
   * Forwards the local field count to ViewDataBinding; this class declares no fields of its own.
   */
  protected RefundItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component before delegating to the four-argument overload.
   */
  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only informs
   * the layout params.
   */
  @NonNull
  @Deprecated
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundItemBinding>inflateInternal(inflater, R.layout.refund_item, root, attachToRoot, component);
  }

  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forces a null parent and no attachment, so the caller must add the returned root view to a
   * container.
   */
  @NonNull
  @Deprecated
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RefundItemBinding>inflateInternal(inflater, R.layout.refund_item, null, false, component);
  }

  public static RefundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the generated binding for refund_item on an existing view and downcasts it.
   */
  @Deprecated
  public static RefundItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefundItemBinding)bind(component, view, R.layout.refund_item);
  }
}
