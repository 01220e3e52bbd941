/*
 * Exposes the wine-to-GRS migration feature flag by delegating to UtilFeatureFlagRetriever.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class MigrateWineToGrsEnabledCheck {

    fun isMigrateWineToGRSEnabled() = UtilFeatureFlagRetriever.isMigrateWineToGRSEnabled()
}
