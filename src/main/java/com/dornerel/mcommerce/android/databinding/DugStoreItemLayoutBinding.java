/*
 * Declares the binding type for dug_store_item_layout: fifteen view references fixed at
 * construction, three bindable variables (a DugObject store, an int position and an
 * ItemClickListener) and static factories. A subclass passes every view to the constructor in a
 * fixed order and implements the three setters; the getters return only what those setters stored.
 * Inflate overloads without a component pass the default component on to the deprecated ones,
 * which inflate this layout through inflateInternal. bind wraps a view already inflated from it.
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
 * Binding for dug_store_item_layout.
 */
public abstract class DugStoreItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated NonNull; the constructor assigns it once and nothing
   * reassigns it.
   */
  @NonNull
  public final android.widget.TextView accordionText;

  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.widget.ImageView bannerLogo;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that only position other views and draw
   * nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier bannerLogoBottomBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bannerLogoPlaceholderTv;

  @NonNull
  public final android.widget.RadioButton btnSelect;

  @NonNull
  public final android.widget.ImageView btnStoreInfo;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dugAddressContainer;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeCardInfo;

  @NonNull
  public final android.view.View storeInfoButtonLayout;

  @NonNull
  public final android.view.View storeItemLayout;

  @NonNull
  public final android.view.View stroeItemDivider;

  /**
   * Null until setStore runs, so getStore may return null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.DugObject mStore;

  /**
   * An int, so getPosition returns 0, not null, before setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.listener.ItemClickListener mItemClickListener;

  /**
   * Views must arrive in field order. Several share a type, such as the three TextViews and the
   * three plain Views, so swapping two of them compiles but wires the wrong view to a field.
   */
  protected DugStoreItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accordionText,
      android.widget.TextView address,
      android.widget.ImageView bannerLogo,
      androidx.constraintlayout.widget.Barrier bannerLogoBottomBarrier,
      androidx.appcompat.widget.AppCompatTextView bannerLogoPlaceholderTv,
      android.widget.RadioButton btnSelect,
      android.widget.ImageView btnStoreInfo,
      android.widget.TextView distance,
      androidx.constraintlayout.widget.ConstraintLayout dugAddressContainer,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ProgressBar progressBar,
      androidx.appcompat.widget.AppCompatTextView storeCardInfo,
      android.view.View storeInfoButtonLayout,
      android.view.View storeItemLayout,
      android.view.View stroeItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.address = address;
    this.bannerLogo = bannerLogo;
    this.bannerLogoBottomBarrier = bannerLogoBottomBarrier;
    this.bannerLogoPlaceholderTv = bannerLogoPlaceholderTv;
    this.btnSelect = btnSelect;
    this.btnStoreInfo = btnStoreInfo;
    this.distance = distance;
    this.dugAddressContainer = dugAddressContainer;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.storeCardInfo = storeCardInfo;
    this.storeInfoButtonLayout = storeInfoButtonLayout;
    this.storeItemLayout = storeItemLayout;
    this.stroeItemDivider = stroeItemDivider;
  }

  public abstract void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject store);

  @Nullable
  public com.dornerel.mcommerce.android.model.DugObject getStore() {
    return mStore;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * getItemClickListener reads mItemClickListener directly, so it sees only what this setter's
   * implementation stores.
   */
  public abstract void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener);

  /**
   * Null until setItemClickListener runs.
   */
  @Nullable
  public com.dornerel.mcommerce.android.listener.ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; with false, root only supplies layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DugStoreItemLayoutBinding>inflateInternal(inflater, R.layout.dug_store_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the view detached, so no parent layout parameters are
    // applied.
    return ViewDataBinding.<DugStoreItemLayoutBinding>inflateInternal(inflater, R.layout.dug_store_item_layout, null, false, component);
  }

  public static DugStoreItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DugStoreItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build this layout's binding around the view; the result is
    // cast to this type.
    return (DugStoreItemLayoutBinding)bind(component, view, R.layout.dug_store_item_layout);
  }
}
