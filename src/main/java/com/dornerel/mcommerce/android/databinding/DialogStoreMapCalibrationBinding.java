/*
 * Typed handle on the dialog_store_map_calibration layout: four views found by id (a Button, two
 * MaterialCardViews and a TextView) plus one StoreMapCalibrationData variable. The concrete
 * subclass passes the views into the constructor and implements setCalibrationData.
 * getCalibrationData reads back whatever was last set. The component-free inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and forward to deprecated ones that name
 * R.layout.dialog_store_map_calibration.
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
import com.gg.uma.feature.wayfinder.model.StoreMapCalibrationData;

/**
 * Binding for dialog_store_map_calibration.
 */
public abstract class DialogStoreMapCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonGotIt;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvCalibration;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvOutsideTheStore;

  @NonNull
  public final android.widget.TextView txtCancel;

  @Bindable
  protected StoreMapCalibrationData mCalibrationData;

  /**
   * Views arrive in the order buttonGotIt, cvCalibration, cvOutsideTheStore, txtCancel, and the
   * subclass must pass them in that order.
   */
  protected DialogStoreMapCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonGotIt,
      com.google.android.material.card.MaterialCardView cvCalibration,
      com.google.android.material.card.MaterialCardView cvOutsideTheStore,
      android.widget.TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGotIt = buttonGotIt;
    this.cvCalibration = cvCalibration;
    this.cvOutsideTheStore = cvOutsideTheStore;
    this.txtCancel = txtCancel;
  }

  /**
   * Left abstract so the subclass both stores the value and raises the change notification.
   */
  public abstract void setCalibrationData(@Nullable StoreMapCalibrationData calibrationData);

  /**
   * Returns the stored reference as is, or null when nothing has been set.
   */
  @Nullable
  public StoreMapCalibrationData getCalibrationData() {
    return mCalibrationData;
  }

  @NonNull
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Names the layout id; the returned subclass has all four views assigned.
    return ViewDataBinding.<DialogStoreMapCalibrationBinding>inflateInternal(inflater, R.layout.dialog_store_map_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreMapCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreMapCalibrationBinding>inflateInternal(inflater, R.layout.dialog_store_map_calibration, null, false, component);
  }

  public static DialogStoreMapCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreMapCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout; the library's result is cast to this type.
    return (DialogStoreMapCalibrationBinding)bind(component, view, R.layout.dialog_store_map_calibration);
  }
}
