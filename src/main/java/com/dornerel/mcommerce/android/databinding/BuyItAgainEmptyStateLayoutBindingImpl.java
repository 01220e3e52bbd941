/*
 * Binds the empty-state layout. Its one bound effect is the visibility of the root
 * ConstraintLayout, driven by the Boolean isVisible variable. setIsVisible and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * passes the resulting boolean to CustomBindingAdaptersKt.setVisibility. The loading text and
 * image are only located through sViewsWithIds and handed to the superclass; nothing here changes
 * them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BuyItAgainEmptyStateLayoutBindingImpl extends BuyItAgainEmptyStateLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no expression to its slot in the bindings array. Slot 0 is
     * the root, so mapBindings is asked for 3 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_tv, 1);
        sViewsWithIds.put(R.id.loading_img, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BuyItAgainEmptyStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BuyItAgainEmptyStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the binding used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial-pass bit, so the first executeBindings applies visibility even if
        // setIsVisible is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, leaving only bit 0x2. Both 0x1 and 0x2 fall inside
                // the 0x3 mask that executeBindings tests, so either one forces the visibility to
                // be recomputed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (846 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x1 marks isVisible as changed. The value itself is read later, during
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(846);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock the setters use. A setter that runs
            // while binding is in progress sets fresh bits and causes another pass, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleIsEmptyList = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null isVisible is treated as hidden. For example, null makes
                // isVisibleIsEmptyList true, safeUnbox yields false, and the branch below forces
                // false, so setVisibility receives false.
                if(isVisible == null){
                    isVisibleIsEmptyList = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisibleIsEmptyList){
                        // Bits 0x8 and 0x4 record which null case applied; later steps in this
                        // method do not read them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isVisible
                androidxDatabindingViewDataBindingSafeUnboxIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if(isVisibleIsEmptyList) {
                androidxDatabindingViewDataBindingSafeUnboxIsVisible = false;
            }
            // Runs on the initial pass or after setIsVisible, pushing the final boolean to the
            // root layout.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): isVisible != null
        flag 3 (0x8L): isVisible == null
    flag mapping end*/
}
