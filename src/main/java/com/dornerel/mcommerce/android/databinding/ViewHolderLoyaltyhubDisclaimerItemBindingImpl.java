/*
 * Concrete binding for view_holder_loyaltyhub_disclaimer_item that copies the model's title into
 * textViewTitle. setModel and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and writes the text only if
 * one of them was set. Bit 0x1 means the model changed and bit 0x2 means everything is invalid.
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
 * view_holder_loyaltyhub_disclaimer_item: the disclaimer text of the deals page shows model.title
 * (the holder underlines its links afterwards).
 */
public class ViewHolderLoyaltyhubDisclaimerItemBindingImpl extends ViewHolderLoyaltyhubDisclaimerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the title view's id at slot 1 of the array mapBindings fills, which the constructor
    // casts to TextView.
    sViewsWithIds.put(R.id.text_view_title, 1);
  }



  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ViewHolderLoyaltyhubDisclaimerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewHolderLoyaltyhubDisclaimerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; the text is still written because
      // 0x2 alone passes the 0x3 test.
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
    // Any id other than BR.model returns false and leaves the model untouched; a value of another
    // type fails the cast with ClassCastException.
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners before scheduling the rebind, so observers reading getModel
    // already see the new value.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags inside one lock, so a setModel that races with this pass sets
      // a fresh bit and requests another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel model = mModel;
    // Example: after construction and setModel, the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
    // nonzero, so the text is written once; a null model writes null text.
    if ((dirtyFlags & 0x3L) != 0) {
      // The same characters as the holder's underlined copy leave its link spans in place.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, model != null ? model.getTitle() : null);
    }
  }
}
