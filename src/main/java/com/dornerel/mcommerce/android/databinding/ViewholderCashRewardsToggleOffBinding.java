/*
 * Binding for viewholder_cash_rewards_toggle_off that holds seven views as final fields: a
 * SwitchMaterial, an AppCompatImageView, a ConstraintLayout, a CardView and three
 * AppCompatTextViews. It also holds three bindable variables: a CashRewardsToggleOffUiModel, a
 * boxed position and an OnClick listener. The constructor stores the views in declaration order.
 * The setters are abstract and the getters return the stored fields. Static inflate and bind
 * overloads obtain the binding from the layout through ViewDataBinding and DataBindingUtil.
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
 * Binding for viewholder_cash_rewards_toggle_off.
 */
public abstract class ViewholderCashRewardsToggleOffBinding extends ViewDataBinding {
  /**
   * A SwitchMaterial is a CompoundButton, so its checked state can be read or set through this
   * field directly.
   */
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial btnSettingSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCashRewards;

  /**
   * Final like every view field here: assigned once in the constructor and never replaced.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytCashRewards;

  @NonNull
  public final androidx.cardview.widget.CardView settingItemCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLearnMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Nullable; getModel returns null until a model has been set.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel mModel;

  /**
   * Integer rather than int, so the position may be null until set, and unboxing that null in
   * caller code would throw NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * All seven views come in already found; tvLearnMore, tvSubtitle and tvTitle share one type, so
   * only their argument position tells them apart.
   */
  protected ViewholderCashRewardsToggleOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.switchmaterial.SwitchMaterial btnSettingSwitch,
      androidx.appcompat.widget.AppCompatImageView ivCashRewards,
      androidx.constraintlayout.widget.ConstraintLayout lytCashRewards,
      androidx.cardview.widget.CardView settingItemCardView,
      androidx.appcompat.widget.AppCompatTextView tvLearnMore,
      androidx.appcompat.widget.AppCompatTextView tvSubtitle,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingSwitch = btnSettingSwitch;
    this.ivCashRewards = ivCashRewards;
    this.lytCashRewards = lytCashRewards;
    this.settingItemCardView = settingItemCardView;
    this.tvLearnMore = tvLearnMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, like setPosition and setListener; each variable has its own setter, so setting one
   * leaves the others as they were.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel model);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel getModel() {
    return mModel;
  }

  /**
   * The subclass supplies the body; getPosition reads mPosition, so the value has to be stored
   * there to be seen.
   */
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

  @NonNull
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless DataBindingUtil.setDefaultComponent was called, so
    // component is often null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ViewholderCashRewardsToggleOffBinding>inflateInternal(inflater, R.layout.viewholder_cash_rewards_toggle_off, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCashRewardsToggleOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until a container adds it.
    return ViewDataBinding.<ViewholderCashRewardsToggleOffBinding>inflateInternal(inflater, R.layout.viewholder_cash_rewards_toggle_off, null, false, component);
  }

  public static ViewholderCashRewardsToggleOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCashRewardsToggleOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from viewholder_cash_rewards_toggle_off, the
    // layout id used to choose the binding class.
    return (ViewholderCashRewardsToggleOffBinding)bind(component, view, R.layout.viewholder_cash_rewards_toggle_off);
  }
}
