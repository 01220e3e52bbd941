/*
 * Declares the suspend calls that fetch a screen's zone configuration, save dietary preferences
 * and fetch in-app messages, each giving an ApiNetworkResult.
 */
package com.gg.uma.feature.zones.repository

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.dornerel.android.network.model.ApiNetworkResult

/** The zone configuration of screens, and the user data (diets, in-app messages) zones depend on. */
interface ZoneRepository {

    /**
     * Defaults to the HOME screen, and fetchActiveZonesL2 defaults to L2_ZONE with an aisle id.
     * Only these two fetches return a nullable result; the other two do not.
     */
    suspend fun fetchActiveZones(
        screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME
    ): ApiNetworkResult<AEMParityResponse?>?

    suspend fun fetchActiveZonesL2(
        aisleId: String?,
        screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.L2_ZONE
    ): ApiNetworkResult<AEMParityResponse?>?

    suspend fun saveDietaryPreferences(
        dietaryPreferences: DietaryPreferencesResponse
    ): ApiNetworkResult<DietaryPreferencesResponse?>

    suspend fun fetchInAppMarketing(zipCode: String): ApiNetworkResult<InAppMarketingResponse?>
}
