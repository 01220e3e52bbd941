/*
 * Gives typed access to the views of the pwdreset_root layout: a save button, password and confirm
 * inputs, the root scroll view and a password text view. It also holds a bindable
 * ResetPasswordViewModel slot. The static inflate overloads create a new tree from
 * R.layout.pwdreset_root, while bind wraps one that already exists. Both go through
 * ViewDataBinding helpers keyed by that layout id. The getter returns the stored model, and the
 * subclass does the storing.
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
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;

public abstract class PwdresetRootBinding extends ViewDataBinding {
  @NonNull
  public final CustomSubmitButton buttonSave;

  @NonNull
  public final EditTextWithLabel editTextConfirm;

  @NonNull
  public final EditTextWithLabel editTextPassword;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewPasswordText;

  /**
   * Assigned by the subclass setter; it is null until a model is supplied or after null is passed.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 2 here.
   */
  protected PwdresetRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSubmitButton buttonSave, EditTextWithLabel editTextConfirm,
      EditTextWithLabel editTextPassword, ScrollView scrollView1, TextView textViewPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.editTextConfirm = editTextConfirm;
    this.editTextPassword = editTextPassword;
    this.scrollView1 = scrollView1;
    this.textViewPasswordText = textViewPasswordText;
  }

  /**
   * The subclass implementation also flags the binding dirty and requests a rebind, so the views
   * follow the new model.
   */
  public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  @NonNull
  public static PwdresetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot controls whether the tree is added to
    // root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdresetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the base helper inflate pwdreset_root and return its binding typed
    // as this class.
    return ViewDataBinding.<PwdresetRootBinding>inflateInternal(inflater, R.layout.pwdreset_root, root, attachToRoot, component);
  }

  @NonNull
  public static PwdresetRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdresetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root scroll view comes back detached and without parent layout params.
    return ViewDataBinding.<PwdresetRootBinding>inflateInternal(inflater, R.layout.pwdreset_root, null, false, component);
  }

  public static PwdresetRootBinding bind(@NonNull View view) {
    // For a tree already inflated from pwdreset_root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwdresetRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from pwdreset_root.
    return (PwdresetRootBinding)bind(component, view, R.layout.pwdreset_root);
  }
}
