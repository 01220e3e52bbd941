/*
 * Declares the typed binding for viewholder_feature_navigation: one CarouselView handed in by a
 * subclass constructor and a bindable HomeViewModel slot whose setter the subclass supplies. The
 * getter returns the slot as last set, or null before any set. Static factories inflate or bind
 * the layout; the short overloads add DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.viewholder_feature_navigation and cast the library's
 * result.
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
 * Binding for viewholder_feature_navigation.
 */
public abstract class ViewholderFeatureNavigationBinding extends ViewDataBinding {
  /**
   * The carousel is exposed as a field so the holder can fill it directly; nothing in this class
   * sets its content.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvFeatures;

  /**
   * Read back through getViewmodel; the setter's name keeps the same lowercase m.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel mViewmodel;

  protected ViewholderFeatureNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvFeatures) {
    // _localFieldCount tells the base class how many observed fields to track; cvFeatures is only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFeatures = cvFeatures;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the binding for the inflated layout root is returned either way.
    return ViewDataBinding.<ViewholderFeatureNavigationBinding>inflateInternal(inflater, R.layout.viewholder_feature_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeatureNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the view gets no parent layout parameters.
    return ViewDataBinding.<ViewholderFeatureNavigationBinding>inflateInternal(inflater, R.layout.viewholder_feature_navigation, null, false, component);
  }

  public static ViewholderFeatureNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFeatureNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of viewholder_feature_navigation.
    return (ViewholderFeatureNavigationBinding)bind(component, view, R.layout.viewholder_feature_navigation);
  }
}
