/*
 * Concrete binding for layout_scan_bottomsheet. A static table maps six view ids to slots,
 * mapBindings fills a seven-slot array starting from the root, and the constructor hands slots 1
 * to 6, plus the root in slot 0, to the base class's fields. With no variables, the dirty flag
 * only records whether an executeBindings pass is due.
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
 * layout_scan_bottomsheet has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutScanBottomsheetBindingImpl extends LayoutScanBottomsheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    // For example, the view with id btn_close lands in bindings[1] and becomes btnClose.
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.rv_scan_deal, 2);
    sViewsWithIds.put(R.id.rv_scan_product, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.tv_scan_hint_text, 5);
    sViewsWithIds.put(R.id.scan_snackbar_coordinator, 6);
  }

  private long mDirtyFlags = -1L;

  public LayoutScanBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 plus the six ids above, so the size must exceed the highest
    // index, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutScanBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is cast to CardView and stored as rootBottomSheet, so the root view must
    // be a CardView or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding pending until its first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // This binding has no variables, so every id gets false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only resets the flags; none of the seven views is touched.
      mDirtyFlags = 0;
    }
  }
}
