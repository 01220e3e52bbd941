/*
 * Shows one HealthClaimsAndAllergens entry as text. setModel, or setVariable with BR.model, stores
 * the model and sets dirty bit 0x1, and the next executeBindings writes the model's name into the
 * root, which must be a TextView. For example, the dirty mask is -1 at construction, 0x1 after
 * invalidateAll, still 0x1 after setModel, and 0 once the text is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens;

/**
 * wellness_tag_single_item: its root text view shows the tag's name.
 */
public class WellnessTagSingleItemBindingImpl extends WellnessTagSingleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public WellnessTagSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WellnessTagSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    // Any other id is refused; a value of the wrong type for BR.model throws ClassCastException.
    if (BR.model != variableId) return false;
    setModel((HealthClaimsAndAllergens) variable);
    return true;
  }

  @Override
  public void setModel(@Nullable HealthClaimsAndAllergens model) {
    mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of this binding hear the change right away; the view text is updated only on the
    // scheduled rebind.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies, then clears, under the lock, so a setModel that arrives during the rebind sets a
      // fresh bit instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null model sets null text, which a TextView shows as empty.
    if (dirtyFlags != 0) ((TextView) getRoot()).setText(mModel != null ? mModel.getName() : null);
  }
}
