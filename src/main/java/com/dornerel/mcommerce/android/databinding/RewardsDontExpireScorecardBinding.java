/*
 * Declares the binding type for the rewards_dont_expire_scorecard layout, exposing eight views as
 * final fields and three bindable variables: a reward summary model, a position and a click
 * listener. Views are supplied once through the protected constructor. Variables are read back
 * through the getters, and the abstract setters leave writing them to a subclass. Every static
 * factory resolves to inflateInternal or bind with R.layout.rewards_dont_expire_scorecard, and the
 * overloads lacking a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for rewards_dont_expire_scorecard.
 */
public abstract class RewardsDontExpireScorecardBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so each field keeps the view it was handed for as long
   * as the binding exists.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView RewardRedeemTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRewardScorecard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRewardScorecardArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRewardScorecardCoin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardPointsNew;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardScorecardTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsDontExpireWithFp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsExpireMsg;

  /**
   * mScorecard, mPosition and mListener are null until a subclass setter writes them, so each
   * getter may return null, as its annotation says.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel mScorecard;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields to
   * watch; the eight views follow in field order.
   */
  protected RewardsDontExpireScorecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView RewardRedeemTitle,
      androidx.constraintlayout.widget.ConstraintLayout clRewardScorecard,
      androidx.appcompat.widget.AppCompatImageView ivRewardScorecardArrow,
      androidx.appcompat.widget.AppCompatImageView ivRewardScorecardCoin,
      androidx.appcompat.widget.AppCompatTextView tvRewardPointsNew,
      androidx.appcompat.widget.AppCompatTextView tvRewardScorecardTitle,
      androidx.appcompat.widget.AppCompatTextView tvRewardsDontExpireWithFp,
      androidx.appcompat.widget.AppCompatTextView tvRewardsExpireMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RewardRedeemTitle = RewardRedeemTitle;
    this.clRewardScorecard = clRewardScorecard;
    this.ivRewardScorecardArrow = ivRewardScorecardArrow;
    this.ivRewardScorecardCoin = ivRewardScorecardCoin;
    this.tvRewardPointsNew = tvRewardPointsNew;
    this.tvRewardScorecardTitle = tvRewardScorecardTitle;
    this.tvRewardsDontExpireWithFp = tvRewardsDontExpireWithFp;
    this.tvRewardsExpireMsg = tvRewardsExpireMsg;
  }

  public abstract void setScorecard(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel scorecard);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel getScorecard() {
    return mScorecard;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Adds DataBindingUtil's default component and otherwise behaves like the deprecated
   * four-argument overload below.
   */
  @NonNull
  public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardsDontExpireScorecardBinding>inflateInternal(inflater, R.layout.rewards_dont_expire_scorecard, root, attachToRoot, component);
  }

  @NonNull
  public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root stays detached until
   * the caller adds it.
   */
  @NonNull
  @Deprecated
  public static RewardsDontExpireScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardsDontExpireScorecardBinding>inflateInternal(inflater, R.layout.rewards_dont_expire_scorecard, null, false, component);
  }

  public static RewardsDontExpireScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from rewards_dont_expire_scorecard; the cast narrows the base
   * type that ViewDataBinding.bind returns.
   */
  @Deprecated
  public static RewardsDontExpireScorecardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardsDontExpireScorecardBinding)bind(component, view, R.layout.rewards_dont_expire_scorecard);
  }
}
