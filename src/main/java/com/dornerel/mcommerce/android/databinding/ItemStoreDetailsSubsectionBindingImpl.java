/*
 * Fills one store-hours row with a day name and its opening times, picked by position from a
 * StoreDetailsHoursUiModel. setStoreDetailsData marks bit 0x1, setPos marks 0x2 and notifies
 * listeners, and invalidateAll sets 0x4, each followed by a rebind request. executeBindings works
 * out the index from pos and writes both texts when any of the three bits is set. Text appears
 * only once both the model and a pos of 1 or more are present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel;

/**
 * Shows the day and hours of the row: row pos of the section (row 0 is its header) shows
 * storeDetailsData.dayOfWeek[pos - 1] and storeDetailsData.timings[pos - 1].
 */
public class ItemStoreDetailsSubsectionBindingImpl extends ItemStoreDetailsSubsectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout boundRootLayout;

  public ItemStoreDetailsSubsectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped, for the root, the day and the timing; sViewsWithIds is null, so
    // every bound view is found through its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemStoreDetailsSubsectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
    this.boundRootLayout.setTag(null);
    this.tvStoreDetailsDay.setTag(null);
    this.tvStoreDetailsTiming.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, and it replaces the flags outright, so 0x1 and 0x2 are
      // cleared.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.pos is matched here; any other id, storeDetailsData's included, returns false.
    if (com.dornerel.mcommerce.android.BR.pos == variableId) {
      setPos((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setStoreDetailsData(@Nullable StoreDetailsHoursUiModel StoreDetailsData) {
    this.mStoreDetailsData = StoreDetailsData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setPos(@Nullable Integer Pos) {
    this.mPos = Pos;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners registered for BR.pos are notified at once, while the view update waits for the
    // scheduled rebind.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.pos);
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
    // safeUnbox turns a null pos into 0, so the index becomes -1 and the row stays blank; pos 3
    // gives index 2, the third entry.
    int index = ViewDataBinding.safeUnbox(mPos) - 1;
    String day = null;
    String timing = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // Without a model, or with an index below 0, day and timing stay null, so both views are
      // cleared.
      if (storeDetailsData != null && index >= 0) {
        java.util.List<String> days = storeDetailsData.getDayOfWeek();
        java.util.List<String> timings = storeDetailsData.getTimings();
        // An index past the end yields null instead of throwing: with 7 days and pos 9 the index
        // is 8, so the day text is cleared.
        day = index < days.size() ? days.get(index) : null;
        // The timings list is checked apart from the days list, so a row can show a day with an
        // empty timing.
        timing = timings != null && index < timings.size() ? timings.get(index) : null;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDetailsDay, day);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDetailsTiming, timing);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
