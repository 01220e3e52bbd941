/*
 * Builds the BIAViewModel for a ViewModelProvider by wiring a purchase-history use case and a
 * personalization use case, each over a repository made from the given context and the shared
 * UMASystemPreference instance, together with UserPreferences. Every call builds new dependencies,
 * and any other requested class makes create throw.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCaseImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * ViewModel factory to instantiate BIA view model with UseCase needed for Data fetch
 */
class BIAViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>
    ): T {
        // isAssignableFrom passes only when the requested class is BIAViewModel or one of its
        // supertypes, so a request for a subclass of BIAViewModel reaches the exception below.
        if (modelClass.isAssignableFrom(BIAViewModel::class.java)) {
            val userPreferences = UserPreferences(context = context)
            val dataSource = PurchaseHistoryRepository(context, UMASystemPreference.getInstance(context))
            val useCase = PurchaseHistoryUseCase(dataSource)
            val usePersonalizationUseCase: PersonalizationUseCase = PersonalizationUseCaseImpl(
                P13NProductsRepositoryImpl(context, UMASystemPreference.getInstance(context))
            )
            // The unchecked cast is covered by the assignability check above.
            return BIAViewModel(useCase, usePersonalizationUseCase, userPreferences) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
