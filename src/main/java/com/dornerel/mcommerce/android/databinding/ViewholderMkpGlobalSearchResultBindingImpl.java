/*
 * Concrete binding for viewholder_mkp_global_search_result, with two variables: a
 * SellerGlobalSearchUiModel and an OnClick listener. The constructor maps the tree into four
 * slots: the root at 0 and, through sViewsWithIds, the RecyclerView and two TextViews at 1 to 3,
 * which it passes to the superclass. Each setter stores its value, sets its own dirty bit,
 * notifies observers of its BR id and asks for a rebind. executeBindings then only clears the
 * bits, so no variable is written into the views here.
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
 * viewholder_mkp_global_search_result has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class ViewholderMkpGlobalSearchResultBindingImpl extends ViewholderMkpGlobalSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the numbers must match the casts in the
    // private constructor, for example tv_mkp_header goes to slot 2 and is cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_mkp_global_search_results, 1);
    sViewsWithIds.put(R.id.tv_mkp_header, 2);
    sViewsWithIds.put(R.id.txt_find_more, 3);
  }

  /**
   * Bit 0x1 marks dataModel, 0x2 marks listener and 0x4 marks a full invalidation; the field
   * starts with all bits set.
   */
  private long mDirtyFlags = -1L;

  public ViewholderMkpGlobalSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: slot 0 for the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewholderMkpGlobalSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the 0x4 bit; any non-zero value keeps hasPendingBindings true until
      // executeBindings runs.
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
    // Compares the id against the two BR ids in turn; an unknown id returns false and stores
    // nothing. The value is cast without a check, so an object of the wrong type throws
    // ClassCastException.
    if (com.dornerel.mcommerce.android.BR.dataModel == variableId) {
      setDataModel((com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setDataModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel dataModel) {
    // Example: calling setDataModel and then setListener leaves mDirtyFlags at 0x1 | 0x2 = 0x3
    // until the scheduled rebind clears it.
    this.mDataModel = dataModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells callbacks registered on this binding that BR.dataModel changed, then schedules
    // executeBindings.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dataModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells callbacks registered on this binding that BR.listener changed, then schedules
    // executeBindings.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Clears all bits without reading mDataModel or mListener, so the three views keep whatever
    // the calling code set on them.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
