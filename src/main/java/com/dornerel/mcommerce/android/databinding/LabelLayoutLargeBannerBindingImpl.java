/*
 * Binds a large-banner label layout to a zone UI model, a visibility flag and a click listener.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings later
 * takes the pending bits, clears them and updates only the views whose inputs changed. The model
 * drives the disclaimer call-to-action text, its content description, the button announcement, the
 * underline and the container's click wiring, while the flag drives visibility. A click reaches
 * _internalCallbackOnClick, which passes the clicked view and the model's disclaimer UI model to
 * the listener only when both listener and model are set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelLayoutLargeBannerBindingImpl extends LabelLayoutLargeBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the two views this
     * binding uses.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LabelLayoutLargeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: slot 0 is the root LinearLayout and slot 1 is the disclaimer text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabelLayoutLargeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags are cleared once both views are held in fields.
        this.disclaimerLargeBannerLabel.setTag(null);
        this.labelsLargeBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback195 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x8, which is included in every mask in
                // executeBindings, so every view block runs.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false. A value of the wrong type throws ClassCastException, and a null value for
        // the boolean variable throws NullPointerException on unboxing.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (846 == variableId) {
            setIsVisible((boolean) variable);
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
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the change cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(846);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new listener changes no view; it is
            // only read when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is built with zero local fields, so there is nothing to observe and every
        // change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Setters that run during the pass
        // therefore mark bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        boolean IsVisible = mIsVisible;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelDisclaimerUiModelCtaText = null;
        boolean modelIsDisclaimerBannerClickable = false;
        java.lang.String modelDisclaimerUiModelImageAltText = null;
        com.gg.uma.feature.zones.uimodel.DisclaimerUiModel modelDisclaimerUiModel_ = null;

        // Mask 0x9 means model (0x1) or full refresh (0x8). For example, after only setModel the
        // flags are 0x1: both 0x9 blocks run and the visibility block (0xa) is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model, or a model with no disclaimer, leaves the text and description
                // null and the clickable flag false, and those defaults are still applied below.
                if (model != null) {
                    // read model.disclaimerUiModel
                    modelDisclaimerUiModel_ = model.getDisclaimerUiModel();
                    // read model.isDisclaimerBannerClickable
                    modelIsDisclaimerBannerClickable = model.isDisclaimerBannerClickable();
                }


                if (modelDisclaimerUiModel_ != null) {
                    // read model.disclaimerUiModel.ctaText
                    modelDisclaimerUiModelCtaText = modelDisclaimerUiModel_.getCtaText();
                    // read model.disclaimerUiModel.imageAltText
                    modelDisclaimerUiModelImageAltText = modelDisclaimerUiModel_.getImageAltText();
                }
        }
        // Mask 0xa means visibility (0x2) or full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.disclaimerLargeBannerLabel, IsVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.disclaimerLargeBannerLabel.setContentDescription(modelDisclaimerUiModelImageAltText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerLargeBannerLabel, modelDisclaimerUiModelCtaText);
            // One clickable flag drives the announcement, the underline and the click wiring, so
            // those three always agree.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.disclaimerLargeBannerLabel, modelIsDisclaimerBannerClickable);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.disclaimerLargeBannerLabel, modelIsDisclaimerBannerClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.labelsLargeBanner, mCallback195, modelIsDisclaimerBannerClickable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getDisclaimerUiModel()
        com.gg.uma.feature.zones.uimodel.DisclaimerUiModel modelGetDisclaimerUiModel = null;



        // The fields are copied to locals once. With no listener or no model the click is dropped,
        // and the disclaimer model passed on may still be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // read model.getDisclaimerUiModel()
                modelGetDisclaimerUiModel = model.getDisclaimerUiModel();


                listener.onClick(callbackArg_0, modelGetDisclaimerUiModel);
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): isVisible
//   flag 2 (0x4L): listener
//   flag 3 (0x8L): null
// flag mapping end
