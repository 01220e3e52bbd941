/*
 * Binds the guest user partial zip code delivery layout, exposing its enter address button, its
 * communication image and two text views. It also holds six bindable values: a fulfillment
 * container view model, the zip code, a call to action visibility flag and three display strings.
 * Each value has an abstract setter for the concrete subclass to implement and a getter that
 * returns the stored field. Instances come from the inflate overloads, which load this layout's
 * resource, or from bind on a view tree already inflated from it.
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
 * Binding for layout_delivery_guest_user_partial_zipcode.
 */
public abstract class LayoutDeliveryGuestUserPartialZipcodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnEnterAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCommunicationAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUseSaveAddress;

  @Bindable
  protected com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel mFulfillmentContainerViewModel;

  @Bindable
  protected java.lang.String mZipCode;

  /**
   * A boxed Boolean, so besides true and false it can be null, which callers reading
   * getCtaVisibility must handle.
   */
  @Bindable
  protected java.lang.Boolean mCtaVisibility;

  @Bindable
  protected java.lang.String mSaveAddressCtaText;

  @Bindable
  protected java.lang.String mEnterAddressCtaText;

  @Bindable
  protected java.lang.String mCommunicationText;

  /**
   * Takes the four views already resolved from the inflated tree and keeps them in final fields.
   */
  protected LayoutDeliveryGuestUserPartialZipcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnEnterAddress,
      androidx.appcompat.widget.AppCompatImageView imgCommunicationAddress,
      androidx.appcompat.widget.AppCompatTextView tvAddress,
      androidx.appcompat.widget.AppCompatTextView tvUseSaveAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterAddress = btnEnterAddress;
    this.imgCommunicationAddress = imgCommunicationAddress;
    this.tvAddress = tvAddress;
    this.tvUseSaveAddress = tvUseSaveAddress;
  }

  /**
   * Abstract so the subclass decides how a new view model is stored and whether a rebind is
   * requested.
   */
  public abstract void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel);

  /**
   * Returns whatever was last stored in the field, or null if nothing was.
   */
  @Nullable
  public com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel getFulfillmentContainerViewModel() {
    return mFulfillmentContainerViewModel;
  }

  public abstract void setZipCode(@Nullable java.lang.String zipCode);

  @Nullable
  public java.lang.String getZipCode() {
    return mZipCode;
  }

  public abstract void setCtaVisibility(@Nullable java.lang.Boolean ctaVisibility);

  @Nullable
  public java.lang.Boolean getCtaVisibility() {
    return mCtaVisibility;
  }

  public abstract void setSaveAddressCtaText(@Nullable java.lang.String saveAddressCtaText);

  @Nullable
  public java.lang.String getSaveAddressCtaText() {
    return mSaveAddressCtaText;
  }

  public abstract void setEnterAddressCtaText(@Nullable java.lang.String enterAddressCtaText);

  @Nullable
  public java.lang.String getEnterAddressCtaText() {
    return mEnterAddressCtaText;
  }

  public abstract void setCommunicationText(@Nullable java.lang.String communicationText);

  @Nullable
  public java.lang.String getCommunicationText() {
    return mCommunicationText;
  }

  @NonNull
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Loads this layout's resource through the base class; when attachToRoot is true the new view
    // is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<LayoutDeliveryGuestUserPartialZipcodeBinding>inflateInternal(inflater, R.layout.layout_delivery_guest_user_partial_zipcode, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same load with no parent and no attaching, so the view is returned detached.
    return ViewDataBinding.<LayoutDeliveryGuestUserPartialZipcodeBinding>inflateInternal(inflater, R.layout.layout_delivery_guest_user_partial_zipcode, null, false, component);
  }

  public static LayoutDeliveryGuestUserPartialZipcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryGuestUserPartialZipcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view tree was inflated elsewhere; the cast expects the base class to return a
    // binding for this layout id.
    return (LayoutDeliveryGuestUserPartialZipcodeBinding)bind(component, view, R.layout.layout_delivery_guest_user_partial_zipcode);
  }
}
