/*
 * Binds a bottom-sheet dialog that lists walled-garden aisle categories, with a title text and a
 * RecyclerView filled from a WalledGardenCategoriesBottomSheetUiModel and a click listener.
 * Neither variable is registered as observed, so new values show only when setListener,
 * setViewModel or setVariable sets a dirty bit and requests a rebind. executeBindings reads the
 * title and the data list from the model, then applies each one only when its dirty bits are
 * present.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentDialogWalledCategoriesSeeAllBindingImpl extends FragmentDialogWalledCategoriesSeeAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id, not by tag: the sheet container in slot 3, the close view in
     * slot 4 and the head view in slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.design_bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_close, 4);
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    }

    public FragmentDialogWalledCategoriesSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the coordinator root, 1 the title, 2 the list, and 3 to 5
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogWalledCategoriesSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.aemList.setTag(null);
        this.bottomSheetCoordinator.setTag(null);
        this.bottomSheetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes all three checks in executeBindings, so a full refresh reruns
                // every binding.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted; any other id returns false.
        if (908 == variableId) {
            setListener((com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener Listener) {
        // The listener is stored without registration, so changes inside the listener object never
        // trigger a rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel ViewModel) {
        // The model is also not registered; only calling this setter again refreshes the title and
        // list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener listener = mListener;
        com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel viewModel = mViewModel;
        java.util.List<com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData> viewModelData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // The title is read only for a view model change or full refresh. A
                    // listener-only change gives bits 0x1, which fail the 0x6 test, so the title
                    // is neither read nor applied, while the data list is still read for the list
                    // adapter.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter takes both the data and the listener, so it reruns when either changes;
            // the data is null when no model is set.
            com.gg.uma.databinding.DataBindingAdapter.setAemCategoriesBottomSheetRecyclerViewProperties(this.aemList, viewModelData, listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when the build SDK value is at least 4; the text
            // is set in every case.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetTitle.setContentDescription(viewModelTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the full-refresh bit.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
