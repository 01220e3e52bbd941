/*
 * Bridges the callback-based deals recommendation request into a suspend function and stores the
 * birthday splash year. fetchDealsRecommendations fills in the store, household, channel and
 * banner from preferences and settings, starts the request and suspends until the delegate
 * answers. The birthday year is saved as a string preference and read back as an Int, with 0
 * meaning "not shown".
 */
package com.gg.uma.feature.personalization.splashscreen.repository

import android.content.Context
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.remoteservices.p13n.HandleP13NDealsRecommendations
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The personalized recommendations of the splash screens (deals for a declined CLV offer) and the
 * birthday splash's "shown" mark (kept per year in the system preferences).
 */
class P13NRecommendationsRepositoryImpl(
    private val context: Context,
    private val umaSystemPreference: UMASystemPreference,
) : BaseUserSessionRepository(context, umaSystemPreference) {

    /**
     * Both preference objects are built on first access from the repository's context.
     */
    private val deliveryTypePreferences by lazy { DeliveryTypePreferences(context) }
    private val userPrefs by lazy { UserPreferences(context) }

    /**
     * Suspends until the delegate responds, then resumes with Resource.success or Resource.error.
     * A household id that is not a number becomes null, so its key is left out of the request
     * body. The channel name is lowercased with Locale.ROOT, so the device language cannot change
     * its spelling.
     */
    suspend fun fetchDealsRecommendations(
        orderId: String?,
        placement: String,
        uiPageSize: Int,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
    ): Resource<P13NRecommendationsResponse> = suspendCancellableCoroutine { continuation ->
        HandleP13NDealsRecommendations(
            orderId = orderId,
            placement = placement,
            uiPageSize = uiPageSize,
            excludeOrderItems = excludeOrderItems,
            excludeCartItems = excludeCartItems,
            storeId = userPrefs.getStoreId(),
            householdId = userPrefs.hhid?.toLongOrNull(),
            assortmentChannel = Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType)
                .lowercase(Locale.ROOT),
            banner = Settings.GetSingltone().appBanner.hostName,
            delegate = object : NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse> {
                // The isActive check skips resuming a continuation that was cancelled or already
                // resumed, which would otherwise throw.
                override fun onSuccess(response: P13NRecommendationsResponse) {
                    if (continuation.isActive) continuation.resume(Resource.success(response))
                }

                // Network failures are returned as a Resource.error value, not thrown, so callers
                // must check the Resource status.
                override fun onError(error: NetworkError) {
                    if (continuation.isActive) continuation.resume(Resource.error(error))
                }
            },
        ).startNwConnection()
    }

    /** The year the birthday splash was last shown, 0 if never. */
    fun getBirthdaySplashShownYear(): Int =
        umaSystemPreference.getString(KEY_BIRTHDAY_SPLASH_YEAR)?.toIntOrNull() ?: 0

    /**
     * Stored as text; writing 0 makes the getter treat the splash as never shown.
     */
    fun setBirthdaySplashShownYear(year: Int) {
        umaSystemPreference.writeString(KEY_BIRTHDAY_SPLASH_YEAR, year.toString())
    }

    private companion object {
        const val KEY_BIRTHDAY_SPLASH_YEAR = "birthday_splash_shown_year"
    }
}
