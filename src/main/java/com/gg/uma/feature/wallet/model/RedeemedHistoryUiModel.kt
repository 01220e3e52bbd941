package com.gg.uma.feature.wallet.model

import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

/** Rewards the user redeemed, as the wallet lists them. */
data class RedeemedHistoryUiModel(
    val dataList: List<RewardsItemUiData>? = null
) : MyGroceryRewardsAndDealsUiModel()
