package com.gg.uma.feature.personalization.splashscreen.usecase

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.splashscreen.repository.P13NRecommendationsRepositoryImpl
import java.util.Calendar

/**
 * The home screen's splash screens: the deals recommended after a declined CLV offer, and the
 * birthday splash, shown once a year in the user's birthday month (date of birth "yyyy-MM-dd").
 */
class P13NRecommendationsUseCaseImpl(
    private val repository: P13NRecommendationsRepositoryImpl,
    private val userPreferences: UserPreferences,
) {

    suspend fun fetchDeclineCLVDealsRecommendations(
        orderId: String?,
        placement: String,
        uiPageSize: Int,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
    ): Resource<P13NRecommendationsResponse> =
        repository.fetchDealsRecommendations(orderId, placement, uiPageSize, excludeOrderItems, excludeCartItems)

    fun shouldShowBirthdaySplash(): Boolean {
        val birthMonth = birthMonth() ?: return false
        val today = Calendar.getInstance()
        return today.get(Calendar.MONTH) + 1 == birthMonth &&
            repository.getBirthdaySplashShownYear() != today.get(Calendar.YEAR)
    }

    /** Marks the birthday splash shown for this year ([shown]) or not shown. */
    fun setBirthdaySplashShown(shown: Boolean) {
        repository.setBirthdaySplashShownYear(if (shown) Calendar.getInstance().get(Calendar.YEAR) else 0)
    }

    /** The month (1-12) of the date of birth, null when none is saved or it cannot be read. */
    private fun birthMonth(): Int? {
        val date = userPreferences.dateOfBirth?.trim().orEmpty()
        if (date.length < 5) return null
        return date.takeLast(5).substringBefore('-').toIntOrNull()?.takeIf { it in 1..12 }
    }
}
