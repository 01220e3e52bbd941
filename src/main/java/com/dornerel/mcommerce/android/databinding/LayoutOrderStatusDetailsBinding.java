/*
 * Declares the binding API for layout_order_status_details, which, unlike the other section
 * bindings here, carries two variables: an untyped onClick object and an
 * OrderProgressDetailsModel. The fields are @Bindable and protected so the implementation's
 * setters can store values that the getters here return. The static inflate and bind overloads
 * create the implementation through ViewDataBinding with this layout id.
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
 * Binding for layout_order_status_details.
 */
public abstract class LayoutOrderStatusDetailsBinding extends ViewDataBinding {
  /**
   * Typed as Object, so setOnClick accepts any value and callers must cast what getOnClick
   * returns.
   */
  @Bindable
  protected java.lang.Object mOnClick;

  @Bindable
  protected com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel mModel;

  protected LayoutOrderStatusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementation can mark its dirty bit and notify observers as well as
   * store the value.
   */
  public abstract void setOnClick(@Nullable java.lang.Object onClick);

  @Nullable
  public java.lang.Object getOnClick() {
    // Returns the last value given to setOnClick or to setVariable with BR.onClick, or null until
    // one is set.
    return mOnClick;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel model);

  @Nullable
  public com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel getModel() {
    // Null until setModel runs; setModel(null) stores null again.
    return mModel;
  }

  @NonNull
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusDetailsBinding>inflateInternal(inflater, R.layout.layout_order_status_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderStatusDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusDetailsBinding>inflateInternal(inflater, R.layout.layout_order_status_details, null, false, component);
  }

  public static LayoutOrderStatusDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the implementation registered for this layout id.
    return (LayoutOrderStatusDetailsBinding)bind(component, view, R.layout.layout_order_status_details);
  }
}
