package com.gg.uma.room.orderSummary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails

/**
 * The latest status of the user's current order as stored (one row, replaced on each fetch):
 * the fields of [OrderStatusDetails] the home screen's order card reads, the event as its name and
 * the messages as a JSON list.
 */
@Entity(tableName = "order_status_details_entity")
@TypeConverters(EventTypeConverter::class, ListOfStringConverter::class)
data class OrderStatusDetailsEntity(
    @ColumnInfo(name = "store_number") val storeNumber: String? = null,
    @ColumnInfo(name = "url_type") val urlType: String? = null,
    @ColumnInfo(name = "order_number") val orderNumber: String? = null,
    @ColumnInfo(name = "fulfillment_order_number") val fulfillmentOrderNumber: String? = null,
    @ColumnInfo(name = "is_dug_arrival_enabled") val isDUGArrivalEnabled: Boolean = false,
    @ColumnInfo(name = "phone") val phone: String? = null,
    @ColumnInfo(name = "delivery_type") val deliveryType: String? = null,
    @ColumnInfo(name = "service_type") val serviceType: String? = null,
    @ColumnInfo(name = "banner") val banner: String? = null,
    @ColumnInfo(name = "active_order") val activeOrder: Boolean? = null,
    @ColumnInfo(name = "order_edit") val orderEdit: Boolean? = null,
    @ColumnInfo(name = "error") val error: Boolean = false,
    @ColumnInfo(name = "event") val event: OrderStatusDetails.Event? = null,
    @ColumnInfo(name = "message") val message: List<String>? = null,
    @ColumnInfo(name = "url") val url: String? = null
) {
    /** Row id (the table holds the one latest status). */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
