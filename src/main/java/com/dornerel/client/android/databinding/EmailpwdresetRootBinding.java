/*
 * Holds typed references to the four views of the emailpwdreset_root layout and to one bindable
 * ResetPasswordViewModel. The view model is supplied through the abstract setter and read back by
 * the getter, which returns null until it is set. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the emailpwdreset_root layout id. The shorter
 * overloads fill in the default DataBindingComponent.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;

public abstract class EmailpwdresetRootBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final TextView emailTextMessageTextView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textPart2;

  /**
   * Backing field for getResetPasswordViewModel; it is null until a view model is set.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * Views arrive in alphabetical order of field name, matching the order of the field
   * declarations.
   */
  protected EmailpwdresetRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonLogin, TextView emailTextMessageTextView, ScrollView scrollView1,
      TextView textPart2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.emailTextMessageTextView = emailTextMessageTextView;
    this.scrollView1 = scrollView1;
    this.textPart2 = textPart2;
  }

  /**
   * Abstract, so the concrete binding decides how the new view model is stored and how the rebind
   * is scheduled.
   */
  public abstract void setResetPasswordViewModel(
      @Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  @NonNull
  public static EmailpwdresetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EmailpwdresetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailpwdresetRootBinding>inflateInternal(inflater, R.layout.emailpwdreset_root, root, attachToRoot, component);
  }

  @NonNull
  public static EmailpwdresetRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EmailpwdresetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailpwdresetRootBinding>inflateInternal(inflater, R.layout.emailpwdreset_root, null, false, component);
  }

  public static EmailpwdresetRootBinding bind(@NonNull View view) {
    // Use this for a view already inflated from emailpwdreset_root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static EmailpwdresetRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of an
    // emailpwdreset_root layout for this cast to hold.
    return (EmailpwdresetRootBinding)bind(component, view, R.layout.emailpwdreset_root);
  }
}
