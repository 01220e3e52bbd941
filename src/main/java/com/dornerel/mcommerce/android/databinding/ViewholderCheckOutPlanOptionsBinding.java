/*
 * Typed entry point for viewholder_check_out_plan_options. It declares no view fields and no
 * variables. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.viewholder_check_out_plan_options, and the runtime creates the matching concrete
 * subclass; the deprecated overloads take an explicit component instead of the default one.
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
 * Binding for viewholder_check_out_plan_options.
 */
public abstract class ViewholderCheckOutPlanOptionsBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; the subclass passes 0 because it observes nothing.
   */
  protected ViewholderCheckOutPlanOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component. With attachToRoot true the new view is added to root; with false,
   * root only shapes its layout parameters.
   */
  @NonNull
  public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCheckOutPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_check_out_plan_options, root, attachToRoot, component);
  }

  /**
   * A null root and attachToRoot false leave the view unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCheckOutPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCheckOutPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_check_out_plan_options, null, false, component);
  }

  /**
   * The view must be an inflated root of this layout; the runtime's binding is cast to this type.
   */
  public static ViewholderCheckOutPlanOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCheckOutPlanOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCheckOutPlanOptionsBinding)bind(component, view, R.layout.viewholder_check_out_plan_options);
  }
}
