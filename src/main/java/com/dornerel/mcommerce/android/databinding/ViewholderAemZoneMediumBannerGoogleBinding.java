/*
 * Abstract binding type for the viewholder_aem_zone_medium_banner_google layout. It holds two
 * bindable variables, a click listener and a zone model, and offers static factories that either
 * inflate the layout or attach to a view already inflated from it. Every factory goes through
 * ViewDataBinding's inflateInternal or bind, which returns the layout's concrete binding, so
 * callers never construct one directly. The setters are abstract so the concrete class can flag
 * the change and schedule a rebind, while the getters read the protected fields directly.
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
 * Binding for viewholder_aem_zone_medium_banner_google.
 */
public abstract class ViewholderAemZoneMediumBannerGoogleBinding extends ViewDataBinding {
  /**
   * Holds the listener last passed to setListener; it is null until one is set, and getListener
   * returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Holds the model last passed to setAemZoneUiModel; it is null until set, and a later call
   * replaces it.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mAemZoneUiModel;

  /**
   * _localFieldCount is the number of observable fields the concrete class tracks; the
   * implementation in this package passes 0.
   */
  protected ViewholderAemZoneMediumBannerGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @NonNull
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner_google, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneMediumBannerGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, LayoutInflater attaches the root nowhere and builds
    // no layout params for it, so the caller must add the view to a container itself.
    return ViewDataBinding.<ViewholderAemZoneMediumBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner_google, null, false, component);
  }

  public static ViewholderAemZoneMediumBannerGoogleBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneMediumBannerGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneMediumBannerGoogleBinding)bind(component, view, R.layout.viewholder_aem_zone_medium_banner_google);
  }
}
