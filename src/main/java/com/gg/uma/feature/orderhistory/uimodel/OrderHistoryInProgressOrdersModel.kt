package com.gg.uma.feature.orderhistory.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An order in progress as its card shows it (home carousel, order history): its numbers, slot,
 * status text and colour, the buttons it offers (edit, drive-up check-in, track) and the flags the
 * screens check before opening the order, the check-in or the substitutions review.
 * [fulfillmentType] and [serviceType] are given as the mapper reads them from the order.
 */
@Parcelize
data class OrderHistoryInProgressOrdersModel(
    val orderDate: String? = null,
    val orderNumber: String? = null,
    val fulfillmentOrderNumber: String? = null,
    val storeNumber: String? = null,
    val fulfillmentType: String? = null,
    val orderTotal: Double = 0.0,
    val activeOrder: Boolean = false,
    val progressDetailsModel: OrderProgressDetailsModel? = null,
    @get:JvmName("serviceTypeValue")
    val serviceType: String? = null,
    val banner: String? = null,
    val slotStartTimeOnly: String? = null,
    val slotEndTimeOnly: String? = null,
    val isEditable: Boolean = false,
    val isSnapEbt2Order: Boolean = false,
    val isMapDelivery: Boolean = false,
    val coordinate: Coordinates? = null,
    val displayStatus: String? = null,
    val buttonTitle: String? = null,
    val showEditButton: Boolean = true,
    val statusValue: Int = 0,
    val statusColor: String = "",
    val mobileHomeStatus: String? = null,
    @get:JvmName("eventValue")
    val event: OrderHistoryObject.Event? = null,
    val showDUGArrivalButton: Boolean? = null,
    val showTrackOrderButton: Boolean = false,
    val trackOrderUrl: String = "",
    val isMarketPlaceOrder: Boolean? = null,
    val seller: Seller? = null,
    val showSubstitutionBanner: Boolean? = null,
    val hasOutOfStock: Boolean? = null,
    val casShownBefore: Boolean = false,
    val serviceLevel: String = "",
    val isIsmMto: Boolean? = null,
    val tenderType: List<TenderItem>? = null,
    val isRealTimeSub: Boolean? = null,
    val isChatHistoryAvailable: Boolean? = null,
    val isActiveSub: Boolean? = null,
    val driverMessage: String? = null,
    val isFeedbackSubmitted: Boolean? = null,
    val showResCheckInLayout: Boolean = true,
    override var uiType: Int = R.layout.viewholder_order_history_item
) : BaseUiModel, Parcelable {

    /** Set on the last card of a list of orders. */
    @IgnoredOnParcel
    var lastItem: Boolean = false

    /** How far the order has come, the service's [statusValue] (the home screen checks made-to-order orders against 70). */
    val progress: Int
        get() = statusValue

    fun getServiceType(): String? = serviceType

    fun getEvent(): OrderHistoryObject.Event? = event

    /** The drive-up check-in is offered for this order. */
    val isDugArrivalEnabled: Boolean?
        get() = showDUGArrivalButton

    /** The order has substitutions for the customer to approve. */
    val isApprovedSubsEnabled: Boolean?
        get() = showSubstitutionBanner

    /** The status message of the order (e.g. "Refund complete"). */
    val messgae: String?
        get() = mobileHomeStatus ?: displayStatus

    /** The analytics navigation name of the order card's button, from the order's event. */
    val orderStatusNav: String?
        get() = event?.takeIf { it != OrderHistoryObject.Event.UNKNOWN }?.let {
            "cta:shop:home|button|wismo-${it.name.lowercase().replace('_', '-')}-view-details"
        }

    /** The card's header: the short home status, else the display status. */
    val title: String?
        get() = mobileHomeStatus ?: displayStatus

    /** The order stopped on a problem (payment declined, delivery missed, cancelled): its progress shows as an error. */
    val isError: Boolean
        get() = event == OrderHistoryObject.Event.TENDER_DECLINE ||
            event == OrderHistoryObject.Event.DELIVERY_MISSED ||
            event == OrderHistoryObject.Event.CANCELLED

    /** A marketplace (third-party seller) order. */
    val isMarketplace: Boolean?
        get() = isMarketPlaceOrder

    /** The service gave the status its own colour, so the progress bar uses it. */
    fun showNewProgressBarColor(): Boolean = statusColor.isNotBlank()

    /** The order's event name (e.g. "PICKUP_READY"), for the progress view. */
    val orderEvent: String?
        get() = event?.name

    /** The card's action button (check-in, reschedule ...) shows when the service named it. */
    val isButtonResCheckVisibility: Boolean
        get() = !buttonTitle.isNullOrBlank()

    val resCheckButtonTitle: String?
        get() = buttonTitle

    /** Service levels that change how an order's times are shown. */
    enum class ServiceLevelEvent {
        FLASH
    }
}
