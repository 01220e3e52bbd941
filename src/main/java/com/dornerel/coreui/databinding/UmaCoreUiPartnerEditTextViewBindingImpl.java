/*
 * Builds the binding from the roots the merge added to its parent. mapBindings walks them once,
 * putting the tagged ConstraintLayout in slot 0 and each id-listed view in the slot that
 * sViewsWithIds assigns. The private constructor passes those slots to the base class, clears the
 * tag, ties itself to every root and marks one pass, and that pass only zeroes the flags.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

/**
 * Binding for uma_core_ui_partner_edit_text_view, a merge layout: its first root view, the field's
 * box, carries the layout tag; the other views are found by id. Nothing is bound to an expression.
 */
public class UmaCoreUiPartnerEditTextViewBindingImpl extends UmaCoreUiPartnerEditTextViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot; slots run 1 to 5 because slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hint_label, 1);
        sViewsWithIds.put(R.id.text_input_layout, 2);
        sViewsWithIds.put(R.id.uma_partner_edit_text, 3);
        sViewsWithIds.put(R.id.uma_error_message, 4);
        sViewsWithIds.put(R.id.uma_error_message2, 5);
    }
    private long mDirtyFlags = -1L;

    public UmaCoreUiPartnerEditTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 6 is the tagged root plus five ids; a listed id absent from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UmaCoreUiPartnerEditTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 3 is the edit text and slots 4 and 5 are the error lines, though the parameters
        // list the error lines first.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.umaPartnerEditTextLayout.setTag(null);
        // Each root in the array gets the binding, so any top-level view of the merge leads back
        // to it.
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
            // Read and cleared in one locked step, so no flag set by invalidateAll is lost between
            // the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
