/*
 * Gives typed access to the account_email_edit layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout's id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument fill in DataBindingUtil's default
 * one.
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
 * Binding for account_email_edit.
 */
public abstract class AccountEmailEditBinding extends ViewDataBinding {
  protected AccountEmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is how many observed fields the library tracks for this binding; the
    // subclass in AccountEmailEditBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root at most
    // supplies layout parameters.
    return ViewDataBinding.<AccountEmailEditBinding>inflateInternal(inflater, R.layout.account_email_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<AccountEmailEditBinding>inflateInternal(inflater, R.layout.account_email_edit, null, false, component);
  }

  public static AccountEmailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountEmailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only narrows the library's general ViewDataBinding result to this layout's type.
    return (AccountEmailEditBinding)bind(component, view, R.layout.account_email_edit);
  }
}
