/*
 * Binds fragment_member_for_you: a root with five id'd views and seven included layouts, six
 * rewards scorecard variants and a toolbar, each with its own child binding. Four variables own
 * one dirty bit each, and 0x10 stands for a full invalidation. Setters mark their bit and request
 * a rebind. The rebind clears the flags and pushes pending work into every included binding, and
 * invalidation and pending checks fan out to the children in the same way.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * fragment_member_for_you has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentMemberForYouBindingImpl extends FragmentMemberForYouBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // setIncludes(0, ...) places the seven tagged includes under slot 0, the root. The parallel
    // arrays pair each tag with a slot and a layout, so the include tagged tool_bar fills slot 12
    // as a ToolBarBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"cash_rewards_toggle_on", "reward_points_toggle_on", "rewards_dont_expire_scorecard", "reward_scorecard", "rewards_simplified_v2_scorecard", "simplified_rewards_points_scorecard", "tool_bar"}, new int[] {2, 3, 4, 5, 6, 7, 12}, new int[] {R.layout.cash_rewards_toggle_on, R.layout.reward_points_toggle_on, R.layout.rewards_dont_expire_scorecard, R.layout.reward_scorecard, R.layout.rewards_simplified_v2_scorecard, R.layout.simplified_rewards_points_scorecard, R.layout.tool_bar});
    // Maps view ids to slots: 1 and 8 to 11 hold plain views, while 2 to 7 and 12 are the
    // includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.for_you_list, 1);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.progress_spinner, 9);
    sViewsWithIds.put(R.id.reward_score_card_barrier, 10);
    sViewsWithIds.put(R.id.rv_member_for_you, 11);
  }

  /**
   * Bits: 0x1 listener, 0x2 position, 0x4 toolbarVisibility, 0x8 viewmodel, 0x10 all; -1 counts as
   * dirty until the constructor invalidates.
   */
  private long mDirtyFlags = -1L;

  public FragmentMemberForYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 must exceed the highest slot, 12, or mapBindings has nowhere to store the toolbar
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMemberForYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observed fields, then casts each slot to the type its constructor expects; a
    // mismatch throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.RewardPointsToggleOnBinding) bindings[3]
        , (com.dornerel.mcommerce.android.databinding.RewardsDontExpireScorecardBinding) bindings[4]
        , (com.dornerel.mcommerce.android.databinding.RewardScorecardBinding) bindings[5]
        , (com.dornerel.mcommerce.android.databinding.RewardsSimplifiedV2ScorecardBinding) bindings[6]
        , (com.dornerel.mcommerce.android.databinding.SimplifiedRewardsPointsScorecardBinding) bindings[7]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[12]);
    ((View) bindings[0]).setTag(null);
    // Linking each child lets the child's rebind requests go through this binding instead of being
    // scheduled on their own.
    setContainedBinding(this.layoutCashRewardToggleOn);
    setContainedBinding(this.layoutRewardPointsToggleOn);
    setContainedBinding(this.layoutRewardsDontExpireScorecard);
    setContainedBinding(this.layoutRewardsScorecard);
    setContainedBinding(this.layoutRewardsSimplifiedV2Scorecard);
    setContainedBinding(this.layoutSimplifiedRewardsPointsScorecard);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Runs after the children are linked, so marking them dirty here defers their rebinds to this
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    layoutCashRewardToggleOn.invalidateAll();
    layoutRewardPointsToggleOn.invalidateAll();
    layoutRewardsDontExpireScorecard.invalidateAll();
    layoutRewardsScorecard.invalidateAll();
    layoutRewardsSimplifiedV2Scorecard.invalidateAll();
    layoutSimplifiedRewardsPointsScorecard.invalidateAll();
    toolbar.invalidateAll();
    // One request covers the children too, because their own requests defer to this binding.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding is clean; the first dirty child returns true.
    if (layoutCashRewardToggleOn.hasPendingBindings()) {
      return true;
    }
    if (layoutRewardPointsToggleOn.hasPendingBindings()) {
      return true;
    }
    if (layoutRewardsDontExpireScorecard.hasPendingBindings()) {
      return true;
    }
    if (layoutRewardsScorecard.hasPendingBindings()) {
      return true;
    }
    if (layoutRewardsSimplifiedV2Scorecard.hasPendingBindings()) {
      return true;
    }
    if (layoutSimplifiedRewardsPointsScorecard.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches the id against four BR keys; a value of the wrong type throws ClassCastException,
    // and null passes the cast and is stored.
    if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else if (com.dornerel.mcommerce.android.BR.toolbarVisibility == variableId) {
      setToolbarVisibility((java.lang.Boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.member.viewmodel.MemberForYouViewModel) variable);
    } else {
      // Unknown ids leave the flags alone and report false.
      return false;
    }
    return true;
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    // Stored before notifying, so callbacks read the new value; setting listener then position
    // before the next frame leaves 0x1|0x2 = 0x3 with one rebind.
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setToolbarVisibility(@Nullable java.lang.Boolean toolbarVisibility) {
    this.mToolbarVisibility = toolbarVisibility;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.toolbarVisibility);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberForYouViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before delegating, so a setter running meanwhile re-marks its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    // Makes each included binding run its pending work now, in this fixed order.
    executeBindingsOn(layoutCashRewardToggleOn);
    executeBindingsOn(layoutRewardPointsToggleOn);
    executeBindingsOn(layoutRewardsDontExpireScorecard);
    executeBindingsOn(layoutRewardsScorecard);
    executeBindingsOn(layoutRewardsSimplifiedV2Scorecard);
    executeBindingsOn(layoutSimplifiedRewardsPointsScorecard);
    executeBindingsOn(toolbar);
  }
}
