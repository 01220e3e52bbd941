package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.authenticator.BR;

/**
 * Binds the sign-in layout. The email and password fields are bound both ways to the view model's
 * username and password and show its hints; the error lines show usernameError, passwordError and
 * signInError, the label createAccountLabel, and the spinner shows while progressBarShown is true.
 * The fragment handles the fields' focus changes and the sign-in click (source 1). Bits 0x1 to
 * 0x400 of mDirtyFlags mark the variables and each view model property, 0x800 a full rebind.
 */
public class AndAuthSigninFragmentBindingImpl extends AndAuthSigninFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private OnFocusChangeListenerImpl mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private OnFocusChangeListenerImpl1 mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username
            //         is vm.setUsername((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEmail);
            com.dornerel.authenticator.signin.ui.SignInViewModel vm = mVm;

            if ((vm) != (null)) {
                vm.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPassword);
            com.dornerel.authenticator.signin.ui.SignInViewModel vm = mVm;

            if ((vm) != (null)) {
                vm.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    public AndAuthSigninFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight bound views, by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AndAuthSigninFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model, as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.buttonLogin.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textViewCreateAccount.setTag(null);
        this.textViewEmailError.setTag(null);
        this.textViewPasswordError.setTag(null);
        this.textViewServerError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x800, so this one bit rebinds everything.
                mDirtyFlags = 0x800L;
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
        if (BR.vm == variableId) {
            setVm((com.dornerel.authenticator.signin.ui.SignInViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.signin.ui.LoginFragment) variable);
        }
        else if (BR.signinActions == variableId) {
            setSigninActions((com.dornerel.authenticator.signin.ui.SignInActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dornerel.authenticator.signin.ui.SignInViewModel Vm) {
        // Observes the new view model and stops observing the previous one, so its property
        // changes arrive through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.signin.ui.LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * No expression of the layout reads the actions, so setting them changes no view.
     */
    @Override
    public void setSigninActions(@Nullable com.dornerel.authenticator.signin.ui.SignInActions SigninActions) {
        this.mSigninActions = SigninActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signinActions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.authenticator.signin.ui.SignInViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the view model notifies to its own dirty bit, so executeBindings
     * rereads only what changed. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeVm(com.dornerel.authenticator.signin.ui.SignInViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emailHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.usernameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.passwordHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.signInError) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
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
        com.dornerel.authenticator.signin.ui.SignInViewModel vm = mVm;
        com.dornerel.authenticator.signin.ui.LoginFragment fragment = mFragment;
        java.lang.String vmUsername = null;
        java.lang.String vmEmailHint = null;
        java.lang.String vmUsernameError = null;
        java.lang.String vmPassword = null;
        java.lang.String vmPasswordHint = null;
        java.lang.String vmPasswordError = null;
        java.lang.String vmSignInError = null;
        java.lang.String vmCreateAccountLabel = null;
        int vmProgressBarShownViewVISIBLEViewGONE = android.view.View.GONE;
        android.view.View.OnFocusChangeListener fragmentOnEmailFocusChange = null;
        android.view.View.OnFocusChangeListener fragmentOnPasswordFocusChange = null;

        // 0xff9 is every bit but the fragment's 0x2 and the actions' 0x4; a view model is needed for
        // any read, and a null one leaves the defaults above (empty texts, spinner gone).
        if (((dirtyFlags & 0xff9L) != 0) && (vm != null)) {
            if ((dirtyFlags & 0x809L) != 0) {
                // read vm.username
                vmUsername = vm.getUsername();
            }
            if ((dirtyFlags & 0x811L) != 0) {
                // read vm.emailHint
                vmEmailHint = vm.getEmailHint();
            }
            if ((dirtyFlags & 0x821L) != 0) {
                // read vm.usernameError
                vmUsernameError = vm.getUsernameError();
            }
            if ((dirtyFlags & 0x841L) != 0) {
                // read vm.password
                vmPassword = vm.getPassword();
            }
            if ((dirtyFlags & 0x881L) != 0) {
                // read vm.passwordHint
                vmPasswordHint = vm.getPasswordHint();
            }
            if ((dirtyFlags & 0x901L) != 0) {
                // read vm.passwordError
                vmPasswordError = vm.getPasswordError();
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                // read vm.signInError
                vmSignInError = vm.getSignInError();
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                // read vm.progressBarShown ? View.VISIBLE : View.GONE
                vmProgressBarShownViewVISIBLEViewGONE = vm.isProgressBarShown() ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x801L) != 0) {
                // read vm.createAccountLabel (it notifies no id of its own)
                vmCreateAccountLabel = vm.getCreateAccountLabel();
            }
        }
        if (((dirtyFlags & 0x802L) != 0) && (fragment != null)) {
            // read fragment::onEmailFocusChange and fragment::onPasswordFocusChange
            fragmentOnEmailFocusChange = (((mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
            fragmentOnPasswordFocusChange = (((mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
        }
        // The click and text-change listeners never change, so they are wired only on a full
        // rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.buttonLogin.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.editTextEmail.setOnFocusChangeListener(fragmentOnEmailFocusChange);
            this.editTextPassword.setOnFocusChangeListener(fragmentOnPasswordFocusChange);
        }
        // setText skips a text equal to the shown one, so a value written back from the field does
        // not move the cursor.
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.editTextEmail, vmUsername);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.editTextEmail.setHint(vmEmailHint);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.textViewEmailError, vmUsernameError);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.editTextPassword, vmPassword);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.editTextPassword.setHint(vmPasswordHint);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.textViewPasswordError, vmPasswordError);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.textViewServerError, vmSignInError);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.progressBar.setVisibility(vmProgressBarShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(this.textViewCreateAccount, vmCreateAccountLabel);
        }
    }
    // Listener Stub Implementations
    /**
     * Calls fragment.onEmailFocusChange; setValue returns null for a null fragment, which removes
     * the listener.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.signin.ui.LoginFragment value;
        public OnFocusChangeListenerImpl setValue(com.dornerel.authenticator.signin.ui.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
    /**
     * Calls fragment.onPasswordFocusChange, like OnFocusChangeListenerImpl.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.signin.ui.LoginFragment value;
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.authenticator.signin.ui.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPasswordFocusChange(arg0, arg1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.authenticator.signin.ui.LoginFragment fragment = mFragment;
        // A click while no fragment is bound does nothing.
        if ((fragment) != (null)) {
            fragment.onLoginClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): fragment
        flag 2 (0x4L): signinActions
        flag 3 (0x8L): vm.username
        flag 4 (0x10L): vm.emailHint
        flag 5 (0x20L): vm.usernameError
        flag 6 (0x40L): vm.password
        flag 7 (0x80L): vm.passwordHint
        flag 8 (0x100L): vm.passwordError
        flag 9 (0x200L): vm.signInError
        flag 10 (0x400L): vm.progressBarShown
        flag 11 (0x800L): null
    flag mapping end*/
}
