package com.gg.uma.feature.accountdeletion.viewmodel

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences

/**
 * Holds what the account deletion page shows: the web page where the customer asks for the account to be deleted.
 */
class AccountDeletionViewModel(
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseViewModel() {

    /** The request-to-delete page, built for the current build type. */
    fun getDeleteAccountUrl(): String = AllWebviewUrl.getDeleteAccountLink()
}
