package com.dornerel.mcommerce.android.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The shopping screens' text that acts as a button (screen readers announce it as one): the core
 * UI's ButtonAnnouncingTextView under the name the shopping layouts use.
 */
class ButtonAnnouncingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : com.dornerel.coreui.customviews.ButtonAnnouncingTextView(context, attrs, defStyleAttr)
