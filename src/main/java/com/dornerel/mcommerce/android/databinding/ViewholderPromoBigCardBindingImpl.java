/*
 * Binds a large promo card made of a banner image, a header, a sub-header and a coupon button,
 * with the banner and the coupon button each wired to its own click callback. The model and
 * click-listener setters mark bits in mDirtyFlags and request a rebind. executeBindings then reads
 * the model's four strings once and pushes them into the views. Both clicks end in
 * _internalCallbackOnClick, which forwards the model, a fixed 0, the model's coupon and the
 * clicked view to the item click listener. The position setter only stores its value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderPromoBigCardBindingImpl extends ViewholderPromoBigCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no binding, so it lands in slot 5.
        sViewsWithIds.put(R.id.gl_for_coupon_code, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback725;
    @Nullable
    private final android.view.View.OnClickListener mCallback726;

    public ViewholderPromoBigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots: 0 is the root ConstraintLayout, 1 to 4 are the bound views and 5 is the
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderPromoBigCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnPromoCouponNavigation.setTag(null);
        this.ivPromoBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDealBigCardHeader.setTag(null);
        this.tvDealBigCardSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback725 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback726 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets 0x8, which both the listener block and mask 0x9 include, so the first
        // pass binds every view.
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
        // The position id is accepted here even though its setter only stores the value; an
        // unknown id returns false.
        boolean variableSet = true;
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
            // Bit 0x1 marks the model and feeds mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Unlike the other setters, this one sets no dirty bit, sends no property notification and
        // requests no rebind, and no view update below reads it.
        this.mPosition = Position;
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 matches no mask; the callbacks read mItemClickListener at click time.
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
        // Swapping the flags to zero under the lock keeps bits that setters add during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
        java.lang.String modelImageUrl = null;
        java.lang.String modelSubHeader = null;
        java.lang.String modelCoupon = null;
        java.lang.String modelHeader = null;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        if ((dirtyFlags & 0x9L) != 0) {


            // A null model leaves all four strings null, which clears the texts and passes null to
            // the image adapter.
            if (model != null) {
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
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

            // The listeners are attached only on the 0x8 pass; the callback objects are final and
            // look up the model and the listener when clicked, so later model changes need no
            // re-attach.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnPromoCouponNavigation, mCallback726);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivPromoBanner, mCallback725);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPromoCouponNavigation, modelCoupon);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivPromoBanner, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealBigCardHeader, modelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealBigCardSubHeader, modelSubHeader);
            // The header also serves as the banner's content description and is set only on SDK 4
            // or higher; a null header clears it.
            if(getBuildSdkInt() >= 4) {
                this.ivPromoBanner.setContentDescription(modelHeader);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases make the same call; the source id only selects the branch, and the tapped
        // view itself is passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                // The copies are taken before the check, and nothing happens unless both the
                // listener and the model are set, since model.getCoupon() needs a non-null model.
                if ((itemClickListener != null) && (model != null)){





                    // The second argument is always 0, not the stored position, and the coupon is
                    // read again at click time.
                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



                if ((itemClickListener != null) && (model != null)){





                    itemClickListener.onClick(model, 0, model.getCoupon(), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
