package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;

/**
 * Typed view handles for the findemail_root layout: the email field and the submit button of the
 * reset-password request. Its one variable is the reset-password view model.
 */
public abstract class FindemailRootBinding extends ViewDataBinding {
  @NonNull
  public final CustomSubmitButton buttonSubmit;

  @NonNull
  public final EditTextWithLabel editTextEmail;

  @NonNull
  public final ScrollView scrollView1;

  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected FindemailRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSubmitButton buttonSubmit, EditTextWithLabel editTextEmail, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.editTextEmail = editTextEmail;
    this.scrollView1 = scrollView1;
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
  public static FindemailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FindemailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindemailRootBinding>inflateInternal(inflater, R.layout.findemail_root, root, attachToRoot, component);
  }

  @NonNull
  public static FindemailRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FindemailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FindemailRootBinding>inflateInternal(inflater, R.layout.findemail_root, null, false, component);
  }

  /**
   * The view must be the root of a findemail_root layout, because the result is cast to
   * this type.
   */
  public static FindemailRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FindemailRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (FindemailRootBinding)bind(component, view, R.layout.findemail_root);
  }
}
