/*
 * Binds one small AEM zone banner row. A model and a click listener come in through setModel and
 * setListener, or through setVariable; each one sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads those bits and writes colors, text, the image, the card shape,
 * visibility and click behavior onto the views. An included label layout binding is kept in step:
 * it gets the same model, listener and lifecycle owner, its changes set a dirty bit here, and its
 * own bindings run at the end of each pass. Card clicks come back through
 * _internalCallbackOnClick, which hands the clicked view and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneSmallBannerBindingImpl extends ViewholderAemZoneSmallBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has nine slots, as the constructor casts them: 0 is the root frame, 1 the
        // card, 2 the container, 3 and 4 the header and sub-header texts, 5 the image, 6 the
        // shimmer, 7 the included label binding and 8 the guideline.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view in slot 2 hosts the label_layout include, and that layout's binding is stored
        // at slot 7, which the constructor casts to LabelLayoutBinding.
        sIncludes.setIncludes(2, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {com.dornerel.mcommerce.android.R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is found by its id and placed at slot 8.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.guideline, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback631;

    public ViewholderAemZoneSmallBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 9-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneSmallBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; field 0 is the included label binding, and onFieldChange
        // handles it.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[7]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.container.setTag(null);
        this.cvSmallBanner.setTag(null);
        this.ivAemCardBgImage.setTag(null);
        // Registers the included label binding as a child of this one, so its rebinds are driven
        // from here.
        setContainedBinding(this.labelSmallBanner);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        this.tvAemCardHeader.setTag(null);
        this.tvAemCardSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback631 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bits are 0x1 for a label binding change, 0x2 for the model, 0x4 for
                // the listener and 0x8 for everything. executeBindings tests 0xa (model or all),
                // 0xc (listener or all) and 0x8 alone. Plain assignment is enough because every
                // block that bits 0x1 to 0x4 can trigger is also triggered by 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included label binding is reset as well, so a full rebind here also refreshes it.
        labelSmallBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included label binding counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelSmallBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 979: model, 908: listener
            if (979 == variableId) {
                // A value of the wrong type makes this cast throw ClassCastException instead of
                // returning false.
                setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
            }
            else if (908 == variableId) {
                setListener((com.gg.uma.base.listener.OnClick) variable);
            }
            else {
                // Unknown ids store nothing and report false so the caller knows the variable was
                // not taken.
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only the model bit is set, so the next pass redoes the model-driven views and skips
            // the listener and underline blocks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // In executeBindings this bit only reaches the included label's listener; card clicks
            // read mListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included label binding observes the same lifecycle.
        labelSmallBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included label binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelSmallBanner((com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelSmallBanner(com.dornerel.mcommerce.android.databinding.LabelLayoutBinding LabelSmallBanner, int fieldId) {
        // 0: any property of the included binding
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
        // The flags are read and cleared under the same lock that the setters use, so a flag set
        // during this pass is kept and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so that every view in this pass sees the same model and
        // listener.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer modelGetFontColor = null;
        boolean androidBooleanModelGetShowShimmer = false;
        java.lang.String modelMediumBannerContentDescription = null;
        java.lang.String modelMediumBannerCTATextContentDescription = null;
        java.lang.CharSequence modelGetCTATextFromHTML = null;
        java.lang.CharSequence modelGetTitleFromHTML = null;
        java.lang.Integer modelGetBackgroundColor = null;
        java.lang.String modelGetBannerImage = null;
        boolean modelGetFontColorNull = false;
        boolean modelGetCTATextFromHTMLNotNull = false;
        boolean modelGetTitleFromHTMLNotNull = false;
        boolean modelGetBackgroundColorNull = false;
        boolean modelGetBannerImageNull = false;
        boolean modelGetCtaLinkTypeEqualsIgnoreCaseNoneEqFalse = false;
        float androidDimensionModelGetPlacementEqualsAppmidb1 = 0f;
        float androidDimensionModelGetPlacementEqualsAppmidb12 = 0f;

        // Example: after setModel alone the flags are 0x2. 0x2 & 0xa is 0x2, so this block runs,
        // while 0x2 & 0xc and 0x2 & 0x8 are both 0, so the listener and underline blocks are
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String modelGetPlacement = null;
            java.lang.String modelGetCtaLinkType = null;
            // With a null model every value keeps its default. Both texts are null and hidden, the
            // colors fall back to resources, the image becomes an empty string, a null placement
            // gives a flat card with no margin, the shimmer flag is false and the card stays
            // clickable.
            if (model != null) {
                // read model.getFontColor()
                modelGetFontColor = model.getFontColor();
                // read model.getShowShimmer()
                androidBooleanModelGetShowShimmer = model.getShowShimmer();
                // read model.getCtaLinkType()
                modelGetCtaLinkType = model.getCtaLinkType();
                // read model.mediumBannerContentDescription()
                modelMediumBannerContentDescription = model.mediumBannerContentDescription();
                // read model.mediumBannerCTATextContentDescription()
                modelMediumBannerCTATextContentDescription = model.mediumBannerCTATextContentDescription();
                // read model.getCTATextFromHTML()
                modelGetCTATextFromHTML = model.getCTATextFromHTML();
                // read model.getPlacement()
                modelGetPlacement = model.getPlacement();
                // read model.getTitleFromHTML()
                modelGetTitleFromHTML = model.getTitleFromHTML();
                // read model.getBackgroundColor()
                modelGetBackgroundColor = model.getBackgroundColor();
                // read model.getBannerImage()
                modelGetBannerImage = model.getBannerImage();
            }

            // read model.getFontColor() == null
            modelGetFontColorNull = (modelGetFontColor) == (null);
            // read model.getCTATextFromHTML() != null
            modelGetCTATextFromHTMLNotNull = (modelGetCTATextFromHTML) != (null);
            // the appmidb1 placement gets a rounded, inset card
            boolean modelGetPlacementEqualsAppmidb1 = cvSmallBanner.getResources().getString(R.string.appmidb1).equals(modelGetPlacement);
            // read model.getTitleFromHTML() != null
            modelGetTitleFromHTMLNotNull = (modelGetTitleFromHTML) != (null);
            // read model.getBackgroundColor() == null
            modelGetBackgroundColorNull = (modelGetBackgroundColor) == (null);
            // read model.getBannerImage() == null
            modelGetBannerImageNull = (modelGetBannerImage) == (null);
            // These branches record, in the local copy of the flags, which side of each null test
            // or placement test was taken; the values used below come from the booleans
            // themselves.
            if((dirtyFlags & 0xaL) != 0) {
                if(modelGetFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelGetPlacementEqualsAppmidb1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelGetBackgroundColorNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelGetBannerImageNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read model.getCtaLinkType().equalsIgnoreCase("none")
            boolean modelGetCtaLinkTypeEqualsIgnoreCaseNone = false;
            // A null link type counts as not "none", so the card stays clickable.
            if (modelGetCtaLinkType != null) {
                modelGetCtaLinkTypeEqualsIgnoreCaseNone = modelGetCtaLinkType.equalsIgnoreCase("none");
            }
            // card corner radius
            androidDimensionModelGetPlacementEqualsAppmidb1 = modelGetPlacementEqualsAppmidb1 ? cvSmallBanner.getResources().getDimension(R.dimen.aisle_carousel_item_radius) : cvSmallBanner.getResources().getDimension(R.dimen.dimen_0_dp);
            // card horizontal and vertical margin
            androidDimensionModelGetPlacementEqualsAppmidb12 = modelGetPlacementEqualsAppmidb1 ? cvSmallBanner.getResources().getDimension(R.dimen.dimen_16_dp) : cvSmallBanner.getResources().getDimension(R.dimen.dimen_0_dp);
            // read !model.getCtaLinkType().equalsIgnoreCase("none")
            modelGetCtaLinkTypeEqualsIgnoreCaseNoneEqFalse = !modelGetCtaLinkTypeEqualsIgnoreCaseNone;
        }
        // These color ints stay 0 when the model block is skipped, but they are only read under
        // the same 0xa guard.
        int androidColorHeaderModelGetFontColor = 0;
        int androidColorCardBackGroundModelNullModelGetBac = 0;
        int androidColorSubHeaderModelGetFontColor = 0;
        // A null color falls back to a resource, uma_primary_2 for both texts and uma_primary_1
        // for the container; a non-null Integer is used as the raw color int.
        if ((dirtyFlags & 0xaL) != 0) {
                // read model.getFontColor() == null ? R.color.uma_primary_2 : model.getFontColor().intValue()
                androidColorHeaderModelGetFontColor = modelGetFontColorNull ? getColorFromResource(tvAemCardHeader, R.color.uma_primary_2) : modelGetFontColor.intValue();
                // read model.getBackgroundColor() == null ? R.color.uma_primary_1 : model.getBackgroundColor().intValue()
                androidColorCardBackGroundModelNullModelGetBac = modelGetBackgroundColorNull ? getColorFromResource(container, R.color.uma_primary_1) : modelGetBackgroundColor.intValue();
            // A null banner URL is passed on as an empty string.
            if (modelGetBannerImageNull) {
                modelGetBannerImage = "";
            }
                // read model.getFontColor() == null ? R.color.uma_primary_2 : model.getFontColor().intValue()
                androidColorSubHeaderModelGetFontColor = modelGetFontColorNull ? getColorFromResource(tvAemCardSubHeader, R.color.uma_primary_2) : modelGetFontColor.intValue();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The color int is wrapped in a drawable to become the container background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorCardBackGroundModelNullModelGetBac));
            com.gg.uma.databinding.DataBindingAdapter.setBannerImageAlignment(this.cvSmallBanner, model);
            // The radius and both margins come from the placement test: aisle_carousel_item_radius
            // and 16dp for appmidb1, and 0dp for any other placement, including null.
            this.cvSmallBanner.setRadius(androidDimensionModelGetPlacementEqualsAppmidb1);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginHorizontal(this.cvSmallBanner, androidDimensionModelGetPlacementEqualsAppmidb12);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginVertical(this.cvSmallBanner, androidDimensionModelGetPlacementEqualsAppmidb12);
            // The click callback is always attached, but the card is clickable only when the CTA
            // link type is not "none", ignoring case.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cvSmallBanner, mCallback631, modelGetCtaLinkTypeEqualsIgnoreCaseNoneEqFalse);
            com.gg.uma.feature.zones.viewholder.AEMZoneSmallBannerViewHolderKt.setImageUrl(this.ivAemCardBgImage, modelGetBannerImage);
            // The label binding gets the same model; its own bindings run through
            // executeBindingsOn at the end.
            this.labelSmallBanner.setModel(model);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, androidBooleanModelGetShowShimmer);
            // The header is focusable and visible only when the title text is non-null.
            this.tvAemCardHeader.setFocusable(modelGetTitleFromHTMLNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeader, modelGetTitleFromHTML);
            this.tvAemCardHeader.setTextColor(androidColorHeaderModelGetFontColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAemCardHeader, modelGetTitleFromHTMLNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardSubHeader, modelGetCTATextFromHTML);
            this.tvAemCardSubHeader.setTextColor(androidColorSubHeaderModelGetFontColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvAemCardSubHeader, modelGetCTATextFromHTMLNotNull);
            // The card and the sub-header get separate content descriptions, both read from the
            // model.
            if(getBuildSdkInt() >= 4) {
                this.cvSmallBanner.setContentDescription(modelMediumBannerContentDescription);
                this.tvAemCardSubHeader.setContentDescription(modelMediumBannerCTATextContentDescription);
            }
        }
        // The listener is passed to the label binding only, not to the card.
        if ((dirtyFlags & 0xcL) != 0) {
            this.labelSmallBanner.setListener(listener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The underline is fixed, so it is applied only on a full rebind (bit 0x8) and not on
            // every model change.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvAemCardSubHeader, true);
        }
        // Runs the label binding's pending work last, after setModel and setListener above have
        // marked it dirty.
        executeBindingsOn(labelSmallBanner);
    }

    /**
     * Card clicks arrive here with source id 1, the only callback created in this class, so
     * sourceId is not checked.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        // Without a listener the click is ignored.
        if (listenerJavaLangObjectNull) {



            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
