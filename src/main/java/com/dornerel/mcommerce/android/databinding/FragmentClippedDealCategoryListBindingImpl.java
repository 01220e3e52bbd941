/*
 * Binds a clipped-deals category layout: a ClippedDealsDetailViewModel's clipped-deals LiveData
 * drives the recycler view's adapter, and a category title string drives the navigation toolbar.
 * Setters and change callbacks OR bits into mDirtyFlags under the object lock. executeBindings
 * takes a snapshot of the bits, clears them, and updates only the views whose masks match. The
 * main view model and the position are stored but never read during binding, so setting them
 * causes no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentClippedDealCategoryListBindingImpl extends FragmentClippedDealCategoryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold views that have ids but no expressions; the constructor casts them to
        // a Toolbar and a text view.
        sViewsWithIds.put(R.id.toolbar_clipped_deals, 3);
        sViewsWithIds.put(R.id.tv_clipped_deals_count, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 main view model, 0x2 LiveData value, 0x4 view model, 0x10 title, 0x20 full
     * invalidate; -1L starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragmentClippedDealCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClippedDealCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, slots 0 to 2, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
            , (android.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in both masks (0x26 and 0x30), so a full invalidate refreshes both the
                // list and the toolbar.
                mDirtyFlags = 0x20L;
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
        // Four variable ids are accepted; any other id returns false.
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (211 == variableId) {
            setCategoryTitle((java.lang.String) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings never reads this value;
        // setPosition below works the same way.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setCategoryTitle(@Nullable java.lang.String CategoryTitle) {
        // Bit 0x10 is only in mask 0x30, so a title change refreshes the toolbar and skips the
        // list.
        this.mCategoryTitle = CategoryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel Viewmodel) {
        // Slot 2 watches the view model itself; a whole-object notification there sets 0x4 again.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots: 0 main view model, 1 the clipped-deals
        // LiveData, 2 the detail view model.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelClippedDealsListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClippedDealsListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelClippedDealsListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Each LiveData emission sets 0x2, which is inside mask 0x26, so the adapter
                    // is rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so updates that arrive during binding
        // schedule a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryTitle = mCategoryTitle;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelClippedDealsListLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelClippedDealsListLiveDataValue = null;
        com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel viewmodel = mViewmodel;

        // 0x26 is 0x2|0x4|0x20; for example, a title-only change (0x10) skips this block entirely.
        if ((dirtyFlags & 0x26L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ClippedDealsListLiveData
                        viewmodelClippedDealsListLiveData = viewmodel.getClippedDealsListLiveData();
                    }
                    // Slot 1 observes the LiveData; passing null when there is no view model
                    // removes the observation of any earlier LiveData.
                    updateLiveDataRegistration(1, viewmodelClippedDealsListLiveData);


                    if (viewmodelClippedDealsListLiveData != null) {
                        // read viewmodel.ClippedDealsListLiveData.getValue()
                        viewmodelClippedDealsListLiveDataValue = viewmodelClippedDealsListLiveData.getValue();
                    }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The adapter receives the LiveData object and the view model, not the snapshot value
            // read above.
            com.gg.uma.databinding.DataBindingAdapter.setClippedDealsListAdapterToRecyclerView(this.rvStoreListBottomSheet, viewmodelClippedDealsListLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the title and a true flag are supplied; every other toolbar argument is passed
            // as null.
            com.gg.uma.databinding.DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, categoryTitle, null, true, null, null);
        }
    }
}
