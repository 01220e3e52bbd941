/*
 * Fills the category header text from the bound My List model. setUiModel stores the model, sets
 * dirty bit 0x1 and requests a rebind. Later, executeBindings copies uiModel.getSectionTitle()
 * into the TextView without an id, or sets null when no model is set. Bit 0x2 marks a full
 * invalidation, so either bit refreshes the text. The button, layout and arrow are only found by
 * id and passed to the base class.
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
 * viewholder_deals_category: a My List section header shows uiModel.sectionTitle; the forward arrow and the
 * "uncheck all" button are the holder's.
 */
public class ViewholderDealsCategoryBindingImpl extends ViewholderDealsCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These ids fix slots 1 to 3 in the bindings array; the root takes slot 0 and the bound
    // TextView takes slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_uncheck_all_from_list, 1);
    sViewsWithIds.put(R.id.cl_uncheck_all_from_list, 2);
    sViewsWithIds.put(R.id.ic_forward, 3);
  }

  @NonNull
  private final android.widget.TextView mboundView4;

  private long mDirtyFlags = -1L;

  public ViewholderDealsCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are needed: the root, the three views found by id and the bound TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewholderDealsCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit; executeBindings tests mask 0x3, so this refreshes the
      // title just as a model change does.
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
    // Only BR.uiModel is accepted; the object is cast, so a value that is not a MyListUiModel
    // throws ClassCastException.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.mylist.MyListUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListUiModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a setUiModel that runs during the rebind sets
    // a bit the next pass still sees.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.mylist.MyListUiModel uiModel = mUiModel;
    // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
    // text is set to null while uiModel is still unset.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, uiModel != null ? uiModel.getSectionTitle() : null);
    }
  }
}
