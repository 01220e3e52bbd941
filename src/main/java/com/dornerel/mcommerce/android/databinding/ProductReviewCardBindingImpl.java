/*
 * Implements the product_review_card binding: it maps the root and five id-tagged views into the
 * base class's fields, and accepts the uiModel and isVideoViewEnabled variables. Each setter
 * stores its value, sets one dirty bit, notifies listeners and asks for a rebind; the rebind then
 * only clears the bits, as no view reads the variables.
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
 * product_review_card has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class ProductReviewCardBindingImpl extends ProductReviewCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
    // these slots run from 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_flag, 1);
    sViewsWithIds.put(R.id.btn_vote, 2);
    sViewsWithIds.put(R.id.tv_helpfull_count, 3);
    sViewsWithIds.put(R.id.tv_thank_you, 4);
    sViewsWithIds.put(R.id.uma_progress_dialog, 5);
  }

  /**
   * Bits: 0x1 uiModel changed, 0x2 isVideoViewEnabled changed, 0x4 rebind everything; the
   * constructor's invalidateAll overwrites the all-ones start value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ProductReviewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductReviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Dispatches on the BR id; the cast throws ClassCastException if the value has the wrong type,
    // and an unknown id returns false without storing anything.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.reviews.ReviewCardUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.isVideoViewEnabled == variableId) {
      setIsVideoViewEnabled((java.lang.Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      // Or-ing keeps bits already pending, so calling both setters before a rebind leaves 0x1 and
      // 0x2 marked together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  public void setIsVideoViewEnabled(@Nullable java.lang.Boolean isVideoViewEnabled) {
    this.mIsVideoViewEnabled = isVideoViewEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.isVideoViewEnabled);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
