/*
 * Holds a review card found by id and forwards two variables to it. Each setter stores its value,
 * ORs its own bit into mDirtyFlags and requests a rebind. executeBindings then clears the flags
 * under this object's lock and calls the card's bind with both values.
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
 * reviews_video_player_topview_layout: the review card, found by id; its variables are handed to the card.
 */
public class ReviewsVideoPlayerTopviewLayoutBindingImpl extends ReviewsVideoPlayerTopviewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the bindings array is the root, so card_review takes slot 1, which the constructor
    // reads back as bindings[1].
    sViewsWithIds.put(R.id.card_review, 1);
  }

  private long mDirtyFlags = -1L;

  public ReviewsVideoPlayerTopviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ReviewsVideoPlayerTopviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are watched (count 0), so the card changes only when a setter or
    // invalidateAll schedules a pass.
    super(bindingComponent, root, 0
        , (com.gg.uma.feature.reviews.ReviewCard) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // uiModel owns bit 0x1 and isVideoViewEnabled owns 0x2, so 0x4 is a bit of its own that
      // marks a full rebind; any nonzero value makes hasPendingBindings return true.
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
    // Flags are cleared before the card is bound, so a setter running in the meantime sets its bit
    // again and gets another pass. The card is bound whichever bit was set, and a null
    // isVideoViewEnabled reaches it as false through Boolean.TRUE.equals.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The card shows the review with its vote and flag buttons (the player's page handles them).
    cardReview.bind(mUiModel, true, java.lang.Boolean.TRUE.equals(mIsVideoViewEnabled));
  }
}
