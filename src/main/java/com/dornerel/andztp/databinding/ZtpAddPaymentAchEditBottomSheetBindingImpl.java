/*
 * Binds the ACH edit bottom sheet layout to an AddPaymentsViewModel. The view model decides the
 * header's visibility, whether the included add-funds sheet shows, the title text, the remove
 * button's wording and whether the update controls appear. Setters and observed changes set bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose inputs changed. Click callbacks are created
 * once and routed by id to the view model, while the included add-funds binding gets the same view
 * model, lifecycle owner and invalidation and is run at the end of each pass.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Account;
import com.dornerel.andztp.model.Credit;

public class ZtpAddPaymentAchEditBottomSheetBindingImpl extends ZtpAddPaymentAchEditBottomSheetBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: the root in slot 0 includes the add-funds sheet layout, and that
        // layout's binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"ztp_add_payment_scv_add_funds_bottom_sheet"}, new int[]{7}, new int[]{com.dornerel.andztp.R.layout.ztp_add_payment_scv_add_funds_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_trash has no binding expression, so it is found by id and stored in slot 8.
        sViewsWithIds.put(com.dornerel.andztp.R.id.iv_trash, 8);
    }

    /**
     * Click callback for btnRemoveAccount; its source id 2 routes to viewModel.remove() in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Click callback for btnUpdateProfile; its source id 3 routes to viewModel.updateProfile().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Click callback for ivClose; its source id 1 routes to viewModel.onclickClose().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ZtpAddPaymentAchEditBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the nine-element array, which the
        // private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ZtpAddPaymentAchEditBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the included binding and 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetBinding) bindings[7]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags used to locate bound views during mapping; ivTrash is found by id
        // instead, so it is not touched here.
        this.bottomSheet.setTag(null);
        this.btnRemoveAccount.setTag(null);
        this.btnUpdateProfile.setTag(null);
        this.ivClose.setTag(null);
        this.ivUpdate.setTag(null);
        this.rlBottomSheetHeader.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // The field initializer has already run by now, so this replaces the all-ones start value
        // with the 0x20 full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it, so
            // the next pass recomputes every view, and only this bit attaches the click listeners.
            mDirtyFlags = 0x20L;
        }
        // The included sheet is invalidated too, so a full refresh also reaches its views.
        bottomSheetSVCAddFunds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked under the lock first; the included binding is
            // asked afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetSVCAddFunds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout accepts; any other id returns false so the
        // caller knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel) {
        // Registers the new model in observable slot 1, so its property changes arrive through
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks every value derived from the view model as stale, because every
            // view-model mask in executeBindings includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetSVCAddFunds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeBottomSheetSVCAddFunds((com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomSheetSVCAddFunds(com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetBinding BottomSheetSVCAddFunds, int fieldId) {
        // Only a whole-binding change of the included sheet is tracked; the 0x1 bit it sets makes
        // hasPendingBindings report pending work.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        // Each observed property maps to its own bit: 0x4 for header visibility, 0x8 for the
        // account for action and 0x10 for add-funds visibility. BR._all sets 0x2, which every one
        // of those masks also covers.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.showACHEditBottomSheet) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.accountForAction) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.showSVCAddFundsBottomSheet) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
        Account accountForAction = null;
        Credit accountForActionCredit = null;
        boolean accountForActionIsAch = false;
        boolean accountForActionHasCredit = false;
        int bottomSheetHeaderVisibility = 0;
        int svcAddFundsVisibility = 0;
        int achViewsVisibility = 0;
        String btnRemoveAccountText = null;
        String creditCardTitle = null;
        String tvTitleText = null;

        // 0x3e covers every bit except 0x1, so a change limited to the included sheet skips all
        // view model reads.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x26 means refresh, view model or showACHEditBottomSheet changed; a null view model
            // counts as false and hides the header.
            if ((dirtyFlags & 0x26L) != 0) {
                // read viewModel.showACHEditBottomSheet
                boolean viewModelShowACHEditBottomSheet = (viewModel != null) ? viewModel.getShowACHEditBottomSheet() : false;
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModelShowACHEditBottomSheet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.showACHEditBottomSheet ? View.VISIBLE : View.GONE
                bottomSheetHeaderVisibility = (viewModelShowACHEditBottomSheet) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x32 means refresh, view model or showSVCAddFundsBottomSheet changed; a null view
            // model hides the add-funds sheet.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.showSVCAddFundsBottomSheet
                boolean viewModelShowSVCAddFundsBottomSheet = (viewModel != null) ? viewModel.getShowSVCAddFundsBottomSheet() : false;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelShowSVCAddFundsBottomSheet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.showSVCAddFundsBottomSheet ? View.VISIBLE : View.GONE
                svcAddFundsVisibility = (viewModelShowSVCAddFundsBottomSheet) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x2a means refresh, view model or accountForAction changed. An account with a
            // non-null getAch() counts as ACH, while a null account or a null ACH counts as not
            // ACH.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read viewModel.getAccountForAction()
                accountForAction = (viewModel != null) ? viewModel.getAccountForAction() : null;
                // read accountForAction.getAch() != null
                accountForActionIsAch = ((accountForAction != null) ? accountForAction.getAch() : null) != null;
                if ((dirtyFlags & 0x2aL) != 0) {
                    // The non-ACH branch sets 0x10000, which gates the credit lookup below, so
                    // card data is read only for non-ACH accounts.
                    if (accountForActionIsAch) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read accountForAction.getAch() != null ? View.VISIBLE : View.GONE
                achViewsVisibility = (accountForActionIsAch) ? (View.VISIBLE) : (View.GONE);
                // read accountForAction.getAch() != null ? @string/ztp_remove_account : @string/ztp_remove_card
                btnRemoveAccountText = (accountForActionIsAch) ? (btnRemoveAccount.getResources().getString(R.string.ztp_remove_account)) : (btnRemoveAccount.getResources().getString(R.string.ztp_remove_card));
            }
        }

        // Reached only for non-ACH accounts. It rereads the account from the view model and sets
        // 0x200 when the account has a Credit, or 0x100 when it does not.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAccountForAction()
                accountForAction = viewModel.getAccountForAction();
            }
            // read accountForAction.getCredit()
            accountForActionCredit = (accountForAction != null) ? accountForAction.getCredit() : null;
            accountForActionHasCredit = accountForActionCredit != null;
            if ((dirtyFlags & 0x10000L) != 0) {
                if (accountForActionHasCredit) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: a non-ACH account whose credit alias is "Visa" sets 0x10000 and then 0x200,
        // giving the ztp_credit_debit_card string followed by " - Visa".
        if ((dirtyFlags & 0x200L) != 0) {
            // card title: "<credit/debit card> - <alias>"
            String accountForActionCreditAlias = (accountForActionCredit != null) ? accountForActionCredit.getAlias() : null;
            creditCardTitle = tvTitle.getResources().getString(R.string.ztp_credit_debit_card) + " - " + accountForActionCreditAlias;
        }
        // A non-ACH account without credit gets an empty title. For ACH accounts the card title
        // stays null, because the choice below takes ztp_direct_pay instead.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (!accountForActionHasCredit) {
                creditCardTitle = "";
            }
        } else {
            creditCardTitle = null;
        }
        // The title is ztp_direct_pay for ACH accounts and the card title for all others.
        if ((dirtyFlags & 0x2aL) != 0) {
            // read accountForAction.getAch() != null ? @string/ztp_direct_pay : creditCardTitle
            tvTitleText = (accountForActionIsAch) ? (tvTitle.getResources().getString(R.string.ztp_direct_pay)) : (creditCardTitle);
        }

        // Visibility is set on the included sheet's root view, not on a view in this layout.
        if ((dirtyFlags & 0x32L) != 0) {
            this.bottomSheetSVCAddFunds.getRoot().setVisibility(svcAddFundsVisibility);
        }
        // The included sheet receives the same view model whenever the model is replaced or a full
        // refresh runs.
        if ((dirtyFlags & 0x22L) != 0) {
            this.bottomSheetSVCAddFunds.setViewModel(viewModel);
        }
        // Listeners are attached only on a full refresh, because the callback objects never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRemoveAccount, mCallback49);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnUpdateProfile, mCallback50);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback48);
        }
        // These four views all depend on the account for action, so they share one mask.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.btnRemoveAccount, btnRemoveAccountText);
            this.btnUpdateProfile.setVisibility(achViewsVisibility);
            this.ivUpdate.setVisibility(achViewsVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.rlBottomSheetHeader.setVisibility(bottomSheetHeaderVisibility);
        }
        // Runs the included binding's pending work as part of this pass, after its visibility and
        // view model have been set.
        executeBindingsOn(bottomSheetSVCAddFunds);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor: 1 for the close icon, 2 for
        // the remove button and 3 for the update button.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                // A click that arrives while no view model is set does nothing.
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onclickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.remove();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.updateProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
