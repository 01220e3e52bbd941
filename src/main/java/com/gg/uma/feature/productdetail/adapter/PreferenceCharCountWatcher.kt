/*
 * Keeps the preference note's character counter in step with typing. On each change it writes the
 * length into the holder's binding and announces the count for screen readers, with the limit text
 * chosen by a feature flag.
 */
package com.gg.uma.feature.productdetail.adapter

import android.text.Editable
import android.text.TextWatcher
import com.gg.uma.extension.requestVoiceOver
import com.dornerel.coreui.customviews.UMAAutoScaleEditText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.NumberFormat
import java.util.Locale

internal class PreferenceCharCountWatcher(
    private val holder: ProductDetailsAdapter.ProductDetailsPreferenceViewHolder,
    private val editText: UMAAutoScaleEditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence stores null in the binding rather than zero.
        holder.binding.prefCharCount = s?.length
        // The count is formatted with US number grouping, so 1234 is spoken as "1,234".
        holder.binding.tvPrefNoteCharCount.requestVoiceOver(
            editText.resources.getString(
                R.string.review_report_comment_char_count_voice_over,
                NumberFormat.getNumberInstance(Locale.US).format(s?.length).toString(),
                if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled())
                    editText.context.getString(R.string.char_count_mto_pref_limit_one_fifty)
                else
                    editText.context.getString(R.string.char_count_mto_pref_limit)
            ), true
        )
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
