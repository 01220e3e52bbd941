/*
 * Keeps the categories list in step with a BrowseViewModel. setViewModel, or a whole-object change
 * notice from the model, sets a dirty bit and leads to executeBindings. executeBindings then hands
 * the model's data list to rvList. The dirty bits are a long guarded by this instance's lock: 0x1
 * means the view model changed, 0x2 means everything is invalid. Observed-field slot 0 holds the
 * view model.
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
 * fragment_bottom_sheet_categories_v2: its list takes the view model's rows (app:data="@{viewModel.dataList}"), again
 * whenever the view model notifies a change.
 */
public class FragmentBottomSheetCategoriesV2BindingImpl extends FragmentBottomSheetCategoriesV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the two ids to binding-array indices 1 and 2; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.rv_list, 2);
  }

  /**
   * -1L sets both flags, so the first pass treats everything as dirty.
   */
  private long mDirtyFlags = -1L;

  public FragmentBottomSheetCategoriesV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, close and rv_list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentBottomSheetCategoriesV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, used for the view model.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x2, which still meets the 0x3 mask in executeBindings, so the list is rebound.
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
    // Only the viewModel id is accepted; a value of another type fails the cast.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel) {
    // Moves the change listener from any earlier view model to this one; passing null just drops
    // it.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x1 records that the view model itself was replaced.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that its viewModel property changed.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) from slot 0 counts. A notice naming a single property
    // returns false and triggers no rebind.
    if (localFieldId == 0 && fieldId == com.dornerel.mcommerce.android.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copy and clear under the lock, so a change arriving during binding sets a fresh bit and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the check and the call use the same view model.
    com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel = mViewModel;
    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the list is set.
    // With a null view model nothing is written and rvList keeps its old data.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvList, viewModel.getDataList());
    }
  }
}
