package com.gg.uma.feature.wallet.usecase

import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.dornerel.core.component.data.DataWrapper

/** The user's grocery rewards for the wallet and the shopping list. */
interface MyGroceryRewardsUseCase {

    /** The rewards as cards; [forceRefresh] reads them from the service again. */
    suspend fun fetchMyGroceryRewardsV2(forceRefresh: Boolean = false): DataWrapper<MyGroceryRewardsAndDealsUiModel>

    /** The reward [rewardId] from the rewards last read; null when it is not among them. */
    fun getCachedRedeemedRewardWithId(rewardId: String): RedeemedHistoryUiModel?
}
