/*
 * Binds a single logo image: padding chosen from three sources, accessibility importance and
 * content description from an optional description, a fixed rounded background, and the image
 * itself from a URL and a resource id. Seven setters each store a value, raise one bit from 0x1 to
 * 0x40 and request a rebind. invalidateAll sets 0x80, which every update mask includes, so a full
 * bind applies everything. executeBindings clears the pending bits under the lock. It then sets
 * extra bits from 0x100 upward in its local copy to record which branch of each conditional was
 * taken, and reads only the inputs that branch needs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LogoImageViewBindingImpl extends LogoImageViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
            = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            = null;

    public LogoImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the image view is itself the root, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LogoImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.ivGenericLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of the masks 0x8f, 0x90 and 0xe0 and of the background check, so
                // this one bit reaches the padding, accessibility, background and image updates.
                mDirtyFlags = 0x80L;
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
        // Each recognised id is cast to its setter's boxed type and may be null; an unknown id
        // returns false.
        if (100 == variableId) {
            setBannerPadding((java.lang.Float) variable);
        }
        else if (818 == variableId) {
            setIsMPBasket((java.lang.Boolean) variable);
        }
        else if (986 == variableId) {
            setMpPadding((java.lang.Float) variable);
        }
        else if (850 == variableId) {
            setIsWineOrder((java.lang.Boolean) variable);
        }
        else if (757 == variableId) {
            setImageDescription((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setBasketLogo((java.lang.Integer) variable);
        }
        else if (111 == variableId) {
            setBasketLogoUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerPadding(@Nullable java.lang.Float BannerPadding) {
        this.mBannerPadding = BannerPadding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setIsMPBasket(@Nullable java.lang.Boolean IsMPBasket) {
        this.mIsMPBasket = IsMPBasket;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(818);
        super.requestRebind();
    }
    @Override
    public void setMpPadding(@Nullable java.lang.Float MpPadding) {
        this.mMpPadding = MpPadding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(986);
        super.requestRebind();
    }
    @Override
    public void setIsWineOrder(@Nullable java.lang.Boolean IsWineOrder) {
        this.mIsWineOrder = IsWineOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(850);
        super.requestRebind();
    }
    @Override
    public void setImageDescription(@Nullable java.lang.String ImageDescription) {
        this.mImageDescription = ImageDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(757);
        super.requestRebind();
    }
    @Override
    public void setBasketLogo(@Nullable java.lang.Integer BasketLogo) {
        this.mBasketLogo = BasketLogo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setBasketLogoUrl(@Nullable java.lang.String BasketLogoUrl) {
        this.mBasketLogoUrl = BasketLogoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit set by a setter during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Float bannerPadding = mBannerPadding;
        java.lang.Boolean isMPBasket = mIsMPBasket;
        java.lang.Float mpPadding = mMpPadding;
        java.lang.Boolean isWineOrder = mIsWineOrder;
        java.lang.String imageDescription = mImageDescription;
        java.lang.Integer basketLogo = mBasketLogo;
        java.lang.String basketLogoUrl = mBasketLogoUrl;
        float padding = 0f;
        boolean isMPBasketUnboxed = false;
        boolean isWineOrderUnboxed = false;
        float wineOrBannerPadding = 0f;
        boolean imageDescriptionEmpty = false;
        boolean imageDescriptionNotNull = false;
        int importantForAccessibility = 0;

        // 0x8f covers bannerPadding, isMPBasket, mpPadding, isWineOrder and full invalidation,
        // which are every input of the padding choice.
        if ((dirtyFlags & 0x8fL) != 0) {

                // read safeUnbox(isMPBasket)
                isMPBasketUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isMPBasket);
                // safeUnbox has turned a null isMPBasket into false before this branch is chosen.
                if((dirtyFlags & 0x8fL) != 0) {
                    // 0x2000 records that mpPadding wins. 0x1000 records that the wine-order
                    // branch still has to be evaluated.
                    if(isMPBasketUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // Only a change to imageDescription (0x10) or a full invalidation (0x80) recomputes the
        // description values.
        if ((dirtyFlags & 0x90L) != 0) {

                // read imageDescription != null
                imageDescriptionNotNull = (imageDescription) != (null);
                // read imageDescription == null
                imageDescriptionEmpty = imageDescription == null;
            if((dirtyFlags & 0x90L) != 0) {
                // Any non-null description, even an empty one, makes the view important for
                // accessibility; a null one marks it not important.
                if(imageDescriptionNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                // A null description becomes an empty string before it is set as content
                // description.
                if(imageDescriptionEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read imageDescription != null ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO
                importantForAccessibility = ((imageDescriptionNotNull) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO));
                // read imageDescription == null ? "" : imageDescription
                imageDescription = ((imageDescriptionEmpty) ? ("") : (imageDescription));
        }
        // Reached only when isMPBasket was false, so isWineOrder is read only when it can affect
        // the result.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read safeUnbox(isWineOrder)
                isWineOrderUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isWineOrder);
                if((dirtyFlags & 0x1000L) != 0) {
                    if(isWineOrderUnboxed) {
                            // 0x800 selects the padding_0 dimension; 0x400 selects bannerPadding.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // bannerPadding is unboxed only on the 0x400 branch, and a null Float becomes 0.
        if ((dirtyFlags & 0x400L) != 0) {
                // read safeUnbox(bannerPadding)
                wineOrBannerPadding = androidx.databinding.ViewDataBinding.safeUnbox(bannerPadding);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read isWineOrder ? @dimen/padding_0 : bannerPadding
                if (isWineOrderUnboxed) {
                    // On the wine branch the padding_0 resource replaces the value, read through
                    // getDimension, which returns pixels.
                    wineOrBannerPadding = this.ivGenericLogo.getResources().getDimension(R.dimen.padding_0);
                }
        }
        else {
                // On the marketplace branch the wine-or-banner value is not used, so it is reset
                // to zero.
                wineOrBannerPadding = 0f;
        }
        // Example: isMPBasket false, isWineOrder false and bannerPadding 8f set 0x1000 then 0x400,
        // so padding is 8f. With isWineOrder true, 0x800 is set instead and padding becomes the
        // padding_0 dimension. With isMPBasket true, 0x2000 is set and padding is mpPadding.
        if ((dirtyFlags & 0x8fL) != 0) {
                // read isMPBasket ? mpPadding : (isWineOrder ? @dimen/padding_0 : bannerPadding)
                padding = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Float.valueOf((isMPBasketUnboxed) ? (mpPadding.floatValue()) : (wineOrBannerPadding)));
        }
        if ((dirtyFlags & 0x8fL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.ivGenericLogo, padding);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // setImportantForAccessibility exists from API 16, so builds below that skip it.
            if (getBuildSdkInt() >= 16) {
                this.ivGenericLogo.setImportantForAccessibility(importantForAccessibility);
            }
            // Content description is set only when the build SDK is at least 4; it is set together
            // with the accessibility importance under the same mask.
            if (getBuildSdkInt() >= 4) {
                this.ivGenericLogo.setContentDescription(imageDescription);
            }
        }
        // The background depends on no variable, so it is applied only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivGenericLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGenericLogo.getContext(), R.drawable.bg_orderconfimation_banner_rounded_corner));
        }
        // The image is rebound when the URL (0x40), the resource id (0x20) or a full invalidation
        // (0x80) is pending, and both values always go to the adapter together.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivGenericLogo, basketLogoUrl, basketLogo);
        }
    }

    /**
     * No observable fields are watched, so field changes never schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerPadding
        flag 1 (0x2L): isMPBasket
        flag 2 (0x4L): mpPadding
        flag 3 (0x8L): isWineOrder
        flag 4 (0x10L): imageDescription
        flag 5 (0x20L): basketLogo
        flag 6 (0x40L): basketLogoUrl
        flag 7 (0x80L): null
        flag 8 (0x100L): imageDescription != null ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO
        flag 9 (0x200L): imageDescription != null ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO
        flag 10 (0x400L): isWineOrder ? @dimen/padding_0 : bannerPadding
        flag 11 (0x800L): isWineOrder ? @dimen/padding_0 : bannerPadding
        flag 12 (0x1000L): isMPBasket ? mpPadding : (isWineOrder ? @dimen/padding_0 : bannerPadding)
        flag 13 (0x2000L): isMPBasket ? mpPadding : (isWineOrder ? @dimen/padding_0 : bannerPadding)
        flag 14 (0x4000L): imageDescription == null ? "" : imageDescription
        flag 15 (0x8000L): imageDescription == null ? "" : imageDescription
    flag mapping end*/
}
