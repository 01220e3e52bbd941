/*
 * Binds a small premium-delivery banner to a SlotSelectorViewModel, setting the container's
 * content description from the view model's small-banner description. setViewModel and observed
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits and rereads the string whenever any bit is set. On full invalidation it also marks the
 * container and link as buttons and the title as a header for accessibility, and underlines the
 * link text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutPremiumBannerSmallBannerBindingImpl extends LayoutPremiumBannerSmallBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The logo, close icon and delivery description have no binding expressions and are found
        // by id into slots 3 to 5; imageViewClose in slot 4 is passed to the base class first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPremiumDeliverySmallLogo, 3);
        sViewsWithIds.put(R.id.imageViewClose, 4);
        sViewsWithIds.put(R.id.textViewGetPremiumDeliveryDescription, 5);
    }

    public LayoutPremiumBannerSmallBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPremiumBannerSmallBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.layoutPremiumDeliveryInfoSmallBanner.setTag(null);
        this.textViewGetPremiumDelivery.setTag(null);
        this.textViewHowItWorks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here, so the accessibility and underline setup in
                // executeBindings runs after construction or an explicit invalidateAll, while the
                // 0x7 mask also makes the description reread.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1898 is taken; any other id returns false and leaves the binding unchanged.
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (0) and property 712 each set their own bit, but executeBindings
     * treats both alike, since the only bound value is read under mask 0x7; other ids return
     * false.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 712) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock keeps any change flagged during the pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetPremiumSmallBannerDescription = null;
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the description remains null, and the container's content
                // description is cleared in this pass.
                if (viewModel != null) {
                    // read viewModel.getPremiumSmallBannerDescription
                    viewModelGetPremiumSmallBannerDescription = viewModel.getGetPremiumSmallBannerDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutPremiumDeliveryInfoSmallBanner, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewGetPremiumDelivery, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewHowItWorks, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textViewHowItWorks, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // setContentDescription exists from API level 4, hence the guard.
                if (getBuildSdkInt() >= 4) {
                        this.layoutPremiumDeliveryInfoSmallBanner.setContentDescription(viewModelGetPremiumSmallBannerDescription);
                    }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
