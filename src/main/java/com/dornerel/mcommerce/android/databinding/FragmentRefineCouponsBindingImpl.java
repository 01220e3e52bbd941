/*
 * Concrete binding for the refine-coupons layout. It collects ten views from the inflated tree by
 * id, keeps the single DealsAllViewModel variable and tracks pending work in one dirty-flag word.
 * Construction and setViewModel both set flags and ask the library to rebind. executeBindings runs
 * later and only clears the flags, because no view is updated from the view model.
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
 * fragment_refine_coupons has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentRefineCouponsBindingImpl extends FragmentRefineCouponsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // slots 1 to 10 line up with the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_refine_coupon_show_result, 1);
    sViewsWithIds.put(R.id.iv_refine_coupon_close, 2);
    sViewsWithIds.put(R.id.rb_refine_coupons_all_deals, 3);
    sViewsWithIds.put(R.id.rb_refine_coupons_center, 4);
    sViewsWithIds.put(R.id.rb_refine_coupons_expiring, 5);
    sViewsWithIds.put(R.id.rb_refine_coupons_newest, 6);
    sViewsWithIds.put(R.id.rb_refine_coupons_personalized_offers, 7);
    sViewsWithIds.put(R.id.rg_refine_coupons_deals_type, 8);
    sViewsWithIds.put(R.id.rg_refine_coupons_sort_by, 9);
    sViewsWithIds.put(R.id.tv_refine_coupon_reset_btn, 10);
  }

  /**
   * Bit 0x1 marks a new view model and 0x2 is written by invalidateAll. The starting -1 has every
   * bit set until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public FragmentRefineCouponsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven is the array size: the root plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentRefineCouponsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, then the mapped views in slot order. The root's plain tag is
    // cleared once the views have been captured.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[8]
        , (android.widget.RadioGroup) bindings[9]
        , (android.widget.TextView) bindings[10]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding fully dirty, so a first pass is scheduled even before any view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any pending view-model bit is dropped. The word stays nonzero
      // either way, so a pass is still pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero bit counts as pending, so this stays true from construction until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted. Any other id returns false, telling the caller this layout
    // lacks that variable. A value that is not a DealsAllViewModel makes the cast throw
    // ClassCastException.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel) {
    // The field is written before the flag is set and the rebind requested, so the scheduled pass
    // reads the new value.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells the property-change callbacks registered on this binding that viewModel has changed.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing under the lock makes hasPendingBindings report false once a pass has run.
      mDirtyFlags = 0;
    }
  }
}
