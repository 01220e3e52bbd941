/*
 * Tracks four variables, product, listener, position and ssCartVthree, each with its own dirty
 * bit, plus 0x10 for a full invalidation. setVariable dispatches a BR id to the matching setter,
 * and every setter stores the value, ORs in its bit, notifies property listeners and requests a
 * rebind. executeBindings does not touch the five mapped views and only resets mDirtyFlags to 0,
 * which ends hasPendingBindings.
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
 * layout_cart_schedule_and_save has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutCartScheduleAndSaveBindingImpl extends LayoutCartScheduleAndSaveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_schedule_and_subscribe, 1);
    sViewsWithIds.put(R.id.save_and_schedule_view, 2);
    sViewsWithIds.put(R.id.sns_subscribe_new, 3);
    sViewsWithIds.put(R.id.tv_sns_active_subscribed, 4);
    // The ids map to slots 1 to 5, and the constructor casts each slot in this same order, so
    // renumbering here requires matching changes there.
    sViewsWithIds.put(R.id.tv_sns_frequency, 5);
  }

  private long mDirtyFlags = -1L;

  public LayoutCartScheduleAndSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are needed: the root at index 0 plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCartScheduleAndSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 sits above the variable bits 0x1, 0x2, 0x4 and 0x8, so a full invalidation cannot be
      // mistaken for a single variable change.
      mDirtyFlags = 0x10L;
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
    if (com.dornerel.mcommerce.android.BR.product == variableId) {
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      // Casting an Object to int unboxes it: a null value throws NullPointerException and a
      // non-Integer throws ClassCastException, so callers must pass an Integer for BR.position.
      setPosition((int) variable);
    } else if (com.dornerel.mcommerce.android.BR.ssCartVthree == variableId) {
      // The same unboxing applies here, so the value must be a Boolean.
      setSsCartVthree((boolean) variable);
    } else {
      // Unknown ids return false so that the caller can tell the variable does not belong to this
      // layout.
      return false;
    }
    return true;
  }

  @Override
  public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product) {
    this.mProduct = product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.product);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(int position) {
    this.mPosition = position;
    synchronized (this) {
      // Example: from clean flags of 0, setPosition(3) leaves 0x4; a following
      // setSsCartVthree(true) makes it 0x4 | 0x8 = 0xC until executeBindings resets it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setSsCartVthree(boolean ssCartVthree) {
    this.mSsCartVthree = ssCartVthree;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.ssCartVthree);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
