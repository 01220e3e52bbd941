/*
 * Concrete binding for item_persistent_filter. It writes the model's display text into the chip.
 * setFilterUiModel stores the model, sets dirty bit 0x1, notifies observers and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings clears the flags and rewrites the chip text
 * whichever bit was set, with every step on the flags taken under the object's lock.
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
 * item_persistent_filter: its views are found by id (the included layouts by their tags); executeBindings shows the
 * variables in the views.
 */
public class ItemPersistentFilterBindingImpl extends ItemPersistentFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the chip's id to slot 1 of the array mapBindings fills; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chip_filter_persistent, 1);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemPersistentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for two slots, root and chip, matching the single entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemPersistentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Once the root's layout tag is cleared, the binding is recorded on the root and a first pass
    // is queued; at that point mFilterUiModel is still null, so the chip is left as inflated.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment, so a pending 0x1 from setFilterUiModel is replaced by 0x2; since
      // executeBindings ignores which bit is set, the pass still applies the latest model.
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

  /**
   * Only BR.filterUiModel is accepted, and the value is cast to FilterUiModel, so passing another
   * type under that id throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.filterUiModel == variableId) {
      setFilterUiModel((com.gg.uma.feature.search.uimodel.FilterUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Trace: after the first pass the flags are 0; setFilterUiModel(m) sets them to 0x1, notifies
   * observers of BR.filterUiModel and queues a pass that sets the chip text to m.getDisplayText().
   */
  @Override
  public void setFilterUiModel(@Nullable com.gg.uma.feature.search.uimodel.FilterUiModel filterUiModel) {
    this.mFilterUiModel = filterUiModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.filterUiModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the model is read, so a setter call that lands after this block
    // queues a fresh pass instead of being lost.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.search.uimodel.FilterUiModel filterUiModel = mFilterUiModel;
    // With a null model the chip keeps its previous text; clearing the model does not blank it.
    if (filterUiModel != null) {
      this.chipFilterPersistent.setText(filterUiModel.getDisplayText());
    }
  }
}
