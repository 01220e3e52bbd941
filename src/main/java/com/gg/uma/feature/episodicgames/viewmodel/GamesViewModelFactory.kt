/*
 * Hands out GamesViewModel through the lifecycle provider and refuses any other requested class
 * with an exception.
 */
package com.gg.uma.feature.episodicgames.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the games screens' [GamesViewModel]. */
class GamesViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype such as ViewModel itself is requested, which then receives a
        // GamesViewModel.
        if (modelClass.isAssignableFrom(GamesViewModel::class.java)) {
            return GamesViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
