package com.gg.uma.feature.episodicgames.model

import android.text.SpannableString
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A prize the player redeemed (a prize redemptions row): a reward, a sweepstakes entry or a
 * B4U offer, by [prizeType].
 * @property expiryDate the prize's expiry as the server gives it ("yyyy-MM-dd")
 */
data class PrizeTransaction(
    @SerializedName("name") val name: String? = null,
    @SerializedName("prizeImageUrl") val prizeImageUrl: String? = null,
    @SerializedName("prizeType") val prizeType: String? = null,
    @SerializedName("expiryDate") val expiryDate: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("sweepstakeInfo") val sweepstakeInfo: SweepstakeInfo? = null
) {
    val isSweepstakes: Boolean get() = prizeType.equals(TYPE_SWEEPSTAKES, ignoreCase = true)
    val isRewards: Boolean get() = prizeType.equals(TYPE_REWARDS, ignoreCase = true)
    val isB4UOffer: Boolean get() = prizeType.equals(TYPE_B4U, ignoreCase = true)

    /** [expiryDate] as "MM/dd/yy"; text that is no such date stays as it is. */
    val formattedExpiryDate: String?
        get() {
            if (expiryDate.isNullOrBlank()) return expiryDate
            return try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expiryDate.take(10))
                    ?.let { SimpleDateFormat("MM/dd/yy", Locale.US).format(it) } ?: expiryDate
            } catch (e: ParseException) {
                expiryDate
            }
        }

    /** Read after the row's name by screen readers: the expiry, when the prize has one. */
    val contentDescriptionSuffix: String
        get() = formattedExpiryDate?.takeIf { it.isNotBlank() }?.let { ", expires $it" }.orEmpty()

    /** The row's description line. */
    fun setRVDescriptionText(): SpannableString = SpannableString(description.orEmpty())

    companion object {
        const val TYPE_SWEEPSTAKES = "SWEEPSTAKES"
        const val TYPE_REWARDS = "REWARDS"
        const val TYPE_B4U = "B4U"
    }
}
