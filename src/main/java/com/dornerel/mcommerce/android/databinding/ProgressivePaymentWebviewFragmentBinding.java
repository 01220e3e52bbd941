/*
 * Exposes the progressive_payment_webview_fragment layout as a binding type with no view fields or
 * variables. Its static inflate and bind overloads are the way to obtain one; each passes
 * R.layout.progressive_payment_webview_fragment to ViewDataBinding, with DataBindingUtil's default
 * component filled in by the overloads that take none.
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
 * Binding for progressive_payment_webview_fragment.
 */
public abstract class ProgressivePaymentWebviewFragmentBinding extends ViewDataBinding {
  /**
   * Receives 0 for _localFieldCount from the implementation, as there are no observed fields.
   */
  protected ProgressivePaymentWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root, else root only lends its layout
    // parameters.
    return ViewDataBinding.<ProgressivePaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.progressive_payment_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressivePaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, returning a root the caller must attach itself.
    return ViewDataBinding.<ProgressivePaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.progressive_payment_webview_fragment, null, false, component);
  }

  public static ProgressivePaymentWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressivePaymentWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (ProgressivePaymentWebviewFragmentBinding)bind(component, view, R.layout.progressive_payment_webview_fragment);
  }
}
