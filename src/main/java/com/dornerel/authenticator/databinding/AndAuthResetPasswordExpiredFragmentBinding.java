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
 * Base binding for R.layout.and_auth_reset_password_expired_fragment: the email field and the next
 * button that ask for a new reset link. Its one variable is the ResetPasswordViewModel.
 */
public abstract class AndAuthResetPasswordExpiredFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText emailEditText;

  @NonNull
  public final Button nextButton;

  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected AndAuthResetPasswordExpiredFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText emailEditText, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.nextButton = nextButton;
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
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordExpiredFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_expired_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordExpiredFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_expired_fragment, null, false, component);
  }

  /**
   * The view must be the root of a and_auth_reset_password_expired_fragment layout, because the result is cast to
   * this type.
   */
  public static AndAuthResetPasswordExpiredFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthResetPasswordExpiredFragmentBinding)bind(component, view, R.layout.and_auth_reset_password_expired_fragment);
  }
}
