/*
 * Abstract binding for fragment_select_service_type_v3 with fifteen public final fields set once
 * in the constructor. These include plain views such as three UMAChips, a ChipGroup, a button, a
 * RecyclerView and two Compose views, plus the bindings of two included layouts. Three bindable
 * variables, an OnClick listener, a FulfillmentContainerViewModel and a
 * SelectServiceTypeViewModelV2, are read through plain getters, while their setters are left
 * abstract. Static inflate overloads create the binding from this layout, and bind overloads
 * attach it to an existing view; the ones without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_select_service_type_v3.
 */
public abstract class FragmentSelectServiceTypeV3Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier only positions other views and draws nothing, so there is nothing
   * on it to bind; it only affects where constrained views sit.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier1;

  @NonNull
  public final android.widget.ImageView bottomSheetClose;

  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  /**
   * Not a view but the binding of an included layout. Reach its views through its own fields, and
   * its top view through getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding deliveryAddressLayout;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip deliveryChip;

  /**
   * Another included layout's binding, handled the same way as deliveryAddressLayout.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding guestUserPartialZipCodeLayout;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip instoreChip;

  /**
   * Neither Compose view gets content from this class, so the code holding the binding must set
   * it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView layoutDeliveryFpFreeMessageBanner;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView layoutPickupFreeMessageBanner;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip pickupChip;

  @NonNull
  public final android.widget.Button serviceSelectionBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storeListItems;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText zipCodeEditText;

  /**
   * The three variable fields start null and stay so until assigned, and each getter returns its
   * field as it is.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel mFulfillmentContainerViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 mViewModel;

  /**
   * View arguments are stored by name in the order declared. Several share a type (three UMAChips,
   * two ComposeViews), so a swapped argument would compile and wire the wrong view.
   */
  protected FragmentSelectServiceTypeV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier1,
      android.widget.ImageView bottomSheetClose,
      android.view.View bottomSheetHead,
      com.google.android.material.chip.ChipGroup chipGroup,
      com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding deliveryAddressLayout,
      com.dornerel.coreui.customviews.UMAChip deliveryChip,
      com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding guestUserPartialZipCodeLayout,
      com.dornerel.coreui.customviews.UMAChip instoreChip,
      androidx.compose.ui.platform.ComposeView layoutDeliveryFpFreeMessageBanner,
      androidx.compose.ui.platform.ComposeView layoutPickupFreeMessageBanner,
      com.dornerel.coreui.customviews.UMAChip pickupChip,
      android.widget.Button serviceSelectionBtn,
      androidx.recyclerview.widget.RecyclerView storeListItems,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog,
      com.dornerel.coreui.customviews.UMAExtEditText zipCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.chipGroup = chipGroup;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryChip = deliveryChip;
    this.guestUserPartialZipCodeLayout = guestUserPartialZipCodeLayout;
    this.instoreChip = instoreChip;
    this.layoutDeliveryFpFreeMessageBanner = layoutDeliveryFpFreeMessageBanner;
    this.layoutPickupFreeMessageBanner = layoutPickupFreeMessageBanner;
    this.pickupChip = pickupChip;
    this.serviceSelectionBtn = serviceSelectionBtn;
    this.storeListItems = storeListItems;
    this.umaProgressDialog = umaProgressDialog;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * The three setters are abstract, so storing a value and scheduling a rebind belong to the
   * concrete subclass.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel);

  @Nullable
  public com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel getFulfillmentContainerViewModel() {
    return mFulfillmentContainerViewModel;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged to layout inflation.
    return ViewDataBinding.<FragmentSelectServiceTypeV3Binding>inflateInternal(inflater, R.layout.fragment_select_service_type_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a
    // hierarchy.
    return ViewDataBinding.<FragmentSelectServiceTypeV3Binding>inflateInternal(inflater, R.layout.fragment_select_service_type_v3, null, false, component);
  }

  public static FragmentSelectServiceTypeV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectServiceTypeV3Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_select_service_type_v3 layout, and the result
    // is cast to this class.
    return (FragmentSelectServiceTypeV3Binding)bind(component, view, R.layout.fragment_select_service_type_v3);
  }
}
