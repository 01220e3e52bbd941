/*
 * Base binding type for the fragment_household_members layout; it declares no view fields and no
 * variables. Its static factories either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_household_members, and both bind overloads end in ViewDataBinding.bind with
 * that same id, so callers never pass a layout id themselves.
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
 * Binding for fragment_household_members.
 */
public abstract class FragmentHouseholdMembersBinding extends ViewDataBinding {
  /**
   * Hands the component, the root view and the count of observed local fields straight to
   * ViewDataBinding; nothing else is stored here.
   */
  protected FragmentHouseholdMembersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Fills in DataBindingUtil's default component; root and attachToRoot act as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdMembersBinding>inflateInternal(inflater, R.layout.fragment_household_members, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseholdMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdMembersBinding>inflateInternal(inflater, R.layout.fragment_household_members, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_household_members, and fills in the default
   * component.
   */
  public static FragmentHouseholdMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseholdMembersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHouseholdMembersBinding)bind(component, view, R.layout.fragment_household_members);
  }
}
