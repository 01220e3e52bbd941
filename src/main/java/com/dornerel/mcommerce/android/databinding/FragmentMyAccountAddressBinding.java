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
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDelivery;

  @NonNull
  public final android.view.View dividerLine2;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarAddressPreferences;

  protected FragmentMyAccountAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDelivery,
      android.view.View dividerLine2,
      androidx.appcompat.widget.Toolbar toolbarAddressPreferences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelivery = clDelivery;
    this.dividerLine2 = dividerLine2;
    this.toolbarAddressPreferences = toolbarAddressPreferences;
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
    return ViewDataBinding.<FragmentMyAccountAddressBinding>inflateInternal(inflater, R.layout.fragment_my_account_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAccountAddressBinding>inflateInternal(inflater, R.layout.fragment_my_account_address, null, false, component);
  }

  public static FragmentMyAccountAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAccountAddressBinding)bind(component, view, R.layout.fragment_my_account_address);
  }
}
