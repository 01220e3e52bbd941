/*
 * Abstract binding for store_map_sticky_bottom_sheet that adds no views or variables to
 * ViewDataBinding. Its inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.store_map_sticky_bottom_sheet and its bind overloads in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used where no component is passed.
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
 * Binding for store_map_sticky_bottom_sheet.
 */
public abstract class StoreMapStickyBottomSheetBinding extends ViewDataBinding {
  /**
   * _localFieldCount comes from the concrete subclass and is forwarded as is.
   */
  protected StoreMapStickyBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * If attachToRoot is false, root only lends layout parameters and the view is not added to it.
   */
  @NonNull
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMapStickyBottomSheetBinding>inflateInternal(inflater, R.layout.store_map_sticky_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and does not attach the view.
   */
  @NonNull
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapStickyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StoreMapStickyBottomSheetBinding>inflateInternal(inflater, R.layout.store_map_sticky_bottom_sheet, null, false, component);
  }

  public static StoreMapStickyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from store_map_sticky_bottom_sheet, because the layout id goes to bind
   * and the result is cast to this type.
   */
  @Deprecated
  public static StoreMapStickyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreMapStickyBottomSheetBinding)bind(component, view, R.layout.store_map_sticky_bottom_sheet);
  }
}
