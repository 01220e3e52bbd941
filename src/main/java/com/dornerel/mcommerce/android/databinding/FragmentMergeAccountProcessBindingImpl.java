/*
 * Binds the merge-account progress screen to an observable MergeAccountProcessViewModel, covering
 * the icon, subtitle, estimated time with its description, and the title description. setViewmodel
 * registers the view model as local field 0, so its property-change notifications come back
 * through onFieldChange. onFieldChange maps each known property id to its own dirty bit.
 * executeBindings reads and applies a property only when that property's bit, the whole-view-model
 * bit 0x1 or the full-rebind bit 0x40 is set. The ComposeView in slot 5 is mapped but not bound.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMergeAccountProcessBindingImpl extends FragmentMergeAccountProcessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ComposeView is found by id; slots 0 to 4 hold the views that carry bindings.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.merge_account_progress_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMergeAccountProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 6-slot array, indexed by the slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the view model, registered in setViewmodel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivMergeAccountImage.setTag(null);
        // The root ConstraintLayout has no field in the base binding, so it is kept here, where
        // its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMergeAccountEstimatedTime.setTag(null);
        this.tvMergeAccountHeaderTitle.setTag(null);
        this.tvMergeAccountSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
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
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel Viewmodel) {
        // updateRegistration swaps the object observed at local field 0, so this binding stops
        // listening to the previous view model before storing the new one.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel Viewmodel, int fieldId) {
        // fieldId 0 means the whole object changed and sets the same bit as setViewmodel; 965 sets
        // 0x2 (title description), 963 sets 0x4 (icon), 964 sets 0x8 (subtitle), 569 sets 0x10
        // (time description) and 568 sets 0x20 (time); any other id returns false and requests no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 965: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 963: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 964: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 569: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 568: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a notification that arrives mid-pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEstimatedTimeRemainingDesc = null;
        java.lang.String viewmodelEstimatedTimeRemaining = null;
        int viewmodelMergeAccountIcon = 0;
        java.lang.String viewmodelMergeAccountSubtitle = null;
        java.lang.String viewmodelMergeAccountTitleDescription = null;
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel viewmodel = mViewmodel;

        // 0x7f covers bits 0 to 6, so this block runs for any change at all.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is one property bit plus 0x1 and 0x40. Example: fieldId 964 sets 0x8, so
            // only the 0x49 branch reads and sets the subtitle, and the other views are left
            // untouched.
            if ((dirtyFlags & 0x49L) != 0) {
                // A null view model leaves the defaults, so the views receive null text and
                // descriptions, and loadImage receives 0.
                if (viewmodel != null) {
                    // read viewmodel.mergeAccountSubtitle
                    viewmodelMergeAccountSubtitle = viewmodel.getMergeAccountSubtitle();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.estimatedTimeRemainingDesc
                    viewmodelEstimatedTimeRemainingDesc = viewmodel.getEstimatedTimeRemainingDesc();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.estimatedTimeRemaining
                    viewmodelEstimatedTimeRemaining = viewmodel.getEstimatedTimeRemaining();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.mergeAccountIcon
                    viewmodelMergeAccountIcon = viewmodel.getMergeAccountIcon();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.mergeAccountTitleDescription
                    viewmodelMergeAccountTitleDescription = viewmodel.getMergeAccountTitleDescription();
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivMergeAccountImage, viewmodelMergeAccountIcon);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The content description is applied only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountEstimatedTime.setContentDescription(viewmodelEstimatedTimeRemainingDesc);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergeAccountEstimatedTime, viewmodelEstimatedTimeRemaining);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The header title gets only a content description here; its text is not bound by this
            // class.
            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountHeaderTitle.setContentDescription(viewmodelMergeAccountTitleDescription);
            }
        }
        // The subtitle text is reapplied when bit 0x8, 0x1 or 0x40 is set.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergeAccountSubTitle, viewmodelMergeAccountSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.mergeAccountTitleDescription
        flag 2 (0x4L): viewmodel.mergeAccountIcon
        flag 3 (0x8L): viewmodel.mergeAccountSubtitle
        flag 4 (0x10L): viewmodel.estimatedTimeRemainingDesc
        flag 5 (0x20L): viewmodel.estimatedTimeRemaining
        flag 6 (0x40L): null
    flag mapping end*/
}
