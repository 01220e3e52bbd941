/*
 * Holds the registration form's views: two text links, the scrolling root and five form fields. It
 * also holds the fragment and view model variables and offers the inflate and bind entry points.
 * The setters are abstract. The subclass stores the value, marks it dirty and requests a rebind,
 * while the getters return the last stored value. The deprecated overloads take the component as
 * Object. The others pass the default component through them.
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
 * Binding for and_auth_registration_content.
 */
public abstract class AndAuthRegistrationContentBinding extends ViewDataBinding {
  /**
   * The privacy and terms text views act as links. The subclass gives them click listeners that
   * call the fragment.
   */
  @NonNull
  public final android.widget.TextView buttonPrivacy;

  @NonNull
  public final android.widget.TextView buttonTerms;

  /**
   * The layout's root, at binding slot 0.
   */
  @NonNull
  public final android.widget.ScrollView scrollMain;

  /**
   * The five FormEditText fields are bound two-way to the view model by the subclass. The
   * constructor takes them alphabetically, not in tag order: first name is tag 1 and email is tag
   * 3.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText tvEmailAddress;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText tvFirstName;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText tvLastName;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText tvPassword;

  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText tvPhoneNumOrCC;

  /**
   * Null until setFragment runs. The subclass skips fragment handlers and ignores clicks while it
   * is null.
   */
  @Bindable
  protected com.dornerel.authenticator.registration.ui.RegistrationFragment mFragment;

  /**
   * Null until setViewmodel runs. Edits typed before then are not written anywhere.
   */
  @Bindable
  protected com.dornerel.authenticator.registration.ui.RegistrationViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed objects. The form passes 1, for the view model.
   */
  protected AndAuthRegistrationContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buttonPrivacy,
      android.widget.TextView buttonTerms,
      android.widget.ScrollView scrollMain,
      com.dornerel.coreui.customviews.FormEditText tvEmailAddress,
      com.dornerel.coreui.customviews.FormEditText tvFirstName,
      com.dornerel.coreui.customviews.FormEditText tvLastName,
      com.dornerel.coreui.customviews.FormEditText tvPassword,
      com.dornerel.coreui.customviews.FormEditText tvPhoneNumOrCC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrivacy = buttonPrivacy;
    this.buttonTerms = buttonTerms;
    this.scrollMain = scrollMain;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumOrCC = tvPhoneNumOrCC;
  }

  /**
   * Implementations store the fragment, set its dirty bit, notify BR.fragment and request a
   * rebind. The views change on the next pass, not at once.
   */
  public abstract void setFragment(@Nullable com.dornerel.authenticator.registration.ui.RegistrationFragment fragment);

  @Nullable
  public com.dornerel.authenticator.registration.ui.RegistrationFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass also registers the view model as observed, so its property notifications trigger
   * rebinds.
   */
  public abstract void setViewmodel(@Nullable com.dornerel.authenticator.registration.ui.RegistrationViewModel viewmodel);

  @Nullable
  public com.dornerel.authenticator.registration.ui.RegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AndAuthRegistrationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthRegistrationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<AndAuthRegistrationContentBinding>inflateInternal(inflater, R.layout.and_auth_registration_content, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthRegistrationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component through the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthRegistrationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<AndAuthRegistrationContentBinding>inflateInternal(inflater, R.layout.and_auth_registration_content, null, false, component);
  }

  public static AndAuthRegistrationContentBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthRegistrationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of and_auth_registration_content.
    return (AndAuthRegistrationContentBinding)bind(component, view, R.layout.and_auth_registration_content);
  }
}
