/*
 * Abstract binding for viewholder_contactless_pay that exposes a single image view, a
 * contactless-pay UI model and a click listener, and builds itself through static inflate and bind
 * factories. The shorter inflate overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which pass R.layout.viewholder_contactless_pay to
 * inflateInternal. Only a concrete subclass's setters write the variables, and the getters read
 * them back unchanged.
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
 * Binding for viewholder_contactless_pay.
 */
public abstract class ViewholderContactlessPayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivContactlessPayImg;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderContactlessPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivContactlessPayImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactlessPayImg = ivContactlessPayImg;
  }

  /**
   * It is abstract so the concrete binding decides how a new model is stored and applied, and
   * getModel reflects it only once that subclass has written mModel.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderContactlessPayBinding>inflateInternal(inflater, R.layout.viewholder_contactless_pay, root, attachToRoot, component);
  }

  /**
   * It inflates with a null parent and attachToRoot false, so the caller must add the returned
   * root view to a container itself.
   */
  @NonNull
  public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderContactlessPayBinding>inflateInternal(inflater, R.layout.viewholder_contactless_pay, null, false, component);
  }

  public static ViewholderContactlessPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderContactlessPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from viewholder_contactless_pay, the layout id passed to
    // bind.
    return (ViewholderContactlessPayBinding)bind(component, view, R.layout.viewholder_contactless_pay);
  }
}
