/*
 * Base binding type for the fragment_household_members_bottomsheet layout, with no view fields and
 * no variables. Its static methods are the ways to obtain one: the inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that
 * already exists through ViewDataBinding.bind. Every path passes
 * R.layout.fragment_household_members_bottomsheet. The one-argument inflate and the one-argument
 * bind fill in DataBindingUtil's default component.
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
 * Binding for fragment_household_members_bottomsheet.
 */
public abstract class FragmentHouseholdMembersBottomsheetBinding extends ViewDataBinding {
  /**
   * Forwards the component, the root view and the count of observed local fields to
   * ViewDataBinding unchanged.
   */
  protected FragmentHouseholdMembersBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null root gives the new tree no parent; attachToRoot adds it to root only when true.
   */
  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on as given, and null is allowed.
   */
  @NonNull
  @Deprecated
  public static FragmentHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_household_members_bottomsheet, root, attachToRoot, component);
  }

  /**
   * Never attaches the tree: it passes a null parent and false through the two-argument form.
   */
  @NonNull
  public static FragmentHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_household_members_bottomsheet, null, false, component);
  }

  /**
   * The view must come from fragment_household_members_bottomsheet, because the cast below expects
   * that layout's binding.
   */
  public static FragmentHouseholdMembersBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseholdMembersBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHouseholdMembersBottomsheetBinding)bind(component, view, R.layout.fragment_household_members_bottomsheet);
  }
}
