/*
 * Backs the sticky call-to-action binding with a long of dirty bits. Each of the three setters
 * stores its value, sets its own bit under the instance lock, notifies property listeners with the
 * matching BR id and asks for a rebind. invalidateAll sets a separate bit, and hasPendingBindings
 * reports whether any bit is set. executeBindings only clears the bits, so a rebind writes to no
 * view. setVariable routes a BR id to the matching setter.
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
 * qcs_sticky_cta has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class QcsStickyCtaBindingImpl extends QcsStickyCtaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mapBindings puts the view with this id in slot 1 of the bindings array, while slot 0 always
    // holds the root.
    sViewsWithIds.put(R.id.submit_cta, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x8; the bits are 0x1 fromProductList, 0x2 showCtaProgress, 0x4
   * totalCount and 0x8 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public QcsStickyCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 2 covers the root plus submit_cta.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private QcsStickyCtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // After the root's mapping tag is cleared, this stores the binding on the root view so the
    // binding can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops any setter bits set before this point.
      mDirtyFlags = 0x8L;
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
    if (com.dornerel.mcommerce.android.BR.fromProductList == variableId) {
      // The casts unbox the argument, so a null throws NullPointerException and a value of another
      // boxed type throws ClassCastException.
      setFromProductList((boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.showCtaProgress == variableId) {
      setShowCtaProgress((boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.totalCount == variableId) {
      setTotalCount((int) variable);
    } else {
      // An unknown id leaves the fields and flags untouched and tells the caller the variable does
      // not belong here.
      return false;
    }
    return true;
  }

  @Override
  public void setFromProductList(boolean fromProductList) {
    this.mFromProductList = fromProductList;
    synchronized (this) {
      // Bits accumulate until executeBindings runs; for example, setFromProductList followed by
      // setTotalCount moves the flags from 0x0 to 0x1 and then to 0x5.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fromProductList);
    super.requestRebind();
  }

  @Override
  public void setShowCtaProgress(boolean showCtaProgress) {
    this.mShowCtaProgress = showCtaProgress;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.showCtaProgress);
    super.requestRebind();
  }

  @Override
  public void setTotalCount(int totalCount) {
    this.mTotalCount = totalCount;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.totalCount);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags under the lock makes hasPendingBindings return false again.
      mDirtyFlags = 0;
    }
  }
}
