/*
 * Holds typed references to the views of the fragment_checkout_store_picker layout and to one
 * variable, a store-picker view model named baseViewModel. The library builds a concrete subclass
 * through inflate or bind and passes each view into the constructor, which keeps it in a final
 * field. The subclass implements setBaseViewModel and writes mBaseViewModel, which
 * getBaseViewModel reads back. Inflation and binding both resolve to the layout id
 * fragment_checkout_store_picker.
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
 * Binding for fragment_checkout_store_picker.
 */
public abstract class FragmentCheckoutStorePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final android.widget.Button btnSaveDugAddressIsm;

  @NonNull
  public final androidx.cardview.widget.CardView checkoutRootBottomSheet;

  /**
   * The androidx.appcompat SearchView, not the framework one, so its listener and query methods
   * come from that class.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView checkoutSearchStoreView;

  /**
   * This list and rvStorePicker each need their own adapter and layout manager; nothing is shared
   * between them through this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView checkoutStoreListBottomSheet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView checkoutStoreListTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickforlocation;

  /**
   * A FrameLayout stacks its children at the top-left unless they set gravity.
   */
  @NonNull
  public final android.widget.FrameLayout flMap;

  @NonNull
  public final android.widget.ImageView imgClouds;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStorePickerBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStorePicker;

  @NonNull
  public final android.widget.TextView txtZipError;

  /**
   * umaProgressDialog and umaProgressDialogBottomSheet are separate instances of the same custom
   * view type. Visibility or state set on one does not affect the other.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialogBottomSheet;

  @Bindable
  protected com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel mBaseViewModel;

  /**
   * Assigns each argument to the same-named final field without a null check. _localFieldCount
   * sizes the super class's table of observed variables.
   */
  protected FragmentCheckoutStorePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      android.widget.Button btnSaveDugAddressIsm,
      androidx.cardview.widget.CardView checkoutRootBottomSheet,
      androidx.appcompat.widget.SearchView checkoutSearchStoreView,
      androidx.recyclerview.widget.RecyclerView checkoutStoreListBottomSheet,
      androidx.appcompat.widget.AppCompatTextView checkoutStoreListTitle,
      androidx.appcompat.widget.AppCompatTextView clickforlocation,
      android.widget.FrameLayout flMap,
      android.widget.ImageView imgClouds,
      androidx.appcompat.widget.AppCompatImageView ivStorePickerBack,
      androidx.recyclerview.widget.RecyclerView rvStorePicker,
      android.widget.TextView txtZipError,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialogBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnSaveDugAddressIsm = btnSaveDugAddressIsm;
    this.checkoutRootBottomSheet = checkoutRootBottomSheet;
    this.checkoutSearchStoreView = checkoutSearchStoreView;
    this.checkoutStoreListBottomSheet = checkoutStoreListBottomSheet;
    this.checkoutStoreListTitle = checkoutStoreListTitle;
    this.clickforlocation = clickforlocation;
    this.flMap = flMap;
    this.imgClouds = imgClouds;
    this.ivStorePickerBack = ivStorePickerBack;
    this.rvStorePicker = rvStorePicker;
    this.txtZipError = txtZipError;
    this.umaProgressDialog = umaProgressDialog;
    this.umaProgressDialogBottomSheet = umaProgressDialogBottomSheet;
  }

  /**
   * Implemented by the subclass; null is accepted, and getBaseViewModel returns what it stored.
   */
  public abstract void setBaseViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel baseViewModel);

  @Nullable
  public com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  @NonNull
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters for the inflated root element; attachToRoot true
   * also adds the view to root.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutStorePickerBinding>inflateInternal(inflater, R.layout.fragment_checkout_store_picker, root, attachToRoot, component);
  }

  /**
   * With no parent, the result is unattached.
   */
  @NonNull
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutStorePickerBinding>inflateInternal(inflater, R.layout.fragment_checkout_store_picker, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_checkout_store_picker; the cast holds only
   * if the library maps that layout to this type.
   */
  public static FragmentCheckoutStorePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutStorePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutStorePickerBinding)bind(component, view, R.layout.fragment_checkout_store_picker);
  }
}
