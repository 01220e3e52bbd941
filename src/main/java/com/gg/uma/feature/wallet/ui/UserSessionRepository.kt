package com.gg.uma.feature.wallet.ui

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** The signed-in member's session values the wallet's sheets show: the phone number kept in the user's preferences. */
class UserSessionRepository private constructor() {

    val phoneNumber: String?
        get() = UserPreferences(Settings.GetSingltone().appContext).phoneNumber

    companion object {
        val INSTANCE = UserSessionRepository()
    }
}
