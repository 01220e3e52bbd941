/*
 * Binds an AEMZoneUiModel to a row of three labels (disclaimer, separator and sponsored) and
 * routes clicks on the disclaimer label to an OnClick listener. setModel sets bit 0x1, setListener
 * sets 0x2 and invalidateAll sets 0x4; executeBindings reads the model and writes every label view
 * when bit 0x1 or 0x4 is set. The listener is never written into a view: one click callback
 * created in the constructor reads mModel and mListener at click time, so a new listener takes
 * effect without a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelLayoutBindingImpl extends LabelLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback325;

    public LabelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots with no includes and no id-only views; the slot order matches
        // the casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.disclaimerLabel.setTag(null);
        this.labelSeparator.setTag(null);
        this.labels.setTag(null);
        this.sponsoredLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback325 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set, replacing the all-ones initial value; it
                // is part of the 0x5 mask, so the next pass writes every view.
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
        // Known ids go to their typed setters; an unknown id returns false so the caller can tell
        // it was not handled.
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
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 selects no view update in executeBindings, because clicks read mListener
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change made during the pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.String modelDisclaimerUiModelImageAltText = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelIsLargeBanner = false;
        java.lang.String modelDisclaimerUiModelCtaText = null;
        com.gg.uma.feature.zones.uimodel.DisclaimerUiModel modelDisclaimerUiModel = null;
        boolean modelDisclaimerBannerClickable = false;
        boolean modelShowSponsoredLabelA11ySupportDisclaimerLabelInvisible = false;
        boolean modelShowDisclaimerLabel = false;
        boolean modelShowSponsoredLabel = false;
        boolean modelShowDisclaimerLabelInUpperRightCorner = false;

        // 0x5 covers the model bit 0x1 and the full-refresh bit 0x4, so a listener-only change
        // (0x2) skips every read and write. With a null model every flag passed to the adapters
        // stays false and both texts stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.disclaimerUiModel
                    modelDisclaimerUiModel = model.getDisclaimerUiModel();
                    // read model.showDisclaimerLabel
                    modelShowDisclaimerLabel = model.showDisclaimerLabel();
                    // read model.isLargeBanner
                    modelIsLargeBanner = model.isLargeBanner();
                    // read model.isDisclaimerBannerClickable
                    modelDisclaimerBannerClickable = model.isDisclaimerBannerClickable();
                    // read model.showSponsoredLabel
                    modelShowSponsoredLabel = model.showSponsoredLabel();
                    // read model.showDisclaimerLabelInUpperRightCorner
                    modelShowDisclaimerLabelInUpperRightCorner = model.showDisclaimerLabelInUpperRightCorner();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelShowSponsoredLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Alt text and CTA text remain null when the disclaimer ui model is null.
                if (modelDisclaimerUiModel != null) {
                    // read modelDisclaimerUiModel.imageAltText
                    modelDisclaimerUiModelImageAltText = modelDisclaimerUiModel.getImageAltText();
                    // read modelDisclaimerUiModel.ctaText
                    modelDisclaimerUiModelCtaText = modelDisclaimerUiModel.getCtaText();
                }
        }
        if ((0x5L & dirtyFlags) != 0) {

                // read model.showDisclaimerLabel && model.showSponsoredLabel
                modelShowSponsoredLabelA11ySupportDisclaimerLabelInvisible = ((dirtyFlags & 0x5L) != 0) ? modelShowSponsoredLabel ? modelShowDisclaimerLabel : false : false;
        }
        if ((0x5L & dirtyFlags) != 0) {
                // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerLabel, modelDisclaimerUiModelCtaText);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.disclaimerLabel, modelDisclaimerBannerClickable);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.disclaimerLabel, modelDisclaimerBannerClickable);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.disclaimerLabel, modelShowDisclaimerLabel);
            com.gg.uma.databinding.DataBindingAdapter.setUpperRightDisclaimerTextStyle(this.disclaimerLabel, modelShowDisclaimerLabelInUpperRightCorner, false, modelIsLargeBanner);
            // The library adapter attaches mCallback325 and sets clickability from
            // isDisclaimerBannerClickable, the same value that drives the underline and the button
            // announcement above.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.disclaimerLabel, mCallback325, modelDisclaimerBannerClickable);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.labelSeparator, modelShowSponsoredLabelA11ySupportDisclaimerLabelInvisible);
            // The separator and sponsored label pass true as the third argument where the
            // disclaimer label passes false; all three share the corner flag and the large-banner
            // flag.
            com.gg.uma.databinding.DataBindingAdapter.setUpperRightDisclaimerTextStyle(this.labelSeparator, modelShowDisclaimerLabelInUpperRightCorner, true, modelIsLargeBanner);
            com.gg.uma.databinding.DataBindingAdapter.setDisclaimerLabelPositionUpperRightCorner(this.labels, modelShowDisclaimerLabelInUpperRightCorner, modelIsLargeBanner);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sponsoredLabel, modelShowSponsoredLabel);
            com.gg.uma.databinding.DataBindingAdapter.setUpperRightDisclaimerTextStyle(this.sponsoredLabel, modelShowDisclaimerLabelInUpperRightCorner, true, modelIsLargeBanner);
            // The content description is set only at SDK level 4 or above.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.disclaimerLabel.setContentDescription(modelDisclaimerUiModelImageAltText);
            }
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

        // sourceId is not checked, since only one callback exists. The listener is called only
        // when both listener and model are present, otherwise the click does nothing; the
        // disclaimer ui model passed along may itself be null.
        boolean listenerNotNull = (listener) != (null);
        boolean modelNotNull = (model) != (null);
        com.gg.uma.feature.zones.uimodel.DisclaimerUiModel modelDisclaimerUiModel = null;

        boolean listenerNotNullModelNotNull = (listenerNotNull) && (modelNotNull);
        if (listenerNotNullModelNotNull) {


            modelDisclaimerUiModel = model.getDisclaimerUiModel();

            listener.onClick(callbackArg_0, modelDisclaimerUiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
