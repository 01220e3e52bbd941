/*
 * Declares the binding for layout_fp_un_subcribed_price_card. It exposes eight final views: a
 * gift-box image, two ConstraintLayout containers, and text views for title, price, subtext, a
 * special-offer pill and a snap eligibility line. It also declares bindable price-card model,
 * position and view model variables. The constructor copies the views once, the abstract setters
 * leave storage to a concrete subclass, and the getters return the stored fields. Every inflate
 * overload ends in inflateInternal with this layout id, and bind wraps an existing root of the
 * same layout.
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
 * Binding for layout_fp_un_subcribed_price_card.
 */
public abstract class LayoutFpUnSubcribedPriceCardBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGiftBox;

  /**
   * priceCardContent and snapCardContent are separate ConstraintLayout groups, so each can be
   * addressed on its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout priceCardContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceCardPrice;

  /**
   * The special-offer pill is a text view, so its label is set as text rather than drawn as an
   * image.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceCardSpecialOfferPill;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceCardSubtext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceCardTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout snapCardContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView snapEligibleText;

  /**
   * The card's data comes from an FPPriceCardDataUiModel, held separately from the FPViewModel
   * below.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel mModel;

  /**
   * A boxed Integer, so it is null rather than 0 when unset.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.FPViewModel mViewModel;

  /**
   * Takes the views in field order and assigns each after the superclass constructor;
   * _localFieldCount is passed through.
   */
  protected LayoutFpUnSubcribedPriceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivGiftBox,
      androidx.constraintlayout.widget.ConstraintLayout priceCardContent,
      androidx.appcompat.widget.AppCompatTextView priceCardPrice,
      androidx.appcompat.widget.AppCompatTextView priceCardSpecialOfferPill,
      androidx.appcompat.widget.AppCompatTextView priceCardSubtext,
      androidx.appcompat.widget.AppCompatTextView priceCardTitle,
      androidx.constraintlayout.widget.ConstraintLayout snapCardContent,
      androidx.appcompat.widget.AppCompatTextView snapEligibleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftBox = ivGiftBox;
    this.priceCardContent = priceCardContent;
    this.priceCardPrice = priceCardPrice;
    this.priceCardSpecialOfferPill = priceCardSpecialOfferPill;
    this.priceCardSubtext = priceCardSubtext;
    this.priceCardTitle = priceCardTitle;
    this.snapCardContent = snapCardContent;
    this.snapEligibleText = snapEligibleText;
  }

  /**
   * The setters are abstract, so the subclass must store into mModel, mPosition and mViewModel for
   * the getters to return the set values.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view takes layout parameters from root and joins root only when attachToRoot is true.
    return ViewDataBinding.<LayoutFpUnSubcribedPriceCardBinding>inflateInternal(inflater, R.layout.layout_fp_un_subcribed_price_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpUnSubcribedPriceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent until the caller adds it.
    return ViewDataBinding.<LayoutFpUnSubcribedPriceCardBinding>inflateInternal(inflater, R.layout.layout_fp_un_subcribed_price_card, null, false, component);
  }

  public static LayoutFpUnSubcribedPriceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpUnSubcribedPriceCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_fp_un_subcribed_price_card.
    return (LayoutFpUnSubcribedPriceCardBinding)bind(component, view, R.layout.layout_fp_un_subcribed_price_card);
  }
}
