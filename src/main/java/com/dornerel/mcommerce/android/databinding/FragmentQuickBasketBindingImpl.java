/*
 * Implements the quick basket binding around a bit set of pending work. Setters and LiveData
 * changes mark bits, requestRebind schedules a pass, and executeBindings takes and clears the bits
 * before acting on them. Bit 0x1 follows the counter description, 0x2 follows the two view models
 * as well as a full invalidate, and 0x4 follows the item LiveData watched in slot 0. The nested
 * sticky button binding is invalidated, queried and executed together with this one, so callers
 * see a single combined pending state.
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
 * fragment_quick_basket: its views are found by id (the sticky button's layout by its tag); the product list
 * gets its adapter and rows from the two view models (see executeBindings).
 */
public class FragmentQuickBasketBindingImpl extends FragmentQuickBasketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots are used. Slot 0 is the root, slots 1 to 4 and 6 to 7 are views found by id, and
    // slot 5 holds qcs_sticky_cta, included under the view in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"qcs_sticky_cta"}, new int[] {5}, new int[] {R.layout.qcs_sticky_cta});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qcs_back, 1);
    sViewsWithIds.put(R.id.qcs_cart, 2);
    sViewsWithIds.put(R.id.qcs_cart_count, 3);
    sViewsWithIds.put(R.id.qcs_list, 4);
    sViewsWithIds.put(R.id.suggestion_close, 6);
    sViewsWithIds.put(R.id.tv_qsc_option, 7);
  }

  private long mDirtyFlags = -1L;

  public FragmentQuickBasketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills an array of this length. The private constructor
    // then reads that array by the same indices when it casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentQuickBasketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.qcsStickyCta);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x2 still reaches row submission, because executeBindings tests the flags
      // against the mask 0x6.
      mDirtyFlags = 0x2L;
    }
    qcsStickyCta.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (qcsStickyCta.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known id is checked in turn: a match casts the value, calls the typed setter and
    // returns true, and an unknown id returns false. A value of the wrong type fails the cast with
    // a ClassCastException.
    if (com.dornerel.mcommerce.android.BR.counterContentDescription == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainViewModel == variableId) {
      setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.quickBasketViewModel == variableId) {
      setQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
    synchronized (this) {
      // Since 0x1 & 0x6 is 0, a pass caused only by this setter re-registers the LiveData and runs
      // the include, but submits no rows.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.counterContentDescription);
    super.requestRebind();
  }


  @Override
  public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel) {
    this.mMainViewModel = mainViewModel;
    synchronized (this) {
      // Bit 0x2 is shared with the quick basket view model, so a change to either one resubmits
      // rows once both are set and the LiveData holds a list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainViewModel);
    super.requestRebind();
  }

  @Override
  public void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewModel) {
    this.mQuickBasketViewModel = quickBasketViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.quickBasketViewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment fragment) {
    this.mFragment = fragment;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0: quickBasketViewModel.quickBasketItemsLiveData.
    if (localFieldId == 0) {
      // Bit 0x4 makes the next pass resubmit rows, and returning true tells the base class to
      // schedule that pass.
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // marks its bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
    com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewModel = mQuickBasketViewModel;
    // The list's adapter comes from the layout once both view models are set; the rows follow
    // quickBasketViewModel.quickBasketItemsLiveData (its non-null items) when it or a view model changed, so that
    // a change of the cart count alone keeps the rows the screen shows (the sections after a Submit).
    androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> items =
        quickBasketViewModel != null ? quickBasketViewModel.getQuickBasketItemsLiveData() : null;
    // This runs on every pass. A different LiveData replaces the observation held in slot 0, and
    // null removes it.
    updateLiveDataRegistration(0, items);
    if (mainViewModel != null && quickBasketViewModel != null) {
      // Later passes find a QuickBasketAdapter already set and reuse it, together with the view
      // models it was built with.
      if (!(qcsList.getAdapter() instanceof com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter)) {
        qcsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(qcsList.getContext()));
        qcsList.setAdapter(new com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter(mainViewModel, quickBasketViewModel,
            java.util.Collections.<com.dornerel.mcommerce.android.model.ProductModel>emptyList()));
      }
      java.util.List<com.dornerel.mcommerce.android.model.ProductModel> value = items != null ? items.getValue() : null;
      // For example, dirtyFlags 0x4 gives 0x4 & 0x6 = 0x4 and rows are submitted, while 0x1 alone
      // gives 0 and is skipped. A null LiveData value also skips, leaving the rows that were shown
      // before.
      if (value != null && (dirtyFlags & 0x6L) != 0) {
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> rows = new java.util.ArrayList<>();
        for (com.dornerel.mcommerce.android.model.ProductModel product : value) {
          // Null entries are dropped, so [a, null, b] is submitted as [a, b], in a list separate
          // from the LiveData's own list.
          if (product != null) {
            rows.add(product);
          }
        }
        ((com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter) qcsList.getAdapter()).submitList(rows);
      }
    }
    // The include's pending bindings run on every pass, whether or not both view models are set.
    executeBindingsOn(qcsStickyCta);
  }
}
