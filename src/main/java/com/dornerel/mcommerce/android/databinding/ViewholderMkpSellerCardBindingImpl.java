/*
 * Fills a seller card row from a SellerListItem: logo and hero images, name, category, shipping
 * text, accessibility descriptions and a tap callback on the root layout. Each setter stores its
 * value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits and updates only the views tied to the bits that were set. A tap reads the
 * model, position and listener fields at that moment, so changing position or listener needs no
 * view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderMkpSellerCardBindingImpl extends ViewholderMkpSellerCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no bound value are found by id and placed at fixed slots of
        // the bindings array: the card view at 6 and the shipping-detail layout at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mkp_landing_v2_card_view, 6);
        sViewsWithIds.put(R.id.mkp_landing_v2_rl_shipping_detail, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    public ViewholderMkpSellerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an array of 8 slots, indices 0 to 7; slot 0 is the root layout and
        // slots 1 to 5 are the views that get bound values.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderMkpSellerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can listen to; the only one is the
        // view model, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views are located through their layout tags, so the tags are cleared once each
        // view has been captured.
        this.mboundView0.setTag(null);
        this.mkpLandingV2ImgLogo.setTag(null);
        this.mkpLandingV2ImgSeller.setTag(null);
        this.mkpLandingV2TvDescription.setTag(null);
        this.mkpLandingV2TvSellerName.setTag(null);
        this.mkpLandingV2TvShippingDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just 0x10,
                // the full-refresh bit, so the first pass fills every view and wires the click and
                // announce settings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view model bit 0x1, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on variable id to the typed setter; an unlisted id returns false and changes
        // nothing, while a value of the wrong type fails the cast.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.marketplace.model.SellerListItem) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.marketplace.model.SellerListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x4 triggers a rebind pass, but no view uses position; only the tap callback reads
     * mPosition.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * As with position, bit 0x8 changes no view; the new listener takes effect on the next tap.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit is set, no property change is reported and no
     * rebind is requested.
     */
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks the base class for a rebind;
        // any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.model.SellerListItem model = mModel;
        java.lang.String modelSellerId = null;
        java.lang.Integer position = mPosition;
        java.lang.String resourcesGetStringModelSellerName = null;
        java.lang.String modelShippingTime = null;
        java.lang.String modelSellerName = null;
        java.lang.String modelSellerCategory = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String shippingDataStr = null;
        java.lang.String imgSrc = null;
        java.lang.String imageSrcFirst = null;
        java.lang.String stringValidateTimeAndformat = null;
        java.lang.String announceDayFormat = null;

        // 0x12 is the model bit 0x2 plus the full-refresh bit 0x10. With a null model every field
        // stays null, yet the Util helpers and getString calls below still run with null
        // arguments.
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.sellerId
                    modelSellerId = model.getSellerId();
                    // read model.shippingTime
                    modelShippingTime = model.getShippingTime();
                    // read model.sellerHeroImg
                    imgSrc = model.getSellerHeroImg();
                    // read model.sellerName
                    modelSellerName = model.getSellerName();
                    // read model.sellerCategory
                    modelSellerCategory = model.getSellerCategory();
                }


                // read Util.addPresetToMkpImageUsingSellerId(model.getSellerId(), MKPImagePresetType.SELLER_LOGO)
                imageSrcFirst = com.gg.uma.util.Util.addPresetToMkpImageUsingSellerId(modelSellerId, com.gg.uma.util.Util.MKPImagePresetType.SELLER_LOGO);
                // read Util.validateTimeAndFormat(model.shippingTime)
                stringValidateTimeAndformat = com.gg.uma.util.Util.validateTimeAndFormat(modelShippingTime);
                // announceDayFormat is built from the same formatted shipping time but ends up
                // only as the shipping view's content description; the visible text uses the plain
                // formatted time.
                announceDayFormat = com.gg.uma.util.Util.announceDayFormat(stringValidateTimeAndformat);
                // read Util.addPresetToMkpImageUsingURL(model.getSellerHeroImg(), MKPImagePresetType.SELLER_HEADER)
                shippingDataStr = com.gg.uma.util.Util.addPresetToMkpImageUsingURL(imgSrc, com.gg.uma.util.Util.MKPImagePresetType.SELLER_HEADER);
                // read mboundView0.getResources().getString(R.string.mkp_seller_list_store_content_desc, model.sellerName)
                resourcesGetStringModelSellerName = mboundView0.getResources().getString(R.string.mkp_seller_list_store_content_desc, modelSellerName);
                // read mkpLandingV2TvShippingDetail.getResources().getString(R.string.marketplace_get_by_ship, Util.validateTimeAndFormat(model.shippingTime))
                stringValidateTimeAndformat = mkpLandingV2TvShippingDetail.getResources().getString(R.string.marketplace_get_by_ship, stringValidateTimeAndformat);
                // read mkpLandingV2TvShippingDetail.getResources().getString(R.string.marketplace_get_by_ship, announceDayFormat)
                announceDayFormat = mkpLandingV2TvShippingDetail.getResources().getString(R.string.marketplace_get_by_ship, announceDayFormat);

            }
        if ((dirtyFlags & 0x12L) != 0) {
            // View.setContentDescription was added in API level 4; below that the descriptions are
            // skipped while images and text are still bound.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(resourcesGetStringModelSellerName);
                this.mkpLandingV2TvShippingDetail.setContentDescription(announceDayFormat);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.mkpLandingV2ImgLogo, imageSrcFirst);
            // Despite its name, shippingDataStr holds the hero image URL with the header preset,
            // and imageSrcFirst holds the logo URL built from the seller id.
            com.gg.uma.databinding.DataBindingAdapter.bindSellerImage(this.mkpLandingV2ImgSeller, shippingDataStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpLandingV2TvDescription, modelSellerCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpLandingV2TvSellerName, modelSellerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpLandingV2TvShippingDetail, stringValidateTimeAndformat);
        }
        // The tap callback and the header announcement depend on no variable, so they are applied
        // only on the full-refresh pass.
        if ((dirtyFlags & 0x10L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback94);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mkpLandingV2TvSellerName, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.marketplace.model.SellerListItem model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With a null listener the tap does nothing. Otherwise the listener gets the model and
        // position as read at tap time, the fixed event name MARKETPLACE_SELLER_CLICK and the
        // tapped view.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(model, position.intValue(), "MARKETPLACE_SELLER_CLICK", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
