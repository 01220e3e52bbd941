/*
 * Combines three separate member-tab fetches into one result. getMemberV2Data starts them as
 * sibling coroutines and waits for all three. It keeps each part only when that part's own call
 * succeeded, then judges overall success from the three statuses. Savings is fetched straight from
 * the customer's savings path; the scorecard comes through its repository. The FreshPass part goes
 * through getFreshPassSubscription, which can also be called alone.
 */
package com.gg.uma.feature.newmember.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.newmember.datamapper.MemberV2DataMapper
import com.gg.uma.feature.newmember.model.MemberV2ApiResponseParamModel
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** The member tab's calls in one: the savings, the rewards scorecard and the FreshPass status. */
class MemberV2UseCaseImpl(
    private val memberV2DataMapper: MemberV2DataMapper,
    private val fpRepository: FPRepository,
    private val rewardSummaryRepoImpl: RewardSummaryRepoImpl
) {

    /**
     * Runs the three calls together. SUCCESS when any of them answered (each part that failed is
     * null), ERROR when all failed.
     */
    suspend fun getMemberV2Data(): Resource<MemberV2ApiResponseParamModel> = coroutineScope {
        // All three async blocks start before any await, so the calls overlap. Inside
        // coroutineScope, an exception thrown by one cancels the others and is rethrown.
        val savings = async { fetchSavings() }
        val scorecard = async { rewardSummaryRepoImpl.getRewardScoreCardAPIDataV2() }
        val freshPass = async { getFreshPassSubscription() }
        val savingsResult = savings.await()
        val scorecardResult = scorecard.await()
        val freshPassResult = freshPass.await()
        // Each part is filtered by its own status. For example, failed savings with a successful
        // scorecard gives savings mapped from null plus the scorecard data. FreshPass data is kept
        // even on error, because its error result carries the mapped pair too.
        val model = MemberV2ApiResponseParamModel(
            savings = memberV2DataMapper.mapSavings(savingsResult.data.takeIf { savingsResult.isSuccess }),
            scorecard = scorecardResult.data.takeIf { scorecardResult.status == Status.SUCCESS },
            freshPassData = freshPassResult.data
        )
        if (savingsResult.isSuccess || scorecardResult.status == Status.SUCCESS || freshPassResult.status == Status.SUCCESS) {
            Resource.success(model)
        } else {
            // The message and code come from the savings call only, and the partial model is still
            // attached.
            Resource.error(savingsResult.message, savingsResult.errorCode, model, null)
        }
    }

    /** The FreshPass tile's (subtitle, error) from the user's subscription (see [MemberV2DataMapper.mapFreshPassStatus]). */
    suspend fun getFreshPassSubscription(): Resource<Pair<String, String>> {
        val response = fpRepository.fetchDeliverySubscriptionDetailsV2()
        // The pair is mapped whatever the response status, so a failed call still yields a
        // subtitle and error text.
        val pair = memberV2DataMapper.mapFreshPassStatus(response)
        return if (response.isSuccess) Resource.success(pair)
        else Resource.error(response.message, response.errorCode, pair, null)
    }

    private suspend fun fetchSavings(): DataWrapper<Savings> {
        // The customer id is read from the saved preferences; when it is null, the path is built
        // with an empty id.
        val customerId = UserPreferences(Settings.GetSingltone().appContext).getSafeCustGuID().orEmpty()
        return HandleRepositoryCall.await(SERVICE_UCA, "/customers/$customerId/savings", Savings::class.java)
    }
}
