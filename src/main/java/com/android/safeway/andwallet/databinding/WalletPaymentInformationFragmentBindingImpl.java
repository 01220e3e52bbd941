/*
 * Binds the payment-information screen's view tree to a PaymentInformationViewModel. The
 * constructor collects the views into an 85-slot array, hands them to the parent binding, clears
 * the tags of the views that carry expressions and creates five click listeners. setViewModel and
 * onChangeViewModel set dirty bits, and a later requestRebind leads to executeBindings. On a full
 * invalidation, executeBindings sets spoken descriptions and attaches the listeners to five
 * payment-method views. A click then comes back through _internalCallbackOnClick, which picks the
 * view-model action by source id, while the mDirtyFlags bit set is the shared state, guarded by
 * synchronized blocks on this.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements the listener interface so each of the five click listeners can route back into
 * _internalCallbackOnClick with its own source id.
 */
public class WalletPaymentInformationFragmentBindingImpl extends WalletPaymentInformationFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts take part in binding, so mapBindings has only ids and tags
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slots 17 to 84 are filled this
     * way, while slots 0 to 16 hold the root and the sixteen views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_cash_toggle, 17);
        sViewsWithIds.put(R.id.banner_cash_wallet, 18);
        sViewsWithIds.put(R.id.mainWebViewLayout, 19);
        sViewsWithIds.put(R.id.freshPassWebView, 20);
        sViewsWithIds.put(R.id.webViewclose, 21);
        sViewsWithIds.put(R.id.mainWalletFragment, 22);
        sViewsWithIds.put(R.id.header_layout, 23);
        sViewsWithIds.put(R.id.back_arrow, 24);
        sViewsWithIds.put(R.id.toolbar_title, 25);
        sViewsWithIds.put(R.id.btn_cross, 26);
        sViewsWithIds.put(R.id.titleBarView, 27);
        sViewsWithIds.put(R.id.estimated_total_layout, 28);
        sViewsWithIds.put(R.id.text_estimated_total, 29);
        sViewsWithIds.put(R.id.text_estimated_amount, 30);
        sViewsWithIds.put(R.id.error_layout_outer, 31);
        sViewsWithIds.put(R.id.errorLayout, 32);
        sViewsWithIds.put(R.id.errorBoxIcon, 33);
        sViewsWithIds.put(R.id.showErrorText, 34);
        sViewsWithIds.put(R.id.banner_cash_outer_layout, 35);
        sViewsWithIds.put(R.id.banner_cash_forward_stroke_gift, 36);
        sViewsWithIds.put(R.id.divider_add_gift_card, 37);
        sViewsWithIds.put(R.id.view_balance_history_layout, 38);
        sViewsWithIds.put(R.id.banner_cash_forward_stroke, 39);
        sViewsWithIds.put(R.id.view_balance_history_description_layout, 40);
        sViewsWithIds.put(R.id.view_balance_history_description, 41);
        sViewsWithIds.put(R.id.savedPaymentsLayout, 42);
        sViewsWithIds.put(R.id.saved_payments_header, 43);
        sViewsWithIds.put(R.id.recyclerView, 44);
        sViewsWithIds.put(R.id.allocateFundsText, 45);
        sViewsWithIds.put(R.id.addPaymentMethodLayout, 46);
        sViewsWithIds.put(R.id.add_payment_method_header, 47);
        sViewsWithIds.put(R.id.cardLimitText, 48);
        sViewsWithIds.put(R.id.credit_or_debit_limit, 49);
        sViewsWithIds.put(R.id.credit_visa, 50);
        sViewsWithIds.put(R.id.creditimage, 51);
        sViewsWithIds.put(R.id.credit_amxe, 52);
        sViewsWithIds.put(R.id.credit_discover, 53);
        sViewsWithIds.put(R.id.credit_forward_stroke, 54);
        sViewsWithIds.put(R.id.paypalimage, 55);
        sViewsWithIds.put(R.id.paypal_forward_stroke, 56);
        sViewsWithIds.put(R.id.ebtimage, 57);
        sViewsWithIds.put(R.id.ebt_forward_stroke, 58);
        sViewsWithIds.put(R.id.dsLimit, 59);
        sViewsWithIds.put(R.id.llDsCards, 60);
        sViewsWithIds.put(R.id.ivDirectSpend, 61);
        sViewsWithIds.put(R.id.ivOtcNetwork, 62);
        sViewsWithIds.put(R.id.ivDirectSpendForwardStroke, 63);
        sViewsWithIds.put(R.id.fsahsaimage, 64);
        sViewsWithIds.put(R.id.fsahsaLimit, 65);
        sViewsWithIds.put(R.id.fsahsa_forward_stroke, 66);
        sViewsWithIds.put(R.id.paymentContinueLayoutCardView, 67);
        sViewsWithIds.put(R.id.paymentContinueLayout, 68);
        sViewsWithIds.put(R.id.tvTermsUpdateFragment, 69);
        sViewsWithIds.put(R.id.tvApply, 70);
        sViewsWithIds.put(R.id.encryptedText, 71);
        sViewsWithIds.put(R.id.paymentContinue, 72);
        sViewsWithIds.put(R.id.overlayLayout, 73);
        sViewsWithIds.put(R.id.bottomDrawer, 74);
        sViewsWithIds.put(R.id.ivHandle, 75);
        sViewsWithIds.put(R.id.imageBottomSheetHeader, 76);
        sViewsWithIds.put(R.id.tvHeading, 77);
        sViewsWithIds.put(R.id.btnCloseBottomDrawer, 78);
        sViewsWithIds.put(R.id.tvDrawerText, 79);
        sViewsWithIds.put(R.id.savedPaymentsBottomSheetLayout, 80);
        sViewsWithIds.put(R.id.paymentCardIcon, 81);
        sViewsWithIds.put(R.id.savedPaymentType, 82);
        sViewsWithIds.put(R.id.toggleSwitch, 83);
        // The largest slot, 84, is why the constructor asks mapBindings for an array of 85
        // entries; an added id needs the next free slot and a count raised to match.
        sViewsWithIds.put(R.id.overlayGuideline, 84);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners for the five payment-method entries; the number passed at creation, 1 to 5,
     * is the sourceId that _internalCallbackOnClick switches on, so mCallback36 is source 1 and
     * mCallback40 is source 5.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * Public entry point: mapBindings walks the root and fills an 85-slot array, which the private
     * constructor then unpacks into typed views.
     */
    public WalletPaymentInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    private WalletPaymentInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches, matching the single
        // registration slot 0 used by setViewModel; each other argument is cast from its array
        // slot, so a layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[78]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[71]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.webkit.WebView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[67]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[27]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[83]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[21]
            );
        // These views were found through binding tags; clearing the tags once the views are
        // resolved leaves setTag free for other use.
        this.bannerCashLayout.setTag(null);
        this.btnCancel.setTag(null);
        this.btnContinueDrawer.setTag(null);
        this.credit.setTag(null);
        this.creditOrDebit.setTag(null);
        this.directSpendLayout.setTag(null);
        this.ebt.setTag(null);
        this.ebtLayout.setTag(null);
        this.fsahsa.setTag(null);
        this.fsahsaLayout.setTag(null);
        // The root layout sits in slot 0 and is kept only as a private field, not passed to the
        // parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payPalLayout.setTag(null);
        this.paypal.setTag(null);
        this.tvDirectSpend.setTag(null);
        this.viewAddGiftCard.setTag(null);
        this.viewAddGiftCardLayout.setTag(null);
        this.viewBalanceHistory.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        // The listeners must exist before invalidateAll below, since the rebind it requests
        // attaches them to views.
        mCallback37 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Narrows the dirty bits to the full-invalidation bit 0x2 and schedules the first
        // executeBindings, which sets descriptions and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits, including the all-ones
                // start value; 0x2 alone is enough for executeBindings to run its whole body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, for example 0x2 right after construction, until the
            // first executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the layout has
     * no such variable, and a non-null value of another type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters: updateRegistration moves observation slot 0 to the new model before the field
     * changes, bit 0x1 then records the change, and notifyPropertyChanged informs observers of
     * this binding before a rebind is scheduled. With null, later clicks do nothing.
     */
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: set right after construction, the flags become 0x2 | 0x1 = 0x3; set
            // again later, they become only 0x1, which executeBindings does not act on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the bits set above decide what that pass does.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; 0 is the only slot in use, so any other id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true to request a rebind; a
        // change to any single property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made while bindings run
            // set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
        // Only the full-invalidation bit 0x2 drives this block, so it runs after construction and
        // after each invalidateAll; a view-model swap alone (0x1) leaves descriptions and
        // listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {


                // setContentDescription exists from API level 4, so builds below that skip the
                // spoken labels but still get their listeners.
                if (getBuildSdkInt() >= 4) {

                    // Each description joins a label string and the shared button_label string
                    // with no separator, so any spacing must come from the strings themselves;
                    // both are reread from resources on every full rebind.
                    btnCancel.setContentDescription(btnCancel.getResources().getString(R.string.cancel_bottomsheet)  +btnCancel.getResources().getString(R.string.button_label));
                    btnContinueDrawer.setContentDescription(btnContinueDrawer.getResources().getString(R.string.add_ebt)  +btnContinueDrawer.getResources().getString(R.string.button_label));
                    creditOrDebit.setContentDescription(creditOrDebit.getResources().getString(R.string.credit_or_debit)  +creditOrDebit.getResources().getString(R.string.button_label));
                    ebt.setContentDescription(ebt.getResources().getString(R.string.ebt_btn)  +ebt.getResources().getString(R.string.button_label));
                    fsahsa.setContentDescription(fsahsa.getResources().getString(R.string.fsa_hsa_talkback)  +fsahsa.getResources().getString(R.string.button_label));
                    paypal.setContentDescription(paypal.getResources().getString(R.string.paypal)  +paypal.getResources().getString(R.string.button_label));
                    tvDirectSpend.setContentDescription(tvDirectSpend.getResources().getString(R.string.directspend)  +tvDirectSpend.getResources().getString(R.string.button_label));
                    viewAddGiftCard.setContentDescription(viewAddGiftCard.getResources().getString(R.string.add_gift_card)  +viewAddGiftCard.getResources().getString(R.string.button_label));
                    // The gift-card view and its layout both get the same add_gift_card label.
                    viewAddGiftCardLayout.setContentDescription(viewAddGiftCardLayout.getResources().getString(R.string.add_gift_card)  +viewAddGiftCardLayout.getResources().getString(R.string.button_label));
                    viewBalanceHistory.setContentDescription(viewBalanceHistory.getResources().getString(R.string.view_balance_history)  +viewBalanceHistory.getResources().getString(R.string.button_label));

                }
            // Each view is passed with its listener to
            // InstrumentationCallbacks.setOnClickListenerCalled; the pairing of credit with 1,
            // payPalLayout with 2, ebtLayout with 3, directSpendLayout with 4 and fsahsaLayout
            // with 5 must match the cases below.
            InstrumentationCallbacks.setOnClickListenerCalled(this.credit, mCallback36);
            InstrumentationCallbacks.setOnClickListenerCalled(this.directSpendLayout, mCallback39);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ebtLayout, mCallback38);
            InstrumentationCallbacks.setOnClickListenerCalled(this.fsahsaLayout, mCallback40);
            InstrumentationCallbacks.setOnClickListenerCalled(this.payPalLayout, mCallback37);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the listener's source id; any id outside 1 to 5 does nothing.
        switch(sourceId) {
            // Source 1, the credit view: mViewModel is read once into a local, so the null check
            // and the call see the same object even if setViewModel runs in between; with no view
            // model the click is dropped.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.creditNdebitFlowClick();
                }
                break;
            }
            // Source 2, payPalLayout, same pattern: loadPaypal runs only when a view model is set.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loadPaypal();
                }
                break;
            }
            // Source 3, ebtLayout: ebtFlowClick runs only when a view model is set.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.ebtFlowClick();
                }
                break;
            }
            // Source 4, directSpendLayout: directSpendFlow runs only when a view model is set.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.directSpendFlow();
                }
                break;
            }
            // Source 5, fsahsaLayout: loadFsaHsaCard runs only when a view model is set.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loadFsaHsaCard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
