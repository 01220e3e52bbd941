/*
 * Creates ScanSettingViewModel for a ViewModelProvider, fetching the UMASystemPreference instance
 * from the given context and handing both to it. A request for any other class throws
 * IllegalArgumentException naming that class.
 */
package com.gg.uma.feature.scan.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference

class ScanSettingViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScanSettingViewModel::class.java)) {
            val umaSystemPreference = UMASystemPreference.getInstance(context)
            return ScanSettingViewModel(context, umaSystemPreference) as T
        }
        throw IllegalArgumentException("Class not found:$modelClass")
    }
}
