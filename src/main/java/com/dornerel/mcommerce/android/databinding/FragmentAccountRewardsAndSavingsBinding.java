/*
 * Gives typed access to the fragment_account_rewards_and_savings layout through static inflate and
 * bind factories. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those pass the layout id to ViewDataBinding, which builds the
 * concrete binding. The class holds no view fields or variables, so these factories are all it
 * offers.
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
 * Binding for fragment_account_rewards_and_savings.
 */
public abstract class FragmentAccountRewardsAndSavingsBinding extends ViewDataBinding {
  /**
   * Subclasses call this, and the local field count goes on to ViewDataBinding unchanged.
   */
  protected FragmentAccountRewardsAndSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.fragment_account_rewards_and_savings and returns its
    // binding. root gives layout params and is attached to only when attachToRoot is true.
    return ViewDataBinding.<FragmentAccountRewardsAndSavingsBinding>inflateInternal(inflater, R.layout.fragment_account_rewards_and_savings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountRewardsAndSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false mean the view comes back detached, so the caller has to
    // place it in a parent.
    return ViewDataBinding.<FragmentAccountRewardsAndSavingsBinding>inflateInternal(inflater, R.layout.fragment_account_rewards_and_savings, null, false, component);
  }

  public static FragmentAccountRewardsAndSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountRewardsAndSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_account_rewards_and_savings, because
    // that layout id selects the binding.
    return (FragmentAccountRewardsAndSavingsBinding)bind(component, view, R.layout.fragment_account_rewards_and_savings);
  }
}
