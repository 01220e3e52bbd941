/*
 * Keeps an add-funds bottom sheet in step with an AddPaymentsViewModel. It marks which of four
 * fixed amounts is picked, labels the add button with that amount, switches the bank icon and the
 * link-button and account-number visibility on ACH availability, and routes seven views' clicks to
 * view-model methods. Setting the view model, or a change to its selectedAmount, achAvailable or
 * accountNumber property, sets bits in mDirtyFlags under the object's lock. executeBindings then
 * takes and clears those bits and refreshes only the views whose inputs changed. Bit 0x10 means a
 * full rebind and is the only bit that also attaches click listeners.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpAddPaymentScvAddFundsBottomSheetBindingImpl extends ZtpAddPaymentScvAddFundsBottomSheetBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null here and resolves only this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 10 to 19 of the 20-slot
        // array built by mapBindings. Slots 0 to 9 are the views that bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
        sViewsWithIds.put(R.id.rl_selectAmount, 12);
        sViewsWithIds.put(R.id.tv_selectAmount, 13);
        sViewsWithIds.put(R.id.ll_amountSelect, 14);
        sViewsWithIds.put(R.id.iv_line2, 15);
        sViewsWithIds.put(R.id.tv_paymentMethod, 16);
        sViewsWithIds.put(R.id.rl_bank_account_button, 17);
        sViewsWithIds.put(R.id.ll_bankAccount, 18);
        sViewsWithIds.put(R.id.iv_line3, 19);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ZtpAddPaymentScvAddFundsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 passed to mapBindings must equal the highest slot index used below plus one, or
        // the casts of bindings[10] to bindings[19] would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ZtpAddPaymentScvAddFundsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is the view model
        // registered in setViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the ten views that bindings write to, after mapBindings has already
        // used them to place those views in the array.
        this.btnAddAmount.setTag(null);
        this.btnDollar100.setTag(null);
        this.btnDollar25.setTag(null);
        this.btnDollar50.setTag(null);
        this.btnDollar75.setTag(null);
        this.btnLinkBank.setTag(null);
        this.ivBankIconActive.setTag(null);
        this.ivClose.setTag(null);
        this.rlBottomSheetHeader.setTag(null);
        this.tvBankAccountNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 4);
        // Each listener carries the source id that _internalCallbackOnClick switches on. Id 1 is
        // the close icon, 2 to 5 are the $25, $50, $75 and $100 buttons, 6 is link bank and 7 is
        // add amount; executeBindings attaches them to those views.
        mCallback30 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        // Runs last so that all seven listeners exist when the first binding pass, flagged 0x10,
        // attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10. Every mask tested in executeBindings (0x1f, 0x15,
                // 0x19, 0x17, 0x13 and 0x10) contains this bit, so one full-rebind bit drives
                // every branch. The all-ones field initializer is replaced by this value during
                // construction.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or a property change has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; the cast fails if a caller passes an object
        // of another type under that id.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id, so
            // nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel) {
        // Moves property observation to the new view model, or drops it for null, so later changes
        // reach onFieldChange through local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every sub-mask, so a new view model refreshes the amount buttons,
            // bank views, account number and add-button background together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Setting the view model always triggers a pass, even when the same instance is passed
        // again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property to its dirty bit and returns true so the caller schedules a
     * rebind. For example, an achAvailable change sets 0x4, which matches masks 0x15 and 0x17.
     * That refreshes the link button, bank icon, account-number visibility and add-button
     * background but not the amount buttons, whose mask 0x13 lacks 0x4. Any other property returns
     * false.
     */
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        // BR._all signals that every property may have changed, so it is treated like setting a
        // new view model.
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
        else if (fieldId == BR.achAvailable) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes the field under the lock. Changes that arrive while
        // views are being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local so the whole pass works from one reference, even
        // if setViewModel runs on another thread meanwhile.
        com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
        boolean viewModelAchAvailable = false;
        int viewModelAchAvailableViewGONEViewVISIBLE = 0;
        int viewModelAchAvailableViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelAchAvailableIvBankIconActiveIcBankActiveIcAddBank = null;
        java.lang.String viewModelAccountNumber = null;
        java.lang.String viewModelSelectedAmount = null;
        java.lang.String addViewModelSelectedAmount = null;
        boolean viewModelSelectedAmountEquals25 = false;
        boolean viewModelSelectedAmountEquals50 = false;
        boolean viewModelSelectedAmountEquals75 = false;
        boolean viewModelSelectedAmountEquals100 = false;
        int btnDollar25TextColor = 0;
        int btnDollar50TextColor = 0;
        int btnDollar75TextColor = 0;
        int btnDollar100TextColor = 0;
        android.graphics.drawable.Drawable btnDollar25Background = null;
        android.graphics.drawable.Drawable btnDollar50Background = null;
        android.graphics.drawable.Drawable btnDollar75Background = null;
        android.graphics.drawable.Drawable btnDollar100Background = null;
        boolean viewModelSelectedAmountEmpty = false;
        boolean viewModelAchAvailableNot = false;
        boolean viewModelSelectedAmountEmptyOrAchUnavailable = false;
        android.graphics.drawable.Drawable btnAddAmountBackground = null;

        // All computed values stay at their defaults (false, 0, null) when no bit is set. With a
        // null view model every property read is skipped and the defaults are bound.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 covers a new view model, an achAvailable change or a full rebind.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.achAvailable
                            viewModelAchAvailable = viewModel.getAchAvailable();
                        }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(viewModelAchAvailable) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                    // read viewModel.achAvailable ? View.GONE : View.VISIBLE
                    viewModelAchAvailableViewGONEViewVISIBLE = ((viewModelAchAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.achAvailable ? View.VISIBLE : View.GONE
                    viewModelAchAvailableViewVISIBLEViewGONE = ((viewModelAchAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // With ACH available the bank icon shows ic_bank_active, the link button is
                    // hidden and the account number is visible; otherwise the icon is ic_add_bank
                    // and the visibilities swap.
                    if(viewModelAchAvailable) {
                            // read @drawable/ic_bank_active
                            viewModelAchAvailableIvBankIconActiveIcBankActiveIcAddBank = getDrawableFromResource(ivBankIconActive, R.drawable.ic_bank_active);
                    }
                    else {
                            // read @drawable/ic_add_bank
                            viewModelAchAvailableIvBankIconActiveIcBankActiveIcAddBank = getDrawableFromResource(ivBankIconActive, R.drawable.ic_add_bank);
                    }
                }
                // 0x19 covers a new view model, an accountNumber change or a full rebind.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.accountNumber
                            viewModelAccountNumber = viewModel.getAccountNumber();
                        }
                }
            // The amount is also read for an achAvailable change (0x17 includes 0x4), because the
            // add-button background depends on both the amount and ACH availability.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedAmount
                        viewModelSelectedAmount = viewModel.getSelectedAmount();
                    }
                // Restyles all four amount buttons from one string. For example, with "$50" the
                // $50 button gets rounded_rectangle_black and white text, the other three get
                // rounded_line_background and textColorReceipt, and the add button reads "Add
                // $50".
                if ((dirtyFlags & 0x13L) != 0) {


                        // read ("Add ") + (viewModel.selectedAmount)
                        addViewModelSelectedAmount = ("Add ") + (viewModelSelectedAmount);
                        // The comparisons are exact string matches, so a null amount or any other
                        // text such as "50" leaves all four flags false and every button
                        // unselected.
                        if (viewModelSelectedAmount != null) {
                            viewModelSelectedAmountEquals25 = viewModelSelectedAmount.equals("$25");
                            viewModelSelectedAmountEquals50 = viewModelSelectedAmount.equals("$50");
                            viewModelSelectedAmountEquals75 = viewModelSelectedAmount.equals("$75");
                            viewModelSelectedAmountEquals100 = viewModelSelectedAmount.equals("$100");
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(viewModelSelectedAmountEquals25) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(viewModelSelectedAmountEquals50) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(viewModelSelectedAmountEquals75) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(viewModelSelectedAmountEquals100) {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000000L;
                            }
                        }


                        // read ("$25").equals(viewModel.selectedAmount) ? @color/white : @color/textColorReceipt
                        btnDollar25TextColor = getColorFromResource(btnDollar25, ((viewModelSelectedAmountEquals25) ? (R.color.white) : (R.color.textColorReceipt)));
                        // read ("$25").equals(viewModel.selectedAmount) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                        btnDollar25Background = getDrawableFromResource(btnDollar25, ((viewModelSelectedAmountEquals25) ? (R.drawable.rounded_rectangle_black) : (R.drawable.rounded_line_background)));
                        // read ("$50").equals(viewModel.selectedAmount) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                        btnDollar50Background = getDrawableFromResource(btnDollar50, ((viewModelSelectedAmountEquals50) ? (R.drawable.rounded_rectangle_black) : (R.drawable.rounded_line_background)));
                        // read ("$50").equals(viewModel.selectedAmount) ? @color/white : @color/textColorReceipt
                        btnDollar50TextColor = getColorFromResource(btnDollar50, ((viewModelSelectedAmountEquals50) ? (R.color.white) : (R.color.textColorReceipt)));
                        // read ("$75").equals(viewModel.selectedAmount) ? @color/white : @color/textColorReceipt
                        btnDollar75TextColor = getColorFromResource(btnDollar75, ((viewModelSelectedAmountEquals75) ? (R.color.white) : (R.color.textColorReceipt)));
                        // read ("$75").equals(viewModel.selectedAmount) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                        btnDollar75Background = getDrawableFromResource(btnDollar75, ((viewModelSelectedAmountEquals75) ? (R.drawable.rounded_rectangle_black) : (R.drawable.rounded_line_background)));
                        // read ("$100").equals(viewModel.selectedAmount) ? @color/white : @color/textColorReceipt
                        btnDollar100TextColor = getColorFromResource(btnDollar100, ((viewModelSelectedAmountEquals100) ? (R.color.white) : (R.color.textColorReceipt)));
                        // read ("$100").equals(viewModel.selectedAmount) ? @drawable/rounded_rectangle_black : @drawable/rounded_line_background
                        btnDollar100Background = getDrawableFromResource(btnDollar100, ((viewModelSelectedAmountEquals100) ? (R.drawable.rounded_rectangle_black) : (R.drawable.rounded_line_background)));
                }
                // A null amount is not counted as empty, so it takes the same path as a non-empty
                // one when the add-button background is chosen.
                if (viewModelSelectedAmount != null) {
                    // read (viewModel.selectedAmount).isEmpty()
                    viewModelSelectedAmountEmpty = (viewModelSelectedAmount).isEmpty();
                }
                // Bit 0x200000 is set on the local copy only, marking an amount that is non-empty
                // or null, and it gates the ACH read just below.
                if ((dirtyFlags & 0x17L) != 0) {
                    if(viewModelSelectedAmountEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        // the bank state is only needed when an amount is selected
        if ((dirtyFlags & 0x200000L) != 0) {

                // Reads achAvailable again because it is only read above when 0x15 matched. A
                // selectedAmount-only change (0x2) skips that read, yet the add-button background
                // still needs the current value.
                if (viewModel != null) {
                    // read viewModel.achAvailable
                    viewModelAchAvailable = viewModel.getAchAvailable();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelAchAvailable) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read !viewModel.achAvailable
                viewModelAchAvailableNot = !viewModelAchAvailable;
        }

        // Chooses rounded_rect_bluish_gray when the amount is empty or ACH is unavailable, else
        // selector_black_button. For example, "$25" with ACH available gives the black selector.
        // An empty amount gives bluish gray whatever ACH says. A null view model leaves the amount
        // null and ACH false, which gives bluish gray.
        if ((dirtyFlags & 0x17L) != 0) {

                // read (viewModel.selectedAmount).isEmpty() ? true : !viewModel.achAvailable
                viewModelSelectedAmountEmptyOrAchUnavailable = ((viewModelSelectedAmountEmpty) ? (true) : (viewModelAchAvailableNot));
            if((dirtyFlags & 0x17L) != 0) {
                if(viewModelSelectedAmountEmptyOrAchUnavailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read ((viewModel.selectedAmount).isEmpty() ? true : !viewModel.achAvailable) ? @drawable/rounded_rect_bluish_gray : @drawable/selector_black_button
                btnAddAmountBackground = getDrawableFromResource(btnAddAmount, ((viewModelSelectedAmountEmptyOrAchUnavailable) ? (R.drawable.rounded_rect_bluish_gray) : (R.drawable.selector_black_button)));
        }

        // Writes only the views that depend on ACH availability, using the values computed under
        // the same mask above.
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnLinkBank.setVisibility(viewModelAchAvailableViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBankIconActive, viewModelAchAvailableIvBankIconActiveIcBankActiveIcAddBank);
            this.tvBankAccountNumber.setVisibility(viewModelAchAvailableViewVISIBLEViewGONE);
        }
        // Only a full rebind carries 0x10, so listeners are attached once after construction or
        // after another invalidateAll, not on every property change.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddAmount, mCallback30);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar100, mCallback28);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar25, mCallback25);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar50, mCallback26);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnDollar75, mCallback27);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLinkBank, mCallback29);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback24);
        }
        // Uses mask 0x17, the same mask that computed btnAddAmountBackground, so the background is
        // only set when a fresh value was derived.
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAddAmount, btnAddAmountBackground);
        }
        // An account number of null is passed through to the text adapter unchanged.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAccountNumber, viewModelAccountNumber);
        }
        // Label, backgrounds and text colours of the amount buttons are applied together, so they
        // always reflect the same selectedAmount.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddAmount, addViewModelSelectedAmount);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar100, btnDollar100Background);
            this.btnDollar100.setTextColor(btnDollar100TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar25, btnDollar25Background);
            this.btnDollar25.setTextColor(btnDollar25TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar50, btnDollar50Background);
            this.btnDollar50.setTextColor(btnDollar50TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDollar75, btnDollar75Background);
            this.btnDollar75.setTextColor(btnDollar75TextColor);
        }

    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each listener in the constructor; an id outside 1 to 7
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                // Copies mViewModel into a local before the null check, so the check and the call
                // use the same reference. A click before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickDollar25();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickDollar50();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickDollar75();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickDollar100();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 6 comes only from the link-bank button, which executeBindings hides while
                    // ACH is available.
                    viewModel.linkOnClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.andztp.viewmodel.AddPaymentsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 7 is the add-amount button; addFund runs whatever the button's current
                    // background shows, since only the background changes with amount and ACH
                    // state.
                    viewModel.addFund();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectedAmount
        flag 2 (0x4L): viewModel.achAvailable
        flag 3 (0x8L): viewModel.accountNumber
        flag 4 (0x10L): null
    flag mapping end*/
}
