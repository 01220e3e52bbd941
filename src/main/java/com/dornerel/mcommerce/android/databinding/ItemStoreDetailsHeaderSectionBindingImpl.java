/*
 * Writes the title of a StoreDetailsHoursUiModel into tvStoreDetailsTitle. setStoreDetailsData
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and both request a rebind. executeBindings reads
 * and clears the bits under the instance lock and sets the title when either one is set. The
 * forward arrow is looked up by id but never written.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel;

/** Shows the section's title (storeDetailsData.storeTitle). */
public class ItemStoreDetailsHeaderSectionBindingImpl extends ItemStoreDetailsHeaderSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The arrow goes into slot 2 through its id; slot 1, the title, is not listed here, so
    // mapBindings fills it from the view's tag.
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ic_forward, 2);
  }
  @NonNull
  private final android.widget.LinearLayout boundRootLayout;

  public ItemStoreDetailsHeaderSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots, for the root layout, the title and the arrow, and the private
    // constructor casts them by these indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemStoreDetailsHeaderSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
    this.boundRootLayout.setTag(null);
    this.tvStoreDetailsTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This sets 0x2 outright and drops any pending 0x1, which is harmless because the 0x3 mask
      // redraws in either case.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending, the all-ones start value included.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setStoreDetailsData(@Nullable StoreDetailsHoursUiModel StoreDetailsData) {
    // No notifyPropertyChanged is sent here; the new model reaches the view only through the dirty
    // bit and the rebind.
    this.mStoreDetailsData = StoreDetailsData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object caller, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StoreDetailsHoursUiModel storeDetailsData = mStoreDetailsData;
    String title = null;
    // A null model still passes this check and sets the title to null, which clears text left over
    // from a previous row.
    if ((dirtyFlags & 0x3L) != 0) {
      if (storeDetailsData != null) {
        title = storeDetailsData.getStoreTitle();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDetailsTitle, title);
    }
  }

  /**
   * All bits are set at construction, and invalidateAll in the constructor replaces them with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
