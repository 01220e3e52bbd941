/*
 * Creates ChangeStoreViewModel instances for ViewModelProvider, handing each the application.
 */
package com.gg.uma.feature.dashboard.changestore.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the [ChangeStoreViewModel] of a screen with the application context it reads. */
class ChangeStoreViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts ChangeStoreViewModel or any supertype of it; every other class ends in
        // IllegalArgumentException rather than a cast to a wrong type.
        if (modelClass.isAssignableFrom(ChangeStoreViewModel::class.java)) {
            return ChangeStoreViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
