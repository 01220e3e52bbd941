/*
 * Fills one instruction row. The instruction text goes to the line view and to the row's content
 * description, the instruction number is turned into a string for the number view, and the
 * last-item flag is passed to a custom adapter for the divider. Setters mark bit 0x1 or 0x2 and
 * request a rebind, while invalidateAll sets 0x4. executeBindings clears the flags under the lock
 * and refreshes only the views whose inputs changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WugInstructionsLayoutBindingImpl extends WugInstructionsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only slots are needed, so all four mapped slots hold bound views: the root at 0,
        // the number at 1, the line at 2 and the divider at 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WugInstructionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WugInstructionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.divider.setTag(null);
        // The root layout is kept here because the abstract class has no field for it, yet its
        // content description is bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInstructionLine.setTag(null);
        this.tvInstructionNumber.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks, 0x5 and 0x6, so a full invalidation refreshes
                // both the instruction views and the divider.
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
        // Only two ids are accepted, each cast to its setter's type; any other id returns false.
        boolean variableSet = true;
        if (692 == variableId) {
            setModel((com.gg.uma.feature.checkout.model.WugInstruction) variable);
        }
        else if (598 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.checkout.model.WugInstruction Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    @Override
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(598);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter call during this pass marks a fresh
        // bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.checkout.model.WugInstruction model = mModel;
        java.lang.String modelInstruction = null;
        java.lang.String modelInstructionNumberEmpty = null;
        java.lang.Boolean isLastItem = mIsLastItem;
        int modelInstructionNumber = 0;

        // Runs for a model change or a full invalidation. An instruction number of 3 becomes "3"
        // by string concatenation. A null model leaves the number at 0 and the text at null, so
        // the number view shows "0" and the line and description get null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (model != null) {
                    // read model.instructionNumber
                    modelInstructionNumber = model.getInstructionNumber();
                    // read model.instruction
                    modelInstruction = model.getInstruction();
                }


                // read "" + (modelInstructionNumber)
                modelInstructionNumberEmpty = "" + (modelInstructionNumber);
        }
        // Only an isLastItem change or a full invalidation reaches the divider; the boxed flag is
        // passed as it is, null included.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.divider, isLastItem);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read Build.VERSION.SDK_INT
            if (getBuildSdkInt() >= 4) {
                // The row's spoken description is the same string as the line text.
                this.mboundView0.setContentDescription(modelInstruction);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstructionLine, modelInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstructionNumber, modelInstructionNumberEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isLastItem
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
