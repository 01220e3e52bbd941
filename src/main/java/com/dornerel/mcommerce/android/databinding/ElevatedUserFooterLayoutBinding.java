/*
 * Inflates or attaches elevated_user_footer_layout as a binding that carries two variables: a
 * footer UI model and a container view model. The fields are written only through the abstract
 * setters, which the subclass implements, and are read back unchanged through the getters. The
 * static inflate and bind overloads either fill in DataBindingUtil's default component or forward
 * an explicit one, together with the layout id, to ViewDataBinding.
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
 * Binding for elevated_user_footer_layout.
 */
public abstract class ElevatedUserFooterLayoutBinding extends ViewDataBinding {
  /**
   * Holds whatever setUiModel last stored, which may be null. It stays null until a value is set.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel mUiModel;

  /**
   * Set independently of mUiModel, so either variable can be present without the other.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel mViewModel;

  protected ElevatedUserFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and notifies listeners. getUiModel then
   * returns that same reference.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel uiModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel getUiModel() {
    return mUiModel;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the only path the parent-aware overloads inflate through. attachToRoot decides whether
   * the new view is added to root or root only lends layout parameters.
   */
  @NonNull
  @Deprecated
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserFooterLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  @Deprecated
  public static ElevatedUserFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserFooterLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_footer_layout, null, false, component);
  }

  public static ElevatedUserFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding returns for the view, so the view must have been inflated from
   * elevated_user_footer_layout.
   */
  @Deprecated
  public static ElevatedUserFooterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElevatedUserFooterLayoutBinding)bind(component, view, R.layout.elevated_user_footer_layout);
  }
}
