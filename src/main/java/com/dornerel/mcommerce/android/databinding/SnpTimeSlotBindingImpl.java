/*
 * Shows a StoreTime's day and time slot in two text views and also uses them as the views' content
 * descriptions. setUiModel stores the model, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a copy of the bits and clears them. If either
 * bit is set, it reads both strings and writes them into the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.scanPay.model.StoreTime;

public class SnpTimeSlotBindingImpl extends SnpTimeSlotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all three views are found by binding tags
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SnpTimeSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 day text, 2 time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SnpTimeSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDaysOfWeek.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves the model untouched.
        if (1283 == variableId) {
            setUiModel((StoreTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable StoreTime UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Marks only the model bit; the rebind itself happens later in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setUiModel call made during the pass schedule a new
            // pass.
            mDirtyFlags = 0;
        }
        StoreTime uiModel = mUiModel;
        String uiModelTimeSlot = null;
        String uiModelDay = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null, which clears both texts and both content
                // descriptions. A model with day "Mon" and timeSlot "9AM - 5PM" puts those exact
                // strings into the views.
                if (uiModel != null) {
                    // read uiModel.day
                    uiModelDay = uiModel.getDay();
                    // read uiModel.timeSlot
                    uiModelTimeSlot = uiModel.getTimeSlot();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions need API level 4.
            if (getBuildSdkInt() >= 4) {
                this.tvDaysOfWeek.setContentDescription(uiModelDay);
                this.tvTime.setContentDescription(uiModelTimeSlot);
            }
            TextViewBindingAdapter.setText(this.tvDaysOfWeek, uiModelDay);
            TextViewBindingAdapter.setText(this.tvTime, uiModelTimeSlot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
