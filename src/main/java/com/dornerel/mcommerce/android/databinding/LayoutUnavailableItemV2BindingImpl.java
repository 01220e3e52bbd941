/*
 * Shows an UnavailableItem's name in the layout's name TextView. setModel stores the item, sets
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. When the pass runs, executeBindings
 * clears the bits and copies the name of the model held at that moment into the view.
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
 * layout_unavailable_item_v2: its views are found by id (the included layouts by their tags); executeBindings shows the
 * variables in the views.
 */
public class LayoutUnavailableItemV2BindingImpl extends LayoutUnavailableItemV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the TextView cast in the private constructor.
    sViewsWithIds.put(R.id.tv_unavailable_item_name, 1);
  }

  private long mDirtyFlags = -1L;

  public LayoutUnavailableItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the name view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutUnavailableItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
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
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setModel(@Nullable com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Reads the field once so the null check and the getName call use the same model.
    com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem model = mModel;
    // The dirty bits are not consulted: every pass sets the text. A model named Milk shows Milk; a
    // null model shows no text.
    this.tvUnavailableItemName.setText(model != null ? model.getName() : null);
  }
}
