/*
 * Binds a large promo card from a PromoLargeCardUiModel. The model supplies the banner image and
 * its content description, the header, the sub-header and the coupon button text. Both the card
 * and the button forward taps, with the model's CTA link, to one shared listener. Bit 0x1 marks
 * the model, 0x4 the listener and 0x8 the full refresh. executeBindings rebinds the model views on
 * 0x9 and attaches the click callbacks only on 0x8. The callbacks read the model and listener at
 * the moment of the click, and they fire only when both are non-null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderStaticPromoBigCardBindingImpl extends ViewholderStaticPromoBigCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, and it takes slot 5 of six. Slots 0 to 4 come from
        // binding tags.
        sViewsWithIds.put(R.id.gl_aem_for_coupon_code, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback645;
    @Nullable
    private final android.view.View.OnClickListener mCallback646;
    private long mDirtyFlags = -1L;

    public ViewholderStaticPromoBigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderStaticPromoBigCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnAemPromoCouponNavigation.setTag(null);
        this.ivAemPromoBanner.setTag(null);
        this.lytPromoBanner.setTag(null);
        this.tvAemDealBigCardHeader.setTag(null);
        this.tvAemDealBigCardSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback645 = new OnClickListener(this, 1);
        mCallback646 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks in executeBindings (0x8 and 0x9)
                // include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1201 maps to position, which arrives as a boxed Integer and may be null.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the position without setting a dirty bit, notifying or requesting a rebind, so
        // setting it changes no view.
        this.mPosition = Position;
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x4, so a listener change rebinds nothing.
            // Clicks read the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String modelImageUrl = null;
        java.lang.String modelImageAda = null;
        java.lang.String modelCoupon = null;
        java.lang.String modelHeader = null;
        java.lang.String modelSubHeader = null;

        boolean modelImageAdaEmpty = false;
        boolean modelImageAdaNotEmpty = false;
        java.lang.String lytPromoBannerAndroidStringAdaButtonModelHeaderJavaLangStringEmpty = null;

        // Runs for a model change or a full refresh. With a null model every string stays null,
        // and imageAda then counts as not empty.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.imageAda
                    modelImageAda = model.getImageAda();
                    // read model.subHeader
                    modelSubHeader = model.getSubHeader();
                    // read model.coupon
                    modelCoupon = model.getCoupon();
                    // read model.header
                    modelHeader = model.getHeader();
                }


                if (modelImageAda != null) {
                    // read model.imageAda.isEmpty()
                    modelImageAdaEmpty = modelImageAda.isEmpty();
                }


                // read lytPromoBanner.getResources()
                lytPromoBannerAndroidStringAdaButtonModelHeaderJavaLangStringEmpty = this.lytPromoBanner.getResources().getString(R.string.ada_button, modelHeader);

                // read !model.imageAda.isEmpty()
                modelImageAdaNotEmpty = !modelImageAdaEmpty;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both views get their click callbacks only on the full refresh, since the callbacks
            // stay the same for the binding's life.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAemPromoCouponNavigation, mCallback646);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.lytPromoBanner, mCallback645);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAemPromoCouponNavigation, modelCoupon);
            this.ivAemPromoBanner.setFocusable(modelImageAdaNotEmpty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivAemPromoBanner, modelImageAdaNotEmpty);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivAemPromoBanner, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemDealBigCardHeader, modelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemDealBigCardSubHeader, modelSubHeader);
            // The image gets the raw imageAda, which may be null, while the card gets the
            // formatted header string.
            if (getBuildSdkInt() >= 4) {
                this.ivAemPromoBanner.setContentDescription(modelImageAda);
                this.lytPromoBanner.setContentDescription(lytPromoBannerAndroidStringAdaButtonModelHeaderJavaLangStringEmpty);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // itemClickListener != null && model != null
                boolean itemClickListenerJavaLangObjectNullModelJavaLangObjectNull = false;



                // Both the model and the listener must be non-null, because the call reads
                // model.getCtaLink(). Otherwise the tap is dropped.
                modelJavaLangObjectNull = (model) != (null);
                itemClickListenerJavaLangObjectNullModelJavaLangObjectNull = ((itemClickListener) != (null)) && (modelJavaLangObjectNull);
                if (itemClickListenerJavaLangObjectNullModelJavaLangObjectNull) {





                    itemClickListener.onClick(model, 0, model.getCtaLink(), callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // itemClickListener != null && model != null
                boolean itemClickListenerJavaLangObjectNullModelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                itemClickListenerJavaLangObjectNullModelJavaLangObjectNull = ((itemClickListener) != (null)) && (modelJavaLangObjectNull);
                if (itemClickListenerJavaLangObjectNullModelJavaLangObjectNull) {





                    // The coupon button sends the same model, 0 and CTA link as the card. The two
                    // taps differ only in the view that is passed in.
                    itemClickListener.onClick(model, 0, model.getCtaLink(), callbackArg_0);
                }
                break;
            }
        }
    }
}
