/*
 * Serves the year-end review, using the repository's own check to choose between calling the API
 * and returning data the repository already holds. A successful call stamps the fetch time and
 * stores the payload there, so later calls can skip the network; the timestamp accessors pass
 * straight through.
 */
package com.gg.uma.feature.personalization.yearendreview.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.gg.uma.feature.personalization.yearendreview.repository.YearEndReviewRepository

class YearEndReviewUseCaseImpl(private val yearEndReviewRepository: YearEndReviewRepository):YearEndReviewUseCase {
    override suspend fun getYearEndReview(): Resource<YearEndReviewResponse> {
        // No fresh fetch due: serve the stored data instead
        if(!shouldCallYearEndReviewAPI()) {
            yearEndReviewRepository.yearEndReviewData?.let {
                return Resource.success(it)
            }?: run {
                // When nothing is stored, an error is returned instead of falling through to the
                // API.
                return Resource.error("No data found", null, null, Throwable("No data found"))
            }
        }
        val yearEndReviewResponse = yearEndReviewRepository.getYearEndReview()
        if (yearEndReviewResponse.status == Status.SUCCESS) {
            // Only a SUCCESS status updates the timestamp and stored data; failed results are
            // returned unchanged and leave earlier data in place.
            yearEndReviewRepository.lastFetchedTime = System.currentTimeMillis()
            yearEndReviewResponse.data?.let { data->
                yearEndReviewRepository.yearEndReviewData = data
            }
        }
        return yearEndReviewResponse
    }

    override fun shouldCallYearEndReviewAPI():Boolean {
        return yearEndReviewRepository.shouldCallYearEndReviewAPI()
    }

    override fun getLastFetchedTime(): Long {
        return yearEndReviewRepository.lastFetchedTime
    }

    override fun setLastFetchedTime(timestampInMillis: Long) {
        yearEndReviewRepository.lastFetchedTime = timestampInMillis
    }
}
