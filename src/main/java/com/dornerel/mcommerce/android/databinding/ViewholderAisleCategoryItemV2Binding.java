/*
 * Supplies typed factories for viewholder_aisle_category_item_v2, a layout that exposes no views
 * or variables through this class. Each overload without a component fills in DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload hands the layout id
 * to ViewDataBinding, which builds the binding or finds the one already tied to the view.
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
 * Binding for viewholder_aisle_category_item_v2.
 */
public abstract class ViewholderAisleCategoryItemV2Binding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged; it tells ViewDataBinding how many observable slots
   * the subclass watches.
   */
  protected ViewholderAisleCategoryItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, its layout params are applied to the root, and attachToRoot decides
    // whether the root is also added to that parent.
    return ViewDataBinding.<ViewholderAisleCategoryItemV2Binding>inflateInternal(inflater, R.layout.viewholder_aisle_category_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAisleCategoryItemV2Binding>inflateInternal(inflater, R.layout.viewholder_aisle_category_item_v2, null, false, component);
  }

  public static ViewholderAisleCategoryItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleCategoryItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ViewholderAisleCategoryItemV2Binding)bind(component, view, R.layout.viewholder_aisle_category_item_v2);
  }
}
