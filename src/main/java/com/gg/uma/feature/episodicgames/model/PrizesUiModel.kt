package com.gg.uma.feature.episodicgames.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A prize of a game program as its details screen shows it (fragment_prizes_games_detail).
 * @property expirationDate the prize's expiry as the server gives it ("yyyy-MM-dd"); null: none
 * @property isSweepstakes a sweepstakes entry (no expiry date shown)
 */
data class PrizesUiModel(
    val name: String? = null,
    val description: String? = null,
    val prizeImageUrl: String? = null,
    val expirationDate: String? = null,
    val disclaimer: String? = null,
    val isSweepstakes: Boolean = false
) {

    /** [text] in the given catalog style (empty when null). */
    fun applyTextStyle(text: String?, style: PrizesCatalogTextStyles): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text.orEmpty())
        builder.setSpan(StyleSpan(style.typefaceStyle), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** [date] ("yyyy-MM-dd", a time part is ignored) as "MM/dd/yyyy"; text that is no such date stays as it is. */
    fun getFormattedDate(date: String?): String? {
        if (date.isNullOrBlank()) return date
        return try {
            val parsed = SimpleDateFormat(SERVER_DATE, Locale.US).parse(date.take(SERVER_DATE.length))
            if (parsed == null) date else SimpleDateFormat(SHOWN_DATE, Locale.US).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    companion object {
        private const val SERVER_DATE = "yyyy-MM-dd"
        private const val SHOWN_DATE = "MM/dd/yyyy"
    }
}
