/*
 * Declares the suspending contract for fetching a customer's order history, returned wrapped in a
 * DataWrapper.
 */
package com.gg.uma.feature.orderhistory.usecase

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.repository.DataWrapper

interface OrderHistoryUseCase {
    suspend fun getOrderHistory(customerGuid: String): DataWrapper<OrderHistoryObject>
}
