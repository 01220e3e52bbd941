/*
 * Binds a bottom sheet layout to a BottomSheetUiModel and a SeeAllAemCategoryTilesFragment. The
 * model's title goes to a text view's text and content description, and the model's data plus the
 * fragment go to a RecyclerView helper. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The constructor calls invalidateAll to force the first full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllAemCategoryTilesBindingImpl extends FragmentSeeAllAemCategoryTilesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.design_bottom_sheet, 3);
        sViewsWithIds.put(R.id.sheet_container, 4);
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    }

    public FragmentSeeAllAemCategoryTilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllAemCategoryTilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields: nothing is observed here, which is why
        // onFieldChange has no cases. Each cast must match the view type found at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.bottomSheetTitle.setTag(null);
        this.bottomsheetCoordinator.setTag(null);
        this.rvCategoriesListBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both tests in executeBindings include, so the next pass
                // refreshes the title and the list even when model and listener have not changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell this layout has no such variable;
        // a value of the wrong type for a known id throws ClassCastException.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.util.List modelData = null;
        com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment listener = mListener;
        java.lang.String modelTitle = null;

        // 0x7 covers model, listener and full invalidation. Example: after only setListener,
        // dirtyFlags is 0x2, so the data is read again for the list, but 0x2 & 0x5 is 0 and the
        // title is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }


                if (((dirtyFlags & 0x5L) != 0) && (model != null)) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The title goes to both text and content description; with a null model both become
            // null.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetTitle.setContentDescription(modelTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when either input changed, because the helper receives the data and the
            // listener together; a null model passes a null list.
            com.gg.uma.databinding.DataBindingAdapter.setAEMCategoryTilesRecyclerViewProperties(this.rvCategoriesListBottomSheet, modelData, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
