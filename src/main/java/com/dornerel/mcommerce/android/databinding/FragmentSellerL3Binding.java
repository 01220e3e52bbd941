/*
 * Abstract binding for fragment_seller_l3 with no view fields and no bindable variables, leaving
 * getRoot() as the only access to the layout. Its inflate overloads go to
 * ViewDataBinding.inflateInternal with this layout id, and its bind overloads wrap an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_seller_l3.
 */
public abstract class FragmentSellerL3Binding extends ViewDataBinding {
  protected FragmentSellerL3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSellerL3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerL3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<FragmentSellerL3Binding>inflateInternal(inflater, R.layout.fragment_seller_l3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerL3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerL3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the views detached from any parent, so the caller has to add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FragmentSellerL3Binding>inflateInternal(inflater, R.layout.fragment_seller_l3, null, false, component);
  }

  public static FragmentSellerL3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerL3Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_seller_l3 layout, and the result is cast to
    // this class.
    return (FragmentSellerL3Binding)bind(component, view, R.layout.fragment_seller_l3);
  }
}
