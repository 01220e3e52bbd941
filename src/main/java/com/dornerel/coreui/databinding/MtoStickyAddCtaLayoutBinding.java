/*
 * Describes a binding for R.layout.mto_sticky_add_cta_layout: seven views held as public final
 * fields and ten bindable inputs (strings, nullable Booleans and an MTOAddToCartListener) kept as
 * protected fields. Values enter only through the abstract setters, so how each one reaches the
 * views is left to the concrete subclass, and the getters return whatever was last stored.
 * Instances come from the static inflate and bind methods, which supply the default component when
 * none is given.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.MTOAddToCartListener;
import com.dornerel.coreui.customviews.StepperViewV3;

public abstract class MtoStickyAddCtaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button addToCartBtn;

    @NonNull
    public final View bottomView;

    /**
     * A ConstraintLayout Barrier draws nothing; it sits at the edge of the views it references, so
     * changes in their size move it.
     */
    @NonNull
    public final Barrier estimatedPriceBottomBarrier;

    @NonNull
    public final TextView estimatedTotalPriceTv;

    @NonNull
    public final TextView estimatedTotalTv;

    @NonNull
    public final Button outOfStockBtn;

    @NonNull
    public final StepperViewV3 stepper;

    @Bindable
    protected String mAddUpdateBtnLabel;

    /**
     * The Boolean inputs are wrappers, so each can be null as well as true or false, and null
     * stays distinct until something unboxes it.
     */
    @Bindable
    protected Boolean mCanAddItemToMtoCart;

    @Bindable
    protected Boolean mCustomizedMadeToOrderProduct;

    @Bindable
    protected Boolean mEnableAddUpdateCTA;

    /**
     * The price is held as a String, so any formatting happens before it is set.
     */
    @Bindable
    protected String mEstimatedPrice;

    @Bindable
    protected Boolean mIsFromCartPage;

    @Bindable
    protected Boolean mMadeToOrderProduct;

    /**
     * The listener is stored like any other input and is null until setMtoAddToCartListener is
     * called.
     */
    @Bindable
    protected MTOAddToCartListener mMtoAddToCartListener;

    @Bindable
    protected Boolean mPdpStepperUpdate;

    @Bindable
    protected String mUnavailabilityMessage;

    protected MtoStickyAddCtaLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button addToCartBtn, View bottomView,
            Barrier estimatedPriceBottomBarrier, TextView estimatedTotalPriceTv,
            TextView estimatedTotalTv, Button outOfStockBtn, StepperViewV3 stepper) {
        // _localFieldCount is handed to ViewDataBinding so it can size its tracking of observable
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartBtn = addToCartBtn;
        this.bottomView = bottomView;
        this.estimatedPriceBottomBarrier = estimatedPriceBottomBarrier;
        this.estimatedTotalPriceTv = estimatedTotalPriceTv;
        this.estimatedTotalTv = estimatedTotalTv;
        this.outOfStockBtn = outOfStockBtn;
        this.stepper = stepper;
    }

    @NonNull
    public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true the inflated view
        // is also added to it.
        return ViewDataBinding.<MtoStickyAddCtaLayoutBinding>inflateInternal(inflater, R.layout.mto_sticky_add_cta_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view gets no layout params from one and is not attached
        // anywhere.
        return ViewDataBinding.<MtoStickyAddCtaLayoutBinding>inflateInternal(inflater, R.layout.mto_sticky_add_cta_layout, null, false, component);
    }

    @NonNull
    public static MtoStickyAddCtaLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MtoStickyAddCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing this layout's id means the binding returned matches mto_sticky_add_cta_layout,
        // which the cast relies on.
        return (MtoStickyAddCtaLayoutBinding)bind(component, view, R.layout.mto_sticky_add_cta_layout);
    }

    @Nullable
    public String getAddUpdateBtnLabel() {
        return mAddUpdateBtnLabel;
    }

    @Nullable
    public Boolean getCanAddItemToMtoCart() {
        // Returns null until the value is set, so an unchecked if (getCanAddItemToMtoCart())
        // throws NullPointerException on unboxing.
        return mCanAddItemToMtoCart;
    }

    @Nullable
    public Boolean getCustomizedMadeToOrderProduct() {
        return mCustomizedMadeToOrderProduct;
    }

    @Nullable
    public Boolean getEnableAddUpdateCTA() {
        return mEnableAddUpdateCTA;
    }

    @Nullable
    public String getEstimatedPrice() {
        return mEstimatedPrice;
    }

    @Nullable
    public Boolean getIsFromCartPage() {
        return mIsFromCartPage;
    }

    @Nullable
    public Boolean getMadeToOrderProduct() {
        return mMadeToOrderProduct;
    }

    @Nullable
    public MTOAddToCartListener getMtoAddToCartListener() {
        return mMtoAddToCartListener;
    }

    @Nullable
    public Boolean getPdpStepperUpdate() {
        return mPdpStepperUpdate;
    }

    @Nullable
    public String getUnavailabilityMessage() {
        return mUnavailabilityMessage;
    }

    /**
     * The setters are abstract, so storing the value, marking it dirty and scheduling a rebind are
     * up to the concrete subclass; nothing in this class changes a view when a setter is called.
     */
    public abstract void setAddUpdateBtnLabel(@Nullable String addUpdateBtnLabel);

    public abstract void setCanAddItemToMtoCart(@Nullable Boolean canAddItemToMtoCart);

    public abstract void setCustomizedMadeToOrderProduct(
            @Nullable Boolean customizedMadeToOrderProduct);

    public abstract void setEnableAddUpdateCTA(@Nullable Boolean enableAddUpdateCTA);

    public abstract void setEstimatedPrice(@Nullable String estimatedPrice);

    public abstract void setIsFromCartPage(@Nullable Boolean isFromCartPage);

    public abstract void setMadeToOrderProduct(@Nullable Boolean madeToOrderProduct);

    public abstract void setMtoAddToCartListener(@Nullable MTOAddToCartListener mtoAddToCartListener);

    public abstract void setPdpStepperUpdate(@Nullable Boolean pdpStepperUpdate);

    public abstract void setUnavailabilityMessage(@Nullable String unavailabilityMessage);
}
