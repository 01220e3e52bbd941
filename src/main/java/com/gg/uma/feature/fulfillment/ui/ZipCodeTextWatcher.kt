/*
 * Swaps the zip-code field's end icon after every edit, giving it the primary tint and a callback
 * into the fragment's zip-code handling only when the text is exactly five characters long.
 */
package com.gg.uma.feature.fulfillment.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.dornerel.coreui.customviews.UMAExtEditText
import com.dornerel.mcommerce.android.R

class ZipCodeTextWatcher(
    private val context: Context,
    private val editText: UMAExtEditText,
    private val fragment: SelectServiceTypeFragV3
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_search_stores)
        // For null input s?.length is null, so only exactly five characters (e.g. "94105") take
        // this branch; "9410" or "941051" get the disabled tint and no callback.
        if (s?.length == 5) {
            editText.setCustomEndDrawable(drawable, ContextCompat.getColor(context, aci.menu.R.color.colorPrimary), fragment.getString(R.string.search_for_zipcode)) {
                fragment.handleZipCodeChange()
            }
        } else {
            editText.setCustomEndDrawable(drawable, ContextCompat.getColor(context, com.dornerel.pharmacy.R.color.disabled_button_color))
        }
    }
}
