package com.android.safeway.andwallet.preferences

import android.content.Context

/** What the wallet keeps on the device for the signed-in customer; cleared on sign-out. */
class WalletPreferences(context: Context) {

    private val prefs = (context.applicationContext ?: context)
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "com.android.safeway.andwallet.preferences"
    }
}
