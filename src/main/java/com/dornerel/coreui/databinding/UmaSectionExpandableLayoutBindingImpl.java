/*
 * Connects the expandable section layout to the base binding's fields. Construction runs once.
 * mapBindings scans the tree into an eleven-slot array, holding the root plus ten views by id. The
 * private constructor then casts each slot into the base constructor, clears the root's layout
 * tag, registers the binding on the root and marks one dirty bit. No variables or observed fields
 * exist, so setVariable and onFieldChange decline, and a rebind only clears that bit.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

/**
 * Binding for uma_section_expandable_layout. Nothing is bound to an expression: the views are
 * found by id and driven by UMASectionExpandableView.
 */
public class UmaSectionExpandableLayoutBindingImpl extends UmaSectionExpandableLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_view, 1);
        sViewsWithIds.put(R.id.group_image, 2);
        sViewsWithIds.put(R.id.group_title_text_view, 3);
        sViewsWithIds.put(R.id.group_subtitle_text_view, 4);
        sViewsWithIds.put(R.id.user_profile_completion_label, 5);
        sViewsWithIds.put(R.id.item_new_label, 6);
        sViewsWithIds.put(R.id.expandable_arrow, 7);
        sViewsWithIds.put(R.id.expandable_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        // Slots run from 1 to 10 in the order of the puts; the array size 11 passed below is this
        // top slot plus one for the root.
        sViewsWithIds.put(R.id.expandable_list_view, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UmaSectionExpandableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UmaSectionExpandableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the view's real class. For example, expandable_list_view in slot 10
        // has to be a RecyclerView, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The root LinearLayout stays private as mboundView0 because the base class has no field
        // for it; outside code reaches it only through getRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that let mapBindings find the root, leaving the view's plain tag
        // empty.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets, rather than ORs in, the single bit 0x1; with no other bits in use, this
                // amounts to marking everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next one runs.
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
            // Reading and clearing inside one lock keeps an invalidateAll from another thread from
            // being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
