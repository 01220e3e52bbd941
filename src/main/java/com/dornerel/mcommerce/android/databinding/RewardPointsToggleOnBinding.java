/*
 * Gives typed access to the reward_points_toggle_on layout. The card, switch, container, separator
 * and five text views are exposed as final fields. The four bindable variables (model, position,
 * listener, viewmodel) have abstract setters that a subclass supplies. The static inflate and bind
 * methods create an instance or attach one to an existing view, using DataBindingUtil's default
 * component unless one is passed. Callers set the variables after creation. Each getter only
 * returns what the matching setter last stored, and returns null before that.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel;
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;

/**
 * Each view field is filled once by the constructor and never reassigned, so holders may cache the
 * binding and read views from it directly.
 */
public abstract class RewardPointsToggleOnBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial btnSettingSwitch;

  @NonNull
  public final ConstraintLayout lytCashRewards;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView settingItemCardView;

  @NonNull
  public final AppCompatTextView tvRwdPointsTitle;

  @NonNull
  public final AppCompatTextView tvRwdsDisclaimer;

  @NonNull
  public final AppCompatTextView tvRwdsExpire;

  @NonNull
  public final AppCompatTextView tvRwdsFp;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Written by the subclass setters and read whenever bindings run; stays null until the matching
   * setter is called.
   */
  @Bindable
  protected RewardPointsToggleOnUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MemberForYouViewModel mViewmodel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is passed to
   * ViewDataBinding to size the table of observed objects.
   */
  protected RewardPointsToggleOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial btnSettingSwitch, ConstraintLayout lytCashRewards, View separator,
      CardView settingItemCardView, AppCompatTextView tvRwdPointsTitle,
      AppCompatTextView tvRwdsDisclaimer, AppCompatTextView tvRwdsExpire,
      AppCompatTextView tvRwdsFp, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingSwitch = btnSettingSwitch;
    this.lytCashRewards = lytCashRewards;
    this.separator = separator;
    this.settingItemCardView = settingItemCardView;
    this.tvRwdPointsTitle = tvRwdPointsTitle;
    this.tvRwdsDisclaimer = tvRwdsDisclaimer;
    this.tvRwdsExpire = tvRwdsExpire;
    this.tvRwdsFp = tvRwdsFp;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setModel(@Nullable RewardPointsToggleOnUiModel model);

  @Nullable
  public RewardPointsToggleOnUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable MemberForYouViewModel viewmodel);

  @Nullable
  public MemberForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardPointsToggleOnBinding>inflateInternal(inflater, R.layout.reward_points_toggle_on, root, attachToRoot, component);
  }

  /**
   * No parent is given and attachToRoot is false, so the returned root view is unattached and the
   * caller must add it to a container.
   */
  @NonNull
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardPointsToggleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardPointsToggleOnBinding>inflateInternal(inflater, R.layout.reward_points_toggle_on, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from reward_points_toggle_on; it reuses that view
   * tree instead of inflating a new one.
   */
  public static RewardPointsToggleOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardPointsToggleOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (RewardPointsToggleOnBinding)bind(component, view, R.layout.reward_points_toggle_on);
  }
}
