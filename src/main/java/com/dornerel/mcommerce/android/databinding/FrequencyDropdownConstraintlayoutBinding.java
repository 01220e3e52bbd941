/*
 * Provides the typed binding for frequency_dropdown_constraintlayout, a layout whose binding
 * exposes no views or variables. Callers either inflate a fresh copy, which goes through
 * ViewDataBinding.inflateInternal, or bind a view inflated before, through ViewDataBinding.bind.
 * Both use R.layout.frequency_dropdown_constraintlayout, and overloads without a component
 * parameter supply DataBindingUtil.getDefaultComponent().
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
 * Binding for frequency_dropdown_constraintlayout.
 */
public abstract class FrequencyDropdownConstraintlayoutBinding extends ViewDataBinding {
  /**
   * Only reachable from subclasses, which supply the root and their observable field count.
   */
  protected FrequencyDropdownConstraintlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrequencyDropdownConstraintlayoutBinding>inflateInternal(inflater, R.layout.frequency_dropdown_constraintlayout, root, attachToRoot, component);
  }

  @NonNull
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrequencyDropdownConstraintlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back unattached.
    return ViewDataBinding.<FrequencyDropdownConstraintlayoutBinding>inflateInternal(inflater, R.layout.frequency_dropdown_constraintlayout, null, false, component);
  }

  public static FrequencyDropdownConstraintlayoutBinding bind(@NonNull View view) {
    // Use this on a view already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrequencyDropdownConstraintlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrequencyDropdownConstraintlayoutBinding)bind(component, view, R.layout.frequency_dropdown_constraintlayout);
  }
}
