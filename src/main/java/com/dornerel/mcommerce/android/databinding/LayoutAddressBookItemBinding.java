/*
 * Declares the typed view fields and the view-model slot for the address-book item layout. It also
 * provides static helpers that inflate or bind that layout and return the binding. Each helper
 * without a component argument delegates to its deprecated overload, passing DataBindingUtil's
 * default component. Inflation goes through ViewDataBinding.inflateInternal with
 * layout_address_book_item, and bind casts what the library returns for an existing view.
 * Subclasses supply setViewModel and the update logic.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel;

public abstract class LayoutAddressBookItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout addressBookItem;

  @NonNull
  public final TextView divestureStoreText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ImageView ivAddressItemRightArrow;

  @NonNull
  public final AppCompatRadioButton radBtnAddressSelected;

  @NonNull
  public final TextView tvAddressCityState;

  @NonNull
  public final TextView tvAddressStreet;

  @NonNull
  public final TextView tvMarketplaceError;

  /**
   * This field is returned by getViewModel; each subclass decides whether setting it refreshes any
   * view.
   */
  @Bindable
  protected AddressBookAdapterViewModel mViewModel;

  /**
   * The subclass finds the views and hands them in, so each final field is assigned exactly once
   * here. _localFieldCount is passed through to the base class unchanged.
   */
  protected LayoutAddressBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressBookItem, TextView divestureStoreText, View dividerLine,
      AppCompatImageView errorIcon, ImageView ivAddressItemRightArrow,
      AppCompatRadioButton radBtnAddressSelected, TextView tvAddressCityState,
      TextView tvAddressStreet, TextView tvMarketplaceError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBookItem = addressBookItem;
    this.divestureStoreText = divestureStoreText;
    this.dividerLine = dividerLine;
    this.errorIcon = errorIcon;
    this.ivAddressItemRightArrow = ivAddressItemRightArrow;
    this.radBtnAddressSelected = radBtnAddressSelected;
    this.tvAddressCityState = tvAddressCityState;
    this.tvAddressStreet = tvAddressStreet;
    this.tvMarketplaceError = tvMarketplaceError;
  }

  public abstract void setViewModel(@Nullable AddressBookAdapterViewModel viewModel);

  @Nullable
  public AddressBookAdapterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddressBookItemBinding>inflateInternal(inflater, R.layout.layout_address_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and attachToRoot false, so the inflated view is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view without a parent.
    return ViewDataBinding.<LayoutAddressBookItemBinding>inflateInternal(inflater, R.layout.layout_address_book_item, null, false, component);
  }

  @NonNull
  public static LayoutAddressBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddressBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddressBookItemBinding)bind(component, view, R.layout.layout_address_book_item);
  }
}
