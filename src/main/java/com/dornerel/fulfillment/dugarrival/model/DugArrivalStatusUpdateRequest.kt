package com.dornerel.fulfillment.dugarrival.model

/**
 * An arrival status update sent to the server: the event, when it happened (UTC, server format),
 * the order it is for, who sent it and the event's details.
 */
data class DugArrivalStatusUpdateRequest(
    val event: Event? = null,
    val eventTimeUTC: String? = null,
    val fulfillmentOrderId: String? = null,
    val orderId: String? = null,
    val eventSource: String? = null,
    val storeId: String? = null,
    val eventData: UpdateStatusData? = null
) {
    /** The same request under the names NotifyStoreViewModel gives it. */
    constructor(
        event: Event?, updateStatusData: UpdateStatusData?, date: String?, fulfillmentOrderId: String?,
        orderId: String?, mobileEventSource: String?, storeId: String?
    ) : this(event, date, fulfillmentOrderId, orderId, mobileEventSource, storeId, updateStatusData)
}
