/*
 * Concrete binding for the main app bar layout. A static table maps each view id to an array slot,
 * mapBindings fills a fourteen-slot array from the view tree, and the constructor casts slots 1 to
 * 13 into the parent's view fields. Nothing is bound from variables, so the dirty flag only tracks
 * whether a rebind pass has run.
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
 * app_bar_main has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class AppBarMainBindingImpl extends AppBarMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is taken by the root view, so ids start at slot 1; each number here is the index
    // where the matching view lands in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bnb_bottom_bar_frame_layout, 1);
    sViewsWithIds.put(R.id.bottom_bar_item_container, 2);
    sViewsWithIds.put(R.id.bottom_seach_bar, 3);
    sViewsWithIds.put(R.id.closeImg, 4);
    sViewsWithIds.put(R.id.fragment_container, 5);
    sViewsWithIds.put(R.id.fragment_uma_container, 6);
    sViewsWithIds.put(R.id.image_scan, 7);
    sViewsWithIds.put(R.id.img_marketplace_logo, 8);
    sViewsWithIds.put(R.id.logo_banner, 9);
    sViewsWithIds.put(R.id.my_toolbar, 10);
    sViewsWithIds.put(R.id.search, 11);
    sViewsWithIds.put(R.id.toolbar_container, 12);
    sViewsWithIds.put(R.id.uma_progress_dialog, 13);
  }

  private long mDirtyFlags = -1L;

  public AppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root plus the thirteen ids in sViewsWithIds, so adding an id needs
    // a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slot numbers above: R.id.my_toolbar maps to 10, so bindings[10] becomes
    // myToolbar, and a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.google.android.material.appbar.AppBarLayout) bindings[12]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later bind or getBinding on that view returns
    // this object instead of mapping again.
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
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
