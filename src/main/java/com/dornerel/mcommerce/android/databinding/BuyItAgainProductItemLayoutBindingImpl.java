/*
 * Implements the product-item binding. A static table maps four view ids to slots 1 to 4, and
 * mapBindings fills a five-slot array with the root at slot 0. The constructor then hands the cast
 * views to the parent. A long bit mask records pending work: 0x1 product, 0x2 position, 0x4 view
 * model, 0x8 expand card and 0x10 a full invalidation. Setters store a value, set its bit, notify
 * listeners and request a rebind, and executeBindings clears the mask without updating any view.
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
 * buy_it_again_product_item_layout has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class BuyItAgainProductItemLayoutBindingImpl extends BuyItAgainProductItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot index here must match the cast at that index in the private constructor, or the
    // casts fail or pick the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offer, 1);
    sViewsWithIds.put(R.id.select_weight_button, 2);
    sViewsWithIds.put(R.id.select_weight_stepper, 3);
    sViewsWithIds.put(R.id.stepper_v2, 4);
  }

  private long mDirtyFlags = -1L;

  public BuyItAgainProductItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 for the root plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BuyItAgainProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[3]
        , (com.dornerel.coreui.customviews.StepperViewV2) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the first bit above the four variable bits, so it marks a full rebind without
      // posing as any single variable.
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
    // An unknown id returns false without storing anything. A known id with a value of the wrong
    // type throws ClassCastException from the cast.
    if (com.dornerel.mcommerce.android.BR.product == variableId) {
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.expandCard == variableId) {
      setExpandCard((java.lang.Boolean) variable);
    } else {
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
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized (this) {
      // Example: setPosition followed by setExpandCard leaves the mask at 0x2 | 0x8 = 0xA, and
      // hasPendingBindings reports true until executeBindings resets it to 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setExpandCard(@Nullable java.lang.Boolean expandCard) {
    this.mExpandCard = expandCard;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.expandCard);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resets the mask to 0 with no view updated, so hasPendingBindings returns false until the
      // next setter or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
