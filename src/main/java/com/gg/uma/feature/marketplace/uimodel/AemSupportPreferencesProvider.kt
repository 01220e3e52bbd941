package com.gg.uma.feature.marketplace.uimodel

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * The AEM support content the marketplace and product screens read (CTA labels, the product
 * page's content blocks), from the app's stored AEM support preferences.
 */
val aemSupportPreferences: AEMSupportPreferences
    get() = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
