/*
 * Binds the checkout screen's views to a CheckoutViewModel and a ProgressiveFlowViewModel, and to
 * three included layouts for the logo, payment and tipping sections. Setters and property-change
 * callbacks set bits in the dirty masks under the object lock and then request a rebind.
 * executeBindings takes a snapshot of those bits and clears them. It reads only the getters whose
 * bits are set, works out colours, visibilities and whether the place-order button is enabled,
 * writes the views, and then runs the included bindings. invalidateAll sets one bit that forces a
 * full pass. Wheelchair checkbox changes go back to the view model through a checked-change
 * callback.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the callback Listener so the OnCheckedChangeListener built in the constructor can
 * call _internalCallbackOnCheckedChanged with its source id.
 */
public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Describes which bound views host included layouts, so mapBindings can place each include's
     * binding at a fixed index of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have no binding expression to their slots in the bindings
     * array, so the constructor can still pass them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 59 is the size of the bindings array, the same count passed to mapBindings in the
        // public constructor, so valid indexes run from 0 to 58.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        // The view at index 2 hosts two includes, stored at indexes 35 and 36. The three arrays
        // are read position by position, so each include name, index and layout must stay at the
        // same position.
        sIncludes.setIncludes(2
                , new String[]{"logo_image_view", "layout_new_checkout_payment_section"}
                , new int[]{35, 36}
                , new int[]{com.dornerel.mcommerce.android.R.layout.logo_image_view, com.dornerel.mcommerce.android.R.layout.layout_new_checkout_payment_section});
        // The view at index 21 hosts the tipping include at index 37. The constructor casts
        // bindings[21] to a ConstraintLayout and bindings[37] to the tipping binding, so these
        // indexes must agree with those casts.
        sIncludes.setIncludes(21
                , new String[]{"checkout_pre_selected_tipping_layout"}
                , new int[]{37}
                , new int[]{com.dornerel.mcommerce.android.R.layout.checkout_pre_selected_tipping_layout});
        // Indexes 38 to 58 follow the slots used by bound and included views. Moving an id to
        // another index means changing the matching cast in the private constructor, otherwise
        // that cast fails with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tb_checkout, 38);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier_footers, 39);
        sViewsWithIds.put(com.dornerel.client.android.safeway.R.id.scroller, 40);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.messageExperience, 41);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.gl_checkout_cards, 42);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_slot_address_right_arrow, 43);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divider_slot_address, 44);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_slot_time_right_arrow, 45);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_contact_preview, 46);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_contact_right_arrow, 47);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_cart_preview, 48);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_cart_right_arrow, 49);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dividerLine3, 50);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.promoCodeGroup, 51);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dividerLine5, 52);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.estimatedTotalText, 53);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.estimatedTotalValue, 54);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.estimatedTotalGroup, 55);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.footer_wysiwyg, 56);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier, 57);
        // 58 is the last slot of the 59-slot array set up above.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.uma_progress_dialog, 58);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    /**
     * Created once in the constructor with source id 1 and attached to the wheelchair checkbox
     * only during a full pass (the invalidate-all block in executeBindings).
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback227;

    /**
     * mapBindings walks the view tree from root once and fills an Object array of 59 slots, using
     * sIncludes and sViewsWithIds to place each view or include binding at its index.
     */
    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 is the number of local observable slots, which matches the ids 0 to 4 handled in
     * onFieldChange. Each bindings[...] cast must fit the view type at that index in the layout,
     * and the argument order must follow the superclass's field order.
     */
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.Barrier) bindings[57]
                , (androidx.constraintlayout.widget.Barrier) bindings[39]
                , (android.widget.Button) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.Group) bindings[27]
                , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (com.google.android.material.card.MaterialCardView) bindings[15]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[52]
                , (android.view.View) bindings[44]
                , (androidx.constraintlayout.widget.Group) bindings[55]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (androidx.cardview.widget.CardView) bindings[56]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[28]
                , (androidx.constraintlayout.widget.Guideline) bindings[42]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[47]
                , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[35]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[45]
                , (com.dornerel.mcommerce.android.databinding.LayoutNewCheckoutPaymentSectionBinding) bindings[36]
                , (com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding) bindings[37]
                , (com.dornerel.coreui.customviews.MessageExperience) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[51]
                , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.ScrollView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.TextView) bindings[29]
                , (android.widget.Toolbar) bindings[38]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[33]
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[58]
                , (android.widget.CheckBox) bindings[6]
        );
        // Clears the tags on bound views once they are mapped, so the views no longer carry the
        // markers that mapBindings used to find them.
        this.btnCheckout.setTag(null);
        this.cartErrorTextView.setTag(null);
        this.checkoutContainer.setTag(null);
        this.checkoutHost.setTag(null);
        this.clOrderSummaryContainer.setTag(null);
        this.coaGroup.setTag(null);
        this.coaItem.setTag(null);
        this.contactPreviewSmsAlert.setTag(null);
        this.cvCartPreview.setTag(null);
        this.cvContactPreview.setTag(null);
        this.cvSlotAddressPreview.setTag(null);
        this.dividerLine4.setTag(null);
        this.estimatedTotalList.setTag(null);
        this.fpSubscriberDisclaimerMessage.setTag(null);
        this.fullAuthMessage.setTag(null);
        // Registers each of the three include bindings as a child of this binding. Their
        // invalidation, lifecycle owner and execution are also forwarded by the methods below.
        setContainedBinding(this.ivSlotAddress);
        setContainedBinding(this.layoutPaymentSection);
        setContainedBinding(this.layoutTippingSection);
        // Index 19 has no field in the superclass, so it is kept here. Its only binding is its
        // visibility, which follows isItemUnAvailable in executeBindings.
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.paymentErrorTextView.setTag(null);
        this.promoCodeItem.setTag(null);
        this.rvCartPreviewIcons.setTag(null);
        this.slotErrorTextView.setTag(null);
        this.subscriptionSaving.setTag(null);
        this.termsUse.setTag(null);
        this.tvAddressSubheader.setTag(null);
        this.tvCartPreviewHeader.setTag(null);
        this.tvContactEmail.setTag(null);
        this.tvContactFirstAndLastName.setTag(null);
        this.tvContactPhone.setTag(null);
        this.tvDifference.setTag(null);
        this.tvEstimatedTotal.setTag(null);
        this.tvOrderSummaryHeader.setTag(null);
        this.tvRewardsTitle.setTag(null);
        this.tvSlotAddressPreviewHeader.setTag(null);
        this.tvSlotTime.setTag(null);
        this.txtTotalAmount.setTag(null);
        this.wheelChairCheckBox.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback227 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Called last in the constructor, after the field initialisers have set both masks to -1.
        // It replaces them with the single full-pass bit, so the first executeBindings binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20000000000000 is set. The dirty masks tested in executeBindings include that
            // bit, so it reaches each getter read and view write, either directly or through the
            // derived bits those checks set. mDirtyFlags_1 is cleared because its bits are only
            // derived inside executeBindings.
            mDirtyFlags = 0x20000000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        // The included bindings are invalidated as well, so a full pass here also fully rebinds
        // the logo, payment and tipping sections.
        ivSlotAddress.invalidateAll();
        layoutPaymentSection.invalidateAll();
        layoutTippingSection.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own masks under the same lock the setters use, then asks each
        // included binding. For example, a change inside the payment section sets only bit 0x1,
        // and the result is still true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (ivSlotAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutPaymentSection.hasPendingBindings()) {
            return true;
        }
        if (layoutTippingSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. An id that matches neither variable leaves the binding
        // untouched and returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (com.dornerel.mcommerce.android.BR.progressiveFlowViewModel == variableId) {
            setProgressiveFlowViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
        } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressiveFlowViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveFlowViewModel) {
        // Moves observation slot 2 to the new object before storing it, so later property changes
        // on it arrive in onFieldChange as localFieldId 2.
        updateRegistration(2, ProgressiveFlowViewModel);
        this.mProgressiveFlowViewModel = ProgressiveFlowViewModel;
        synchronized (this) {
            // Bit 0x4 appears only in the place-order mask 0x2c000000000014, so replacing this
            // model reruns only the edit-mode and button-enabled logic.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself, then schedules the rebind through the
        // superclass.
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.progressiveFlowViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // Slot 4 is the view model's observation slot. From then on, each property change on it is
        // routed to onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 appears in each mask in executeBindings that reads the view model, so
            // replacing the view model refreshes each value taken from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three includes so their bindings share this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ivSlotAddress.setLifecycleOwner(lifecycleOwner);
        layoutPaymentSection.setLifecycleOwner(lifecycleOwner);
        layoutTippingSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observation slot: 0 is the payment section, 1 the logo include, 2 the
        // progressive-flow model, 3 the tipping section and 4 the checkout view model. A true
        // result tells the base binding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutPaymentSection((com.dornerel.mcommerce.android.databinding.LayoutNewCheckoutPaymentSectionBinding) object, fieldId);
            case 1:
                return onChangeIvSlotAddress((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
            case 2:
                return onChangeProgressiveFlowViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) object, fieldId);
            case 3:
                return onChangeLayoutTippingSection((com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        // An unknown slot marks nothing and returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeLayoutPaymentSection(com.dornerel.mcommerce.android.databinding.LayoutNewCheckoutPaymentSectionBinding LayoutPaymentSection, int fieldId) {
        // Only fieldId 0, the whole-object notification, is handled. Bit 0x1 is in no read mask of
        // executeBindings, so it only keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIvSlotAddress(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding IvSlotAddress, int fieldId) {
        // Same pattern for the logo include. Bit 0x2 is likewise absent from the read masks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressiveFlowViewModel(com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveFlowViewModel, int fieldId) {
        // A whole-object change on the progressive-flow model sets the same 0x4 bit as its setter,
        // which reruns the place-order decision.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutTippingSection(com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding LayoutTippingSection, int fieldId) {
        // Same pattern for the tipping include. Bit 0x8 only marks the binding as pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // each observed view model property marks its own dirty bit
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed. It sets the same 0x10 bit as setViewModel,
        // so each getter is read again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.checkoutScreenTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.marketPlaceCheckoutMode) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.orderTypeIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.slotContainerStrokeColor) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.slotAddressContentDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.slotAddressCardHeader) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.streetAddress) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.streetAddressError) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 1354) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 1143) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 1353) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.orderDateAndTime) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.orderDateAndTimeError) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.slotContainerErrorMsg) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 811) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactInfoContentDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactNameRedesign) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactNameRedesignError) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactEmailRedesign) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactEmailRedesignError) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.emailFieldVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactPhoneRedesign) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.contactPhoneRedesignError) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.smsAlert) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.smsAlertIcon) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.cartContentDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.cartPreviewHeader) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.cartItemsImageUrlList) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.differenceText) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.showDriverTipSection) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.estimatedTotalList) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.coaText) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.coaEditTextContent) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.coaBalanceStr) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.coaVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.fullAuthorizationMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.subscriptionText) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.fpSubscriptionDiscount) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        } else if (fieldId == 474) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.termsOfUseText) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.estimatedTotalTextContentDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.estimatedTotalText) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.placeOrderButtonContentDescription) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.placeOrderError) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        } else if (fieldId == 867) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        } else if (fieldId == com.dornerel.mcommerce.android.BR.placeOrder) {
            // The placeOrder bit 0x10000000000000 guards only the button's text.
            synchronized (this) {
                mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        // Property ids not listed above mark nothing and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The masks are copied and zeroed in one locked step. A change that lands while this pass
        // runs therefore sets fresh bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Both models are read into locals once, so the whole pass works against the same pair of
        // objects.
        com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveFlowViewModel = mProgressiveFlowViewModel;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        // These defaults stand whenever a block is skipped or the view model is null: false, 0 or
        // null. For example, a null view model leaves each text null and each error flag false.
        boolean checkoutButtonEnabled = false;
        boolean marketPlaceCheckoutMode = false;
        boolean notMarketPlaceCheckoutMode = false;
        boolean contactPhoneRedesignError = false;
        boolean editOrderMode = false;
        boolean fpCheckoutEnabled = false;
        boolean itemUnAvailable = false;
        boolean cartSubTextVisible = false;
        boolean slotErrorVisible = false;
        boolean showWheelChairAdaQuestion = false;
        boolean fpSubscriptionDiscount = false;
        boolean emailFieldVisible = false;
        boolean coaVisibility = false;
        boolean wheelChairRequired = false;
        int contactEmailColor = 0;
        int contactPhoneColor = 0;
        int contactNameColor = 0;
        int streetAddressColor = 0;
        int slotTimeColor = 0;
        int cartContainerStrokeColor = 0;
        int slotContainerStrokeColor = 0;
        int tipSectionVisibility = 0;
        java.lang.String contactNameRedesign = null;
        java.lang.String placeOrderText = null;
        java.lang.String orderDateAndTime = null;
        java.lang.String slotAddressCardHeader = null;
        java.lang.String contactInfoContentDesc = null;
        java.lang.String cartPreviewHeader = null;
        java.lang.String placeOrderButtonContentDescription = null;
        java.lang.String fpSubscriberStatusMessage = null;
        java.lang.String orderTypeIconUrl = null;
        java.lang.String coaTextString = null;
        java.lang.String subscriptionText = null;
        java.lang.String cartContentDesc = null;
        java.lang.String differenceText = null;
        java.lang.String paymentContainerErrorMsg = null;
        java.lang.String slotAddressContentDesc = null;
        java.lang.String coaEditTextContent = null;
        java.lang.String cartSubText = null;
        java.lang.String estimatedTotalTextContentDesc = null;
        java.lang.String wheelChairText = null;
        java.lang.String slotContainerErrorMsg = null;
        java.lang.String coaBalanceStr = null;
        java.lang.String smsAlert = null;
        java.lang.String contactPhoneRedesign = null;
        java.lang.String fullAuthorizationMessage = null;
        java.lang.String checkoutScreenTitle = null;
        java.lang.String streetAddress = null;
        java.lang.String contactEmailRedesign = null;
        android.text.SpannableString termsOfUseText = null;
        android.text.SpannableString totalAmountText = null;
        android.graphics.drawable.Drawable smsAlertIcon = null;
        java.util.List cartItemsImageUrlList = null;
        java.util.List estimatedTotalItems = null;
        java.lang.Integer orderTypeIcon = null;

        // feature flag results are kept as extra dirty bits
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            // The flag result is kept as 0x200000000000000 when true and 0x100000000000000 when
            // false. The subscription saving colour in the full-pass block calls isFpDug5 again
            // instead of reading these bits.
            dirtyFlags |= UtilFeatureFlagRetriever.isFpDug5() ? 0x200000000000000L : 0x100000000000000L;
        }
        // Runs on a view model change, a full pass or field id 811. When payments-v2 is off, bit
        // 0x2000000000000000 is set, and the paymentErrorNotEmpty line after these reads depends
        // on it.
        if ((dirtyFlags & 0x20000000080010L) != 0) {
            if (!UtilFeatureFlagRetriever.enableCheckoutPaymentsV2()) {
                dirtyFlags |= 0x2000000000000000L;
            } else {
                dirtyFlags |= 0x1000000000000000L;
            }
        }
        // This outer gate covers bits 0x4 up to 0x20000000000000 but not 0x1, 0x2 or 0x8. A change
        // only inside an included layout therefore skips every view model read.
        if ((dirtyFlags & 0x3ffffffffffff4L) != 0) {
            if ((dirtyFlags & 0x20400000000010L) != 0 && viewModel != null) {
                termsOfUseText = viewModel.getTermsOfUseText();
            }
            // With a null view model, marketPlaceCheckoutMode stays false, so
            // notMarketPlaceCheckoutMode is true and the divider and promo code item stay visible.
            if ((dirtyFlags & 0x20000000000050L) != 0) {
                if (viewModel != null) {
                    marketPlaceCheckoutMode = viewModel.getMarketPlaceCheckoutMode();
                }
                notMarketPlaceCheckoutMode = !marketPlaceCheckoutMode;
            }
            if ((dirtyFlags & 0x20000000200010L) != 0 && viewModel != null) {
                contactNameRedesign = viewModel.getContactNameRedesign();
            }
            if ((dirtyFlags & 0x20000040000010L) != 0 && viewModel != null) {
                cartContainerStrokeColor = viewModel.getCartContainerStrokeColor();
            }
            if ((dirtyFlags & 0x30000000000010L) != 0 && viewModel != null) {
                placeOrderText = viewModel.getPlaceOrder();
            }
            // An email error selects colorPrimary for the email text, and no error selects
            // neutral_brown_text_color. The 0x200 and 0x100 bits in the local mask record which
            // branch was taken.
            if ((dirtyFlags & 0x20000001000010L) != 0) {
                boolean contactEmailRedesignError = false;
                if (viewModel != null) {
                    contactEmailRedesignError = viewModel.getContactEmailRedesignError();
                }
                if (contactEmailRedesignError) {
                    dirtyFlags_1 |= 0x200L;
                } else {
                    dirtyFlags_1 |= 0x100L;
                }
                contactEmailColor = contactEmailRedesignError ? getColorFromResource(this.tvContactEmail, R.color.colorPrimary)
                        : getColorFromResource(this.tvContactEmail, R.color.neutral_brown_text_color);
            }
            // The mask includes 0x40, the marketplace-mode bit, because the SMS alert visibility
            // depends on both the phone error and the marketplace mode, so either one changing
            // must recompute it.
            if ((dirtyFlags & 0x20000008000050L) != 0) {
                if (viewModel != null) {
                    contactPhoneRedesignError = viewModel.getContactPhoneRedesignError();
                }
                // The phone text colour uses a narrower mask without 0x40, so a change in
                // marketplace mode alone leaves the phone colour as it is.
                if ((dirtyFlags & 0x20000008000010L) != 0) {
                    if (contactPhoneRedesignError) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // The no-error bit 0x40000 later causes marketplace mode to be read again. When
                // only the phone error bit is dirty, the earlier marketplace read was skipped, and
                // hideSmsAlert needs the real value.
                if (contactPhoneRedesignError) {
                    dirtyFlags_1 |= 0x80000L;
                } else {
                    dirtyFlags_1 |= 0x40000L;
                }
                if ((dirtyFlags & 0x20000008000010L) != 0) {
                    contactPhoneColor = contactPhoneRedesignError ? getColorFromResource(this.tvContactPhone, R.color.colorPrimary)
                            : getColorFromResource(this.tvContactPhone, R.color.neutral_brown_text_color);
                }
            }
            if ((dirtyFlags & 0x20000200000010L) != 0 && viewModel != null) {
                cartItemsImageUrlList = viewModel.getCartItemsImageUrlList();
            }
            if ((dirtyFlags & 0x20002000000010L) != 0 && viewModel != null) {
                estimatedTotalItems = viewModel.getEstimatedTotalList();
            }
            if ((dirtyFlags & 0x20000000000090L) != 0 && viewModel != null) {
                orderTypeIcon = viewModel.getOrderTypeIcon();
            }
            if ((dirtyFlags & 0x20000000010010L) != 0 && viewModel != null) {
                orderDateAndTime = viewModel.getOrderDateAndTime();
            }
            if ((dirtyFlags & 0x20000000001010L) != 0) {
                boolean streetAddressError = false;
                if (viewModel != null) {
                    streetAddressError = viewModel.isStreetAddressError();
                }
                if (streetAddressError) {
                    dirtyFlags_1 |= 0x8000L;
                } else {
                    dirtyFlags_1 |= 0x4000L;
                }
                streetAddressColor = streetAddressError ? getColorFromResource(this.tvAddressSubheader, R.color.colorPrimary)
                        : getColorFromResource(this.tvAddressSubheader, R.color.neutral_brown_text_color);
            }
            if ((dirtyFlags & 0x20000000000410L) != 0 && viewModel != null) {
                slotAddressCardHeader = viewModel.getSlotAddressCardHeader();
            }
            if ((dirtyFlags & 0x20000000100010L) != 0 && viewModel != null) {
                contactInfoContentDesc = viewModel.getContactInfoContentDesc();
            }
            if ((dirtyFlags & 0x20000100000010L) != 0 && viewModel != null) {
                cartPreviewHeader = viewModel.getCartPreviewHeader();
            }
            if ((dirtyFlags & 0x22000000000010L) != 0 && viewModel != null) {
                placeOrderButtonContentDescription = viewModel.getPlaceOrderButtonContentDescription();
            }
            // These three values have no property bit of their own. They refresh only when the
            // view model is replaced, sends a whole-object change, or a full pass runs.
            if ((dirtyFlags & 0x20000000000010L) != 0 && viewModel != null) {
                fpSubscriberStatusMessage = viewModel.fpSubscriberStatusMessage();
                orderTypeIconUrl = viewModel.orderTypeIconUrl();
                itemUnAvailable = viewModel.isItemUnAvailable();
            }
            // The SpannableString is turned into a plain String for the coaItem text. A null
            // coaText leaves coaTextString null.
            if ((dirtyFlags & 0x20004000000010L) != 0) {
                android.text.SpannableString coaText = null;
                if (viewModel != null) {
                    coaText = viewModel.getCoaText();
                }
                if (coaText != null) {
                    coaTextString = coaText.toString();
                }
            }
            if ((dirtyFlags & 0x20080000000010L) != 0 && viewModel != null) {
                subscriptionText = viewModel.getSubscriptionText();
            }
            if ((dirtyFlags & 0x20000080000010L) != 0 && viewModel != null) {
                cartContentDesc = viewModel.getCartContentDesc();
            }
            if ((dirtyFlags & 0x20000400000010L) != 0 && viewModel != null) {
                differenceText = viewModel.getDifferenceText();
            }
            // A name error selects colorPrimary for the name text, and no error selects
            // neutral_brown_text_color. The high bits 0x8000000000000000 and 0x4000000000000000
            // record which branch was taken.
            if ((dirtyFlags & 0x20000000400010L) != 0) {
                boolean contactNameRedesignError = false;
                if (viewModel != null) {
                    contactNameRedesignError = viewModel.getContactNameRedesignError();
                }
                if (contactNameRedesignError) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
                contactNameColor = contactNameRedesignError ? getColorFromResource(this.tvContactFirstAndLastName, R.color.colorPrimary)
                        : getColorFromResource(this.tvContactFirstAndLastName, R.color.neutral_brown_text_color);
            }
            if ((dirtyFlags & 0x20000000080010L) != 0 && viewModel != null) {
                paymentContainerErrorMsg = viewModel.getPaymentContainerErrorMsg();
            }
            if ((dirtyFlags & 0x20000000000210L) != 0 && viewModel != null) {
                slotAddressContentDesc = viewModel.getSlotAddressContentDesc();
            }
            if ((dirtyFlags & 0x20008000000010L) != 0 && viewModel != null) {
                coaEditTextContent = viewModel.getCoaEditTextContent();
            }
            // The visibility is true unless the text is empty. For example, "" gives false and any
            // non-empty text gives true. A null text also gives true, because the null case is
            // treated as not empty.
            if ((dirtyFlags & 0x20000800000010L) != 0) {
                if (viewModel != null) {
                    cartSubText = viewModel.getCartSubText();
                }
                cartSubTextVisible = !(cartSubText != null ? cartSubText.isEmpty() : false);
            }
            if ((dirtyFlags & 0x20800000000010L) != 0 && viewModel != null) {
                estimatedTotalTextContentDesc = viewModel.getEstimatedTotalTextContentDesc();
            }
            if ((dirtyFlags & 0x20000000002010L) != 0 && viewModel != null) {
                wheelChairText = viewModel.getWheelChairText();
            }
            if ((dirtyFlags & 0x21000000000010L) != 0 && viewModel != null) {
                totalAmountText = viewModel.getEstimatedTotalText();
            }
            // Uses the same rule as the cart text: an empty error message hides slotErrorTextView,
            // while a non-empty or null message shows it.
            if ((dirtyFlags & 0x20000000040010L) != 0) {
                if (viewModel != null) {
                    slotContainerErrorMsg = viewModel.getSlotContainerErrorMsg();
                }
                slotErrorVisible = !(slotContainerErrorMsg != null ? slotContainerErrorMsg.isEmpty() : false);
            }
            // true gives View.VISIBLE and false gives View.GONE. The tipping include's root view
            // takes this value further down in the view writes.
            if ((dirtyFlags & 0x20001000000010L) != 0) {
                boolean showDriverTipSection = false;
                if (viewModel != null) {
                    showDriverTipSection = viewModel.getShowDriverTipSection();
                }
                if (showDriverTipSection) {
                    dirtyFlags_1 |= 0x2000L;
                } else {
                    dirtyFlags_1 |= 0x1000L;
                }
                tipSectionVisibility = showDriverTipSection ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20010000000010L) != 0 && viewModel != null) {
                coaBalanceStr = viewModel.getCoaBalanceStr();
            }
            if ((dirtyFlags & 0x20000000004010L) != 0 && viewModel != null) {
                showWheelChairAdaQuestion = viewModel.getShowWheelChairAdaQuestion();
            }
            if ((dirtyFlags & 0x20100000000010L) != 0 && viewModel != null) {
                fpSubscriptionDiscount = viewModel.getFpSubscriptionDiscount();
            }
            // A slot-time error selects colorPrimary for tvSlotTime, and no error selects
            // neutral_brown_text_color. The 0x20000 and 0x10000 bits record which branch was
            // taken.
            if ((dirtyFlags & 0x20000000020010L) != 0) {
                boolean orderDateAndTimeError = false;
                if (viewModel != null) {
                    orderDateAndTimeError = viewModel.isOrderDateAndTimeError();
                }
                if (orderDateAndTimeError) {
                    dirtyFlags_1 |= 0x20000L;
                } else {
                    dirtyFlags_1 |= 0x10000L;
                }
                slotTimeColor = orderDateAndTimeError ? getColorFromResource(this.tvSlotTime, R.color.colorPrimary)
                        : getColorFromResource(this.tvSlotTime, R.color.neutral_brown_text_color);
            }
            if ((dirtyFlags & 0x20000020000010L) != 0 && viewModel != null) {
                smsAlertIcon = viewModel.getSmsAlertIcon();
            }
            if ((dirtyFlags & 0x20000010000010L) != 0 && viewModel != null) {
                smsAlert = viewModel.getSmsAlert();
            }
            if ((dirtyFlags & 0x20000000000110L) != 0 && viewModel != null) {
                slotContainerStrokeColor = viewModel.getSlotContainerStrokeColor();
            }
            if ((dirtyFlags & 0x20000004000010L) != 0 && viewModel != null) {
                contactPhoneRedesign = viewModel.getContactPhoneRedesign();
            }
            // Mask 0x2c000000000014 covers the progressive flow model (0x4), the view model
            // (0x10), placeOrderError, fieldId 867, and invalidate-all. Any of them reruns the whole
            // place-order decision.
            if ((dirtyFlags & 0x2c000000000014L) != 0) {
                // Edit mode sets 0x80, which later triggers the subsection check on the
                // progressive-flow model. Otherwise 0x40 is set, which makes the place-order error
                // the only factor. A null view model counts as not in edit mode.
                if (viewModel != null) {
                    editOrderMode = viewModel.isEditOrderMode();
                }
                if (editOrderMode) {
                    dirtyFlags_1 |= 0x80L;
                } else {
                    dirtyFlags_1 |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x20000002000010L) != 0 && viewModel != null) {
                emailFieldVisible = viewModel.getEmailFieldVisible();
            }
            if ((dirtyFlags & 0x20040000000010L) != 0 && viewModel != null) {
                fullAuthorizationMessage = viewModel.getFullAuthorizationMessage();
            }
            if ((dirtyFlags & 0x20020000000010L) != 0 && viewModel != null) {
                coaVisibility = viewModel.getCoaVisibility();
            }
            if ((dirtyFlags & 0x20000000000030L) != 0 && viewModel != null) {
                checkoutScreenTitle = viewModel.getCheckoutScreenTitle();
            }
            if ((dirtyFlags & 0x20000000008010L) != 0 && viewModel != null) {
                wheelChairRequired = viewModel.getWheelChairRequired();
            }
            if ((dirtyFlags & 0x20000000000810L) != 0 && viewModel != null) {
                streetAddress = viewModel.getStreetAddress();
            }
            if ((dirtyFlags & 0x20000000800010L) != 0 && viewModel != null) {
                contactEmailRedesign = viewModel.getContactEmailRedesign();
            }
            // Enabled sets 0x20, which later triggers reading the status message for the
            // disclaimer. Disabled sets 0x10, and the disclaimer stays hidden.
            if ((dirtyFlags & 0x20200000000010L) != 0) {
                if (viewModel != null) {
                    fpCheckoutEnabled = viewModel.isFPCheckoutEnabled();
                }
                if (fpCheckoutEnabled) {
                    dirtyFlags_1 |= 0x20L;
                } else {
                    dirtyFlags_1 |= 0x10L;
                }
            }
        }
        // Computed only when payments-v2 is off. A message of "" gives false, while a non-empty or
        // null message gives true.
        boolean paymentErrorNotEmpty = (dirtyFlags & 0x2000000000000000L) != 0
                ? !(paymentContainerErrorMsg != null ? paymentContainerErrorMsg.isEmpty() : false) : false;
        boolean anySubsectionModified = false;
        // Only in edit mode: asks the progressive-flow model whether any subsection was modified.
        // A null model counts as unmodified, which sets 0x4, and that keeps the button disabled.
        if ((dirtyFlags_1 & 0x80L) != 0) {
            if (progressiveFlowViewModel != null) {
                anySubsectionModified = progressiveFlowViewModel.isAnySubsectionModified();
            }
            if (anySubsectionModified) {
                dirtyFlags_1 |= 0x8L;
            } else {
                dirtyFlags_1 |= 0x4L;
            }
        }
        boolean placeOrderError = false;
        boolean placeOrderAllowed = false;
        boolean fpStatusMessageNotEmpty = false;
        // 0x40060 is the union of 0x40000 (no phone error), 0x40 (not edit mode) and 0x20 (FP
        // checkout enabled), the three derived branches that need further view model reads.
        if ((dirtyFlags_1 & 0x40060L) != 0) {
            if ((dirtyFlags_1 & 0x40000L) != 0 && viewModel != null) {
                marketPlaceCheckoutMode = viewModel.getMarketPlaceCheckoutMode();
            }
            // Outside edit mode, the order may be placed exactly when getPlaceOrderError is false.
            // A null view model gives true.
            if ((dirtyFlags_1 & 0x40L) != 0) {
                if (viewModel != null) {
                    placeOrderError = viewModel.getPlaceOrderError();
                }
                placeOrderAllowed = !placeOrderError;
            }
            // Read only when FP checkout is enabled. A null or non-empty status message gives
            // true, and "" gives false.
            if ((dirtyFlags_1 & 0x20L) != 0) {
                java.lang.String statusMessage = null;
                if (viewModel != null) {
                    statusMessage = viewModel.fpSubscriberStatusMessage();
                }
                fpStatusMessageNotEmpty = !(statusMessage != null ? statusMessage.isEmpty() : false);
            }
        }
        // The payments-v2 flag is checked again here. With the flag on, the payment error text is
        // always hidden. With it off, "Card declined" shows it and "" hides it.
        boolean paymentErrorVisible = (dirtyFlags & 0x20000000080010L) != 0
                ? (UtilFeatureFlagRetriever.enableCheckoutPaymentsV2() ? false : paymentErrorNotEmpty) : false;
        boolean fpDisclaimerVisible = false;
        // The disclaimer shows only when FP checkout is enabled and the status message test above
        // passed. A disabled FP checkout gives false without looking at the message.
        if ((dirtyFlags & 0x20200000000010L) != 0) {
            fpDisclaimerVisible = !fpCheckoutEnabled ? false : fpStatusMessageNotEmpty;
        }
        int smsAlertVisibility = 0;
        if ((dirtyFlags & 0x20000008000050L) != 0) {
            // The SMS alert is hidden when there is a phone error or the basket is in marketplace
            // mode. For example, no error and marketplace mode give View.GONE, while no error and
            // no marketplace mode give View.VISIBLE.
            boolean hideSmsAlert = contactPhoneRedesignError ? true : marketPlaceCheckoutMode;
            if (hideSmsAlert) {
                dirtyFlags |= 0x800000000000000L;
            } else {
                dirtyFlags |= 0x400000000000000L;
            }
            smsAlertVisibility = hideSmsAlert ? View.GONE : View.VISIBLE;
        }
        // Bit 0x8 means edit mode with a modified subsection. The error is read again here because
        // the earlier non-edit read did not run in edit mode.
        if ((dirtyFlags_1 & 0x8L) != 0) {
            placeOrderAllowed = !(viewModel != null ? viewModel.getPlaceOrderError() : placeOrderError);
        }
        // in edit mode the order can only be placed after a subsection was modified
        boolean editModePlaceOrderAllowed = (dirtyFlags_1 & 0x80L) != 0 && anySubsectionModified ? placeOrderAllowed : false;
        // Kept in a local because the same place-order mask guards both the decision below and the
        // button's enabled and colour writes.
        long editOrderDirty = dirtyFlags & 0x2c000000000014L;
        // Trace: in edit mode with no subsection modified, editModePlaceOrderAllowed is false, so
        // 0x400 is set and the button ends up disabled. Outside edit mode with no error, 0x800 is
        // set and the in-progress check runs.
        if (editOrderDirty != 0) {
            if (editOrderMode) {
                placeOrderAllowed = editModePlaceOrderAllowed;
            }
            if (placeOrderAllowed) {
                dirtyFlags_1 |= 0x800L;
            } else {
                dirtyFlags_1 |= 0x400L;
            }
        } else {
            // When none of the place-order bits is dirty, the button writes below are skipped as
            // well, so this false value never reaches the view.
            placeOrderAllowed = false;
        }
        // Read only when placing the order is allowed. A null view model counts as not in
        // progress, so it gives true.
        boolean notPlaceOrderInProgress = (dirtyFlags_1 & 0x800L) != 0
                ? !(viewModel != null ? viewModel.isPlaceOrderInProgress() : false) : false;
        int checkoutButtonTextColor = 0;
        // The button is enabled only when the order may be placed and no placement is in progress.
        // Enabled uses uma_white text and disabled uses uma_neutral_2.
        if (editOrderDirty != 0) {
            if (placeOrderAllowed) {
                checkoutButtonEnabled = notPlaceOrderInProgress;
            }
            checkoutButtonTextColor = getColorFromResource(this.btnCheckout, checkoutButtonEnabled ? R.color.uma_white : R.color.uma_neutral_2);
        }

        // The content description writes are guarded by a platform level of at least 4, so on
        // older levels the description stays as it was.
        if ((dirtyFlags & 0x22000000000010L) != 0 && getBuildSdkInt() >= 4) {
            this.btnCheckout.setContentDescription(placeOrderButtonContentDescription);
        }
        // Enabled state and text colour are written together under the place-order mask, so they
        // cannot drift apart.
        if (editOrderDirty != 0) {
            this.btnCheckout.setEnabled(checkoutButtonEnabled);
            this.btnCheckout.setTextColor(checkoutButtonTextColor);
        }
        if ((dirtyFlags & 0x30000000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCheckout, placeOrderText);
        }
        if ((dirtyFlags & 0x20000800000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartErrorTextView, cartSubText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cartErrorTextView, cartSubTextVisible);
        }
        if ((dirtyFlags & 0x20020000000010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.coaGroup, coaVisibility);
        }
        if ((dirtyFlags & 0x20004000000010L) != 0) {
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setItemText(this.coaItem, coaTextString);
        }
        if ((dirtyFlags & 0x20008000000010L) != 0) {
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setItemEditText(this.coaItem, coaEditTextContent);
        }
        if ((dirtyFlags & 0x20010000000010L) != 0) {
            com.gg.uma.feature.checkout.UMACheckoutActionViewKt.setItemRightLabelText(this.coaItem, coaBalanceStr);
        }
        if ((dirtyFlags & 0x20000010000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPreviewSmsAlert, smsAlert);
        }
        if ((dirtyFlags & 0x20000020000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.contactPreviewSmsAlert, smsAlertIcon);
        }
        if ((dirtyFlags & 0x20000008000050L) != 0) {
            this.contactPreviewSmsAlert.setVisibility(smsAlertVisibility);
        }
        if ((dirtyFlags & 0x20000040000010L) != 0) {
            this.cvCartPreview.setStrokeColor(cartContainerStrokeColor);
        }
        if ((dirtyFlags & 0x20000080000010L) != 0 && getBuildSdkInt() >= 4) {
            this.cvCartPreview.setContentDescription(cartContentDesc);
        }
        if ((dirtyFlags & 0x20000000100010L) != 0 && getBuildSdkInt() >= 4) {
            this.cvContactPreview.setContentDescription(contactInfoContentDesc);
        }
        if ((dirtyFlags & 0x20000000000110L) != 0) {
            this.cvSlotAddressPreview.setStrokeColor(slotContainerStrokeColor);
        }
        if ((dirtyFlags & 0x20000000000210L) != 0 && getBuildSdkInt() >= 4) {
            this.cvSlotAddressPreview.setContentDescription(slotAddressContentDesc);
        }
        // Marketplace mode hides the divider and the promo code item and tells the logo include to
        // show the marketplace basket. All three follow the single marketplace bit.
        if ((dirtyFlags & 0x20000000000050L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dividerLine4, notMarketPlaceCheckoutMode);
            this.ivSlotAddress.setIsMPBasket(marketPlaceCheckoutMode);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.promoCodeItem, notMarketPlaceCheckoutMode);
        }
        if ((dirtyFlags & 0x20002000000010L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.estimatedTotalList, estimatedTotalItems);
        }
        if ((dirtyFlags & 0x20200000000010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpSubscriberDisclaimerMessage, fpDisclaimerVisible);
        }
        // Runs when the view model is replaced, on a whole-object change or on a full pass. It
        // also hands the same view model to the payment and tipping includes, which bind their own
        // views from it.
        if ((dirtyFlags & 0x20000000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fpSubscriberDisclaimerMessage, fpSubscriberStatusMessage);
            this.ivSlotAddress.setBasketLogoUrl(orderTypeIconUrl);
            this.layoutPaymentSection.setViewModel(viewModel);
            this.layoutTippingSection.setViewModel(viewModel);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView19, itemUnAvailable);
        }
        if ((dirtyFlags & 0x20040000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullAuthMessage, fullAuthorizationMessage);
        }
        if ((dirtyFlags & 0x20000000000090L) != 0) {
            this.ivSlotAddress.setBasketLogo(orderTypeIcon);
        }
        // Runs only on a full pass: it sets the logo paddings from dimension resources, the
        // subscription saving colour from the isFpDug5 flag, the accessibility announcements, and
        // the checkbox listener. None of these follow a view model property.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            this.ivSlotAddress.setMpPadding(getRoot().getResources().getDimension(R.dimen.padding_2));
            this.ivSlotAddress.setBannerPadding(getRoot().getResources().getDimension(R.dimen.padding_6));
            this.subscriptionSaving.setTextColor(UtilFeatureFlagRetriever.isFpDug5()
                    ? getColorFromResource(this.subscriptionSaving, R.color.checkout_new_savings_color)
                    : getColorFromResource(this.subscriptionSaving, R.color.fp_green_color));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvEstimatedTotal, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderSummaryHeader, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRewardsTitle, true);
            // The inverse-binding listener is null, so the checkbox state reaches the view model
            // only through mCallback227, while setChecked further down pushes
            // getWheelChairRequired into the view.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wheelChairCheckBox, mCallback227, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x20001000000010L) != 0) {
            // Visibility is set on the included layout's root view, so the whole tipping section
            // appears or disappears at once.
            this.layoutTippingSection.getRoot().setVisibility(tipSectionVisibility);
        }
        if ((dirtyFlags & 0x20000000080010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentErrorTextView, paymentContainerErrorMsg);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.paymentErrorTextView, paymentErrorVisible);
        }
        if ((dirtyFlags & 0x20000200000010L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvCartPreviewIcons, cartItemsImageUrlList);
        }
        if ((dirtyFlags & 0x20000000040010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.slotErrorTextView, slotErrorVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slotErrorTextView, slotContainerErrorMsg);
        }
        if ((dirtyFlags & 0x20080000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionSaving, subscriptionText);
        }
        if ((dirtyFlags & 0x20100000000010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.subscriptionSaving, fpSubscriptionDiscount);
        }
        if ((dirtyFlags & 0x20400000000010L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.termsUse, termsOfUseText);
        }
        if ((dirtyFlags & 0x20000000000810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressSubheader, streetAddress);
        }
        if ((dirtyFlags & 0x20000000001010L) != 0) {
            this.tvAddressSubheader.setTextColor(streetAddressColor);
        }
        if ((dirtyFlags & 0x20000100000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartPreviewHeader, cartPreviewHeader);
        }
        if ((dirtyFlags & 0x20000000800010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactEmail, contactEmailRedesign);
        }
        if ((dirtyFlags & 0x20000001000010L) != 0) {
            this.tvContactEmail.setTextColor(contactEmailColor);
        }
        if ((dirtyFlags & 0x20000002000010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvContactEmail, emailFieldVisible);
        }
        if ((dirtyFlags & 0x20000000200010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactFirstAndLastName, contactNameRedesign);
        }
        if ((dirtyFlags & 0x20000000400010L) != 0) {
            this.tvContactFirstAndLastName.setTextColor(contactNameColor);
        }
        if ((dirtyFlags & 0x20000004000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPhone, contactPhoneRedesign);
        }
        if ((dirtyFlags & 0x20000008000010L) != 0) {
            this.tvContactPhone.setTextColor(contactPhoneColor);
        }
        if ((dirtyFlags & 0x20000400000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifference, differenceText);
        }
        // The same screen title serves as both the content description and the text of
        // tvRewardsTitle.
        if ((dirtyFlags & 0x20000000000030L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.tvRewardsTitle.setContentDescription(checkoutScreenTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsTitle, checkoutScreenTitle);
        }
        if ((dirtyFlags & 0x20000000000410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotAddressPreviewHeader, slotAddressCardHeader);
        }
        if ((dirtyFlags & 0x20000000010010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotTime, orderDateAndTime);
        }
        if ((dirtyFlags & 0x20000000020010L) != 0) {
            this.tvSlotTime.setTextColor(slotTimeColor);
        }
        if ((dirtyFlags & 0x20800000000010L) != 0 && getBuildSdkInt() >= 4) {
            this.txtTotalAmount.setContentDescription(estimatedTotalTextContentDesc);
        }
        if ((dirtyFlags & 0x21000000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalAmount, totalAmountText);
        }
        if ((dirtyFlags & 0x20000000002010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wheelChairCheckBox, wheelChairText);
        }
        if ((dirtyFlags & 0x20000000004010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.wheelChairCheckBox, showWheelChairAdaQuestion);
        }
        if ((dirtyFlags & 0x20000000008010L) != 0) {
            // Applies the checked state from getWheelChairRequired.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wheelChairCheckBox, wheelChairRequired);
        }
        // The includes run after this binding has written its views and handed them the view
        // model, so their values in the same frame come from that view model.
        executeBindingsOn(ivSlotAddress);
        executeBindingsOn(layoutPaymentSection);
        executeBindingsOn(layoutTippingSection);
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not examined because only one callback, id 1, is routed here. The
        // CompoundButton and the new checked state are forwarded unchanged.
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a checkbox change is dropped and nothing else reacts to it.
        if (viewModelJavaLangObjectNull) {
            viewModel.onWheelChairCheckChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private   long mDirtyFlags = -1L;
    /**
     * mDirtyFlags_1 receives no bits from the setters or change handlers. executeBindings derives
     * its branch bits into a local copy and only clears this field. The -1 start value is replaced
     * by invalidateAll at the end of the constructor.
     */
    private   long mDirtyFlags_1 = -1L;
}
