/*
 * Holds typed references to the views of the viewholder_promo_big_card layout, a button, a
 * guideline, a banner image and two text views, plus three bindable values: a
 * PromoLargeCardUiModel, a position and an item click listener. Instances are made by the static
 * inflate methods, which create the layout, or by bind, which wraps an already inflated root. The
 * overloads without a component pass DataBindingUtil's default to the deprecated ones, which hand
 * R.layout.viewholder_promo_big_card to ViewDataBinding. The getters read the protected fields as
 * they are; the setters are abstract.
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
 * Binding for viewholder_promo_big_card.
 */
public abstract class ViewholderPromoBigCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnPromoCouponNavigation;

  /**
   * A ConstraintLayout Guideline is not drawn; it is kept here so code can read or move the
   * position other views are constrained to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glForCouponCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPromoBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealBigCardHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealBigCardSubHeader;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel mModel;

  /**
   * Boxed Integer, so null is a possible value and is what getPosition returns before a position
   * is stored.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * The five views are stored in the order they are passed, and _localFieldCount is passed through
   * to ViewDataBinding for its observable-field tracking.
   */
  protected ViewholderPromoBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnPromoCouponNavigation,
      androidx.constraintlayout.widget.Guideline glForCouponCode,
      androidx.appcompat.widget.AppCompatImageView ivPromoBanner,
      androidx.appcompat.widget.AppCompatTextView tvDealBigCardHeader,
      androidx.appcompat.widget.AppCompatTextView tvDealBigCardSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromoCouponNavigation = btnPromoCouponNavigation;
    this.glForCouponCode = glForCouponCode;
    this.ivPromoBanner = ivPromoBanner;
    this.tvDealBigCardHeader = tvDealBigCardHeader;
    this.tvDealBigCardSubHeader = tvDealBigCardSubHeader;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated card to root; false keeps it detached and only uses root
    // for layout parameters.
    return ViewDataBinding.<ViewholderPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and detached, so the caller has to add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ViewholderPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_big_card, null, false, component);
  }

  public static ViewholderPromoBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPromoBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built for view, so view must be the root of
    // viewholder_promo_big_card for the cast to succeed.
    return (ViewholderPromoBigCardBinding)bind(component, view, R.layout.viewholder_promo_big_card);
  }
}
