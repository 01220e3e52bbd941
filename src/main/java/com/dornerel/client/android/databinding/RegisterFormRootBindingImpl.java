/*
 * Implements the register form binding by finding every view once, keeping the text and error
 * fields of RegistrationViewMdel in sync with the five EditTextWithLabel fields, and tracking what
 * changed in the bit set mDirtyFlags. The setter and the three observer callbacks only set bits
 * and request a rebind. executeBindings later snapshots and clears the bits, reads only the
 * affected view model properties, and writes them to their views. The view model occupies
 * observable slot 0, and its emailError and passwordError fields occupy slots 1 and 2,
 * re-registered on every read so listeners follow the current objects.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public class RegisterFormRootBindingImpl extends RegisterFormRootBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array that mapBindings fills. Indices
     * 0 to 5 are absent; those are the scroll view and the five text fields, whose tags the
     * constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id focus_layout lands in slot 6, and the constructor casts
        // bindings[6] to RelativeLayout for focusLayout.
        sViewsWithIds.put(R.id.focus_layout, 6);
        sViewsWithIds.put(R.id.textViewRegisterError, 7);
        sViewsWithIds.put(R.id.textViewRegisterPhone, 8);
        sViewsWithIds.put(R.id.layout_mymixx, 9);
        sViewsWithIds.put(R.id.textViewMyMixxProgram, 10);
        sViewsWithIds.put(R.id.textViewMyMixxDesc, 11);
        sViewsWithIds.put(R.id.divider_line1, 12);
        sViewsWithIds.put(R.id.checkbox_email, 13);
        sViewsWithIds.put(R.id.divider_line2, 14);
        sViewsWithIds.put(R.id.privacy_policy, 15);
        sViewsWithIds.put(R.id.TermsofUse, 16);
        sViewsWithIds.put(R.id.disclaimer_text, 17);
        sViewsWithIds.put(R.id.checkboxEmail, 18);
        sViewsWithIds.put(R.id.checkboxTermsLayout, 19);
        sViewsWithIds.put(R.id.checkboxTerms, 20);
        sViewsWithIds.put(R.id.checkboxTermsLink, 21);
        sViewsWithIds.put(R.id.buttonSubmit, 22);
        sViewsWithIds.put(R.id.lyt_checkbox_receipts, 23);
        sViewsWithIds.put(R.id.lyt_checkbox_email, 24);
        sViewsWithIds.put(R.id.txt_part1, 25);
        sViewsWithIds.put(R.id.txt_privacy_policy, 26);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100. The
     * bits are: 0x1 for the view model replaced or fully changed; 0x2 for emailError; 0x4 for
     * passwordError; 0x8 for firstName; 0x10 for lastName; 0x20 for email; 0x40 for password; 0x80
     * for card; and 0x100 for bind everything.
     */
    private long mDirtyFlags = -1L;

    public RegisterFormRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, indices 0 to 26, covering every slot used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private RegisterFormRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for the view model, 1 for emailError and 2 for passwordError,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[16]
                , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[22]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.CheckBox) bindings[18]
                , (android.widget.CheckBox) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[3]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[1]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[2]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[5]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
        );
        // These views were located by their tags, so the tags are cleared and the root is tagged
        // with this binding instead.
        this.editTextEmail.setTag(null);
        this.editTextFirstName.setTag(null);
        this.editTextLastName.setTag(null);
        this.editTextLoyalty.setTag(null);
        this.editTextPassword.setTag(null);
        this.scrollView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills every field from whatever view model is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every mask tested in executeBindings
            // includes 0x100, so this one bit refreshes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set means a change has been recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 258: binding id of the registrationViewMdel variable
        if (258 == variableId) {
            setRegistrationViewMdel((com.dornerel.client.android.viewmodel.RegistrationViewMdel) variable);
        } else {
            // Any other id reports false so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegistrationViewMdel(@Nullable com.dornerel.client.android.viewmodel.RegistrationViewMdel RegistrationViewMdel) {
        // Moves the slot 0 listener from the previous view model to this one, so changes on the
        // old object no longer mark this binding dirty.
        updateRegistration(0, RegistrationViewMdel);
        this.mRegistrationViewMdel = RegistrationViewMdel;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so a new view model makes executeBindings
            // re-read all six properties and re-register both error fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a rebind is needed; unknown slots return false
        // and are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeRegistrationViewMdel((com.dornerel.client.android.viewmodel.RegistrationViewMdel) object, fieldId);
            case 1:
                return onChangeRegistrationViewMdelEmailError((androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel>) object, fieldId);
            case 2:
                return onChangeRegistrationViewMdelPasswordError((androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel>) object, fieldId);
        }
        return false;
    }

    // Maps the view model's property ids to the dirty flags read in executeBindings
    private boolean onChangeRegistrationViewMdel(com.dornerel.client.android.viewmodel.RegistrationViewMdel ViewMdel, int fieldId) {
        // BR._all means the whole object changed, so 0x1 is set. Each other id sets the single bit
        // read for one property. For example, id 21 sets 0x8, and 0x8 matches only the 0x109 mask,
        // so only firstName is re-read and only editTextFirstName is set.
        if (fieldId == com.dornerel.client.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 273) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistrationViewMdelEmailError(androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> RegistrationViewMdelEmailError, int fieldId) {
        // A set on an ObservableField reports BR._all, so that is the only id handled here; it
        // sets 0x2 for the email error.
        if (fieldId == com.dornerel.client.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistrationViewMdelPasswordError(androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> RegistrationViewMdelPasswordError, int fieldId) {
        if (fieldId == com.dornerel.client.android.BR._all) {
            synchronized (this) {
                // Same as the email error path but sets 0x4, which only the 0x105 mask tests.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags cleared under the lock, so a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.client.android.customviews.EditTextWithLabel emailErrorLabel = null;
        java.lang.String viewMdeledTextViewMdelFirstName = null;
        java.lang.String viewMdeledTextViewMdelLastName = null;
        java.lang.String viewMdeledTextViewMdelEmailId = null;
        com.dornerel.client.android.customviews.EditTextWithLabel passwordErrorLabel = null;
        com.dornerel.client.android.viewmodel.RegistrationViewMdel ViewMdel = mRegistrationViewMdel;
        androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> RegistrationViewMdelEmailError = null;
        java.lang.String viewMdeledTextViewMdelLoyaltyCard = null;
        java.lang.String viewMdeledTextViewMdelPassword = null;
        androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> RegistrationViewMdelPasswordError = null;

        // 0x1ff is the union of all nine bits, so the reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x103 means the view model, its emailError or everything changed.
            // Re-registering slot 1 with the current field, or with null when there is no view
            // model, keeps exactly one email error listener.
            if ((dirtyFlags & 0x103L) != 0) {
                // read RegistrationViewMdel.emailError
                RegistrationViewMdelEmailError = (ViewMdel != null) ? ViewMdel.emailError : null;
                updateRegistration(1, RegistrationViewMdelEmailError);
                if (RegistrationViewMdelEmailError != null) {
                    emailErrorLabel = RegistrationViewMdelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                // read RegistrationViewMdel.firstName
                viewMdeledTextViewMdelFirstName = (ViewMdel != null) ? ViewMdel.getFirstName() : null;
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // read RegistrationViewMdel.lastName
                viewMdeledTextViewMdelLastName = (ViewMdel != null) ? ViewMdel.getLastName() : null;
            }
            if ((dirtyFlags & 0x121L) != 0) {
                // read RegistrationViewMdel.email
                viewMdeledTextViewMdelEmailId = (ViewMdel != null) ? ViewMdel.getEmail() : null;
            }
            // Mask 0x105 plays the same role for passwordError and slot 2.
            if ((dirtyFlags & 0x105L) != 0) {
                // read RegistrationViewMdel.passwordError
                RegistrationViewMdelPasswordError = (ViewMdel != null) ? ViewMdel.passwordError : null;
                updateRegistration(2, RegistrationViewMdelPasswordError);
                if (RegistrationViewMdelPasswordError != null) {
                    passwordErrorLabel = RegistrationViewMdelPasswordError.get();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read RegistrationViewMdel.card
                viewMdeledTextViewMdelLoyaltyCard = (ViewMdel != null) ? ViewMdel.getCard() : null;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                // read RegistrationViewMdel.password
                viewMdeledTextViewMdelPassword = (ViewMdel != null) ? ViewMdel.getPassword() : null;
            }
        }
        // Views are written only after all reads, each guarded by the same mask as its read. For
        // example, dirtyFlags 0x20 updates editTextEmail alone.
        if ((dirtyFlags & 0x121L) != 0) {
            this.editTextEmail.setText(viewMdeledTextViewMdelEmailId);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The error label, possibly null, is applied through ResetPasswordViewModel.setError
            // with false as its third argument, in the same way as the password error below.
            com.dornerel.client.android.reset_password.ResetPasswordViewModel.setError(this.editTextEmail, emailErrorLabel, false);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.editTextFirstName.setText(viewMdeledTextViewMdelFirstName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.editTextLastName.setText(viewMdeledTextViewMdelLastName);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.editTextLoyalty.setText(viewMdeledTextViewMdelLoyaltyCard);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.editTextPassword.setText(viewMdeledTextViewMdelPassword);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            com.dornerel.client.android.reset_password.ResetPasswordViewModel.setError(this.editTextPassword, passwordErrorLabel, false);
        }
    }
}
