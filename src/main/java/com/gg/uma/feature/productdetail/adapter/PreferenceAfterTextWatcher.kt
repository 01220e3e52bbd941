/*
 * Watches the preference note field. After each edit it passes the new text length, together with
 * the field's context and resources, to the view holder so the holder can restyle the preferences
 * background.
 */
package com.gg.uma.feature.productdetail.adapter

import android.text.Editable
import android.text.TextWatcher
import com.dornerel.coreui.customviews.UMAAutoScaleEditText

internal class PreferenceAfterTextWatcher(
    private val holder: ProductDetailsAdapter.ProductDetailsPreferenceViewHolder,
    private val editText: UMAAutoScaleEditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable skips the background update entirely.
        s?.let { text ->
            val length: Int = text.length
            holder.updatePreferencesBackgroundOnTextChange(
                length,editText.context,editText.resources
            )
        }
    }
}
