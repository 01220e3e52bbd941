/*
 * Bridges a callback-based network fetch into a suspend function and passes order-state questions
 * to the order repository. Each fetch sends a fixed zone name, the user's store id and a
 * lowercased channel derived from the selected delivery type.
 */
package com.gg.uma.feature.dfta.repository

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Utils

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Zone name sent on every fetch; callers cannot ask for another zone.
 */
private const val DEFAULT_DFTA_ZONE = "zone1"

class DftaRepositoryImpl(
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val orderRepository: OrderRepository,
) : DftaRepository {

    /**
     * Maps the selected delivery preference type to a channel string through Utils, then
     * lowercases it for the request.
     */
    private fun getChannel(): String = Utils.getChannelType(deliveryTypePreferences.selectedDeliveryPreferenceType).lowercase()

    /**
     * Suspends until the delegate is called; success and failure both resume normally, so callers
     * check the wrapper status rather than catching exceptions.
     */
    override suspend fun getZoneDftaFromApi(): DataWrapper<AEMParityZoneResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getNetworkFactory(AEMNetworkFactory::class)
            .setCallBack(
                object :
                    NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse> {
                    override fun onSuccess(response: AEMParityZoneResponse) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    // A null error still yields a FAILED wrapper, with an empty message and code.
                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString ?: "",
                                error?.errorCode ?: "",
                            )
                        )
                    }
                }
            ).fetchDftaZone(DEFAULT_DFTA_ZONE, userPreferences.storeId, getChannel())
            .startNwConnection(false)
    }

    /**
     * Both flags are read from the order repository on each call, with nothing cached here.
     */
    override fun isInEditOrderMode() = orderRepository.isInModifyOrderMode

    override fun isFlashSlotSelected(): Boolean {
        return orderRepository.isFlashSlotSelected()
    }
}
