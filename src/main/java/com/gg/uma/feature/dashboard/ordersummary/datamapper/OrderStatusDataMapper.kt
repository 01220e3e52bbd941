/*
 * Builds order-summary UI models and button labels from order history data and stored slot
 * preferences. There are two parallel paths: one for OrderHistoryObject with
 * OrderHistoryItemDetails, and one for ActiveOrderHistory with ActiveOrderHistoryObject. Each path
 * filters or looks up orders, maps them to OrderHistoryInProgressOrdersModel, and calls matching
 * private predicates to pick the button title, edit and track-order visibility, and progress data.
 * The slot and flash methods read DeliveryTypePreferences and OrderPreferences at call time and
 * format text through the Context's string resources. casSharedPrefWrapper is queried per order
 * number, so identical input can yield different labels once that stored flag changes.
 */
package com.gg.uma.feature.dashboard.ordersummary.datamapper

import android.content.Context

import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryItemDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject.Event
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import java.util.Date
import java.util.Locale

/**
 * Holds only injected collaborators and no mutable state of its own. The Context resolves every
 * label through getString, and both preference objects are read fresh on each call, so results
 * follow whatever the preferences hold at that moment.
 */
class OrderStatusDataMapper(
        private val context: Context,
        private val orderPreferences: OrderPreferences,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        private val casSharedPrefWrapper: CasSharedPrefWrapper
) {

    companion object {
        /**
         * Log tag used when getReserveSlot swallows an exception.
         */
        private const val TAG = "OrderStatusDataMapper"
    }

    /**
     * Get Dug arrival order details for the dug arrival order id.
     */
    fun getDugArrivalOrderData(
            dugArrivalOrderId: String?,
            orderHistory: OrderHistoryObject?
    ): OrderHistoryInProgressOrdersModel? {
        // If either argument is null, the method falls through to the final return and yields null
        // instead of a model.
        if (dugArrivalOrderId != null && orderHistory != null) {
            val completePickUpNotifyOrderIdsOrders =
                    orderHistory.orders?.firstOrNull { it?.orderNumber == dugArrivalOrderId }
            // Builds the same shape as getInProgressOrderItems but without the chat, substitution
            // and driver-message fields. displayStatus here is the raw value, not
            // getFormattedDisplayStatus. isEditable and isMapDelivery need their flags to be
            // exactly true, so null counts as false. statusValue is 0 when the text is null or
            // empty. showTrackOrderButton needs both showTrackOrderText and a non-empty track URL,
            // and showEditButton is the negation of isDugArrivalFlowActive.
            completePickUpNotifyOrderIdsOrders?.let { order ->
                return OrderHistoryInProgressOrdersModel(
                        orderDate = order.orderDate,
                        orderNumber = order.orderNumber,
                        fulfillmentOrderNumber = order.fulfillmentOrderNumber,
                        storeNumber = order.storeNumber,
                        fulfillmentType = order.serviceType,
                        orderTotal = order.orderTotal?.toDouble() ?: 0.0,
                        activeOrder = true,
                        progressDetailsModel = getOrderStatusModelData(order),
                        serviceType = order.fulfillmentType,
                        banner = order.banner,
                        slotStartTimeOnly = order.slotStartTimeOnly,
                        slotEndTimeOnly = order.slotEndTimeOnly,
                        isEditable = order.eventValue.isEditSupported == true && order.isEditEligible == true,
                        isSnapEbt2Order = order.isSnapEbt2Order,
                        isMapDelivery = order.isMapEmbedded == true && order.fulfillmentType.equals("delivery", true),
                        coordinate = order.coordinates,
                        displayStatus = order.displayStatus,
                        buttonTitle = getResCheckButtonTitle(order),
                        showEditButton = !isDugArrivalFlowActive(order),
                        statusValue = if (order.statusValue.isNullOrEmpty()) 0 else order.statusValue.toInt(),
                        statusColor = order.statusColor ?: "",
                        mobileHomeStatus = order.mobileHomeStatus,
                        event = order.event,
                        showDUGArrivalButton = order.isDUGArrivalEnabled,
                        showTrackOrderButton = showTrackOrderText(order) && trackOrderUrlText(order).isNotEmpty(),
                        trackOrderUrl = trackOrderUrlText(order),
                        isMarketPlaceOrder = order.isMarketPlace,
                        seller = order.seller,
                        showSubstitutionBanner = order.isApprovedSubsEnabled,
                        hasOutOfStock = order.hasOutOfStock,
                        casShownBefore = casSharedPrefWrapper.wasCasShownBefore(order.orderNumber),
                        serviceLevel = order.serviceLevel?:"",
                        isIsmMto = order.isIsmMto,
                        tenderType = order.tenderType)
            }
        }
        // Reached when an argument is null or no order number matches.
        return null
    }

    /**
     * Get Dug arrival order details for the dug arrival order id.
     */
    fun getDugArrivalOrderDataForActiveOrder(
            dugArrivalOrderId: String?,
            orderHistory: ActiveOrderHistory?
    ): OrderHistoryInProgressOrdersModel? {
        // Same null guard as getDugArrivalOrderData: a null id or history returns null.
        if (dugArrivalOrderId != null && orderHistory != null) {
            val completePickUpNotifyOrderIdsOrders =
                    orderHistory.orderDetails?.firstOrNull { it?.orderNumber == dugArrivalOrderId }
            // Unlike the other variant, this one sets no orderTotal or coordinate. It takes
            // mobileHomeStatus from the first displayMessage entry, which is null when the list is
            // null or empty. Edit, map, track-order and button logic go through the ForActiveOrder
            // helpers, which test serviceType instead of fulfillmentType.
            completePickUpNotifyOrderIdsOrders?.let { order ->
                return OrderHistoryInProgressOrdersModel(
                        orderDate = order.orderDate,
                        orderNumber = order.orderNumber,
                        fulfillmentOrderNumber = order.fulfillmentOrderNumber,
                        storeNumber = order.storeNumber,
                        fulfillmentType = order.serviceType,
                        activeOrder = true,
                        progressDetailsModel = getOrderStatusModelDataForActiveOrder(order),
                        serviceType = order.serviceType,
                        banner = order.banner,
                        slotStartTimeOnly = order.slotStartTimeOnly,
                        slotEndTimeOnly = order.slotEndTimeOnly,
                        isEditable = order.getEventValue().isEditSupported == true && order.isEditEligible == true,
                        isSnapEbt2Order = order.isSnapEbt2Order(),
                        isMapDelivery = order.mapEmbedded == true && order.serviceType.equals("delivery", true),
                        displayStatus = order.getFormattedDisplayStatus(context),
                        buttonTitle = getResCheckButtonTitleForActiveOrder(order),
                        showEditButton = !isDugArrivalFlowActiveForActiveOrder(order),
                        statusValue = if (order.statusValue.isNullOrEmpty()) 0 else order.statusValue.toInt(),
                        statusColor = order.statusColor ?: "",
                        mobileHomeStatus = order.displayMessage?.firstOrNull(),
                        event = order.event,
                        showDUGArrivalButton = order.isDUGArrivalEnabled,
                        showTrackOrderButton = showTrackOrderTextForActiveOrder(order) && trackOrderUrlTextForActiveOrder(order).isNotEmpty(),
                        trackOrderUrl = trackOrderUrlTextForActiveOrder(order),
                        isMarketPlaceOrder = order.isMarketplace,
                        seller = order.getMarketPlaceSeller(),
                        showSubstitutionBanner = order.isApprovedSubsEnabled,
                        hasOutOfStock = order.hasOutOfStock,
                        casShownBefore = casSharedPrefWrapper.wasCasShownBefore(order.orderNumber),
                        serviceLevel = order.serviceLevel?:"",
                        isIsmMto = order.isIsmMto,
                        tenderType = order.tenderType)
            }
        }
        // Reached when an argument is null or no order number matches.
        return null
    }


    /**
     * Get In-Progress order items from order history.
     */
    fun getInProgressOrderItems(
        orderHistory: OrderHistoryObject?
    ): List<OrderHistoryInProgressOrdersModel>? {

        // Keeps only orders with isPastOrder exactly false and activeOrder exactly true; null
        // entries drop out because null?.isPastOrder is not false. The list is then ordered by
        // InProgressOrderItemsComparator and capped at five before mapping, so a history with
        // eight active orders yields five models.
        return orderHistory?.orders?.filter { it?.isPastOrder == false && it.activeOrder == true}
            ?.sortedWith(InProgressOrderItemsComparator())
            ?.take(5)
            ?.map { order ->
            OrderHistoryInProgressOrdersModel(
                orderDate = order.orderDate,
                orderNumber = order.orderNumber,
                fulfillmentOrderNumber = order.fulfillmentOrderNumber,
                storeNumber = order.storeNumber,
                fulfillmentType = order.serviceType,
                orderTotal = order.orderTotal?.toDouble() ?: 0.0,
                activeOrder = true,
                progressDetailsModel = getOrderStatusModelData(order),
                serviceType = order.fulfillmentType,
                banner = order.banner,
                slotStartTimeOnly = order.slotStartTimeOnly,
                slotEndTimeOnly = order.slotEndTimeOnly,
                isEditable = order.eventValue.isEditSupported == true && order.isEditEligible == true,
                isSnapEbt2Order = order.isSnapEbt2Order,
                isMapDelivery = order.isMapEmbedded == true && order.fulfillmentType.equals("delivery", true),
                coordinate = order.coordinates,
                displayStatus = order.getFormattedDisplayStatus(context),
                buttonTitle = getResCheckButtonTitle(order),
                showEditButton = !isDugArrivalFlowActive(order),
                statusValue = if (order.statusValue.isNullOrEmpty()) 0 else order.statusValue.toInt(),
                statusColor = order.statusColor ?: "",
                mobileHomeStatus = order.mobileHomeStatus,
                event = order.event,
                showDUGArrivalButton = order.isDUGArrivalEnabled,
                showTrackOrderButton = showTrackOrderText(order) && trackOrderUrlText(order).isNotEmpty(),
                trackOrderUrl = trackOrderUrlText(order),
                isMarketPlaceOrder = order.isMarketPlace,
                seller = order.seller,
                showSubstitutionBanner = order.isApprovedSubsEnabled,
                hasOutOfStock = order.hasOutOfStock,
                casShownBefore = casSharedPrefWrapper.wasCasShownBefore(order.orderNumber),
                serviceLevel = order.serviceLevel?:"",
                isIsmMto = order.isIsmMto,
                tenderType = order.tenderType,
                isRealTimeSub = order.isRealTimeSub,
                isChatHistoryAvailable = order.isChatHistoryAvailable,
                isActiveSub = order.isActiveSub,
                driverMessage = order.getOrderMessage(0),
                isFeedbackSubmitted = order.isFeedbackSubmitted,
            )
        }?.toMutableList()?.let { item ->
            item.lastOrNull()?.apply {
                // Only the final model of the capped list gets lastItem set; every other model
                // keeps its default.
                lastItem = true
            }
            // The same mutable list is returned after flagging. ifEmpty then turns an empty result
            // into null, so callers get null both for missing history and for no qualifying
            // orders.
            item
        }?.ifEmpty { null }
    }

    /**
     * Get In-Progress order items from active order
     */
    fun getInProgressOrderItemsForActiveOrder(
        orderHistory: ActiveOrderHistory?
    ): List<OrderHistoryInProgressOrdersModel>? {
        // Same filter, sort and five-item cap as getInProgressOrderItems, but ordered by
        // InProgressOrderItemsForActiveOrderComparator. Here driverMessage falls back to an empty
        // string when displayMessage is null or empty.
        return orderHistory?.orderDetails?.filter { it?.isPastOrder == false && it.activeOrder == true }?.sortedWith(
            InProgressOrderItemsForActiveOrderComparator()
        )
            ?.take(5)
            ?.map { order ->
                OrderHistoryInProgressOrdersModel(
                    orderDate = order.orderDate,
                    orderNumber = order.orderNumber,
                    fulfillmentOrderNumber = order.fulfillmentOrderNumber,
                    storeNumber = order.storeNumber,
                    fulfillmentType = order.serviceType,
                    activeOrder = true,
                    progressDetailsModel = getOrderStatusModelDataForActiveOrder(order),
                    serviceType = order.serviceType,
                    banner = order.banner,
                    slotStartTimeOnly = order.slotStartTimeOnly,
                    slotEndTimeOnly = order.slotEndTimeOnly,
                    isEditable = order.getEventValue().isEditSupported == true && order.isEditEligible == true,
                    isSnapEbt2Order = order.isSnapEbt2Order(),
                    isMapDelivery = order.mapEmbedded == true && order.serviceType.equals("delivery", true),
                    displayStatus = order.getFormattedDisplayStatus(context),
                    buttonTitle = getResCheckButtonTitleForActiveOrder(order),
                    showEditButton = !isDugArrivalFlowActiveForActiveOrder(order),
                    statusValue = if (order.statusValue.isNullOrEmpty()) 0 else order.statusValue.toInt(),
                    statusColor = order.statusColor ?: "",
                    mobileHomeStatus = order.displayMessage?.firstOrNull(),
                    event = order.event,
                    showDUGArrivalButton = order.isDUGArrivalEnabled,
                    showTrackOrderButton = showTrackOrderTextForActiveOrder(order) && trackOrderUrlTextForActiveOrder(
                        order
                    ).isNotEmpty(),
                    trackOrderUrl = trackOrderUrlTextForActiveOrder(order),
                    isMarketPlaceOrder = order.isMarketplace,
                    seller = order.getMarketPlaceSeller(),
                    showSubstitutionBanner = order.isApprovedSubsEnabled,
                    hasOutOfStock = order.hasOutOfStock,
                    casShownBefore = casSharedPrefWrapper.wasCasShownBefore(order.orderNumber),
                    serviceLevel = order.serviceLevel ?: "",
                    isIsmMto = order.isIsmMto,
                    tenderType = order.tenderType,
                    isRealTimeSub = order.isRealTimeSub,
                    isChatHistoryAvailable = order.isChatHistoryAvailable,
                    isActiveSub = order.isActiveSub,
                    driverMessage = order.displayMessage?.firstOrNull() ?: "",
                    isFeedbackSubmitted = order.isFeedbackSubmitted,
                )
            }?.toMutableList()?.let { item ->
                item.lastOrNull()?.apply {
                    // Marks only the last of the at most five models.
                    lastItem = true
                }
                // An empty list becomes null through the following ifEmpty.
                item
            }?.ifEmpty { null }
    }

    /**
     * function to check track order text is visible or not.
     */
    fun showTrackOrderText(data: OrderHistoryItemDetails): Boolean {
        // The type check ignores case, so "Delivery" and "DELIVERY" both pass. showTrackOrder must
        // be exactly true; a null event gives false.
        return (data.fulfillmentType.equals("delivery", true) && data.event?.showTrackOrder == true)
    }

    /**
     * function to check track order text is visible or not.
     */
    fun showTrackOrderTextForActiveOrder(data: ActiveOrderHistoryObject): Boolean {
        // Same rule as showTrackOrderText, applied to serviceType.
        return (data.serviceType.equals("delivery", true) && data.event?.showTrackOrder == true)
    }

    /**
     * Function to get the Track Order url text.
     */
    private fun trackOrderUrlText(data: OrderHistoryItemDetails) =
        data.ordersPageLinks?.firstOrNull { links -> links.text == OrderDetailsViewModel.OrderPageLinkText.TRACK_ORDER.text }?.url.orEmpty()

    /**
     * Returns the url of the first link whose text equals the TRACK_ORDER text. A null link list,
     * no matching link or a null url all give an empty string, which hides the track button.
     */
    private fun trackOrderUrlTextForActiveOrder(data: ActiveOrderHistoryObject) =
            data.ordersPageLinks?.firstOrNull { links -> links.text == OrderDetailsViewModel.OrderPageLinkText.TRACK_ORDER.text }?.url.orEmpty()

    /**
     * Function to check if Dug arrival flow updated for Dug orders.
     */
    private fun isDugArrivalFlowActive(model: OrderHistoryItemDetails): Boolean {
        // The V2 check alone is enough. Otherwise the order also qualifies when
        // isDUGArrivalSupported is true. Both routes need isDUGArrivalEnabled and a
        // fulfillmentType of exactly "DUG", compared case-sensitively.
        return if (dugArrivalV2FlowEnabled(model)) {
            true
        } else {
            model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true
                    && model.fulfillmentType == "DUG"
        }
    }

    /**
     * Function to check if Dug arrival flow updated for Dug orders.
     */
    private fun isDugArrivalFlowActiveForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        // Same two-route rule as isDugArrivalFlowActive, matching "DUG" against serviceType with
        // exact case.
        return if (dugArrivalV2FlowEnabledForActiveOrder(model)) {
            true
        } else {
            model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true
                    && model.serviceType == "DUG"
        }
    }

    /**
     * True only when isDUGArrivalEnabled and the event's isDugArrivalFlowEvent are both exactly
     * true and fulfillmentType is exactly "DUG". This selects the event-specific button text in
     * dugArrivalV2FlowButtonText.
     */
    private fun dugArrivalV2FlowEnabled(model: OrderHistoryItemDetails): Boolean {
        return model.isDUGArrivalEnabled == true && model.event?.isDugArrivalFlowEvent == true
                && model.fulfillmentType == "DUG"
    }

    /**
     * Same three conditions as dugArrivalV2FlowEnabled, using serviceType.
     */
    private fun dugArrivalV2FlowEnabledForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        return model.isDUGArrivalEnabled == true && model.event?.isDugArrivalFlowEvent == true
                && model.serviceType == "DUG"
    }

    /**
     * Both branches require the customer-approved-substitution feature flag.
     */
    private fun dugArrivalV2FlowAndReviewSubstitutionsEnabled(model: OrderHistoryItemDetails): Boolean {
        // Review substitutions flow for delivery orders
        if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() &&
                casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
                && model.isApprovedSubsEnabled == true && model.fulfillmentType == "Delivery".uppercase()
        ) {
            // Delivery route: approved subs enabled, fulfillmentType equal to "DELIVERY" with
            // exact case, and wasCasShownBefore reporting false for this order number.
            return true
        }

        // Pickup route: the order needs approved subs, or out-of-stock items with the stored flag
        // reporting false, plus DUG arrival enabled and supported and a type of exactly "DUG".
        // With approved subs on, the stored flag is not consulted here.
        return UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() && (model.isApprovedSubsEnabled == true || (model.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(
                model.orderNumber
        ) == false)) && model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true && model.fulfillmentType == "DUG"
    }

    /**
     * Same two routes as dugArrivalV2FlowAndReviewSubstitutionsEnabled, matched against
     * serviceType.
     */
    private fun dugArrivalV2FlowAndReviewSubstitutionsEnabledForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        if (UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() &&
                casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
                && model.isApprovedSubsEnabled == true && model.serviceType == "Delivery".uppercase()
        ) {
            // Delivery route met: flag on, subs approved, type "DELIVERY", stored flag false.
            return true
        }
        // Pickup route, identical in structure to the non-active variant.
        return UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled() && (model.isApprovedSubsEnabled == true || (model.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(
            model.orderNumber
        ) == false)) && model.isDUGArrivalEnabled == true && model.event?.isDUGArrivalSupported == true && model.serviceType == "DUG"
    }


    /**
     * During picking events the answer depends only on isRealTimeSub. For ready, packed and
     * driver-delay events it needs approved subs or out-of-stock items, plus wasCasShownBefore
     * returning false. Every other event, including null, gives false.
     */
    private fun shouldShowReviewItems(model: OrderHistoryItemDetails): Boolean {
        // Example: a PACKED order with hasOutOfStock true and no stored flag set gives true, so
        // getResCheckButtonTitle picks the review-items label before any other branch.
        return when (model.event) {
            Event.PICK_START, Event.IN_PROGRESS, Event.PICKING_BEHIND_SCHEDULE -> {
                model.isRealTimeSub == true
            }
            Event.PICKUP_READY, Event.PACKED, Event.DRIVER_DELAY_ALERT -> {
                (model.isApprovedSubsEnabled == true || model.hasOutOfStock == true) && casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
            }
            else -> false
        }
    }

    /**
     * Same event grouping as shouldShowReviewItems, for ActiveOrderHistoryObject.
     */
    private fun shouldShowReviewItemsForActiveOrder(model: ActiveOrderHistoryObject): Boolean {
        return when (model.event) {
            Event.PICK_START, Event.IN_PROGRESS, Event.PICKING_BEHIND_SCHEDULE -> {
                model.isRealTimeSub == true
            }
            Event.PICKUP_READY, Event.PACKED, Event.DRIVER_DELAY_ALERT -> {
                (model.isApprovedSubsEnabled == true || model.hasOutOfStock == true) && casSharedPrefWrapper.wasCasShownBefore(model.orderNumber) == false
            }
            else -> false
        }
    }


    /**
     * Function to get dug arrival V2 button text .
     */
    private fun dugArrivalV2FlowButtonText(model: OrderHistoryItemDetails): String {
        // In the V2 flow, the event supplies a string resource id for the label. Outside V2, the
        // fixed check-in string is used.
        return if (dugArrivalV2FlowEnabled(model)) {
            model.event?.dugArrivalFlowButtonText?.let { context.getString(it) }.toString()
        } else {
            context.getString(R.string.check_in)
        }
    }

    /**
     * Function to get dug arrival V2 button text .
     */
    private fun dugArrivalV2FlowButtonTextForActiveOrder(model: ActiveOrderHistoryObject): String {
        // Same choice as dugArrivalV2FlowButtonText, decided by the active-order V2 predicate.
        return if (dugArrivalV2FlowEnabledForActiveOrder(model)) {
            model.event?.dugArrivalFlowButtonText?.let { context.getString(it) }.toString()
        } else {
            context.getString(R.string.check_in)
        }
    }

    /**
     * get Button Title based on the order properties.
     */
    fun getResCheckButtonTitle(model: OrderHistoryItemDetails) =
            if (shouldShowReviewItems(model)) {
                // Branches are checked top to bottom and the first match wins. Review items beats
                // track order, which beats review substitutions, and so on. A delivery order with
                // showTrackOrder true therefore never reaches the review-substitutions branch,
                // even if that predicate would hold.
                context.getString(R.string.review_items_text)
            } else if (showTrackOrderText(model)) {
                context.getString(R.string.track_order_label)
            } else if (dugArrivalV2FlowAndReviewSubstitutionsEnabled(model)) {
                context.getString(R.string.review_substitutions_text)
            } else if (isDugArrivalFlowActive(model)) {
                // Reached only for DUG orders with arrival enabled; the label depends on whether
                // the V2 event flag is set.
                dugArrivalV2FlowButtonText(model)
            } else if (model.eventValue.isEditSupported == true && model.isEditEligible == true) {
                // Both edit flags must be exactly true; null counts as false.
                context.getString(R.string.edit_cart_label)
            } else if (model.event == Event.PENDING_RESCHEDULE) {
                context.getString(R.string.reschedule)
            } else if (model.event == Event.TENDER_DECLINE) {
                // This label comes from the pharmacy module's R class rather than the app's.
                context.getString(com.dornerel.pharmacy.R.string.update)
            } else {
                // Fallback when no earlier condition holds, including a null event.
                context.getString(R.string.view_order_details)
            }

    /**
     * get Button Title based on the order properties.
     */
    fun getResCheckButtonTitleForActiveOrder(model: ActiveOrderHistoryObject) =
            if (shouldShowReviewItemsForActiveOrder(model)) {
                // Same priority order as getResCheckButtonTitle, using the ForActiveOrder
                // predicates.
                context.getString(R.string.review_items_text)
            } else if (showTrackOrderTextForActiveOrder(model)) {
                context.getString(R.string.track_order_label)
            } else if (dugArrivalV2FlowAndReviewSubstitutionsEnabledForActiveOrder(model)) {
                context.getString(R.string.review_substitutions_text)
            } else if (isDugArrivalFlowActiveForActiveOrder(model)) {
                dugArrivalV2FlowButtonTextForActiveOrder(model)
            } else if ((model.getEventValue().isEditSupported == true || UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()) && model.isEditEligible == true) {
                context.getString(R.string.edit_cart_label)
            } else if (model.event == Event.PENDING_RESCHEDULE) {
                context.getString(R.string.reschedule)
            } else if (model.event == Event.TENDER_DECLINE) {
                context.getString(com.dornerel.pharmacy.R.string.update)
            } else {
                // Fallback label when nothing above matches.
                context.getString(R.string.view_order_details)
            }

    /**
     * Create Order Progress Model Data
     */
    fun getOrderStatusModelData(order: OrderHistoryItemDetails) = order.eventValue.let {
        // The marquee is triggered only when paymentUrl is non-empty, and its text is that same
        // url. An empty paymentUrl gives triggerMarqueeText false with empty text.
        OrderProgressDetailsModel(
                triggerMarqueeText = order.paymentUrl.isNotEmpty(),
                marqueeText = order.paymentUrl,
                isIsmMto = order.isIsmMto)
    }

    /**
     * Create Order Progress Model Data
     */
    fun getOrderStatusModelDataForActiveOrder(order: ActiveOrderHistoryObject) = order.getEventValue().let {
        // Same rule as getOrderStatusModelData, reading the url through getPaymentUrl.
        OrderProgressDetailsModel(
                triggerMarqueeText = order.getPaymentUrl().isNotEmpty(),
                marqueeText = order.getPaymentUrl(),
                isIsmMto = order.isIsmMto)
    }

    /**
     * function to get order details from orderHistory
     */
    fun getOrderHistoryUiModel(orderHistory: OrderHistoryObject?) =
        OrderHistoryCarouselUiModel(
            orderItems = getInProgressOrderItems(orderHistory),
            layoutId = R.layout.viewholder_order_history_carousel
        )


    /**
     * function to get order details from activeOrderHistory
     */
    fun getActiveOrderUiModelForActiveOrder(orderHistory: ActiveOrderHistory?) =
        OrderHistoryCarouselUiModel(
            orderItems = getInProgressOrderItemsForActiveOrder(orderHistory),
            layoutId = R.layout.viewholder_order_history_carousel
        )

    /**
     * function to get reserve slot
     */
    @JvmOverloads
    fun getReserveSlot(isForShoppingMode: Boolean = false): String {
        // Stays empty unless endDate is set, later than now, and a delivery slot is selected. The
        // formatter result also falls back to empty when it returns null.
        var reservedSlot = ""
        // Any exception from the preferences or formatters is logged and swallowed. reservedSlot
        // is assigned only after the whole expression finishes, so a failure leaves it empty.
        try {
            deliveryTypePreferences.endDate?.let { endDate ->
                reservedSlot = (if (endDate.after(Date()) && deliveryTypePreferences.isDeliverySlotSelected) {
                    // Shopping mode formats the modified display delivery time with today-relative
                    // wording. Otherwise DateConversionUtils builds the slot text from the order
                    // preferences. The @JvmOverloads annotation lets Java callers omit the flag,
                    // which then defaults to false.
                    if (isForShoppingMode) {
                        DateConversionUtils.getFormattedDateWithToday(orderPreferences.modifyDisplayDeliveryTime)
                    } else {
                        DateConversionUtils.getReservedTimeSlot(orderPreferences)
                    }
                } else {
                    ""
                }) ?: ""
            }
        } catch (e: Exception) {
            // A null exception message is logged as the fixed fallback text.
            LogAdapter.debug(TAG, e.message ?: "No data")
        }
        return reservedSlot
    }

    /**
     * function to get Flash Slot Available text.
     */
    fun getFlashSlotAvailableDisplayText(): String {
        // If either flash feature flag is on, the text is the minutes until the stored delivery
        // slot start. Otherwise a fixed string resource is used.
        return if (UtilFeatureFlagRetriever.isFlashWalledGardenEnabled() || UtilFeatureFlagRetriever.isFlashRedesignOnHomePageEnabled()) {
            getTimeDifference(orderPreferences.flashDeliverySlotStartTime)
        } else {
            context.getString(R.string.as_soon_as)
        }
    }

    /**
     * function to get Flash DUG Slot Available text.
     */
    fun getFlashDUGSlotAvailableDisplayText(): String {
        return if (UtilFeatureFlagRetriever.isFlashWalledGardenEnabled() || UtilFeatureFlagRetriever.isFlashRedesignOnHomePageEnabled()) {
            // Same flag test as getFlashSlotAvailableDisplayText, reading the DUG slot start time
            // instead.
            getTimeDifference(orderPreferences.flashDugSlotStartTime)
        } else {
            context.getString(R.string.flash_dug_mins_or_less)
        }
    }

    /**
     * function to get Flash Slot Selected text
     */
    fun getFlashSlotSelectedDisplayText(): String {
        // A null displayCheckoutByTimeTS yields an empty string rather than a partly filled label.
        return deliveryTypePreferences.displayCheckoutByTimeTS?.let {
            context.getString(R.string.check_out_by, it)
        }.orEmpty()
    }

    /**
     * function to get Flash checkout time for book slot
     */
    fun getCheckoutByTime(date: String?): String {
        // Reformats a time like 14:30:00 into "2:30 PM" for the check-out-by label. A null date
        // yields an empty string.
        return date?.let { slotBookedDate ->
            context.getString(R.string.check_out_by, DateConversionUtils.getFormattedDate(slotBookedDate, "yyyy-MM-dd'T'HH:mm:ss", "h:mm a", false))
        }.orEmpty()
    }

    /**
     * function to check isFlashSlotSelected
     */
    fun isFlashSlotSelected(): Boolean {
        // Compares the stored slot type with the FLASH constant's string form, so a null slotType
        // gives false.
        return deliveryTypePreferences.slotType == EliteSlotType.FLASH.toString()
    }

    /**
     * function to check if Flash slot is available
     */
    fun isFlashSlotAvailable(): Boolean {
        // Reads the stored availability flag directly; nothing is computed here.
        return orderPreferences.isFLASHSlotAvailable
    }

    /**
     * function to check if Flash DUG slot is available
     */
    fun isFlashDUGSlotAvailable(): Boolean {
        // Reads the stored DUG availability flag directly.
        return orderPreferences.isFLASHDUGSlotAvailable
    }

    /**
     * function to calculate time difference between now and start time
     */
    fun getTimeDifference(date: String?): String {
        // Thirty minutes is used whenever the computed difference cannot be used.
        val defaultFlashSlotTime = 30L // If we get invalid diff time from slot start time then lets set default value
        // A null date, an unparseable date, or a difference of zero or less all collapse to the
        // default. For example, a difference of 12 gives "12" minutes, while -3 or a null parse
        // gives 30.
        val diff = (date?.let {
            // The start time is parsed as UTC with Locale.US, so the pattern must match the stored
            // string exactly.
            val current = DateConversionUtils.convertToDateFromUTC(it, "yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            // diffInMinutes is given the parsed start as endDate, and its result is the number
            // shown.
            val diff = current?.let { currentDate -> DateConversionUtils.diffInMinutes(endDate = currentDate) }
            diff
        } ?: defaultFlashSlotTime).takeIf { it > 0 } ?: defaultFlashSlotTime
        // The resulting minute count fills the x_mins string resource.
        return context.getString(R.string.x_mins, diff)
    }
}
