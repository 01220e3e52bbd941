/*
 * Binds one hero carousel banner item: it pushes an AEMZoneUiModel into the banner's views and an
 * OnClick listener into both the banner's click handlers and an included label layout. The setters
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and refreshes only the views tied to the bits that were set. The shimmer flag
 * decides whether the banner content or the shimmer placeholder is shown. Clicks on the banner or
 * the CTA button pass the clicked view and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderHeroCarouselItemBindingImpl extends ViewholderHeroCarouselItemBinding implements OnClickListener.Listener {

    /**
     * Records that slot 1 holds the included label_layout, whose root goes into bindings slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the divider guideline, found by its id, to bindings slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Nested binding for the included label layout, which receives the same model, listener and
     * lifecycle owner as this one.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding mboundView1;

    /**
     * Bit 0x1 marks the model as changed, 0x2 the listener and 0x4 a full rebind; starting at -1L
     * sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    static {
        // Nine slots: 0 is the root FrameLayout, 1 to 6 are tagged views, 7 is the included layout
        // and 8 is the guideline.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {com.dornerel.mcommerce.android.R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.heroCarouselBannerDivider, 8);
    }
    public ViewholderHeroCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the nine-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderHeroCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot order set in the static block, so a layout change that
        // moves a view to another slot breaks them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            );
        this.clHeroCarouselBanner.setTag(null);
        this.heroCarouselBannerBody.setTag(null);
        this.heroCarouselBannerTitle.setTag(null);
        this.heroCarouselCTAButton.setTag(null);
        this.ivHeroCarouselBannerImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[7];
        // Registering the included binding lets this binding drive its lifecycle and
        // pending-binding checks.
        setContainedBinding(this.mboundView1);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new OnClickListener(this, 1);
        mCallback152 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Setting only 0x4 is enough because both the 0x5 and 0x6 masks in executeBindings include it,
     * so every block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending if this binding has any dirty bit or if the included label binding
     * reports work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the model and listener ids, so the caller can tell that
     * the variable was not applied.
     */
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

    /**
     * The view update is deferred: the model is stored and bit 0x1 is set, and the views change
     * only when executeBindings runs.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded so the included label binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during binding sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        boolean modelShowShimmerView = false;
        boolean modelShowShown = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.CharSequence modelSubTextFromHTMLGetSubTextFromHTML = null;
        boolean modelShowCtaTextShowCtaText = false;
        java.lang.String modelCtaText = null;
        java.lang.CharSequence modelTitleFromHTMLGetTitleFromHTML = null;
        java.lang.String modelBannerImage = null;

        // With a null model every value stays false or null, so the banner is shown, the shimmer
        // and CTA are hidden and the texts are cleared; otherwise the banner's visibility is the
        // inverse of showShimmer.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.subTextFromHTML
                    modelSubTextFromHTMLGetSubTextFromHTML = model.getSubTextFromHTML();
                    // read model.showCtaText
                    modelShowCtaTextShowCtaText = model.showCtaText();
                    // read model.ctaText
                    modelCtaText = model.getCtaText();
                    // read model.titleFromHTML
                    modelTitleFromHTMLGetTitleFromHTML = model.getTitleFromHTML();
                    // read model.showShimmer
                    modelShowShown = model.getShowShimmer();
                    // read model.bannerImage
                    modelBannerImage = model.getBannerImage();
                }



                // read model.showShimmer ? false : true
                modelShowShimmerView = ((modelShowShown) ? (false) : (true));
        }
        // For example, after setListener alone the flags are 0x2: the 0x6 test passes, but the 0x5
        // test fails, so the model views are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // Click handlers and the role description are installed only on a full rebind, because the
        // callbacks read mModel and mListener at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clHeroCarouselBanner, mCallback151);
            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.clHeroCarouselBanner, clHeroCarouselBanner.getResources().getString(R.string.button_description));
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.heroCarouselCTAButton, mCallback152);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A model with showShimmer true hides the banner here and shows shimmerView below, so
            // exactly one of them is visible.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clHeroCarouselBanner, modelShowShimmerView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerBody, modelSubTextFromHTMLGetSubTextFromHTML);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerTitle, modelTitleFromHTMLGetTitleFromHTML);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCarouselCTAButton, modelShowCtaTextShowCtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselCTAButton, modelCtaText);
            com.gg.uma.databinding.DataBindingAdapter.setHeroCarouselImageFromUrl(this.ivHeroCarouselBannerImage, modelBannerImage);
            this.mboundView1.setModel(model);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, modelShowShown);
        }
        // Runs any pending bindings of the included label layout right away, so it refreshes in
        // the same pass.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read the fields when the click happens, so a click after setModel reports the
        // newest model, and a null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
            // The CTA button runs the same call as the banner; only the view passed to onClick
            // differs.
            case 2: {
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // banner click callback
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    // CTA button click callback
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
}
