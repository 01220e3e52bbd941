/*
 * Declares the binding for the uma_coupon_substitution_item layout. It exposes its four views as
 * final fields and holds the offer variable that a subclass binds. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with that layout resource, using
 * DataBindingUtil's default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;

/**
 * Subclasses must implement setOffer and supply the views in constructor order.
 */
public abstract class UmaCouponSubstitutionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOfferClip;

  @NonNull
  public final AppCompatImageView ivOfferClipped;

  @NonNull
  public final LinearLayout llOfferItem;

  @NonNull
  public final AppCompatTextView tvOffer;

  /**
   * Written by the subclass's setOffer and read back by getOffer; it may be null.
   */
  @Bindable
  protected OfferObject mOffer;

  /**
   * The views are assigned in the order given: clip icon, clipped icon, item container, then offer
   * text.
   */
  protected UmaCouponSubstitutionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOfferClip, AppCompatImageView ivOfferClipped, LinearLayout llOfferItem,
      AppCompatTextView tvOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOfferClip = ivOfferClip;
    this.ivOfferClipped = ivOfferClipped;
    this.llOfferItem = llOfferItem;
    this.tvOffer = tvOffer;
  }

  public abstract void setOffer(@Nullable OfferObject offer);

  @Nullable
  public OfferObject getOffer() {
    return mOffer;
  }

  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * <strong>This method is deprecated. Use {@link DataBindingUtil}.</strong>
   */
  @Deprecated
  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the coupon substitution layout into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<UmaCouponSubstitutionItemBinding>inflateInternal(inflater, R.layout.uma_coupon_substitution_item, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * <strong>This method is deprecated. Use {@link DataBindingUtil}.</strong>
   */
  @Deprecated
  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UmaCouponSubstitutionItemBinding>inflateInternal(inflater, R.layout.uma_coupon_substitution_item, null, false, component);
  }

  @NonNull
  public static UmaCouponSubstitutionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * <strong>This method is deprecated. Use {@link DataBindingUtil}.</strong>
   */
  @Deprecated
  @NonNull
  public static UmaCouponSubstitutionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the same layout resource.
    return (UmaCouponSubstitutionItemBinding)bind(component, view, R.layout.uma_coupon_substitution_item);
  }
}
