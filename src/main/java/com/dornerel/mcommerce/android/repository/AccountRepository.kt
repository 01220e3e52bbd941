package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** The signed-in account as the program keeps it. */
class AccountRepository {

    /** E-mail address of the signed-in user; empty when signed out. */
    fun getEmail(): String = UserPreferences(Settings.GetSingltone().appContext).email
}
