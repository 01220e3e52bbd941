/*
 * Binding base for household_no_family_landing_layout, exposing a welcome image, three text views
 * (header, subheader and a shop-together label) and one bindable HouseholdMembersViewModel. The
 * views are fixed in the constructor. The view model is set through an abstract setter and read
 * back by getViewModel. The static inflate and bind factories all resolve
 * R.layout.household_no_family_landing_layout and let the library choose the concrete subclass.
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
 * Binding for household_no_family_landing_layout.
 */
public abstract class HouseholdNoFamilyLandingLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null, so all four views must be located before the constructor runs.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNoFamilyWelcome;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoFamilyHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoFamilySubheader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShopTogether;

  /**
   * Null until a setter stores a view model; getViewModel returns the field as is.
   */
  @Bindable
  protected com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel mViewModel;

  /**
   * Three of the four views share the type AppCompatTextView, so their order is the only thing
   * that keeps the header, subheader and shop-together label apart; swapping them would still
   * compile.
   */
  protected HouseholdNoFamilyLandingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivNoFamilyWelcome,
      androidx.appcompat.widget.AppCompatTextView tvNoFamilyHeader,
      androidx.appcompat.widget.AppCompatTextView tvNoFamilySubheader,
      androidx.appcompat.widget.AppCompatTextView tvShopTogether) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoFamilyWelcome = ivNoFamilyWelcome;
    this.tvNoFamilyHeader = tvNoFamilyHeader;
    this.tvNoFamilySubheader = tvNoFamilySubheader;
    this.tvShopTogether = tvShopTogether;
  }

  /**
   * Declared abstract here so a subclass decides what storing the view model triggers; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<HouseholdNoFamilyLandingLayoutBinding>inflateInternal(inflater, R.layout.household_no_family_landing_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseholdNoFamilyLandingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach give a view with no parent and no parent layout params.
    return ViewDataBinding.<HouseholdNoFamilyLandingLayoutBinding>inflateInternal(inflater, R.layout.household_no_family_landing_layout, null, false, component);
  }

  public static HouseholdNoFamilyLandingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseholdNoFamilyLandingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated
    // household_no_family_landing_layout.
    return (HouseholdNoFamilyLandingLayoutBinding)bind(component, view, R.layout.household_no_family_landing_layout);
  }
}
