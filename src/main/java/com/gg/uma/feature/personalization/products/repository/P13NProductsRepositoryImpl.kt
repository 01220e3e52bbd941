/*
 * Implements the personalization repository by turning callback-based network requests into
 * suspending calls. Each fetch suspends, registers a delegate on a generic factory instance,
 * configures the request and then starts the connection. The delegate resumes with
 * Resource.success or Resource.error, so failures come back as values rather than exceptions. Both
 * requests send a channel type derived from the stored delivery preference, lowercased with
 * Locale.ROOT so the result does not depend on device language.
 */
package com.gg.uma.feature.personalization.products.repository

import android.content.Context
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate as ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Context feeds both the base session repository and the delivery preferences; umaSystemPreference
 * goes only to the base class.
 */
class P13NProductsRepositoryImpl(private val context: Context,
                                 umaSystemPreference: UMASystemPreference) : BaseUserSessionRepository(context, umaSystemPreference),
    P13NProductsRepositiory {

    /**
     * Built on first use, so delivery preferences are not read until a fetch computes its channel
     * type.
     */
    private val deliveryTypePreferences by lazy { DeliveryTypePreferences(context) }

    /**
     * A fixed false precedes excludeCartItems in the factory call; hhid is sent only if it parses
     * as a Long, so "123" becomes 123L and "abc" becomes null.
     */
    override suspend fun fetchPersonalizationCarousel(orderId: String?,
                                                      placement: String?,
                                                      excludeCartItems: Boolean,
                                                      storeId: String?,
                                                      uiPageSize: Int?,
                                                      modelConfigurationId: String?): Resource<PersonalizationResponse> {
        // Suspends until one delegate callback resumes the continuation; the request chain is
        // fully configured before startNwConnection is called last.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(
                    // Resumes the suspended call with the network result
                    object : ExternalNWDelegate<PersonalizationResponse> {
                        override fun onSuccess(response: PersonalizationResponse) {
                            // Both outcomes use resume, so callers check the Resource status
                            // instead of catching an exception.
                            continuation.resume(Resource.success(response))
                        }

                        override fun onError(error: NetworkError) {
                            continuation.resume(Resource.error(error))
                        }
                    }
                )
                .fetchPersonalizationCarousel(
                    orderId,
                    placement,
                    false,
                    excludeCartItems,
                    storeId,
                    uiPageSize,
                    userPreferences.hhid?.toLongOrNull(),
                    Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType)
                        .lowercase(Locale.ROOT),
                    Settings.GetSingltone().appBanner.hostName,
                    modelConfigurationId
                )
                .startNwConnection()
        }
    }

    /**
     * Sends only the page token and channel type; unlike the carousel, no household id or banner
     * host name is added.
     */
    override suspend fun fetchPurchaseHistoryProductGrid(nextPageToken: String?): Resource<P13NRecommendationsResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(
                    // Resumes the suspended call with the network result
                    object : ExternalNWDelegate<P13NRecommendationsResponse> {
                        override fun onSuccess(response: P13NRecommendationsResponse) {
                            continuation.resume(Resource.success(response))
                        }

                        override fun onError(error: NetworkError) {
                            continuation.resume(Resource.error(error))
                        }
                    }
                )
                .fetchPurchaseHistoryProductGrid(
                    nextPageToken,
                    Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType).lowercase(Locale.ROOT),
                )
                .startNwConnection()
        }
    }
}
