package com.dornerel.coreui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text of DateEditText and of the pharmacy questions. With a mask set, each '#' takes one
 * typed digit and the other characters are put in as the digits reach them ("## / ##" turns 123
 * into "12 / 3"); digits past the mask are dropped. Pasting can be refused.
 */
class EditTextPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var maskPattern = ""
    private var disablePaste = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The replace calls this again with the masked text, which then stays as it is.
                if (maskPattern.isEmpty()) return
                val masked = applyMask(s)
                if (masked != s.toString()) s.replace(0, s.length, masked)
            }
        })
    }

    /** An empty mask leaves the text as typed. */
    fun setMask(mask: String) {
        maskPattern = mask
    }

    fun disableMask() {
        maskPattern = ""
    }

    fun setDisablePaste(disable: Boolean) {
        disablePaste = disable
    }

    override fun onTextContextMenuItem(id: Int): Boolean =
        if (disablePaste && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) false
        else super.onTextContextMenuItem(id)

    private fun applyMask(s: CharSequence): String {
        val digits = s.filter { it.isDigit() }
        val out = StringBuilder()
        var i = 0
        for (c in maskPattern) {
            if (i == digits.length) break
            if (c == '#') out.append(digits[i++]) else out.append(c)
        }
        return out.toString()
    }
}
