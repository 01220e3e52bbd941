package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

/**
 * Binds the forgot-password layout to a ForgotPasswordViewModel. The email field and the view
 * model's email are bound both ways; the error text, error and status flags follow the view model,
 * the next button takes the view model's button colour and its click runs nextBtnClick. Bits 0x1
 * to 0x20 of mDirtyFlags mark the view model and each property it notifies, 0x40 a full rebind.
 */
public class AndAuthFragmentForgotPasswordBindingImpl extends AndAuthFragmentForgotPasswordBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view carries a binding tag, so no view is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailAddressvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPasswordViewModel.email
            //         is forgotPasswordViewModel.setEmail((String) value)
            java.lang.String emailAddressValue = CustomFormEditTextBindingAdaptersKt.getValue(emailAddress);
            com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;

            if ((forgotPasswordViewModel) != (null)) {
                forgotPasswordViewModel.setEmail(((java.lang.String) (emailAddressValue)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public AndAuthFragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the banner, the email field and the next button, by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AndAuthFragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model, as local field id 0.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.emailAddress.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this one bit rebinds everything.
                mDirtyFlags = 0x40L;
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
        if (BR.forgotPasswordViewModel == variableId) {
            setForgotPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel ForgotPasswordViewModel) {
        // Observes the new view model and stops observing the previous one, so its property
        // changes arrive through onFieldChange.
        updateRegistration(0, ForgotPasswordViewModel);
        this.mForgotPasswordViewModel = ForgotPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the view model notifies to its own dirty bit, so executeBindings
     * rereads only what changed. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeForgotPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel ForgotPasswordViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emailStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving during this pass sets fresh
        // bits and is bound on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        int forgotPasswordViewModelBannerImage = 0;
        java.lang.String forgotPasswordViewModelEmail = null;
        java.lang.CharSequence forgotPasswordViewModelEmailError = null;
        boolean forgotPasswordViewModelEmailErrorShown = false;
        boolean forgotPasswordViewModelEmailStatus = false;
        int forgotPasswordViewModelButtonEnableColor = 0;

        // 0x7f is every bit, and a view model is needed for any read; a null one leaves the
        // defaults above.
        if (((dirtyFlags & 0x7fL) != 0) && (forgotPasswordViewModel != null)) {
            if ((dirtyFlags & 0x43L) != 0) {
                // read forgotPasswordViewModel.bannerImage
                forgotPasswordViewModelBannerImage = forgotPasswordViewModel.getBannerImage();
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // read forgotPasswordViewModel.email
                forgotPasswordViewModelEmail = forgotPasswordViewModel.getEmail();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // read forgotPasswordViewModel.emailError
                forgotPasswordViewModelEmailError = forgotPasswordViewModel.getEmailError();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // read forgotPasswordViewModel.emailErrorShown
                forgotPasswordViewModelEmailErrorShown = forgotPasswordViewModel.isEmailErrorShown();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read forgotPasswordViewModel.emailStatus
                forgotPasswordViewModelEmailStatus = forgotPasswordViewModel.getEmailStatus();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // read forgotPasswordViewModel.buttonEnableColor
                forgotPasswordViewModelButtonEnableColor = forgotPasswordViewModel.getButtonEnableColor();
            }
        }
        // The click and change listeners never change, so they are wired only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.emailAddress, emailAddressvalueAttrChanged);
            this.nextBtn.setOnClickListener(mCallback1);
        }
        // Without a view model the banner id stays 0, which clears the image.
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView1.setImageResource(forgotPasswordViewModelBannerImage);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.emailAddress, forgotPasswordViewModelEmail);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailAddress, forgotPasswordViewModelEmailError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.emailAddress, forgotPasswordViewModelEmailErrorShown);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailAddress, forgotPasswordViewModelEmailStatus);
        }
        // Only a bound view model supplies the colour; without one the button keeps its own.
        if (((dirtyFlags & 0x41L) != 0) && (forgotPasswordViewModel != null)) {
            this.nextBtn.setBackgroundTintList(android.content.res.ColorStateList.valueOf(forgotPasswordViewModelButtonEnableColor));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        // A click while no view model is bound does nothing.
        if ((forgotPasswordViewModel) != (null)) {
            forgotPasswordViewModel.nextBtnClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): forgotPasswordViewModel
        flag 1 (0x2L): forgotPasswordViewModel.bannerImage
        flag 2 (0x4L): forgotPasswordViewModel.email
        flag 3 (0x8L): forgotPasswordViewModel.emailError
        flag 4 (0x10L): forgotPasswordViewModel.emailErrorShown
        flag 5 (0x20L): forgotPasswordViewModel.emailStatus
        flag 6 (0x40L): null
    flag mapping end*/
}
