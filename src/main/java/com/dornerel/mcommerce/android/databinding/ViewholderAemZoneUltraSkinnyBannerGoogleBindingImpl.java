/*
 * Binds a sponsored banner view holder to an AEMZoneUiModel and a click listener through the data
 * binding base class. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads every
 * model getter once and pushes text, colors, image, content descriptions and visibility into the
 * views. Bit 0x1 marks the listener, 0x2 the model, and 0x4 a full refresh from invalidateAll.
 * Clicks on the card come back through mCallback1 to _internalCallbackOnClick, which reads the
 * current listener and model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so one instance can receive clicks tagged with a source id; the
 * only id created here is 1, for the card.
 */
public class ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl extends ViewholderAemZoneUltraSkinnyBannerGoogleBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views located by id
     * alone, so every view handed to the parent comes from a numbered slot filled by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills an eight-slot array, indices 0 to 7, from the inflated root, and the
     * private constructor casts each slot to the view type the parent expects.
     */
    public ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root is the count of observable local fields this binding watches, which is
        // why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Once the views are mapped, their tags are reset to null.
        this.cvUltraSkinnyBannerGoogle.setTag(null);
        this.imgBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mdCtaText.setTag(null);
        this.mdLinearLayout.setTag(null);
        this.mdTitle.setTag(null);
        this.shimmerView.setTag(null);
        this.sponsoredLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone reaches every update branch in
                // executeBindings, since both masks used there, 0x6 and 0x4, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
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
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (60 == variableId) {
            setAemZoneUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, and no branch of executeBindings tests that bit alone, so a new listener
     * changes no view; it is simply read from mListener when the card is clicked.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so a new model, including null, rewrites every
     * model-driven view on the next pass.
     */
    @Override
    public void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs while the
        // views are being updated marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // aemZoneUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        // aemZoneUiModel.getFontColor
        java.lang.Integer aemZoneUiModelFontColor = null;
        // aemZoneUiModel.getFontColor != null ? 1 : 0
        int fontColorNotNull = 0;
        // aemZoneUiModel.getShowShimmer()
        boolean aemZoneUiModelShowShimmer = false;
        // !aemZoneUiModel.getShowShimmer()
        boolean aemZoneUiModelGetShowShimmerC0NotAEMZoneUiModelGetShowShimmer = false;
        // aemZoneUiModel.getBannerImage()
        java.lang.String aemZoneUiModelBannerImage = null;
        // aemZoneUiModel.getBackgroundColor != null ? 1 : 0
        int backgroundColorNotNull = 0;
        // aemZoneUiModel.getBackgroundColor
        java.lang.Integer aemZoneUiModelBackgroundColor = null;
        // aemZoneUiModel.getTitleFromHTML
        java.lang.CharSequence aemZoneUiModelTitleFromHTML = null;
        // aemZoneUiModel.isSponsoredBanner()
        boolean aemZoneUiModelSponsoredBanner = false;
        // aemZoneUiModel.mediumBannerContentDescription()
        java.lang.String aemZoneUiModelMediumBannerContentDescription = null;
        // aemZoneUiModel.getCTATextFromHTML()
        java.lang.CharSequence aemZoneUiModelCTATextFromHTML = null;
        // aemZoneUiModel.mediumBannerCTATextContentDescription()
        java.lang.String aemZoneUiModelMediumBannerCTATextContentDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every local keeps its default: both colors fall back to
                // resources, showShimmer stays false so the card gets true and the shimmer false,
                // and texts, image URL and descriptions are all null.
                if (aemZoneUiModel != null) {
                    // read aemZoneUiModel.getFontColor
                    aemZoneUiModelFontColor = aemZoneUiModel.getFontColor();
                    // read aemZoneUiModel.getShowShimmer()
                    aemZoneUiModelShowShimmer = aemZoneUiModel.getShowShimmer();
                    // read aemZoneUiModel.getBannerImage()
                    aemZoneUiModelBannerImage = aemZoneUiModel.getBannerImage();
                    // read aemZoneUiModel.getBackgroundColor
                    aemZoneUiModelBackgroundColor = aemZoneUiModel.getBackgroundColor();
                    // read aemZoneUiModel.getTitleFromHTML
                    aemZoneUiModelTitleFromHTML = aemZoneUiModel.getTitleFromHTML();
                    // read aemZoneUiModel.isSponsoredBanner()
                    aemZoneUiModelSponsoredBanner = aemZoneUiModel.isSponsoredBanner();
                    // read aemZoneUiModel.mediumBannerContentDescription()
                    aemZoneUiModelMediumBannerContentDescription = aemZoneUiModel.mediumBannerContentDescription();
                    // read aemZoneUiModel.getCTATextFromHTML()
                    aemZoneUiModelCTATextFromHTML = aemZoneUiModel.getCTATextFromHTML();
                    // read aemZoneUiModel.mediumBannerCTATextContentDescription()
                    aemZoneUiModelMediumBannerCTATextContentDescription = aemZoneUiModel.mediumBannerCTATextContentDescription();
                }

                // read aemZoneUiModel.getFontColor != null ? 1 : 0
                fontColorNotNull = ((aemZoneUiModelFontColor) != (null)) ? 1 : 0;
                // read !aemZoneUiModel.getShowShimmer()
                aemZoneUiModelGetShowShimmerC0NotAEMZoneUiModelGetShowShimmer = !aemZoneUiModelShowShimmer;
                // read aemZoneUiModel.getBackgroundColor != null ? 1 : 0
                backgroundColorNotNull = ((aemZoneUiModelBackgroundColor) != (null)) ? 1 : 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(fontColorNotNull != 0) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(backgroundColorNotNull != 0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        int colorArg1JavaLangObjectNullMdTitleAndroidColorUma_primar = 0;

        int colorArg0JavaLangObjectNullMdCtaTextAndroidColorGet = 0;
        int androidColorC0BlockColorArg0 = 0;

        // Example: a fontColor of 0xFF112233 colors both the title and the CTA; a null fontColor
        // makes each of them read uma_primary_2 through its own view's resources; a null
        // backgroundColor makes the layout read uma_primary_1.
        if ((dirtyFlags & 0x6L) != 0) {

                // read aemZoneUiModel.getFontColor != null ? aemZoneUiModel.getFontColor : @color/uma_primary_2
                colorArg1JavaLangObjectNullMdTitleAndroidColorUma_primar = ((fontColorNotNull) != 0)? aemZoneUiModelFontColor.intValue() : getColorFromResource(this.mdTitle, R.color.uma_primary_2);
                // read aemZoneUiModel.getFontColor != null ? aemZoneUiModel.getFontColor : @color/uma_primary_2
                colorArg0JavaLangObjectNullMdCtaTextAndroidColorGet = ((fontColorNotNull) != 0)? aemZoneUiModelFontColor.intValue() : getColorFromResource(this.mdCtaText, R.color.uma_primary_2);
                // read aemZoneUiModel.getBackgroundColor != null ? aemZoneUiModel.getBackgroundColor : @color/uma_primary_1
                androidColorC0BlockColorArg0 = ((backgroundColorNotNull) != 0)? aemZoneUiModelBackgroundColor.intValue() : getColorFromResource(this.mdLinearLayout, R.color.uma_primary_1);
        }

        // The card and the shimmer receive opposite booleans from the same showShimmer value, and
        // the background int is wrapped in a drawable by Converters.convertColorToDrawable before
        // it is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // Content descriptions are applied only when getBuildSdkInt reports at least 4.
            if(getBuildSdkInt() >= 4) {

                this.cvUltraSkinnyBannerGoogle.setContentDescription(aemZoneUiModelMediumBannerContentDescription);
                this.mdCtaText.setContentDescription(aemZoneUiModelMediumBannerCTATextContentDescription);
            }
                // read !aemZoneUiModel.getShowShimmer()
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvUltraSkinnyBannerGoogle, aemZoneUiModelGetShowShimmerC0NotAEMZoneUiModelGetShowShimmer);
                // read aemZoneUiModel.getBannerImage()
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgBanner, aemZoneUiModelBannerImage);
                // read aemZoneUiModel.getCTATextFromHTML()
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdCtaText, aemZoneUiModelCTATextFromHTML);
                // read aemZoneUiModel.getFontColor != null ? aemZoneUiModel.getFontColor : @color/uma_primary_2
                this.mdCtaText.setTextColor(colorArg0JavaLangObjectNullMdCtaTextAndroidColorGet);
                // read aemZoneUiModel.getBackgroundColor != null ? aemZoneUiModel.getBackgroundColor : @color/uma_primary_1
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mdLinearLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorC0BlockColorArg0));
                // read aemZoneUiModel.getTitleFromHTML
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mdTitle, aemZoneUiModelTitleFromHTML);
                // read aemZoneUiModel.getFontColor != null ? aemZoneUiModel.getFontColor : @color/uma_primary_2
                this.mdTitle.setTextColor(colorArg1JavaLangObjectNullMdTitleAndroidColorUma_primar);
                // read aemZoneUiModel.getShowShimmer()
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, aemZoneUiModelShowShimmer);
                // read aemZoneUiModel.isSponsoredBanner()
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsoredLabel, aemZoneUiModelSponsoredBanner);
        }
        // Only a full refresh enters here. The callback and the underline value never change after
        // construction, so later model or listener updates skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.cvUltraSkinnyBannerGoogle, mCallback1);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.mdCtaText, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // aemZoneUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both fields are read at click time, so the listener gets the model current at the tap,
        // which may be newer than the one last bound. sourceId is not checked because 1 is the
        // only source, and with no listener the tap does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, aemZoneUiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
