/*
 * Maps the viewholder_promo_small_card layout to typed fields: a coupon text view, a CardView, a
 * delivery type logo and two text views. It also holds a PromoSmallCardUiModel, a position and an
 * item click listener as bindable values. The static inflate methods create the layout and the
 * bind methods wrap an existing root, and the overloads without a component forward
 * DataBindingUtil's default to the deprecated ones that call ViewDataBinding with
 * R.layout.viewholder_promo_small_card. The getters return the stored fields, and the setters are
 * abstract, so a subclass decides how values reach the fields.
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
 * Binding for viewholder_promo_small_card.
 */
public abstract class ViewholderPromoSmallCardBinding extends ViewDataBinding {
  /**
   * Its type is a text view even though its name starts with btn, so it exposes the text view API,
   * not the button API.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnPromoSmallCardCoupon;

  /**
   * Its type is a CardView even though its name starts with iv, so image view calls cannot be made
   * on it directly.
   */
  @NonNull
  public final androidx.cardview.widget.CardView ivPromoBannerSmallCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPromoDeliveryTypeLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDashboardHelpSubHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPromoSmallCardHeader;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel mModel;

  /**
   * Integer rather than int, so it can be null; getPosition returns null until a position is
   * stored.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * The views are taken in parameter order and stored in the matching final fields;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ViewholderPromoSmallCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnPromoSmallCardCoupon,
      androidx.cardview.widget.CardView ivPromoBannerSmallCard,
      androidx.appcompat.widget.AppCompatImageView ivPromoDeliveryTypeLogo,
      androidx.appcompat.widget.AppCompatTextView tvDashboardHelpSubHeader,
      androidx.appcompat.widget.AppCompatTextView tvPromoSmallCardHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromoSmallCardCoupon = btnPromoSmallCardCoupon;
    this.ivPromoBannerSmallCard = ivPromoBannerSmallCard;
    this.ivPromoDeliveryTypeLogo = ivPromoDeliveryTypeLogo;
    this.tvDashboardHelpSubHeader = tvDashboardHelpSubHeader;
    this.tvPromoSmallCardHeader = tvPromoSmallCardHeader;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel getModel() {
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
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ViewholderPromoSmallCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_small_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<ViewholderPromoSmallCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_small_card, null, false, component);
  }

  public static ViewholderPromoSmallCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPromoSmallCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id decides which binding is created, view must be the root of
    // viewholder_promo_small_card or the cast cannot hold.
    return (ViewholderPromoSmallCardBinding)bind(component, view, R.layout.viewholder_promo_small_card);
  }
}
