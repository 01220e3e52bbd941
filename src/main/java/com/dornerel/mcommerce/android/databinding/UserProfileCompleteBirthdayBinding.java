/*
 * Declares the typed view handle for the user_profile_complete_birthday layout. It holds three
 * views (an error message text, a custom input edit text and the TextInputLayout around it) and
 * one bindable uiModel slot. An instance comes from one of the inflate overloads, or from bind on
 * a view that is already inflated. Every route ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.user_profile_complete_birthday, which hands back the concrete subclass with these
 * fields filled. A model goes in through the abstract setUiModel and is read back with getUiModel.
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
 * Binding for user_profile_complete_birthday.
 */
public abstract class UserProfileCompleteBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userProfileCompleteBirthdayErrorMessage;

  @NonNull
  public final com.dornerel.coreui.customviews.CustomTextInputEditText userProfileCompleteBirthdayInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout userProfileCompleteBirthdayInputLayout;

  /**
   * Only the subclass's setUiModel writes this field, and getUiModel returns it unchanged, so it
   * stays null until a model is set.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel mUiModel;

  /**
   * The subclass passes in the views it has already found in the inflated tree. _localFieldCount
   * is the number of observable fields the subclass tracks, and it goes to ViewDataBinding
   * unchanged.
   */
  protected UserProfileCompleteBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView userProfileCompleteBirthdayErrorMessage,
      com.dornerel.coreui.customviews.CustomTextInputEditText userProfileCompleteBirthdayInputEditText,
      com.google.android.material.textfield.TextInputLayout userProfileCompleteBirthdayInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfileCompleteBirthdayErrorMessage = userProfileCompleteBirthdayErrorMessage;
    this.userProfileCompleteBirthdayInputEditText = userProfileCompleteBirthdayInputEditText;
    this.userProfileCompleteBirthdayInputLayout = userProfileCompleteBirthdayInputLayout;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default DataBindingComponent from DataBindingUtil, which is null unless one
    // has been installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteBirthdayBinding>inflateInternal(inflater, R.layout.user_profile_complete_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<UserProfileCompleteBirthdayBinding>inflateInternal(inflater, R.layout.user_profile_complete_birthday, null, false, component);
  }

  public static UserProfileCompleteBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_profile_complete_birthday layout, because the cast
    // expects bind to return this layout's binding class.
    return (UserProfileCompleteBirthdayBinding)bind(component, view, R.layout.user_profile_complete_birthday);
  }
}
