/*
 * Holds six view references for viewholder_static_promo_big_card: a button, a guideline, a banner
 * image, the banner's container, and a header and subheader text. It also declares three bindable
 * variables: a PromoLargeCardUiModel, a position and an OnClick listener. Instances come from the
 * static factories, which inflate this layout or bind to a view already inflated from it; the
 * overloads without a component use the default component. The setters are abstract, so how the
 * model, position and listener reach the views is up to the concrete subclass, and the getters
 * only return the fields.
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
 * Binding for viewholder_static_promo_big_card.
 */
public abstract class ViewholderStaticPromoBigCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAemPromoCouponNavigation;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glAemForCouponCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAemPromoBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytPromoBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAemDealBigCardHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAemDealBigCardSubHeader;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel mModel;

  /**
   * Boxed Integer rather than int, so it is null until a position is stored, and a caller that
   * unboxes it before then gets a NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * Stores each view argument in a final field in the order given; _localFieldCount passes
   * straight to the superclass, which sizes its per-field listener tracking from it.
   */
  protected ViewholderStaticPromoBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnAemPromoCouponNavigation,
      androidx.constraintlayout.widget.Guideline glAemForCouponCode,
      androidx.appcompat.widget.AppCompatImageView ivAemPromoBanner,
      androidx.constraintlayout.widget.ConstraintLayout lytPromoBanner,
      androidx.appcompat.widget.AppCompatTextView tvAemDealBigCardHeader,
      androidx.appcompat.widget.AppCompatTextView tvAemDealBigCardSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAemPromoCouponNavigation = btnAemPromoCouponNavigation;
    this.glAemForCouponCode = glAemForCouponCode;
    this.ivAemPromoBanner = ivAemPromoBanner;
    this.lytPromoBanner = lytPromoBanner;
    this.tvAemDealBigCardHeader = tvAemDealBigCardHeader;
    this.tvAemDealBigCardSubHeader = tvAemDealBigCardSubHeader;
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

  /**
   * Abstract like the other two setters; getItemClickListener returns the field as the subclass
   * left it, or null if it was never set.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end either here or in the two-argument form below; both fix the layout
    // id, so callers choose only the parent, the attachment and the component.
    return ViewDataBinding.<ViewholderStaticPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_static_promo_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container until some
    // container adds it.
    return ViewDataBinding.<ViewholderStaticPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_static_promo_big_card, null, false, component);
  }

  public static ViewholderStaticPromoBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderStaticPromoBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderStaticPromoBigCardBinding)bind(component, view, R.layout.viewholder_static_promo_big_card);
  }
}
