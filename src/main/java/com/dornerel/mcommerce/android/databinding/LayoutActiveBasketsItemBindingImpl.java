/*
 * Binds an active-basket row: a root ConstraintLayout, a basket name text, a checkout button and
 * an included logo layout whose binding is held as a child. Setting the basket model pushes its
 * name, logo id, logo URL, marketplace flag and wine flag to the text, the button description and
 * the child binding. Setting the listener only marks a bit, because the click callback reads the
 * listener and the model at click time. Invalidation, pending-binding checks, the lifecycle owner
 * and each binding pass are also passed on to the child, so both layouts refresh together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutActiveBasketsItemBindingImpl extends LayoutActiveBasketsItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The root in slot 0 includes the logo layout, and that
        // layout's binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"logo_image_view"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.logo_image_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback421;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutActiveBasketsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutActiveBasketsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the child binding is observed as local field 0, which
        // matches onFieldChange.
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        setContainedBinding(this.basketIcon);
        this.checkoutButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.basketName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback421 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its own views are rebuilt in the same refresh.
        basketIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this row.
        if (basketIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter notifies, and an unknown id returns false. A value of
        // the wrong type throws ClassCastException.
        if (908 == variableId) {
            setListener((com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener) variable);
        }
        else if (21 == variableId) {
            setActiveBasketModel((com.dornerel.mcommerce.android.model.checkout.ActiveBasket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, so changing the listener alters no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setActiveBasketModel(@Nullable com.dornerel.mcommerce.android.model.checkout.ActiveBasket ActiveBasketModel) {
        this.mActiveBasketModel = ActiveBasketModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so a new model refreshes the name, the logo inputs
            // and the button description.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the child binding uses the same lifecycle as this row.
        basketIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the child binding, is observed, so any other id returns
                // false.
                return onChangeBasketIcon((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasketIcon(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding BasketIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in neither 0xc nor 0x8, so a child change updates none of
                        // this row's views. The child's own pass still runs through
                        // executeBindingsOn.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so setter calls made during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener listener = mListener;
        com.dornerel.mcommerce.android.model.checkout.ActiveBasket activeBasketModel = mActiveBasketModel;
        int activeBasketModelDrawableId = 0;
        java.lang.String activeBasketModelBasketName = null;
        boolean activeBasketModelIsWineShippingOrder = false;
        boolean activeBasketModelIsMarketplaceSeller = false;
        java.lang.String activeBasketModelDrawableUrl = null;
        java.lang.String checkoutButtonResourcesGetStringMarketplaceContentDescCheckoutButtonActiveBasketModelBasketName = null;

        // Mask 0xc means basket model (0x4) or full refresh (0x8). For example,
        // setActiveBasketModel alone gives 0x4 and this block runs, while setListener alone gives
        // 0x2 and it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model leaves logo id 0, a null name and URL, and both flags false, and
                // those defaults are still pushed to the views and the child.
                if (activeBasketModel != null) {
                    // read activeBasketModel.drawableId
                    activeBasketModelDrawableId = activeBasketModel.getDrawableId();
                    // read activeBasketModel.basketName
                    activeBasketModelBasketName = activeBasketModel.getBasketName();
                    // read activeBasketModel.isWineShippingOrder
                    activeBasketModelIsWineShippingOrder = activeBasketModel.isWineShippingOrder();
                    // read activeBasketModel.isMarketplaceSeller
                    activeBasketModelIsMarketplaceSeller = activeBasketModel.isMarketplaceSeller();
                    // read activeBasketModel.drawableUrl
                    activeBasketModelDrawableUrl = activeBasketModel.getDrawableUrl();
                }
            // read checkoutButton.getResources().getString(com.dornerel.mcommerce.android.R.string.marketplace_contentDescCheckoutButton, activeBasketModelBasketName)
                checkoutButtonResourcesGetStringMarketplaceContentDescCheckoutButtonActiveBasketModelBasketName = (this.checkoutButton.getResources().getString(R.string.marketplace_contentDescCheckoutButton, activeBasketModelBasketName));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // These setters only hand values to the child binding, which applies them in
            // executeBindingsOn at the end of this pass.
            this.basketIcon.setIsMPBasket(activeBasketModelIsMarketplaceSeller);
            this.basketIcon.setBasketLogo(activeBasketModelDrawableId);
            this.basketIcon.setBasketLogoUrl(activeBasketModelDrawableUrl);
            this.basketIcon.setIsWineOrder(activeBasketModelIsWineShippingOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketName, activeBasketModelBasketName);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.checkoutButton.setContentDescription(checkoutButtonResourcesGetStringMarketplaceContentDescCheckoutButtonActiveBasketModelBasketName);
            }
        }
        // Only on a full refresh (0x8) are the values that depend on no variable applied: two
        // paddings from dimension resources, the button announcement and the click callback.
        if ((dirtyFlags & 0x8L) != 0) {

            this.basketIcon.setMpPadding(getRoot().getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.padding_4));
            this.basketIcon.setBannerPadding(getRoot().getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.padding_8));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.checkoutButton, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.checkoutButton, mCallback421);
        }
        // The child's pass runs last, after its inputs were set above, and it runs on every pass
        // whatever the bits.
        executeBindingsOn(basketIcon);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activeBasketModel
        com.dornerel.mcommerce.android.model.checkout.ActiveBasket activeBasketModel = mActiveBasketModel;
        // listener
        com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. With no listener the click is
        // ignored, and a null basket model is passed through unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onCheckoutClicked(activeBasketModel);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): basketIcon
//   flag 1 (0x2L): listener
//   flag 2 (0x4L): activeBasketModel
//   flag 3 (0x8L): null
// flag mapping end
