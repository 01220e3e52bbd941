/*
 * Binds the add-payment screen's layout to an AddPaymentsViewModel, showing or hiding the
 * bank-account, stored-value, credit-card and saved-payments sections and filling in the balance
 * and banner text. Setters and change callbacks (setViewModel, onFieldChange, invalidateAll) only
 * set bits in the shared mDirtyFlags mask and request a rebind. executeBindings later takes that
 * mask, reads only the view-model properties whose bits are set, and pushes the results into the
 * views. Two included bottom-sheet bindings receive the same view model, lifecycle owner,
 * invalidation and execution as this binding. Button clicks come back through
 * _internalCallbackOnClick, which maps each source id to a view-model method.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.andztp.BR;

public class ZtpAddPaymentFragmentBindingImpl extends ZtpAddPaymentFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two bottom-sheet layouts included under the root view; mapBindings uses it to
     * create their child bindings in slots 18 and 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array used throughout: indices 0–17 are views with
        // binding expressions, 18–19 the included layouts, 20–23 plain views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Index 0 is the root CoordinatorLayout that hosts both includes; the string names, slot
        // indices and layout ids are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"ztp_add_payment_ach_edit_bottom_sheet", "ztp_add_payment_svc_declined_bottom_sheet"},
            new int[] {18, 19},
            new int[] {com.dornerel.andztp.R.layout.ztp_add_payment_ach_edit_bottom_sheet,
                com.dornerel.andztp.R.layout.ztp_add_payment_svc_declined_bottom_sheet});
        // Maps view ids that have no expressions to their slots 20–23 so that mapBindings can
        // still find them and pass them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.andztp.R.id.imgBankAccount, 20);
        sViewsWithIds.put(com.dornerel.andztp.R.id.iv_storeValueAccount_active, 21);
        sViewsWithIds.put(com.dornerel.andztp.R.id.ll_storeValueAccount, 22);
        sViewsWithIds.put(com.dornerel.andztp.R.id.imgCreditCard, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The three click wrappers carry source ids 1, 2 and 3: mCallback59 is set on btnLinkBank,
     * mCallback60 on btnAddFundsSvc and mCallback61 on btnAdd, and each id selects the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Walks the inflated view tree once through mapBindings to fill the 24-slot array, then hands
     * it to the private constructor.
     */
    public ZtpAddPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observable local fields: slot 0 is the ACH edit sheet, 1 is
     * the SVC declined sheet and 2 is the view model, matching the cases in onFieldChange.
     */
    private ZtpAddPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetBinding) bindings[18]
            , (com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetBinding) bindings[19]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings relied on keeps later view lookups from seeing stale
        // binding markers.
        this.btnAdd.setTag(null);
        this.btnAddFundsSvc.setTag(null);
        this.btnLinkBank.setTag(null);
        this.lytAddPayments.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlBankAccount.setTag(null);
        this.rlCreditCard.setTag(null);
        this.rvPayments.setTag(null);
        this.tvStoreValueAccountAmt.setTag(null);
        this.txtAddPayments.setTag(null);
        this.txtDisabled1.setTag(null);
        this.txtPaymentsHeading.setTag(null);
        this.txtVerify.setTag(null);
        // Tags the root so that the binding can later be retrieved from the root view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        // Sets every section to be bound on the first executeBindings pass. This also replaces the
        // all-ones start value of mDirtyFlags with the single 0x800 bit.
        invalidateAll();
    }

    /**
     * Bit 0x800 marks a full refresh: every mask tested in executeBindings includes it, so all
     * expressions are recomputed and the click listeners are wired up again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately or
        // their views would keep stale values.
        bottomSheetEditAchPayment.invalidateAll();
        bottomSheetSVCDeclinedTransfer.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has unapplied bits or if either bottom sheet still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetEditAchPayment.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetSVCDeclinedTransfer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and the return value reports whether the id was recognised;
     * for any other id nothing changes and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 0x4, which is in every recompute mask, so all properties
     * are read again on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel) {
        // Registering under local field id 2 moves observation from the old view model to the new
        // one, so its property notifications arrive at onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down so that the included sheets follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetEditAchPayment.setLifecycleOwner(lifecycleOwner);
        bottomSheetSVCDeclinedTransfer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object notifies a change; a true return tells the base class to
     * schedule a rebind, and unknown local ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetEditAchPayment((com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeBottomSheetSVCDeclinedTransfer((com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of an included sheet sets its bit (0x1 here, 0x2 for
     * the SVC sheet); no executeBindings mask tests these bits, and the sheets are rebound through
     * executeBindingsOn.
     */
    private boolean onChangeBottomSheetEditAchPayment(com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetBinding BottomSheetEditAchPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetSVCDeclinedTransfer(com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetBinding BottomSheetSVCDeclinedTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets its own bit: showVerification 0x8, paymentAvailable 0x10, achAvailable
     * 0x20, svcBalance 0x40, showCardOption 0x80, creditCardLimitReached 0x100, showAchOption
     * 0x200, showSVCOption 0x400, and BR._all sets 0x4.
     */
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showVerification) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.paymentAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.achAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.svcBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showCardOption) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.creditCardLimitReached) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showAchOption) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showSVCOption) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: it reads the properties whose input bits are set, computes the
     * derived booleans, and applies the results to the views. Bits above 0x800 are set only inside
     * this method, in the local copy, to record which way a condition went so that later stages
     * read only the values that branch needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
        boolean viewModelAchAvailable = false;
        java.lang.String viewModelSvcBalance = null;
        boolean viewModelSvcBalanceEqualsEmpty = false;
        boolean viewModelSvcBalanceNotEmpty = false;
        boolean viewModelShowVerification = false;
        int viewModelShowVerificationViewGONEViewVISIBLE = 0;
        int viewModelShowVerificationViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelShowVerificationBtnAddFundsSvcBackground = null;
        java.lang.String viewModelBannerCash = null;
        boolean viewModelPaymentAvailable = false;
        int viewModelPaymentAvailableViewVISIBLEViewGONE = 0;
        boolean viewModelCreditCardLimitReached = false;
        boolean viewModelShowAchOption = false;
        boolean viewModelShowAchOptionNot = false;
        java.lang.String stringFormatBalance = null;
        boolean viewModelSvcBalanceNotZero = false;
        boolean viewModelShowSVCOption = false;
        java.lang.String tvStoreValueAccountAmtText = null;
        boolean hideBankAccount = false;
        int bankAccountViewGONEViewVISIBLE = 0;
        boolean achAvailableWithBalance = false;
        boolean svcOptionShown = false;
        int svcOptionViewVISIBLEViewGONE = 0;
        boolean viewModelShowCardOption = false;
        boolean viewModelShowCardOptionNot = false;
        boolean hideCreditCard = false;
        int creditCardViewGONEViewVISIBLE = 0;
        boolean cardUnavailable = false;
        boolean hideAddPayments = false;
        int addPaymentsViewGONEViewVISIBLE = 0;

        // 0xffc covers every input bit except the two sheet bits, so a change reported only by a
        // bottom sheet skips all view-model reads.
        if ((dirtyFlags & 0xffcL) != 0) {

            // 0xbe4 joins every input that feeds the bank-account (0xa24) and add-payments (0x9e4)
            // expressions, so achAvailable is read once for both.
            if ((dirtyFlags & 0xbe4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.achAvailable
                        viewModelAchAvailable = viewModel.getAchAvailable();
                    }
                // A false achAvailable sets 0x10000000, which later causes showAchOption to be
                // read; if achAvailable is true the bank row is hidden anyway and showAchOption is
                // never read.
                if((dirtyFlags & 0xa24L) != 0) {
                    if(viewModelAchAvailable) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // A true achAvailable sets 0x2000000000, which later causes the "$00.00" balance
                // check; otherwise the add-payments expression is false and the balance does not
                // matter.
                if((dirtyFlags & 0x9e4L) != 0) {
                    if(viewModelAchAvailable) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }

            // 0xc44 covers svcBalance, showSVCOption, the view model and a full refresh.
            if ((dirtyFlags & 0xc44L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.svcBalance
                        viewModelSvcBalance = viewModel.getSvcBalance();
                    }
                    // A null balance leaves equalsEmpty false, so it takes the non-empty path
                    // below.
                    if (viewModelSvcBalance != null) {
                        // read viewModel.svcBalance.equals("")
                        viewModelSvcBalanceEqualsEmpty = viewModelSvcBalance.equals("");
                    }
                if((dirtyFlags & 0xc44L) != 0) {
                    if(viewModelSvcBalanceEqualsEmpty) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // 0x844 narrows to the balance-text inputs; a non-empty balance sets 0x2000000 so
                // that the formatted "Balance: $" string is built in the next stage.
                if((dirtyFlags & 0x844L) != 0) {
                    // read !viewModel.svcBalance.equals("")
                    viewModelSvcBalanceNotEmpty = !viewModelSvcBalanceEqualsEmpty;
                    if(viewModelSvcBalanceNotEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }

            // showVerification feeds two opposite visibilities and the Add Funds background, so
            // both GONE/VISIBLE orders are computed from the same read.
            if ((dirtyFlags & 0x80cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showVerification
                        viewModelShowVerification = viewModel.getShowVerification();
                    }
                if((dirtyFlags & 0x80cL) != 0) {
                    if(viewModelShowVerification) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    // read viewModel.showVerification ? View.GONE : View.VISIBLE
                    viewModelShowVerificationViewGONEViewVISIBLE = ((viewModelShowVerification) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showVerification ? View.VISIBLE : View.GONE
                    viewModelShowVerificationViewVISIBLEViewGONE = ((viewModelShowVerification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // While verification is shown the Add Funds button gets the gray-shade
                    // drawable, otherwise the black button selector.
                    viewModelShowVerificationBtnAddFundsSvcBackground = getDrawableFromResource(btnAddFundsSvc, viewModelShowVerification ? com.dornerel.andztp.R.drawable.rounded_rect_gray_shade : com.dornerel.andztp.R.drawable.selector_black_button);
            }

            // bannerCash carries no bit of its own and is reread only when the view model is
            // replaced or fully refreshed.
            if ((dirtyFlags & 0x804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bannerCash
                        viewModelBannerCash = viewModel.getBannerCash();
                    }
            }

            // paymentAvailable controls whether the saved-payments list and its heading are shown.
            if ((dirtyFlags & 0x814L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.paymentAvailable
                        viewModelPaymentAvailable = viewModel.getPaymentAvailable();
                    }
                if((dirtyFlags & 0x814L) != 0) {
                    if(viewModelPaymentAvailable) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.paymentAvailable ? View.VISIBLE : View.GONE
                    viewModelPaymentAvailableViewVISIBLEViewGONE = ((viewModelPaymentAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // creditCardLimitReached sets 0x200000 when true and 0x100000 when false; only the
            // false branch later reads showCardOption for the card-row expression.
            if ((dirtyFlags & 0x984L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.creditCardLimitReached
                        viewModelCreditCardLimitReached = viewModel.getCreditCardLimitReached();
                    }
                if((dirtyFlags & 0x984L) != 0) {
                    if(viewModelCreditCardLimitReached) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22012000000L) != 0) {

            // This second stage runs only if a branch bit from the first stage requires a value
            // that has not been read yet (0x22012000000 collects those four bits).
            if((dirtyFlags & 0x10000000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showAchOption
                    viewModelShowAchOption = viewModel.getShowAchOption();
                }
                // read !viewModel.showAchOption
                viewModelShowAchOptionNot = !viewModelShowAchOption;
            }

            // The balance is read again here because the first stage skips it when only
            // achAvailable changed, and the "$00.00" check still needs it.
            if((dirtyFlags & 0x2002000000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.svcBalance
                    viewModelSvcBalance = viewModel.getSvcBalance();
                }
                if((dirtyFlags & 0x2000000L) != 0) {
                        // read ("Balance: $") + (viewModel.svcBalance)
                        stringFormatBalance = ("Balance: $") + (viewModelSvcBalance);
                }
                // A null balance counts as not zero. For example, "$00.00" or "$00.00" in another
                // letter case gives false, while "$12.50" gives true.
                if((dirtyFlags & 0x2000000000L) != 0) {
                        // read (null != viewModel.svcBalance) ? (!viewModel.svcBalance.equalsIgnoreCase("$00.00")) : (true)
                        viewModelSvcBalanceNotZero = ((null != viewModelSvcBalance) ? (!viewModelSvcBalance.equalsIgnoreCase("$00.00")) : (true));
                }
            }

            // showSVCOption matters only when the balance is empty, which is what bit
            // 0x20000000000 records.
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showSVCOption
                    viewModelShowSVCOption = viewModel.getShowSVCOption();
                }
            }
        }

        // For example, a balance of "12.50" gives "Balance: $12.50", while an empty balance gives
        // the fixed "Balance:$0.00".
        if((dirtyFlags & 0x844L) != 0) {
                // read !viewModel.svcBalance.equals("") ? (("Balance: $") + (viewModel.svcBalance)) : ("Balance:$0.00")
                tvStoreValueAccountAmtText = ((viewModelSvcBalanceNotEmpty) ? (stringFormatBalance) : ("Balance:$0.00"));
        }

        // The bank-account row is hidden if ACH is already available or, failing that, if the ACH
        // option is not to be shown; achAvailable=false with showAchOption=true is the only case
        // that shows it.
        if((dirtyFlags & 0xa24L) != 0) {
                // read viewModel.achAvailable ? true : (!viewModel.showAchOption)
                hideBankAccount = ((viewModelAchAvailable) ? (true) : (viewModelShowAchOptionNot));
            if(hideBankAccount) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
                bankAccountViewGONEViewVISIBLE = ((hideBankAccount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // True only when ACH is available and the balance is not "$00.00"; it sets 0x8000000,
        // which triggers the showCardOption read below.
        if((dirtyFlags & 0x9e4L) != 0) {
                // read viewModel.achAvailable ? (balance is not "$00.00") : (false)
                achAvailableWithBalance = ((viewModelAchAvailable) ? (viewModelSvcBalanceNotZero) : (false));
            if(achAvailableWithBalance) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }

        // The stored-value option appears only when the balance is the empty string and
        // showSVCOption is true; any non-empty or null balance hides it.
        if((dirtyFlags & 0xc44L) != 0) {
                // read viewModel.svcBalance.equals("") ? (viewModel.showSVCOption) : (false)
                svcOptionShown = ((viewModelSvcBalanceEqualsEmpty) ? (viewModelShowSVCOption) : (false));
            if(svcOptionShown) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
                svcOptionViewVISIBLEViewGONE = ((svcOptionShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reached when ACH is available with a non-zero balance; a true showCardOption sets
        // 0x200000000 so that the card limit is read next.
        if((dirtyFlags & 0x8000000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showCardOption
                    viewModelShowCardOption = viewModel.getShowCardOption();
                }
            if(viewModelShowCardOption) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }

        // Rereads the card limit for the cardUnavailable expression when the first stage did not
        // read it; the nested check repeats the 0x200000/0x100000 branch bits.
        if((dirtyFlags & 0x200000000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.creditCardLimitReached
                    viewModelCreditCardLimitReached = viewModel.getCreditCardLimitReached();
                }
            if((dirtyFlags & 0x984L) != 0) {
                if(viewModelCreditCardLimitReached) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // When the card limit is not reached, showCardOption decides the card row, so it is read
        // here and negated.
        if((dirtyFlags & 0x100000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showCardOption
                    viewModelShowCardOption = viewModel.getShowCardOption();
                }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(viewModelShowCardOption) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // read !viewModel.showCardOption
                viewModelShowCardOptionNot = !viewModelShowCardOption;
        }

        // The credit-card row is hidden when the limit is reached or the card option is off; for
        // example, limit=false with showCardOption=true gives VISIBLE.
        if((dirtyFlags & 0x984L) != 0) {
                // read viewModel.creditCardLimitReached ? true : (!viewModel.showCardOption)
                hideCreditCard = ((viewModelCreditCardLimitReached) ? (true) : (viewModelShowCardOptionNot));
            if(hideCreditCard) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
                creditCardViewGONEViewVISIBLE = ((hideCreditCard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The card counts as unavailable when its option is off or its limit is reached.
        if((dirtyFlags & 0x8000000L) != 0) {
                // read !viewModel.showCardOption ? true : (viewModel.creditCardLimitReached)
                cardUnavailable = ((!viewModelShowCardOption) ? (true) : (viewModelCreditCardLimitReached));
        }

        // The Add Payments label is hidden only when ACH is available, the balance is not "$00.00"
        // and no card can be added; for example, achAvailable=true, balance "$5.00",
        // showCardOption=false gives GONE.
        if((dirtyFlags & 0x9e4L) != 0) {
                hideAddPayments = ((achAvailableWithBalance) ? (cardUnavailable) : (false));
            if(hideAddPayments) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
                addPaymentsViewGONEViewVISIBLE = ((hideAddPayments) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x804L) != 0) {
            // api target 1

            this.bottomSheetEditAchPayment.setViewModel(viewModel);
            // Both bottom sheets receive this binding's view model whenever it is replaced or
            // fully refreshed, together with the banner text.
            this.bottomSheetSVCDeclinedTransfer.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBannerCash);
        }
        // The click wrappers are final and do not depend on the view model, so they are handed to
        // InstrumentationCallbacks.setOnClickListenerCalled with their buttons only on a full
        // refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAdd, mCallback61);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddFundsSvc, mCallback60);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnLinkBank, mCallback59);
        }
        // While verification is pending the icon, the disabled label and the verify label are
        // shown, and the balance text is hidden.
        if ((dirtyFlags & 0x80cL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAddFundsSvc, viewModelShowVerificationBtnAddFundsSvcBackground);
            this.mboundView13.setVisibility(viewModelShowVerificationViewVISIBLEViewGONE);
            this.tvStoreValueAccountAmt.setVisibility(viewModelShowVerificationViewGONEViewVISIBLE);
            this.txtDisabled1.setVisibility(viewModelShowVerificationViewVISIBLEViewGONE);
            this.txtVerify.setVisibility(viewModelShowVerificationViewVISIBLEViewGONE);
        }
        // The stored-value text and its container share one visibility.
        if ((dirtyFlags & 0xc44L) != 0) {
            // api target 1

            this.mboundView14.setVisibility(svcOptionViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(svcOptionViewVISIBLEViewGONE);
        }
        // The card label and the card row are shown or hidden together.
        if ((dirtyFlags & 0x984L) != 0) {
            // api target 1

            this.mboundView17.setVisibility(creditCardViewGONEViewVISIBLE);
            this.rlCreditCard.setVisibility(creditCardViewGONEViewVISIBLE);
        }
        // The bank label and the bank row are shown or hidden together.
        if ((dirtyFlags & 0xa24L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(bankAccountViewGONEViewVISIBLE);
            this.rlBankAccount.setVisibility(bankAccountViewGONEViewVISIBLE);
        }
        // The payments list and its heading share paymentAvailable's visibility.
        if ((dirtyFlags & 0x814L) != 0) {
            // api target 1

            this.rvPayments.setVisibility(viewModelPaymentAvailableViewVISIBLEViewGONE);
            this.txtPaymentsHeading.setVisibility(viewModelPaymentAvailableViewVISIBLEViewGONE);
        }
        // Text is written only when a balance input changed, so an unchanged balance is not set
        // again.
        if ((dirtyFlags & 0x844L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreValueAccountAmt, tvStoreValueAccountAmtText);
        }
        // Uses the add-payments visibility computed from ACH, balance and card state.
        if ((dirtyFlags & 0x9e4L) != 0) {
            // api target 1

            this.txtAddPayments.setVisibility(addPaymentsViewGONEViewVISIBLE);
        }
        // Runs the included sheets' own pending bindings after this binding has passed them the
        // view model.
        executeBindingsOn(bottomSheetEditAchPayment);
        executeBindingsOn(bottomSheetSVCDeclinedTransfer);
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel into a local once per click, so a concurrent setViewModel cannot swap
        // it between the null check and the call; when the view model is null the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 1 comes from btnLinkBank.
                    viewModel.linkOnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 2 comes from btnAddFundsSvc.
                    viewModel.addFundsSVCOnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 3 comes from btnAdd.
                    viewModel.addCardClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
