/*
 * Declares the binding type for the savings_breakdown_view_app_bar_layout layout. It has no view
 * fields or variables, so the binding offers only its root. The static inflate overloads reach
 * inflateInternal and the bind overloads reach ViewDataBinding.bind, each with
 * R.layout.savings_breakdown_view_app_bar_layout.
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
 * Binding for savings_breakdown_view_app_bar_layout.
 */
public abstract class SavingsBreakdownViewAppBarLayoutBinding extends ViewDataBinding {
  /**
   * The constructor stores nothing itself and hands every argument to ViewDataBinding.
   */
  protected SavingsBreakdownViewAppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with DataBindingUtil's default component; attachToRoot decides whether root receives
   * the new view.
   */
  @NonNull
  public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavingsBreakdownViewAppBarLayoutBinding>inflateInternal(inflater, R.layout.savings_breakdown_view_app_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes an explicit component and passes a null parent and false, so the
   * result is never attached.
   */
  @NonNull
  @Deprecated
  public static SavingsBreakdownViewAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SavingsBreakdownViewAppBarLayoutBinding>inflateInternal(inflater, R.layout.savings_breakdown_view_app_bar_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout and narrows the result to this type.
   */
  public static SavingsBreakdownViewAppBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavingsBreakdownViewAppBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SavingsBreakdownViewAppBarLayoutBinding)bind(component, view, R.layout.savings_breakdown_view_app_bar_layout);
  }
}
