/*
 * Gives typed entry points for the bottom_sheet_product_qty_stepper layout. All inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach the
 * base bind with the same id, so callers receive this binding type directly. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for bottom_sheet_product_qty_stepper.
 */
public abstract class BottomSheetProductQtyStepperBinding extends ViewDataBinding {
  /**
   * Constructed only through subclasses; the local field count goes to ViewDataBinding unchanged.
   */
  protected BottomSheetProductQtyStepperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProductQtyStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_product_qty_stepper, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetProductQtyStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProductQtyStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_product_qty_stepper, null, false, component);
  }

  public static BottomSheetProductQtyStepperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetProductQtyStepperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view under this layout's id and casts the result to this binding type.
    return (BottomSheetProductQtyStepperBinding)bind(component, view, R.layout.bottom_sheet_product_qty_stepper);
  }
}
