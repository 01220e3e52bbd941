/*
 * Gives typed access to the views of the pwdchange_root layout: a submit button, three labelled
 * text inputs, the root scroll view and a password text view. It also holds a bindable
 * ChangePasswordViewModel slot. The static inflate overloads build a new view tree from
 * R.layout.pwdchange_root, and bind wraps a tree that already exists. Both routes go through
 * ViewDataBinding helpers keyed by that layout id. The getter reads the stored model, and storing
 * one is left to the subclass.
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
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.viewmodel.ChangePasswordViewModel;

public abstract class PwdchangeRootBinding extends ViewDataBinding {
  @NonNull
  public final CustomSubmitButton btnSubmit;

  @NonNull
  public final EditTextWithLabel editTextConfirm;

  @NonNull
  public final EditTextWithLabel editTextExistingPassword;

  @NonNull
  public final EditTextWithLabel editTextPassword;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewPasswordText;

  /**
   * Written only by the subclass setter and read back by getChangePasswordViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected ChangePasswordViewModel mChangePasswordViewModel;

  /**
   * Takes views the subclass has already located. _localFieldCount sizes the base class's table of
   * observed fields, one entry per observable the layout watches.
   */
  protected PwdchangeRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSubmitButton btnSubmit, EditTextWithLabel editTextConfirm,
      EditTextWithLabel editTextExistingPassword, EditTextWithLabel editTextPassword,
      ScrollView scrollView1, TextView textViewPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editTextConfirm = editTextConfirm;
    this.editTextExistingPassword = editTextExistingPassword;
    this.editTextPassword = editTextPassword;
    this.scrollView1 = scrollView1;
    this.textViewPasswordText = textViewPasswordText;
  }

  /**
   * Each subclass decides what else happens when a model is stored. The getter below only returns
   * whatever was assigned last.
   */
  public abstract void setChangePasswordViewModel(@Nullable ChangePasswordViewModel changePasswordViewModel);

  @Nullable
  public ChangePasswordViewModel getChangePasswordViewModel() {
    return mChangePasswordViewModel;
  }

  @NonNull
  public static PwdchangeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. As with LayoutInflater, attachToRoot decides
    // whether the new tree is added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdchangeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id so the base helper inflates pwdchange_root and returns its
    // binding typed as this class.
    return ViewDataBinding.<PwdchangeRootBinding>inflateInternal(inflater, R.layout.pwdchange_root, root, attachToRoot, component);
  }

  @NonNull
  public static PwdchangeRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdchangeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean no parent layout params are applied to the root scroll view.
    return ViewDataBinding.<PwdchangeRootBinding>inflateInternal(inflater, R.layout.pwdchange_root, null, false, component);
  }

  public static PwdchangeRootBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from pwdchange_root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwdchangeRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really came from pwdchange_root; the layout id lets the
    // lookup find the matching binding.
    return (PwdchangeRootBinding)bind(component, view, R.layout.pwdchange_root);
  }
}
