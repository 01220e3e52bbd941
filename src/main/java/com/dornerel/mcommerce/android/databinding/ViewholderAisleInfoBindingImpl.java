/*
 * Renders AisleSaveInfoUiData into two text views. setAisleInfo stores the value, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then copies title and saveInfo into the views. A
 * full invalidate (0x2) and a new aisleInfo (0x1) both fall under the 0x3 mask, so either one
 * rewrites both texts. No observable fields are tracked, so changing the object already set does
 * not mark anything dirty on its own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderAisleInfoBindingImpl extends ViewholderAisleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderAisleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root (0), the title (1) and the info text (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAisleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the info view first, which is slot 2, and the title second, which
        // is slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root has no field in the base class, so it is kept here in order to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInfoSaveAisle.setTag(null);
        this.textTitleSaveAisle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 means a full refresh, which the 0x3 mask in executeBindings
                // picks up.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows it was not consumed.
        if (60 == variableId) {
            setAisleInfo((com.gg.uma.feature.onboard.aisle.uimodel.AisleSaveInfoUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAisleInfo(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleSaveInfoUiData AisleInfo) {
        this.mAisleInfo = AisleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock, so a concurrent setter's bit survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.onboard.aisle.uimodel.AisleSaveInfoUiData aisleInfo = mAisleInfo;
        java.lang.String aisleInfoSaveInfo = null;
        java.lang.String aisleInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null aisleInfo leaves both strings null, so both views are given null text.
                if (aisleInfo != null) {
                    // read aisleInfo.saveInfo
                    aisleInfoSaveInfo = aisleInfo.getSaveInfo();
                    // read aisleInfo.title
                    aisleInfoTitle = aisleInfo.getTitle();
                }
        }
        // Example: after setAisleInfo, dirty is 0x1. Since 0x1 & 0x3 = 0x1, both setText calls
        // run.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoSaveAisle, aisleInfoSaveInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleSaveAisle, aisleInfoTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aisleInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
