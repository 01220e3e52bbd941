package com.dornerel.coreui.customviews

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/*
 * Binding adapters of FormEditText's attributes. FormEditText's own setters only store a flag, so
 * the adapters that change what is shown call update() after it.
 */

@InverseBindingAdapter(attribute = "value")
fun getValue(view: FormEditText): String = view.editTextView.text.toString()

/**
 * Sets the text unless it already reads the same, so a two-way binding does not loop or move the
 * cursor while the user types. The cursor goes to the end of a new text.
 */
@BindingAdapter("value")
fun setValue(view: FormEditText, value: String?) {
    val text = value ?: ""
    if (view.editTextView.text.toString() != text) {
        view.editTextView.setText(text)
        view.editTextView.setSelection(view.editTextView.text.length)
    }
}

/** Tells the two-way binding of "value" on each text change; replaces the watcher set before. */
@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: FormEditText, listener: InverseBindingListener?) {
    TextViewBindingAdapter.setTextWatcher(view.editTextView, null, null, null, listener)
}

@BindingAdapter("errorMessage")
fun setErrorMessage(view: FormEditText, message: CharSequence?) {
    view.errorMessageView.text = message
}

@BindingAdapter("showError")
fun setShowError(view: FormEditText, showError: Boolean) {
    view.setShowError(showError)
    view.update()
}

@BindingAdapter("showStatus")
fun setShowStatus(view: FormEditText, showStatus: Boolean) {
    view.setShowStatus(showStatus)
    view.update()
}

@BindingAdapter("showButton")
fun setShowButton(view: FormEditText, showButton: Boolean) {
    view.setShowButton(showButton)
    view.update()
}

@BindingAdapter("loading")
fun setLoading(view: FormEditText, loading: Boolean) {
    view.setLoading(loading)
    view.update()
}

@BindingAdapter("labelName")
fun setLabelName(view: FormEditText, labelName: String?) {
    view.labelView.text = labelName
    view.update()
}

@BindingAdapter("hint")
fun setHint(view: FormEditText, hint: String?) {
    view.editTextView.hint = hint
    view.autoCompleteTextView.hint = hint
}

@BindingAdapter("android:contentDescription")
fun setContentDescription(view: FormEditText, description: String?) {
    view.editTextView.contentDescription = description
}

@BindingAdapter("android:inputType")
fun setInputType(view: FormEditText, inputType: Int) {
    view.setInputType(inputType)
}

@BindingAdapter("android:maxLength")
fun setMaxLength(view: FormEditText, maxLength: Int) {
    view.setMaxLength(maxLength)
}

/** The next button's click. */
@BindingAdapter("onClick")
fun setOnClick(view: FormEditText, listener: View.OnClickListener?) {
    view.btnNextView.setOnClickListener(listener)
}

@BindingAdapter("onEditorAction")
fun setOnEditorAction(view: FormEditText, listener: TextView.OnEditorActionListener?) {
    view.editTextView.setOnEditorActionListener(listener)
}

@BindingAdapter("onFocusChange")
fun setOnFocusChange(view: FormEditText, listener: View.OnFocusChangeListener?) {
    if (listener != null) {
        view.setOnFocusChangeListener(listener)
    }
}

/** Moves the focus into the field when requestFocus is true. */
@BindingAdapter("requestFocus")
fun requestFocusForEditText(view: FormEditText, requestFocus: Boolean) {
    if (requestFocus) {
        view.editTextView.requestFocus()
    }
}

/* The same attributes on DateEditText (the birthday sheets' date field). */

@InverseBindingAdapter(attribute = "value")
fun getValue(view: DateEditText): String = view.editTextView.text.toString()

@BindingAdapter("value")
fun setValue(view: DateEditText, value: String?) {
    val text = value ?: ""
    if (view.editTextView.text.toString() != text) {
        view.editTextView.setText(text)
        view.editTextView.setSelection(view.editTextView.length())
    }
}

@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: DateEditText, listener: InverseBindingListener?) {
    TextViewBindingAdapter.setTextWatcher(view.editTextView, null, null, null, listener)
}

@BindingAdapter("errorMessage")
fun setErrorMessage(view: DateEditText, message: CharSequence?) {
    view.errorMessageView.text = message
}

@BindingAdapter("showError")
fun setShowError(view: DateEditText, showError: Boolean) {
    view.showError = showError
    view.update()
}
