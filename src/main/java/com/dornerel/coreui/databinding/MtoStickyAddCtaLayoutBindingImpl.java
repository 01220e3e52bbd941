/*
 * Binds the bar's views to ten variables. Each setter stores its value and calls changed, which
 * marks the flags dirty, notifies property callbacks and requests a rebind. executeBindings then
 * takes and clears the flags under the instance lock and rewrites the price text, both buttons'
 * text and each button's visibility from the current values. Construction maps eight view slots,
 * hands seven of them to the superclass and schedules the first pass through invalidateAll.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.MTOAddToCartListener;

/**
 * Binding for the sticky add-to-cart bar of made-to-order products (mto_sticky_add_cta_layout).
 * It shows the estimated price, the add or update button with its label (enabled by
 * enableAddUpdateCTA) while the item can be added, and otherwise the out-of-stock button with
 * the unavailability message. The other variables are kept for the view that owns the bar.
 */
public class MtoStickyAddCtaLayoutBindingImpl extends MtoStickyAddCtaLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Filled in the static block below, it maps each view id to its index in the array that
   * mapBindings returns.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_view, 1);
    sViewsWithIds.put(R.id.estimated_total_tv, 2);
    sViewsWithIds.put(R.id.estimated_total_price_tv, 3);
    sViewsWithIds.put(R.id.estimated_price_bottom_barrier, 4);
    sViewsWithIds.put(R.id.stepper, 5);
    sViewsWithIds.put(R.id.add_to_cart_btn, 6);
    sViewsWithIds.put(R.id.out_of_stock_btn, 7);
  }

  /** Bit 0: a variable changed; bit 1: full invalidation. */
  private long mDirtyFlags = -1L;

  public MtoStickyAddCtaLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast reads the slot its id was registered at, for example add_to_cart_btn at 6 and
   * bottom_view at 1. The arguments follow the superclass constructor's order, not the slot order,
   * so moving an id in the static block means changing the matching cast here.
   */
  private MtoStickyAddCtaLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[7]
        , (com.dornerel.coreui.customviews.StepperViewV3) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * This overwrites the flags with bit 1 instead of OR-ing. Any nonzero value makes
   * executeBindings rewrite every view, so the bit chosen does not change what is shown.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a variable id to its typed setter, and an id not listed returns false. The casts throw
   * ClassCastException on a wrong type, for example an Integer for canAddItemToMtoCart, while null
   * passes through to the setter.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.addUpdateBtnLabel == variableId) {
      setAddUpdateBtnLabel((String) variable);
    } else if (BR.canAddItemToMtoCart == variableId) {
      setCanAddItemToMtoCart((Boolean) variable);
    } else if (BR.customizedMadeToOrderProduct == variableId) {
      setCustomizedMadeToOrderProduct((Boolean) variable);
    } else if (BR.enableAddUpdateCTA == variableId) {
      setEnableAddUpdateCTA((Boolean) variable);
    } else if (BR.estimatedPrice == variableId) {
      setEstimatedPrice((String) variable);
    } else if (BR.isFromCartPage == variableId) {
      setIsFromCartPage((Boolean) variable);
    } else if (BR.madeToOrderProduct == variableId) {
      setMadeToOrderProduct((Boolean) variable);
    } else if (BR.mtoAddToCartListener == variableId) {
      setMtoAddToCartListener((MTOAddToCartListener) variable);
    } else if (BR.pdpStepperUpdate == variableId) {
      setPdpStepperUpdate((Boolean) variable);
    } else if (BR.unavailabilityMessage == variableId) {
      setUnavailabilityMessage((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter goes through here. OR-ing bit 0 keeps a pending full invalidation,
   * notifyPropertyChanged tells registered callbacks which variable changed, and requestRebind
   * schedules executeBindings.
   */
  private void changed(int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(fieldId);
    super.requestRebind();
  }

  @Override
  public void setAddUpdateBtnLabel(@Nullable String addUpdateBtnLabel) {
    this.mAddUpdateBtnLabel = addUpdateBtnLabel;
    changed(BR.addUpdateBtnLabel);
  }

  @Override
  public void setCanAddItemToMtoCart(@Nullable Boolean canAddItemToMtoCart) {
    this.mCanAddItemToMtoCart = canAddItemToMtoCart;
    changed(BR.canAddItemToMtoCart);
  }

  @Override
  public void setCustomizedMadeToOrderProduct(@Nullable Boolean customizedMadeToOrderProduct) {
    this.mCustomizedMadeToOrderProduct = customizedMadeToOrderProduct;
    changed(BR.customizedMadeToOrderProduct);
  }

  @Override
  public void setEnableAddUpdateCTA(@Nullable Boolean enableAddUpdateCTA) {
    this.mEnableAddUpdateCTA = enableAddUpdateCTA;
    changed(BR.enableAddUpdateCTA);
  }

  @Override
  public void setEstimatedPrice(@Nullable String estimatedPrice) {
    this.mEstimatedPrice = estimatedPrice;
    changed(BR.estimatedPrice);
  }

  @Override
  public void setIsFromCartPage(@Nullable Boolean isFromCartPage) {
    this.mIsFromCartPage = isFromCartPage;
    changed(BR.isFromCartPage);
  }

  @Override
  public void setMadeToOrderProduct(@Nullable Boolean madeToOrderProduct) {
    this.mMadeToOrderProduct = madeToOrderProduct;
    changed(BR.madeToOrderProduct);
  }

  @Override
  public void setMtoAddToCartListener(@Nullable MTOAddToCartListener mtoAddToCartListener) {
    this.mMtoAddToCartListener = mtoAddToCartListener;
    changed(BR.mtoAddToCartListener);
  }

  @Override
  public void setPdpStepperUpdate(@Nullable Boolean pdpStepperUpdate) {
    this.mPdpStepperUpdate = pdpStepperUpdate;
    changed(BR.pdpStepperUpdate);
  }

  @Override
  public void setUnavailabilityMessage(@Nullable String unavailabilityMessage) {
    this.mUnavailabilityMessage = unavailabilityMessage;
    changed(BR.unavailabilityMessage);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so a setter that runs during the pass
    // sets them again and triggers another pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No bit is set, so nothing has changed since the last pass and no view is touched.
    if (dirtyFlags == 0) {
      return;
    }
    // safeUnbox turns null into false. With canAddItemToMtoCart unset, the add button is gone and
    // the out-of-stock button shows; true gives the reverse.
    boolean canAdd = safeUnbox(mCanAddItemToMtoCart);
    this.estimatedTotalPriceTv.setText(mEstimatedPrice);
    this.addToCartBtn.setText(mAddUpdateBtnLabel);
    // A null enableAddUpdateCTA also unboxes to false, so the button can be visible yet disabled,
    // as with canAdd true and enable unset.
    this.addToCartBtn.setEnabled(safeUnbox(mEnableAddUpdateCTA));
    this.addToCartBtn.setVisibility(canAdd ? View.VISIBLE : View.GONE);
    this.outOfStockBtn.setText(mUnavailabilityMessage);
    this.outOfStockBtn.setVisibility(canAdd ? View.GONE : View.VISIBLE);
  }
}
