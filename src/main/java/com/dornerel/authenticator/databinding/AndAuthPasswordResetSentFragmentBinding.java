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

/**
 * Base binding for R.layout.and_auth_password_reset_sent_fragment: the confirmation that the reset
 * email was sent, with the button back to sign-in. Its one variable is the ResetPasswordViewModel.
 */
public abstract class AndAuthPasswordResetSentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backToSignInButton;

  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected AndAuthPasswordResetSentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backToSignInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToSignInButton = backToSignInButton;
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
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthPasswordResetSentFragmentBinding>inflateInternal(inflater, R.layout.and_auth_password_reset_sent_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthPasswordResetSentFragmentBinding>inflateInternal(inflater, R.layout.and_auth_password_reset_sent_fragment, null, false, component);
  }

  /**
   * The view must be the root of a and_auth_password_reset_sent_fragment layout, because the result is cast to
   * this type.
   */
  public static AndAuthPasswordResetSentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AndAuthPasswordResetSentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthPasswordResetSentFragmentBinding)bind(component, view, R.layout.and_auth_password_reset_sent_fragment);
  }
}
