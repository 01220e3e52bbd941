/*
 * Gives typed inflate and bind factories for the layout_checkout_payment_v2_section layout. All
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in the base bind lookup with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). With no views or variables declared, callers get only the
 * base binding methods.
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
 * Binding for layout_checkout_payment_v2_section.
 */
public abstract class LayoutCheckoutPaymentV2SectionBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the field count passes unchanged to the base class.
   */
  protected LayoutCheckoutPaymentV2SectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the root view itself if needed.
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section, null, false, component);
  }

  public static LayoutCheckoutPaymentV2SectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutPaymentV2SectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id.
    return (LayoutCheckoutPaymentV2SectionBinding)bind(component, view, R.layout.layout_checkout_payment_v2_section);
  }
}
