package com.dornerel.pharmacy.util.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The questionnaires' date and zip field: its label (the hint, shown above once the field holds
 * text), the field itself and an error line under it.
 */
class DateUnifiedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context)
    val editText = EditText(context)
    private val error = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        addView(label)
        addView(editText)
        addView(error)
        updateState()
    }

    /** The label shows above a filled field; an empty one shows the hint inside. */
    fun updateState() {
        label.visibility = if (editText.text.isEmpty()) GONE else VISIBLE
    }

    fun setHintText(hint: String) {
        label.text = hint
        editText.hint = hint
    }

    fun setUnifiedErrorText(text: String) = setUnifiedErrorAndAccessibilityTexts(text, text)

    fun setUnifiedErrorAndAccessibilityTexts(text: String, accessibilityText: String) {
        error.text = text
        error.contentDescription = accessibilityText
    }

    fun showError(show: Boolean) {
        error.visibility = if (show) VISIBLE else GONE
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun enableEditText(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    fun enableContainer(enabled: Boolean) {
        isEnabled = enabled
        editText.isEnabled = enabled
    }
}
