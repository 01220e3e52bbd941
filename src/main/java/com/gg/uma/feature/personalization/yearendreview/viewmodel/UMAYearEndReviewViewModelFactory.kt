/*
 * Builds UMAYearEndReviewViewModel by wiring its dependencies by hand: the preferences instance
 * for the given context feeds a repository, and that repository feeds the use case handed to the
 * view model. Any other requested class is rejected with IllegalArgumentException.
 */
package com.gg.uma.feature.personalization.yearendreview.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences
import com.gg.uma.feature.personalization.yearendreview.repository.YearEndReviewRepositoryImpl
import com.gg.uma.feature.personalization.yearendreview.usecase.YearEndReviewUseCaseImpl

class UMAYearEndReviewViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UMAYearEndReviewViewModel::class.java)) {
            val preference = YearEndReviewPreferences.getInstance(context)
            val repository = YearEndReviewRepositoryImpl(preference)
            val useCase = YearEndReviewUseCaseImpl(repository)
            // The cast holds because the isAssignableFrom check above confirmed that T accepts
            // this view model.
            @Suppress("UNCHECKED_CAST")
            return UMAYearEndReviewViewModel(useCase) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
