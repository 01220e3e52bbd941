/*
 * Binds the similar-products bottom sheet layout: ten views are mapped from the root, and the only
 * expression sets the title view's content description from a BottomSheetUiModel. setModel marks
 * bit 0x2 and requests a rebind. executeBindings then reads the model's title whenever the model
 * bit or the full-refresh bit 0x4 is set. Change notifications under local field 0 set bit 0x1,
 * which executeBindings does not test.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSimilarProductsBindingImpl extends FragmentSimilarProductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 2 to 9; slots 0 and 1 hold the CoordinatorLayout root and the
        // title view, the two whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_bottom_sheet, 2);
        sViewsWithIds.put(R.id.bottom_sheet_head, 3);
        sViewsWithIds.put(R.id.header_rl, 4);
        sViewsWithIds.put(R.id.bottom_sheet_close, 5);
        sViewsWithIds.put(R.id.bottom_sheet_count, 6);
        sViewsWithIds.put(R.id.rv_store_list_bottom_sheet, 7);
        sViewsWithIds.put(R.id.bottom_sheet_empty, 8);
        sViewsWithIds.put(R.id.progress_bar_loading, 9);
    }

    public FragmentSimilarProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the title and the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimilarProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as mainContent, so the root view is also exposed as a field; the 1
        // reserves one observable registration slot.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.bottomSheetTitle.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which sets the content description even when no model has
        // been given yet, using null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is included in the 0x6 mask, so a full refresh
                // always rewrites the title description.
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
        // Known ids are 979 for the model and 1902 for the view model; any other id returns false.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot handled; other ids return false.
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a named property
            // change is ignored.
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the update set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.lang.String modelTitle = null;

        // 0x6 is the model bit 0x2 plus the full-refresh bit 0x4. After setModel the flags are 0x2
        // and 0x2 & 0x6 = 0x2, so the title is read; flags of 0x1 alone give 0, leaving the view
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves modelTitle null, which then clears the content description.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // setContentDescription needs API level 4, hence the guard; only the text read by
                // accessibility services is set here, not the view's displayed text.
                this.bottomSheetTitle.setContentDescription(modelTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
