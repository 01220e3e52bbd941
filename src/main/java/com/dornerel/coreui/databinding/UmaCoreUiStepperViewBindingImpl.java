/*
 * Turns the roots the merge added into a binding. mapBindings fills five slots, the tagged
 * ViewSwitcher at 0 and the four id-listed views at the slots sViewsWithIds gives them, and the
 * private constructor passes them to the base class. It then clears the switcher's tag, ties
 * itself to the roots and schedules one pass, which resets the flags and writes no view.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

/**
 * Binding for uma_core_ui_stepper_view, a merge layout: its root view, the switcher, carries the
 * layout tag; the other views are found by id. Nothing is bound to an expression.
 */
public class UmaCoreUiStepperViewBindingImpl extends UmaCoreUiStepperViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These take slots 1 to 4 in put order; slot 0 is kept for the tagged switcher.
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.uma_stepper_minus, 2);
        sViewsWithIds.put(R.id.uma_stepper_qty, 3);
        sViewsWithIds.put(R.id.uma_stepper_plus, 4);
    }
    private long mDirtyFlags = -1L;

    public UmaCoreUiStepperViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 5 slots: the root plus four ids; a listed id missing from the tree leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UmaCoreUiStepperViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Plus comes from slot 4 and the quantity switcher from slot 3, matching the put order,
        // not the parameter order.
        super(bindingComponent, root[0], 0
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextSwitcher) bindings[3]
            , (android.widget.ViewSwitcher) bindings[0]
            );
        this.viewSwitcher.setTag(null);
        // Ties the binding to every root in the array.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the flags alone answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
