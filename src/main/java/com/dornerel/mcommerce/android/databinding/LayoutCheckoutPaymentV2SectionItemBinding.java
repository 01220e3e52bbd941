/*
 * Exposes static factories that inflate or bind the layout_checkout_payment_v2_section_item layout
 * as a typed binding. The inflate overloads reach ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads reach the base bind lookup for the same id. Overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent(). The class itself holds no views or
 * variables.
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
 * Binding for layout_checkout_payment_v2_section_item.
 */
public abstract class LayoutCheckoutPaymentV2SectionItemBinding extends ViewDataBinding {
  /**
   * The local field count reaches ViewDataBinding unchanged; only subclasses can construct this
   * type.
   */
  protected LayoutCheckoutPaymentV2SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a null root gives a detached
    // view.
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionItemBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutPaymentV2SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutPaymentV2SectionItemBinding>inflateInternal(inflater, R.layout.layout_checkout_payment_v2_section_item, null, false, component);
  }

  public static LayoutCheckoutPaymentV2SectionItemBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component, so both overloads resolve the
    // same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutPaymentV2SectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCheckoutPaymentV2SectionItemBinding)bind(component, view, R.layout.layout_checkout_payment_v2_section_item);
  }
}
