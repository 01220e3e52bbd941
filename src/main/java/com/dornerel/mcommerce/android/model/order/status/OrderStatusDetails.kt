package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.model.Links
import com.google.gson.annotations.SerializedName

/**
 * The customer's latest order event as the order-status service reports it (home screen banner,
 * order tracker). [message] holds the header line first and the body line second.
 */
data class OrderStatusDetails(
    @SerializedName("storeNumber")
    var storeNumber: String? = null,
    @SerializedName("urlType")
    var urlType: String? = null,
    @SerializedName("orderNumber")
    var orderNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber")
    var fulfillmentOrderNumber: String? = null,
    @SerializedName("isDUGArrivalEnabled")
    var isDUGArrivalEnabled: Boolean = false,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("deliveryType")
    var deliveryType: String? = null,
    @SerializedName("serviceType")
    var serviceType: String? = null,
    @SerializedName("banner")
    var banner: String? = null,
    @SerializedName("activeOrder")
    var activeOrder: Boolean? = null,
    @SerializedName("orderEdit")
    var orderEdit: Boolean? = null,
    @SerializedName("error")
    var error: Boolean = false,
    @SerializedName("event")
    var event: Event? = null,
    @SerializedName("message")
    var message: List<String>? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("ordersPageLinks")
    var ordersPageLinks: List<Links>? = null
) {
    /** The order events the service sends; the names are the JSON values. */
    enum class Event {
        CREATED,
        CREATED_AFTER_CUTOFF,
        DELIVERY_ON_THE_WAY,
        DELIVERED,
        BEHIND_SCHEDULE,
        DELIVERY_MISSED,
        PICKED_UP,
        PENDING_RESCHEDULE,
        PICK_START,
        PACKED,
        ENROUTE_TO_PICKUP,
        PICKING_BEHIND_SCHEDULE,
        REFUND,
        TENDER_DECLINE
    }
}
