/*
 * Builds ProgramTermsViewModel for a ViewModelProvider, passing it the context held since
 * construction.
 */
package com.gg.uma.feature.dietarypreferences.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ProgramTermsViewModelProvider] ViewModel Factory Class
 * Creates [ProgramTermsViewModel] with the given context
 */
class ProgramTermsViewModelProvider(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProgramTermsViewModel::class.java)) {
            return ProgramTermsViewModel(context) as T
        }
        // Any other requested class fails with an IllegalArgumentException naming that class.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
