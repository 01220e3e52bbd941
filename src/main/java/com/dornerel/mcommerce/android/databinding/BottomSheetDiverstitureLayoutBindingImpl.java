/*
 * Shows the three String variables in the diverstiture sheet. Each setter stores its value, sets
 * its own dirty bit, notifies observers and requests a rebind. executeBindings later copies only
 * the values whose bits are set into the views: header and body into mboundView4 and mboundView5,
 * and the label into continueCAndSButton. Every method reads and writes mDirtyFlags under the lock
 * on this.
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
 * bottom_sheet_diverstiture_layout: its views are found by id; the header and body show dialogHeaderStr and
 * dialogBodyStr, the continue button buttonLabel.
 */
public class BottomSheetDiverstitureLayoutBindingImpl extends BottomSheetDiverstitureLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 come from these ids; slots 4 and 5 are not looked up by id.
    sViewsWithIds.put(R.id.legal_disclaimer_tv, 1);
    sViewsWithIds.put(R.id.go_back_link_text_view, 2);
    sViewsWithIds.put(R.id.continue_c_and_s_button, 3);
  }

  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  private long mDirtyFlags = -1L;

  public BottomSheetDiverstitureLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, three id views, and the two text views cast into mboundView4 and
    // mboundView5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BottomSheetDiverstitureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the all-fields bit and is part of each mask in executeBindings, so one
      // invalidateAll refreshes every view.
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
    // Dispatches by BR id. A value that is not a String throws ClassCastException, while null
    // passes the cast.
    if (com.dornerel.mcommerce.android.BR.dialogHeaderStr == variableId) {
      setDialogHeaderStr((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.dialogBodyStr == variableId) {
      setDialogBodyStr((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.buttonLabel == variableId) {
      setButtonLabel((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setDialogHeaderStr(@Nullable java.lang.String dialogHeaderStr) {
    this.mDialogHeaderStr = dialogHeaderStr;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified at once; the view text only changes when the scheduled pass runs
    // executeBindings.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dialogHeaderStr);
    super.requestRebind();
  }

  @Override
  public void setDialogBodyStr(@Nullable java.lang.String dialogBodyStr) {
    this.mDialogBodyStr = dialogBodyStr;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dialogBodyStr);
    super.requestRebind();
  }

  @Override
  public void setButtonLabel(@Nullable java.lang.String buttonLabel) {
    this.mButtonLabel = buttonLabel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.buttonLabel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setter that runs during the view updates sets
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setDialogBodyStr alone the flags are 0x2, so 0x2 & 0x9 is 0 and 0x2 & 0xA is
    // 2, and only mboundView5 is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mDialogHeaderStr);
    }
    if ((dirtyFlags & 0xAL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mDialogBodyStr);
    }
    if ((dirtyFlags & 0xCL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueCAndSButton, mButtonLabel);
    }
  }
}
