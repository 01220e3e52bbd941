/*
 * Declares the typed binding for the weekly-ad item layout. It holds a WeeklyAdUiData model, the
 * item's list position and an OnClick listener as bindable inputs, each with a getter. Concrete
 * subclasses implement the three setters. Callers get an instance through the inflate or bind
 * factories, which pass the viewholder_weeklyad layout id to ViewDataBinding.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData;
import com.dornerel.mcommerce.android.R;

/**
 * Each getter returns whatever the last setter stored, or null before any set.
 */
public abstract class ViewholderWeeklyadBinding extends ViewDataBinding {
  @Bindable
  protected WeeklyAdUiData mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, handed on to
   * ViewDataBinding.
   */
  protected ViewholderWeeklyadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable WeeklyAdUiData model);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public WeeklyAdUiData getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderWeeklyadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the overload above calls it with the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ViewholderWeeklyadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWeeklyadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the root view.
    return ViewDataBinding.<ViewholderWeeklyadBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad, null, false, component);
  }

  /**
   * Wraps an existing view inflated from viewholder_weeklyad, using the default component.
   */
  public static ViewholderWeeklyadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderWeeklyadBinding)bind(component, view, R.layout.viewholder_weeklyad);
  }
}
