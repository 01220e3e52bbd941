/*
 * Supplies the AEMSupportPreferences instance as a no-argument function, looking up the
 * application context from the Settings singleton on every call.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object AemSupportPreferencesProvider : () -> AEMSupportPreferences {
    override fun invoke(): AEMSupportPreferences {
        val defaultMfaPreferences = Settings.GetSingltone().appContext
        return AEMSupportPreferences.getInstance(defaultMfaPreferences)
    }
}
