/*
 * Gives typed entry points for the layout_cart_bottom_sheet_more_items view tree, which declares
 * no variables and exposes no child views as fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload ends in
 * ViewDataBinding.bind. Either way the concrete binding that the data binding mapper builds for
 * the layout is returned as this abstract type.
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
 * Binding for layout_cart_bottom_sheet_more_items.
 */
public abstract class LayoutCartBottomSheetMoreItemsBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the subclass watches for change
   * callbacks; the shown subclass passes 0.
   */
  protected LayoutCartBottomSheetMoreItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app set one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartBottomSheetMoreItemsBinding>inflateInternal(inflater, R.layout.layout_cart_bottom_sheet_more_items, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the returned root view to a container itself.
    return ViewDataBinding.<LayoutCartBottomSheetMoreItemsBinding>inflateInternal(inflater, R.layout.layout_cart_bottom_sheet_more_items, null, false, component);
  }

  public static LayoutCartBottomSheetMoreItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartBottomSheetMoreItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCartBottomSheetMoreItemsBinding)bind(component, view, R.layout.layout_cart_bottom_sheet_more_items);
  }
}
