package com.gg.uma.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.dornerel.mcommerce.android.util.LogAdapter

/** Text styling and error logging of the rewards and FreshPass screens. */
object RewardUtils {

    /**
     * [fullText] with its first occurrence of [textToChange] made bold ([isBold]), underlined
     * ([isUnderline]) and coloured [color] ([isColorChange]). Without [textToChange] in the text the
     * text is returned plain; a null text gives an empty one.
     */
    @JvmStatic
    fun setPartialSpan(
        fullText: String?,
        textToChange: String?,
        isBold: Boolean,
        isUnderline: Boolean,
        isColorChange: Boolean,
        color: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(fullText.orEmpty())
        if (fullText.isNullOrEmpty() || textToChange.isNullOrEmpty()) return builder
        val start = fullText.indexOf(textToChange)
        if (start < 0) return builder
        val end = start + textToChange.length
        if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isUnderline) builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isColorChange) builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** A balance as the service sends it ("12", "12.50") in whole units; 0 when missing or not a number. */
    @JvmStatic
    fun toInt(value: String?): Int = value?.trim()?.toDoubleOrNull()?.toInt() ?: 0

    /**
     * The analytics action of a use-points stepper tap on [multiClipItem] in the screen [tag]:
     * "tag|add-reward|offerId" for a clip, "tag|remove-reward|offerId" for an unclip.
     */
    @JvmStatic
    fun getTrackActionDataForUsePtsBtn(tag: String, multiClipItem: com.gg.uma.api.model.reward.MultiClipItem): String =
        "$tag|${if (multiClipItem.isUnclip()) "remove-reward" else "add-reward"}|${multiClipItem.dataModel.offerId.orEmpty()}"

    /** Logs an error of the rewards or FreshPass calls ([tag] names the screen). */
    fun appDLogError(tag: String, errorDescription: String?) {
        LogAdapter.error(tag, errorDescription.orEmpty())
    }
}
