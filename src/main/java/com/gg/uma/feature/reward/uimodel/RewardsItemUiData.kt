package com.gg.uma.feature.reward.uimodel

import android.os.Parcelable
import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel
import kotlinx.parcelize.Parcelize

/**
 * A reward (an offer bought with reward points) of the rewards gallery, the member tab and the
 * list's deals.
 * @property gbraId the gallery reward id the clip is reported with
 * @property noOfRewardsRequired reward points needed to clip it
 * @property rewardsAvailableToRedeem the member has enough points
 * @property multiClipLimit how many times it may be clipped ([totalClippedCount] so far)
 * @property headerText the reward's headline (shown when it has no [forecolor] styling)
 * @property clipButtonVisiblity false once the reward was redeemed
 * @property myListOfferDetailsFlow the details screen was opened from the list
 */
@Parcelize
data class RewardsItemUiData(
    val offerId: String? = null,
    val gbraId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val offerPrice: String? = null,
    val headerText: String? = null,
    val forecolor: String? = null,
    var isClipped: Boolean = false,
    var clipButtonVisiblity: Boolean = true,
    val noOfRewardsRequired: Int? = null,
    val rewardsAvailableToRedeem: Boolean = false,
    val multiClipLimit: Int = 1,
    var clippedCount: Int = 0,
    var totalClippedCount: Int = 0,
    val isRewardRefundable: Boolean? = null,
    val endDate: String? = null,
    var myListOfferDetailsFlow: Boolean = false,
    override val uiType: Int = R.layout.viewholder_rewards_item,
) : BaseUiModel, Parcelable {

    /** Clip ids of a reward clipped more than once, newest first. */
    @kotlinx.parcelize.IgnoredOnParcel
    var multiClipIds: MutableList<String>? = null

    /** The label of the reward's redeem button: "redeemed" once clipped, else "redeem". */
    val redeemButtonTitle: String
        get() = com.dornerel.mcommerce.android.util.Settings.GetSingltone().appContext
            .getString(if (isClipped) R.string.redeemed_btn else R.string.redeem_btn)

    /** [text] written in the typeface of [style] (empty without text; the text alone if the font can't load). */
    fun applyTextStyle(text: String?, style: RewardTextStyles): android.text.SpannableStringBuilder {
        val typeface = try {
            androidx.core.content.res.ResourcesCompat.getFont(
                com.dornerel.mcommerce.android.util.Settings.GetSingltone().appContext, style.fontRes
            )
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
        return com.gg.uma.util.Util.font(android.text.SpannableStringBuilder(), typeface) { append(text.orEmpty()) }
    }
}
