/*
 * Implements the order-details use case by passing each call to an OrderRepository. The three
 * suspending calls return the repository's results unchanged. The animation flag is read and
 * written through the repository's user preferences, keyed by the customer id, so the getter and
 * the setter work on the same stored value.
 */
package com.gg.uma.feature.orderdetail.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository

class OrderDetailsUseCaseImpl(private val orderRepository: OrderRepository): OrderDetailsUseCase {
    override suspend fun getOrderDetails(orderNumber: String): DataWrapper<OrderDetailsObject> = orderRepository.getOrderDetailsSuspend(orderNumber)

    override suspend fun reorderAddItemsToCart(orderNumber: String): com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse> = orderRepository.reorderAddItemsToCart(orderNumber)

    /**
     * When getSafeCustUuID returns null, an empty key is used; the setter uses the same fallback,
     * so reads and writes stay paired.
     */
    override fun isPickupInstructionAnimationShown(): Boolean = orderRepository.userPreferences().getOrderDetailsPickUpInstructionsNudgeEffectDisplayed(orderRepository.userPreferences().getSafeCustUuID() ?: "")

    override fun setPickupInstructionAnimationShown() {
        orderRepository.userPreferences().setOrderDetailsPickUpInstructionsNudgeEffectDisplayed(orderRepository.userPreferences().getSafeCustUuID() ?: "", true)
    }

    override suspend fun getLiveTrackingOrderDetails(orderNumber: String): Resource<LiveTrackingOrderDetails> =
        orderRepository.getLiveTrackingOrderDetails(orderNumber)
}
