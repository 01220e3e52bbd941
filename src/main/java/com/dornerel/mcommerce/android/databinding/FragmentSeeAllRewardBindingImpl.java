/*
 * Connects the see-all rewards layout to a SeeAllRewardsViewModel. The constructor maps the root
 * and four id-tagged views into slots, hands the four views to the superclass, marks the view
 * model bit dirty and requests a rebind. setViewmodel, reached directly or through setVariable,
 * stores the model, sets bit 0x2 and requests another rebind. executeBindings then clears the
 * flags and passes the list, the tab bar, the model and the lifecycle owner to
 * SeeAllRewardsAdapter.bindRewards.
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
 * fragment_see_all_reward has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentSeeAllRewardBindingImpl extends FragmentSeeAllRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers for mapBindings: 0 is the root, and 1 to 4 are the two image views, the tab bar
    // and the list, passed on to the superclass in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chevron, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.rewards_tab_bar, 3);
    sViewsWithIds.put(R.id.rv_rewards, 4);
  }

  /**
   * All bits are set at first, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentSeeAllRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSeeAllRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared inside the lock, a setViewmodel during this pass sets 0x2
      // afresh and gets its own rebind. A pass skipped for a null model or owner is not retried
      // until 0x2 is set again.
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel viewmodel = mViewmodel;
    // The list and the tab bar follow the view model's live data for as long as the binding's
    // lifecycle owner lives.
    if ((dirtyFlags & 0x2L) != 0 && viewmodel != null && getLifecycleOwner() != null) {
      com.gg.uma.feature.reward.adapter.SeeAllRewardsAdapter.bindRewards(this.rvRewards, this.rewardsTabBar, viewmodel, getLifecycleOwner());
    }
  }
}
