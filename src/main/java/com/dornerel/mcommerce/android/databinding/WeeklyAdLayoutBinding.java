/*
 * Factory and lookup methods for weekly_ad_layout's binding. The four inflate overloads differ
 * only in whether a parent and a component are given. The two bind overloads take a view already
 * inflated from weekly_ad_layout, and both families end in ViewDataBinding with
 * R.layout.weekly_ad_layout.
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
 * Binding for weekly_ad_layout.
 */
public abstract class WeeklyAdLayoutBinding extends ViewDataBinding {
  protected WeeklyAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type parameter gives the result its type, so no cast is needed here, unlike in
    // bind.
    return ViewDataBinding.<WeeklyAdLayoutBinding>inflateInternal(inflater, R.layout.weekly_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeeklyAdLayoutBinding>inflateInternal(inflater, R.layout.weekly_ad_layout, null, false, component);
  }

  public static WeeklyAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view must come from weekly_ad_layout for the cast to hold.
    return (WeeklyAdLayoutBinding)bind(component, view, R.layout.weekly_ad_layout);
  }
}
