/*
 * Binds a review card: the video-enabled flag and the ReviewCardUiModel are set through
 * setVariable or their setters, each marks a dirty bit, and executeBindings passes both, together
 * with the constant true, to the ReviewCard binding adapter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAllReviewsCardBindingImpl extends ViewholderAllReviewsCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 2);
    }

    public ViewholderAllReviewsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAllReviewsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields, so nothing here watches outside objects; only the setters
        // trigger rebinds.
        super(bindingComponent, root, 0
            , (com.gg.uma.feature.reviews.ReviewCard) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that mapBindings used to find the card views.
        this.cardReview.setTag(null);
        this.cvReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit and is part of the 0x7 mask in executeBindings, so
                // the first pass always binds the card.
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 845 goes to the video flag and 1835 to the UI model; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (845 == variableId) {
            setIsVideoViewEnabled((java.lang.Boolean) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.reviews.ReviewCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVideoViewEnabled(@Nullable java.lang.Boolean isVideoViewEnabled) {
        this.mIsVideoViewEnabled = isVideoViewEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(845);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoViewEnabled = mIsVideoViewEnabled;
        boolean isVideoViewEnabledBoxedIsVideoViewEnabled = false;
        com.gg.uma.feature.reviews.ReviewCardUiModel uiModel = mUiModel;

        // Mask 0x7 matches any setter change or full invalidation, so the flag and the model are
        // always pushed together.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read ViewDataBinding.safeUnbox(isVideoViewEnabled)
                    isVideoViewEnabledBoxedIsVideoViewEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isVideoViewEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The model may be null here; the adapter receives it as is.
            com.gg.uma.feature.reviews.ReviewCardKt.setUiModel(this.cardReview, uiModel, true, isVideoViewEnabledBoxedIsVideoViewEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVideoViewEnabled
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
