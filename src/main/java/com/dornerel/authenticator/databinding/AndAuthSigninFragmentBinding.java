package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.signin.ui.SignInViewModel;

/**
 * Base binding for R.layout.and_auth_signin_fragment, the sign-in form of LoginFragment: the email
 * and password fields with their error lines, the server error, the sign-in button, the progress
 * spinner and the create-account label. Its variables are the fragment (focus and click handlers),
 * the SignInViewModel (form state) and the host's SignInActions.
 */
public abstract class AndAuthSigninFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCreateAccount;

  @NonNull
  public final TextView textViewEmailError;

  @NonNull
  public final TextView textViewPasswordError;

  @NonNull
  public final TextView textViewServerError;

  @Bindable
  protected LoginFragment mFragment;

  @Bindable
  protected SignInViewModel mVm;

  @Bindable
  protected SignInActions mSigninActions;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected AndAuthSigninFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonLogin, EditText editTextEmail, EditText editTextPassword,
      ProgressBar progressBar, TextView textViewCreateAccount, TextView textViewEmailError,
      TextView textViewPasswordError, TextView textViewServerError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.progressBar = progressBar;
    this.textViewCreateAccount = textViewCreateAccount;
    this.textViewEmailError = textViewEmailError;
    this.textViewPasswordError = textViewPasswordError;
    this.textViewServerError = textViewServerError;
  }

  public abstract void setFragment(@Nullable LoginFragment fragment);

  @Nullable
  public LoginFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable SignInViewModel vm);

  @Nullable
  public SignInViewModel getVm() {
    return mVm;
  }

  public abstract void setSigninActions(@Nullable SignInActions signinActions);

  @Nullable
  public SignInActions getSigninActions() {
    return mSigninActions;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, null, false, component);
  }

  /**
   * The view must be the root of an and_auth_signin_fragment layout, because the result is cast to
   * this type.
   */
  public static AndAuthSigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AndAuthSigninFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthSigninFragmentBinding)bind(component, view, R.layout.and_auth_signin_fragment);
  }
}
