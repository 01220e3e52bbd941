/*
 * Binds one reward entry: an image, name, description and price, a card around them, a multi-clip
 * stepper and two redeem buttons of different types. Three bindable variables feed it: a
 * RewardsItemUiData model, a click listener and a nullable position. Each changes only through an
 * abstract setter that a concrete subclass implements. The inflate overloads build the tree from
 * viewholder_rewards_item and bind wraps an existing tree; each ends in a ViewDataBinding helper
 * with that layout id.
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
 * Binding for viewholder_rewards_item.
 */
public abstract class ViewholderRewardsItemBinding extends ViewDataBinding {
  /**
   * btnRedeemReward is an AppCompatButton while btnRedeemRewardV2 is a UMASpinnerButton; both
   * exist as separate fields on every instance.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnRedeemReward;

  @NonNull
  public final com.dornerel.coreui.customviews.UMASpinnerButton btnRedeemRewardV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRewardsImage;

  /**
   * Typed as RewardMultiClipStepper rather than a plain View, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.RewardMultiClipStepper rewardStepper;

  @NonNull
  public final androidx.cardview.widget.CardView rewardsCardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardPrice;

  /**
   * Null until setModel runs; getModel simply reads this field.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.RewardsItemUiData mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Boxed Integer: null until setPosition runs, so unboxing getPosition() into an int before then
   * throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  protected ViewholderRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnRedeemReward,
      com.dornerel.coreui.customviews.UMASpinnerButton btnRedeemRewardV2,
      androidx.appcompat.widget.AppCompatImageView ivRewardsImage,
      com.dornerel.coreui.customviews.RewardMultiClipStepper rewardStepper,
      androidx.cardview.widget.CardView rewardsCardview,
      androidx.appcompat.widget.AppCompatTextView tvRewardDesc,
      androidx.appcompat.widget.AppCompatTextView tvRewardName,
      androidx.appcompat.widget.AppCompatTextView tvRewardPrice) {
    // Java runs the base constructor before the eight view fields are assigned; the arguments
    // follow the field declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeemReward = btnRedeemReward;
    this.btnRedeemRewardV2 = btnRedeemRewardV2;
    this.ivRewardsImage = ivRewardsImage;
    this.rewardStepper = rewardStepper;
    this.rewardsCardview = rewardsCardview;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardName = tvRewardName;
    this.tvRewardPrice = tvRewardPrice;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData model);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.RewardsItemUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default component and defers to the four-argument overload; with
    // attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsItemBinding>inflateInternal(inflater, R.layout.viewholder_rewards_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attaching, so the returned view carries no XML layout parameters until a
    // parent adds it.
    return ViewDataBinding.<ViewholderRewardsItemBinding>inflateInternal(inflater, R.layout.viewholder_rewards_item, null, false, component);
  }

  public static ViewholderRewardsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind; the view should be the root of
    // viewholder_rewards_item.
    return (ViewholderRewardsItemBinding)bind(component, view, R.layout.viewholder_rewards_item);
  }
}
