/*
 * Bridges the callback-based network factory into suspend functions: each call reads the store
 * from user preferences, checks its inputs, then suspends until the factory's delegate resumes it
 * with success or error. Both public entry points funnel into clip, and a success marks the local
 * offer clipped before resuming.
 */
package com.gg.uma.feature.clip.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Clips an offer for the user's store through the clip service. Offers are clipped one at a time;
 * a clip without an offer id or a store fails without a call; a clipped offer is marked in the stored offers.
 */
class ClipOfferUseCaseImpl(
    private val shoppingListRepository: ShoppingListRepository,
    private val dealsRepository: DealsRepository,
    private val clipOfferDataMapper: ClipOfferDataMapper
) : ClipOfferUseCase {

    override suspend fun clipOffer(offerId: String, dealUiModel: DealUiModel?): Resource<Void> =
        clip(offerId)

    /**
     * A null reward offerId becomes "", which the blank check in clip rejects with the local
     * error, so no request is sent.
     */
    override suspend fun clipRewardOffer(rewardsItemUiData: RewardsItemUiData): Resource<Void> =
        clip(rewardsItemUiData.offerId.orEmpty())

    private suspend fun clip(offerId: String): Resource<Void> {
        // The store is read fresh on each call, so a store change applies to the next clip.
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        if (offerId.isBlank() || storeId.isNullOrBlank()) {
            return Resource.error(NO_OFFER, NO_OFFER_CODE, null, Throwable(NO_OFFER))
        }
        // The coroutine stays suspended until one delegate method fires; the request carries an
        // offer object holding just the id.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                    override fun onSuccess(response: Any) {
                        // This update runs even if the caller was cancelled, since it comes before
                        // the isActive check.
                        ClipOfferUtils.updateClipStateForLocalOffer(Settings.GetSingltone().appContext, offerId, true)
                        if (continuation.isActive) continuation.resume(Resource.success(null))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // The HTTP status becomes the Resource code and the network cause is
                            // wrapped in a Throwable.
                            continuation.resume(
                                Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                            )
                        }
                    }
                })
                .clipOffer(clipOfferDataMapper.mapToOfferObject(offerId), storeId)
                .startNwConnection()
        }
    }

    companion object {
        private const val NO_OFFER = "No offer or store to clip for"
        private const val NO_OFFER_CODE = 1001
    }
}
