package com.gg.uma.feature.orderhistory.model

import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.google.gson.annotations.SerializedName

/** The user's orders, as the order history service lists them. */
data class OrderHistoryObject(
    @SerializedName("orders") val orders: List<OrderHistoryItemDetails>? = null
) {

    /**
     * Where an order is in its life. Orders can be changed only while [isEditSupported]; the
     * drive-up (DUG) check-in flow runs from the moment the order is ready for pickup.
     */
    enum class Event(val isEditSupported: Boolean?) {
        CREATED(true),
        CREATED_AFTER_CUTOFF(false),
        PENDING_RESCHEDULE(false),
        PICK_START(false),
        IN_PROGRESS(false),
        PICKING_BEHIND_SCHEDULE(false),
        BEHIND_SCHEDULE(false),
        PACKED(false),
        PICKUP_READY(false),
        ON_THE_WAY(false),
        ETA_SHARED(false),
        GEO_FENCE_BROKEN(false),
        ARRIVED(false),
        STORE_NOTIFIED(false),
        PICKED_UP(false),
        DRIVER_DELAY_ALERT(false),
        DELIVERY_ON_THE_WAY(false),
        DELIVERED(false),
        DELIVERY_MISSED(false),
        TENDER_DECLINE(false),
        REFUND(false),
        CANCELLED(false),
        FLASH(false),
        UNKNOWN(null);

        /** The drive-up check-in steps: from ready for pickup to the store told of the arrival. */
        @get:JvmName("dugArrivalFlowEvent")
        val isDugArrivalFlowEvent: Boolean
            get() = this in DUG_ARRIVAL_FLOW_EVENTS

        fun isDugArrivalFlowEvent(): Boolean = this in DUG_ARRIVAL_FLOW_EVENTS

        /**
         * The label of the drive-up check-in button at this step: "on my way" while the order waits
         * for pickup, "I've arrived" once the customer is travelling or at the store; none outside the flow.
         */
        val dugArrivalFlowButtonText: Int?
            get() = when (this) {
                PICKUP_READY -> com.dornerel.mcommerce.android.R.string.dug_arrival_i_am_on_my_way
                ON_THE_WAY, ETA_SHARED, GEO_FENCE_BROKEN, ARRIVED, STORE_NOTIFIED ->
                    com.dornerel.mcommerce.android.R.string.dug_arrival_ive_arrived_with_small_a
                else -> null
            }

        /**
         * The order-status impression of this step for analytics, "uma-" and the step in kebab
         * case (PICKUP_READY gives "uma-pickup-ready"); none for UNKNOWN.
         */
        val wismoOrderStatus: String?
            get() = if (this == UNKNOWN) null else "uma-" + name.lowercase(java.util.Locale.US).replace('_', '-')

        /** Whether a delivery can be tracked at this step: the driver is on the way (or late). */
        val showTrackOrder: Boolean
            get() = this == DELIVERY_ON_THE_WAY || this == DRIVER_DELAY_ALERT

        /** Whether the drive-up check-in can run at this step (the same steps as above). */
        val isDUGArrivalSupported: Boolean
            get() = this in DUG_ARRIVAL_FLOW_EVENTS

        /** The order details' step of this event: its progress images, description and error flag. */
        private val detailsEvent: OrderDetailsObject.Event?
            get() = OrderDetailsObject.Event.entries.firstOrNull { it.name == name }

        val deliveryProgressBar: Int? get() = detailsEvent?.deliveryProgressBar
        val dugProgressBar: Int? get() = detailsEvent?.dugProgressBar
        val progressDescription: Int? get() = detailsEvent?.progressDescription
        val progressError: Boolean? get() = detailsEvent?.progressError

        companion object {
            private val DUG_ARRIVAL_FLOW_EVENTS =
                setOf(PICKUP_READY, ON_THE_WAY, ETA_SHARED, GEO_FENCE_BROKEN, ARRIVED, STORE_NOTIFIED)
        }
    }
}
