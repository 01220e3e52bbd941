/*
 * Concrete binding for the onboarding layout that locates its seven views and, on each full
 * invalidation, applies two accessibility adapters. Views with ids are found through sViewsWithIds
 * and the rest through the binding tags that mapBindings reads. The resulting array slots are then
 * cast into the parent constructor's parameters. A single dirty bit, set by invalidateAll, is the
 * only thing executeBindings reacts to, because the layout declares no variables.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public class CoreUiWalledGardenOnboardingLayoutBindingImpl extends CoreUiWalledGardenOnboardingLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slots 3 to 6 come from ids, while slots 0 to 2
    // (root, back image, title) are filled from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sub_title, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.button_shop_walled_garden, 6);
  }

  public CoreUiWalledGardenOnboardingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, one for each view that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CoreUiWalledGardenOnboardingLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    // Clears the tags mapBindings used to find these three views, so the tags do not stay on the
    // views.
    this.imgBack.setTag(null);
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so the announcement adapters run once
    // after inflation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under the lock means an invalidation that arrives during
      // binding sets a fresh bit and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Both adapters receive the constant true, so they run again only when invalidateAll sets
      // bit 0x1 once more.
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgBack, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.title, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
