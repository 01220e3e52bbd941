/*
 * Binds a small promo card made of a header, a sub-header and a coupon text, with the banner view
 * and the coupon text each wired to a click callback. The model and click-listener setters set
 * bits in mDirtyFlags and request a rebind. executeBindings reads the model's header, sub-header
 * and coupon and writes them to the three text views. Both taps arrive at
 * _internalCallbackOnClick, which calls the item click listener with the model, a fixed 0, the
 * coupon and the tapped view. The delivery-type logo is mapped but gets no binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderPromoSmallCardBindingImpl extends ViewholderPromoSmallCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delivery-type logo has an id but no expression, so it takes slot 4 and is not
        // touched again.
        sViewsWithIds.put(R.id.iv_promo_delivery_type_logo, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback523;
    @Nullable
    private final android.view.View.OnClickListener mCallback522;

    public ViewholderPromoSmallCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots: 0 is the root CardView, 1 to 3 are the text views and 4 is the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderPromoSmallCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnPromoSmallCardCoupon.setTag(null);
        this.ivPromoBannerSmallCard.setTag(null);
        this.tvDashboardHelpSubHeader.setTag(null);
        this.tvPromoSmallCardHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback523 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback522 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The 0x8 bit from invalidateAll selects both blocks in executeBindings, so the first pass
        // attaches the clicks and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false; the position id is accepted, but its setter only stores the
        // value.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model and feeds mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // This setter only stores the value: it sets no dirty bit, sends no notification and
        // requests no rebind, and no binding below reads it.
        this.mPosition = Position;
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 matches no mask, because the callbacks read mItemClickListener at tap time.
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
        // The lock makes reading and zeroing the flags one step, so bits that a concurrent setter
        // adds are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model = mModel;
        java.lang.String modelSubHeader = null;
        java.lang.String modelCoupon = null;
        java.lang.String modelHeader = null;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        if ((dirtyFlags & 0x9L) != 0) {


            // A null model leaves all three strings null, which clears every text view.
            if (model != null) {
                // read model.subHeader
                modelSubHeader = model.getSubHeader();
                // read model.coupon
                modelCoupon = model.getCoupon();
                // read model.header
                modelHeader = model.getHeader();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are attached only after invalidateAll; the callbacks fetch the model
            // and the listener at tap time, so they survive model changes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnPromoSmallCardCoupon, mCallback523);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivPromoBannerSmallCard, mCallback522);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the three strings are bound here; this card binds no image URL and no content
            // description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPromoSmallCardCoupon, modelCoupon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpSubHeader, modelSubHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoSmallCardHeader, modelHeader);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases run the same call; the id only records which view was tapped, and that view
        // is passed along.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                // Nothing happens unless both the listener and the model are present, since the
                // call reads model.getCoupon().
                if ((itemClickListener != null) && (model != null)){





                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                if ((itemClickListener != null) && (model != null)){





                    // The second argument is a fixed 0 rather than mPosition, and the coupon is
                    // read fresh at tap time.
                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
