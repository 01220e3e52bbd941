/*
 * Binds an AddPaymentViewModelOld to the add-payment screen. It maps the inflated layout into view
 * fields, watches the view model and two included bottom-sheet bindings, and pushes changed values
 * into text, checked state, visibility and backgrounds. Observers record each change as a bit in
 * mDirtyFlags through onFieldChange. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. invalidateAll sets the single catch-all bit that every
 * update group tests, so the first pass sets every view and wires the clicks, which
 * _internalCallbackOnClick routes to one view-model method per listener id.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

/**
 * Acts as the listener behind all seven click callbacks, so every click on a bound view ends up in
 * _internalCallbackOnClick on this instance.
 */
public class ZtpAddPaymentFragmentOldBindingImpl extends ZtpAddPaymentFragmentOldBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total number of binding slots; the public constructor passes the same count to
        // mapBindings, so the two must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Slot 0 is the root; the two bottom-sheet layouts are included under it, and their
        // bindings are stored at slots 18 and 19, which the private constructor casts to the two
        // bottom-sheet binding types.
        sIncludes.setIncludes(0, 
            new String[] {"ztp_add_payment_ach_edit_bottom_sheet_old", "ztp_add_payment_svc_declined_bottom_sheet_old"},
            new int[] {18, 19},
            new int[] {R.layout.ztp_add_payment_ach_edit_bottom_sheet_old,
                R.layout.ztp_add_payment_svc_declined_bottom_sheet_old});
        // Views that have an id but no binding expression; each id is mapped to a fixed slot from
        // 20 to 26 so it can still be exposed as a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_QR_code_header, 20);
        sViewsWithIds.put(R.id.rl_bank_account, 21);
        sViewsWithIds.put(R.id.iv_bankAccount_inactive, 22);
        sViewsWithIds.put(R.id.ll_bankAccount, 23);
        sViewsWithIds.put(R.id.iv_storeValueAccount_inactive, 24);
        sViewsWithIds.put(R.id.ll_storeValueAccount, 25);
        // btn_done gets slot 26, the highest index in use, which is why the slot count is 27.
        sViewsWithIds.put(R.id.btn_done, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shows viewModel.bannerCash; refreshed only when the view model is replaced or all bindings
     * are invalidated, since bannerCash has no change bit of its own.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * This image and mboundView9 are both shown only while viewModel.showVerify is true, together
     * with btnVerify and the two disabled texts.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each callback carries a source id from 1 to 7 that _internalCallbackOnClick switches on; the
     * number in the field name is not that id, for example mCallback70 carries 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * mapBindings walks the inflated root and fills a 27-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public ZtpAddPaymentFragmentOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ZtpAddPaymentFragmentOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the ids 0 to 2 used by
        // updateRegistration and onFieldChange; the slot casts must follow the superclass
        // parameter order exactly.
        super(bindingComponent, root, 3
            , (com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetOldBinding) bindings[18]
            , (com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetOldBinding) bindings[19]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on bound views are cleared once mapping is done; the root instead gets its tag from
        // setRootTag so the binding can be found from the root view.
        this.btnAddFundsSvc.setTag(null);
        this.btnLinkBank.setTag(null);
        this.btnVerify.setTag(null);
        this.cbStoreValueAccount.setTag(null);
        this.checkboxBankAccount.setTag(null);
        this.imgActive.setTag(null);
        this.ivBankAccountOptions.setTag(null);
        this.ivQuestion.setTag(null);
        this.ivStoreValueAccountActive.setTag(null);
        // Views bound only inside this class (the root, the banner text and two verify images)
        // have no superclass field, so they are cast from their slots here.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBankAccountNumber.setTag(null);
        this.tvStoreValueAccountAmt.setTag(null);
        this.txtDisabled.setTag(null);
        this.txtDisabled1.setTag(null);
        this.txtVerify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        // Ids 1 to 7 are the sourceId values handled by _internalCallbackOnClick; this binding is
        // passed as the listener for each.
        mCallback70 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 6);
        mCallback68 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 4);
        mCallback71 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 7);
        mCallback69 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 5);
        mCallback65 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x400 rather than ORing it in. Every mask tested in
     * executeBindings contains 0x400, so this one bit redoes every view update and the click
     * wiring; for example 0x400 & 0x604 = 0x400, so the balance text is reset.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, but this assignment, reached from the
                // constructor, replaces it with 0x400 before the first pass.
                mDirtyFlags = 0x400L;
        }
        // The included bottom sheets keep their own flags, so each is invalidated separately.
        bottomSheetEditAchPayment.invalidateAll();
        bottomSheetSVCDeclinedTransfer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has unprocessed
     * changes; this binding's own flags are checked first, under the lock.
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
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentViewModelOld) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentViewModelOld ViewModel) {
        // Registers an observer under local field id 2, the id onFieldChange routes to
        // onChangeViewModel; this happens before the new reference is stored.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every view-model mask in executeBindings, so a new view model
            // refreshes every value read from it, but not the click wiring, which needs 0x400.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later rather than running it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings are given the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetEditAchPayment.setLifecycleOwner(lifecycleOwner);
        bottomSheetSVCDeclinedTransfer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes; localFieldId says which registration fired: 0 and 1
     * are the included bindings, 2 is the view model. Returning true means a rebind is needed;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetEditAchPayment((com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetOldBinding) object, fieldId);
            case 1 :
                return onChangeBottomSheetSVCDeclinedTransfer((com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetOldBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentViewModelOld) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is recorded. Bits 0x1 and 0x2 appear in no mask of
     * executeBindings, so they start a pass but update no view here; the included layout is
     * refreshed by executeBindingsOn at the end of that pass.
     */
    private boolean onChangeBottomSheetEditAchPayment(com.dornerel.andztp.databinding.ZtpAddPaymentAchEditBottomSheetOldBinding BottomSheetEditAchPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the ACH sheet, recorded in bit 0x2.
     */
    private boolean onChangeBottomSheetSVCDeclinedTransfer(com.dornerel.andztp.databinding.ZtpAddPaymentSvcDeclinedBottomSheetOldBinding BottomSheetSVCDeclinedTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property to its own bit so executeBindings redoes only the views that
     * property feeds. BR._all sets 0x4, the same bit as replacing the view model. Properties with
     * no branch here, such as bannerCash, return false and trigger no rebind by themselves.
     */
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentViewModelOld ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showVerify) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bankAccountRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showActiveAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.svcRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.prePaidAccountActive) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.svcBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change reported while this pass runs
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as the defaults used when the view model is null: false, null or 0.
        // tvBankAccountNumberVisibility starts as VISIBLE, but it is applied only under mask
        // 0x42c, where it is always recomputed first.
        java.lang.String viewModelSvcBalance = null;
        boolean viewModelShowVerify = false;
        boolean viewModelBankAccountRadioSelection = false;
        boolean viewModelSvcRadioSelection = false;
        boolean viewModelSvcBalanceNotEmpty = false;
        java.lang.String viewModelSvcBalanceText = null;
        boolean viewModelPrePaidAccountActive = false;
        int viewModelPrePaidAccountActiveViewVISIBLEViewGONE = 0;
        int viewModelShowActiveAccountViewGONEViewVISIBLE = 0;
        java.lang.String viewModelBannerCash = null;
        boolean viewModelShowActiveAccount = false;
        int viewModelShowActiveAccountViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAccountNumber = null;
        int viewModelShowVerifyViewGONEViewVISIBLE = 0;
        int viewModelShowVerifyViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelShowVerifyAndroidDrawableRounded_rect_gray_shadeAndroidDrawableSelector_black_button = null;
        int tvBankAccountNumberVisibility = View.VISIBLE;
        // Read once so the whole pass works on one view-model reference.
        com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;

        // 0x7fc covers bits 2 to 10, every bit that needs a view-model read; a pass caused only by
        // 0x1 or 0x2 skips all reads.
        if ((dirtyFlags & 0x7fcL) != 0) {


            // Each mask is one property bit plus 0x4 (view model replaced or wholly changed) and
            // 0x400 (invalidateAll); 0x444 is accountNumber's 0x40 plus those two.
            if ((dirtyFlags & 0x444L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        viewModelAccountNumber = viewModel.getAccountNumber();
                    }
            }
            // 0x42c adds showVerify (0x8) to showActiveAccount (0x20) because the account-number
            // visibility below depends on both; the two visibility values are opposites, one for
            // the link button and one for the active-account views.
            if ((dirtyFlags & 0x42cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showActiveAccount
                        viewModelShowActiveAccount = viewModel.getShowActiveAccount();
                    }

                    // read viewModel.showActiveAccount ? View.GONE : View.VISIBLE
                    viewModelShowActiveAccountViewGONEViewVISIBLE = ((viewModelShowActiveAccount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.showActiveAccount ? View.VISIBLE : View.GONE
                    viewModelShowActiveAccountViewVISIBLEViewGONE = ((viewModelShowActiveAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null view model, a null balance or an empty balance the text is
            // Balance:$0.00; a balance of 12.50 gives Balance: $12.50.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.svcBalance
                        viewModelSvcBalance = viewModel.getSvcBalance();
                    }

                    // read !viewModel.svcBalance.equals(""), a null balance counts as empty
                    viewModelSvcBalanceNotEmpty = (viewModelSvcBalance != null) && !viewModelSvcBalance.equals("");

                    viewModelSvcBalanceText = ((viewModelSvcBalanceNotEmpty) ? ("Balance: $" + viewModelSvcBalance) : ("Balance:$0.00"));
            }
            // showVerify yields three values: GONE/VISIBLE for the balance amount, the reverse for
            // the verify views, and the add-funds background, which is the gray shade while
            // verification is pending and the black button selector otherwise, loaded through
            // btnAddFundsSvc.
            if ((dirtyFlags & 0x40cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVerify
                        viewModelShowVerify = viewModel.getShowVerify();
                    }

                    // read viewModel.showVerify ? View.GONE : View.VISIBLE
                    viewModelShowVerifyViewGONEViewVISIBLE = ((viewModelShowVerify) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.showVerify ? View.VISIBLE : View.GONE
                    viewModelShowVerifyViewVISIBLEViewGONE = ((viewModelShowVerify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.showVerify ? @drawable/rounded_rect_gray_shade : @drawable/selector_black_button
                    viewModelShowVerifyAndroidDrawableRounded_rect_gray_shadeAndroidDrawableSelector_black_button = ((viewModelShowVerify) ? (getDrawableFromResource(btnAddFundsSvc, R.drawable.rounded_rect_gray_shade)) : (getDrawableFromResource(btnAddFundsSvc, R.drawable.selector_black_button)));
            }
                // svcRadioSelection (0x80) only sets the checked state of the stored-value
                // checkbox.
                if ((dirtyFlags & 0x484L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.svcRadioSelection
                            viewModelSvcRadioSelection = viewModel.getSvcRadioSelection();
                        }
                }
                // bannerCash has no bit of its own, so 0x404 reads it only on view-model
                // replacement or invalidateAll; the same mask passes the view model to the
                // included sheets.
                if ((dirtyFlags & 0x404L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bannerCash
                            viewModelBannerCash = viewModel.getBannerCash();
                        }
                }
                // prePaidAccountActive (0x100) decides whether the stored-value checkbox is shown
                // at all.
                if ((dirtyFlags & 0x504L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.prePaidAccountActive
                            viewModelPrePaidAccountActive = viewModel.getPrePaidAccountActive();
                        }

                        // read viewModel.prePaidAccountActive ? View.VISIBLE : View.GONE
                        viewModelPrePaidAccountActiveViewVISIBLEViewGONE = ((viewModelPrePaidAccountActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // bankAccountRadioSelection (0x10) sets the checked state of the bank-account
                // checkbox.
                if ((dirtyFlags & 0x414L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bankAccountRadioSelection
                            viewModelBankAccountRadioSelection = viewModel.getBankAccountRadioSelection();
                        }
                }
        }
        // showVerify is read again because, when only showActiveAccount changed (0x20), the 0x40c
        // block did not run and viewModelShowVerify would still hold its false default. Active
        // true with verify false gives VISIBLE; active true with verify true, or active false,
        // gives GONE.
        if ((dirtyFlags & 0x42cL) != 0) {
            // account number is shown only for an active account that needs no verification
            boolean showBankAccountNumber = false;
            if (viewModelShowActiveAccount) {
                if (viewModel != null) {
                    // read viewModel.showVerify
                    viewModelShowVerify = viewModel.getShowVerify();
                }
                showBankAccountNumber = !viewModelShowVerify;
            }
            tvBankAccountNumberVisibility = ((showBankAccountNumber) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Apply steps come after all reads and reuse the same masks, so a view is touched only
        // when an input it shows has changed.
        if ((dirtyFlags & 0x40cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAddFundsSvc, viewModelShowVerifyAndroidDrawableRounded_rect_gray_shadeAndroidDrawableSelector_black_button);
            btnVerify.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
            // The balance amount is the only view in this group that is hidden while verification
            // is shown.
            tvStoreValueAccountAmt.setVisibility(viewModelShowVerifyViewGONEViewVISIBLE);
            txtDisabled.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
            txtDisabled1.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
            txtVerify.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
        }
        // Click wiring runs only on invalidateAll (0x400), not on view-model changes; the
        // callbacks are fixed objects that read mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            // Each view is given its callback through
            // InstrumentationCallbacks.setOnClickListenerCalled; the source id inside the callback
            // decides which view-model method runs.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddFundsSvc, mCallback71);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLinkBank, mCallback67);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnVerify, mCallback69);
            InstrumentationCallbacks.setOnClickListenerCalled(this.cbStoreValueAccount, mCallback70);
            InstrumentationCallbacks.setOnClickListenerCalled(this.checkboxBankAccount, mCallback66);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBankAccountOptions, mCallback68);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivQuestion, mCallback65);
        }
        // 0x424 leaves out showVerify, so a showVerify change alone does not touch these views.
        if ((dirtyFlags & 0x424L) != 0) {

            this.btnLinkBank.setVisibility(viewModelShowActiveAccountViewGONEViewVISIBLE);
            this.checkboxBankAccount.setVisibility(viewModelShowActiveAccountViewVISIBLEViewGONE);
            this.imgActive.setVisibility(viewModelShowActiveAccountViewVISIBLEViewGONE);
            this.ivBankAccountOptions.setVisibility(viewModelShowActiveAccountViewVISIBLEViewGONE);
            this.ivStoreValueAccountActive.setVisibility(viewModelShowActiveAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // The stored-value checkbox takes its checked state from svcRadioSelection here and
            // its visibility from prePaidAccountActive below, in separate blocks so each property
            // redraws only its own part.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbStoreValueAccount, viewModelSvcRadioSelection);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.cbStoreValueAccount.setVisibility(viewModelPrePaidAccountActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxBankAccount, viewModelBankAccountRadioSelection);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAccountNumber, viewModelAccountNumber);
        }
        // Applied after the text, so the number is kept current even while it is hidden.
        if ((dirtyFlags & 0x42cL) != 0) {

            tvBankAccountNumber.setVisibility(tvBankAccountNumberVisibility);
        }
        // Both sheets get the same view model; their own flags then drive their update in
        // executeBindingsOn below.
        if ((dirtyFlags & 0x404L) != 0) {

            bottomSheetEditAchPayment.setViewModel(viewModel);
            bottomSheetSVCDeclinedTransfer.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelBannerCash);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreValueAccountAmt, viewModelSvcBalanceText);
        }
        // Included layouts are asked to run their pending updates on every pass, after they have
        // received the view model above.
        executeBindingsOn(bottomSheetEditAchPayment);
        executeBindingsOn(bottomSheetSVCDeclinedTransfer);
    }

    /**
     * sourceId is the id given at construction: 1 ivQuestion, 2 checkboxBankAccount, 3
     * btnLinkBank, 4 ivBankAccountOptions, 5 btnVerify, 6 cbStoreValueAccount, 7 btnAddFundsSvc.
     * The clicked view argument is unused, and ids outside 1 to 7 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;



                // With no view model set, the click is dropped without any effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 3, btnLinkBank, which is shown only while showActiveAccount is false.
                    viewModel.linkOnClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 6, cbStoreValueAccount; the checkbox's checked state is not passed to the
                    // view model.
                    viewModel.svcOnclick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 4, ivBankAccountOptions, shown only while showActiveAccount is true.
                    viewModel.accountOptionsOnClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 7, btnAddFundsSvc.
                    viewModel.addFundsSVCOnClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 5, btnVerify, shown only while showVerify is true.
                    viewModel.onVerifyClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1, ivQuestion.
                    viewModel.onQuestionsClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2, checkboxBankAccount; as with id 6, the checkbox's state is not passed
                    // on.
                    viewModel.bankAccountOnclick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheetEditAchPayment
        flag 1 (0x2L): bottomSheetSVCDeclinedTransfer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.showVerify
        flag 4 (0x10L): viewModel.bankAccountRadioSelection
        flag 5 (0x20L): viewModel.showActiveAccount
        flag 6 (0x40L): viewModel.accountNumber
        flag 7 (0x80L): viewModel.svcRadioSelection
        flag 8 (0x100L): viewModel.prePaidAccountActive
        flag 9 (0x200L): viewModel.svcBalance
        flag 10 (0x400L): null otherwise
    flag mapping end*/
}
