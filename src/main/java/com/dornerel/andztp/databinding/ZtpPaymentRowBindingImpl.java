/*
 * Binds one payment-account row (checkbox, type icon and label, account number or balance, verify
 * and add-funds buttons, options icon) to an Account and an AddPaymentsViewModel. Setters and
 * view-model property notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then uses them to decide which values to read
 * and which views to update. Bits 0x1 to 0x10 mark the view model, the account, the defaultAccount
 * property, the showVerification property and a full refresh; higher bits only record which branch
 * each computed value took during one pass. Six click listeners, each tagged with a source id,
 * route taps back through _internalCallbackOnClick to view-model methods.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

/**
 * Implements the click-listener callback so that each of the six listener objects built in the
 * constructor calls back into this instance with its own source id.
 */
public class ZtpPaymentRowBindingImpl extends ZtpPaymentRowBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * Both lookups are null, so mapBindings has no included layouts and no id-only views to
     * resolve for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     * Outside executeBindings' local copy, it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Shows the payment type label: direct pay, credit/debit card, or the view model's bannerCash
     * text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown and hidden together with the verify button and txtDisabled.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * The number in each listener name does not match its source id: mCallback38 is id 1
     * (checkbox), 39 is 2 (imgActive), 40 is 3 (llBankAccount), 41 is 4 (options icon), 42 is 5
     * (verify button), 43 is 6 (add-funds button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings locates the eleven row views, indices 0 to 10, under root and hands them as an
     * array to the private constructor.
     */
    public ZtpPaymentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields. Only the view model, in slot
     * 0, is observed, so the account refreshes only through setAccount or invalidateAll.
     */
    private ZtpPaymentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each located view has its tag reset to null, while the root is tagged with this binding
        // by setRootTag.
        this.btnAddFund.setTag(null);
        this.btnVerifyPayment.setTag(null);
        this.checkboxBankAccount.setTag(null);
        this.imgActive.setTag(null);
        this.ivBankAccountOptions.setTag(null);
        this.llBankAccount.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlBankAccount.setTag(null);
        this.txtAccountNumber.setTag(null);
        this.txtDisabled.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit so the first pass installs the listeners and fills every view.
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask tested in executeBindings (0x1f, 0x1b, 0x17, 0x13, 0x12 and
     * 0x10), so this single bit makes the next pass recompute and set every view and reinstall the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. executeBindings zeroes the field at its start, so
     * this turns false once a pass has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to the matching typed setter and returns false for any other id.
     * A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((com.dornerel.andztp.model.Account) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the account without observing it, so changes inside the same Account object are not
     * seen until the next setAccount or invalidateAll. Bit 0x2 is in masks 0x1f, 0x1b, 0x17, 0x13
     * and 0x12, so every account-driven view is refreshed.
     */
    public void setAccount(@Nullable com.dornerel.andztp.model.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    /**
     * updateRegistration in slot 0 makes property changes of this view model arrive at
     * onFieldChange with local id 0. Bit 0x1 is absent from mask 0x12, so a view-model change
     * alone leaves imgActive's description and txtAccountNumber's text as they are.
     */
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is registered; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property change to its dirty bit and returns true to ask for a rebind.
     * _all marks the whole view model (0x1), defaultAccount (0x4) reaches only the checkbox's
     * checked and enabled state, and showVerification (0x8) reaches the visibilities and the
     * enabled state. Any other property id sets no bit and returns false.
     */
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.defaultAccount) {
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
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets
     * fresh bits for a later pass. The local dirtyFlags then gains branch bits as values are
     * computed, and later blocks test those bits to learn whether a value was computed and which
     * way it went. For example, 0x20 versus 0x40 means account.ach was null or present, and 0x8000
     * versus 0x10000 means the same for account.prepaid.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one account and one view
        // model.
        com.dornerel.andztp.model.Account account = mAccount;
        com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
        int accountOptionsVisibility = 0;
        com.dornerel.andztp.model.Ach accountAch = null;
        boolean accountAchNotNull = false;
        boolean viewModelDefaultAccountEqualsAccountFdAccountId = false;
        com.dornerel.andztp.model.PrePaid accountPrepaid = null;
        boolean viewModelShowVerification = false;
        boolean accountPrepaidNotNull = false;
        android.graphics.drawable.Drawable viewModelPaymentImage = null;

        // 0x1f covers all five source bits, so this outer block runs on every rebind.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x13 covers the view model, the account and a full refresh, but not a
            // defaultAccount or showVerification change alone.
            if ((dirtyFlags & 0x13L) != 0) {
                if (account != null) {
                    // read account.ach
                    accountAch = account.getAch();
                }
                if (viewModel != null) {
                    // read viewModel.getPaymentImage(account)
                    viewModelPaymentImage = viewModel.getPaymentImage(account);
                }
                // read account.ach != null
                accountAchNotNull = accountAch != null;
                // For the account-only mask 0x12, ACH presence adds 0x40 and 0x100000, and its
                // absence adds 0x20 and 0x80000. 0x100000 later allows reading the ACH number, and
                // 0x80000 leads to the card alias or balance text.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (accountAchNotNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // 0x2000 (no ACH) later allows the card or bannerCash label; 0x4000 marks ACH
                // present.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (accountAchNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            java.lang.String accountFdAccountId = null;
            java.lang.String viewModelGetDefaultAccount = null;
            if (account != null) {
                // read account.fdAccountId
                accountFdAccountId = account.getFdAccountId();
            }
            if (viewModel != null) {
                // read viewModel.getDefaultAccount()
                viewModelGetDefaultAccount = viewModel.getDefaultAccount();
            }
            // With no default account the comparison stays false and the checkbox is unchecked; a
            // null fdAccountId against a non-null default also gives false.
            if (viewModelGetDefaultAccount != null) {
                // read viewModel.getDefaultAccount().equals(account.fdAccountId)
                viewModelDefaultAccountEqualsAccountFdAccountId = viewModelGetDefaultAccount.equals(accountFdAccountId);
            }
            // 0x200000000 marks a row that is not the default account and later lets the add-funds
            // rule be evaluated.
            if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModelDefaultAccountEqualsAccountFdAccountId) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // Mask 0x1b is every source bit except defaultAccount; prepaid and showVerification
            // feed the visibility rules.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (account != null) {
                    // read account.prepaid
                    accountPrepaid = account.getPrepaid();
                }
                if (viewModel != null) {
                    // read viewModel.showVerification
                    viewModelShowVerification = viewModel.getShowVerification();
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    // 0x100000000 later allows the credit-null test, and 0x1000 a second read of
                    // account.ach.
                    if (viewModelShowVerification) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // read account.prepaid != null
                accountPrepaidNotNull = accountPrepaid != null;
                if ((dirtyFlags & 0x1bL) != 0) {
                    // 0x10000 (prepaid present) feeds the add-funds rule. The next three lines
                    // split the no-ACH branches 0x2000, 0x80000 and 0x20 by prepaid presence; for
                    // example, 0x80000 plus prepaid gives 0x10000000, which selects the balance
                    // text.
                    dirtyFlags |= accountPrepaidNotNull ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    dirtyFlags |= accountPrepaidNotNull ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    dirtyFlags |= accountPrepaidNotNull ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    dirtyFlags |= accountPrepaidNotNull ? 0x40000000L : 0x20000000L;
                }
            }
        }

        com.dornerel.andztp.model.Credit accountCredit = null;
        java.lang.String accountCreditAlias = null;
        java.lang.String accountNumberText = null;
        // Number text for accounts without ACH: 0x8000000 (no prepaid) reads the credit alias, and
        // 0x10000000 (prepaid) builds the balance text.
        if ((dirtyFlags & 0x18000000L) != 0) {
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (account != null) {
                    // read account.credit
                    accountCredit = account.getCredit();
                }
                if (accountCredit != null) {
                    // read account.credit.alias
                    accountCreditAlias = accountCredit.getAlias();
                }
            }
            // %.2f rounds to two decimals, so a current balance of 12.5 becomes Balance $12.50.
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (account != null) {
                    // read account.prepaid
                    accountPrepaid = account.getPrepaid();
                }
                com.dornerel.andztp.model.Balance accountPrepaidBalance = null;
                if (accountPrepaid != null) {
                    // read account.prepaid.balance
                    accountPrepaidBalance = accountPrepaid.getBalance();
                }
                // read "Balance $" + account.prepaid.balance.currentBalance
                accountNumberText = "Balance $" + java.lang.String.format("%.2f", accountPrepaidBalance != null ? accountPrepaidBalance.getCurrentBalance() : null);
            }
        }

        boolean addFundVisible = false;
        java.lang.String paymentTypeText = null;
        // The mask joins not-default (0x200000000), no-ACH-with-prepaid (0x400000) and prepaid
        // present (0x10000).
        if ((dirtyFlags & 0x200410000L) != 0) {
            if ((dirtyFlags & 0x200010000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showVerification
                    viewModelShowVerification = viewModel.getShowVerification();
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelShowVerification) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // Add funds can show only when prepaid is present (0x10000) and verification is
                // not being shown.
                addFundVisible = (dirtyFlags & 0x10000L) != 0 && !viewModelShowVerification;
            }
            // A prepaid account without ACH is labelled with the view model's bannerCash text.
            if ((dirtyFlags & 0x400000L) != 0 && viewModel != null) {
                // read viewModel.bannerCash
                paymentTypeText = viewModel.getBannerCash();
            }
        }

        int btnAddFundVisibility = 0;
        // A missing prepaid forces the button off. For example, prepaid present and
        // showVerification false gives VISIBLE, and anything else gives GONE.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (!accountPrepaidNotNull) {
                addFundVisible = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= addFundVisible ? 0x1000000000L : 0x800000000L;
            }
            btnAddFundVisibility = addFundVisible ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        boolean checkboxEnabled = false;
        if ((dirtyFlags & 0x1fL) != 0) {
            // the default account or a pending verification locks the checkbox
            boolean checkboxLocked = viewModelDefaultAccountEqualsAccountFdAccountId ? true : viewModelShowVerification;
            if ((dirtyFlags & 0x1fL) != 0) {
                dirtyFlags |= checkboxLocked ? 0x40000L : 0x20000L;
            }
            // A row that is neither the default account nor under verification can be toggled.
            checkboxEnabled = !checkboxLocked;
        }

        // When verification is shown (0x1000), ach is read again and the same branch bits are
        // repeated, so later blocks see a consistent result.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (account != null) {
                // read account.ach
                accountAch = account.getAch();
            }
            // read account.ach != null
            accountAchNotNull = accountAch != null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (accountAchNotNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (accountAchNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // read account.credit == null
        boolean accountCreditIsNull = (dirtyFlags & 0x100000000L) != 0 && (account != null ? account.getCredit() : accountCredit) == null;

        // The credit-null test above counts only when verification is shown (0x100000000), and
        // reads credit from the account whenever the account exists.
        boolean showBankVerification = false;
        int verificationVisibility = 0;
        int accountNumberVisibility = 0;
        // Bank verification means verification is shown and the account has ACH. The verify
        // button, txtDisabled and mboundView8 appear only when verification is shown and credit is
        // null, and txtAccountNumber takes the opposite visibility. For example, an ACH-only
        // account with showVerification true gives verify VISIBLE and number GONE.
        if ((dirtyFlags & 0x1bL) != 0) {
            showBankVerification = viewModelShowVerification ? accountAchNotNull : false;
            if (!viewModelShowVerification) {
                accountCreditIsNull = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= showBankVerification ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (accountCreditIsNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            verificationVisibility = accountCreditIsNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            accountNumberVisibility = accountCreditIsNull ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // With neither ACH nor prepaid the label is the credit/debit card string, and with prepaid
        // the bannerCash text stays. The else clears it, for example when ACH is present, and the
        // block near the end then sets direct pay.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!accountPrepaidNotNull) {
                paymentTypeText = mboundView4.getResources().getString(R.string.ztp_credit_debit_card);
            }
        }
        else {
            paymentTypeText = null;
        }

        // read account.ach.accountNumber
        java.lang.String accountAchAccountNumber = (dirtyFlags & 0x100000L) != 0 && accountAch != null ? accountAch.getAccountNumber() : null;

        // The options icon is hidden for bank accounts under verification and for prepaid
        // accounts; otherwise it keeps 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {
            boolean hideAccountOptions = showBankVerification ? true : accountPrepaidNotNull;
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= hideAccountOptions ? 0x100L : 0x80L;
            }
            if (hideAccountOptions) {
                accountOptionsVisibility = android.view.View.GONE;
            }
        }

        // Without ACH or prepaid the number text is the card alias; with prepaid, the balance text
        // built above stays.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (!accountPrepaidNotNull) {
                accountNumberText = accountCreditAlias;
            }
        }
        else {
            accountNumberText = null;
        }

        java.lang.String cardImageDescription = null;
        // Picks the prepaid or card image description, used only when there is no ACH (0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            // read account.prepaid != null ? ztp_desc_svc_image : ztp_desc_card_image
            cardImageDescription = accountPrepaidNotNull ? (imgActive.getResources().getString(R.string.ztp_desc_svc_image)) : (imgActive.getResources().getString(R.string.ztp_desc_card_image));
        }

        java.lang.String imgActiveDescription = null;
        // ACH accounts get the bank description and, when 0x100000 was set, their ACH account
        // number as text. Outside mask 0x12 the text is cleared, but it is also not applied then.
        if ((dirtyFlags & 0x12L) != 0) {
            // read account.ach != null ? ztp_desc_bank_image : card description
            imgActiveDescription = accountAchNotNull ? (imgActive.getResources().getString(R.string.ztp_desc_bank_image)) : (cardImageDescription);
            if (accountAchNotNull) {
                accountNumberText = accountAchAccountNumber;
            }
        }
        else {
            accountNumberText = null;
        }

        // ACH takes priority: the direct-pay label replaces any card or bannerCash label.
        if ((dirtyFlags & 0x13L) != 0) {
            if (accountAchNotNull) {
                paymentTypeText = mboundView4.getResources().getString(R.string.ztp_direct_pay);
            }
        }
        else {
            paymentTypeText = null;
        }

        // Listeners are attached only on a full refresh (0x10), a bit that only invalidateAll
        // sets.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddFund, mCallback43);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnVerifyPayment, mCallback42);
            InstrumentationCallbacks.setOnClickListenerCalled(this.checkboxBankAccount, mCallback38);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgActive, mCallback39);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBankAccountOptions, mCallback41);
            InstrumentationCallbacks.setOnClickListenerCalled(this.llBankAccount, mCallback40);
        }
        // Visibilities depend on showVerification, prepaid, ACH and credit, so they follow mask
        // 0x1b.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.btnAddFund.setVisibility(btnAddFundVisibility);
            this.btnVerifyPayment.setVisibility(verificationVisibility);
            this.ivBankAccountOptions.setVisibility(accountOptionsVisibility);
            this.mboundView8.setVisibility(verificationVisibility);
            this.txtAccountNumber.setVisibility(accountNumberVisibility);
            this.txtDisabled.setVisibility(verificationVisibility);
        }
        // The checked state follows only the default-account comparison (mask 0x17, which omits
        // showVerification).
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxBankAccount, viewModelDefaultAccountEqualsAccountFdAccountId);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.checkboxBankAccount.setEnabled(checkboxEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // setContentDescription is called only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
            this.imgActive.setContentDescription(imgActiveDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAccountNumber, accountNumberText);
        }
        // Image and label follow mask 0x13, so they refresh on view-model or account changes.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgActive, viewModelPaymentImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, paymentTypeText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives every click with the source id of the listener that fired. Each case copies the
        // fields into locals before the null check, and a click while no view model is set does
        // nothing. Ids 1 to 3 (checkbox, icon, row layout) all call checkBoxClicked with the
        // account, 4 calls accountOptionsOnClick, 5 calls onVerifyClick with no account, and 6
        // calls addFundsClickOnAccountItem.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.dornerel.andztp.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkBoxClicked(account);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.dornerel.andztp.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tapping the type icon behaves exactly like tapping the checkbox.
                    viewModel.checkBoxClicked(account);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.dornerel.andztp.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkBoxClicked(account);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // account
                com.dornerel.andztp.model.Account account = mAccount;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.accountOptionsOnClick(account);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVerifyClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.dornerel.andztp.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addFundsClickOnAccountItem(account);
                }
                break;
            }
        }
    }
}
