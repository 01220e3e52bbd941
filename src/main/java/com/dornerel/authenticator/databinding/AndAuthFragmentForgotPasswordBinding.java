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
import com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

/**
 * Base binding for R.layout.and_auth_fragment_forgot_password: the email field and the next
 * button of the forgot-password screen. Its one variable is the ForgotPasswordViewModel, whose
 * email, error and validation properties the subclass binds to the field.
 */
public abstract class AndAuthFragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText emailAddress;

  @NonNull
  public final Button nextBtn;

  @Bindable
  protected ForgotPasswordViewModel mForgotPasswordViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected AndAuthFragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText emailAddress, Button nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddress = emailAddress;
    this.nextBtn = nextBtn;
  }

  public abstract void setForgotPasswordViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel);

  @Nullable
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return mForgotPasswordViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.and_auth_fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.and_auth_fragment_forgot_password, null, false, component);
  }

  /**
   * The view must be the root of a and_auth_fragment_forgot_password layout, because the result is cast to
   * this type.
   */
  public static AndAuthFragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthFragmentForgotPasswordBinding)bind(component, view, R.layout.and_auth_fragment_forgot_password);
  }
}
