/*
 * Implements the all-coupons binding. It maps the inflated views into slots, records each variable
 * change as a dirty bit, and on rebind passes the viewmodel's two LiveData, the listener and the
 * activity's view model to DealsBindingAdapters.setAllDealsRecyclerView. The two LiveData are
 * watched in local slots 0 and 1, so when either emits, onFieldChange marks the binding dirty and
 * the library schedules another executeBindings. The included search layout is a contained
 * binding: its invalidation, pending state and rebinds follow this one's.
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
 * fragment_all_coupons: its views are found by id (the included layouts by their tags); the deals list shows
 * viewmodel.dealsCountLiveData (the count and refine row) and viewmodel.dealsLiveData, its rows' clicks going to the
 * listener.
 */
public class FragmentAllCouponsBindingImpl extends FragmentAllCouponsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in all: 0 the root, 1 the recycler, 2 the include, 3 the swipe refresh. The
    // include is registered under index 0 because its tag sits directly in the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_local_deals_search"}, new int[] {2}, new int[] {R.layout.layout_local_deals_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.all_deals_recycler_view, 1);
    sViewsWithIds.put(R.id.swipe_refresh_myall_list, 3);
  }

  /**
   * Bits are 0x1 viewmodel, 0x2 listener, 0x4 searchData, 0x8 invalidate all and 0x10 a LiveData
   * change. For example, setListener then setSearchData before the next frame leaves 0x6.
   */
  private long mDirtyFlags = -1L;

  public FragmentAllCouponsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAllCouponsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two local fields are the deals and count LiveData slots that executeBindings registers.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Makes this binding the include's container, so rebind requests from the include go through
    // this binding.
    setContainedBinding(this.svLocalSearch);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    // The include is invalidated too, so a full rebind refreshes its views as well as this
    // layout's.
    svLocalSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here.
    if (svLocalSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids are tried one by one. Only the three known ones return true, and any other id changes
    // nothing.
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.searchData == variableId) {
      setSearchData((com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property callbacks registered on this binding that viewmodel changed, before the
    // rebind runs.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setSearchData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel searchData) {
    this.mSearchData = searchData;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.searchData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // All bits are cleared before the values are read. A change that lands during the rebind
      // therefore sets a bit again and is not lost.
      mDirtyFlags = 0;
    }
    // slot 0: the deals the list shows (viewmodel.dealsLiveData)
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> deals = mViewmodel != null ? mViewmodel.getDealsLiveData() : null;
    // Registering null, as when there is no viewmodel, drops the observer in slot 0, and a
    // different LiveData replaces the old one.
    updateLiveDataRegistration(0, deals);
    // slot 1: the count and refine row above them (viewmodel.dealsCountLiveData)
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> count = mViewmodel != null ? mViewmodel.getDealsCountLiveData() : null;
    updateLiveDataRegistration(1, count);
    android.content.Context c = getRoot().getContext();
    // Unwraps ContextWrapper layers until a BaseActivity is found or the chain ends. For example,
    // an activity behind one ContextThemeWrapper is reached in one step, while an application
    // context ends the loop with no match.
    while (!(c instanceof com.gg.uma.base.ui.BaseActivity) && c instanceof android.content.ContextWrapper) {
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    // When no BaseActivity was found, null is passed in place of the activity's view model.
    com.gg.uma.feature.deals.adapter.DealsBindingAdapters.setAllDealsRecyclerView(allDealsRecyclerView, deals, count, mListener,
        c instanceof com.gg.uma.base.ui.BaseActivity ? ((com.gg.uma.base.ui.BaseActivity) c).viewModel : null);
    // Rebinds the included search layout in the same pass.
    executeBindingsOn(svLocalSearch);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the two LiveData slots are watched here, so any other id returns false and triggers no
    // rebind.
    if (localFieldId != 0 && localFieldId != 1) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    // Returning true makes the library request a rebind, and bit 0x10 keeps hasPendingBindings
    // true until that rebind runs.
    return true;
  }
}
