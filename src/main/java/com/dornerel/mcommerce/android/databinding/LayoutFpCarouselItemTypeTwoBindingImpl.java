/*
 * Fills the title and subtitle text views of layout_fp_carousel_item_type_two from the model.
 * setModel and invalidateAll set bits in the shared flag word and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and, if either bit is set,
 * copies the model's text into both views. A null model empties both views.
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
 * layout_fp_carousel_item_type_two: the benefit's title and subtitle (model.title, model.getSubTitleText()).
 */
public class LayoutFpCarouselItemTypeTwoBindingImpl extends LayoutFpCarouselItemTypeTwoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public LayoutFpCarouselItemTypeTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two text views, found by their binding tags because no id map
    // is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutFpCarouselItemTypeTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes the subtitle and slot 1 the title; swapping them would show each text in the
    // other view.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Clears the tags that were used to locate these views, leaving the tags free.
    this.tvFpCarouselSubTitle.setTag(null);
    this.tvFpCarouselTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything; the 0x3 mask in executeBindings includes it, so
      // overwriting a pending model bit here loses nothing.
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
    // A non-null object of another type makes the cast throw ClassCastException; null passes and
    // empties both texts on the next pass.
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel model) {
    this.mModel = model;
    synchronized (this) {
      // Bit 0x1 marks the model as changed; OR keeps any pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing happen under one lock, so a setModel that arrives after this point
      // sets its bit again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so both text views use the same model in this pass.
    com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel model = mModel;
    // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so both texts are
    // rebound.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpCarouselTitle, model != null ? model.getTitle() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpCarouselSubTitle, model != null ? model.getSubTitleText() : null);
    }
  }
}
