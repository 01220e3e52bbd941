/*
 * Data Binding adapters that connect a DateUnifiedEditText's inner EditText to layout attributes,
 * covering the text value in both directions, hints, error messages, input settings and enabled
 * state. The "unifiedValue" setter pushes model text into the field, and the change-listener
 * adapter calls onChange after each edit so that binding reads the text back through the getter.
 * Error adapters format resource strings before handing them to the view, some with a month count
 * turned into whole years.
 */
package com.dornerel.pharmacy.util

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.ui.DateUnifiedEditText

@InverseBindingAdapter(attribute = "unifiedValue", event = "unifiedValueAttrChanged")
fun getUnifiedValue(view: DateUnifiedEditText): String {
    // Reads the inner EditText directly, so the bound value is whatever text is on screen,
    // including an empty string.
    return view.editText.text.toString()
}

@BindingAdapter("unifiedValueAttrChanged")
fun setValueChanged(view: DateUnifiedEditText, listener: InverseBindingListener?) {
    // A null listener adds no watcher, so edits are not sent back to the model.
    listener?.let {
        view.editText
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    it.onChange()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // intentionally empty implementation
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // intentionally empty implementation
                }
            })
    }
}

@BindingAdapter("unifiedValue")
fun setUnifiedValue(view: DateUnifiedEditText, incomingString: String) {
    // Writing only when the text differs stops a value echoed back from the inverse binding from
    // being set again, which would fire the watcher and reset the cursor.
    if (view.editText.text.toString() != incomingString) {
        // An empty value clears the existing Editable, and any other value replaces the text.
        when (incomingString) {
            "" -> {
                view.editText.text.clear()
            }
            else -> {
                view.editText.setText(incomingString)
            }
        }
        // The view's state is refreshed only when the text actually changed.
        view.updateState()
    }
    // This runs whether or not the text changed, so an empty field always loses focus and shows
    // the date hint again.
    if (view.editText.text.isEmpty()) {
        view.editText.clearFocus()
        view.setHintText("" + view.resources.getString(R.string.date_hint))
    }
}

@BindingAdapter("questionHint")
fun setQuestionHint(view: DateUnifiedEditText, stringRes: Int) {
    view.setHintText(view.resources.getString(stringRes))
    // The same string also serves as the field's accessibility description.
    view.editText.contentDescription = view.resources.getString(stringRes)
}

@BindingAdapter("unifiedErrorText")
fun setUnifiedErrorText(view: DateUnifiedEditText, errorMessage: CharSequence?) {
    view.setUnifiedErrorText(errorMessage?.toString() ?: "")
}

@BindingAdapter("showError")
fun setShowError(view: DateUnifiedEditText, showError: Boolean) {
    view.showError(showError)
}

@BindingAdapter("inputType")
fun setInputType(view: DateUnifiedEditText, inputType: Int) {
    view.setInputType(inputType)
}

@BindingAdapter("android:maxLength")
fun setMaxLength(view: DateUnifiedEditText, maxLength: Int) {
    view.setMaxLength(maxLength)
}

@BindingAdapter("unifiedErrorTextResId")
fun setUnifiedErrorTextResId(view: DateUnifiedEditText, resId: Int?) {
    // A null resource id leaves the current error text as it is.
    resId?.let {
        view.setUnifiedErrorText(view.context.getString(resId))
    }
}

@BindingAdapter("unifiedErrorTextResIdZip", "shouldShowZipError")
fun setUnifiedErrorTextResIdZip(view: DateUnifiedEditText, resId: Int?, showError: Boolean) {
    // With a null id, neither the text nor the visibility changes, so showError is ignored.
    resId?.let {
        view.setUnifiedErrorText(view.resources.getString(resId))
        view.showError(showError)
    }
}

@BindingAdapter(
    "unifiedErrorTextResIdBirthDateWithMinAge",
    "unifiedErrorTextResIdBirthDateWithMinAgeForAccessibility",
    "minAgeMonths",
    "shouldShowDOBError",
    "areErrorMessagesDifferent"
)
/**
 * minAge is taken in months and shown as whole years by integer division: 30 becomes "2" and 11
 * becomes "0".
 */
fun setUnifiedErrorTextResIdBirthDateWithMinAge(
    view: DateUnifiedEditText,
    resId: Int,
    accessibilityResId: Int,
    minAge: Int,
    showError: Boolean,
    areErrorMessagesDifferent: Boolean,
) {
    // The flag picks between separate visible and spoken texts or one shared text, and the error
    // visibility is applied in both cases.
    if (areErrorMessagesDifferent) {
        setDifferentErrorAndAccessibilityMessages(view, resId, accessibilityResId, minAge)
    } else {
        setTheSameErrorAndAccessibilityMessage(view, resId, minAge)
    }
    view.showError(showError)
}

private fun setDifferentErrorAndAccessibilityMessages(
    view: DateUnifiedEditText,
    resId: Int,
    accessibilityResId: Int,
    minAge: Int,
) {
    val errorText = view.resources.getString(resId, (minAge / 12).toString())
    val accessibilityText = view.resources.getString(accessibilityResId, (minAge / 12).toString())
    view.setUnifiedErrorAndAccessibilityTexts(
        errorText,
        accessibilityText
    )
}

private fun setTheSameErrorAndAccessibilityMessage(
    view: DateUnifiedEditText,
    resId: Int,
    minAge: Int,
) {
    val errorText = view.resources.getString(resId, (minAge / 12).toString())
    view.setUnifiedErrorText(errorText)
}

@BindingAdapter("updatedZip")
fun setZipCodeState(view: DateUnifiedEditText, updateZip: Boolean) {
    // False leaves the view untouched.
    if (updateZip) {
        view.updateState()
    }
}

@BindingAdapter("inputEnabled")
fun setInputEnabled(view: DateUnifiedEditText, inputEnabled: Boolean) {
    view.enableEditText(inputEnabled)
}

@BindingAdapter("containerEnabled")
fun setContainerEnabled(view: DateUnifiedEditText, enable: Boolean) {
    view.enableContainer(enable)
}
