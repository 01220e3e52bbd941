/*
 * Declares the binding type for the new_refund_order_confirmation_payment layout. Because the
 * layout has no variables, the type contributes only constructors and factories. The inflate and
 * bind overloads without a component look up DataBindingUtil's default component and delegate to
 * the overloads that take one, and those target R.layout.new_refund_order_confirmation_payment.
 * NewRefundOrderConfirmationPaymentBindingImpl is the concrete binding they produce.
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
 * Binding for new_refund_order_confirmation_payment.
 */
public abstract class NewRefundOrderConfirmationPaymentBinding extends ViewDataBinding {
  /**
   * Passes on the number of observable fields the subclass watches.
   * NewRefundOrderConfirmationPaymentBindingImpl uses 0.
   */
  protected NewRefundOrderConfirmationPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewRefundOrderConfirmationPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only fetches the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout params. The inflated view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<NewRefundOrderConfirmationPaymentBinding>inflateInternal(inflater, R.layout.new_refund_order_confirmation_payment, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundOrderConfirmationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundOrderConfirmationPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the returned root has no layout params from a container
    // until it is added to one.
    return ViewDataBinding.<NewRefundOrderConfirmationPaymentBinding>inflateInternal(inflater, R.layout.new_refund_order_confirmation_payment, null, false, component);
  }

  public static NewRefundOrderConfirmationPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRefundOrderConfirmationPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that has already been inflated. The cast is valid only for a view
    // inflated from new_refund_order_confirmation_payment.
    return (NewRefundOrderConfirmationPaymentBinding)bind(component, view, R.layout.new_refund_order_confirmation_payment);
  }
}
