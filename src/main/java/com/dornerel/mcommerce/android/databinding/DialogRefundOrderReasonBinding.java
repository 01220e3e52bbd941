/*
 * Typed handle on the dialog_refund_order_reason layout with no view fields or variables of its
 * own. Inflating or binding both pass R.layout.dialog_refund_order_reason to ViewDataBinding. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated versions.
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
 * Binding for dialog_refund_order_reason.
 */
public abstract class DialogRefundOrderReasonBinding extends ViewDataBinding {
  /**
   * Hands its three arguments straight to ViewDataBinding; there are no views to store.
   */
  protected DialogRefundOrderReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRefundOrderReasonBinding>inflateInternal(inflater, R.layout.dialog_refund_order_reason, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and attachToRoot false, so it stays unattached.
    return ViewDataBinding.<DialogRefundOrderReasonBinding>inflateInternal(inflater, R.layout.dialog_refund_order_reason, null, false, component);
  }

  public static DialogRefundOrderReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundOrderReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is assumed to be this layout's root; the library result is cast to this class.
    return (DialogRefundOrderReasonBinding)bind(component, view, R.layout.dialog_refund_order_reason);
  }
}
