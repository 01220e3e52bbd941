/*
 * Entry points for the bottom_sheet_lb_weight_stepper layout, whose binding has no typed views or
 * variables. inflate builds the tree and returns its binding, and bind wraps a view already
 * inflated from this layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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
 * Binding for bottom_sheet_lb_weight_stepper.
 */
public abstract class BottomSheetLbWeightStepperBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed up, as there are no fields to set.
   */
  protected BottomSheetLbWeightStepperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout inflateInternal inflates; the type argument only types
    // the result.
    return ViewDataBinding.<BottomSheetLbWeightStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLbWeightStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLbWeightStepperBinding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper, null, false, component);
  }

  public static BottomSheetLbWeightStepperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLbWeightStepperBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for this layout's binding on view and casts it to this class.
    return (BottomSheetLbWeightStepperBinding)bind(component, view, R.layout.bottom_sheet_lb_weight_stepper);
  }
}
