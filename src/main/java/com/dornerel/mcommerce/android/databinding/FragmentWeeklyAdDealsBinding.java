/*
 * Declares the abstract binding for fragment_weekly_ad_deals with its inflate and bind factories.
 * The overloads that omit a component fetch the default one from DataBindingUtil. They then
 * delegate to the overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_weekly_ad_deals. No view fields are declared on this type.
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
 * Binding for fragment_weekly_ad_deals.
 */
public abstract class FragmentWeeklyAdDealsBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and field count through to ViewDataBinding unchanged.
   */
  protected FragmentWeeklyAdDealsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree joins root as a child; if false, root only
    // supplies layout parameters when it is not null.
    return ViewDataBinding.<FragmentWeeklyAdDealsBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root view comes back unattached and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentWeeklyAdDealsBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals, null, false, component);
  }

  public static FragmentWeeklyAdDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyAdDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_weekly_ad_deals layout id tells ViewDataBinding.bind which binding to build,
    // and the cast narrows the result to this type.
    return (FragmentWeeklyAdDealsBinding)bind(component, view, R.layout.fragment_weekly_ad_deals);
  }
}
