/*
 * Binds the add-funds bottom sheet to one AddPaymentViewModelOld. It copies the selected amount,
 * the active-account flag and the account number into button text, colors, backgrounds, visibility
 * and enabled state. setViewModel and onChangeViewModel record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views whose inputs changed. Eight click callbacks route back through _internalCallbackOnClick to
 * view-model methods. After construction, every access to mDirtyFlags happens inside
 * synchronized(this).
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpAddPaymentScvAddFundsBottomSheetOldBindingImpl extends ZtpAddPaymentScvAddFundsBottomSheetOldBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ten views that need lookup but carry no bound expression to binding slots 11 to 20.
     * Slots 0 to 10 hold the views that do bind values or clicks.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_line, 12);
        sViewsWithIds.put(R.id.rl_selectAmount, 13);
        sViewsWithIds.put(R.id.tv_selectAmount, 14);
        sViewsWithIds.put(R.id.ll_amountSelect, 15);
        sViewsWithIds.put(R.id.iv_line2, 16);
        sViewsWithIds.put(R.id.tv_paymentMethod, 17);
        sViewsWithIds.put(R.id.rl_bank_account_button, 18);
        sViewsWithIds.put(R.id.ll_bankAccount, 19);
        sViewsWithIds.put(R.id.iv_line3, 20);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ZtpAddPaymentScvAddFundsBottomSheetOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 21-slot array, one slot per view field. The
        // private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ZtpAddPaymentScvAddFundsBottomSheetOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in field order. For example, slot 0 is
        // rlBottomSheetHeader, slot 1 is ivClose and slot 10 is btnAddAmount. The 1 is the single
        // observed object, the view model, registered under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the eleven bound views, now that mapBindings has used them to find
        // the views.
        this.btnAddAmount.setTag(null);
        this.btnDollar100.setTag(null);
        this.btnDollar25.setTag(null);
        this.btnDollar50.setTag(null);
        this.btnDollar75.setTag(null);
        this.btnLinkBank.setTag(null);
        this.ivBankAccountOptions.setTag(null);
        this.ivBankIconActive.setTag(null);
        this.ivClose.setTag(null);
        this.rlBottomSheetHeader.setTag(null);
        this.tvBankAccountNumber.setTag(null);
        // Marks the root so that a later bind on the same view returns this binding instead of
        // creating a new one.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 6);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 close, 2
        // $25, 3 $50, 4 $75, 5 $100, 6 link bank, 7 account options, 8 add funds.
        mCallback11 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass so every view gets its initial state and listeners before
        // anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit legend: 0x1 means the view model was replaced or all its properties changed, 0x2
        // selectedAmount, 0x4 showActiveAccount, 0x8 accountNumber, and 0x10 a full refresh.
        // Assigning 0x10 replaces the all-ones starting value, so only the full-refresh bit is
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts. This binding has no included child bindings, so nothing else
            // has to be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Returning false for any other id tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentViewModelOld) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentViewModelOld ViewModel) {
        // Observer slot 0 moves from the old view model to the new one, so property changes on the
        // new object reach onFieldChange case 0. A null argument only removes the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every update mask (0x13, 0x15 and 0x19), so replacing the view
            // model recomputes and rewrites all bound values except the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed object, the view model; changes from any other id
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentViewModelOld) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentViewModelOld ViewModel, int fieldId) {
        // When the view model reports BR._all, the same bit as a whole new view model is set. A
        // property id with no bound views returns false, and in that case the base class schedules
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectedAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showActiveAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. The order is: take a snapshot of the bits, read
     * the view-model values the bits call for, then write only the views those bits cover.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so this whole pass uses one view model even if setViewModel runs
        // at the same time.
        com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;
        java.lang.String viewModelSelectedAmount = null;
        java.lang.String addAmountText = null;
        java.lang.String accountNumber = null;
        boolean viewModelSelected25 = false;
        boolean viewModelSelected50 = false;
        boolean viewModelSelected75 = false;
        boolean viewModelSelected100 = false;
        int dollar25TextColor = 0;
        android.graphics.drawable.Drawable dollar25Background = null;
        int dollar50TextColor = 0;
        android.graphics.drawable.Drawable dollar50Background = null;
        int dollar75TextColor = 0;
        android.graphics.drawable.Drawable dollar75Background = null;
        int dollar100TextColor = 0;
        android.graphics.drawable.Drawable dollar100Background = null;
        boolean viewModelShowActiveAccount = false;
        int linkBankVisibility = 0;
        int activeAccountVisibility = 0;
        android.graphics.drawable.Drawable bankIconDrawable = null;

        // 0x1f covers all five bits. When none is set the method computes nothing, and every view
        // update below is also skipped, because each one needs one of these bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10|0x8|0x1: a full refresh, a new view model, or an accountNumber change.
            // With a null view model the number stays null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        accountNumber = viewModel.getAccountNumber();
                    }
            }

            // 0x13 is 0x10|0x2|0x1. Changing only showActiveAccount (0x4) or accountNumber (0x8)
            // leaves the amount buttons and the add-button text untouched.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.selectedAmount
                        viewModelSelectedAmount = viewModel.getSelectedAmount();
                    }


                    // read ("Add ") + (viewModel.selectedAmount)
                    addAmountText = ("Add ") + (viewModelSelectedAmount);


                    // Matching uses exact string equality. "$50" selects only the 50 button, while
                    // "50" or "$50.00" selects none. A null amount leaves all four false, so every
                    // button keeps its unselected style.
                    if (viewModelSelectedAmount != null) {
                        // read viewModel.selectedAmount.equals("$25")
                        viewModelSelected25 = viewModelSelectedAmount.equals("$25");
                        // read viewModel.selectedAmount.equals("$50")
                        viewModelSelected50 = viewModelSelectedAmount.equals("$50");
                        // read viewModel.selectedAmount.equals("$75")
                        viewModelSelected75 = viewModelSelectedAmount.equals("$75");
                        // read viewModel.selectedAmount.equals("$100")
                        viewModelSelected100 = viewModelSelectedAmount.equals("$100");
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelected25) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelected50) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelected75) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSelected100) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModelSelected25 ? @color/white : @color/textColorReceipt
                    dollar25TextColor = viewModelSelected25 ? getColorFromResource(btnDollar25, R.color.white) : getColorFromResource(btnDollar25, R.color.textColorReceipt);
                    // read viewModelSelected25 ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    dollar25Background = viewModelSelected25 ? getDrawableFromResource(btnDollar25, R.drawable.rounded_rectangle_black) : getDrawableFromResource(btnDollar25, R.drawable.rounded_line_background);
                    // read viewModelSelected50 ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    dollar50Background = viewModelSelected50 ? getDrawableFromResource(btnDollar50, R.drawable.rounded_rectangle_black) : getDrawableFromResource(btnDollar50, R.drawable.rounded_line_background);
                    // read viewModelSelected50 ? @color/white : @color/textColorReceipt
                    dollar50TextColor = viewModelSelected50 ? getColorFromResource(btnDollar50, R.color.white) : getColorFromResource(btnDollar50, R.color.textColorReceipt);
                    // read viewModelSelected75 ? @color/white : @color/textColorReceipt
                    dollar75TextColor = viewModelSelected75 ? getColorFromResource(btnDollar75, R.color.white) : getColorFromResource(btnDollar75, R.color.textColorReceipt);
                    // read viewModelSelected75 ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    dollar75Background = viewModelSelected75 ? getDrawableFromResource(btnDollar75, R.drawable.rounded_rectangle_black) : getDrawableFromResource(btnDollar75, R.drawable.rounded_line_background);
                    // read viewModelSelected100 ? @color/white : @color/textColorReceipt
                    dollar100TextColor = viewModelSelected100 ? getColorFromResource(btnDollar100, R.color.white) : getColorFromResource(btnDollar100, R.color.textColorReceipt);
                    // read viewModelSelected100 ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                    dollar100Background = viewModelSelected100 ? getDrawableFromResource(btnDollar100, R.drawable.rounded_rectangle_black) : getDrawableFromResource(btnDollar100, R.drawable.rounded_line_background);
            }
            // 0x15 is 0x10|0x4|0x1. When showActiveAccount is true, the bank icon becomes
            // ic_bank_active and the account views become visible; when it is false, the link
            // button shows instead and the icon is ic_add_bank.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showActiveAccount
                        viewModelShowActiveAccount = viewModel.getShowActiveAccount();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelShowActiveAccount) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.showActiveAccount ? View.GONE : View.VISIBLE
                    linkBankVisibility = viewModelShowActiveAccount ? View.GONE : View.VISIBLE;
                    // read viewModel.showActiveAccount ? View.VISIBLE : View.GONE
                    activeAccountVisibility = viewModelShowActiveAccount ? View.VISIBLE : View.GONE;
                    // read viewModel.showActiveAccount ? @drawable/ic_bank_active : @drawable/ic_add_bank
                    bankIconDrawable = viewModelShowActiveAccount ? getDrawableFromResource(ivBankIconActive, R.drawable.ic_bank_active) : getDrawableFromResource(ivBankIconActive, R.drawable.ic_add_bank);
            }
        }
        // The add button is enabled only while an active account is shown. With a null view model
        // the flag stays false, so the sheet shows the link button, hides the options icon and
        // account number, and disables adding.
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnAddAmount.setEnabled(viewModelShowActiveAccount);
            this.btnLinkBank.setVisibility(linkBankVisibility);
            this.ivBankAccountOptions.setVisibility(activeAccountVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBankIconActive, bankIconDrawable);
            this.tvBankAccountNumber.setVisibility(activeAccountVisibility);
        }
        // Only invalidateAll sets 0x10, and the listener objects never change, so they are
        // attached on the first pass and after later full refreshes, not on every property change.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddAmount, mCallback17);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar100, mCallback14);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar25, mCallback11);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar50, mCallback12);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar75, mCallback13);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLinkBank, mCallback15);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBankAccountOptions, mCallback16);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback10);
        }
        // For example, with selectedAmount "$25", btnAddAmount reads "Add $25". btnDollar25 gets
        // white text on rounded_rectangle_black, and the other three get textColorReceipt text on
        // rounded_line_background.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddAmount, addAmountText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar100, dollar100Background);
            this.btnDollar100.setTextColor(dollar100TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar25, dollar25Background);
            this.btnDollar25.setTextColor(dollar25TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar50, dollar50Background);
            this.btnDollar50.setTextColor(dollar50TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar75, dollar75Background);
            this.btnDollar75.setTextColor(dollar75TextColor);
        }
        // Written separately from the visibility block, so a change to the number alone (0x8) does
        // not touch visibility or icons.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAccountNumber, accountNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Each case reads mViewModel again at click time. A view model swapped in later receives
        // clicks without the listeners being attached again, and a click while it is null does
        // nothing.
        com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;

        // Source ids match the OnClickListener instances created in the constructor; an unknown id
        // falls through the switch with no effect.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // The link-bank button is shown only when showActiveAccount is false, so in
                    // practice this handler runs only in that state.
                    viewModel.linkOnClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onclickClose();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // The options icon is visible only when showActiveAccount is true.
                    viewModel.accountOptionsOnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onclickDollar25();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onclickDollar50();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // The add button is enabled only when showActiveAccount is true, so a disabled
                    // button should not deliver this click.
                    viewModel.onclickAddFundsBtn();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onclickDollar100();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onclickDollar75();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
