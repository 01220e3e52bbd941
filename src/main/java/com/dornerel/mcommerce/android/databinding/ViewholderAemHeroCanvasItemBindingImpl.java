/*
 * Binds a hero canvas banner: the title, body, image, CTA button, text plate and an included label
 * layout all come from one zone model, and a shimmer view replaces the banner while the model asks
 * for it. Colours are picked on each pass from optional model values, with colour resources as
 * fallbacks; extra bits ORed into the local dirtyFlags select which branches are evaluated. The
 * included label binding is kept in step: invalidation, pending checks, the lifecycle owner, the
 * model and the listener are forwarded to it, and its own bindings run at the end of each pass. A
 * tap on the CTA goes through a debounced callback that hands the view and the current model to
 * the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemHeroCanvasItemBindingImpl extends ViewholderAemHeroCanvasItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view at slot 1 (the banner container) and its binding goes
        // to slot 8; the divider guideline is found by id at slot 9, and mapBindings is asked for
        // 10 slots.
        sIncludes.setIncludes(1, 
            new String[] {"label_layout"},
            new int[] {8},
            new int[] {R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heroCarouselBannerDivider, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    // dirty flags: 0x1 includeLabels, 0x2 model, 0x4 listener, 0x8 initial bind;
    // higher bits only select branches of the color expressions inside executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemHeroCanvasItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderAemHeroCanvasItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; its single case, 0, is handled in onFieldChange
        // as the included label binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.clHeroCanvasBanner.setTag(null);
        this.heroCarouselBannerBody.setTag(null);
        this.heroCarouselBannerTitle.setTag(null);
        this.heroCarouselCTAButton.setTag(null);
        // Once contained, the label binding's own rebind requests go to this binding, and its
        // views update when executeBindingsOn runs at the end of executeBindings.
        setContainedBinding(this.includeLabels);
        this.ivHeroCarouselBannerImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        this.textPlate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit 0x8 is kept; the masks 0xa, 0x8 and 0xc all include
                // it, so every view is bound again.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so a full refresh also redraws the labels.
        includeLabels.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, because the include binds only when
        // executeBindings calls executeBindingsOn.
        if (includeLabels.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        // The field is stored before bit 0x2 is marked, so the next pass reads this model for
        // every text, colour, image and visibility.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x4 only affects the mask 0xc below, which pushes the listener into the include; the
        // CTA callback reads mListener when the click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        includeLabels.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLabels((com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLabels(com.dornerel.mcommerce.android.databinding.LabelLayoutBinding IncludeLabels, int fieldId) {
        // A change in the include reported with field id 0 sets 0x1 and returns true, so a rebind
        // is scheduled; other field ids are ignored.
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // the pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShowCtaText = false;
        java.lang.String modelBannerImage = null;
        java.lang.CharSequence modelTitleFromHTML = null;
        java.lang.Boolean modelTransparent = null;
        boolean modelTransparentUnboxed = false;
        java.lang.CharSequence modelSubTextFromHTML = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        boolean modelFontColorJavaLangIntegerNull = false;
        java.lang.Integer modelFontColor = null;
        java.lang.String modelCtaText = null;
        boolean clHeroCanvasBannerVisibleModelShowShimmer = false;
        java.lang.Integer modelBackgroundColor = null;
        boolean modelBackgroundColorJavaLangIntegerNull = false;
        boolean modelShowShimmer = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelSponsoredBanner = false;
        int heroCarouselCTAButtonTextColor = 0;
        int heroCarouselBannerTitleTextColor = 0;
        int heroCarouselBannerBodyTextColor = 0;
        int textPlateBackgroundColor = 0;
        int textPlateBackgroundTint = 0;

        // 0xa means model (0x2) or initial bind (0x8): setListener alone gives 0x4, and 0x4 & 0xa
        // = 0, so none of the model values are read again.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model every value stays at its default: null texts and image, no
                // CTA, no shimmer, and the fallback colours below.
                if (model != null) {
                    // read model.showCtaText
                    modelShowCtaText = model.showCtaText();
                    // read model.titleFromHTML
                    modelTitleFromHTML = model.getTitleFromHTML();
                    // read model.transparent
                    modelTransparent = model.getTransparent();
                    // read model.bannerImage
                    modelBannerImage = model.getBannerImage();
                    // read model.subTextFromHTML
                    modelSubTextFromHTML = model.getSubTextFromHTML();
                    // read model.fontColor
                    modelFontColor = model.getFontColor();
                    // read model.ctaText
                    modelCtaText = model.getCtaText();
                    // read model.isSponsoredBanner()
                    modelSponsoredBanner = model.isSponsoredBanner();
                    // read model.showShimmer
                    modelShowShimmer = model.getShowShimmer();
                }


                // read safeUnbox(model.transparent)
                modelTransparentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelTransparent);
                // read model.fontColor != null
                modelFontColorJavaLangIntegerNull = (modelFontColor) != (null);


                // read !model.showShimmer
                clHeroCanvasBannerVisibleModelShowShimmer = !modelShowShimmer;
            if((dirtyFlags & 0xaL) != 0) {
                if(modelFontColorJavaLangIntegerNull) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // Transparent adds 0x2000 and opaque adds 0x1000; only 0x1000 enables the block
                // below, so backgroundColor is read only when the plate is opaque.
                if(modelTransparentUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example: transparent true adds 0x2000, this block is skipped, and
        // textPlateBackgroundColor stays 0, which the tint never uses in that case.
        if ((dirtyFlags & 0x1000L) != 0) {


                if (model != null) {
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                }


                // read model.backgroundColor != null
                modelBackgroundColorJavaLangIntegerNull = (modelBackgroundColor) != (null);
            if((dirtyFlags & 0x1000L) != 0) {
                if(modelBackgroundColorJavaLangIntegerNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Each of the three text colours uses model.fontColor when it is present; otherwise it
        // uses uma_primary_2, resolved against that view: with a null fontColor, the title, body
        // and CTA all get the resource colour.
        if ((dirtyFlags & 0xaL) != 0) {

                // read model.fontColor != null ? model.fontColor : value(@color/uma_primary_2)
                heroCarouselCTAButtonTextColor = modelFontColorJavaLangIntegerNull ? (modelFontColor.intValue()) : (androidx.databinding.ViewDataBinding.getColorFromResource(heroCarouselCTAButton, R.color.uma_primary_2));
                // read model.fontColor != null ? model.fontColor : value(@color/uma_primary_2)
                heroCarouselBannerTitleTextColor = modelFontColorJavaLangIntegerNull ? (modelFontColor.intValue()) : (androidx.databinding.ViewDataBinding.getColorFromResource(heroCarouselBannerTitle, R.color.uma_primary_2));
                // read model.fontColor != null ? model.fontColor : value(@color/uma_primary_2)
                heroCarouselBannerBodyTextColor = modelFontColorJavaLangIntegerNull ? (modelFontColor.intValue()) : (androidx.databinding.ViewDataBinding.getColorFromResource(heroCarouselBannerBody, R.color.uma_primary_2));
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // read model.backgroundColor != null ? model.backgroundColor : value(@color/uma_primary_1)
                textPlateBackgroundColor = modelBackgroundColorJavaLangIntegerNull ? (modelBackgroundColor.intValue()) : (androidx.databinding.ViewDataBinding.getColorFromResource(textPlate, R.color.uma_primary_1));
        }
        // Whenever this runs with transparent false, 0x1000 was set above, so the background
        // colour has already been worked out; with transparent true the plate gets
        // bg_transparent_color.
        if ((dirtyFlags & 0xaL) != 0) {

                // read model.transparent ? value(@color/bg_transparent_color) : backgroundColor
                textPlateBackgroundTint = modelTransparentUnboxed ? (androidx.databinding.ViewDataBinding.getColorFromResource(textPlate, R.color.bg_transparent_color)) : (textPlateBackgroundColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The banner container gets the negation of showShimmer and the shimmer view gets
            // showShimmer itself, so the two always receive opposite values.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clHeroCanvasBanner, clHeroCanvasBannerVisibleModelShowShimmer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerBody, modelSubTextFromHTML);
            this.heroCarouselBannerBody.setTextColor(heroCarouselBannerBodyTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerTitle, modelTitleFromHTML);
            this.heroCarouselBannerTitle.setTextColor(heroCarouselBannerTitleTextColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCarouselCTAButton, modelShowCtaText);
            this.heroCarouselCTAButton.setTextColor(heroCarouselCTAButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselCTAButton, modelCtaText);
            // The include receives the model here, and its views update when executeBindingsOn
            // runs at the end of this pass.
            this.includeLabels.setModel(model);
            com.gg.uma.feature.dashboard.home.viewholder.AEMHeroCanvasItemViewHolderKt.setHeroCanvasCarouselImageFromUrl(this.ivHeroCarouselBannerImage, modelBannerImage, modelSponsoredBanner);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, modelShowShimmer);
            // The background tint is applied only on API level 21 and above; on older levels the
            // plate keeps its layout colour.
            if(getBuildSdkInt() >= 21) {
                this.textPlate.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textPlateBackgroundTint));
            }
        }
        // These do not depend on the model and run only on the initial bind: the banner's role
        // description, the title's header announcement and the debounced CTA click.
        if ((dirtyFlags & 0x8L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.clHeroCanvasBanner, clHeroCanvasBanner.getResources().getString(R.string.button_description));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.heroCarouselBannerTitle, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.heroCarouselCTAButton, this.mCallback178);
        }
        // 0xc means listener (0x4) or initial bind (0x8), so the include gets the listener on the
        // first pass and whenever setListener is called.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeLabels.setListener(listener);
        }
        // The include's pending bindings run last, after its model and listener have been set, so
        // it draws with this pass's values.
        executeBindingsOn(includeLabels);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // The fields are read at click time: without a listener the tap does nothing, and the
        // model passed on may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, model);
        }
    }
}
