/*
 * Declares the binding type for layout_first_time_customer_promo_banner; it has no view fields and
 * no variables, only ways to create or find it. Overloads that take no component fill in
 * DataBindingUtil's default component and forward to the overload carrying this layout's resource
 * id. The inflate path goes through inflateInternal, and the bind path casts whatever binding the
 * lookup returns for an existing view.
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
 * Binding for layout_first_time_customer_promo_banner.
 */
public abstract class LayoutFirstTimeCustomerPromoBannerBinding extends ViewDataBinding {
  /**
   * The count is passed unchanged to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected LayoutFirstTimeCustomerPromoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree becomes a child of root.
    return ViewDataBinding.<LayoutFirstTimeCustomerPromoBannerBinding>inflateInternal(inflater, R.layout.layout_first_time_customer_promo_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstTimeCustomerPromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the banner's views come back detached.
    return ViewDataBinding.<LayoutFirstTimeCustomerPromoBannerBinding>inflateInternal(inflater, R.layout.layout_first_time_customer_promo_banner, null, false, component);
  }

  public static LayoutFirstTimeCustomerPromoBannerBinding bind(@NonNull View view) {
    // Equivalent to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirstTimeCustomerPromoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from this banner layout.
    return (LayoutFirstTimeCustomerPromoBannerBinding)bind(component, view, R.layout.layout_first_time_customer_promo_banner);
  }
}
