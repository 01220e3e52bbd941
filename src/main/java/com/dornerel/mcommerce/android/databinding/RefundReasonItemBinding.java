/*
 * Typed data binding access for the refund_reason_item layout. Convenience overloads add
 * DataBindingUtil's default component. The deprecated overloads call inflateInternal or the base
 * bind with R.layout.refund_reason_item, and the concrete subclass comes back cast to this type.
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
 * Binding for refund_reason_item.
 */
public abstract class RefundReasonItemBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight up; this class holds no fields.
   */
  protected RefundReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Chooses the default component, then delegates with the caller's parent and attach flag.
   */
  @NonNull
  public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; otherwise root is used just for
   * layout params.
   */
  @NonNull
  @Deprecated
  public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundReasonItemBinding>inflateInternal(inflater, R.layout.refund_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies a null parent and attachToRoot false, so the returned root view is not in any
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static RefundReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RefundReasonItemBinding>inflateInternal(inflater, R.layout.refund_reason_item, null, false, component);
  }

  public static RefundReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves this layout's binding for an existing view and casts the result.
   */
  @Deprecated
  public static RefundReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefundReasonItemBinding)bind(component, view, R.layout.refund_reason_item);
  }
}
