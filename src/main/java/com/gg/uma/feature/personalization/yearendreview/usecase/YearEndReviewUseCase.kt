/*
 * Declares the year-end review contract: a suspending fetch that returns a Resource, plus reading
 * and writing a last-fetched timestamp and a check for whether to refetch.
 */
package com.gg.uma.feature.personalization.yearendreview.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse

interface YearEndReviewUseCase {
    suspend fun getYearEndReview(): Resource<YearEndReviewResponse>
    fun getLastFetchedTime(): Long
    fun setLastFetchedTime(timestampInMillis: Long)
    fun shouldCallYearEndReviewAPI():Boolean
}
