/*
 * Inflates layout_household_members_bottomsheet into this binding type, or binds an existing view
 * of that layout. Each convenience overload looks up DataBindingUtil's default component and
 * forwards to a deprecated overload taking an explicit component. Those overloads reach
 * ViewDataBinding's inflateInternal or bind with this layout's resource id.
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
 * Binding for layout_household_members_bottomsheet.
 */
public abstract class LayoutHouseholdMembersBottomsheetBinding extends ViewDataBinding {
  /**
   * Forwards the number of observable fields to track to ViewDataBinding without changing it.
   */
  protected LayoutHouseholdMembersBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at each call, so one set later through DataBindingUtil is used
    // by the next inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // provides layout parameters.
    return ViewDataBinding.<LayoutHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.layout_household_members_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHouseholdMembersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the caller must attach the root view and give it
    // layout parameters.
    return ViewDataBinding.<LayoutHouseholdMembersBottomsheetBinding>inflateInternal(inflater, R.layout.layout_household_members_bottomsheet, null, false, component);
  }

  public static LayoutHouseholdMembersBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHouseholdMembersBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this layout id belongs to this class.
    return (LayoutHouseholdMembersBottomsheetBinding)bind(component, view, R.layout.layout_household_members_bottomsheet);
  }
}
