/*
 * Connects layout_select_service_type_address to two text views, an edit image and four bindable
 * inputs: a fulfillment view model, an address string, a login flag and an Address object. Inflate
 * builds the views and bind wraps existing ones; both return this type for
 * R.layout.layout_select_service_type_address. The implementing subclass stores whatever the
 * abstract setters receive, and the getters read those fields back unchanged. The string and the
 * Address object are held in separate fields, so setting one leaves the other untouched.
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
 * Binding for layout_select_service_type_address.
 */
public abstract class LayoutSelectServiceTypeAddressBinding extends ViewDataBinding {
  /**
   * The TextView named address is a different member from the String in mAddress; setAddress
   * changes the string field, not this view reference.
   */
  @NonNull
  public final android.widget.TextView address;

  /**
   * Final view handles are set once by the constructor and stay the same for the life of the
   * binding.
   */
  @NonNull
  public final android.widget.ImageView editAddressBtn;

  @NonNull
  public final android.widget.TextView yourAddress;

  @Bindable
  protected com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel mFulfillmentContainerViewModel;

  @Bindable
  protected java.lang.String mAddress;

  /**
   * Null here means no value was supplied, which is distinct from false.
   */
  @Bindable
  protected java.lang.Boolean mIsLoggedIn;

  /**
   * Kept alongside mAddress, and nothing in this class keeps the two in step with each other.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.account.Address mSelectedAddress;

  /**
   * The view arguments must follow the order the subclass passes them in, because they are matched
   * by position and not by name.
   */
  protected LayoutSelectServiceTypeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView address,
      android.widget.ImageView editAddressBtn,
      android.widget.TextView yourAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.editAddressBtn = editAddressBtn;
    this.yourAddress = yourAddress;
  }

  /**
   * The subclass implements the storing; null is allowed, and afterwards the getter returns null.
   */
  public abstract void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel);

  @Nullable
  public com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel getFulfillmentContainerViewModel() {
    return mFulfillmentContainerViewModel;
  }

  public abstract void setAddress(@Nullable java.lang.String address);

  @Nullable
  public java.lang.String getAddress() {
    return mAddress;
  }

  public abstract void setIsLoggedIn(@Nullable java.lang.Boolean isLoggedIn);

  @Nullable
  public java.lang.Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setSelectedAddress(@Nullable com.dornerel.mcommerce.android.model.account.Address selectedAddress);

  @Nullable
  public com.dornerel.mcommerce.android.model.account.Address getSelectedAddress() {
    return mSelectedAddress;
  }

  /**
   * Supplies the default component and defers to the four-argument overload.
   */
  @NonNull
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_select_service_type_address under the given parent, attaching only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutSelectServiceTypeAddressBinding>inflateInternal(inflater, R.layout.layout_select_service_type_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is always a detached view tree.
    return ViewDataBinding.<LayoutSelectServiceTypeAddressBinding>inflateInternal(inflater, R.layout.layout_select_service_type_address, null, false, component);
  }

  public static LayoutSelectServiceTypeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectServiceTypeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views; the cast presumes the view was inflated from this same layout.
    return (LayoutSelectServiceTypeAddressBinding)bind(component, view, R.layout.layout_select_service_type_address);
  }
}
