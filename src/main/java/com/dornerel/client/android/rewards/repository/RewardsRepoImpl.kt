/*
 * Fetches rewards over the network, pulls point balances out of the response and saves them to the
 * given preferences before reporting the outcome. The one method walks from the network result to
 * its output content, then to scorecards or, failing those, to errors, returning as soon as a
 * branch settles. Points and their timestamp are written only on the two success paths.
 */
package com.dornerel.client.android.rewards.repository

import com.dornerel.client.android.model.MyRewardPoints
import com.dornerel.client.android.preferences.RewardsInfoPreferences
import com.dornerel.client.android.rewards.api.HandleRewards
import com.dornerel.client.android.rewards.model.Error
import com.dornerel.client.android.rewards.model.RewardsResponse
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.core.component.data.DataWrapper
import java.util.Date
import java.util.Locale
import kotlin.math.max

class RewardsRepoImpl : RewardsRepo {

    companion object {
        private val TAG = RewardsRepoImpl::class.java.simpleName
        /**
         * When this code is the first entry of the error list, the call counts as success with
         * zero points instead of a failure.
         */
        private const val EMPTY_REWARDS_CODE = "140401"
    }

    /**
     * Four outcomes: SUCCESS carrying the output content, SUCCESS with null data for the
     * empty-history code, FAILED with message and code strings, or null when scorecards exist but
     * none is base points.
     */
    override suspend fun fetchRewards(
        hhid: String,
        rewardsPrefs: RewardsInfoPreferences
    ): DataWrapper<RewardsResponse>? {
        LogAdapter.verbose(TAG, "get rewards for HHID: $hhid")
        // A fresh holder each call; it reaches preferences only on success paths, so points saved
        // earlier stay untouched on failure.
        val myRewardsInfo = MyRewardPoints()

        //Get rewards response from API call
        val rewardsRequest = HandleRewards(hhid)

        val nwResult = rewardsRequest.getSuspendedNwConnectionResults(false)

        // Falls through to the error handling below when there is no result, no content,
        // or neither scorecards nor errors were returned
        nwResult?.let { result ->
            result.outputContent?.let { outPutContent ->
                outPutContent.scorecards?.also { scoreCards ->
                    scoreCards.forEach {
                        // extract reward points from API response
                        if (it.programType?.toUpperCase(Locale.ENGLISH) == "BASEPOINTS") {
                            //Store rewards base points data
                            LogAdapter.verbose(TAG, "Rewards base points exist")
                            // Null or negative values clamp to zero, e.g. dollar -5 or null gives
                            // 0 while 120 stays 120; only the first matching scorecard counts
                            // because the return below leaves the function from inside forEach.
                            myRewardsInfo.rewardPoints = max(it.dollar ?: 0, 0)
                            myRewardsInfo.earnedReward = max(it.rewardBalance ?: 0, 0)
                            myRewardsInfo.expireReward = max(it.willExpire ?: 0, 0)
                            LogAdapter.verbose(
                                TAG,
                                "Reward points: ${myRewardsInfo.rewardPoints} " +
                                        "rewards: ${myRewardsInfo.getRewardsAvailable()}" +
                                        " expiry: ${myRewardsInfo.expireReward}"
                            )
                            // store the rewards points in shared pref
                            rewardsPrefs.myRewardPoints = myRewardsInfo
                            // Epoch milliseconds, saved alongside the points.
                            rewardsPrefs.rewardPointsTs = Date().time
                            LogAdapter.verbose(TAG, "Success and post status to observers")

                            return DataWrapper(result.outputContent,DataWrapper.STATUS.SUCCESS)
                        }
                    }
                } ?: run {
                    outPutContent.errors?.let { errors ->
                        val iterator = errors.iterator()
                        // Only the first error decides the branch; an empty errors list takes the
                        // else branch and yields FAILED with empty message and code.
                        if (errors.firstOrNull()?.code == EMPTY_REWARDS_CODE) {
                            iterator.next().apply {
                                // Handle empty purchase history case.
                                // Set the reward points data to '0' in persistent store side.
                                if (code == EMPTY_REWARDS_CODE) {
                                    // Zeros overwrite any points saved by an earlier call.
                                    myRewardsInfo.rewardPoints = 0
                                    myRewardsInfo.earnedReward = 0
                                    myRewardsInfo.expireReward = 0
                                }
                                // store the rewards points in persistent store
                                rewardsPrefs.myRewardPoints = myRewardsInfo
                                // Only the empty-history code reaches here; it returns SUCCESS
                                // without data.
                                rewardsPrefs.rewardPointsTs = Date().time
                                LogAdapter.verbose(TAG, "Handle empty purchase history case")

                                return DataWrapper(null,DataWrapper.STATUS.SUCCESS)
                            }
                        } else {
                            // Error occurred during API call
                            LogAdapter.verbose(
                                TAG,
                                "Error with code: ${errors.firstOrNull()?.code} - " +
                                        "message: ${errors.firstOrNull()?.message}"
                            )

                            // A missing message or code on the first error becomes an empty string
                            // rather than null.
                            return DataWrapper(null,
                                DataWrapper.STATUS.FAILED,
                                errors.firstOrNull()?.message ?: "",
                                errors.firstOrNull()?.code ?: ""
                            )
                        }
                    }
                }
            }

        } ?: kotlin.run {
            // Error occurred during API call
            LogAdapter.verbose(
                TAG,
                "Error response code: " + nwResult?.err?.httpStatus + " + message: " + nwResult?.err?.errorString
            )

            // When nwResult itself is null both strings end up empty; otherwise the HTTP status
            // number is passed as text in the code position.
            return DataWrapper(null,
                DataWrapper.STATUS.FAILED,
                nwResult?.err?.errorString ?: "",
                nwResult?.err?.httpStatus?.toString() ?: ""
            )
        }

        // Reached when scorecards came back, even as an empty list, but none had program type
        // BASEPOINTS compared case-insensitively; nothing is saved.
        return  null
    }
}
