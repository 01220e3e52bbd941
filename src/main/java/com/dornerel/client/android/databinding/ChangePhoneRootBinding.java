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
 * Typed view handles for the change_phone_root layout: the new phone number, its confirmation,
 * the submit button and the explanatory and error texts.
 */
public abstract class ChangePhoneRootBinding extends ViewDataBinding {
  @NonNull
  public final CustomSubmitButton buttonSubmit;

  @NonNull
  public final EditTextWithLabel editTextConfirm;

  @NonNull
  public final EditTextWithLabel editTextPhone;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewChangeError;

  @NonNull
  public final TextView textViewChangePhone;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected ChangePhoneRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSubmitButton buttonSubmit, EditTextWithLabel editTextConfirm,
      EditTextWithLabel editTextPhone, ScrollView scrollView1, TextView textViewChangeError,
      TextView textViewChangePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.editTextConfirm = editTextConfirm;
    this.editTextPhone = editTextPhone;
    this.scrollView1 = scrollView1;
    this.textViewChangeError = textViewChangeError;
    this.textViewChangePhone = textViewChangePhone;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ChangePhoneRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChangePhoneRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePhoneRootBinding>inflateInternal(inflater, R.layout.change_phone_root, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePhoneRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChangePhoneRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePhoneRootBinding>inflateInternal(inflater, R.layout.change_phone_root, null, false, component);
  }

  /**
   * The view must be the root of a change_phone_root layout, because the result is cast to
   * this type.
   */
  public static ChangePhoneRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ChangePhoneRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePhoneRootBinding)bind(component, view, R.layout.change_phone_root);
  }
}
