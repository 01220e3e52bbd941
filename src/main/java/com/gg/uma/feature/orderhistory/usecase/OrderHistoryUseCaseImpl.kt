/*
 * Implements the order-history use case by handing the customer id straight to the repository's
 * suspending call, with no mapping, caching or error handling of its own.
 */
package com.gg.uma.feature.orderhistory.usecase

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository

class OrderHistoryUseCaseImpl(private val orderRepository: OrderRepository) :
    OrderHistoryUseCase {
    override suspend fun getOrderHistory(customerGuid: String): DataWrapper<OrderHistoryObject> =
        orderRepository.getOrderHistorySuspend(customerGuid)
}
