/*
 * Implements the repository by wrapping a callback-based network request in a coroutine and
 * handing storage to the preferences singleton. The fetch does not save its result. Callers must
 * set yearEndReviewData and lastFetchedTime themselves, and shouldCallYearEndReviewAPI compares
 * that stored time with the clock.
 */
package com.gg.uma.feature.personalization.yearendreview.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.remoteservices.yearendreview.HandleYearEndReview
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

class YearEndReviewRepositoryImpl(private val yearEndReviewPreferences: YearEndReviewPreferences) : YearEndReviewRepository{
    /**
     * This suspends until the delegate reports success or error. Either outcome is turned into a
     * Resource, so network failures come back as Resource.Error instead of exceptions.
     */
    override suspend fun getYearEndReview(): Resource<YearEndReviewResponse> = suspendCancellableCoroutine {continuation ->
        val handleYearEndReview = HandleYearEndReview(Settings.GetSingltone().appBanner.hostName, object : NWHandlerBaseNetworkModule.Delegate<YearEndReviewResponse> {
            override fun onSuccess(response: YearEndReviewResponse) {
                continuation.resume(Resource.Success(response))
            }
            override fun onError(error: NetworkError) {
                continuation.resume(Resource.Error(error.errorString ?: ""))
            }
        })
        handleYearEndReview.startNwConnection(false)
    }

    override fun shouldCallYearEndReviewAPI(): Boolean {
        val lastAPICalledTime = lastFetchedTime
        val diff = System.currentTimeMillis() - lastAPICalledTime
        // One day is 86,400,000 ms. A stored time of 0 gives a huge diff, so the result is true. A
        // fetch one hour ago gives 3,600,000, so the result is false. Because of abs, a stored
        // time a day or more ahead of the clock also returns true.
        return abs(diff) >= 24 * 60 * 60 * 1000
    }

    override var yearEndReviewData: YearEndReviewResponse
        get() = yearEndReviewPreferences.yearEndReview
        set(yearEndReviewResponse) {
            yearEndReviewPreferences.yearEndReview = yearEndReviewResponse
        }

    override var lastFetchedTime: Long
        get() = yearEndReviewPreferences.lastFetchedTime
        set(value) {
            yearEndReviewPreferences.lastFetchedTime = value
        }

}
