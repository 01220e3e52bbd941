/*
 * Implements the list-to-cart row binding with a four-bit dirty mask. Bits 0x1, 0x2 and 0x4 mark
 * the product and the two view models as changed, and 0x8 marks everything stale. Each setter
 * stores its value, sets its bit, notifies observers and requests a rebind. executeBindings then
 * takes and clears the mask under the lock. It writes the product description into the one unnamed
 * text view when the product bit or the full bit is set; the other views receive no values from
 * it.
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
 * viewholder_list_to_cart_item: a My List product row of the "add list to cart" screen: the product's name
 * (product.description); the check box, coupon, quantity stepper and weight button are the holder's.
 */
public class ViewholderListToCartItemBindingImpl extends ViewholderListToCartItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the bindings slot that the constructor later casts; slot 0 is the root and
    // slot 7 is the text view without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offer, 1);
    sViewsWithIds.put(R.id.product_check_box, 2);
    sViewsWithIds.put(R.id.select_weight_stepper, 3);
    sViewsWithIds.put(R.id.stepper_overlay, 4);
    sViewsWithIds.put(R.id.stepper_v2, 5);
    sViewsWithIds.put(R.id.tv_select_weight, 6);
  }

  /**
   * The only view with a bound expression; it has no id, so it gets no public field and is reached
   * only through this private reference.
   */
  @NonNull
  private final android.widget.TextView mboundView7;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the mask with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ViewholderListToCartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 8 sizes the array for the root, the six views with ids and the unnamed text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewholderListToCartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[3]
        , (android.view.View) bindings[4]
        , (com.dornerel.coreui.customviews.StepperViewV2) bindings[5]
        , (android.widget.TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    // The tags on the root and on this view only served mapBindings to locate them; clearing them
    // leaves both views' tags free for other use.
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, because the rebind it schedules reads mboundView7.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Matches the id against the three BR constants; any other id returns false, so the caller
    // knows the variable is not in this layout. A value of the wrong type fails at the cast with
    // ClassCastException.
    if (com.dornerel.mcommerce.android.BR.product == variableId) {
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.mylistToCartViewModel == variableId) {
      setMylistToCartViewModel((com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product) {
    this.mProduct = product;
    synchronized (this) {
      // The lock guards the mask because executeBindings reads and clears it under the same
      // monitor.
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs listeners of this binding about the new product; requestRebind
    // then schedules executeBindings rather than updating the view at once.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.product);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setMylistToCartViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel mylistToCartViewModel) {
    this.mMylistToCartViewModel = mylistToCartViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mylistToCartViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
    // 0x9 is the product bit 0x1 plus the full-rebind bit 0x8. For example, after setViewModel
    // alone the mask is 0x2, the test fails and the text is left as it was.
    if ((dirtyFlags & 0x9L) != 0) {
      // A null product sets the text to null, which the TextView shows as empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, product != null ? product.getDescription() : null);
    }
  }
}
