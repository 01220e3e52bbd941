/*
 * Records changes to the store card's two variables without writing any view. setDugObject sets
 * bit 0x1, setIsFromHome sets 0x2 and invalidateAll sets 0x4, and executeBindings clears all
 * three. The constructor finds six views by id, fills slots 1 to 6, hands them to the parent's
 * fields, and ends with invalidateAll so a first pass is pending.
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
 * layout_store_picker_card has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutStorePickerCardBindingImpl extends LayoutStorePickerCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor; for example, banner_logo is
    // slot 1 and is cast to ImageView there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_logo, 1);
    sViewsWithIds.put(R.id.banner_logo_placeholder_tv, 2);
    sViewsWithIds.put(R.id.distance, 3);
    sViewsWithIds.put(R.id.store_card_info, 4);
    sViewsWithIds.put(R.id.store_info_button_layout, 5);
    sViewsWithIds.put(R.id.tv_store_address, 6);
  }

  private long mDirtyFlags = -1L;

  public LayoutStorePickerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus the six views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutStorePickerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves bit 0x4 set, so hasPendingBindings is true from construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: setDugObject followed by invalidateAll leaves 0x4, but the
      // reverse order leaves 0x5.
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
    // Checks dugObject first, then isFromHome; any other id returns false. A non-Boolean value
    // sent under isFromHome throws ClassCastException at the cast.
    if (com.dornerel.mcommerce.android.BR.dugObject == variableId) {
      setDugObject((com.dornerel.mcommerce.android.model.DugObject) variable);
    } else if (com.dornerel.mcommerce.android.BR.isFromHome == variableId) {
      setIsFromHome((java.lang.Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setDugObject(@Nullable com.dornerel.mcommerce.android.model.DugObject dugObject) {
    this.mDugObject = dugObject;
    synchronized (this) {
      // OR keeps the other variable's bit and any pending 0x4.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dugObject);
    super.requestRebind();
  }

  @Override
  public void setIsFromHome(@Nullable java.lang.Boolean isFromHome) {
    this.mIsFromHome = isFromHome;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers are notified of the isFromHome change before the rebind is requested.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.isFromHome);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view depends on either variable, so clearing the flags is all the pass does.
      mDirtyFlags = 0;
    }
  }
}
