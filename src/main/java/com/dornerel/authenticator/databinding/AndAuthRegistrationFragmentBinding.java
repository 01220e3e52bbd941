/*
 * Declares the binding for the registration screen's outer layout, whose only exposed view is the
 * included form binding, regContent. It holds the same fragment and view model variables as that
 * form, and the subclass passes them down to regContent on its passes. The static inflate and bind
 * methods all end in ViewDataBinding, with either the default component or one passed in.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Binding for and_auth_registration_fragment.
 */
public abstract class AndAuthRegistrationFragmentBinding extends ViewDataBinding {
  /**
   * The included form's own binding, not a View. Its views are reached through it, as in
   * regContent.tvEmailAddress.
   */
  @NonNull
  public final com.dornerel.authenticator.databinding.AndAuthRegistrationContentBinding regContent;

  /**
   * Stored here and copied into regContent by the subclass.
   */
  @Bindable
  protected com.dornerel.authenticator.registration.ui.RegistrationFragment mFragment;

  /**
   * Kept here and passed to regContent, which is the binding that observes it.
   */
  @Bindable
  protected com.dornerel.authenticator.registration.ui.RegistrationViewModel mViewmodel;

  /**
   * _localFieldCount is 0 in the subclass, because this level observes nothing.
   */
  protected AndAuthRegistrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.authenticator.databinding.AndAuthRegistrationContentBinding regContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regContent = regContent;
  }

  /**
   * Implementations only mark the fragment dirty here. regContent receives it on the next pass.
   */
  public abstract void setFragment(@Nullable com.dornerel.authenticator.registration.ui.RegistrationFragment fragment);

  @Nullable
  public com.dornerel.authenticator.registration.ui.RegistrationFragment getFragment() {
    return mFragment;
  }

  /**
   * Unlike the form's setter, the subclass here does not observe the view model and only passes it
   * on.
   */
  public abstract void setViewmodel(@Nullable com.dornerel.authenticator.registration.ui.RegistrationViewModel viewmodel);

  @Nullable
  public com.dornerel.authenticator.registration.ui.RegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, and the included form is inflated with
    // it.
    return ViewDataBinding.<AndAuthRegistrationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_registration_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is returned detached.
    return ViewDataBinding.<AndAuthRegistrationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_registration_fragment, null, false, component);
  }

  public static AndAuthRegistrationFragmentBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthRegistrationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of and_auth_registration_fragment.
    return (AndAuthRegistrationFragmentBinding)bind(component, view, R.layout.and_auth_registration_fragment);
  }
}
