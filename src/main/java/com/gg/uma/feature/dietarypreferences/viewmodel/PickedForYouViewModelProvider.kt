/*
 * Factory that builds PickedForYouViewModel with the stored context and a new ZonesRepositoryImpl
 * on each create call.
 */
package com.gg.uma.feature.dietarypreferences.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl

/**
 * [PickedForYouViewModelProvider] ViewModel Factory Class
 * Creates [PickedForYouViewModel] with the given context and a zones repository
 */
class PickedForYouViewModelProvider(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is PickedForYouViewModel or one of its supertypes; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PickedForYouViewModel::class.java)) {
            return PickedForYouViewModel(context, ZonesRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
