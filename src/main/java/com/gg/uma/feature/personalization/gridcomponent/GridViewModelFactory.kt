/*
 * Builds GridViewModel instances for a ViewModelProvider. It wires a personalization use case over
 * a products repository made from the given Context and the shared UMASystemPreference, and adds
 * UserPreferences from the same Context; any other requested class is rejected with an exception.
 */
package com.gg.uma.feature.personalization.gridcomponent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCaseImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

class GridViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of GridViewModel is requested, so the
        // unchecked cast to T still holds.
        if (modelClass.isAssignableFrom(GridViewModel::class.java)) {
            val umaSystemPreference = UMASystemPreference.getInstance(context)

            return GridViewModel(
                PersonalizationUseCaseImpl(P13NProductsRepositoryImpl(context, umaSystemPreference))
                ,userPreferences = UserPreferences(context)
            ) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
