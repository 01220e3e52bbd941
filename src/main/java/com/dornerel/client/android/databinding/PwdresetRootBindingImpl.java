/*
 * Copies two error values from ResetPasswordViewModel into the password and confirm inputs.
 * Storing a model, or a change to either observable error field, ORs a bit into mDirtyFlags and
 * requests a rebind. The bits are 0x1 for a confirm error change, 0x2 for a password error change,
 * 0x4 for a new model and 0x8 for full invalidation. executeBindings takes and clears the word,
 * then re-reads only the fields whose bits are set. Observer slots 0 and 1 keep the binding
 * subscribed to whichever ObservableField objects the current model holds.
 */
package com.dornerel.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;

public class PwdresetRootBindingImpl extends PwdresetRootBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
        // Only the text view and save button are found by id. The root in slot 0 and the inputs in
        // slots 1 and 2 are not listed here.
        sViewsWithIds.put(R.id.textViewPasswordText, 3);
        sViewsWithIds.put(R.id.buttonSave, 4);
    }
  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;
  public PwdresetRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns 5 slots: the root scroll view, the password input, the confirm input, the text
        // view and the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
  private PwdresetRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the observer slots later used as updateRegistration(0, ...) and
        // updateRegistration(1, ...).
        super(bindingComponent, root, 2
            , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[4]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[2]
            , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the three views that were not found through sViewsWithIds.
        this.editTextConfirm.setTag(null);
        this.editTextPassword.setTag(null);
        this.scrollView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so the next pass refreshes both inputs.
                mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setResetPasswordViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPasswordViewModel(@Nullable ResetPasswordViewModel ResetPasswordViewModel) {
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // 0x4 is also in both masks. A new model, or null, therefore re-reads both error
            // fields and moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        // Raises property id 4, the same id setVariable accepts, before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the confirm error field and 1
        // the password error field. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModelConfirmPasswordError((androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel>) object, fieldId);
            case 1 :
                return onChangeResetPasswordViewModelPasswordError((androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelConfirmPasswordError(androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> ResetPasswordViewModelConfirmPasswordError, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true makes the base class request a
        // rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only in mask 0xd, so the next pass refreshes just the confirm input.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelPasswordError(androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> ResetPasswordViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in mask 0xe, so just the password input is refreshed.
                    mDirtyFlags |= 0x2L;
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
        // The locals start as null, so a missing model or field reaches setError as null.
        androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> resetPasswordViewModelConfirmPasswordError = null;
        com.dornerel.client.android.customviews.EditTextWithLabel resetPasswordViewModelConfirmPasswordErrorGet = null;
        androidx.databinding.ObservableField<com.dornerel.client.android.customviews.EditTextWithLabel> resetPasswordViewModelPasswordError = null;
        com.dornerel.client.android.reset_password.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
        com.dornerel.client.android.customviews.EditTextWithLabel resetPasswordViewModelPasswordErrorGet = null;

        // 0xf covers all four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, flags 0x1 give 0x1 & 0xd = 0x1, so this block runs, while 0x1 & 0xe = 0
            // skips the password block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.confirmPasswordError
                        resetPasswordViewModelConfirmPasswordError = resetPasswordViewModel.confirmPasswordError;
                    }
                    // Points observer slot 0 at the current confirm field, or clears the slot when
                    // that field is null. Changes to a replaced model's field then stop reaching
                    // this binding.
                    updateRegistration(0, resetPasswordViewModelConfirmPasswordError);


                    if (resetPasswordViewModelConfirmPasswordError != null) {
                        // read resetPasswordViewModel.confirmPasswordError.get()
                        resetPasswordViewModelConfirmPasswordErrorGet = resetPasswordViewModelConfirmPasswordError.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.passwordError
                        resetPasswordViewModelPasswordError = resetPasswordViewModel.passwordError;
                    }
                    // Same for slot 1 and the password error field.
                    updateRegistration(1, resetPasswordViewModelPasswordError);


                    if (resetPasswordViewModelPasswordError != null) {
                        // read resetPasswordViewModel.passwordError.get()
                        resetPasswordViewModelPasswordErrorGet = resetPasswordViewModelPasswordError.get();
                    }
            }
        }
        // Uses the same mask as the read above, so the value is read and applied in the same pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the confirm input and the value just read, possibly null, to the view model's
            // static setError with false.
            com.dornerel.client.android.reset_password.ResetPasswordViewModel.setError(this.editTextConfirm, resetPasswordViewModelConfirmPasswordErrorGet, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // After setResetPasswordViewModel the flags hold 0x4, so this line and the confirm
            // line above both run.
            com.dornerel.client.android.reset_password.ResetPasswordViewModel.setError(this.editTextPassword, resetPasswordViewModelPasswordErrorGet, false);
        }
    }
}
