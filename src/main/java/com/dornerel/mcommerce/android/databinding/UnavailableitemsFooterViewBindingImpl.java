/*
 * Drives the top margin of one child view inside a ConstraintLayout from a nullable Integer
 * quantity. setQuantity stores the value, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 so the first pass runs even before any quantity arrives.
 * executeBindings takes and clears the bits under the object's lock, picks margin_100 when the
 * unboxed quantity is at most 5 and margin_250 otherwise, and passes that dimension to
 * CustomBindingAdapters.setTopMargin.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class UnavailableitemsFooterViewBindingImpl extends UnavailableitemsFooterViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public UnavailableitemsFooterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected, index 0 for the root layout and index 1 for the child view;
        // both lookup tables are null, so only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnavailableitemsFooterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange has only a default case
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the margin is applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the single
                // invalidate bit.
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
        // Only id 1296 is accepted; any other id returns false, and a non-Integer value would fail
        // the cast.
        if (1296 == variableId) {
            setQuantity((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1296);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setQuantity call during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer quantity = mQuantity;
        boolean androidxDatabindingViewDataBindingSafeUnboxQuantityI5 = false;
        float margin250margin100 = 0f;

        // Bits 0x1 (quantity set) and 0x2 (full invalidate) both require the margin to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(quantity) <= 5
                androidxDatabindingViewDataBindingSafeUnboxQuantityI5 = (androidx.databinding.ViewDataBinding.safeUnbox(quantity) <= 5);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxQuantityI5) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewDataBinding.safeUnbox(quantity) <= 5 ? @dimen/margin_100 : @dimen/margin_250
                margin250margin100 = androidxDatabindingViewDataBindingSafeUnboxQuantityI5 ? mboundView1.getResources().getDimension(R.dimen.margin_100) : mboundView1.getResources().getDimension(R.dimen.margin_250);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked cases: quantity 3 gives 3 <= 5, so margin_100; quantity 6 gives margin_250; a
            // null quantity unboxes to 0, so margin_100.
            CustomBindingAdapters.setTopMargin(this.mboundView1, margin250margin100);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quantity
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(quantity) <= 5 ? @dimen/margin_100 : @dimen/margin_250
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(quantity) <= 5 ? @dimen/margin_100 : @dimen/margin_250
    flag mapping end*/
}
