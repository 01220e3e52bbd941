/*
 * Binding for the address preferences screen: it holds the six id-bearing views of
 * fragment_my_account_address as final fields and two bindable variables, the fragment and its
 * view model. The setters are abstract so the concrete subclass can set the matching dirty bits
 * and schedule a rebind, while the getters only return the stored references. Instances come from
 * the static inflate and bind methods, which work from the layout id with either the default or a
 * given binding component.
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
 * Binding for fragment_my_account_address.
 */
public abstract class FragmentMyAccountAddressBinding extends ViewDataBinding {
  /**
   * Row whose tap goes to the fragment's onClick; it shares one listener with clDoh.
   */
  @NonNull
  public final android.widget.LinearLayout clDelivery;

  /**
   * Second tappable row, given the same listener as clDelivery.
   */
  @NonNull
  public final android.widget.LinearLayout clDoh;

  @NonNull
  public final android.view.View dividerLine2;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarAddressPreferences;

  /**
   * Shows the view model's delivery address, and is cleared when no view model is set.
   */
  @NonNull
  public final android.widget.TextView tvDeliveryAddress;

  /**
   * Shows the view model's getDugAddress value, and is cleared when no view model is set.
   */
  @NonNull
  public final android.widget.TextView tvPickupAddress;

  /**
   * Written only by the subclass's setFragment, which also marks the listeners for rebinding.
   */
  @Bindable
  protected com.gg.uma.feature.addresspreference.AddressPreferenceFragment mFragment;

  /**
   * Written by setViewModel in the subclass, which also starts observing it for changes.
   */
  @Bindable
  protected com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel mViewModel;

  /**
   * Views arrive in the order of their binding slots 1 to 6, so this parameter order must match
   * the subclass's casts.
   */
  protected FragmentMyAccountAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clDelivery,
      android.widget.LinearLayout clDoh,
      android.view.View dividerLine2,
      androidx.appcompat.widget.Toolbar toolbarAddressPreferences,
      android.widget.TextView tvDeliveryAddress,
      android.widget.TextView tvPickupAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelivery = clDelivery;
    this.clDoh = clDoh;
    this.dividerLine2 = dividerLine2;
    this.toolbarAddressPreferences = toolbarAddressPreferences;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvPickupAddress = tvPickupAddress;
  }

  /**
   * Implementations store the fragment and schedule a rebind; a null fragment removes the row
   * listeners on the next pass.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.addresspreference.AddressPreferenceFragment fragment);

  @Nullable
  public com.gg.uma.feature.addresspreference.AddressPreferenceFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations store the view model, observe it and schedule a rebind; null clears both
   * address texts.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the binding class the library maps to this layout id; the type argument only types
    // the result.
    return ViewDataBinding.<FragmentMyAccountAddressBinding>inflateInternal(inflater, R.layout.fragment_my_account_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentMyAccountAddressBinding>inflateInternal(inflater, R.layout.fragment_my_account_address, null, false, component);
  }

  public static FragmentMyAccountAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_my_account_address for the cast to hold.
    return (FragmentMyAccountAddressBinding)bind(component, view, R.layout.fragment_my_account_address);
  }
}
