/*
 * Binds the promo layout. The constructor maps the two views and marks everything dirty, and
 * setViewmodel stores the view model and asks for a rebind. Each binding pass reads the view
 * model's promo LiveData, observes it in slot 0 and hands the list view, the data and the view
 * model to the deals binding adapter. A change to that LiveData arrives in onFieldChange and
 * triggers another pass.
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
 * fragment_promo: its views are found by id; the promo list shows viewmodel.promoLiveData, its cards' clicks going
 * to the view model.
 */
public class FragmentPromoBindingImpl extends FragmentPromoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.promo_recycler_view, 1);
    sViewsWithIds.put(R.id.swipe_refresh_promo_list, 2);
  }

  /**
   * Dirty bits: 0x1 view model set, 0x2 full refresh, 0x4 promo data changed; executeBindings
   * clears them but tests none.
   */
  private long mDirtyFlags = -1L;

  public FragmentPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the list and the refresh layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot, taken by the promo LiveData in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);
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
      setViewmodel((com.gg.uma.feature.deals.viewmodel.PromoViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.PromoViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // slot 0: the cards the list shows (viewmodel.promoLiveData)
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> cards = mViewmodel != null ? mViewmodel.getPromoLiveData() : null;
    // Registering on every pass points slot 0 at the LiveData of whichever view model is current.
    updateLiveDataRegistration(0, cards);
    // Runs on every pass whatever bits were set, so a setViewmodel call, a data change or
    // invalidateAll all reach the adapter; cards and mViewmodel can both be null here.
    com.gg.uma.feature.deals.adapter.DealsBindingAdapters.setPromoRecyclerView(promoRecyclerView, cards, mViewmodel);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other id is ignored with false.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 0x4 marks the new data, and returning true lets the base class schedule the pass that
      // pushes it to the list.
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
}
