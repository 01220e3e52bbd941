/*
 * Declares the binding for the pickup window and address layout: nine views captured from the
 * inflated tree and six bindable values. The values are an alternate picker name, a pickup time,
 * an address, a pre-pickup message and two visibility switches. The setters are abstract, so a
 * subclass must store each value and schedule the view update, while the getters here only return
 * the stored field. The static inflate and bind methods find the layout by its resource id through
 * ViewDataBinding and cast the result to this type.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class LayoutCommonPickupWindowAddressUmaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addAltPickupCta;

  @NonNull
  public final AppCompatTextView textViewAltPickupNameHeader;

  @NonNull
  public final AppCompatTextView textViewAltPickupNameValue;

  @NonNull
  public final AppCompatTextView textViewPickUpAddress;

  @NonNull
  public final AppCompatTextView textViewPickUpAddressValue;

  @NonNull
  public final AppCompatTextView textViewPickUpWindow;

  @NonNull
  public final AppCompatTextView textViewPickUpWindowValue;

  @NonNull
  public final View viewAltPickupDividerLine;

  @NonNull
  public final View viewDividerLine;

  /**
   * The six fields below hold the last values passed to the setters. They start as null or false
   * until a setter runs.
   */
  @Bindable
  protected String mAltPickerName;

  @Bindable
  protected String mPickupTime;

  @Bindable
  protected String mPickupAddress;

  @Bindable
  protected String mPrePickUpMessage;

  @Bindable
  protected boolean mShowAddAltCta;

  @Bindable
  protected boolean mShowAltPickupInfo;

  protected LayoutCommonPickupWindowAddressUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addAltPickupCta,
      AppCompatTextView textViewAltPickupNameHeader, AppCompatTextView textViewAltPickupNameValue,
      AppCompatTextView textViewPickUpAddress, AppCompatTextView textViewPickUpAddressValue,
      AppCompatTextView textViewPickUpWindow, AppCompatTextView textViewPickUpWindowValue,
      View viewAltPickupDividerLine, View viewDividerLine) {
    // The view arguments arrive already cast from the subclass's bindings array and are stored in
    // final fields, so they cannot change for the life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAltPickupCta = addAltPickupCta;
    this.textViewAltPickupNameHeader = textViewAltPickupNameHeader;
    this.textViewAltPickupNameValue = textViewAltPickupNameValue;
    this.textViewPickUpAddress = textViewPickUpAddress;
    this.textViewPickUpAddressValue = textViewPickUpAddressValue;
    this.textViewPickUpWindow = textViewPickUpWindow;
    this.textViewPickUpWindowValue = textViewPickUpWindowValue;
    this.viewAltPickupDividerLine = viewAltPickupDividerLine;
    this.viewDividerLine = viewDividerLine;
  }

  /**
   * Callers go through these setters rather than the fields, so the subclass can mark the value
   * dirty and request a rebind.
   */
  public abstract void setAltPickerName(@Nullable String altPickerName);

  @Nullable
  public String getAltPickerName() {
    return mAltPickerName;
  }

  public abstract void setPickupTime(@Nullable String pickupTime);

  @Nullable
  public String getPickupTime() {
    return mPickupTime;
  }

  public abstract void setPickupAddress(@Nullable String pickupAddress);

  @Nullable
  public String getPickupAddress() {
    return mPickupAddress;
  }

  public abstract void setPrePickUpMessage(@Nullable String prePickUpMessage);

  @Nullable
  public String getPrePickUpMessage() {
    return mPrePickUpMessage;
  }

  public abstract void setShowAddAltCta(boolean showAddAltCta);

  public boolean getShowAddAltCta() {
    return mShowAddAltCta;
  }

  public abstract void setShowAltPickupInfo(boolean showAltPickupInfo);

  public boolean getShowAltPickupInfo() {
    return mShowAltPickupInfo;
  }

  @NonNull
  public static LayoutCommonPickupWindowAddressUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPickupWindowAddressUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPickupWindowAddressUmaBinding>inflateInternal(inflater, R.layout.layout_common_pickup_window_address_uma, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPickupWindowAddressUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPickupWindowAddressUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutCommonPickupWindowAddressUmaBinding>inflateInternal(inflater, R.layout.layout_common_pickup_window_address_uma, null, false, component);
  }

  public static LayoutCommonPickupWindowAddressUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPickupWindowAddressUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes the lookup by layout id
    // returned this binding type.
    return (LayoutCommonPickupWindowAddressUmaBinding)bind(component, view, R.layout.layout_common_pickup_window_address_uma);
  }
}
