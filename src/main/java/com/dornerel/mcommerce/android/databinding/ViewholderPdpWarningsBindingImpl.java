/*
 * Copies the warnings and disclaimer strings of a ProductDetailWarningUiModel into two TextViews
 * and hides each view whose string is null or empty. setUiModel stores the model, sets a dirty bit
 * and asks for a rebind. invalidateAll sets a second bit. executeBindings takes and clears the
 * bits under a lock, then updates both views when either bit was set. All state shared between
 * these calls is the mDirtyFlags word.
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
 * viewholder_pdp_warnings: the warnings row of the product details list shows uiModel.warningsDesc and
 * uiModel.disclaimerDesc (each hidden when empty).
 */
public class ViewholderPdpWarningsBindingImpl extends ViewholderPdpWarningsBinding {

  /**
   * Both are null because the two text views are found through their binding tags, not by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The two text views sit in slots 1 and 2 of the mapped array and are private, since nothing
   * outside reads them.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starts with every bit set, so the binding is pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ViewholderPdpWarningsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root in slot 0 and the two text views in slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewholderPdpWarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Each view's tag is cleared once it has been taken from the array.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // setRootTag stores this binding on the root, and invalidateAll then schedules the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns 0x2 rather than OR-ing it in, so it also replaces a pending 0x1; the mask 0x3
      // in executeBindings covers both bits, so the views are still updated.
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
    // Only the uiModel id is handled; any other id returns false without touching state.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      // Bit 0x1 records a new model; it is set under the lock so executeBindings cannot clear it
      // halfway.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    // Notifies listeners of the property change first, then schedules the rebind that updates the
    // views.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes a copy of the flags and clears them in one locked step, so a change arriving after
      // this point sets a new bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel uiModel = mUiModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model gives null for both strings, which hides both views below.
      java.lang.String warnings = uiModel != null ? uiModel.getWarningsDesc() : null;
      java.lang.String disclaimer = uiModel != null ? uiModel.getDisclaimerDesc() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, warnings);
      // Example: a warningsDesc of "" leaves this view empty and GONE, while a disclaimerDesc of
      // "Keep cool" shows the second view as VISIBLE.
      this.mboundView1.setVisibility(warnings == null || warnings.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, disclaimer);
      this.mboundView2.setVisibility(disclaimer == null || disclaimer.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }
  }
}
