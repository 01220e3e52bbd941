/*
 * Builds the video tooltip binding: the static id map sends three child views to slots 1 to 3 of
 * the array that mapBindings fills, and the constructor hands those slots to the parent's fields.
 * setProgress stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings only clears the bits, so progress changes no view here.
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
 * layout_two_way_chat_tool_tip_video has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutTwoWayChatToolTipVideoBindingImpl extends LayoutTwoWayChatToolTipVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor: 1 Button, 2 animation view, 3
    // TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_done, 1);
    sViewsWithIds.put(R.id.lottie_animation_tooltip_video, 2);
    sViewsWithIds.put(R.id.text_view_privacy_notice, 3);
  }

  private long mDirtyFlags = -1L;

  public LayoutTwoWayChatToolTipVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutTwoWayChatToolTipVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (com.dornerel.mcommerce.android.BR.progress == variableId) {
      // A value of any type other than Integer throws ClassCastException here; null passes.
      setProgress((java.lang.Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setProgress(@Nullable java.lang.Integer progress) {
    this.mProgress = progress;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the progress property are told before the rebind is scheduled.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.progress);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
