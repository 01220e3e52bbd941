/*
 * Implements the seller repository over two sources: a callback-based network call turned into a
 * suspend function, and a Room DAO holding per-seller cart counts. fetchSellerListData reads the
 * store id, postal code and selected time zone from preferences, then suspends until the network
 * delegate reports success or failure. Cart counts are read as a Flow from the DAO. They are
 * written by deleting or upserting the seller's row, depending on the item count.
 */
package com.gg.uma.feature.marketplace.repository

import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The marketplace sellers (from the marketplace landing zones, for the user's store and zip) and
 * the per-seller cart counts kept in the local database.
 */
class SellerRepositoryImpl : SellerRepository {

    /**
     * A getter, so the database provider and its DAO are looked up on each access rather than held
     * by the repository.
     */
    private val cartCountDao
        get() = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideCartCountDao()

    override suspend fun fetchSellerListData(): DataWrapper<SellerListDataResponse> {
        val context = Settings.GetSingltone().appContext
        val userPreferences = UserPreferences(context)
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        // Suspends until one delegate callback resumes the continuation; the isActive checks stop
        // an answer that arrives after cancellation from resuming it.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SellerListDataResponse> {
                    override fun onSuccess(response: SellerListDataResponse) {
                        if (continuation.isActive) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // A network failure still resumes normally rather than throwing. The
                            // caller gets STATUS.FAILED with a null payload plus the error's text
                            // and code.
                            continuation.resume(
                                DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                            )
                        }
                    }
                })
                .fetchMarketplaceSellerList(
                    deliveryTimeZone = deliveryTypePreferences.selectedTimezone,
                    storeId = userPreferences.storeId,
                    zipcode = userPreferences.postalCode
                )
                .startNwConnection()
        }
    }

    override fun fetchCartCount(sellerId: String): Flow<CartCountEntity?> =
        cartCountDao.getCountBySellerId(sellerId)

    /** A seller with no item left in the cart has no row. */
    override suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity) {
        // A count of zero or less removes the seller's row. For example, items = 0 deletes it, so
        // a later read finds no row for that seller.
        if (cartCountEntity.items <= 0) {
            cartCountDao.deleteCountBySellerId(cartCountEntity.sellerId)
        } else {
            cartCountDao.insertOrUpdate(cartCountEntity)
        }
    }
}
