/*
 * Binds layout_edit_fp_plan, which exposes no views or variables, so its members only inflate that
 * layout or bind to a tree inflated from it. Overloads without a component use the default one and
 * delegate to the deprecated overloads, which pass this layout's resource id to the base class.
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
 * Binding for layout_edit_fp_plan.
 */
public abstract class LayoutEditFpPlanBinding extends ViewDataBinding {
  /**
   * The observed field count goes straight to the base class; its subclass passes 0.
   */
  protected LayoutEditFpPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEditFpPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component on each call, so a later change of the default affects later
    // inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditFpPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditFpPlanBinding>inflateInternal(inflater, R.layout.layout_edit_fp_plan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditFpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditFpPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<LayoutEditFpPlanBinding>inflateInternal(inflater, R.layout.layout_edit_fp_plan, null, false, component);
  }

  public static LayoutEditFpPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditFpPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this type, for a view tree built from this layout.
    return (LayoutEditFpPlanBinding)bind(component, view, R.layout.layout_edit_fp_plan);
  }
}
