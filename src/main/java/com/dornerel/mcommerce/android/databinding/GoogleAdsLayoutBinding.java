/*
 * Binding base for the google_ads_layout resource, holding two bindable variables: a zone model
 * and a click listener typed on BaseUiModel. The getters read back whatever the subclass setters
 * stored. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.google_ads_layout, so the data binding library, not this class, chooses the concrete
 * subclass it returns.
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
 * Binding for google_ads_layout.
 */
public abstract class GoogleAdsLayoutBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick<com.gg.uma.base.BaseUiModel> mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation in this document passes
   * 0 because it observes no fields.
   */
  protected GoogleAdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick<com.gg.uma.base.BaseUiModel> listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick<com.gg.uma.base.BaseUiModel> getListener() {
    return mListener;
  }

  @NonNull
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was registered
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<GoogleAdsLayoutBinding>inflateInternal(inflater, R.layout.google_ads_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument overload, but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach give a view with no parent and no parent layout params.
    return ViewDataBinding.<GoogleAdsLayoutBinding>inflateInternal(inflater, R.layout.google_ads_layout, null, false, component);
  }

  public static GoogleAdsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleAdsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated google_ads_layout, since the layout
    // id passed here picks the binding class.
    return (GoogleAdsLayoutBinding)bind(component, view, R.layout.google_ads_layout);
  }
}
