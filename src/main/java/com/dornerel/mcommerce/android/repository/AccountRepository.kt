package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** The signed-in account as the program keeps it. */
class AccountRepository {

    /** E-mail address of the signed-in user; empty when signed out. */
    fun getEmail(): String = UserPreferences(Settings.GetSingltone().appContext).email

    /** The signed-in customer's GUID (the payment pages are opened for it); empty when unknown. */
    fun getSafeCustGuid(): String = UserPreferences(Settings.GetSingltone().appContext).getSafeCustGuID().orEmpty()
}
