/*
 * Provides typed ways to get a binding for the layout_checkout_fp_subscription layout, either by
 * inflating it or by attaching to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the base
 * bind lookup with the same id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component. The class adds no view fields or
 * variables, so callers see only the common ViewDataBinding surface.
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
 * Binding for layout_checkout_fp_subscription.
 */
public abstract class LayoutCheckoutFpSubscriptionBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the local field count tells the base class how many observable
   * fields it must track.
   */
  protected LayoutCheckoutFpSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // detached.
    return ViewDataBinding.<LayoutCheckoutFpSubscriptionBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutFpSubscriptionBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_subscription, null, false, component);
  }

  public static LayoutCheckoutFpSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutFpSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (LayoutCheckoutFpSubscriptionBinding)bind(component, view, R.layout.layout_checkout_fp_subscription);
  }
}
