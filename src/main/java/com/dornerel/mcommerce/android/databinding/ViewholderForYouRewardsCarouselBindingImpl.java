/*
 * Binds the rewards carousel row, which nests a see-all header binding inside its header layout.
 * Setting the listener or the carousel model sets a dirty bit and requests a rebind.
 * executeBindings then copies the bits under the lock, clears them, and pushes only the affected
 * values into the nested binding before running that binding's pending work. A full invalidation
 * (bit 0x20) also reapplies the margin, padding, visibility, header title and content description
 * for the section headers feature flag, which is read at bind time. The model, position and view
 * model are stored, but binding never reads them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderForYouRewardsCarouselBindingImpl extends ViewholderForYouRewardsCarouselBinding {

  /**
   * There are eight binding slots. The header layout in slot 1 hosts the layout_see_all include,
   * and the include's binding lands in slot 6.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {6},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
    // cl_my_order has an id but no binding expression, so it takes slot 7 and is only exposed as a
    // view reference.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_my_order, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding seeAllBinding;

  public ViewholderForYouRewardsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the eight-slot array, which the private
    // constructor then casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewholderForYouRewardsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, the slot that onFieldChange maps to the
    // view model.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.cvRewards.setTag(null);
    this.headerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.seeAllBinding = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[6];
    // Registers the include as a contained binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.seeAllBinding);
    this.myRewardsSectionHeaderComposeView.setTag(null);
    this.tvRewardsHeader.setTag(null);
    this.tvRewardsRedeemDesc.setTag(null);
    // Tags the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Starts with the full-invalidation bit so the first executeBindings applies every
    // flag-dependent value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than OR-ed because 0x20 already satisfies every mask tested
        // in executeBindings (0x20, 0x28 and 0x30).
        mDirtyFlags = 0x20L;
    }
    // The include keeps its own dirty bits, so it has to be invalidated separately.
    seeAllBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as well, because executeBindings ends by executing it.
    if (seeAllBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids not listed here return false, which tells the caller that this layout does not declare
    // the variable.
    if (979 == variableId) {
      setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (908 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1836 == variableId) {
      setUicarouselmodel((com.gg.uma.feature.member.uimodel.RewardsMemberForYouUiModel) variable);
    }
    else if (1902 == variableId) {
      setViewmodel((com.gg.uma.feature.member.viewmodel.MemberForYouViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value. executeBindings never reads the model, the position or the view model,
   * so no dirty bit is set and no rebind is requested.
   */
  public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
    this.mModel = Model;
  }
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
  }
  /**
   * Sets bit 0x8 for the listener, notifies observers of property 908, and then schedules a
   * rebind.
   */
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(908);
    super.requestRebind();
  }
  /**
   * Sets bit 0x10 for the carousel model, which executeBindings passes to the see-all include as
   * its model.
   */
  public void setUicarouselmodel(@Nullable com.gg.uma.feature.member.uimodel.RewardsMemberForYouUiModel Uicarouselmodel) {
    this.mUicarouselmodel = Uicarouselmodel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1836);
    super.requestRebind();
  }
  public void setViewmodel(@Nullable MemberForYouViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include uses the same lifecycle as this binding.
    seeAllBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Observer slot 0 is the only slot, and it maps to the view model. Any other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodel((MemberForYouViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(MemberForYouViewModel Viewmodel, int fieldId) {
    // Handles only field id 0, a change of the whole object, by setting bit 0x1 and returning
    // true. Other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting under the lock means a setter running at the same time lands in the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.member.uimodel.RewardsMemberForYouUiModel uicarouselmodel = mUicarouselmodel;
    com.gg.uma.base.listener.OnClick listener = mListener;

    if ((dirtyFlags & 0x20L) != 0) {
        // record which feature flag branch the bindings below take
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            dirtyFlags |= 0x140L;
        } else {
            dirtyFlags |= 0x280L;
        }
    }

    // Example: after invalidateAll the bits are 0x20. With the flag on, this block gives the
    // carousel a zero top margin, hides headerLayout and the redeem description, zeroes the root
    // padding and shows the compose header. With the flag off, it uses the 8 dp margin and the tab
    // bar gap padding and shows the older header views.
    if ((dirtyFlags & 0x20L) != 0) {
        com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.cvRewards, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? cvRewards.getResources().getDimension(R.dimen.dimen_0_dp) : cvRewards.getResources().getDimension(R.dimen.dimen_8_dp));
        CustomBindingAdaptersKt.setVisibility(this.headerLayout, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        ViewBindingAdapter.setPaddingTop(this.rootLayout, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? rootLayout.getResources().getDimension(R.dimen.margin_0) : rootLayout.getResources().getDimension(R.dimen.favourites_tab_bar_gap));
        seeAllBinding.setTitle(getRoot().getResources().getString(R.string.rewards));
        CustomBindingAdaptersKt.setVisibility(this.myRewardsSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        CustomBindingAdaptersKt.setVisibility(this.tvRewardsRedeemDesc, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        // setContentDescription needs API level 4. The description is the header string followed
        // directly by the heading suffix, with no separator.
        if (getBuildSdkInt() >= 4) {
            this.tvRewardsHeader.setContentDescription(tvRewardsHeader.getResources().getString(R.string.grocery_rewards_header).concat(tvRewardsHeader.getResources().getString(R.string.heading_text)));
        }
    }
    // Mask 0x28 means a full invalidation or a listener change. A lone setListener gives 0x8,
    // which passes here but skips the 0x20 and 0x30 blocks.
    if ((dirtyFlags & 0x28L) != 0) {
        seeAllBinding.setListener(listener);
    }
    // Mask 0x30 means a full invalidation or a carousel model change.
    if ((dirtyFlags & 0x30L) != 0) {
        seeAllBinding.setModel(uicarouselmodel);
    }
    // Runs the include's own pending bindings last, after its title, listener and model have been
    // set.
    executeBindingsOn(seeAllBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
