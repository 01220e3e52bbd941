package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The text field placed inside a TextInputLayout by the core UI forms (e.g. the deals birthday
 * sheet's "MM / dd" field). It behaves as a plain [TextInputEditText].
 */
open class CustomTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr)
