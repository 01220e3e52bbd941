/*
 * Builds AccountDeletionViewModel for a ViewModelProvider from the preferences this factory holds;
 * any other requested class throws IllegalArgumentException.
 */
package com.gg.uma.feature.accountdeletion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences

class AccountDeletionViewModelFactory(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype such as ViewModel is asked for, which then gets this view
        // model too.
        if (modelClass.isAssignableFrom(AccountDeletionViewModel::class.java)) {
            return AccountDeletionViewModel(bannerDisclaimerPreferences) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
