/*
 * Offers the inflate and bind factories for fragment_rewards_detail, each returning this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate, so
 * only two methods reach the library with the layout id. There are no view fields or variables.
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
 * Binding for fragment_rewards_detail.
 */
public abstract class FragmentRewardsDetailBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and observed-field count, because no fields are declared.
   */
  protected FragmentRewardsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true, in which case the root
    // is also added to it.
    return ViewDataBinding.<FragmentRewardsDetailBinding>inflateInternal(inflater, R.layout.fragment_rewards_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is built without a parent, so it stays unattached until the caller adds it.
    return ViewDataBinding.<FragmentRewardsDetailBinding>inflateInternal(inflater, R.layout.fragment_rewards_detail, null, false, component);
  }

  public static FragmentRewardsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (FragmentRewardsDetailBinding)bind(component, view, R.layout.fragment_rewards_detail);
  }
}
