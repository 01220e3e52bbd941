/*
 * Binds fragment_reviews_video_player. The constructor maps the root, toolbar and player into a
 * three-slot array. Each setter stores its variable, sets its own dirty bit (1 for uiModel, 2 for
 * reviewCard) and requests a rebind. executeBindings acts only on bit 2, keeping the layout root's
 * children in step with reviewCard by detaching the card it added earlier and attaching the new
 * one. Both of those steps cast getRoot() to ViewGroup.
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
 * fragment_reviews_video_player: its views are found by id; the review's card (reviewCard) is added under the player,
 * the other variable is kept for the code that reads it back.
 */
public class FragmentReviewsVideoPlayerBindingImpl extends FragmentReviewsVideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 must match the casts in the constructor, since slot 0 is the root.
    sViewsWithIds.put(R.id.toolbar_review_video_fragment, 1);
    sViewsWithIds.put(R.id.view_play, 2);
  }

  private long mDirtyFlags = -1L;
  /**
   * The card this binding attached itself, kept so that it alone is removed later and views added
   * elsewhere are left in place.
   */
  @Nullable
  private android.view.View mAddedReviewCard;

  public FragmentReviewsVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentReviewsVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.dornerel.coreui.customviews.videoplayer.UMAVideoPlayerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // executeBindings tests only bit 2, so this value alone makes the next pass add or remove
      // nothing.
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
      setUiModel((java.lang.Object) variable);
    } else if (com.dornerel.mcommerce.android.BR.reviewCard == variableId) {
      setReviewCard((android.view.View) variable);
    } else {
      // An id matching neither variable is refused; a value of the wrong type fails the cast.
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable java.lang.Object uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      // Bit 1 is never tested in executeBindings, so a uiModel change only schedules a pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  public void setReviewCard(@Nullable android.view.View reviewCard) {
    this.mReviewCard = reviewCard;
    synchronized (this) {
      // Bit 2 is the one executeBindings checks before changing the root's children.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.reviewCard);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View reviewCard = mReviewCard;
    // For example, with card A attached, setting B removes A here and adds B below, and setting
    // null removes A and adds nothing. Setting A again while it is still attached skips both
    // steps.
    if ((dirtyFlags & 0x2L) != 0 && mAddedReviewCard != null && mAddedReviewCard != reviewCard) {
      ((android.view.ViewGroup) getRoot()).removeView(mAddedReviewCard);
      mAddedReviewCard = null;
    }
    // the review's card (reviewCard) sits under the player
    if ((dirtyFlags & 0x2L) != 0 && reviewCard != null && reviewCard.getParent() == null) {
      ((android.view.ViewGroup) getRoot()).addView(reviewCard);
      // A card that already has a parent is neither added nor tracked, so a later change will not
      // remove it.
      mAddedReviewCard = reviewCard;
    }
  }
}
