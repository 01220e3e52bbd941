/*
 * Binding base for how_cash_rewards_work_bottom_sheet_layout with no variables and no view fields,
 * leaving only static factories. Each resolves R.layout.how_cash_rewards_work_bottom_sheet_layout
 * through inflateInternal or bind, defaults the component to DataBindingUtil's and returns the
 * subclass the library maps to that layout.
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
 * Binding for how_cash_rewards_work_bottom_sheet_layout.
 */
public abstract class HowCashRewardsWorkBottomSheetLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the implementation in this document passes
   * 0.
   */
  protected HowCashRewardsWorkBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only gives layout
    // params.
    return ViewDataBinding.<HowCashRewardsWorkBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.how_cash_rewards_work_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowCashRewardsWorkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or parent layout params.
    return ViewDataBinding.<HowCashRewardsWorkBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.how_cash_rewards_work_bottom_sheet_layout, null, false, component);
  }

  public static HowCashRewardsWorkBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HowCashRewardsWorkBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of an inflated how_cash_rewards_work_bottom_sheet_layout.
    return (HowCashRewardsWorkBottomSheetLayoutBinding)bind(component, view, R.layout.how_cash_rewards_work_bottom_sheet_layout);
  }
}
