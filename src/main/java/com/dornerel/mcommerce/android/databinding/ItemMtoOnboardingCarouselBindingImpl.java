/*
 * Binds one onboarding carousel slide by applying the image resource, description and
 * accessibility flag from a carousel data object to a single image view. setCarouselData sets
 * dirty bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings reads the data
 * when either bit under mask 0x3 is set. Nothing is observed, so onFieldChange always returns
 * false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMtoOnboardingCarouselBindingImpl extends ItemMtoOnboardingCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both the root (slot 0) and the image (slot 1) are found
        // through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMtoOnboardingCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMtoOnboardingCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.appCompatImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (177 == variableId) {
            // Id 177 is the only variable this layout accepts; any other id returns false.
            setCarouselData((com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarouselData(@Nullable com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks on this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String carouselDataImageDesc = null;
        int carouselDataImageResId = 0;
        boolean carouselDataImportantForAccessibility = false;
        com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 carouselData = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The data reference is read inside the same lock as the flags, so a concurrent set
            // either lands in this pass or leaves its bit for the next one.
            carouselData = mCarouselData;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Null data leaves the defaults of resource 0, a null description and
                // importantForAccessibility false, and these defaults are still pushed to the
                // image view.
                if (carouselData != null) {
                    // read carouselData.imageDesc
                    carouselDataImageDesc = carouselData.getImageDesc();
                    // read carouselData.imageResId
                    carouselDataImageResId = carouselData.getImageResId();
                    // read carouselData.importantForAccessibility
                    carouselDataImportantForAccessibility = carouselData.isImportantForAccessibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.appCompatImageView, carouselDataImageResId);
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.appCompatImageView, carouselDataImportantForAccessibility);
            // The content description is set only when the running SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.appCompatImageView.setContentDescription(carouselDataImageDesc);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change can mark this binding dirty.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
