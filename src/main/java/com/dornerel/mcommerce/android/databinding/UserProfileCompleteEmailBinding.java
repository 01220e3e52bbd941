/*
 * Declares the typed view handle for the user_profile_complete_email layout: one FormEditText and
 * one bindable uiModel. The inflate overloads create the layout, and the bind overloads wrap a
 * view that already exists. Each resolves through ViewDataBinding with
 * R.layout.user_profile_complete_email to the concrete subclass, which fills the field through the
 * constructor. setUiModel is left to that subclass, and getUiModel reads the stored value back.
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
 * Binding for user_profile_complete_email.
 */
public abstract class UserProfileCompleteEmailBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText userProfileCompleteEmailEdittext;

  /**
   * This field is typed as UserProfileCompletePhoneUIModel, the same type that
   * UserProfileCompletePhoneBinding takes. It is null until setUiModel runs.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel mUiModel;

  /**
   * The edit text arrives already located by the subclass, so the final field is set once and
   * never changes for the life of the binding.
   */
  protected UserProfileCompleteEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.FormEditText userProfileCompleteEmailEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileCompleteEmailEdittext = userProfileCompleteEmailEdittext;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload supplies the default component, so callers without a custom
    // DataBindingComponent need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteEmailBinding>inflateInternal(inflater, R.layout.user_profile_complete_email, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached, and layout params from a parent are not
    // applied.
    return ViewDataBinding.<UserProfileCompleteEmailBinding>inflateInternal(inflater, R.layout.user_profile_complete_email, null, false, component);
  }

  public static UserProfileCompleteEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing a view that is not the root of user_profile_complete_email breaks the cast.
    return (UserProfileCompleteEmailBinding)bind(component, view, R.layout.user_profile_complete_email);
  }
}
