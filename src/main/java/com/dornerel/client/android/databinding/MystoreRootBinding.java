/*
 * Declares the binding type for the store-details layout: final references to the views the layout
 * exposes, plus a bindable Store whose setter a subclass supplies. The inflate methods create
 * R.layout.mystore_root through ViewDataBinding.inflateInternal, and the bind methods attach to a
 * view already inflated from it. Each overload without a component argument forwards to its
 * deprecated sibling, passing DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;

import me.grantland.widget.AutofitTextView;

/**
 * Views are public and final, set once by the constructor, so callers read them directly and they
 * are never swapped for others.
 */
public abstract class MystoreRootBinding extends ViewDataBinding {
  @NonNull
  public final ImageView directionsLogo;

  @NonNull
  public final TextView directionsText;

  @NonNull
  public final ImageView feedbackLogo;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView findstoresLogo;

  @NonNull
  public final TextView findstoresText;

  @NonNull
  public final LinearLayout mystoreActions1Container;

  @NonNull
  public final LinearLayout mystoreAddressContainer;

  @NonNull
  public final RelativeLayout mystoreDirections;

  @NonNull
  public final RelativeLayout mystoreFeedback;

  @NonNull
  public final RelativeLayout mystoreFindstores;

  @NonNull
  public final ImageView mystoreImage;

  @NonNull
  public final ScrollView mystoreLayout;

  @NonNull
  public final TabLayout mystoreTabLayout;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeDetails;

  @NonNull
  public final TextView storeFuelPhoneValue;

  @NonNull
  public final RelativeLayout storeFuelStationBlock;

  @NonNull
  public final TextView storeFuelStationKioskHours;

  @NonNull
  public final TextView storeFuelStationPhone;

  @NonNull
  public final TextView storeHours;

  @NonNull
  public final RelativeLayout storeMainBlock;

  @NonNull
  public final AutofitTextView storeName;

  @NonNull
  public final TextView storePharmPhoneValue;

  @NonNull
  public final RelativeLayout storePharmacyBlock;

  @NonNull
  public final TextView storePharmacyFax;

  @NonNull
  public final TextView storePharmacyHours;

  @NonNull
  public final TextView storePharmacyPhone;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storePhoneValue;

  /**
   * Holds the store last passed to setStore; null until then, and getStore returns it unchanged.
   */
  @Bindable
  protected Store mStore;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields. Each view argument
   * is stored in the field of the same name, so a subclass must pass views in exactly this
   * parameter order.
   */
  protected MystoreRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView directionsLogo, TextView directionsText, ImageView feedbackLogo,
      TextView feedbackText, ImageView findstoresLogo, TextView findstoresText,
      LinearLayout mystoreActions1Container, LinearLayout mystoreAddressContainer,
      RelativeLayout mystoreDirections, RelativeLayout mystoreFeedback,
      RelativeLayout mystoreFindstores, ImageView mystoreImage, ScrollView mystoreLayout,
      TabLayout mystoreTabLayout, TextView storeAddress, TextView storeDetails,
      TextView storeFuelPhoneValue, RelativeLayout storeFuelStationBlock,
      TextView storeFuelStationKioskHours, TextView storeFuelStationPhone, TextView storeHours,
      RelativeLayout storeMainBlock, AutofitTextView storeName, TextView storePharmPhoneValue,
      RelativeLayout storePharmacyBlock, TextView storePharmacyFax, TextView storePharmacyHours,
      TextView storePharmacyPhone, TextView storePhone, TextView storePhoneValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionsLogo = directionsLogo;
    this.directionsText = directionsText;
    this.feedbackLogo = feedbackLogo;
    this.feedbackText = feedbackText;
    this.findstoresLogo = findstoresLogo;
    this.findstoresText = findstoresText;
    this.mystoreActions1Container = mystoreActions1Container;
    this.mystoreAddressContainer = mystoreAddressContainer;
    this.mystoreDirections = mystoreDirections;
    this.mystoreFeedback = mystoreFeedback;
    this.mystoreFindstores = mystoreFindstores;
    this.mystoreImage = mystoreImage;
    this.mystoreLayout = mystoreLayout;
    this.mystoreTabLayout = mystoreTabLayout;
    this.storeAddress = storeAddress;
    this.storeDetails = storeDetails;
    this.storeFuelPhoneValue = storeFuelPhoneValue;
    this.storeFuelStationBlock = storeFuelStationBlock;
    this.storeFuelStationKioskHours = storeFuelStationKioskHours;
    this.storeFuelStationPhone = storeFuelStationPhone;
    this.storeHours = storeHours;
    this.storeMainBlock = storeMainBlock;
    this.storeName = storeName;
    this.storePharmPhoneValue = storePharmPhoneValue;
    this.storePharmacyBlock = storePharmacyBlock;
    this.storePharmacyFax = storePharmacyFax;
    this.storePharmacyHours = storePharmacyHours;
    this.storePharmacyPhone = storePharmacyPhone;
    this.storePhone = storePhone;
    this.storePhoneValue = storePhoneValue;
  }

  /**
   * The subclass stores the store, marks the binding dirty and schedules a rebind.
   */
  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static MystoreRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is created detached and nothing is added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static MystoreRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false; the cast narrows the generic result of inflateInternal to
    // this binding type.
    return (MystoreRootBinding)ViewDataBinding.<MystoreRootBinding>inflateInternal(inflater, R.layout.mystore_root, null, false, bindingComponent);
  }

  @NonNull
  public static MystoreRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static MystoreRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (MystoreRootBinding)ViewDataBinding.<MystoreRootBinding>inflateInternal(inflater, R.layout.mystore_root, root, attachToRoot, bindingComponent);
  }

  public static MystoreRootBinding bind(@NonNull View view) {
    // Binds to a view already inflated from R.layout.mystore_root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static MystoreRootBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the superclass which layout the view was inflated from.
    return (MystoreRootBinding)bind(bindingComponent, view, R.layout.mystore_root);
  }
}
