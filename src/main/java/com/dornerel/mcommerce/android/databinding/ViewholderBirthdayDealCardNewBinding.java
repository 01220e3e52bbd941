/*
 * Declares the binding for the birthday deal card layout. It holds nine non-null view references
 * that a subclass fills from the inflated hierarchy, and three bindable inputs (coupon model,
 * position, click listener) that the getters read back. Callers get an instance from the inflate
 * overloads for R.layout.viewholder_birthday_deal_card_new, or from bind on a view that is already
 * inflated. They then call the abstract setters; the concrete subclass implements these to store
 * the value and request a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.customviews.ClipButtonV2;
import com.dornerel.mcommerce.android.R;

/**
 * The setters are abstract here. The concrete subclass supplies them with its dirty-flag tracking,
 * while this type keeps the views, the stored inputs and the factory methods.
 */
public abstract class ViewholderBirthdayDealCardNewBinding extends ViewDataBinding {
  @NonNull
  public final ClipButtonV2 btnClipDeal;

  @NonNull
  public final FrameLayout btnClipDealParent;

  @NonNull
  public final AppCompatImageView ivBdayCouponImage;

  @NonNull
  public final AppCompatTextView tvBirthdayCouponTitle;

  @NonNull
  public final AppCompatTextView tvOfferDetailsLink;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardPrice;

  /**
   * Kept on the base type so the getter can return it; the subclass setter writes this field
   * before it marks its dirty bit.
   */
  @Bindable
  protected DealUiModel mCouponModel;

  /**
   * Boxed, so it may be null. The subclass passes it through to the listener on click rather than
   * drawing it on a view.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * The views arrive already resolved by the subclass's hierarchy mapping. _localFieldCount tells
   * the base how many observable fields to track, and the subclass passes zero.
   */
  protected ViewholderBirthdayDealCardNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClipButtonV2 btnClipDeal, FrameLayout btnClipDealParent,
      AppCompatImageView ivBdayCouponImage, AppCompatTextView tvBirthdayCouponTitle,
      AppCompatTextView tvOfferDetailsLink, AppCompatTextView tvRedeemedRewardDesc,
      AppCompatTextView tvRedeemedRewardExpiry, AppCompatTextView tvRedeemedRewardName,
      AppCompatTextView tvRedeemedRewardPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClipDeal = btnClipDeal;
    this.btnClipDealParent = btnClipDealParent;
    this.ivBdayCouponImage = ivBdayCouponImage;
    this.tvBirthdayCouponTitle = tvBirthdayCouponTitle;
    this.tvOfferDetailsLink = tvOfferDetailsLink;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
  }

  public abstract void setCouponModel(@Nullable DealUiModel couponModel);

  @Nullable
  public DealUiModel getCouponModel() {
    return mCouponModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderBirthdayDealCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBirthdayDealCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the inflated
    // view is added to root.
    return ViewDataBinding.<ViewholderBirthdayDealCardNewBinding>inflateInternal(inflater, R.layout.viewholder_birthday_deal_card_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBirthdayDealCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBirthdayDealCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // container itself.
    return ViewDataBinding.<ViewholderBirthdayDealCardNewBinding>inflateInternal(inflater, R.layout.viewholder_birthday_deal_card_new, null, false, component);
  }

  public static ViewholderBirthdayDealCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBirthdayDealCardNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this same layout.
    return (ViewholderBirthdayDealCardNewBinding)bind(component, view, R.layout.viewholder_birthday_deal_card_new);
  }
}
