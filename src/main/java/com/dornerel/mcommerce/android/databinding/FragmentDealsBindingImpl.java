/*
 * Connects the deals screen's root layout to its views and four variables. The constructor has
 * mapBindings fill a five-slot array from the include and id tables, passes the typed entries to
 * the parent and marks everything dirty. Each setter stores its value, sets one dirty bit,
 * notifies property listeners and asks for a rebind. executeBindings then only clears the bits and
 * runs the included tab container's binding, so no view property is set from here.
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
 * fragment_deals has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentDealsBindingImpl extends FragmentDealsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root, 3 is the tab container included directly under the root (index
    // 0), and 1, 2 and 4 are the views listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_deals_tab_container"}, new int[] {3}, new int[] {R.layout.layout_deals_tab_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.deal_view_pager, 2);
    sViewsWithIds.put(R.id.tab_layout, 4);
  }

  /**
   * Bits are 0x1 changeStoreViewModel, 0x2 mainviewmodel, 0x4 listener, 0x8
   * counterContentDescription and 0x10 full invalidation. The -1 start is replaced by 0x10 when
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing here is registered for change observation. The casts must
    // follow the slot numbers in the tables above, or they throw ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.LayoutDealsTabContainerBinding) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Marks the included tab container's binding as contained in this one; this binding then
    // invalidates, checks and executes it together with itself.
    setContainedBinding(this.dealsTabContainer);
    setRootTag(root);
    // Sets the full-invalidation bit and also invalidates the child, so the first pass covers
    // both.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since the single 0x10 bit already stands for a full rebind.
      mDirtyFlags = 0x10L;
    }
    dealsTabContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including one left by a setter; the child is asked only
      // when this binding has none.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dealsTabContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known id is routed to its typed setter, and a value of the wrong type throws
    // ClassCastException in the cast. Unknown ids return false, so the caller can tell the
    // variable does not belong to this layout.
    if (com.dornerel.mcommerce.android.BR.changeStoreViewModel == variableId) {
      setChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainviewmodel == variableId) {
      setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.feature.deals.viewmodel.DealsViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.counterContentDescription == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel) {
    this.mChangeStoreViewModel = changeStoreViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Every setter follows the same order: store, set bit, notify, then rebind. Because the value
    // is stored first, a property callback that reads it already sees the new one.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.changeStoreViewModel);
    super.requestRebind();
  }

  @Override
  public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel) {
    this.mMainviewmodel = mainviewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainviewmodel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.feature.deals.viewmodel.DealsViewModel listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.counterContentDescription);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions, clearing the bits is the whole pass for this layout; the included
      // container is then executed so its own pending work is flushed too.
      mDirtyFlags = 0;
    }
    executeBindingsOn(dealsTabContainer);
  }
}
