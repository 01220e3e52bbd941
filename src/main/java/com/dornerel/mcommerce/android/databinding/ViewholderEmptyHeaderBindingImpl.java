/*
 * Binds the empty-header layout, whose only variable, hideHeader, controls the visibility of one
 * child view at bindings slot 1. setHideHeader sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets bit 0x2. executeBindings refreshes the view when either bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderEmptyHeaderBindingImpl extends ViewholderEmptyHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so both views are found through
        // binding tags.
        sViewsWithIds = null;
    }
    /**
     * Child view at bindings slot 1, the only view whose visibility this binding changes.
     */
    @NonNull
    private final android.view.View mboundView1;

    public ViewholderEmptyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the header child at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderEmptyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.emptyRootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id is ignored and reported by returning false.
        if (746 == variableId) {
            setHideHeader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideHeader(@Nullable Boolean HideHeader) {
        this.mHideHeader = HideHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(746);
        super.requestRebind();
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
            // Reads and clears the mask under the lock, so a setter call during the pass schedules
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideHeader = mHideHeader;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideHeader = false;
        int hideHeaderViewGONEViewVISIBLE = 0;

        // safeUnbox maps null to false, so the view is GONE only when hideHeader is true. For
        // false or null it is VISIBLE, including on the first pass before the variable is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(hideHeader)
                androidxDatabindingViewDataBindingSafeUnboxHideHeader = androidx.databinding.ViewDataBinding.safeUnbox(hideHeader);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideHeader) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                hideHeaderViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHideHeader) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(hideHeaderViewGONEViewVISIBLE);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
