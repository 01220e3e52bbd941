/*
 * Binds a RegistrationViewMdel to a registration form. Its first name, last name, email, password
 * and card strings go into five EditTextWithLabel fields. Its emailError and passwordError
 * observable fields go to ResetPasswordViewModel.setError. Observers on the model and on the two
 * error fields report through onFieldChange, which sets bits in mDirtyFlags. After requestRebind,
 * executeBindings reads and clears those bits and updates only the views whose bits are set. Until
 * setRegistrationViewMdel is called, every bound view receives null.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.client.android.R;

public class RegisterFormRootNaiBindingImpl extends RegisterFormRootNaiBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 5 (the root scroll view and the
     * five edit texts) have no entry here, so mapBindings locates them from the layout rather than
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.focus_layout, 6);
        sViewsWithIds.put(R.id.textViewRegisterError, 7);
        sViewsWithIds.put(R.id.textViewRegisterPhone, 8);
        sViewsWithIds.put(R.id.layout_mymixx, 9);
        sViewsWithIds.put(R.id.textViewStayConnected, 10);
        sViewsWithIds.put(R.id.lyt_checkbox_receipts, 11);
        sViewsWithIds.put(R.id.checkbox_email, 12);
        sViewsWithIds.put(R.id.txt_checkbox_content_receipts, 13);
        sViewsWithIds.put(R.id.lyt_checkbox_email, 14);
        sViewsWithIds.put(R.id.checkboxEmail, 15);
        sViewsWithIds.put(R.id.txt_checkbox_content_email, 16);
        sViewsWithIds.put(R.id.textViewMyMixxProgram, 17);
        sViewsWithIds.put(R.id.textViewMyMixxDesc, 18);
        sViewsWithIds.put(R.id.privacy_policy, 19);
        sViewsWithIds.put(R.id.TermsofUse, 20);
        sViewsWithIds.put(R.id.disclaimer_text, 21);
        sViewsWithIds.put(R.id.checkboxTermsLayout, 22);
        sViewsWithIds.put(R.id.checkboxTerms, 23);
        sViewsWithIds.put(R.id.lyt_terms_privacy, 24);
        sViewsWithIds.put(R.id.txt_part1, 25);
        sViewsWithIds.put(R.id.checkboxTermsLink, 26);
        sViewsWithIds.put(R.id.txt_and, 27);
        sViewsWithIds.put(R.id.txt_privacy_policy, 28);
        sViewsWithIds.put(R.id.buttonSubmit, 29);
    }

    /**
     * The array has 30 slots, indices 0 to 29, which matches the highest id slot, 29 for
     * buttonSubmit.
     */
    public RegisterFormRootNaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 3 gives slot 0 to the view model, 1 to emailError and 2 to
     * passwordError, matching the ids tested in onFieldChange. Each bindings index is cast to the
     * type its slot holds; for example, slot 29 becomes CustomSubmitButton.
     */
    private RegisterFormRootNaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[20]
            , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[29]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[3]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[1]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[2]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[5]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            );
        // The six bound views have their tags cleared once mapping is done. setRootTag then ties
        // the root to this binding, and invalidateAll schedules the first full pass.
        this.editTextEmail.setTag(null);
        this.editTextFirstName.setTag(null);
        this.editTextLastName.setTag(null);
        this.editTextLoyalty.setTag(null);
        this.editTextPassword.setTag(null);
        this.scrollView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (258 == variableId) {
            setRegistrationViewMdel((com.dornerel.client.android.viewmodel.RegistrationViewMdel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationViewMdel(@Nullable com.dornerel.client.android.viewmodel.RegistrationViewMdel RegistrationViewMdel) {
        updateRegistration(0, RegistrationViewMdel);
        this.mRegistrationViewMdel = RegistrationViewMdel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationViewMdel((com.dornerel.client.android.viewmodel.RegistrationViewMdel) object, fieldId);
            case 1 :
                return onChangeRegistrationViewMdelEmailError((androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel>) object, fieldId);
            case 2 :
                return onChangeRegistrationViewMdelPasswordError((androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model as changed and sets 0x1, which matches every mask. Each
     * other accepted id sets one property bit. For example, fieldId 44 sets 0x20; since 0x20 &
     * 0x121 is nonzero but 0x20 & 0x109 is zero, only the email text is reread and reapplied.
     * Unknown ids return false.
     */
    private boolean onChangeRegistrationViewMdel(com.dornerel.client.android.viewmodel.RegistrationViewMdel RegistrationViewMdel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the email error field arrives as fieldId 0 and sets 0x2. Only the 0x103 mask
     * tests that bit, so only the email error is reapplied.
     */
    private boolean onChangeRegistrationViewMdelEmailError(androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> RegistrationViewMdelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the password error field arrives as fieldId 0 and sets 0x4. Only the 0x105 mask
     * tests that bit, so only the password error is reapplied.
     */
    private boolean onChangeRegistrationViewMdelPasswordError(androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> RegistrationViewMdelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPassword = null;
        java.lang.String dataLastName = null;
        java.lang.String dataFirstName = null;
        com.dornerel.client.android.viewmodel.RegistrationViewMdel registrationViewMdel = mRegistrationViewMdel;
        com.dornerel.client.android.customviews.EditTextWithLabel emailErrorLabel = null;
        com.dornerel.client.android.customviews.EditTextWithLabel passwordErrorLabel = null;
        java.lang.String dataEmail = null;
        java.lang.String dataCard = null;
        androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> emailErrorField = null;
        androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> passwordErrorField = null;

        // 0x1ff covers every defined bit, so when no flag is set nothing is read from the model.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x103 covers the model, emailError and rebind-all bits. Registering slot 1
            // here, whenever the model may have been replaced, points the emailError observer at
            // the field the current model holds.
            if ((dirtyFlags & 0x103L) != 0) {

                        // read RegistrationViewMdel.emailError
                        emailErrorField = ((registrationViewMdel) != null) ? registrationViewMdel.emailError : null;

                        updateRegistration(1, emailErrorField);


                        if (emailErrorField != null) {
                            // read RegistrationViewMdel.emailError.get()
                            emailErrorLabel = emailErrorField.get();
                        }
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (registrationViewMdel != null) {
                        // read RegistrationViewMdel.firstName
                        dataFirstName = registrationViewMdel.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (registrationViewMdel != null) {
                        // read RegistrationViewMdel.lastName
                        dataLastName = registrationViewMdel.getLastName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (registrationViewMdel != null) {
                        // read RegistrationViewMdel.email
                        dataEmail = registrationViewMdel.getEmail();
                    }
            }
            // Mask 0x105 covers the model, passwordError and rebind-all bits. Slot 2 is registered
            // again here so the observer follows the current model's passwordError field.
            if ((dirtyFlags & 0x105L) != 0) {

                        // read RegistrationViewMdel.passwordError
                        passwordErrorField = ((registrationViewMdel) != null) ? registrationViewMdel.passwordError : null;

                        updateRegistration(2, passwordErrorField);


                        if (passwordErrorField != null) {
                            // read RegistrationViewMdel.passwordError.get()
                            passwordErrorLabel = passwordErrorField.get();
                        }
            }
            // The card bit 0x80 is combined with the model and rebind-all bits. For example, flags
            // of 0x80 alone give a nonzero result here and zero for every other property mask, so
            // only getCard is called.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (registrationViewMdel != null) {
                        // read RegistrationViewMdel.card
                        dataCard = registrationViewMdel.getCard();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (registrationViewMdel != null) {
                        // read RegistrationViewMdel.password
                        dataPassword = registrationViewMdel.getPassword();
                    }
            }
        }
        // Views are written only after all reads. Each test reuses the mask its value was read
        // under, so a view is set only in a pass that also read its value.
        if ((dirtyFlags & 0x121L) != 0) {

            this.editTextEmail.setText(dataEmail);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The email error label goes to setError with editTextEmail and false. The label is
            // null when the model or its field is null.
            com.dornerel.client.android.reset_password.ResetPasswordViewModel.setError(this.editTextEmail, emailErrorLabel, false);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.editTextFirstName.setText(dataFirstName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.editTextLastName.setText(dataLastName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.editTextLoyalty.setText(dataCard);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.editTextPassword.setText(dataPassword);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            com.dornerel.client.android.reset_password.ResetPasswordViewModel.setError(this.editTextPassword, passwordErrorLabel, false);
        }
    }
    // dirty flag bits: 0x1 view model, 0x2 emailError, 0x4 passwordError, 0x8 firstName,
    // 0x10 lastName, 0x20 email, 0x40 password, 0x80 card, 0x100 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
