/*
 * Gives typed access to the fragment_phone_number_rewards layout, which exposes no view fields or
 * variables besides its root. The inflate methods build the view tree together with the binding,
 * while bind attaches a binding to a tree that already exists. Each overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one.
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
 * Binding for fragment_phone_number_rewards.
 */
public abstract class FragmentPhoneNumberRewardsBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts the observable fields the subclass tracks; the shown subclass passes
   * 0.
   */
  protected FragmentPhoneNumberRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPhoneNumberRewardsBinding>inflateInternal(inflater, R.layout.fragment_phone_number_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneNumberRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPhoneNumberRewardsBinding>inflateInternal(inflater, R.layout.fragment_phone_number_rewards, null, false, component);
  }

  public static FragmentPhoneNumberRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneNumberRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_phone_number_rewards; the base bind result is
    // cast to this type.
    return (FragmentPhoneNumberRewardsBinding)bind(component, view, R.layout.fragment_phone_number_rewards);
  }
}
