/*
 * Gives typed entry points for the bottom_sheet_location_onboarding layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the
 * base bind with the same id, so callers get this binding type back without casting. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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
 * Binding for bottom_sheet_location_onboarding.
 */
public abstract class BottomSheetLocationOnboardingBinding extends ViewDataBinding {
  /**
   * Only subclasses construct instances; the count of observed local fields goes to
   * ViewDataBinding unchanged.
   */
  protected BottomSheetLocationOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the inflated
   * view.
   */
  @NonNull
  public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_location_onboarding, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no root and no attachment, through the overload below.
   */
  @NonNull
  public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_location_onboarding, null, false, component);
  }

  public static BottomSheetLocationOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id, so the base class binds the view as bottom_sheet_location_onboarding
   * before the cast.
   */
  @Deprecated
  public static BottomSheetLocationOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetLocationOnboardingBinding)bind(component, view, R.layout.bottom_sheet_location_onboarding);
  }
}
