/*
 * Binds layout_seller_search_result by looking up eleven views by id and holding the one variable,
 * viewModel. A dirty-flag word tracks pending work: invalidateAll sets bit 0x2, setViewModel adds
 * bit 0x1, and executeBindings clears the word back to 0 without touching any view.
 * hasPendingBindings reports whether any bit is still set. The flag word is read and written only
 * inside synchronized(this) blocks.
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
 * layout_seller_search_result has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutSellerSearchResultBindingImpl extends LayoutSellerSearchResultBinding {

  /**
   * Null because no included layouts are registered for this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
   * use slots 1 to 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers must match the casts of bindings[1] to bindings[11] in the private
    // constructor, or a view would be cast to the wrong type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_desc, 1);
    sViewsWithIds.put(R.id.error_desc_faq, 2);
    sViewsWithIds.put(R.id.error_image, 3);
    sViewsWithIds.put(R.id.error_title, 4);
    sViewsWithIds.put(R.id.group_error, 5);
    sViewsWithIds.put(R.id.group_result, 6);
    sViewsWithIds.put(R.id.img_filter_sort, 7);
    sViewsWithIds.put(R.id.rv_search_result, 8);
    sViewsWithIds.put(R.id.search_heading, 9);
    sViewsWithIds.put(R.id.search_in_banner_btn, 10);
    sViewsWithIds.put(R.id.uma_progress_dialog, 11);
  }

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutSellerSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 12 slots, the root plus the eleven views, so mapBindings fills an array of that size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutSellerSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero means no observable fields, so no observers are registered for this binding.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.Button) bindings[10]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[11]);
    ((View) bindings[0]).setTag(null);
    // Tags the root so later bind calls can find this binding again.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate-all bit, distinct from the viewModel bit 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Example: setViewModel after construction gives 0x2 | 0x1 = 0x3, so this returns true until
      // executeBindings resets the word to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id other than viewModel is rejected with false, and nothing is stored.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      // The cast throws ClassCastException if the object is not a SellerSearchViewModel.
      setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel) {
    // Stores the value first, so code listening for the notification below already sees it.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flags, because the layout has no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
