/*
 * Fills the five bound views of viewholder_medium_banner_google from two inputs. Each setter
 * stores its value, sets its own bit under the lock (0x1 for aemZoneUiModel, 0x2 for showShimmer),
 * notifies listeners and requests a rebind. executeBindings takes and clears the bits, then
 * refreshes the text views when 0x1 or the full-invalidation bit 0x4 is set, and the placeholder's
 * visibility when 0x2 or 0x4 is set. A null model yields null texts and a null flag unboxes to
 * false.
 */
package com.dornerel.andzonecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.BR;

/**
 * Binds viewholder_medium_banner_google: the placeholder (binding_1) shows while showShimmer is
 * true; the title (binding_2), subtitle (binding_3) and call to action (binding_4) show the
 * aemZoneUiModel's texts, empty without a model.
 */
public class ViewholderMediumBannerGoogleBindingImpl extends ViewholderMediumBannerGoogleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewholderMediumBannerGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are bound: index 0 is the LinearLayout root, 1 the placeholder, and 2 to 4
        // the title, subtitle and call-to-action text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMediumBannerGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared here; setRootTag below marks root as owned by
        // this binding so bind() can find it again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This queues the first pass with the full-invalidation bit, so texts and visibility are
        // set even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 replaces the all-ones start value and any pending bits, and it
                // matches both the 0x5 and 0x6 masks.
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
        // The model id is checked first; a value of the wrong type throws ClassCastException and
        // an unknown id returns false.
        if (BR.aemZoneUiModel == variableId) {
            setAemZoneUiModel((com.dornerel.andzonecomponent.model.AdsUIModel) variable);
        }
        else if (BR.showShimmer == variableId) {
            setShowShimmer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAemZoneUiModel(@Nullable com.dornerel.andzonecomponent.model.AdsUIModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so a model change refreshes the three texts and
            // leaves the placeholder alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aemZoneUiModel);
        super.requestRebind();
    }
    @Override
    public void setShowShimmer(@Nullable java.lang.Boolean ShowShimmer) {
        this.mShowShimmer = ShowShimmer;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, so a flag change updates visibility without
            // re-reading the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showShimmer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the count passed up is 0), so no field change can ever request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setter racing this pass
            // either is seen now or sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andzonecomponent.model.AdsUIModel aemZoneUiModel = mAemZoneUiModel;
        java.lang.String aemZoneUiModelTitle = null;
        java.lang.String aemZoneUiModelSubTitle = null;
        java.lang.String aemZoneUiModelCtaText = null;
        java.lang.Boolean showShimmer = mShowShimmer;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShimmer = false;

        // Example: after only setAemZoneUiModel(m), the flags are 0x1. Then 0x1 & 0x5 = 1, so the
        // texts are read from m, and 0x1 & 0x6 = 0, so visibility is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the three locals stay null and are still written to the text
                // views below.
                if (aemZoneUiModel != null) {
                    // read aemZoneUiModel.title
                    aemZoneUiModelTitle = aemZoneUiModel.getTitle();
                    // read aemZoneUiModel.subTitle
                    aemZoneUiModelSubTitle = aemZoneUiModel.getSubTitle();
                    // read aemZoneUiModel.ctaText
                    aemZoneUiModelCtaText = aemZoneUiModel.getCtaText();
                }
        }
        // A null showShimmer becomes false through safeUnbox rather than throwing on unboxing.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showShimmer)
                androidxDatabindingViewDataBindingSafeUnboxShowShimmer = ViewDataBinding.safeUnbox(showShimmer);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxShowShimmer);
        }
        // The texts are written under the same 0x5 test that read them, so a flag-only pass never
        // overwrites them with the null defaults.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, aemZoneUiModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, aemZoneUiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, aemZoneUiModelCtaText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aemZoneUiModel
        flag 1 (0x2L): showShimmer
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
