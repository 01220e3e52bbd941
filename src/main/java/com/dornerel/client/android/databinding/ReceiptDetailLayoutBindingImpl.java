/*
 * Concrete binding for receipt_detail_layout that copies the receipt details string into
 * txtDetails. setReceiptDetails stores the string, ORs bit 0x1 into mDirtyFlags, raises property
 * 115 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the flags under the lock and sets the text when either bit is present.
 */
package com.dornerel.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReceiptDetailLayoutBindingImpl extends ReceiptDetailLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map: both views, the root in slot 0 and the text view in slot 1, are found without ids.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ReceiptDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Returns 2 slots, the root layout and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ReceiptDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags of both views once mapBindings has located them.
    this.receiptDetailsSwipeView.setTag(null);
    this.txtDetails.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, the full-refresh bit, discarding any 0x1 already pending; both bits lead to
        // the same text update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 115 maps to setReceiptDetails. Any other id returns false, and a non-String value
    // with id 115 fails the cast.
    if (115 == variableId) {
      setReceiptDetails((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReceiptDetails(@Nullable String receiptDetails) {
    this.mReceiptDetails = receiptDetails;
    synchronized(this) {
      // 0x1 records that a new string was stored since the last pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String receiptDetails = mReceiptDetails;
    // 0x3 covers 0x1 and 0x2. For example, after setReceiptDetails the flags are 0x1, and 0x1 &
    // 0x3 is not zero, so the text is pushed, even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetails, receiptDetails);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change ever marks this binding dirty.
    return false;
  }
}
