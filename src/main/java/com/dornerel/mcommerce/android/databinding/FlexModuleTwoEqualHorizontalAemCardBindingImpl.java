/*
 * Binds a horizontal card layout to an AEMZoneUiModel and an OnClick listener, including an
 * included label_layout binding that receives the same model and listener. Setters record bits in
 * mDirtyFlags (0x1 listener, 0x2 model, 0x4 full refresh) and request a rebind. executeBindings
 * snapshots those bits and derives colors, the image URL, the title line count and visibility from
 * the model, with fallbacks for null values. It pushes these into the views and then runs the
 * label binding. A click on the card goes through mCallback1 to _internalCallbackOnClick, which
 * forwards the view and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FlexModuleTwoEqualHorizontalAemCardBindingImpl extends FlexModuleTwoEqualHorizontalAemCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots; the text plate layout in slot 2 contains the label_layout
        // include, which is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2
            , new String[] {"label_layout"}
            , new int[] {7}
            , new int[] {R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is captured by its ID into slot 8 and is only passed to the superclass.
        sViewsWithIds.put(R.id.gl_text_plate, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding labelLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FlexModuleTwoEqualHorizontalAemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlexModuleTwoEqualHorizontalAemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked here, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.clTextPlate.setTag(null);
        this.cvAemCard.setTag(null);
        this.ivCardImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Registers the included label binding as a child of this one; its pending work is run
        // from executeBindingsOn at the end of each pass.
        this.labelLayout = (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[7];
        setContainedBinding(this.labelLayout);
        this.shimmerView.setTag(null);
        this.tvCtaText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 lies in both the 0x6 and 0x5 masks and alone triggers
                // the click and underline setup. The label binding is invalidated too, so both
                // redraw in the same pass.
                mDirtyFlags = 0x4L;
        }
        labelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label binding counts as pending for this one as well.
        if (labelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (369 == variableId) {
            setDataModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 only matters for the 0x5 block, which hands the listener to the label
            // layout. The card's click path reads mListener at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x2 makes every model-derived value be recomputed through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags cleared under the lock, so bits set by a concurrent
        // setter are either applied now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        boolean dataModelIsSponsoredBanner = false;
        boolean dataModelShowShimmer = false;
        boolean dataModelIsSponsoredBannerViewGONEViewVISIBLE = false;
        int dataModelIsSponsoredBannerInt3Int2 = 0;
        java.lang.Integer dataModelBackgroundColor = null;
        java.lang.String dataModelCtaText = null;
        java.lang.Integer dataModelFontColor = null;
        int colorWhiteViewCIntCvAemCardAndroidColorWhite = 0;
        java.lang.CharSequence dataModelTitleFromHTML = null;
        int colorUmaPrimary2TvTitleUmaPrimary2TvTitleJavaLangObjectIntInt = 0;
        java.lang.String dataModelBannerImage = null;
        int colorUmaPrimary2TvCtaTextUmaPrimary2TvCtaTextJavaLangObjectIntInt = 0;
        java.lang.String dataModelBackgroundImage = null;
        boolean dataModelBackgroundColorNull = false;
        boolean dataModelFontColorNull = false;
        boolean dataModelFontColorJavaLangObjectNull = false;
        boolean dataModelBackgroundImageNull = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null dataModel leaves every read at its default: not sponsored, no shimmer,
                // and null colors and images. The steps below turn that into a white card,
                // uma_primary_2 text, a null image URL, a visible card and two title lines.
                if (dataModel != null) {
                    // read dataModel.ctaText
                    dataModelCtaText = dataModel.getCtaText();
                    // read dataModel.titleFromHTML()
                    dataModelTitleFromHTML = dataModel.getTitleFromHTML();
                    // read dataModel.isSponsoredBanner
                    dataModelIsSponsoredBanner = dataModel.isSponsoredBanner();
                    // read dataModel.backgroundColor
                    dataModelBackgroundColor = dataModel.getBackgroundColor();
                    // read dataModel.showShimmer
                    dataModelShowShimmer = dataModel.getShowShimmer();
                    // read dataModel.fontColor
                    dataModelFontColor = dataModel.getFontColor();
                    // read dataModel.backgroundImage
                    dataModelBackgroundImage = dataModel.getBackgroundImage();
                }
            // The bits ORed here only record, in the local copy, which branch each value took;
            // they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelIsSponsoredBanner) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read dataModel.isSponsoredBanner  ? 3 : 2
                dataModelIsSponsoredBannerInt3Int2 = ((dataModelIsSponsoredBanner) ? (3) : (2));
                // read dataModel.backgroundColor==null
                dataModelBackgroundColorNull = (dataModelBackgroundColor)==(null);
                // read dataModel.fontColor==null
                dataModelFontColorNull = (dataModelFontColor)==(null);
                // read dataModel.fontColor!=null
                dataModelFontColorJavaLangObjectNull = (dataModelFontColor)!=(null);
                // read dataModel.backgroundImage==null
                dataModelBackgroundImageNull = (dataModelBackgroundImage)==(null);
            if((dirtyFlags & 0x6L) != 0) {
                // A null backgroundColor makes the card white, read from R.color.white through the
                // card; otherwise the model's color int is used as it is.
                if(dataModelBackgroundColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // fontColor is tested twice, as ==null for the title and as !=null for the CTA
                // text, yet both reach the same result: the model color, or uma_primary_2 when it
                // is null.
                if(dataModelFontColorNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // A null backgroundImage switches the image to bannerImage. For example, with
                // backgroundImage null and bannerImage "b.png", "b.png" is bound; any non-null
                // backgroundImage is used instead.
                if(dataModelBackgroundImageNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read dataModelBackgroundColorNull ? @color/white : dataModel.backgroundColor
                colorWhiteViewCIntCvAemCardAndroidColorWhite = ((dataModelBackgroundColorNull) ? (getColorFromResource(cvAemCard, R.color.white)) : (dataModelBackgroundColor));
                // read dataModel.showShimmer ? false : true
                dataModelIsSponsoredBannerViewGONEViewVISIBLE = ((dataModelShowShimmer) ? (false) : (true));
                // read dataModelFontColorNull ? @color/uma_primary_2 : dataModel.fontColor
                colorUmaPrimary2TvTitleUmaPrimary2TvTitleJavaLangObjectIntInt = ((dataModelFontColorNull) ? (getColorFromResource(tvTitle, R.color.uma_primary_2)) : (dataModelFontColor));
                // read androidx.databinding.ViewDataBinding.safeUnbox(dataModelFontColorJavaLangObjectNull ? dataModel.fontColor : @color/uma_primary_2)
                colorUmaPrimary2TvCtaTextUmaPrimary2TvCtaTextJavaLangObjectIntInt = androidx.databinding.ViewDataBinding.safeUnbox(((dataModelFontColorJavaLangObjectNull) ? (dataModelFontColor) : (getColorFromResource(tvCtaText, R.color.uma_primary_2))));
                // read dataModelBackgroundImageNull ? dataModel.bannerImage : dataModel.backgroundImage
                dataModelBannerImage = ((dataModelBackgroundImageNull) ? ((dataModel != null) ? (dataModel.getBannerImage()) : (null)) : (dataModelBackgroundImage));
        }
        // This runs only on a full refresh: it attaches mCallback1 to the card through
        // setClickWithDebouncer and underlines the CTA text.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cvAemCard, this.mCallback1);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvCtaText, true);
        }
        // Shimmer and card visibility are opposites: showShimmer true hides the card and shows
        // shimmerView, and false does the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cvAemCard.setCardBackgroundColor(colorWhiteViewCIntCvAemCardAndroidColorWhite);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvAemCard, dataModelIsSponsoredBannerViewGONEViewVISIBLE);
            com.gg.uma.databinding.DataBindingAdapter.setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl(this.ivCardImage, dataModelBannerImage, dataModelIsSponsoredBanner);
            this.labelLayout.setModel(dataModel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, dataModelShowShimmer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCtaText, dataModelCtaText);
            // safeUnbox turns a null Integer into 0; here the color has already been resolved to
            // an int.
            this.tvCtaText.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(colorUmaPrimary2TvCtaTextUmaPrimary2TvCtaTextJavaLangObjectIntInt));
            // Sponsored banners allow three title lines, and others allow two.
            this.tvTitle.setMaxLines(dataModelIsSponsoredBannerInt3Int2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataModelTitleFromHTML);
            this.tvTitle.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(colorUmaPrimary2TvTitleUmaPrimary2TvTitleJavaLangObjectIntInt));
        }
        // A listener change (0x1) or a full refresh pushes the listener into the label layout; a
        // model-only change (0x2) skips this.
        if ((dirtyFlags & 0x5L) != 0) {

            this.labelLayout.setListener(listener);
        }
        // Runs the label binding's pending work only after its model and listener were set above,
        // so it draws with this pass's values.
        executeBindingsOn(labelLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dataModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener turns the click into a no-op; the model handed on may itself be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // mDataModel is read at click time, so the listener gets the latest model even if no
            // rebind has run since it was set.
            listener.onClick(callbackArg_0, dataModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so no field
        // change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
