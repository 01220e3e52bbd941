/*
 * Concrete binding for checkout_cdp_fragment. The public constructor walks the inflated tree once
 * to collect the root and four views with ids into an array, then hands them to the parent's view
 * fields by fixed index. One dirty-flag word, guarded by the instance monitor, records whether a
 * rebind is pending. invalidateAll and the view-model setter request a rebind, and executeBindings
 * only clears the word.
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
 * checkout_cdp_fragment has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class CheckoutCdpFragmentBindingImpl extends CheckoutCdpFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so only views with ids are collected.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot its view takes in the bindings array: address_cdp_btn goes to slot
    // 1, which the private constructor casts to Button, so a wrong slot here breaks that cast.
    sViewsWithIds.put(R.id.address_cdp_btn, 1);
    sViewsWithIds.put(R.id.cdp_toolbar, 2);
    sViewsWithIds.put(R.id.un_attended_delivery, 3);
    sViewsWithIds.put(R.id.edt_instructions, 4);
  }

  /**
   * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x1 before any rebind
   * can run.
   */
  private long mDirtyFlags = -1L;

  public CheckoutCdpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: slot 0 for the root plus slots 1 to 4 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CheckoutCdpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means no observable value is watched, so no change listener is registered.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.google.android.material.chip.Chip) bindings[3]
        , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // After the root's plain tag is cleared, this ties the binding to the root so that a later
    // bind of the same view or DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Marks the binding dirty so that the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class sets; assigning it outright stands for rebinding
      // everything.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero means a requested rebind has not run yet; for example, right after construction
      // the word is 0x1 and this returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only the one id compared here and forwards the value to setViewModel; null passes
    // through, but a value of another type throws ClassCastException at the cast.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel) variable);
    } else {
      // Returning false tells a generic caller that this layout declares no variable with that id.
      return false;
    }
    return true;
  }


  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel) {
    // No dirty bit is set; since executeBindings reads no variable, the stored value matters only
    // to getViewModel callers and to property listeners.
    this.mViewModel = viewModel;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing to 0 makes hasPendingBindings false until the next invalidateAll; no view is
      // written.
      mDirtyFlags = 0;
    }
  }
}
