/*
 * Inflates layout_invite_household_member into this binding type, or binds an already inflated
 * view of that layout. Overloads without a component pick up the default component from
 * DataBindingUtil and call the deprecated overloads. The deprecated overloads hand the layout id
 * to ViewDataBinding to create or find the binding.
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
 * Binding for layout_invite_household_member.
 */
public abstract class LayoutInviteHouseholdMemberBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight through to ViewDataBinding, which tracks that many
   * observable fields.
   */
  protected LayoutInviteHouseholdMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched from DataBindingUtil on each call rather than cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root a source of layout parameters only, and the caller adds the
    // returned view.
    return ViewDataBinding.<LayoutInviteHouseholdMemberBinding>inflateInternal(inflater, R.layout.layout_invite_household_member, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInviteHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the returned root is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutInviteHouseholdMemberBinding>inflateInternal(inflater, R.layout.layout_invite_household_member, null, false, component);
  }

  public static LayoutInviteHouseholdMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInviteHouseholdMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that ViewDataBinding yields for this layout id to be of this
    // class.
    return (LayoutInviteHouseholdMemberBinding)bind(component, view, R.layout.layout_invite_household_member);
  }
}
