/*
 * Connects the syncall screen's views to its binding. The static table gives each of 23 view ids a
 * slot from 1 to 23, and mapBindings fills a 24-slot array with the root in slot 0. The private
 * constructor casts the slots into the base constructor's parameter order, keeps the root in a
 * private field, clears its tag, stores the binding on the root and requests a first rebind. The
 * dirty flag guarded by this object's lock is the only state. hasPendingBindings reads it,
 * invalidateAll sets it, and executeBindings clears it without changing any view.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.client.android.R;

public class SyncallBindingImpl extends SyncallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay in step with the indices read in the private constructor. For
        // example, syncall_headerView is slot 1 and becomes the eighth argument.
        sViewsWithIds.put(R.id.syncall_headerView, 1);
        sViewsWithIds.put(R.id.syncall_header_progress, 2);
        sViewsWithIds.put(R.id.syncall_header_textView, 3);
        sViewsWithIds.put(R.id.syncall_progressBar, 4);
        sViewsWithIds.put(R.id.syncall_scrollchild, 5);
        sViewsWithIds.put(R.id.syncall_ws_view, 6);
        // This id, and the Gr one below, has a double underscore. The name must match the layout's
        // id exactly, or the R reference will not resolve.
        sViewsWithIds.put(R.id.syncall_ws__progress, 7);
        sViewsWithIds.put(R.id.syncall_ws_image, 8);
        sViewsWithIds.put(R.id.syncall_ws_textView, 9);
        sViewsWithIds.put(R.id.syncall_j4u_view, 10);
        sViewsWithIds.put(R.id.syncall_j4u_progress, 11);
        sViewsWithIds.put(R.id.syncall_j4u_image, 12);
        sViewsWithIds.put(R.id.syncall_j4u_textView, 13);
        sViewsWithIds.put(R.id.syncall_mylist_view, 14);
        sViewsWithIds.put(R.id.syncall_mylist_progress, 15);
        sViewsWithIds.put(R.id.syncall_mylist_image, 16);
        sViewsWithIds.put(R.id.syncall_mylist_textView, 17);
        sViewsWithIds.put(R.id.syncall_gr_view, 18);
        sViewsWithIds.put(R.id.syncall_gr__progress, 19);
        sViewsWithIds.put(R.id.syncall_gr_image, 20);
        sViewsWithIds.put(R.id.syncall_gr_textView, 21);
        sViewsWithIds.put(R.id.syncall_close_button, 22);
        sViewsWithIds.put(R.id.syncall_retry_button, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SyncallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the root slot plus the 23 mapped ids. An id mapped to 24 or above would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SyncallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump because the arguments follow the base constructor's alphabetical
        // order. The close button is slot 22 and goes first, while the header container is slot 1
        // and goes eighth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root RelativeLayout has no field in the base class, so it is kept here. Its tag is
        // cleared after mapping has read it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use. Resetting to 1 replaces the all-ones start value and still
                // reports pending bindings.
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
            // Taking and zeroing the flags under one lock means an invalidateAll call during this
            // step sets them again rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
