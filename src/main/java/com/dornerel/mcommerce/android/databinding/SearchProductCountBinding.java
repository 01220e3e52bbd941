/*
 * Supplies typed inflate and bind entry points for the search_product_count layout, with no view
 * fields or variables declared. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The overloads with a component call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.search_product_count.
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
 * Binding for search_product_count.
 */
public abstract class SearchProductCountBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can create an instance; the arguments pass straight to
   * ViewDataBinding.
   */
  protected SearchProductCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed. With a non-null root and attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchProductCountBinding>inflateInternal(inflater, R.layout.search_product_count, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller receives a detached root view.
    return ViewDataBinding.<SearchProductCountBinding>inflateInternal(inflater, R.layout.search_product_count, null, false, component);
  }

  public static SearchProductCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProductCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchProductCountBinding)bind(component, view, R.layout.search_product_count);
  }
}
