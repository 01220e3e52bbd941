/*
 * Holds what an order-status tracker displays: subclasses set resource ids for each stage icon and
 * divider, and the base fills the header texts from the details message. The url property copies
 * details.url once, at construction.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails

abstract class UMABaseOrderStatus(
    var details: OrderStatusDetails
) {
    //Icons
    abstract var createdIcon: Int?
    abstract var createdDividerIcon: Int?
    abstract var createdAfterCutoffIcon: Int?
    abstract var createdAfterCutoffDividerIcon: Int?
    abstract var deliveryOnTheWayIcon: Int?
    abstract var deliveryOnTheWayDividerIcon: Int?
    abstract var deliveredIcon: Int?

    open var url : String? = details.url
    open var hasPaymentUrl: Boolean = false
    open var headerText: String? = null
    open var descriptionText: String? = null
    open var subDescriptionText: String? = null

    /**
     * Each text is read by position, and getOrNull leaves it null when the list is too short. A
     * one-element message sets only headerText, and a null message leaves all three texts null.
     */
    init {
        details.message?.let {
            headerText = it.getOrNull(HEADER_MESSAGE_INDEX)
            descriptionText = it.getOrNull(HEADER_DESCRIPTION_INDEX)
            subDescriptionText = it.getOrNull(HEADER_SUB_DESCRIPTION_INDEX)
        }
    }

    /**
     * Positions of each text within details.message.
     */
    companion object {
        const val HEADER_MESSAGE_INDEX = 0
        const val HEADER_DESCRIPTION_INDEX = 1
        const val HEADER_SUB_DESCRIPTION_INDEX = 2
    }
}
