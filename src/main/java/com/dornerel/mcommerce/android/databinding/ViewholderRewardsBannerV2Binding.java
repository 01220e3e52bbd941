/*
 * Typed entry points for the viewholder_rewards_banner_v2 layout. Inflate overloads without a
 * component add the default one and delegate, and those with a component call inflateInternal with
 * the layout id. Bind overloads pass an existing root to the library's bind and cast the binding
 * it returns.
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
 * Binding for viewholder_rewards_banner_v2.
 */
public abstract class ViewholderRewardsBannerV2Binding extends ViewDataBinding {
  /**
   * Declares no views or variables, so construction only forwards to the base class.
   */
  protected ViewholderRewardsBannerV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ViewholderRewardsBannerV2Binding>inflateInternal(inflater, R.layout.viewholder_rewards_banner_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBannerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewholderRewardsBannerV2Binding>inflateInternal(inflater, R.layout.viewholder_rewards_banner_v2, null, false, component);
  }

  public static ViewholderRewardsBannerV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsBannerV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps the view to this layout's binding, so the view must be
    // this layout's root.
    return (ViewholderRewardsBannerV2Binding)bind(component, view, R.layout.viewholder_rewards_banner_v2);
  }
}
