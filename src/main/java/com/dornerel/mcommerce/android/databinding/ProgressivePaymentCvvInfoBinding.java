/*
 * Provides the binding type for progressive_payment_cvv_info: no view fields, no variables, just
 * factories. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.progressive_payment_cvv_info, and those without a component argument use
 * DataBindingUtil's default.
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
 * Binding for progressive_payment_cvv_info.
 */
public abstract class ProgressivePaymentCvvInfoBinding extends ViewDataBinding {
  protected ProgressivePaymentCvvInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent; attachToRoot decides whether the new root is added to it
    // or only takes layout parameters from it.
    return ViewDataBinding.<ProgressivePaymentCvvInfoBinding>inflateInternal(inflater, R.layout.progressive_payment_cvv_info, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentCvvInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates a detached root that the caller must add to a container.
    return ViewDataBinding.<ProgressivePaymentCvvInfoBinding>inflateInternal(inflater, R.layout.progressive_payment_cvv_info, null, false, component);
  }

  public static ProgressivePaymentCvvInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressivePaymentCvvInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Associates a binding with a view already inflated from this layout and casts it to this
    // type.
    return (ProgressivePaymentCvvInfoBinding)bind(component, view, R.layout.progressive_payment_cvv_info);
  }
}
