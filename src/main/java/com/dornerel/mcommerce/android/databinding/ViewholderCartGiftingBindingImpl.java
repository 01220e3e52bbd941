/*
 * Concrete binding for viewholder_cart_gifting. The constructor maps the root and the one view
 * found by id, and hands the ComposeView to the parent constructor. It then clears the root's
 * layout tag, records itself on the root and marks itself dirty. A rebind changes no view, because
 * executeBindings only clears the flag. setVariable takes no id.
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
 * viewholder_cart_gifting has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class ViewholderCartGiftingBindingImpl extends ViewholderCartGiftingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps R.id.layout_gifting to slot 1, and slot 0 is the root. That is why mapBindings is asked
    // for 2 entries and bindings[1] is cast to ComposeView.
    sViewsWithIds.put(R.id.layout_gifting, 1);
  }

  /**
   * Holds -1 until invalidateAll sets it to 1. Either nonzero value makes hasPendingBindings true
   * until executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ViewholderCartGiftingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderCartGiftingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    // Returns false for every id, since this binding has no variables.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
