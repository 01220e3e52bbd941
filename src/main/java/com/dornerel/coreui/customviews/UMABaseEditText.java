package com.dornerel.coreui.customviews;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the UMA text fields: a layout around one edit text (or auto-complete text view) with an
 * error message under it. It keeps the field's view, the error text and whether the error is
 * shown (showError) and in force (errorEnabled); each field type draws its own states.
 */
public abstract class UMABaseEditText extends ConstraintLayout {

    private EditText editTextView;
    private AutoCompleteTextView autoCompleteTextView;
    private String errorMessage;
    private boolean showError;
    private boolean errorEnabled;

    public UMABaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditText getEditTextView() {
        return editTextView;
    }

    public void setEditTextView(EditText editTextView) {
        this.editTextView = editTextView;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public void setAutoCompleteTextView(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean getShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public boolean getErrorEnabled() {
        return errorEnabled;
    }

    public void setErrorEnabled(boolean errorEnabled) {
        this.errorEnabled = errorEnabled;
    }

    /** Redraws the field for its state (error shown or not, focus). */
    public abstract void update();

    public abstract void setErrorTextView(String errorText);

    public abstract boolean isErrorEnabled();

    /** The text entered. */
    public abstract String getValue();

    /** A null value counts as editable. */
    public abstract void setIsEditable(Boolean isEditable);

    public abstract void clearText();

    public abstract void setEditTextHint(String hint);

    public abstract void setEditTextData(String data);

    public abstract void setEditTextSelection(int selection);

    public abstract void addTextChangeListner(TextWatcher textWatcher);

    public abstract void getOnFocusChangedListner(OnFocusChangeListener onFocusChangeListener);

    public abstract void setEditTextClickable(boolean clickable);

    public abstract void setEditTextFocusable(boolean focusable);

    public abstract void setEditTextCursorVisible(boolean visible);

    public abstract void setCursorIndexSelection(int index);

    public abstract void clearEditTextFocus();

    public abstract void setIMEOptions(int imeOptions);

    public abstract void setTextInputType(int inputType);

    public abstract void setMaxLength(int maxLength);

    public abstract void setEditTextMaxLines(int maxLines);

    public abstract void setSelection(int start, int end);
}
