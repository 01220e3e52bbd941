/*
 * Declares the typed binding for the weekly-ad banner layout. Its three bindable inputs are the
 * banner model, the list position and a click listener, each with a getter. Subclasses supply the
 * setters. Static factories inflate the layout or wrap an existing view by passing the
 * viewholder_weeklyad_banner layout id to ViewDataBinding.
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
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderWeeklyadBannerBinding extends ViewDataBinding {
  @Bindable
  protected WeeklyAdUiBannerData mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  protected ViewholderWeeklyadBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable WeeklyAdUiBannerData model);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public WeeklyAdUiBannerData getModel() {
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

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static ViewholderWeeklyadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the other forms pass the default one
   * here.
   */
  @NonNull
  @Deprecated
  public static ViewholderWeeklyadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBannerBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a parent
   * itself.
   */
  @NonNull
  public static ViewholderWeeklyadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWeeklyadBannerBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad_banner, null, false, component);
  }

  /**
   * The view must come from the viewholder_weeklyad_banner layout, because that id is what bind is
   * given.
   */
  public static ViewholderWeeklyadBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWeeklyadBannerBinding)bind(component, view, R.layout.viewholder_weeklyad_banner);
  }
}
