/*
 * Binds one swap-product card: a price, a swap product and the main view model drive the card's
 * title, image, price view and quantity stepper. Each setter that matters stores its value, sets a
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views whose mask matches. The view model is also
 * registered as an observable, so its property changes come back through onFieldChange and set
 * bits the same way. A click on the stepper is routed through mCallback23 into
 * _internalCallbackOnClick, which triggers haptic feedback on the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the generated click-listener interface so that the wrapped listener in mCallback23
 * calls back into _internalCallbackOnClick.
 */
public class SwapProductItemBindingImpl extends SwapProductItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; they are still found by mapBindings
     * and placed at the given slot.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // priceForEach2 lands in slot 6 of the bindings array, which the private constructor casts
        // to AppCompatTextView.
        sViewsWithIds.put(R.id.priceForEach2, 6);
    }
    /**
     * Created once in the constructor with source id 1 and attached to the stepper in the
     * full-refresh branch of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with only the
     * full-refresh bit 0x200.
     */
    private long mDirtyFlags = -1L;
    public SwapProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6, each of which the private constructor
        // casts to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwapProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the one setViewModel registers
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.dealsCardview.setTag(null);
        this.itemParentLayout.setTag(null);
        this.pricePerEach.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.productTitle.setTag(null);
        this.swapStepperV2.setTag(null);
        setRootTag(root);
        mCallback23 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is contained in every mask tested in executeBindings, so one pass after
                // this rebinds every view; only this bit triggers the ripple, the click listener
                // and the maximum quantity.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind has been requested but executeBindings has not
            // consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each numeric variable id to its typed setter; an unknown id leaves the binding
        // unchanged and returns false.
        if (776 == variableId) {
            setIsArProductInProductList((boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((int) variable);
        }
        else if (1230 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (578 == variableId) {
            setExpandCard((boolean) variable);
        }
        else if (455 == variableId) {
            setDisplaySelectInStepper((boolean) variable);
        }
        else if (1224 == variableId) {
            setPrice((double) variable);
        }
        else if (1778 == variableId) {
            setSwapProduct((com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the next four only store the value; they set no dirty bit, request no
     * rebind, and executeBindings never reads these fields.
     */
    public void setIsArProductInProductList(boolean isArProductInProductList) {
        this.mIsArProductInProductList = isArProductInProductList;
    }
    public void setPosition(int position) {
        this.mPosition = position;
    }
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
    }
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
    }
    public void setDisplaySelectInStepper(boolean DisplaySelectInStepper) {
        this.mDisplaySelectInStepper = DisplaySelectInStepper;
    }
    /**
     * Price uses bit 0x40. Example: setPrice(3.5) leaves flags at 0x40; in executeBindings only
     * the 0x240 mask matches, so bindPrice runs and the title, image and stepper are left alone.
     */
    public void setPrice(double Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1224);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches only the 0x280 mask, which refreshes the card's content description, the
     * product image and the title.
     */
    public void setSwapProduct(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel SwapProduct) {
        this.mSwapProduct = SwapProduct;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1778);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registering in local slot 0 before storing makes the view model's property notifications
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, holding the view model; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // 0 marks a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a setter called while binding
            // runs sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String swapProductGetName = null;
        java.lang.String swapProductGetImageUrl = null;
        double price = this.mPrice;
        com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel swapProduct = this.mSwapProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = this.mViewModel;
        // Stays false when the view model is null, so the stepper then receives false.
        boolean viewModelCtaFixEnabled = false;

        if ((dirtyFlags & 0x280L) != 0) {



                // With a null swap product the name and image URL stay null and are passed as null
                // to the content description, image and title.
                if (swapProduct != null) {
                    // read swapProduct.getName()
                    swapProductGetName = swapProduct.getName();
                    // read swapProduct.getImageUrl()
                    swapProductGetImageUrl = swapProduct.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCtaFixEnabled()
                    viewModelCtaFixEnabled = viewModel.getCtaFixEnabled();
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.dealsCardview.setContentDescription(swapProductGetName);
            }
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, swapProductGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, swapProductGetName);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            // The listener is attached through the instrumentation helper rather than by calling
            // setOnClickListener on the stepper directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.swapStepperV2, mCallback23);
            // The stepper's maximum quantity is fixed at 20 and is applied only on a full refresh.
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.swapStepperV2, 20);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.pricePerEach, price);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.dornerel.coreui.customviews.UMAStepperViewKt.setAddToCartFixEnabled(this.swapStepperV2, viewModelCtaFixEnabled);
        }
    }
    /**
     * sourceId is not checked, because 1 is the only callback created here. mViewModel is read
     * once into a local, so the null check and the call use the same reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.addToCartHapticFeedback();
        }
    }
}
