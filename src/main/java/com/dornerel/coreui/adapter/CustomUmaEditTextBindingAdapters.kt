package com.dornerel.coreui.adapter

import android.text.InputFilter
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.dornerel.coreui.customviews.UMAExtEditText

/*
 * Binding adapters of UMAExtEditText's attributes. The view's own error setters only store the
 * state, so the adapters that change what is shown call update() after them.
 */

/** A US phone number in its formatted form, "(123) 456-7890". */
private const val FORMATTED_PHONE_NUMBER_LENGTH = 14

/** The field's text, for the two-way binding of "umaValue". */
@InverseBindingAdapter(attribute = "umaValue", event = "umaValueAttrChanged")
fun getValue(view: UMAExtEditText): String = view.getValue()

/** Tells the two-way binding of "umaValue" on each text change of the field. */
@BindingAdapter("umaValueAttrChanged")
fun setValueChanged(view: UMAExtEditText, listener: InverseBindingListener?) {
    view.getEditTextView()?.let { TextViewBindingAdapter.setTextWatcher(it, null, null, null, listener) }
    view.getAutoCompleteTextView()?.let { TextViewBindingAdapter.setTextWatcher(it, null, null, null, listener) }
}

/**
 * Sets the field's text unless it already reads the same, so a two-way binding neither loops nor
 * moves the cursor while the user types. A null value clears the field.
 */
@BindingAdapter("umaValue")
fun setEditTextValue(view: UMAExtEditText, value: String?) {
    val text = value.orEmpty()
    if (view.getValue() != text) {
        view.setEditTextData(text)
    }
}

/**
 * Limits a phone number field to a formatted US number; a prefilled number longer than that
 * keeps its length, so it is not cut.
 */
@BindingAdapter("umaEditTextMaxLengthFilter")
fun setEditTextMaxLengthFilter(view: UMAExtEditText, phoneNumber: String?) {
    val maxLength = maxOf(FORMATTED_PHONE_NUMBER_LENGTH, phoneNumber?.length ?: 0)
    view.getEditTextView()?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

/** Limits the field to maxLength characters (-1: no limit). */
@BindingAdapter("umaMaxLength")
fun setMaxLength(view: UMAExtEditText, maxLength: Int) {
    view.setMaxLength(maxLength)
}

/** Puts the cursor at index when it lies within the text (a negative index: left where it is). */
@BindingAdapter("umaCursorSelection")
fun setUmaCursorSelection(view: UMAExtEditText, index: Int) {
    if (index >= 0 && index <= view.getValue().length) {
        view.setCursorIndexSelection(index)
    }
}

/** The error message shown under the field while its error shows. */
@BindingAdapter("umaErrorMessage")
fun setUmaErrorMessage(view: UMAExtEditText, message: String?) {
    view.setErrorMessage(message)
    view.update()
}

/** Shows or hides the field's error. */
@BindingAdapter("umaShowError")
fun setUmaShowError(view: UMAExtEditText, showError: Boolean) {
    view.setShowError(showError)
    view.update()
}
