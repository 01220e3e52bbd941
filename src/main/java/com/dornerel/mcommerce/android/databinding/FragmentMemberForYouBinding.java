/*
 * Declares the typed handle for the member for-you layout. It holds public final references to
 * that layout's views and included-layout bindings, four bindable variables with getters, and
 * static factories that inflate or bind the layout. The setters are abstract, so a concrete
 * subclass decides how each variable reaches the views, while the getters just return the
 * protected fields. Callers obtain an instance through inflate or bind rather than the protected
 * constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMemberForYouBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout forYouList;

  /**
   * The layout-prefixed fields hold bindings of included layouts, each with its own views and
   * variables, rather than plain views.
   */
  @NonNull
  public final CashRewardsToggleOnBinding layoutCashRewardToggleOn;

  @NonNull
  public final RewardPointsToggleOnBinding layoutRewardPointsToggleOn;

  @NonNull
  public final RewardsDontExpireScorecardBinding layoutRewardsDontExpireScorecard;

  @NonNull
  public final RewardScorecardBinding layoutRewardsScorecard;

  @NonNull
  public final RewardsSimplifiedV2ScorecardBinding layoutRewardsSimplifiedV2Scorecard;

  @NonNull
  public final SimplifiedRewardsPointsScorecardBinding layoutSimplifiedRewardsPointsScorecard;

  /**
   * Two separate progress views of the same type, each filled from its own constructor argument.
   */
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final Barrier rewardScoreCardBarrier;

  @NonNull
  public final RecyclerView rvMemberForYou;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Backing fields for the bindable variables. They are protected so subclass setters can write
   * them, and they stay null until set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mToolbarVisibility;

  @Bindable
  protected MemberForYouViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are stored field by
   * field, so callers must pass them in exactly this order.
   */
  protected FragmentMemberForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout forYouList, CashRewardsToggleOnBinding layoutCashRewardToggleOn,
      RewardPointsToggleOnBinding layoutRewardPointsToggleOn,
      RewardsDontExpireScorecardBinding layoutRewardsDontExpireScorecard,
      RewardScorecardBinding layoutRewardsScorecard,
      RewardsSimplifiedV2ScorecardBinding layoutRewardsSimplifiedV2Scorecard,
      SimplifiedRewardsPointsScorecardBinding layoutSimplifiedRewardsPointsScorecard,
      UMAProgressDialog progressBar, UMAProgressDialog progressSpinner,
      Barrier rewardScoreCardBarrier, RecyclerView rvMemberForYou, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forYouList = forYouList;
    this.layoutCashRewardToggleOn = layoutCashRewardToggleOn;
    this.layoutRewardPointsToggleOn = layoutRewardPointsToggleOn;
    this.layoutRewardsDontExpireScorecard = layoutRewardsDontExpireScorecard;
    this.layoutRewardsScorecard = layoutRewardsScorecard;
    this.layoutRewardsSimplifiedV2Scorecard = layoutRewardsSimplifiedV2Scorecard;
    this.layoutSimplifiedRewardsPointsScorecard = layoutSimplifiedRewardsPointsScorecard;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.rewardScoreCardBarrier = rewardScoreCardBarrier;
    this.rvMemberForYou = rvMemberForYou;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete binding stores the listener and decides whether setting it triggers a
   * rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setToolbarVisibility(@Nullable Boolean toolbarVisibility);

  @Nullable
  public Boolean getToolbarVisibility() {
    return mToolbarVisibility;
  }

  public abstract void setViewmodel(@Nullable MemberForYouViewModel viewmodel);

  @Nullable
  public MemberForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument overloads inflate R.layout.fragment_member_for_you; passing attachToRoot
    // as true also adds the new view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentMemberForYouBinding>inflateInternal(inflater, R.layout.fragment_member_for_you, null, false, component);
  }

  public static FragmentMemberForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class from the layout id, so the cast holds only
    // for views inflated from fragment_member_for_you.
    return (FragmentMemberForYouBinding)bind(component, view, R.layout.fragment_member_for_you);
  }
}
