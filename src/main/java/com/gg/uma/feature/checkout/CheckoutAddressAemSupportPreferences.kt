/*
 * Provides AEM support preferences as a no-argument function object that callers invoke directly.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * AEM support preferences for the application context.
 */
internal object CheckoutAddressAemSupportPreferences : () -> AEMSupportPreferences {
    /**
     * Nothing is cached here; each call repeats the lookup.
     */
    override fun invoke(): AEMSupportPreferences =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
}
