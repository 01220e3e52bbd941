/*
 * Passes forceRefresh to the repository and, on success, turns the response into a wallet model
 * through the mapper. Any other status gives FAILED with the repository's message and code, and no
 * data. The single reward lookup reads only the response the repository last kept, so it needs no
 * network call.
 */
package com.gg.uma.feature.wallet.usecase

import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepositoryImpl
import com.dornerel.core.component.data.DataWrapper

/** Reads the rewards from [repository] and maps them with [redeemedHistoryDataMapper]. */
class MyGroceryRewardsUseCaseImpl(
    private val repository: MyGroceryRewardsRepositoryImpl,
    private val redeemedHistoryDataMapper: RedeemedHistoryDataMapper
) : MyGroceryRewardsUseCase {

    override suspend fun fetchMyGroceryRewardsV2(forceRefresh: Boolean): DataWrapper<MyGroceryRewardsAndDealsUiModel> {
        val result = repository.fetchMyGroceryRewards(forceRefresh)
        // Only SUCCESS is mapped; every other status takes the failure branch.
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            DataWrapper(redeemedHistoryDataMapper.mapToRedeemedHistory(result.data), DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
    }

    /**
     * Before any successful fetch the kept response is null, and that null goes to the mapper as
     * it is.
     */
    override fun getCachedRedeemedRewardWithId(rewardId: String): RedeemedHistoryUiModel? =
        redeemedHistoryDataMapper.mapRewardWithId(repository.getCachedRewards(), rewardId)
}
