/*
 * Binds a medium banner card, a data model, an optional click listener and a carousel-mode flag
 * onto text, image, card and tint views, plus one included label layout. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock, and updates only the views whose inputs changed. Card clicks
 * go through mCallback4 to _internalCallbackOnClick, which reads the current model and listener at
 * click time. The included label binding gets the same model, listener and lifecycle owner, and
 * its own pending work is run at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneMediumBannerBindingImpl extends ViewholderAemZoneMediumBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps 14 view slots. Slot 2 (container) hosts the included label_layout, whose
        // binding is placed in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"label_layout"},
            new int[] {11},
            new int[] {R.layout.label_layout});
        // These views have ids but no bound expressions; they are still mapped (slots 12 and 13)
        // so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.price_bug_cv, 13);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ViewholderAemZoneMediumBannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-element array indexed by the
        // slot numbers used in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneMediumBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields; the only one is the
        // included label binding, watched as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // tags are free for other uses.
        this.container.setTag(null);
        this.cvMediumBanner.setTag(null);
        this.flMediumBanner.setTag(null);
        this.ivAemCardBgImage.setTag(null);
        this.ivAemCardBlurImage.setTag(null);
        // Registering the included binding makes its changes arrive through onFieldChange and ties
        // its rebinds to this binding.
        setContainedBinding(this.labelMediumBanner);
        this.textPlate.setTag(null);
        this.tvAemCardHeader.setTag(null);
        this.tvAemCardHeaderBottom.setTag(null);
        this.tvAemCardOpenApp.setTag(null);
        this.tvAemCardSubHeader.setTag(null);
        this.tvAemCardSubHeaderBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by the single full-refresh bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 acts as a full refresh; each mask tested in executeBindings (0x1a, 0x12, 0x14)
            // includes it, so every view is rebound on the next pass.
            mDirtyFlags = 0x10L;
        }
        // The included label binding keeps its own dirty state, so it must be invalidated
        // separately.
        labelMediumBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included label may still have work even when this binding has none, so both are
        // checked.
        if (labelMediumBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id leaves
        // everything unchanged and returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (780 == variableId) {
            // The cast accepts null; safeUnbox in executeBindings later turns a null flag into
            // false.
            setIsCarouselMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the model as changed. Most view updates test mask 0x12 (model or full
     * refresh), so a new model redraws text, colors, tints and the image.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the listener; only the label's listener depends on it (mask 0x14). Card clicks
     * read mListener at click time, so they need no rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Bit 0x8 marks carousel mode; it feeds the card content description and setImageUrl through
     * mask 0x1a.
     */
    public void setIsCarouselMode(@Nullable java.lang.Boolean isCarouselMode) {
        this.mIsCarouselMode = isCarouselMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(780);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included label observes the same lifecycle.
        labelMediumBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included label binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelMediumBanner((com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelMediumBanner(com.dornerel.mcommerce.android.databinding.LabelLayoutBinding LabelMediumBanner, int fieldId) {
        // Only field id 0 from the label sets bit 0x1. That bit is not in any mask tested in
        // executeBindings, so the pass it triggers only reaches executeBindingsOn for the label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean isCarouselMode = mIsCarouselMode;
        java.lang.Integer blurImageBackgroundColor = null;
        int textPlateTintColor = 0;
        java.lang.Integer modelFontColor;
        java.lang.Integer modelBackgroundColor;
        boolean hasFontColor;
        boolean hasBackgroundColor;
        boolean modelTransparentValue;
        boolean ctaClickable;
        java.lang.String modelBannerImage;
        boolean notCarouselMode;
        boolean carouselMode;
        java.lang.CharSequence modelGetCTATextFromHTML;
        boolean modelIsLargeBanner;
        java.lang.String modelDisplayTextPlate;
        boolean modelBlur;
        java.lang.CharSequence modelGetTitleFromHTML;
        java.lang.CharSequence modelGetSubTextFromHTML;
        java.lang.String modelMediumBannerCTATextContentDescription;
        boolean hasTitle;
        boolean hasSubText;

        // 0x1a is model (0x2) or carousel (0x8) or full refresh (0x10). With only the listener
        // changed (0x4), all values fall to the defaults in the final else branch and just the
        // label listener is rebound.
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x12 means the model itself changed; if only carousel mode changed, the model's text
            // and color getters are not re-read.
            if ((dirtyFlags & 0x12L) != 0) {
                java.lang.Boolean modelTransparent = null;
                java.lang.String modelCtaLinkType = null;
                modelFontColor = null;
                modelMediumBannerCTATextContentDescription = null;
                modelGetCTATextFromHTML = null;
                modelGetTitleFromHTML = null;
                modelBackgroundColor = null;
                modelGetSubTextFromHTML = null;
                if (model != null) {
                    // read model.transparent
                    modelTransparent = model.getTransparent();
                    // read model.fontColor
                    modelFontColor = model.getFontColor();
                    // read model.ctaLinkType
                    modelCtaLinkType = model.getCtaLinkType();
                    // read model.mediumBannerCTATextContentDescription()
                    modelMediumBannerCTATextContentDescription = model.mediumBannerCTATextContentDescription();
                    // read model.getCTATextFromHTML()
                    modelGetCTATextFromHTML = model.getCTATextFromHTML();
                    // read model.getTitleFromHTML()
                    modelGetTitleFromHTML = model.getTitleFromHTML();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                    // read model.getSubTextFromHTML()
                    modelGetSubTextFromHTML = model.getSubTextFromHTML();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.transparent)
                modelTransparentValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTransparent);
                // Presence checks on the raw nullable values decide between model colors and
                // resource fallbacks, and whether the header and subheader views are focusable.
                hasFontColor = modelFontColor != null;
                hasTitle = modelGetTitleFromHTML != null;
                hasBackgroundColor = modelBackgroundColor != null;
                hasSubText = modelGetSubTextFromHTML != null;
                if ((dirtyFlags & 0x12L) != 0) {
                        dirtyFlags |= hasFontColor ? 0x101540L : 0x80aa0L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                        // Bit 0x10000 records that a background color exists; it brings the later
                        // block at 0x54000 into play, which re-reads the background color.
                        dirtyFlags |= hasBackgroundColor ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                        dirtyFlags |= hasBackgroundColor ? 0x40000L : 0x20000L;
                }
                // read ctaLinkType.equalsIgnoreCase("none")
                boolean modelCtaLinkTypeEqualsIgnoreCaseNone = modelCtaLinkType != null ? modelCtaLinkType.equalsIgnoreCase("none") : false;
                // read !((ctaLinkType.equalsIgnoreCase("none")))
                ctaClickable = !(modelCtaLinkTypeEqualsIgnoreCaseNone);
                if ((dirtyFlags & 0x12L) != 0) {
                        // The transparency choice is stored as a bit: 0x400000 when transparent,
                        // 0x200000 when not. Only 0x200000 triggers computing
                        // textPlateBackgroundColor.
                        dirtyFlags |= modelTransparentValue ? 0x400000L : 0x200000L;
                }
            }
            else {
                // Carousel-only change: these defaults never reach the views, because every view
                // write that uses them is guarded by mask 0x12.
                modelMediumBannerCTATextContentDescription = null;
                modelFontColor = null;
                modelGetCTATextFromHTML = null;
                modelGetTitleFromHTML = null;
                modelBackgroundColor = null;
                modelGetSubTextFromHTML = null;
                modelTransparentValue = false;
                ctaClickable = false;
                hasFontColor = false;
                hasTitle = false;
                hasBackgroundColor = false;
                hasSubText = false;
            }
            // Image fields are read whenever 0x1a is set, because setImageUrl also depends on
            // carousel mode.
            if (model != null) {
                // read model.displayTextPlate
                modelDisplayTextPlate = model.getDisplayTextPlate();
                // read model.blur
                modelBlur = model.getBlur();
                // read model.isLargeBanner
                modelIsLargeBanner = model.isLargeBanner();
                // read model.bannerImage
                modelBannerImage = model.getBannerImage();
            }
            else {
                modelDisplayTextPlate = null;
                modelBannerImage = null;
                modelBlur = false;
                modelIsLargeBanner = false;
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isCarouselMode)
            carouselMode = androidx.databinding.ViewDataBinding.safeUnbox(isCarouselMode);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(isCarouselMode))
            notCarouselMode = !(carouselMode);
            if ((dirtyFlags & 0x1aL) != 0) {
                    // Bit 0x4000 (not carousel) is what lets the card content description be read
                    // from the model below.
                    dirtyFlags |= notCarouselMode ? 0x4000L : 0x2000L;
            }
        }
        else {
            modelGetCTATextFromHTML = null;
            modelGetTitleFromHTML = null;
            modelGetSubTextFromHTML = null;
            modelMediumBannerCTATextContentDescription = null;
            modelFontColor = null;
            modelDisplayTextPlate = null;
            modelBackgroundColor = null;
            modelBannerImage = null;
            modelTransparentValue = false;
            ctaClickable = false;
            hasFontColor = false;
            hasBackgroundColor = false;
            modelBlur = false;
            notCarouselMode = false;
            modelIsLargeBanner = false;
            carouselMode = false;
            hasTitle = false;
            hasSubText = false;
        }
        java.lang.String modelMediumBannerContentDescription;
        if ((dirtyFlags & 0x54000L) != 0) {
            // read model.mediumBannerContentDescription()
            modelMediumBannerContentDescription = (dirtyFlags & 0x4000L) != 0 && model != null ? model.mediumBannerContentDescription() : null;
            // Mask 0x50000 covers the has-background bit 0x10000 and bit 0x40000; the background
            // color is re-read from the model in those cases.
            if ((dirtyFlags & 0x50000L) != 0 && model != null) {
                // read model.backgroundColor
                modelBackgroundColor = model.getBackgroundColor();
            }
        }
        else {
            modelMediumBannerContentDescription = null;
        }
        int tvAemCardOpenAppTextColor;
        int tvAemCardHeaderTextColor;
        int tvAemCardHeaderBottomTextColor;
        int tvAemCardSubHeaderBottomTextColor;
        java.lang.Integer tvAemCardOpenAppTintColor;
        int tvAemCardSubHeaderTextColor;
        if ((dirtyFlags & 0x12L) != 0) {
            // a missing font color falls back to uma_primary_2
            java.lang.Integer subHeaderColor = hasFontColor ? modelFontColor.intValue() : getColorFromResource(tvAemCardSubHeader, R.color.uma_primary_2);
            java.lang.Integer subHeaderBottomColor = hasFontColor ? modelFontColor.intValue() : getColorFromResource(tvAemCardSubHeaderBottom, R.color.uma_primary_2);
            tvAemCardOpenAppTintColor = hasFontColor ? modelFontColor.intValue() : getColorFromResource(tvAemCardOpenApp, R.color.uma_primary_2);
            java.lang.Integer headerColor = hasFontColor ? modelFontColor.intValue() : getColorFromResource(tvAemCardHeader, R.color.uma_primary_2);
            java.lang.Integer headerBottomColor = hasFontColor ? modelFontColor.intValue() : getColorFromResource(tvAemCardHeaderBottom, R.color.uma_primary_2);
            // Both branches above give a non-null value, so safeUnbox only converts the boxed
            // color to an int here.
            tvAemCardSubHeaderTextColor = androidx.databinding.ViewDataBinding.safeUnbox(subHeaderColor);
            tvAemCardSubHeaderBottomTextColor = androidx.databinding.ViewDataBinding.safeUnbox(subHeaderBottomColor);
            tvAemCardOpenAppTextColor = androidx.databinding.ViewDataBinding.safeUnbox(tvAemCardOpenAppTintColor);
            tvAemCardHeaderTextColor = androidx.databinding.ViewDataBinding.safeUnbox(headerColor);
            tvAemCardHeaderBottomTextColor = androidx.databinding.ViewDataBinding.safeUnbox(headerBottomColor);
        }
        else {
            tvAemCardOpenAppTintColor = null;
            tvAemCardSubHeaderBottomTextColor = 0;
            tvAemCardHeaderTextColor = 0;
            tvAemCardHeaderBottomTextColor = 0;
            tvAemCardSubHeaderTextColor = 0;
            tvAemCardOpenAppTextColor = 0;
        }
        java.lang.String cvMediumBannerContentDescription;
        if ((dirtyFlags & 0x1aL) != 0) {
            // no content description on the card in carousel mode
            cvMediumBannerContentDescription = !notCarouselMode ? "" : modelMediumBannerContentDescription;
        }
        else {
            cvMediumBannerContentDescription = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Falls back to uma_primary_1 when the model has no background color; the int is later
            // turned into a ColorDrawable for the blur image.
            blurImageBackgroundColor = hasBackgroundColor ? modelBackgroundColor.intValue() : getColorFromResource(ivAemCardBlurImage, R.color.uma_primary_1);
        }
        // Computed only when bit 0x200000 is set (not transparent). Example: opaque model with
        // backgroundColor set gives that color; opaque with none gives uma_primary_1; transparent
        // leaves 0.
        int textPlateBackgroundColor = (dirtyFlags & 0x200000L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(hasBackgroundColor ? modelBackgroundColor.intValue()
                : getColorFromResource(textPlate, R.color.uma_primary_1))) : 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // A transparent model uses the bg_transparent_color resource for the plate tint
            // instead of any background color.
            textPlateTintColor = modelTransparentValue ? getColorFromResource(textPlate, R.color.bg_transparent_color) : textPlateBackgroundColor;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // The SDK check gates the call on the platform version; content description exists
                // from API 4 onward.
                if(getBuildSdkInt() >= 4) {
                    this.cvMediumBanner.setContentDescription(cvMediumBannerContentDescription);
                }
                // Image loading is delegated to a Kotlin binding adapter that receives both image
                // views, the blur and large-banner flags, the plate text and the carousel state.
                com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolderKt.setImageUrl(this.ivAemCardBgImage, modelBannerImage, this.ivAemCardBlurImage, modelBlur, modelDisplayTextPlate, false, modelIsLargeBanner, carouselMode);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Sets mCallback4 on the card and its clickable state from ctaClickable, so a
                // "none" link type leaves the card not clickable.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cvMediumBanner, this.mCallback4, ctaClickable);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivAemCardBlurImage, androidx.databinding.adapters.Converters.convertColorToDrawable(blurImageBackgroundColor));
                // Passes the same model into the included label layout; its views update when
                // executeBindingsOn runs at the end of this pass.
                this.labelMediumBanner.setModel(model);
                // A null title makes both header views non-focusable.
                this.tvAemCardHeader.setFocusable(hasTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeader, modelGetTitleFromHTML);
                this.tvAemCardHeader.setTextColor(tvAemCardHeaderTextColor);
                this.tvAemCardHeaderBottom.setFocusable(hasTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeaderBottom, modelGetTitleFromHTML);
                this.tvAemCardHeaderBottom.setTextColor(tvAemCardHeaderBottomTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardOpenApp, modelGetCTATextFromHTML);
                this.tvAemCardOpenApp.setTextColor(tvAemCardOpenAppTextColor);
                this.tvAemCardSubHeader.setFocusable(hasSubText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardSubHeader, modelGetSubTextFromHTML);
                this.tvAemCardSubHeader.setTextColor(tvAemCardSubHeaderTextColor);
                this.tvAemCardSubHeaderBottom.setFocusable(hasSubText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardSubHeaderBottom, modelGetSubTextFromHTML);
                this.tvAemCardSubHeaderBottom.setTextColor(tvAemCardSubHeaderBottomTextColor);
                // Background tint lists need API 21; on older platforms the plate and CTA tints
                // are skipped while text colors still apply.
                if(getBuildSdkInt() >= 21) {
                    this.textPlate.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textPlateTintColor));
                    this.tvAemCardOpenApp.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tvAemCardOpenAppTintColor));
                }
                if(getBuildSdkInt() >= 4) {
                    this.tvAemCardOpenApp.setContentDescription(modelMediumBannerCTATextContentDescription);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Mask 0x14 is listener change (0x4) or full refresh (0x10).
                this.labelMediumBanner.setListener(listener);
        }
        // Runs the included label's pending bindings after its model and listener were set above,
        // so it binds with this pass's values.
        executeBindingsOn(labelMediumBanner);
    }
    // callback impls


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerNotNull = false;

        // A click with no listener set is ignored; the model passed on may be null if none has
        // been bound.
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
