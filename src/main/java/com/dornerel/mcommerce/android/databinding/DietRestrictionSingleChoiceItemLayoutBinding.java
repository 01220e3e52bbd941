/*
 * Typed handle on the diet_restriction_single_choice_item_layout layout, exposing no views or
 * variables beyond the root kept by ViewDataBinding. Callers either inflate a new view tree or
 * bind an existing root. Both routes pass R.layout.diet_restriction_single_choice_item_layout to
 * ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones.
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
 * Binding for diet_restriction_single_choice_item_layout.
 */
public abstract class DietRestrictionSingleChoiceItemLayoutBinding extends ViewDataBinding {
  /**
   * Only the ViewDataBinding arguments, because the class holds no view fields.
   */
  protected DietRestrictionSingleChoiceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent given, its layout params apply to the root even when attachToRoot is false;
    // with true, the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DietRestrictionSingleChoiceItemLayoutBinding>inflateInternal(inflater, R.layout.diet_restriction_single_choice_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietRestrictionSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Here the root has no parent, so it gets no parent layout params and stays unattached.
    return ViewDataBinding.<DietRestrictionSingleChoiceItemLayoutBinding>inflateInternal(inflater, R.layout.diet_restriction_single_choice_item_layout, null, false, component);
  }

  public static DietRestrictionSingleChoiceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DietRestrictionSingleChoiceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the library's result is cast to this type.
    return (DietRestrictionSingleChoiceItemLayoutBinding)bind(component, view, R.layout.diet_restriction_single_choice_item_layout);
  }
}
