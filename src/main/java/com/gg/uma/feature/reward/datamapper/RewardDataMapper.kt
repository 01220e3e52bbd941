package com.gg.uma.feature.reward.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Maps the stored rewards scorecard and gallery to the rewards rows of the screens. */
class RewardDataMapper(private val context: Context) {

    /** The scorecard row, or null without a scorecard. */
    fun transformScorecardToUiModel(rewards: Rewards?): RewardSummaryUiModel? {
        rewards ?: return null
        return RewardSummaryUiModel(
            rewardBalance = rewards.rewardBalance,
            rewardPoints = rewards.rewardPoints,
            rewardExpiringBalance = rewards.willExpire.toString(),
            willExpire = rewards.willExpire,
            dollarDiscount = rewards.dollar,
            expiryMonth = expiryMonth(rewards.expiryDate)
        )
    }

    /** A gallery reward as its card; redeemable when [balance] covers the rewards it takes. */
    fun toRewardsItemUiData(reward: GalleryOfferReward, balance: Int): RewardsItemUiData =
        RewardsItemUiData(
            offerId = reward.offerId,
            gbraId = reward.gbraId,
            name = reward.name,
            description = reward.description,
            imageUrl = reward.imageUrl,
            offerPrice = reward.offerPrice,
            headerText = reward.headerText,
            forecolor = reward.forecolor,
            isClipped = reward.isClipped,
            clipButtonVisiblity = !reward.isClipped,
            noOfRewardsRequired = reward.noOfRewardsRequired,
            rewardsAvailableToRedeem = balance >= (reward.noOfRewardsRequired ?: 0),
            multiClipLimit = reward.multiClipLimit,
            clippedCount = reward.clippedCount,
            totalClippedCount = reward.clippedCount,
            isRewardRefundable = reward.isRewardRefundable,
            endDate = reward.endDate
        )

    /** The carousel of the gallery rewards for a member with [balance] rewards. */
    fun getRewardMemberForYouCarouselData(rewards: List<GalleryOfferReward>, balance: Int): BaseUiModel =
        RewardsCarouselUiModel(balance, rewards.map { toRewardsItemUiData(it, balance) })

    /** The rewards screen: the scorecard row (when there is one), then the gallery carousel (when not empty). */
    fun getRewardScreenRows(rewards: Rewards?, gallery: List<GalleryOfferReward>?): List<BaseUiModel> {
        val rows = mutableListOf<BaseUiModel>()
        transformScorecardToUiModel(rewards)?.let { rows.add(it) }
        if (!gallery.isNullOrEmpty()) rows.add(getRewardMemberForYouCarouselData(gallery, rewards?.rewardBalance ?: 0))
        return rows
    }

    /** The month name of an expiry date ("yyyy-MM-dd"), or null when there is none or it doesn't parse. */
    private fun expiryMonth(expiryDate: String?): String? {
        if (expiryDate.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(EXPIRY_DATE_FORMAT, Locale.US).parse(expiryDate)
                ?.let { SimpleDateFormat(MONTH_FORMAT, Locale.US).format(it) }
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        private const val EXPIRY_DATE_FORMAT = "yyyy-MM-dd"
        private const val MONTH_FORMAT = "MMMM"
    }
}
