/*
 * Binds one aisle shelf row, where the AisleObject set through setModelData supplies the title
 * text and content description of tvAisleShelfItemTitle. setModelData sets bit 0 and requests a
 * rebind. invalidateAll sets bit 1, which adds a one-time accessibility announcement and also
 * reapplies the text. executeBindings snapshots and clears the flags under the lock before using
 * them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ShelfItemBindingImpl extends ShelfItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The separator takes slot 2. Slots 0 (root) and 1 (title) are not listed here; the
        // constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShelfItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, numbered 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShelfItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so changes inside an AisleObject do not reach the view until
        // setModelData or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAisleShelfItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is kept, and it satisfies both masks in executeBindings.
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
        // 980 routes to setModelData; any other id returns false.
        if (980 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.AisleObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(980);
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setter on another thread
            // marks the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.AisleObject modelData = mModelData;
        java.lang.String modelDataContentDescription = null;
        java.lang.String modelDataName = null;

        // 0x3 is bit 0 or bit 1, so the text is refreshed for a new model or after invalidateAll.
        // With a null model both strings stay null, which clears the text and the content
        // description.
        if ((dirtyFlags & 0x3L) != 0) {



                if (modelData != null) {
                    modelDataContentDescription = modelData.getContentDescription();
                    modelDataName = modelData.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only on a full invalidation, not on each new model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleShelfItemTitle, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleShelfItemTitle, modelDataName);
            // The content description is set only when the running platform's API level is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                tvAisleShelfItemTitle.setContentDescription(modelDataContentDescription);
            }
        }
    }
    // bit 0: modelData, bit 1: one-time bindings after invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
