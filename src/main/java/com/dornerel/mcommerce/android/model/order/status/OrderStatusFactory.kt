/*
 * Turns an order-status event into a status model object, picking the class by the event in
 * OrderStatusDetails and passing the whole details object to its constructor. getOrderStatus
 * builds the older BaseOrderStatus types for seven events. getUMAOrderStatus builds
 * UMABaseOrderStatus types for those same seven plus six more: pending reschedule, pick start,
 * packed, en route to pickup, picking behind schedule, refund and tender decline. Both keep no
 * state, so they can be called in any order. Both return null when details is null or its event
 * has no branch.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMABaseOrderStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderBehindScheduleStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderCreatedAfterCutoffStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderCreatedStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderDeliveredStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderDeliveryMissedStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderDeliveryOnTheWayStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderEnrouteToPickUpStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderPackedStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderPendingRescheduleStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderPickStartStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderPickedUpStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderPickingBehindScheduleStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderRefundStatus
import com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMAOrderTenderDeclineStatus

/**
 * This class maps the event status to specific model
 */

class OrderStatusFactory {

    companion object {
        @JvmStatic
        fun getOrderStatus(details: OrderStatusDetails?): BaseOrderStatus? {
            // Starts as null so that a null details object, or any event with no branch below,
            // ends in a null return.
            var status: BaseOrderStatus? = null
            if (details != null) {
                // Each branch only assigns, so exactly one constructor runs per call. The else
                // branch takes events such as PACKED or REFUND, which this factory leaves as null.
                when (details.event) {
                    OrderStatusDetails.Event.CREATED -> {
                        status = OrderCreatedStatus(details)
                    }
                    OrderStatusDetails.Event.CREATED_AFTER_CUTOFF -> {
                        status = OrderCreatedAfterCutoffStatus(details)
                    }
                    OrderStatusDetails.Event.DELIVERY_ON_THE_WAY -> {
                        status = OrderDeliveryOnTheWayStatus(details)
                    }
                    OrderStatusDetails.Event.DELIVERED -> {
                        status = OrderDeliveredStatus(details)
                    }
                    OrderStatusDetails.Event.BEHIND_SCHEDULE -> {
                        status = OrderBehindScheduleStatus(details)
                    }
                    OrderStatusDetails.Event.DELIVERY_MISSED -> {
                        status = OrderDeliveryMissedStatus(details)
                    }
                    OrderStatusDetails.Event.PICKED_UP -> {
                        status = OderPickedUpStatus(details)
                    }
                    else -> {}
                }
            }
            // Callers must handle null. For example, an event of PICK_START returns null here but
            // a UMAOrderPickStartStatus from getUMAOrderStatus.
            return status
        }

        @JvmStatic
        fun getUMAOrderStatus(details: OrderStatusDetails?): UMABaseOrderStatus? {
            var status: UMABaseOrderStatus? = null
            if (details != null) {
                // The first seven branches map the same events as getOrderStatus. A new event
                // needs a branch in each factory that should support it.
                when (details.event) {
                    OrderStatusDetails.Event.CREATED -> {
                        status = UMAOrderCreatedStatus(details)
                    }
                    OrderStatusDetails.Event.CREATED_AFTER_CUTOFF -> {
                        status = UMAOrderCreatedAfterCutoffStatus(details)
                    }
                    OrderStatusDetails.Event.DELIVERY_ON_THE_WAY -> {
                        status = UMAOrderDeliveryOnTheWayStatus(details)
                    }
                    OrderStatusDetails.Event.DELIVERED -> {
                        status = UMAOrderDeliveredStatus(details)
                    }
                    OrderStatusDetails.Event.BEHIND_SCHEDULE -> {
                        status = UMAOrderBehindScheduleStatus(details)
                    }
                    OrderStatusDetails.Event.DELIVERY_MISSED -> {
                        status = UMAOrderDeliveryMissedStatus(details)
                    }
                    OrderStatusDetails.Event.PICKED_UP -> {
                        status = UMAOrderPickedUpStatus(details)
                    }
                    // The branches from here on have no counterpart in getOrderStatus.
                    OrderStatusDetails.Event.PENDING_RESCHEDULE -> {
                        status = UMAOrderPendingRescheduleStatus(details)
                    }
                    OrderStatusDetails.Event.PICK_START -> {
                        status = UMAOrderPickStartStatus(details)
                    }
                    OrderStatusDetails.Event.PACKED -> {
                        status = UMAOrderPackedStatus(details)
                    }
                    OrderStatusDetails.Event.ENROUTE_TO_PICKUP -> {
                        status = UMAOrderEnrouteToPickUpStatus(details)
                    }
                    OrderStatusDetails.Event.PICKING_BEHIND_SCHEDULE -> {
                        status = UMAOrderPickingBehindScheduleStatus(details)
                    }
                    OrderStatusDetails.Event.REFUND -> {
                        status = UMAOrderRefundStatus(details)
                    }
                    OrderStatusDetails.Event.TENDER_DECLINE -> {
                        status = UMAOrderTenderDeclineStatus(details)
                    }
                    else -> {}
                }
            }
            // This is null only when details is null or its event is not listed above.
            return status
        }
    }
}
