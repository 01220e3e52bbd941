/*
 * Binding base for household_view_invitation_tile_layout with no bindable variables and no view
 * fields, so it offers only the static factories. Each factory resolves
 * R.layout.household_view_invitation_tile_layout through ViewDataBinding.inflateInternal or bind,
 * defaulting the component to DataBindingUtil's, and returns whatever subclass the library maps to
 * that layout.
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
 * Binding for household_view_invitation_tile_layout.
 */
public abstract class HouseholdViewInvitationTileLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation in this document passes
   * 0.
   */
  protected HouseholdViewInvitationTileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<HouseholdViewInvitationTileLayoutBinding>inflateInternal(inflater, R.layout.household_view_invitation_tile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdViewInvitationTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach leave the view unparented.
    return ViewDataBinding.<HouseholdViewInvitationTileLayoutBinding>inflateInternal(inflater, R.layout.household_view_invitation_tile_layout, null, false, component);
  }

  public static HouseholdViewInvitationTileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdViewInvitationTileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated household_view_invitation_tile_layout for the cast to
    // hold.
    return (HouseholdViewInvitationTileLayoutBinding)bind(component, view, R.layout.household_view_invitation_tile_layout);
  }
}
