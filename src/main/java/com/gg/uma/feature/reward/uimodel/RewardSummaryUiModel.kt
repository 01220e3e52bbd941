package com.gg.uma.feature.reward.uimodel

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The rewards scorecard: balance, points towards the next reward and what expires.
 * @property rewardBalance rewards ready to use
 * @property rewardPoints points collected towards the next reward
 * @property rewardExpiringBalance number of rewards about to expire (as sent by the server)
 * @property willExpire points that expire at the end of [expiryMonth]
 * @property autoRewardsPoints points earned automatically this period
 * @property dollarDiscount dollar value of the balance
 * @property imageResource drawable of the scorecard (null for none)
 */
data class RewardSummaryUiModel(
    val rewardBalance: Int = 0,
    val rewardPoints: Int = 0,
    val rewardExpiringBalance: String = "0",
    val willExpire: Int = 0,
    val autoRewardsPoints: Int = 0,
    val dollarDiscount: Double? = null,
    val expiryMonth: String? = null,
    val imageResource: Int? = null,
    val rewardsDontExpireMsg: android.text.SpannableString? = null,
    val rewardsDontExpireTextColor: Int = Color.BLACK,
    override var uiType: Int = R.layout.viewholder_reward_summary,
) : BaseUiModel {

    /** Set once the "rewards don't expire" (FreshPass) message applies. */
    var rewardsDontExpireMsgVisible: Boolean = false

    /** The expiry message of the For U screen; null when nothing expires. */
    var forYouRewardsExpireMsg: String? = null

    val isRewardPointsVisible: Boolean get() = rewardPoints > 0

    /** [rewardBalance] as shown on the scorecard. */
    val rewardBalanceDisplay: String get() = rewardBalance.toString()

    /** [rewardPoints] with thousands separators, e.g. "1,250". */
    val rewardScoreCardPoints: String get() = String.format("%,d", rewardPoints)

    /** The redeem label in bold. */
    fun rewardRedeemStyle(label: String): SpannableStringBuilder =
        SpannableStringBuilder(label).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
