/*
 * Declares the order-details operations callers rely on: loading an order, re-adding its items to
 * the cart, reading and setting a per-user pickup-instruction animation flag, and fetching live
 * tracking data.
 */
package com.gg.uma.feature.orderdetail.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

interface OrderDetailsUseCase {
    suspend fun getOrderDetails(orderNumber: String): DataWrapper<OrderDetailsObject>

    /**
     * The result is nullable and uses a different DataWrapper type from getOrderDetails, so
     * callers handle each one separately.
     */
    suspend fun reorderAddItemsToCart(orderNumber: String): com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse>?

    fun isPickupInstructionAnimationShown(): Boolean

    fun setPickupInstructionAnimationShown()

    suspend fun getLiveTrackingOrderDetails(orderNumber: String): Resource<LiveTrackingOrderDetails>
}
