/*
 * Binding base for household_invitation_info_layout, holding three views (a ConstraintLayout, an
 * icon and a title) plus one bindable HouseholdMembersViewModel. The views are assigned once in
 * the constructor and never change. The view model goes through an abstract setter and comes back
 * through getViewModel. Every static factory resolves R.layout.household_invitation_info_layout
 * and leaves the choice of concrete subclass to the library.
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
 * Binding for household_invitation_info_layout.
 */
public abstract class HouseholdInvitationInfoLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null, so a subclass must find each of the three views before calling the
   * constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hiInfoClView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView hiInfoIconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hiInfoTitle;

  /**
   * Null until a setter stores a view model; getViewModel returns the field unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel mViewModel;

  /**
   * Views come in field order; hiInfoClView must be the ConstraintLayout, and the icon and title
   * follow.
   */
  protected HouseholdInvitationInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout hiInfoClView,
      androidx.appcompat.widget.AppCompatImageView hiInfoIconView,
      androidx.appcompat.widget.AppCompatTextView hiInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiInfoClView = hiInfoClView;
    this.hiInfoIconView = hiInfoIconView;
    this.hiInfoTitle = hiInfoTitle;
  }

  /**
   * A subclass supplies this; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false root only supplies layout params, and with true the view is also
    // added to root.
    return ViewDataBinding.<HouseholdInvitationInfoLayoutBinding>inflateInternal(inflater, R.layout.household_invitation_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument overload but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdInvitationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach leave the inflated view unparented.
    return ViewDataBinding.<HouseholdInvitationInfoLayoutBinding>inflateInternal(inflater, R.layout.household_invitation_info_layout, null, false, component);
  }

  public static HouseholdInvitationInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdInvitationInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of an inflated household_invitation_info_layout; the layout
    // id picks the binding class.
    return (HouseholdInvitationInfoLayoutBinding)bind(component, view, R.layout.household_invitation_info_layout);
  }
}
