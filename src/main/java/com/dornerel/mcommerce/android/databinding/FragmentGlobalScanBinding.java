/*
 * Binding base for fragment_global_scan. It exposes two included layouts as their own bindings
 * plus one overlay view, and it holds two bindable variables: a scan view model and the activity
 * view model. Subclasses set the variables through the abstract setters, and the getters here only
 * read the protected fields. The inflate and bind overloads route through ViewDataBinding with
 * this layout's id, and the shorter ones add DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_global_scan.
 */
public abstract class FragmentGlobalScanBinding extends ViewDataBinding {
  /**
   * A nested binding for the included dialog_global_scan_camera_settings layout, not a view; its
   * views are reached through its own fields or getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBinding cameraDeniedDialg;

  /**
   * Nested binding for the included layout_scan_bottomsheet layout, used the same way.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBinding scanBottomSheet;

  @NonNull
  public final android.view.View scanRootOverlayTemp;

  @Bindable
  protected com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel mViewmodel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mActivityViewModel;

  /**
   * Each view or nested binding is assigned exactly once here, as the fields are final.
   */
  protected FragmentGlobalScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBinding cameraDeniedDialg,
      com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBinding scanBottomSheet,
      android.view.View scanRootOverlayTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDeniedDialg = cameraDeniedDialg;
    this.scanBottomSheet = scanBottomSheet;
    this.scanRootOverlayTemp = scanRootOverlayTemp;
  }

  /**
   * Implemented by the subclass, which stores the value, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel viewmodel);

  /**
   * Returns the stored field as is, null when no view model has been set.
   */
  @Nullable
  public com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentGlobalScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGlobalScanBinding>inflateInternal(inflater, R.layout.fragment_global_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGlobalScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGlobalScanBinding>inflateInternal(inflater, R.layout.fragment_global_scan, null, false, component);
  }

  public static FragmentGlobalScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGlobalScanBinding)bind(component, view, R.layout.fragment_global_scan);
  }
}
