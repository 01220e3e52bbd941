/*
 * Connects the redeem box layout to the base binding's three fields. mapBindings fills a
 * three-slot array, finding the root by its layout tag and the label and spinner by id. The
 * constructor casts those slots into the base fields. One dirty bit under the binding's lock
 * tracks a pending rebind, and the rebind only clears it.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

/**
 * Binding for uma_spinner_button. Nothing is bound to an expression: the root is the redeem box,
 * found by its layout tag, and the label and spinner are found by id.
 */
public class UmaSpinnerButtonBindingImpl extends UmaSpinnerButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_redeem, 1);
        // Slots 1 and 2, plus the root in slot 0, give the array size of 3 used below.
        sViewsWithIds.put(R.id.progress_bar_loading, 2);
    }
    private long mDirtyFlags = -1L;

    public UmaSpinnerButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UmaSpinnerButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes straight into redeemLayout, so no separate private root field is
        // needed.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Must come after super, because redeemLayout is assigned only once the base constructor
        // has returned.
        this.redeemLayout.setTag(null);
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
        // Returning false reports that no observed field changed, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Done under the lock so that a concurrent invalidateAll is not wiped out between the
            // read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
