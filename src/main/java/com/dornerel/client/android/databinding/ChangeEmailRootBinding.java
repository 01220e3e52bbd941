package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;

/**
 * Typed view handles for the change_email_root layout: the new email, its confirmation and the
 * (hidden) password field, the submit button and the explanatory and error texts.
 */
public abstract class ChangeEmailRootBinding extends ViewDataBinding {
  @NonNull
  public final CustomSubmitButton buttonSubmit;

  @NonNull
  public final EditTextWithLabel editTextConfirm;

  @NonNull
  public final EditTextWithLabel editTextEmail;

  @NonNull
  public final EditTextWithLabel editTextPassword;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewChangeEmail;

  @NonNull
  public final TextView textViewChangeError;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected ChangeEmailRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSubmitButton buttonSubmit, EditTextWithLabel editTextConfirm,
      EditTextWithLabel editTextEmail, EditTextWithLabel editTextPassword, ScrollView scrollView1,
      TextView textViewChangeEmail, TextView textViewChangeError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.editTextConfirm = editTextConfirm;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.scrollView1 = scrollView1;
    this.textViewChangeEmail = textViewChangeEmail;
    this.textViewChangeError = textViewChangeError;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ChangeEmailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChangeEmailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeEmailRootBinding>inflateInternal(inflater, R.layout.change_email_root, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeEmailRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChangeEmailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeEmailRootBinding>inflateInternal(inflater, R.layout.change_email_root, null, false, component);
  }

  /**
   * The view must be the root of a change_email_root layout, because the result is cast to
   * this type.
   */
  public static ChangeEmailRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ChangeEmailRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeEmailRootBinding)bind(component, view, R.layout.change_email_root);
  }
}
