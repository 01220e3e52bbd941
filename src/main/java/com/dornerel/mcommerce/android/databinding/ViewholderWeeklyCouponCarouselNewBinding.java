/*
 * Base binding for the weekly coupon carousel row, holding fifteen view references and five
 * bindable variables. The views are passed once to the constructor and kept in final fields, while
 * the variables sit in protected fields. The getters return those fields directly and give null
 * until a value is set, and the setters are abstract and left to the implementation. The static
 * inflate and bind methods build or find an instance for viewholder_weekly_coupon_carousel_new,
 * falling back to the default component when none is passed.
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
 * Binding for viewholder_weekly_coupon_carousel_new.
 */
public abstract class ViewholderWeeklyCouponCarouselNewBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.BonusPathActivateButton btnClipChallenge;

  @NonNull
  public final android.widget.FrameLayout btnClipDealParent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLargeCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cvDashboardCoupon;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.RelativeLayout headerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRedeemedRewardImage;

  /**
   * A ComposeView shows nothing until content is set on it, and nothing in this class sets it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOfferDetailsLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardPrice;

  @NonNull
  public final com.dornerel.coreui.customviews.ButtonAnnouncingTextView tvSalutationHeader;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Boxed Boolean, so it can be null as well as true or false; the getter returns null before any
   * set.
   */
  @Bindable
  protected java.lang.Boolean mNewDSSectionHeaderEnabled;

  /**
   * Boxed Integer, so code reading getPosition must handle null.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Holds a WeeklyCouponUiData, the same type the weekly coupon item binding takes as its model.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData mCouponModel;

  /**
   * The views come in the same order as the fields. Several share the type AppCompatTextView, so
   * swapping two of those arguments would compile yet wire the wrong views.
   */
  protected ViewholderWeeklyCouponCarouselNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.BonusPathActivateButton btnClipChallenge,
      android.widget.FrameLayout btnClipDealParent,
      androidx.constraintlayout.widget.ConstraintLayout clLargeCard,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      androidx.recyclerview.widget.RecyclerView cvDashboardCoupon,
      android.view.View divider,
      android.widget.RelativeLayout headerView,
      androidx.appcompat.widget.AppCompatImageView ivRedeemedRewardImage,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView,
      androidx.appcompat.widget.AppCompatTextView tvOfferDetailsLink,
      androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardDesc,
      androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardExpiry,
      androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardName,
      androidx.appcompat.widget.AppCompatTextView tvRedeemedRewardPrice,
      com.dornerel.coreui.customviews.ButtonAnnouncingTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClipChallenge = btnClipChallenge;
    this.btnClipDealParent = btnClipDealParent;
    this.clLargeCard = clLargeCard;
    this.clRoot = clRoot;
    this.cvDashboardCoupon = cvDashboardCoupon;
    this.divider = divider;
    this.headerView = headerView;
    this.ivRedeemedRewardImage = ivRedeemedRewardImage;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvOfferDetailsLink = tvOfferDetailsLink;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and announced.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel getModel() {
    // Returns the field as last assigned, or null if no model was ever set.
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean newDSSectionHeaderEnabled);

  @Nullable
  public java.lang.Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setCouponModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData couponModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData getCouponModel() {
    return mCouponModel;
  }

  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component form; with attachToRoot false, adding the view to root is left to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWeeklyCouponCarouselNewBinding>inflateInternal(inflater, R.layout.viewholder_weekly_coupon_carousel_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyCouponCarouselNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ViewholderWeeklyCouponCarouselNewBinding>inflateInternal(inflater, R.layout.viewholder_weekly_coupon_carousel_new, null, false, component);
  }

  public static ViewholderWeeklyCouponCarouselNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyCouponCarouselNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to viewholder_weekly_coupon_carousel_new.
    return (ViewholderWeeklyCouponCarouselNewBinding)bind(component, view, R.layout.viewholder_weekly_coupon_carousel_new);
  }
}
