/*
 * Concrete binding that wires the included header in as a child binding and otherwise only tracks
 * dirty bits for its three variables. Invalidation and pending checks cover the child as well as
 * this binding, and executeBindings clears this binding's bits before running the header's pending
 * work. No view in this layout receives a variable, so the setters affect nothing but the flags
 * and property notifications.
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
 * fragment_my_items has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentMyItemsBindingImpl extends FragmentMyItemsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six binding slots in total; the include is registered under slot 0, the root, which directly
    // contains the include tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include tagged uma_top_header_view fills slot 3 with a binding of
    // R.layout.uma_top_header_view, which is why slot 3 is absent from the id map and cast to
    // UmaTopHeaderViewBinding.
    sIncludes.setIncludes(0, new String[] {"uma_top_header_view"}, new int[] {3}, new int[] {R.layout.uma_top_header_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_item_fab, 1);
    sViewsWithIds.put(R.id.fab_add_an_item_aggregate_tab, 2);
    sViewsWithIds.put(R.id.tablayout_mylist, 4);
    sViewsWithIds.put(R.id.viewpager_mylist, 5);
  }

  /**
   * Every bit set until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: root 0, the two buttons 1 and 2, the included header 3, the tab layout 4 and the
    // pager 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBinding) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Makes the included binding a child of this one, so it is rebound along with it.
    setContainedBinding(this.myItemsHeaderTabContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is full refresh; 0x1, 0x2 and 0x4 mark the three variables in setter order.
      mDirtyFlags = 0x8L;
    }
    // The child is invalidated too; otherwise a full refresh here would leave the header's
    // bindings stale.
    myItemsHeaderTabContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, because this binding's executeBindings
    // runs it.
    if (myItemsHeaderTabContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainviewmodel == variableId) {
      setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.counterContentDescription == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    } else {
      // Any other id returns false and leaves the binding unchanged.
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel) {
    // No registration is made for this view model, so only calling the setter again sets bit 0x1.
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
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
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.counterContentDescription);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // With no view reading the variables, the pass only drops the bits, which matter only to
    // hasPendingBindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings within this pass, after this binding's flags are cleared.
    executeBindingsOn(myItemsHeaderTabContainer);
  }
}
