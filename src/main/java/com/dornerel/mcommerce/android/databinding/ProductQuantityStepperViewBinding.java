/*
 * Inflates product_quantity_stepper_view, or attaches to a view already inflated from it, and
 * returns a typed binding. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their @Deprecated twins. Those twins invoke
 * ViewDataBinding with R.layout.product_quantity_stepper_view. The binding exposes no view fields
 * or variables, so the stepper's views must be found from getRoot().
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
 * Binding for product_quantity_stepper_view.
 */
public abstract class ProductQuantityStepperViewBinding extends ViewDataBinding {
  /**
   * Subclasses choose the local field count, which sets how many observable fields the binding
   * watches.
   */
  protected ProductQuantityStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root; root only lends layout
    // params.
    return ViewDataBinding.<ProductQuantityStepperViewBinding>inflateInternal(inflater, R.layout.product_quantity_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductQuantityStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view carries no parent-derived layout
    // params.
    return ViewDataBinding.<ProductQuantityStepperViewBinding>inflateInternal(inflater, R.layout.product_quantity_stepper_view, null, false, component);
  }

  public static ProductQuantityStepperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductQuantityStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id through ViewDataBinding.bind and casts it to this
    // type.
    return (ProductQuantityStepperViewBinding)bind(component, view, R.layout.product_quantity_stepper_view);
  }
}
