/*
 * Each method turns a callback-based network handler into a suspend call. It suspends with
 * suspendCancellableCoroutine, starts the handler with startNwConnection(false), and lets the
 * delegate from delegateFor resume the coroutine with ApiNetworkResult.Success or Error. The store
 * id and customer uuid are read from user preferences at the moment each request is built.
 */
package com.gg.uma.feature.zones.repository

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.feature.dietarypreferences.handler.HandleDietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.gg.uma.feature.zones.handler.HandleFetchActiveZones
import com.gg.uma.feature.zones.handler.HandleInAppMarketing
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/** Network-backed [ZoneRepository]; the store and customer come from the stored user preferences. */
class ZonesRepositoryImpl : ZoneRepository {

    /**
     * The getter builds a new UserPreferences on every read, so each request uses the storeId
     * stored at that moment rather than a cached one.
     */
    private val userPreferences: UserPreferences
        get() = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * Passes a null aisle id, so no aisleId parameter is sent; fetchActiveZonesL2 differs only in
     * forwarding its aisle id and its default screen.
     */
    override suspend fun fetchActiveZones(
        screenName: HandleFetchAEMZone.ScreenName
    ): ApiNetworkResult<AEMParityResponse?>? = suspendCancellableCoroutine { continuation ->
        HandleFetchActiveZones(
            screenName,
            userPreferences.storeId,
            null,
            delegateFor<AEMParityResponse>(continuation)
        ).startNwConnection(false)
    }

    override suspend fun fetchActiveZonesL2(
        aisleId: String?,
        screenName: HandleFetchAEMZone.ScreenName
    ): ApiNetworkResult<AEMParityResponse?>? = suspendCancellableCoroutine { continuation ->
        HandleFetchActiveZones(
            screenName,
            userPreferences.storeId,
            aisleId,
            delegateFor<AEMParityResponse>(continuation)
        ).startNwConnection(false)
    }

    /**
     * A missing customer uuid is passed to the handler as an empty string instead of null.
     */
    override suspend fun saveDietaryPreferences(
        dietaryPreferences: DietaryPreferencesResponse
    ): ApiNetworkResult<DietaryPreferencesResponse?> = suspendCancellableCoroutine { continuation ->
        HandleDietaryPreferences(
            delegateFor<DietaryPreferencesResponse>(continuation),
            userPreferences.safeCustUuID.orEmpty(),
            true,
            dietaryPreferences
        ).startNwConnection(false)
    }

    override suspend fun fetchInAppMarketing(zipCode: String): ApiNetworkResult<InAppMarketingResponse?> =
        suspendCancellableCoroutine { continuation ->
            HandleInAppMarketing(zipCode, delegateFor<InAppMarketingResponse>(continuation))
                .startNwConnection(false)
        }

    /** A delegate that resumes [continuation] once, with the response or the error. */
    private fun <T> delegateFor(
        continuation: CancellableContinuation<ApiNetworkResult<T?>>
    ): NWHandlerBaseNetworkModule.Delegate<T> = object : NWHandlerBaseNetworkModule.Delegate<T> {
        // The isActive check drops a callback that arrives after the coroutine was cancelled or
        // already resumed. A second resume of the same continuation would throw, and cancelling
        // the coroutine does not stop the request itself.
        override fun onSuccess(response: T) {
            if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response))
        }

        override fun onError(error: NetworkError) {
            if (continuation.isActive) {
                // Only the HTTP status and error string of the NetworkError are carried into the
                // result.
                continuation.resume(ApiNetworkResult.Error(error.httpStatus, error.errorString))
            }
        }
    }
}
