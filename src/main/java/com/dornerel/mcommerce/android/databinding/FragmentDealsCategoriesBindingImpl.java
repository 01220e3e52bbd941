/*
 * Binds the categories layout and keeps its list in step with the view model's deals data. The
 * constructor maps four slots, registers the included search binding and marks everything dirty.
 * setViewmodel and setListener set a bit and ask for a rebind. executeBindings re-reads the
 * LiveData, registers it in observed slot 0 and passes the list, data and listener to the
 * categories binding adapter. When that LiveData changes, onFieldChange sets a bit so that the
 * next pass repeats the hand-off.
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
 * fragment_deals_categories: its views are found by id (the included layouts by their tags); the categories list
 * shows viewmodel.dealsLiveData, its rows' clicks going to the listener.
 */
public class FragmentDealsCategoriesBindingImpl extends FragmentDealsCategoriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 holds the search binding included under the root; slots 2 and 3 hold the refresh
    // layout and the list found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_local_deals_search"}, new int[] {1}, new int[] {R.layout.layout_local_deals_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_category_list, 2);
    sViewsWithIds.put(R.id.rv_categories, 3);
  }

  /**
   * Bits are 0x1 viewmodel, 0x2 listener, 0x4 full invalidation and 0x8 a change in the observed
   * LiveData.
   */
  private long mDirtyFlags = -1L;

  public FragmentDealsCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDealsCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0, used for the observed deals LiveData.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.svLocalSearch);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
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
    if (svLocalSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.deals.viewmodel.CategoriesViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.CategoriesViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // slot 0: the rows the list shows (viewmodel.dealsLiveData)
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> rows = mViewmodel != null ? mViewmodel.getDealsLiveData() : null;
    // Registering on every pass lets a new view model's LiveData replace the previous one in slot
    // 0; with no view model, null is registered. LiveData updates arrive only once a lifecycle
    // owner is set on this binding.
    updateLiveDataRegistration(0, rows);
    // This runs on every pass whatever bit is set. After a listener-only change, for example, the
    // list data is handed over again too, and rows may be null.
    com.gg.uma.feature.deals.adapter.DealsBindingAdapters.setCategoriesRecyclerView(rvCategories, rows, mListener);
    executeBindingsOn(svLocalSearch);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed, so any other id returns false; returning true is what turns a
    // change into a rebind.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }
}
