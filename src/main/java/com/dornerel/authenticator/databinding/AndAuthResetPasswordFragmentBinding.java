package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

/**
 * Base binding for R.layout.and_auth_reset_password_fragment: the new-password field and the
 * button that saves it. Its one variable is the ResetPasswordViewModel.
 */
public abstract class AndAuthResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText passwordEditText;

  @NonNull
  public final Button resetPasswordButton;

  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected AndAuthResetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText passwordEditText, Button resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEditText = passwordEditText;
    this.resetPasswordButton = resetPasswordButton;
  }

  public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_fragment, null, false, component);
  }

  /**
   * The view must be the root of a and_auth_reset_password_fragment layout, because the result is cast to
   * this type.
   */
  public static AndAuthResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AndAuthResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthResetPasswordFragmentBinding)bind(component, view, R.layout.and_auth_reset_password_fragment);
  }
}
