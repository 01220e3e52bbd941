/*
 * Exposes AEM support preferences as a no-argument function, looked up from the application
 * context on each call.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object AddressBookRedesignAemSupportPreferences : () -> AEMSupportPreferences {
    override fun invoke(): AEMSupportPreferences =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
}
