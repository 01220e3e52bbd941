/*
 * Declares the typed view handle for the user_profile_complete_phone layout: a single FormEditText
 * for the phone number and a bindable phone uiModel. The inflate overloads create the layout, and
 * the bind overloads wrap an existing root. Both resolve through ViewDataBinding with
 * R.layout.user_profile_complete_phone to the concrete subclass that fills the field. Setting the
 * model is left to that subclass, and getUiModel returns what it stored.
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
 * Binding for user_profile_complete_phone.
 */
public abstract class UserProfileCompletePhoneBinding extends ViewDataBinding {
  /**
   * This field is assigned once in the constructor. The subclass writes nothing to this view when
   * the model changes.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText profileCompletionPhoneNumber;

  /**
   * This is the same model type that the email layout's binding uses. It is null until setUiModel
   * runs.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel mUiModel;

  /**
   * The edit text comes from slot 1 of the subclass's bindings array.
   */
  protected UserProfileCompletePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.FormEditText profileCompletionPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileCompletionPhoneNumber = profileCompletionPhoneNumber;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is supplied here, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompletePhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_phone, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<UserProfileCompletePhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_phone, null, false, component);
  }

  public static UserProfileCompletePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompletePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of user_profile_complete_phone, or the cast fails.
    return (UserProfileCompletePhoneBinding)bind(component, view, R.layout.user_profile_complete_phone);
  }
}
