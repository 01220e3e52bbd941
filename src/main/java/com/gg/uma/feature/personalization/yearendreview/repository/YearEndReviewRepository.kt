/*
 * Contract for fetching the year-end review, deciding when a refetch is due, and accessing the
 * stored review and its fetch time.
 */
package com.gg.uma.feature.personalization.yearendreview.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse

interface YearEndReviewRepository {

    suspend fun getYearEndReview(): Resource<YearEndReviewResponse>

    fun shouldCallYearEndReviewAPI(): Boolean

    var yearEndReviewData: YearEndReviewResponse
    var lastFetchedTime: Long
}
