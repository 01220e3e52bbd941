/*
 * Concrete binding for layout_walled_garden_adapter_category_carousel that records its two
 * variables but writes neither to any view. A dirty mask tracks the state: setModel raises 0x1,
 * setListener raises 0x2, and invalidateAll replaces the mask with 0x4. Each of these requests a
 * rebind, and executeBindings, run later by the library, only resets the mask to 0. setVariable
 * lets generic callers reach the two setters by BR id.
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
 * layout_walled_garden_adapter_category_carousel has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutWalledGardenAdapterCategoryCarouselBindingImpl extends LayoutWalledGardenAdapterCategoryCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so the bindings array holds only the root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 straight away.
   */
  private long mDirtyFlags = -1L;

  public LayoutWalledGardenAdapterCategoryCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutWalledGardenAdapterCategoryCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked; the root's layout tag is cleared, and this binding is
    // stored on the root.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so any pending 0x1 or 0x2 bits are overwritten, but the mask
      // still stays nonzero.
      mDirtyFlags = 0x4L;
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
    // The id is matched against the BR constants and the value cast; a value of the wrong type
    // throws ClassCastException.
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else {
      // Any other id returns false, which tells the caller this layout has no such variable.
      return false;
    }
    return true;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model) {
    // The field is written before notifyPropertyChanged, so observers that read getModel see the
    // new value. Example: setModel then setListener leaves the mask at 0x1 | 0x2 = 0x3 until
    // executeBindings.
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      // Bit 0x2 belongs to the listener, apart from the model's 0x1 and invalidateAll's 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting the mask ends the pending state; no view is written here.
      mDirtyFlags = 0;
    }
  }
}
