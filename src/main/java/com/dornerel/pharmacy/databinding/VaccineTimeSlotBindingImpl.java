/*
 * Stores the row's slot and position and tracks changes to them in three dirty bits. Each setter
 * sets its bit under the object's lock, announces the property and requests a rebind.
 * invalidateAll replaces the bits with the third one, and executeBindings clears them all.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for vaccine_time_slot. The root is the row (itemParentLayout), found by its layout tag.
 * The slot and position are stored for the adapter's row; no expression of the layout reads them,
 * so executeBindings writes nothing.
 */
public class VaccineTimeSlotBindingImpl extends VaccineTimeSlotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VaccineTimeSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VaccineTimeSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout marker tag that mapBindings used to find the row, before setRootTag
        // links the row to this binding.
        this.itemParentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, so any pending model or position bits are folded into
                // the single full-rebind bit.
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
        // Ids other than the two below leave variableSet false, telling the caller the layout has
        // no such variable. A matching id returns true even for a null value, while a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        // 1887: vaccineTimeSlotModel
        if (1887 == variableId) {
            setVaccineTimeSlotModel((com.dornerel.pharmacy.model.VaccinationTimeModel) variable);
        }
        // 1201: position
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVaccineTimeSlotModel(@Nullable com.dornerel.pharmacy.model.VaccinationTimeModel VaccineTimeSlotModel) {
        this.mVaccineTimeSlotModel = VaccineTimeSlotModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1887);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Example: right after construction the flags are 0x4. setPosition(3) makes them 0x6,
            // and hasPendingBindings returns true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs later sets its bit again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vaccineTimeSlotModel
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
