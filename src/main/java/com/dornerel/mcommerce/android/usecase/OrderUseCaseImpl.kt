package com.dornerel.mcommerce.android.usecase

import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

/** Order-based content of the home screen: the products of the user's past orders. */
class OrderUseCaseImpl(private val orderRepository: OrderRepository) {

    /**
     * The personalised carousel of [placement] (e.g. the quick-start "last purchase" card) built
     * from the user's orders ([orderId] or all past orders; without the order's / the cart's items
     * when [excludeOrderItems] / [excludeCartItems]), for store [storeId] and [banner], at most
     * [uiPageSize] products. An empty card when the call fails.
     */
    suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        banner: String?
    ): QuickStartLastPurchaseUiModel {
        val context = Settings.GetSingltone().appContext
        val householdId = orderRepository.userPreferences().hhid?.toLongOrNull()
        val channel = Utils.getChannelType(DeliveryTypePreferences(context).selectedDeliveryPreferenceType)
            .lowercase(Locale.ROOT)
        val response: PersonalizationResponse? = suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse> {
                    override fun onSuccess(response: PersonalizationResponse) {
                        if (continuation.isActive) continuation.resume(response)
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
                .fetchPersonalizationCarousel(
                    orderId, placement, excludeOrderItems, excludeCartItems, storeId, uiPageSize,
                    householdId, channel, banner
                )
                .startNwConnection()
        }
        val products = ProductModel.parseProducts(response?.productsinfo.orEmpty())
        return QuickStartLastPurchaseUiModel(
            list = uiPageSize?.let { products.take(it) } ?: products
        )
    }
}
