/*
 * Lets callers inflate wallet_cta_layout, or wrap a view inflated from it, as a
 * WalletCtaLayoutBinding. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.wallet_cta_layout to ViewDataBinding.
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
 * Binding for wallet_cta_layout.
 */
public abstract class WalletCtaLayoutBinding extends ViewDataBinding {
  /**
   * Subclasses call this with their own count of watched observable fields.
   */
  protected WalletCtaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete binding for this layout, typed as this abstract class.
    return ViewDataBinding.<WalletCtaLayoutBinding>inflateInternal(inflater, R.layout.wallet_cta_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attach. The root is not added anywhere, and layout
    // attributes that depend on a parent are ignored.
    return ViewDataBinding.<WalletCtaLayoutBinding>inflateInternal(inflater, R.layout.wallet_cta_layout, null, false, component);
  }

  public static WalletCtaLayoutBinding bind(@NonNull View view) {
    // For a view that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletCtaLayoutBinding)bind(component, view, R.layout.wallet_cta_layout);
  }
}
