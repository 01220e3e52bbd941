/*
 * Abstract binding type for the shopping mode view holder layout, holding ten view references and
 * two bindable variables, a ShoppingModeUiData model and an OnClick listener. A subclass supplies
 * the views through the constructor and implements the two setters, while the getters here only
 * return the stored fields. The static inflate and bind methods create or wrap the layout through
 * ViewDataBinding with R.layout.viewholder_shopping_mode, using DataBindingUtil's default
 * component when none is passed.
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
 * Binding for viewholder_shopping_mode.
 */
public abstract class ViewholderShoppingModeBinding extends ViewDataBinding {
  /**
   * The ten view fields are final and set only in the constructor, so each binding keeps the views
   * of the one layout instance it was built for.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout barCodeScannerConstraintLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView barCodeScannerImageView;

  /**
   * The lowercase 'c' in barcodeScanner differs from the two barCodeScanner fields above, so
   * callers must use the exact name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView barcodeScannerTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnReserveTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPickUpDetails;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivArrow;

  @NonNull
  public final android.widget.RelativeLayout rootTvShoppingMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFlashDugMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShoppingAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShoppingMode;

  /**
   * Nothing in this class writes this field, so getModel returns null until setModel in a
   * subclass, or other code in the package, assigns it.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData mModel;

  /**
   * Read by getItemClickListener; its value comes from outside this class.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * Parameters arrive in the same order as the fields, and each is stored unchanged.
   */
  protected ViewholderShoppingModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout barCodeScannerConstraintLayout,
      androidx.appcompat.widget.AppCompatImageView barCodeScannerImageView,
      androidx.appcompat.widget.AppCompatTextView barcodeScannerTextView,
      androidx.appcompat.widget.AppCompatButton btnReserveTime,
      androidx.constraintlayout.widget.ConstraintLayout clPickUpDetails,
      androidx.appcompat.widget.AppCompatImageView ivArrow,
      android.widget.RelativeLayout rootTvShoppingMode,
      androidx.appcompat.widget.AppCompatTextView tvFlashDugMessage,
      androidx.appcompat.widget.AppCompatTextView tvShoppingAddress,
      androidx.appcompat.widget.AppCompatTextView tvShoppingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeScannerConstraintLayout = barCodeScannerConstraintLayout;
    this.barCodeScannerImageView = barCodeScannerImageView;
    this.barcodeScannerTextView = barcodeScannerTextView;
    this.btnReserveTime = btnReserveTime;
    this.clPickUpDetails = clPickUpDetails;
    this.ivArrow = ivArrow;
    this.rootTvShoppingMode = rootTvShoppingMode;
    this.tvFlashDugMessage = tvFlashDugMessage;
    this.tvShoppingAddress = tvShoppingAddress;
    this.tvShoppingMode = tvShoppingMode;
  }

  /**
   * Abstract, so the concrete subclass decides what storing a model involves.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData getModel() {
    return mModel;
  }

  /**
   * The annotation allows null to be passed.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderShoppingModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree and returns the matching binding, cast to this type.
    return ViewDataBinding.<ViewholderShoppingModeBinding>inflateInternal(inflater, R.layout.viewholder_shopping_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderShoppingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderShoppingModeBinding>inflateInternal(inflater, R.layout.viewholder_shopping_mode, null, false, component);
  }

  public static ViewholderShoppingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderShoppingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from viewholder_shopping_mode; views from
    // other layouts do not fit the cast.
    return (ViewholderShoppingModeBinding)bind(component, view, R.layout.viewholder_shopping_mode);
  }
}
