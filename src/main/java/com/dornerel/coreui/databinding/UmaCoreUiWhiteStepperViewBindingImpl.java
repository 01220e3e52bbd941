/*
 * Ties the white stepper layout's views to typed fields without evaluating any expressions. The
 * public constructor scans the inflated tree once into a six-slot array, holding the root plus
 * five views found by id. The private constructor casts those slots into the base constructor. One
 * dirty bit, guarded by the binding's lock, records an owed rebind: invalidateAll sets it and
 * schedules a rebind, and executeBindings only clears it.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

/**
 * Binding for uma_core_ui_white_stepper_view. Nothing is bound to an expression: the views are
 * found by id and driven by StepperListView.
 */
public class UmaCoreUiWhiteStepperViewBindingImpl extends UmaCoreUiWhiteStepperViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view lands in, and slot 0 is the root. These numbers
        // must match the casts in the private constructor, or the cast of a swapped slot throws
        // ClassCastException.
        sViewsWithIds.put(R.id.viewSwitcher, 1);
        sViewsWithIds.put(R.id.addButton, 2);
        sViewsWithIds.put(R.id.uma_stepper_minus, 3);
        sViewsWithIds.put(R.id.uma_stepper_qty, 4);
        sViewsWithIds.put(R.id.uma_stepper_plus, 5);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * this layout uses.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UmaCoreUiWhiteStepperViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UmaCoreUiWhiteStepperViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in slot order 2, 3, 5, 4, 1, not 1 to 5. Each cast must match the view
        // type the base constructor expects in that position.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextSwitcher) bindings[4]
            , (android.widget.ViewSwitcher) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
