package com.gg.uma.feature.wallet.datamapper

import android.content.Context
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel

/** Maps the user's grocery rewards to the cards the wallet and the list show. */
class RedeemedHistoryDataMapper(private val context: Context) {

    /** Every reward of [response] as a card, in the order the service sent them. */
    fun mapToRedeemedHistory(response: MyGroceryRewardsResponse?): RedeemedHistoryUiModel =
        RedeemedHistoryUiModel(response?.myGroceryRewardsList.orEmpty().map { toItem(it) })

    /** The reward [rewardId] of [response] alone; null when it is not there. */
    fun mapRewardWithId(response: MyGroceryRewardsResponse?, rewardId: String): RedeemedHistoryUiModel? =
        response?.myGroceryRewardsList
            ?.firstOrNull { it.groceryRewardId == rewardId }
            ?.let { RedeemedHistoryUiModel(listOf(toItem(it))) }

    private fun toItem(item: MyGroceryRewardItem) = RewardsItemUiData(
        offerId = item.groceryRewardId,
        name = item.title,
        description = item.description,
        imageUrl = item.image,
        offerPrice = item.offerPrice,
        isClipped = item.clipTs != null,
        noOfRewardsRequired = item.rewardsRequired?.toIntOrNull(),
        endDate = item.displayEndDate ?: item.endDate
    )
}
