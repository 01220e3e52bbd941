/*
 * Provides typed inflate and bind entry points for the product_item_loading_placeholder layout. An
 * inflate overload builds the view tree and its binding together, and a bind overload attaches a
 * binding to a tree already inflated from this layout. Overloads with no component argument obtain
 * DataBindingUtil's default component and forward to the deprecated overloads. Only those
 * deprecated overloads pass R.layout.product_item_loading_placeholder on to ViewDataBinding.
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
 * Binding for product_item_loading_placeholder.
 */
public abstract class ProductItemLoadingPlaceholderBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so the constructor forwards only the component, the root view and
   * the count of observed local fields.
   */
  protected ProductItemLoadingPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated tree is added to root; otherwise
    // root can only supply layout parameters.
    return ViewDataBinding.<ProductItemLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.product_item_loading_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductItemLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.product_item_loading_placeholder, null, false, component);
  }

  public static ProductItemLoadingPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemLoadingPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductItemLoadingPlaceholderBinding)bind(component, view, R.layout.product_item_loading_placeholder);
  }
}
