/*
 * Typed access to the dialog_global_scan_camera_settings layout, whose one exposed view is
 * openSettingsButton. The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.dialog_global_scan_camera_settings; the component-free ones first add
 * DataBindingUtil.getDefaultComponent(). The concrete subclass then supplies the button through
 * the constructor.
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
 * Binding for dialog_global_scan_camera_settings.
 */
public abstract class DialogGlobalScanCameraSettingsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards, so it refers to the same Button for the
   * binding's whole life.
   */
  @NonNull
  public final android.widget.Button openSettingsButton;

  protected DialogGlobalScanCameraSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button openSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openSettingsButton = openSettingsButton;
  }

  @NonNull
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Names the layout id; the object returned is the subclass whose constructor has filled
    // openSettingsButton.
    return ViewDataBinding.<DialogGlobalScanCameraSettingsBinding>inflateInternal(inflater, R.layout.dialog_global_scan_camera_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back unattached and
    // without parent layout params.
    return ViewDataBinding.<DialogGlobalScanCameraSettingsBinding>inflateInternal(inflater, R.layout.dialog_global_scan_camera_settings, null, false, component);
  }

  public static DialogGlobalScanCameraSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGlobalScanCameraSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout; the library's result is cast to this type.
    return (DialogGlobalScanCameraSettingsBinding)bind(component, view, R.layout.dialog_global_scan_camera_settings);
  }
}
