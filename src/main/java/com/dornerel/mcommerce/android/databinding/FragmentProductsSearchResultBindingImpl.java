/*
 * Holds the search results screen's views and three variables without binding any of them. The
 * constructor maps four views by id, and each setter stores its variable, sets a dirty bit and
 * asks for a rebind. executeBindings only clears the bits, because no expression reads the
 * variables, so the stored values serve only code that reads the fields.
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
 * fragment_products_search_result has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentProductsSearchResultBindingImpl extends FragmentProductsSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings works from the id table alone.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container_google_ads, 1);
    sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 2);
    sViewsWithIds.put(R.id.search_products_recycler_view, 3);
    sViewsWithIds.put(R.id.uma_progress_dialog, 4);
  }

  /**
   * Dirty bits: 0x1 listener, 0x2 main view model, 0x4 viewmodel, 0x8 full refresh; all bits are
   * set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductsSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentProductsSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observer slots: none of the variables is observed, so changes inside them never trigger
    // a pass.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    // Unknown ids return false, so a caller setting a variable by id can tell that this layout
    // lacks it.
    if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainViewModel == variableId) {
      setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener listener) {
    this.mListener = listener;
    // The bit keeps hasPendingBindings true until the next pass clears it, even though that pass
    // binds nothing.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel) {
    this.mMainViewModel = mainViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainViewModel);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Clearing the bits is the whole pass; no view is updated from the variables.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
