/*
 * Builds InAppSettingsViewModel for ViewModelProvider and hands it the context and the
 * UMASystemPreference instance; asking for any other class throws IllegalArgumentException.
 */
package com.gg.uma.feature.scan.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference

class InAppSettingsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of InAppSettingsViewModel.
        if (modelClass.isAssignableFrom(InAppSettingsViewModel::class.java)) {
            val umaSystemPreference = UMASystemPreference.getInstance(context)
            return InAppSettingsViewModel(context, umaSystemPreference) as T
        }
        throw IllegalArgumentException("Class not found:$modelClass")
    }
}
