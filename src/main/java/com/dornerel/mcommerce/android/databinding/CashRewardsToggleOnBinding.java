/*
 * Declares the binding for cash_rewards_toggle_on, which exposes thirteen of its views as final
 * fields. They are a constraint barrier, a material switch, a constraint container, a progress
 * bar, a separator view, a card view and seven AppCompatTextView fields. Three bindable variables
 * come with it: a cash-rewards UI model, a click listener and a position. Each is written by an
 * abstract setter and read back by a getter. The static factory methods inflate the layout or wrap
 * an existing view and return the typed binding.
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
 * Binding for cash_rewards_toggle_on.
 */
public abstract class CashRewardsToggleOnBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing itself; it positions other views in the ConstraintLayout relative to
   * the views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier brSubtitle;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial btnSettingSwitch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytCashRewards;

  @NonNull
  public final android.widget.ProgressBar pbRwdScorecard;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final androidx.cardview.widget.CardView settingItemCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoRwdsSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRwdPoints;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRwdsDisclaimer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRwdsExpire;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRwdsProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleCongrats;

  /**
   * Set only through the subclass setter, and null until setModel is called.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Boxed Integer, so null (never set) differs from position 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The thirteen views must be passed in this parameter order, and the base constructor runs
   * before any of them is stored.
   */
  protected CashRewardsToggleOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier brSubtitle,
      com.google.android.material.switchmaterial.SwitchMaterial btnSettingSwitch,
      androidx.constraintlayout.widget.ConstraintLayout lytCashRewards,
      android.widget.ProgressBar pbRwdScorecard,
      android.view.View separator,
      androidx.cardview.widget.CardView settingItemCardView,
      androidx.appcompat.widget.AppCompatTextView tvNoRwdsSubtitle,
      androidx.appcompat.widget.AppCompatTextView tvRwdPoints,
      androidx.appcompat.widget.AppCompatTextView tvRwdsDisclaimer,
      androidx.appcompat.widget.AppCompatTextView tvRwdsExpire,
      androidx.appcompat.widget.AppCompatTextView tvRwdsProgress,
      androidx.appcompat.widget.AppCompatTextView tvSubtitle,
      androidx.appcompat.widget.AppCompatTextView tvTitleCongrats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brSubtitle = brSubtitle;
    this.btnSettingSwitch = btnSettingSwitch;
    this.lytCashRewards = lytCashRewards;
    this.pbRwdScorecard = pbRwdScorecard;
    this.separator = separator;
    this.settingItemCardView = settingItemCardView;
    this.tvNoRwdsSubtitle = tvNoRwdsSubtitle;
    this.tvRwdPoints = tvRwdPoints;
    this.tvRwdsDisclaimer = tvRwdsDisclaimer;
    this.tvRwdsExpire = tvRwdsExpire;
    this.tvRwdsProgress = tvRwdsProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleCongrats = tvTitleCongrats;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel model);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel getModel() {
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
    // Returns null until setPosition has run.
    return mPosition;
  }

  @NonNull
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; if false, root only provides layout
    // parameters.
    return ViewDataBinding.<CashRewardsToggleOnBinding>inflateInternal(inflater, R.layout.cash_rewards_toggle_on, root, attachToRoot, component);
  }

  @NonNull
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashRewardsToggleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root comes back detached.
    return ViewDataBinding.<CashRewardsToggleOnBinding>inflateInternal(inflater, R.layout.cash_rewards_toggle_on, null, false, component);
  }

  public static CashRewardsToggleOnBinding bind(@NonNull View view) {
    // Falls through to the deprecated bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashRewardsToggleOnBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a cash_rewards_toggle_on inflation and casts the resulting binding
    // to this type.
    return (CashRewardsToggleOnBinding)bind(component, view, R.layout.cash_rewards_toggle_on);
  }
}
