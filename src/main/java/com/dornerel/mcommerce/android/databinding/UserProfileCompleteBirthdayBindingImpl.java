/*
 * Binds a birthday model to an error-message text view and a date input field inside a
 * ConstraintLayout; a TextInputLayout is also located by its view id. The model's errorMessage,
 * dateWithoutYear and showError observable fields are registered under local ids 0 to 2, and their
 * changes set bits 0x1, 0x2 and 0x4. setUiModel sets 0x8 and invalidateAll sets 0x10, and both
 * bits are in every mask. executeBindings re-reads only the flagged fields and pushes the two
 * strings into the views as text and the showError value into a visibility adapter on the error
 * text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.mcommerce.android.R;

public class UserProfileCompleteBirthdayBindingImpl extends UserProfileCompleteBirthdayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view with this id is placed in binding slot 3 by id lookup instead of by tag, which
        // is why four slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 matches bindings[3], the TextInputLayout given to the superclass.
        sViewsWithIds.put(R.id.user_profile_complete_birthday_inputLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserProfileCompleteBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserProfileCompleteBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are tracked; bindings[2] is the error text view and bindings[1]
        // is the date field.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.CustomTextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userProfileCompleteBirthdayErrorMessage.setTag(null);
        this.userProfileCompleteBirthdayInputEditText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in all three masks (0x19, 0x1a and 0x1c), so a full invalidate
                // rebinds every view.
                mDirtyFlags = 0x10L;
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
        // Only id 1835 is accepted; a value of another type fails the cast.
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x8 is also in all three masks, so a new model re-reads and re-registers every
            // field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 errorMessage, 1 dateWithoutYear, 2 showError.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUiModelDateWithoutYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> UiModelErrorMessage, int fieldId) {
        // Only fieldId 0, the whole-value change reported by ObservableField, marks the binding
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelDateWithoutYear(androidx.databinding.ObservableField<java.lang.String> UiModelDateWithoutYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelShowError(androidx.databinding.ObservableField<java.lang.Boolean> UiModelShowError, int fieldId) {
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
            // Clearing inside the lock means changes that arrive during this pass set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel uiModel = mUiModel;
        java.lang.String uiModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelDateWithoutYear = null;
        java.lang.String uiModelDateWithoutYearGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelShowError = null;
        java.lang.Boolean uiModelShowErrorGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19: error message changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.errorMessage
                        uiModelErrorMessage = uiModel.getErrorMessage();
                    }
                    // Registration follows the current field and is dropped when the model or
                    // field is null.
                    updateRegistration(0, uiModelErrorMessage);


                    if (uiModelErrorMessage != null) {
                        // read uiModel.errorMessage.get()
                        uiModelErrorMessageGet = uiModelErrorMessage.get();
                    }
            }
            // Example: only dateWithoutYear fires, so the snapshot is 0x2; 0x1a matches but 0x19
            // and 0x1c do not, so only the date field's text is set again.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (uiModel != null) {
                        // read uiModel.dateWithoutYear
                        uiModelDateWithoutYear = uiModel.getDateWithoutYear();
                    }
                    updateRegistration(1, uiModelDateWithoutYear);


                    if (uiModelDateWithoutYear != null) {
                        // read uiModel.dateWithoutYear.get()
                        uiModelDateWithoutYearGet = uiModelDateWithoutYear.get();
                    }
            }
            // Mask 0x1c: showError changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (uiModel != null) {
                        // read uiModel.showError
                        uiModelShowError = uiModel.getShowError();
                    }
                    updateRegistration(2, uiModelShowError);


                    if (uiModelShowError != null) {
                        // read uiModel.showError.get()
                        uiModelShowErrorGet = uiModelShowError.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or field passes null text to the error view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileCompleteBirthdayErrorMessage, uiModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the Boolean without unboxing, so the adapter can receive null when the model
            // or field is missing.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.userProfileCompleteBirthdayErrorMessage, uiModelShowErrorGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileCompleteBirthdayInputEditText, uiModelDateWithoutYearGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.errorMessage
        flag 1 (0x2L): uiModel.dateWithoutYear
        flag 2 (0x4L): uiModel.showError
        flag 3 (0x8L): uiModel
        flag 4 (0x10L): null
    flag mapping end*/
}
