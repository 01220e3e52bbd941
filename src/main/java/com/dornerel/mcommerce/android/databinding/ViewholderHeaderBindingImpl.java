/*
 * Implements the header binding. mapBindings collects the root and title views into a two-slot
 * array, and the constructor keeps the title and marks everything dirty. setModel records the
 * change as a bit in a mask, and executeBindings later reads and clears that mask to decide
 * whether to rewrite the title text. Bit 0x1 means the model changed, and 0x2 means a full
 * refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.BR;

/**
 * Binds the section header row of the deals categories list: its title (binding_1) shows the model's title.
 */
public class ViewholderHeaderBindingImpl extends ViewholderHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Dirty bit mask: 0x1 is the model and 0x2 is everything. It starts at -1 so every bit counts as
   * dirty until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ViewholderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root and index 1 is the title view. No views are looked up by id
    // or included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.tvHeaderTitle.setTag(null);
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
    if (BR.model == variableId) {
      setModel((com.gg.uma.feature.deals.uimodel.HeaderTextUiModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.HeaderTextUiModel Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the model property changed. It then schedules a rebind
    // instead of setting the text now, so several setter calls before a frame lead to one
    // executeBindings pass.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
      // new bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.deals.uimodel.HeaderTextUiModel model = mModel;
    // 0x3 covers both the model bit 0x1 and the full-refresh bit 0x2. With a null model the title
    // is set from null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvHeaderTitle, model != null ? model.getTitle() : null);
    }
  }
}
