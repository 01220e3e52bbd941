package com.gg.uma.feature.orderhistory.model

import android.content.Context
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.marketplace.Seller

/** One order of the order history, with what the home screen's order card shows of it. */
data class OrderHistoryItemDetails(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("orderDate") val orderDate: String? = null,
    @SerializedName("orderTotal") val orderTotal: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("fulfillmentType") val fulfillmentType: String? = null,
    @SerializedName("serviceLevel") val serviceLevel: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("slotStartTimeOnly") val slotStartTimeOnly: String? = null,
    @SerializedName("slotEndTimeOnly") val slotEndTimeOnly: String? = null,
    @SerializedName("event") val event: OrderHistoryObject.Event? = null,
    @SerializedName("statusValue") val statusValue: String? = null,
    @SerializedName("statusColor") val statusColor: String? = null,
    @SerializedName("displayStatus") val displayStatus: String? = null,
    @SerializedName("mobileHomeStatus") val mobileHomeStatus: String? = null,
    @SerializedName("isEditEligible") val isEditEligible: Boolean? = null,
    @SerializedName("isMapEmbedded") val isMapEmbedded: Boolean? = null,
    @SerializedName("coordinates") val coordinates: Coordinates? = null,
    @SerializedName("isDUGArrivalEnabled") val isDUGArrivalEnabled: Boolean? = null,
    @SerializedName("isRealTimeSub") val isRealTimeSub: Boolean? = null,
    @SerializedName("isMarketPlace") val isMarketPlace: Boolean? = null,
    @SerializedName("sellerID") val sellerID: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("isApprovedSubsEnabled") val isApprovedSubsEnabled: Boolean? = null,
    @SerializedName("hasOutOfStock") val hasOutOfStock: Boolean? = null,
    @SerializedName("isIsmMto") val isIsmMto: Boolean? = null,
    @SerializedName("isPastOrder") val isPastOrder: Boolean? = null,
    @SerializedName("isSnapV2") val isSnapV2: Boolean? = null,
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("fulfillmentMethod") val fulfillmentMethod: String? = null,
    @SerializedName("tenderType") val tenderType: List<TenderItem>? = null,
    @SerializedName("ordersPageLinks") val ordersPageLinks: List<OrderPageLinks>? = null,
    @SerializedName("activeOrder") val activeOrder: Boolean? = null,
    @SerializedName("isChatHistoryAvailable") val isChatHistoryAvailable: Boolean? = null,
    @SerializedName("isActiveSub") val isActiveSub: Boolean? = null,
    @SerializedName("isFeedbackSubmitted") val isFeedbackSubmitted: Boolean? = null,
    @SerializedName("wismoMessage") val wismoMessage: List<String>? = null,
    @SerializedName("message") val message: List<String>? = null
) {
    /** The status line of the order card: its wismo messages joined, else the display status. */
    fun getFormattedDisplayStatus(context: Context): String =
        if (!wismoMessage.isNullOrEmpty()) wismoMessage.joinToString(", ") else displayStatus.orEmpty()

    /** The order's message at [position] (the driver's message is the first), "" when absent. */
    fun getOrderMessage(position: Int): String = message?.getOrNull(position).orEmpty()

    /** The line under the order's message (its second message), "" when absent. */
    val subText: String
        get() = getOrderMessage(1)

    val isUnknownEvent: Boolean
        get() = eventValue == OrderHistoryObject.Event.UNKNOWN

    /** The event, UNKNOWN when the order has none. */
    val eventValue: OrderHistoryObject.Event
        get() = event ?: OrderHistoryObject.Event.UNKNOWN

    /** An order just placed that can still be changed and is not past: a SNAP (EBT) order to pay. */
    val isSnapEbt2Order: Boolean
        get() = eventValue == OrderHistoryObject.Event.CREATED && isEditEligible == true && isPastOrder == false && isSnapV2 == true

    val seller: Seller
        get() = Seller(sellerID, sellerName)

    /** Where a declined payment is updated: the first page link of a TENDER_DECLINE order, else "". */
    val paymentUrl: String
        get() = if (eventValue == OrderHistoryObject.Event.TENDER_DECLINE) ordersPageLinks?.firstOrNull()?.url.orEmpty() else ""
}
