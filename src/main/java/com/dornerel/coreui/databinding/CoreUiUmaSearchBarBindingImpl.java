/*
 * Builds the search bar binding from an inflated view. It maps three child ids to array slots,
 * with slot zero holding the root `ConstraintLayout`. The public constructor gathers the views
 * with `mapBindings` into a four-slot array and passes them to the private constructor, which
 * hands them to the base class. The layout declares no variables or observed fields, so binding
 * work only sets and clears `mDirtyFlags`. The constructor's `invalidateAll` marks the binding
 * dirty and requests a rebind, and `executeBindings` then clears the flag.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public class CoreUiUmaSearchBarBindingImpl extends CoreUiUmaSearchBarBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its index in the array that `mapBindings` fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index zero is left for the root view, so the ids take slots 1 to 3, which is why
        // `mapBindings` is asked for 4 slots.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CoreUiUmaSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree once, storing the root in slot 0 and each id listed in
        // `sViewsWithIds` at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoreUiUmaSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects edit text, image, then text, so slots 1, 3 and 2 are passed in
        // that order rather than by index.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then `setRootTag` tags `root` with this binding so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit under the binding's lock means `hasPendingBindings`
                // reports true until `executeBindings` runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; it reads 0 only after `executeBindings` has
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, which matches the local field count
        // of 0 given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions here, so executing only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
