/*
 * Fills the OTP option-selection screen from an OTPAuthViewModel and sends its clicks back to it.
 * setViewModel and change notifications from the model set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and reads only the
 * model properties whose bits are set. It then pushes them into the checkboxes, the masked phone
 * and email texts, and the two rows' content descriptions. Three click listeners made once in the
 * constructor call back into _internalCallbackOnClick, which picks the view-model method by source
 * id. The constructor ends with invalidateAll, so the first pass installs the listeners and fills
 * every view.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpOtpSelectionScreenBindingImpl extends ZtpOtpSelectionScreenBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. Only three views are found by id, at binding-array slots 8 to
     * 10; the others are reached through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtOptionHeader, 8);
        sViewsWithIds.put(R.id.imgPhone, 9);
        sViewsWithIds.put(R.id.imgEmail, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Texts with no id of their own, at slots 4 and 7: the masked phone number and the email.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * There is one listener object per clickable view, each carrying the source id that
     * _internalCallbackOnClick switches on: 1 for btnAddCard, 2 for lytPhone, 3 for lytEmail.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ZtpOtpSelectionScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, one slot per bound or
        // id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ZtpOtpSelectionScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means a single observable slot, index 0, which holds the view model.
        // Array positions decide which view becomes which field, with slot 0 being the root
        // lytOTPOptions.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags that mapBindings used, leaving the views' tags free.
        this.btnAddCard.setTag(null);
        this.checkboxEmail.setTag(null);
        this.checkboxPhone.setTag(null);
        this.lytEmail.setTag(null);
        this.lytOTPOptions.setTag(null);
        this.lytPhone.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-bits starting value with only 0x20. That bit is contained in every mask
        // in executeBindings, so the first pass reads every property and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any earlier bits add nothing, because 0x20
                // already selects every update block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id leaves everything
        // unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.OTPAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.OTPAuthViewModel ViewModel) {
        // Moves the slot-0 change listener from the old model to the new one, so onFieldChange
        // only hears about the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value-update mask. Replacing the model therefore refreshes all
            // bound values, but not the listeners, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // A rebind is requested even when the same model is set again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, matching the local field count of 1.
                return onChangeViewModel((com.dornerel.andztp.viewmodel.OTPAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.OTPAuthViewModel ViewModel, int fieldId) {
        // Each known property sets its own bit and returns true, so a rebind is scheduled; BR._all
        // marks the whole model as changed. Any other property id returns false and causes no
        // rebind. lastFourPhoneNum is one such id, and it is read only when 0x1 or 0x20 is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.phoneRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.maskedPhoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emailRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes arriving during this
            // pass set fresh bits and get a pass of their own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        boolean viewModelPhoneRadioSelection = false;
        boolean viewModelEmailRadioSelection = false;
        java.lang.String javaLangStringSendOneTimePasswordToYourEmailIdEmail = null;
        java.lang.String javaLangStringSendOneTimePasswordToYourPhoneNumberEnds = null;
        java.lang.String viewModelMaskedPhoneNumber = null;
        com.dornerel.andztp.viewmodel.OTPAuthViewModel viewModel = mViewModel;

        // Mask 0x29 covers email (0x8), model replaced (0x1) or full pass (0x20). Example: a
        // notification for email alone leaves 0x8. Only this block and its matching update then
        // run, changing the email text and the email row's description.
        if ((dirtyFlags & 0x29L) != 0) {



                // With no model the email stays null, and string concatenation turns it into the
                // word null at the end of the description.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }


                // read ("Send One time password to your email id  ") + (viewModel.email)
                javaLangStringSendOneTimePasswordToYourEmailIdEmail = ("Send One time password to your email id  ") + (viewModelEmail);
        }
        // No bit tracks lastFourPhoneNum itself, so this description is refreshed only when the
        // model is replaced or on a full pass.
        if ((dirtyFlags & 0x21L) != 0) {



                // read ("Send one time password to your phone number ends with") + (viewModel.lastFourPhoneNum)
                javaLangStringSendOneTimePasswordToYourPhoneNumberEnds = ("Send one time password to your phone number ends with") + (((viewModel != null) ? viewModel.getLastFourPhoneNum() : null));
        }
        // With a null model both selection flags stay false, which unchecks both boxes.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailRadioSelection
                    viewModelEmailRadioSelection = viewModel.getEmailRadioSelection();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneRadioSelection
                    viewModelPhoneRadioSelection = viewModel.getPhoneRadioSelection();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {



                if (viewModel != null) {
                    // read viewModel.maskedPhoneNumber
                    viewModelMaskedPhoneNumber = viewModel.getMaskedPhoneNumber();
                }
        }
        // Only a full pass hands the three callbacks to the views; replacing the model does not
        // repeat it, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            // Each call passes a view and its callback to
            // InstrumentationCallbacks.setOnClickListenerCalled; this block is the only place the
            // callbacks reach the views.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddCard, (android.view.View.OnClickListener)mCallback20);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.lytEmail, (android.view.View.OnClickListener)mCallback22);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.lytPhone, (android.view.View.OnClickListener)mCallback21);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxEmail, viewModelEmailRadioSelection);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxPhone, viewModelPhoneRadioSelection);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Content descriptions are set only when the platform level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.lytEmail.setContentDescription(javaLangStringSendOneTimePasswordToYourEmailIdEmail);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEmail);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.lytPhone.setContentDescription(javaLangStringSendOneTimePasswordToYourPhoneNumberEnds);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMaskedPhoneNumber);
        }
    }
    // Listener Stub Implementations
    // callback impl, dispatched by sourceId: 1 send OTP, 2 phone, 3 email
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids outside 1 to 3 fall through without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.OTPAuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no model is set does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendOtpClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.OTPAuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.phoneOnclick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.andztp.viewmodel.OTPAuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emailOnclick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.phoneRadioSelection
        flag 2 (0x4L): viewModel.maskedPhoneNumber
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.emailRadioSelection
        flag 5 (0x20L): null
    flag mapping end*/
}
