/*
 * Offers typed factories for the payment_webview_fragment layout. The two overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated overloads,
 * which name R.layout.payment_webview_fragment when calling inflateInternal. bind wraps a view
 * that was already inflated. No view fields or variables are declared, so the returned object is
 * useful mainly for its root view and the lifecycle inherited from ViewDataBinding.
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
 * Binding for payment_webview_fragment.
 */
public abstract class PaymentWebviewFragmentBinding extends ViewDataBinding {
  protected PaymentWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot is passed through as given, so whether the new view joins
    // root is the caller's choice.
    return ViewDataBinding.<PaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.payment_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<PaymentWebviewFragmentBinding>inflateInternal(inflater, R.layout.payment_webview_fragment, null, false, component);
  }

  public static PaymentWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class choose the binding class for the view before the
    // cast to this type.
    return (PaymentWebviewFragmentBinding)bind(component, view, R.layout.payment_webview_fragment);
  }
}
