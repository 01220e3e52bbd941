/*
 * Concrete binding for layout_wine_search_result that keeps its three variables without binding
 * them to any view. A four-bit mask tracks changes: viewModel sets 0x1, mainViewModel 0x2 and
 * listener 0x4, while invalidateAll replaces the mask with 0x8. Every setter and invalidateAll
 * requests a rebind, and executeBindings, run later by the library, only resets the mask.
 * setVariable routes BR ids to the matching setter.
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
 * layout_wine_search_result has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutWineSearchResultBindingImpl extends LayoutWineSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null, so mapBindings collects only the root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits are set until the constructor's invalidateAll leaves just 0x8.
   */
  private long mDirtyFlags = -1L;

  public LayoutWineSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutWineSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked; the root's layout tag is cleared, and setRootTag ties this
    // binding to the root.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x8, wiping any pending variable bits; the mask stays nonzero, so a rebind is
      // still reported as pending.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction, any setter or invalidateAll until executeBindings sets the mask to
      // 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id is checked against BR.viewModel, BR.mainViewModel and BR.listener in that order, and
    // the value cast; the wrong type throws ClassCastException.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainViewModel == variableId) {
      setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
    } else {
      // Any other id gives false, so callers learn this layout lacks that variable.
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel) {
    // The field is stored before notifyPropertyChanged so observers read the new value. Example:
    // setViewModel then setListener leaves the mask at 0x1 | 0x4 = 0x5.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel) {
    this.mMainViewModel = mainViewModel;
    synchronized (this) {
      // The main view model owns bit 0x2.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainViewModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener listener) {
    this.mListener = listener;
    synchronized (this) {
      // The listener owns bit 0x4, the highest variable bit, below invalidateAll's 0x8.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Zeroing the mask ends the pending state; no view is written, since nothing here reads the
      // variables.
      mDirtyFlags = 0;
    }
  }
}
