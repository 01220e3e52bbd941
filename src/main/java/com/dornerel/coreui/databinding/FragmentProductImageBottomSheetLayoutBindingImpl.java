/*
 * Drives the product image bottom sheet's bindings with two dirty bits: 0x1 for showBottomView and
 * 0x2 for a full invalidation. setShowBottomView and setVariable raise bit 0x1, invalidateAll
 * replaces the flags with 0x2, and executeBindings takes a snapshot and clears them. It then
 * updates imageRv visibility on either bit and the ViewPager2 accessibility settings on 0x2 alone.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class FragmentProductImageBottomSheetLayoutBindingImpl extends FragmentProductImageBottomSheetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (the root CardView, the ViewPager2 and the RecyclerView) have no id entry
        // and are found by their binding tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multiple_img_constraint_layout, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.root_frame_layout, 5);
        sViewsWithIds.put(R.id.bottom_sheet_head, 6);
    }

    public FragmentProductImageBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProductImageBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.imageRv.setTag(null);
        this.productImageConstraintLayout.setTag(null);
        this.productImageViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR discards a pending 0x1, but nothing is lost because bit
                // 0x2 also passes the 0x3 check that updates imageRv.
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
        if (BR.showBottomView == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; null passes
            // through.
            setShowBottomView((Boolean) variable);
        }
        else {
            // An unknown id returns false and leaves all state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBottomView(@Nullable Boolean ShowBottomView) {
        this.mShowBottomView = ShowBottomView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showBottomView);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released; a value set in between still raises its
        // bit, so the next pass applies it.
        java.lang.Boolean showBottomView = mShowBottomView;
        boolean showBottomViewGetValue = false;

        // safeUnbox maps null to false, so setShowBottomView(null) passes false to setVisibility,
        // the same as Boolean.FALSE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read showBottomView
                    showBottomViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showBottomView);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageRv, showBottomViewGetValue);
        }
        // Example: right after construction the flags are 0x2, so both blocks run; a later
        // setShowBottomView(true) leaves only 0x1, so setVisibility(imageRv, true) runs and the
        // accessibility calls are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.productImageViewPager, false);
            com.dornerel.coreui.util.BindingAdaptersKt.updateUmaAccessibility(this.productImageViewPager, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBottomView
        flag 1 (0x2L): null
    flag mapping end*/
}
