/*
 * Binds ism_deals_card_item with no expressions. The static table maps nine view ids to array
 * slots, and the constructor fills a ten-slot array from the root and hands each slot to the
 * parent as a typed view. A single dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all the state kept after construction.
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
 * ism_deals_card_item has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class IsmDealsCardItemBindingImpl extends IsmDealsCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the mapped array; slot 0 is left for the root, so
    // numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the index read in the constructor; a wrong number hands the
    // wrong view to a field or makes its cast fail.
    sViewsWithIds.put(R.id.clip_layout, 1);
    sViewsWithIds.put(R.id.clipped_layout, 2);
    sViewsWithIds.put(R.id.deals_desc, 3);
    sViewsWithIds.put(R.id.deals_image, 4);
    sViewsWithIds.put(R.id.deals_price_layout, 5);
    sViewsWithIds.put(R.id.deals_text_layout, 6);
    sViewsWithIds.put(R.id.expiry_date, 7);
    sViewsWithIds.put(R.id.ism_deals_label, 8);
    sViewsWithIds.put(R.id.tv_original_price, 9);
  }

  /**
   * Every bit set initially, so the card reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public IsmDealsCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 equals the root plus the nine listed ids; if the array were smaller, the constructor's
    // reads up to bindings[9] would run past its end.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private IsmDealsCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the parent's parameter order, not in slot order. For example,
    // deals_desc maps to slot 3, is cast to TextView and becomes dealsDesc, while the root in slot
    // 0 becomes ismDealsConstraintLayout, the eighth view argument.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // The binding is stored on the root only after the root's layout tag has been cleared.
    setRootTag(root);
    // Sets the dirty bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses.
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
    // The card declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the flag; no view is updated.
      mDirtyFlags = 0;
    }
  }
}
