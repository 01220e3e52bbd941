/*
 * Exposes fragment_mkp_seller_landing_v2 as a typed binding with nothing beyond its root. It
 * offers four inflate overloads and two bind overloads. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent(), and the deprecated versions do the work through
 * ViewDataBinding with R.layout.fragment_mkp_seller_landing_v2.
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
 * Binding for fragment_mkp_seller_landing_v2.
 */
public abstract class FragmentMkpSellerLandingV2Binding extends ViewDataBinding {
  /**
   * Protected, so only subclasses build it; the count of watched fields is passed on unchanged.
   */
  protected FragmentMkpSellerLandingV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed here as this class.
    return ViewDataBinding.<FragmentMkpSellerLandingV2Binding>inflateInternal(inflater, R.layout.fragment_mkp_seller_landing_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is always false.
    return ViewDataBinding.<FragmentMkpSellerLandingV2Binding>inflateInternal(inflater, R.layout.fragment_mkp_seller_landing_v2, null, false, component);
  }

  public static FragmentMkpSellerLandingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMkpSellerLandingV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (FragmentMkpSellerLandingV2Binding)bind(component, view, R.layout.fragment_mkp_seller_landing_v2);
  }
}
