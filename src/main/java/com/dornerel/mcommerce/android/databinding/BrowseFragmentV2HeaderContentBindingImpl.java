/*
 * Implements the header-content binding by tracking changed variables in a bit mask. Bit 0x1 is
 * the content description, 0x2 is the view model and 0x4 is a full invalidation. Each setter
 * stores its value, sets its bit, notifies listeners of that property and schedules a rebind.
 * executeBindings later clears the mask without touching any view, so the values only serve
 * callers that read them back.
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
 * browse_fragment_v2_header_content has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class BrowseFragmentV2HeaderContentBindingImpl extends BrowseFragmentV2HeaderContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public BrowseFragmentV2HeaderContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has no views with ids, so mapBindings needs only one slot, index 0, for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BrowseFragmentV2HeaderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 sits above the two variable bits, so a full invalidation stays distinct from
      // single-variable changes.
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
    // A value of the wrong type for a known id makes the cast throw ClassCastException. An unknown
    // id returns false and stores nothing.
    if (com.dornerel.mcommerce.android.BR.counterContentDescription == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainActivityViewModel == variableId) {
      setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
    synchronized (this) {
      // Example: calling this and then setMainActivityViewModel leaves the mask at 0x1 | 0x2 =
      // 0x3, so hasPendingBindings stays true until executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.counterContentDescription);
    super.requestRebind();
  }

  @Override
  public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel) {
    this.mMainActivityViewModel = mainActivityViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainActivityViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
