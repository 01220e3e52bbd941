/*
 * Binds the search no-results layout so that the text of errorDesc follows the String held in the
 * noResultsData live data of a SearchResultsViewModel. Three things set a bit in mDirtyFlags and
 * ask for a rebind: setViewmodel, observed field changes on the view model, and changes to that
 * live data. executeBindings later takes and clears those bits, re-registers the live data and
 * writes its current value, or null, into the text view. The bits are 0x1 for the live data, 0x2
 * for the view model and 0x4 for a full invalidation; every pass checks them together through the
 * mask 0x7.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutSearchNoResultsV2BindingImpl extends LayoutSearchNoResultsV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to fixed slots 2 to 4 of the five-slot array that mapBindings
        // fills. Slot 0 is the root layout and slot 1 is errorDesc, which has no entry in this
        // map.
        sViewsWithIds.put(R.id.no_results_layout, 2);
        sViewsWithIds.put(R.id.error_image, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchNoResultsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchNoResultsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots: slot 0 for the live data and slot 1 for the
        // view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.errorDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction leaves only the 0x4 bit set, so the first executeBindings pass writes
        // errorDesc even if no view model has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        // Moves observation slot 1 to the new view model so its later field changes reach
        // onChangeViewmodel; passing null drops the old registration.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoResultsData((com.gg.uma.util.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNoResultsData(com.gg.uma.util.SingleLiveEvent<java.lang.String> ViewmodelNoResultsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1034) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNoResultsDataValue = null;
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;
        com.gg.uma.util.SingleLiveEvent<java.lang.String> viewmodelNoResultsData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.noResultsData
                        viewmodelNoResultsData = viewmodel.getNoResultsData();
                    }
                    // The registration is refreshed on every pass, so slot 0 follows the view
                    // model if it returns a different live data object. It is cleared when the
                    // view model or its live data is null.
                    updateLiveDataRegistration(0, viewmodelNoResultsData);


                    if (viewmodelNoResultsData != null) {
                        // read viewmodel.noResultsData.getValue()
                        viewmodelNoResultsDataValue = viewmodelNoResultsData.getValue();
                    }
        }
        // Any dirty bit leads here, so errorDesc is given null whenever the view model, the live
        // data or its value is missing.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDesc, viewmodelNoResultsDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
