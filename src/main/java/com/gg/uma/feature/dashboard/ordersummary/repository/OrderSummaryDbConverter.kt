/*
 * Maps order status between the network model and its Room entity, field for field, and keeps a
 * single stored row. save clears the table and inserts again inside one transaction, observe maps
 * the DAO's flow back to the network model, and clear empties the table.
 */
package com.gg.uma.feature.dashboard.ordersummary.repository

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.dao.OrderSummaryEntityDao
import com.gg.uma.room.dao.OrderSummaryEntityDao_Impl
import com.gg.uma.room.orderSummary.OrderStatusDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the latest order status in the order_status_details_entity table of [database] and
 * converts between the service's [OrderStatusDetails] and the stored row.
 */
class OrderSummaryDbConverter(private val database: AlbertsonDataBase) {

    /**
     * The DAO is built directly from the generated implementation on first use rather than taken
     * from the database.
     */
    private val dao: OrderSummaryEntityDao by lazy { OrderSummaryEntityDao_Impl(database) }

    /** Replaces the stored status with [details]. */
    fun save(details: OrderStatusDetails) {
        // Running truncate and insert in one transaction means observers never see the empty table
        // between them, and a failed insert rolls back to the old row.
        database.runInTransaction {
            dao.truncate()
            dao.insertAll(toEntity(details))
        }
    }

    /** The stored status as it changes (null while none is stored). */
    fun observe(): Flow<OrderStatusDetails?> = dao.getOrderSummaryData().map { it?.let(::toDetails) }

    fun clear() = dao.truncate()

    /**
     * Copies the fifteen fields one to one; a field added to both models must be added here and in
     * toDetails, or it is dropped on its way through the cache.
     */
    fun toEntity(details: OrderStatusDetails): OrderStatusDetailsEntity = OrderStatusDetailsEntity(
        storeNumber = details.storeNumber,
        urlType = details.urlType,
        orderNumber = details.orderNumber,
        fulfillmentOrderNumber = details.fulfillmentOrderNumber,
        isDUGArrivalEnabled = details.isDUGArrivalEnabled,
        phone = details.phone,
        deliveryType = details.deliveryType,
        serviceType = details.serviceType,
        banner = details.banner,
        activeOrder = details.activeOrder,
        orderEdit = details.orderEdit,
        error = details.error,
        event = details.event,
        message = details.message,
        url = details.url
    )

    fun toDetails(entity: OrderStatusDetailsEntity): OrderStatusDetails = OrderStatusDetails(
        storeNumber = entity.storeNumber,
        urlType = entity.urlType,
        orderNumber = entity.orderNumber,
        fulfillmentOrderNumber = entity.fulfillmentOrderNumber,
        isDUGArrivalEnabled = entity.isDUGArrivalEnabled,
        phone = entity.phone,
        deliveryType = entity.deliveryType,
        serviceType = entity.serviceType,
        banner = entity.banner,
        activeOrder = entity.activeOrder,
        orderEdit = entity.orderEdit,
        error = entity.error,
        event = entity.event,
        message = entity.message,
        url = entity.url
    )
}
