/*
 * Declares the binding type for product_swap_search_bar, which exposes no views or variables, and
 * offers static factories to inflate the layout or bind an already inflated view. Each factory
 * ends in ViewDataBinding with R.layout.product_swap_search_bar; the overloads without a component
 * pass DataBindingUtil's default one.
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
 * Binding for product_swap_search_bar.
 */
public abstract class ProductSwapSearchBarBinding extends ViewDataBinding {
  protected ProductSwapSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<ProductSwapSearchBarBinding>inflateInternal(inflater, R.layout.product_swap_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSwapSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent view, so nothing is attached and the caller places the returned
    // root.
    return ViewDataBinding.<ProductSwapSearchBarBinding>inflateInternal(inflater, R.layout.product_swap_search_bar, null, false, component);
  }

  public static ProductSwapSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSwapSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast assumes the layout id resolves to this
    // binding type.
    return (ProductSwapSearchBarBinding)bind(component, view, R.layout.product_swap_search_bar);
  }
}
