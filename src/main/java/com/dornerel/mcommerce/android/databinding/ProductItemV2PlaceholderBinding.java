/*
 * Inflates product_item_v2_placeholder, or attaches to a view already inflated from it, and
 * returns a typed binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its @Deprecated twin. That twin calls the
 * ViewDataBinding helper with R.layout.product_item_v2_placeholder. The class declares no view
 * fields or variables, so callers reach the layout only through getRoot().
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
 * Binding for product_item_v2_placeholder.
 */
public abstract class ProductItemV2PlaceholderBinding extends ViewDataBinding {
  /**
   * Subclasses choose the local field count; ProductItemV2PlaceholderBindingImpl passes 0, so no
   * observable fields are tracked.
   */
  protected ProductItemV2PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the returned root view stays
    // unattached; with true it is added to root.
    return ViewDataBinding.<ProductItemV2PlaceholderBinding>inflateInternal(inflater, R.layout.product_item_v2_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemV2PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view gets no parent and no layout params from one.
    return ViewDataBinding.<ProductItemV2PlaceholderBinding>inflateInternal(inflater, R.layout.product_item_v2_placeholder, null, false, component);
  }

  public static ProductItemV2PlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemV2PlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id through ViewDataBinding.bind and casts the result to
    // this type.
    return (ProductItemV2PlaceholderBinding)bind(component, view, R.layout.product_item_v2_placeholder);
  }
}
