/*
 * Inflates or attaches elevated_user_phone_email_layout as a binding with one variable, a
 * phone-and-email view model. The value lives in a protected field that only the subclass's setter
 * writes and the getter reads back; it is null until set. Public overloads without a component use
 * DataBindingUtil's default component. They forward to deprecated overloads that call
 * ViewDataBinding with the layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for elevated_user_phone_email_layout.
 */
public abstract class ElevatedUserPhoneEmailLayoutBinding extends ViewDataBinding {
  /**
   * The last view model stored by setViewModel; it may be null.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel mViewModel;

  protected ElevatedUserPhoneEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, so getViewModel returns exactly what was passed.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserPhoneEmailLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_phone_email_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserPhoneEmailLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_phone_email_layout, null, false, component);
  }

  public static ElevatedUserPhoneEmailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view and casts the result, so the view must come from this layout.
   */
  @Deprecated
  public static ElevatedUserPhoneEmailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElevatedUserPhoneEmailLayoutBinding)bind(component, view, R.layout.elevated_user_phone_email_layout);
  }
}
