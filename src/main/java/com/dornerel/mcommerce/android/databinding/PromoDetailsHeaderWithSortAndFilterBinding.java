/*
 * Supplies the binding type for promo_details_header_with_sort_and_filter, which has no view
 * fields or variables, along with factories to inflate the layout or bind an inflated view. Every
 * factory ends in ViewDataBinding using R.layout.promo_details_header_with_sort_and_filter;
 * overloads lacking a component use DataBindingUtil's default.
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
 * Binding for promo_details_header_with_sort_and_filter.
 */
public abstract class PromoDetailsHeaderWithSortAndFilterBinding extends ViewDataBinding {
  /**
   * Called from the implementation with 0 local fields, since no observable is bound.
   */
  protected PromoDetailsHeaderWithSortAndFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the new view a child of root; false leaves it detached and uses root
    // only for layout parameters.
    return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached root with no parent, which the caller places itself.
    return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, null, false, component);
  }

  public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout, cast to this binding type.
    return (PromoDetailsHeaderWithSortAndFilterBinding)bind(component, view, R.layout.promo_details_header_with_sort_and_filter);
  }
}
