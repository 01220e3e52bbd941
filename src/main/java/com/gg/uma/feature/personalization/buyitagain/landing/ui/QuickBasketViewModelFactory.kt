/*
 * Serves a new QuickBasketViewModel to a ViewModelProvider when create is asked for a class it
 * fits, and throws for any other class.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel

/** Creates the quick basket view model shared by the buy-it-again screens. */
class QuickBasketViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true for supertypes, so asking for ViewModel itself returns a
        // QuickBasketViewModel.
        if (modelClass.isAssignableFrom(QuickBasketViewModel::class.java)) {
            return QuickBasketViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
