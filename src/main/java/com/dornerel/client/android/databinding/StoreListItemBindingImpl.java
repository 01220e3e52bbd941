/*
 * Binds one store list row. The static table maps nine view ids to slots 1 to 9, and mapBindings
 * fills a ten-slot array from the inflated tree with the root in slot 0. The private constructor
 * then passes those slots to the base class as typed views, clears the root tag, stores this
 * binding on the root and marks it dirty so a rebind is requested. executeBindings only takes and
 * clears the dirty bits, under the same lock that invalidateAll and hasPendingBindings use.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.client.android.R;

public class StoreListItemBindingImpl extends StoreListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor reads. For example,
        // row_number is slot 1 and goes in as the third view argument.
        sViewsWithIds.put(R.id.row_number, 1);
        sViewsWithIds.put(R.id.storeDetails, 2);
        sViewsWithIds.put(R.id.title_wrapper, 3);
        sViewsWithIds.put(R.id.store_name, 4);
        sViewsWithIds.put(R.id.imageHomeStore, 5);
        sViewsWithIds.put(R.id.store_city, 6);
        sViewsWithIds.put(R.id.store_address, 7);
        sViewsWithIds.put(R.id.store_distance, 8);
        sViewsWithIds.put(R.id.arrow, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public StoreListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus the nine id slots. A table entry at 10 or above would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StoreListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root layout. It is kept in a private field because the base class has no
        // field for it. Its tag is cleared so the row no longer carries the tag that mapBindings
        // read.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, so the flags drop from the all-ones start value to 1. Any
                // non-zero value makes hasPendingBindings return true.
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
        boolean variableSet = true;
            return variableSet;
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
            // Copying and zeroing happen under one lock. If invalidateAll runs during this call,
            // it is not lost, because it sets the flag again and requests a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
