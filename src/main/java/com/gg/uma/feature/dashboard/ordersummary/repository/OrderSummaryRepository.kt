/*
 * Declares three ways to fetch the current order's status details: as a flow of resources, as one
 * resource, or from a cache.
 */
package com.gg.uma.feature.dashboard.ordersummary.repository

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import kotlinx.coroutines.flow.Flow

interface OrderSummaryRepository {
    suspend fun getOrderSummaryData(): Flow<Resource<OrderStatusDetails?>>
    suspend fun getOrderSummaryDataV2(): Resource<OrderStatusDetails?>
    suspend fun getOrderSummaryDataCached(): OrderStatusDetails
}
