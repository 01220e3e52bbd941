/*
 * Binds the subscribed-user layout to an FPViewModel and four plain variables (phone-line model,
 * click listener, no-offers dialog model, position), and drives six nested layout bindings. The
 * setters and observable callbacks record what changed as bits in mDirtyFlags under the object
 * lock, then schedule a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose bits are set. Bit 0x2000000 is the full-rebind bit: invalidateAll sets it and
 * every mask in executeBindings includes it, so the first pass binds every view. Observable
 * members of the view model are re-registered in numbered slots on each pass, onFieldChange maps a
 * change in slot N back to its bit, and the nested bindings receive their variables here and are
 * executed at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click wrapper's Listener interface so the wrapper built in the constructor can
 * route clicks on manageMyPlan back into _internalCallbackOnClick.
 */
public class LayoutFpSubscribedUserBindingImpl extends LayoutFpSubscribedUserBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which nested layouts sit inside the root view; mapBindings uses it to create their
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings looks up no view by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the 15 binding slots that the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Attaches all six nested layouts to the root at index 0. Their bindings land in slots 9
        // to 14 in array order, which the private constructor casts to the matching types; for
        // example slot 11, the credit coupons layout, becomes layoutFPCredits.
        sIncludes.setIncludes(0,
            new String[] {"layout_fp_subscription_module", "layout_fp_dialogue", "layout_fp_subscribed_user_credit_coupons", "layout_fp_subscribed_user_perks_coupons", "viewholder_partner_promos_offer_carousel", "viewholder_fp_phone_line"},
            new int[] {9, 10, 11, 12, 13, 14},
            new int[] {R.layout.layout_fp_subscription_module, R.layout.layout_fp_dialogue, R.layout.layout_fp_subscribed_user_credit_coupons, R.layout.layout_fp_subscribed_user_perks_coupons, R.layout.viewholder_partner_promos_offer_carousel, R.layout.viewholder_fp_phone_line});
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public LayoutFpSubscribedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns 15 entries: slots 0 to 8 hold plain
        // views and slots 9 to 14 hold nested bindings, each cast to its field by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutFpSubscribedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots, matching localFieldId 0 to 13 in
        // onFieldChange. The argument order must line up with the superclass field order, or a
        // cast fails with ClassCastException or a field gets the wrong view.
        super(bindingComponent, root, 14
            , (com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag the binding system used to locate this view, leaving the tag free once
        // mapping is done.
        this.fpLifeTimeSavingsCard.setTag(null);
        // Marks the nested binding as owned by this one, so its rebinds are tied into this
        // binding's cycle.
        setContainedBinding(this.layoutFPCredits);
        setContainedBinding(this.layoutFPPerks);
        this.layoutSubscribedUser.setTag(null);
        // Unlike the other plain views, manageMyPlan's tag is replaced with a string resource
        // instead of cleared, so any code reading this view's tag afterwards sees that text.
        this.manageMyPlan.setTag(manageMyPlan.getResources().getString(R.string.fresh_pass_subscription_tag));
        setContainedBinding(this.noOffersDialog);
        setContainedBinding(this.partnerOffersCarousel);
        this.progressDialog.setTag(null);
        this.recyclerViewFPBenefitsCarousel.setTag(null);
        this.rvFPSaveOffer.setTag(null);
        setContainedBinding(this.subscriptionButton);
        this.textViewFPBenefits.setTag(null);
        this.textViewSaveOff.setTag(null);
        setContainedBinding(this.vipPhoneLine);
        this.vipPhoneLineTextview.setTag(null);
        // Stores this binding as the root view's tag, so the root can be mapped back to this
        // binding later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass; until that pass runs, no view
        // shows view-model data.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of all six nested bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2000000 alone is enough because every mask tested in
                // executeBindings includes it. During construction this also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x2000000L;
        }
        // Nested bindings keep their own dirty flags, which this binding's bit does not cover, so
        // each is invalidated separately.
        subscriptionButton.invalidateAll();
        noOffersDialog.invalidateAll();
        layoutFPCredits.invalidateAll();
        layoutFPPerks.invalidateAll();
        partnerOffersCarousel.invalidateAll();
        vipPhoneLine.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to one pass.
        requestRebind();
    }

    /**
     * Reports true when this binding or any nested binding has changes not yet applied; it returns
     * at the first pending one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionButton.hasPendingBindings()) {
            return true;
        }
        if (noOffersDialog.hasPendingBindings()) {
            return true;
        }
        if (layoutFPCredits.hasPendingBindings()) {
            return true;
        }
        if (layoutFPPerks.hasPendingBindings()) {
            return true;
        }
        if (partnerOffersCarousel.hasPendingBindings()) {
            return true;
        }
        if (vipPhoneLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for setting a variable by its numeric id. Each known id forwards to its typed
     * setter, and the cast throws ClassCastException when the value has the wrong type, while null
     * passes every cast and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((PhoneLineFPUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1031 == variableId) {
            setNoOffersModel((FPDialogueUIModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1898 == variableId) {
            setViewModel((FPViewModel) variable);
        }
        else {
            // Ids this layout does not declare change no state and make the method return false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the phone-line model and sets bit 0x4000; in executeBindings that bit only reaches
     * vipPhoneLine.setModel.
     */
    @Override
    public void setModel(@Nullable PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 979 changed, then schedules a rebind.
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 pushes the listener to noOffersDialog, subscriptionButton and vipPhoneLine. The
     * manageMyPlan click reads mListener at click time, so it uses a new listener even before the
     * rebind runs.
     */
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 only feeds noOffersDialog.setModel.
     */
    @Override
    public void setNoOffersModel(@Nullable FPDialogueUIModel NoOffersModel) {
        this.mNoOffersModel = NoOffersModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(1031);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 forwards the value, possibly null, to subscriptionButton and vipPhoneLine.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Replacing the view model invalidates every value read from it, because bit 0x1000 is part of
     * every view-model mask in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable FPViewModel ViewModel) {
        // Registers the new view model in slot 12 before storing it, replacing any earlier
        // registration, so onFieldChange case 12 receives its property changes; null removes the
        // listener.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * Passes the owner to every nested binding as well. The LiveData lists registered in slots 3
     * and 10 are only observed while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionButton.setLifecycleOwner(lifecycleOwner);
        noOffersDialog.setLifecycleOwner(lifecycleOwner);
        layoutFPCredits.setLifecycleOwner(lifecycleOwner);
        layoutFPPerks.setLifecycleOwner(lifecycleOwner);
        partnerOffersCarousel.setLifecycleOwner(lifecycleOwner);
        vipPhoneLine.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot the observable was
     * registered under and selects the handler. A true result makes the base class request a
     * rebind; unknown slots return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFPPerksUiModelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubscriptionButton((com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsFPCreditsUiModelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFpCarouselItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel>>) object, fieldId);
            case 4 :
                return onChangeLayoutFPCredits((com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding) object, fieldId);
            case 5 :
                return onChangePartnerOffersCarousel((com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsApiLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasSavings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasBenefits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLayoutFPPerks((com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding) object, fieldId);
            case 10 :
                return onChangeViewModelFpSaveOffItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel>>) object, fieldId);
            case 11 :
                return onChangeVipPhoneLine((com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding) object, fieldId);
            case 12 :
                return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
            case 13 :
                return onChangeNoOffersDialog((com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change an ObservableBoolean reports from set, so only that id
     * sets bit 0x1; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelIsFPPerksUiModelAvailable(androidx.databinding.ObservableBoolean ViewModelIsFPPerksUiModelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the nested subscriptionButton binding sets bit 0x2, which makes
     * hasPendingBindings report true.
     */
    private boolean onChangeSubscriptionButton(com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding SubscriptionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read isFPCreditsUiModelAvailable and re-apply the visibility
     * of layoutFPCredits.
     */
    private boolean onChangeViewModelIsFPCreditsUiModelAvailable(androidx.databinding.ObservableBoolean ViewModelIsFPCreditsUiModelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the LiveData list value changes; bit 0x8 makes the next pass hand the benefits
     * carousel LiveData to its adapter helper again.
     */
    private boolean onChangeViewModelFpCarouselItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel>> ViewModelFpCarouselItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the nested credits binding sets bit 0x10.
     */
    private boolean onChangeLayoutFPCredits(com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding LayoutFPCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the nested partner offers binding sets bit 0x20.
     */
    private boolean onChangePartnerOffersCarousel(com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding PartnerOffersCarousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-evaluates isApiLoading and the progressDialog visibility.
     */
    private boolean onChangeViewModelIsApiLoading(androidx.databinding.ObservableBoolean ViewModelIsApiLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-applies one visibility value to rvFPSaveOffer and textViewSaveOff together.
     */
    private boolean onChangeViewModelHasSavings(androidx.databinding.ObservableBoolean ViewModelHasSavings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-evaluates the noOffersDialog visibility, which is the inverse of hasBenefits.
     */
    private boolean onChangeViewModelHasBenefits(androidx.databinding.ObservableBoolean ViewModelHasBenefits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFPPerks(com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding LayoutFPPerks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-binds the save-off carousel adapter from the LiveData.
     */
    private boolean onChangeViewModelFpSaveOffItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel>> ViewModelFpSaveOffItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipPhoneLine(com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding VipPhoneLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed. It sets 0x1000, the same bit setViewModel
     * uses, so every view-model value is re-read. Each other id sets one bit that re-reads a
     * single text getter and updates one setter on fpLifeTimeSavingsCard. For example, 663 sets
     * 0x400000, which only the 0x2401000 mask includes, covering getFpHoursSavedDesc and
     * setTimeSavingsDesc.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 667) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 668) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 663) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 669) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 665) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Other ids return false; the ObservableBoolean and LiveData members report through their
        // own slots instead.
        return false;
    }
    /**
     * A whole-object change of the nested noOffersDialog binding sets bit 0x2000.
     */
    private boolean onChangeNoOffersDialog(com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding NoOffersDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It snapshots the dirty bits, reads from the view
     * model only what those bits require, pushes the values to views and nested bindings under the
     * same masks, then executes the nested bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so one pass uses a single value of each even if a setter
        // runs on another thread meanwhile.
        PhoneLineFPUiModel model = mModel;
        OnClick listener = mListener;
        FPDialogueUIModel noOffersModel = mNoOffersModel;
        java.lang.Integer position = mPosition;
        FPViewModel viewModel = mViewModel;
        // These defaults are what the views get with a null view model: false flags become GONE,
        // lists and strings stay null, and the padding is 0. The one exception is noOffersDialog,
        // whose negated flag becomes true, so it is shown.
        androidx.databinding.ObservableBoolean viewModelIsFPPerksUiModelAvailable = null;
        boolean viewModelIsFPPerksUiModelAvailableGet = false;
        int viewModelIsFPPerksUiModelAvailableViewAGONEAGZEROVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsFPCreditsUiModelAvailable = null;
        boolean viewModelIsFPCreditsUiModelAvailableGet = false;
        int viewModelIsFPCreditsUiModelAvailableViewAGONEAGZEROVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsApiLoading = null;
        boolean viewModelIsApiLoadingGet = false;
        int viewModelIsApiLoadingVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasSavings = null;
        boolean viewModelSavingsGet = false;
        int viewModelSavingsVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasBenefits = null;
        boolean viewModelHasBenefitsGet = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel>> viewModelFpCarouselItemList = null;
        java.util.List<com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel> viewModelFpCarouselItemListGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel>> viewModelFpSaveOffItemList = null;
        java.util.List<com.gg.uma.feature.member.uimodel.FPSavingOffUiModel> viewModelFpSaveOffItemListGet = null;
        java.lang.String viewModelFpHoursSavedValueContentDesc = null;
        java.lang.String viewModelFpHoursSavedValue = null;
        java.lang.String viewModelFpHoursSavedDesc = null;
        java.lang.String viewModelFpLifeTimeSavingsTitle = null;
        java.lang.String viewModelFpLifeTimeSavingsValue = null;
        java.lang.String viewModelFpLifeTimeSavingsDesc = null;
        java.lang.String viewModelFpLifeTimeSavingsValueContentDesc = null;
        float viewModelMarginTopToFpLifeTimeSavingsCard = 0;

        // 0x3fc15cd is the union of every bit that needs a view-model read: 0x1, 0x4, 0x8, 0x40,
        // 0x80, 0x100, 0x400, 0x1000, the seven text bits 0x40000 to 0x1000000, and 0x2000000.
        // Changes that touch only nested bindings or the four plain variables skip this block.
        if ((dirtyFlags & 0x3fc15cdL) != 0) {


                // Entered when the perks flag object fired (0x1), the view model was replaced
                // (0x1000) or a full rebind is due (0x2000000).
                if ((dirtyFlags & 0x2001001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isFPPerksUiModelAvailable
                            viewModelIsFPPerksUiModelAvailable = viewModel.isFPPerksUiModelAvailable();
                        }
                        // Re-registering on each pass moves the listener to the current
                        // ObservableBoolean instance, so a view model that returns a new object,
                        // or null, is still tracked.
                        updateRegistration(0, viewModelIsFPPerksUiModelAvailable);


                        if (viewModelIsFPPerksUiModelAvailable != null) {
                            // read viewModel.isFPPerksUiModelAvailable.get()
                            viewModelIsFPPerksUiModelAvailableGet = viewModelIsFPPerksUiModelAvailable.get();
                        }
                    // Records the chosen branch in bits of the local copy only; mDirtyFlags is not
                    // changed.
                    if((dirtyFlags & 0x2001001L) != 0) {
                        if(viewModelIsFPPerksUiModelAvailableGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read viewModel.isFPPerksUiModelAvailable.get() ? View.VISIBLE : View.GONE
                        viewModelIsFPPerksUiModelAvailableViewAGONEAGZEROVISIBLEGONE = viewModelIsFPPerksUiModelAvailableGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Needs 0x1000000 (field id 665), a view-model replacement or a full rebind.
                if ((dirtyFlags & 0x3001000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpHoursSavedValueContentDesc()
                            viewModelFpHoursSavedValueContentDesc = viewModel.getFpHoursSavedValueContentDesc();
                        }
                }

                // Same steps as the perks block, for the credits flag in slot 2.
                if ((dirtyFlags & 0x2001004L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isFPCreditsUiModelAvailable
                            viewModelIsFPCreditsUiModelAvailable = viewModel.isFPCreditsUiModelAvailable();
                        }
                        // Slot 2 matches onFieldChange case 2, so a later set on this flag sets
                        // bit 0x4.
                        updateRegistration(2, viewModelIsFPCreditsUiModelAvailable);


                        if (viewModelIsFPCreditsUiModelAvailable != null) {
                            // read viewModel.isFPCreditsUiModelAvailable.get()
                            viewModelIsFPCreditsUiModelAvailableGet = viewModelIsFPCreditsUiModelAvailable.get();
                        }
                    if((dirtyFlags & 0x2001004L) != 0) {
                        if(viewModelIsFPCreditsUiModelAvailableGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read viewModel.isFPCreditsUiModelAvailable.get() ? View.VISIBLE : View.GONE
                        viewModelIsFPCreditsUiModelAvailableViewAGONEAGZEROVISIBLEGONE = viewModelIsFPCreditsUiModelAvailableGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // The LiveData object is registered in slot 3 and is later handed, as an object,
                // to the adapter helper; its current value is read here as well.
                if ((dirtyFlags & 0x2001008L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpCarouselItemList
                            viewModelFpCarouselItemList = viewModel.getFpCarouselItemList();
                        }
                        // A null LiveData removes any registration held in slot 3.
                        updateLiveDataRegistration(3, viewModelFpCarouselItemList);


                        if (viewModelFpCarouselItemList != null) {
                            // read viewModel.getFpCarouselItemList.getValue()
                            viewModelFpCarouselItemListGet = viewModelFpCarouselItemList.getValue();
                        }
                }

                if ((dirtyFlags & 0x2201000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpHoursSavedValue()
                            viewModelFpHoursSavedValue = viewModel.getFpHoursSavedValue();
                        }
                }

                // With the view model present and isApiLoading true, viewModelIsApiLoadingGet is
                // true and progressDialog becomes VISIBLE. With a null view model it stays false
                // and the dialog is GONE.
                if ((dirtyFlags & 0x2001040L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isApiLoading
                            viewModelIsApiLoading = viewModel.isApiLoading();
                        }
                        updateRegistration(6, viewModelIsApiLoading);


                        if (viewModelIsApiLoading != null) {
                            // read viewModel.isApiLoading.get()
                            viewModelIsApiLoadingGet = viewModelIsApiLoading.get();
                        }
                    if((dirtyFlags & 0x2001040L) != 0) {
                        if(viewModelIsApiLoadingGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                        // read viewModel.isApiLoading.get() ? View.VISIBLE : View.GONE
                        viewModelIsApiLoadingVISIBLEGONE = viewModelIsApiLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // The hasSavings flag, registered in slot 7, controls two views further down.
                if ((dirtyFlags & 0x2001080L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getHasSavings
                            viewModelHasSavings = viewModel.getHasSavings();
                        }
                        updateRegistration(7, viewModelHasSavings);


                        if (viewModelHasSavings != null) {
                            // read viewModel.getHasSavings.get()
                            viewModelSavingsGet = viewModelHasSavings.get();
                        }
                    if((dirtyFlags & 0x2001080L) != 0) {
                        if(viewModelSavingsGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read viewModel.getHasSavings.get() ? View.VISIBLE : View.GONE
                        viewModelSavingsVISIBLEGONE = viewModelSavingsGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Unlike the other flags, this value is negated before use. hasBenefits true hides
                // noOffersDialog, while a null view model leaves false, which negates to true and
                // shows it.
                if ((dirtyFlags & 0x2001100L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getHasBenefits
                            viewModelHasBenefits = viewModel.getHasBenefits();
                        }
                        // Slot 8 matches onFieldChange case 8, so setting this flag later sets bit
                        // 0x100.
                        updateRegistration(8, viewModelHasBenefits);


                        if (viewModelHasBenefits != null) {
                            // read viewModel.getHasBenefits.get()
                            viewModelHasBenefitsGet = viewModelHasBenefits.get();
                        }


                        // read !viewModel.getHasBenefits.get()
                        viewModelHasBenefitsGet = !viewModelHasBenefitsGet;
                }

                // Needs 0x800000 (field id 669), a view-model replacement or a full rebind.
                if ((dirtyFlags & 0x2801000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpLifeTimeSavingsValueContentDesc()
                            viewModelFpLifeTimeSavingsValueContentDesc = viewModel.getFpLifeTimeSavingsValueContentDesc();
                        }
                }

                if ((dirtyFlags & 0x2101000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpLifeTimeSavingsDesc()
                            viewModelFpLifeTimeSavingsDesc = viewModel.getFpLifeTimeSavingsDesc();
                        }
                }

                // Same steps as the benefits carousel block, with the LiveData registered in slot
                // 10.
                if ((dirtyFlags & 0x2001400L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpSaveOffItemList
                            viewModelFpSaveOffItemList = viewModel.getFpSaveOffItemList();
                        }
                        updateLiveDataRegistration(10, viewModelFpSaveOffItemList);


                        if (viewModelFpSaveOffItemList != null) {
                            // read viewModel.getFpSaveOffItemList.getValue()
                            viewModelFpSaveOffItemListGet = viewModelFpSaveOffItemList.getValue();
                        }
                }

                if ((dirtyFlags & 0x2041000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpLifeTimeSavingsTitle()
                            viewModelFpLifeTimeSavingsTitle = viewModel.getFpLifeTimeSavingsTitle();
                        }
                }

                if ((dirtyFlags & 0x2081000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpLifeTimeSavingsValue()
                            viewModelFpLifeTimeSavingsValue = viewModel.getFpLifeTimeSavingsValue();
                        }
                }

                // Only the full-rebind and view-model-replacement bits reach this read. The value
                // has no change bit of its own, so a later change shows only after setViewModel, a
                // whole-object change of the view model, or invalidateAll.
                if ((dirtyFlags & 0x2001000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getSetMarginTopToFpLifeTimeSavingsCard()
                            viewModelMarginTopToFpLifeTimeSavingsCard = viewModel.getSetMarginTopToFpLifeTimeSavingsCard();
                        }
                }

                if ((dirtyFlags & 0x2401000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFpHoursSavedDesc()
                            viewModelFpHoursSavedDesc = viewModel.getFpHoursSavedDesc();
                        }
                }
        }
        // Each card setter below uses exactly the mask of its read above, so one property change
        // on the view model updates one setter only.
        if ((dirtyFlags & 0x2041000L) != 0) {

            this.fpLifeTimeSavingsCard.setTitleText(viewModelFpLifeTimeSavingsTitle);
        }
        if ((dirtyFlags & 0x2081000L) != 0) {

            this.fpLifeTimeSavingsCard.setLifeSavingsValue(viewModelFpLifeTimeSavingsValue);
        }
        if ((dirtyFlags & 0x2101000L) != 0) {

            this.fpLifeTimeSavingsCard.setLifeSavingsDesc(viewModelFpLifeTimeSavingsDesc);
        }
        if ((dirtyFlags & 0x2201000L) != 0) {

            this.fpLifeTimeSavingsCard.setTimeSavingsValue(viewModelFpHoursSavedValue);
        }
        if ((dirtyFlags & 0x2401000L) != 0) {

            this.fpLifeTimeSavingsCard.setTimeSavingsDesc(viewModelFpHoursSavedDesc);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {

            this.fpLifeTimeSavingsCard.setLifeSavingsValueContentDesc(viewModelFpLifeTimeSavingsValueContentDesc);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {

            this.fpLifeTimeSavingsCard.setTimeSavingsValueContentDesc(viewModelFpHoursSavedValueContentDesc);
        }
        // The float is applied as the card's top padding, and the same view model instance is
        // handed to three nested bindings.
        if ((dirtyFlags & 0x2001000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.fpLifeTimeSavingsCard, viewModelMarginTopToFpLifeTimeSavingsCard);
            this.layoutFPCredits.setViewModel(viewModel);
            this.layoutFPPerks.setViewModel(viewModel);
            this.subscriptionButton.setViewModel(viewModel);
        }
        // Uses the value computed above, which is GONE when the flag or the view model is absent.
        if ((dirtyFlags & 0x2001004L) != 0) {

            this.layoutFPCredits.getRoot().setVisibility(viewModelIsFPCreditsUiModelAvailableViewAGONEAGZEROVISIBLEGONE);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {

            this.layoutFPPerks.getRoot().setVisibility(viewModelIsFPPerksUiModelAvailableViewAGONEAGZEROVISIBLEGONE);
        }
        // Runs only on a full rebind, that is on the first pass or after invalidateAll; these
        // settings depend on no variable.
        if ((dirtyFlags & 0x2000000L) != 0) {

            // Installs mCallback1 through the instrumentation callbacks helper, so clicks on
            // manageMyPlan reach _internalCallbackOnClick.
            InstrumentationCallbacks.setOnClickListenerCalled(this.manageMyPlan, mCallback1);
            // Accessibility settings: manageMyPlan is announced as a button and underlined, and
            // textViewSaveOff and vipPhoneLineTextview are announced as headers.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.manageMyPlan, true);

 com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.manageMyPlan, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewSaveOff, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.vipPhoneLineTextview, true);
            // The content description is the benefits title string directly followed by the header
            // suffix string, with no separator inserted here.
            if(android.os.Build.VERSION.SDK_INT>=4) {

 textViewFPBenefits.setContentDescription(textViewFPBenefits.getResources().getString(R.string.fresh_pass_benefits_carousel_title) + textViewFPBenefits.getResources().getString(R.string.content_desc_header));
            }
        }
        // Bit 0x10000 from setNoOffersModel.
        if ((dirtyFlags & 0x2010000L) != 0) {

            this.noOffersDialog.setModel(noOffersModel);
        }
        // One OnClick listener is shared by three nested bindings.
        if ((dirtyFlags & 0x2008000L) != 0) {

            this.noOffersDialog.setOnClick(listener);
            this.subscriptionButton.setListener(listener);
            this.vipPhoneLine.setListener(listener);
        }
        if ((dirtyFlags & 0x2001100L) != 0) {

            // Visibility is set through a shared adapter with the negated hasBenefits value
            // computed above.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.noOffersDialog.getRoot(), viewModelHasBenefitsGet);
        }
        if ((dirtyFlags & 0x2001040L) != 0) {

            this.progressDialog.setVisibility(viewModelIsApiLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x2001008L) != 0) {

            // Passes the LiveData, not the list read earlier, to the adapter helper.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewAdapterForFPBenefitsCarousel(this.recyclerViewFPBenefitsCarousel, viewModelFpCarouselItemList);
        }
        if ((dirtyFlags & 0x2001400L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewAdapterForFPSavingsOffCarousel(this.rvFPSaveOffer, viewModelFpSaveOffItemList);
        }
        // The list and its heading share one visibility value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x2001080L) != 0) {

            this.rvFPSaveOffer.setVisibility(viewModelSavingsVISIBLEGONE);
                this.textViewSaveOff.setVisibility(viewModelSavingsVISIBLEGONE);
        }
        // Bit 0x20000 from setPosition; a null position is forwarded as is.
        if ((dirtyFlags & 0x2020000L) != 0) {

            this.subscriptionButton.setPosition(position);
            this.vipPhoneLine.setPosition(position);
        }
        // Bit 0x4000 from setModel; only vipPhoneLine uses this model.
        if ((dirtyFlags & 0x2004000L) != 0) {

            this.vipPhoneLine.setModel(model);
        }
        // Nested bindings run last, after this pass has pushed their new variables, so they render
        // the values set above in the same pass.
        executeBindingsOn(subscriptionButton);
        executeBindingsOn(noOffersDialog);
        executeBindingsOn(layoutFPCredits);
        executeBindingsOn(layoutFPPerks);
        executeBindingsOn(partnerOffersCarousel);
        executeBindingsOn(vipPhoneLine);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        OnClick listener = mListener;
        // mListener is read once into a local before the null check, so a concurrent setListener
        // cannot make it null between check and call; with no listener the click is dropped.
        if (listener != null) {


            // Passes the clicked view and a null second argument. sourceId is not consulted, since
            // mCallback1, with id 1, is the only callback created here.
            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
