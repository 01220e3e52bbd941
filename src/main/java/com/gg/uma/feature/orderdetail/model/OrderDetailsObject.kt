/*
 * Holds the order details response, which Gson fills through the @SerializedName keys, and lets it
 * travel between Android components as a Parcelable. The nested OSSClient carries the order's
 * status as an Event. Each Event constant fixes the progress drawables, description string and
 * display flags for that status, and has helpers that group statuses. OSSClient's methods build
 * display text and the payment link from its event, message list and page links.
 * OrderDetailsObject and OSSClient each write and read their parcels by hand, so each
 * writeToParcel and its matching Parcel constructor must keep the same field order and the same
 * presence-flag layout.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.orderhistory.model.OrderPageLinks
import com.gg.uma.feature.orderhistory.model.Tracking
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils

/**
 * Response for the order details web service call.
 */

data class OrderDetailsObject(
    @SerializedName("ossClient") val  ossClient: OSSClient? = null,
    @SerializedName("summary") val  summary: Summary? = null,
    @SerializedName("fulfillmentType") val  fulfillmentType: String? = null,
    @SerializedName("isDUGArrivalEnabled") val  isDUGArrivalEnabled: Boolean? = null,
    @SerializedName("isReceiptAvailable") val  isReceiptAvailable: Boolean? = null,
    @SerializedName("isRefundEligible") val  isRefundEligible: Boolean? = null,
    @SerializedName("isReorderEligible") val  isReorderEligible: Boolean? = null,
    @SerializedName("itemCount") val  itemCount: String? = null,
    @SerializedName("address") val  address: OrderAddress? = null,
    @SerializedName("orderItems") val  items: List<Items>? = null,
    @SerializedName("substitutedItems") var  substitutedItems: List<SubstitutedItems>? = null,
    @SerializedName("substitutionStatus") var  substitutionStatus: List<SubstitutionStatus>? = null,
    @SerializedName("refundedItems") val  refundedItems: List<Items>? = null,
    @SerializedName("inReviewItems") val  inReviewItems: List<Items>? = null,
    @SerializedName("tenderType") val  tenderType: List<TenderItem>? = null,
    @SerializedName("transactions") val  transactions: List<TransactionItem>? = null,
    @SerializedName("replacedItems") val replacedItems: List<ReplacedItem>? = null,
    @SerializedName("outOfStockItems") val outOfStockItems: List<Items>? = null,
    @SerializedName("isRealTimeSub") val isRealTimeSub: Boolean? = null,
    @SerializedName("isChatEnabled") val isChatEnabled: Boolean? = null,
    @SerializedName("interactiveChat") val interactiveChat: Boolean? = null,
    @SerializedName("isEpeEcomPromoEnabled") val isEpeEcomPromoEnabled: Boolean? = null
) : Parcelable {
    enum class OrderDetailsItemType { OUT_OF_STOCK, SUBS_TO_REVIEW, SUBSTITUTED, ORDER_ITEMS, IN_REVIEW_OR_REFUND, SUB_WITHOUT_REPLACEMENT }

    // One constant per order status string in the response. Gson matches the hyphenated JSON
    // value, such as "PICK-START", through @SerializedName, while parcels carry the Kotlin
    // constant name instead. Entries pass their arguments by position in this order:
    // deliveryProgressBar, dugProgressBar, progressDescription, progressError, showTrackOrder,
    // orderDelivred, orderPickedUp, estimatedTotalValue, subSection3Value. A null drawable means
    // the status has no image for that flow.
    enum class Event(var deliveryProgressBar: Int? = null, var dugProgressBar: Int? = null, var progressDescription: Int? = null,
                     var progressError: Boolean? = false,
                     var showTrackOrder: Boolean? = false,var orderDelivred:Boolean =false,var orderPickedUp:Boolean =false,var estimatedTotalValue :Boolean =false, var subSection3Value: String? = null) {
        /**
         * Utils.isRedesignOrderDetailsEnabled() is evaluated while the enum class initialises,
         * which happens once per process. Each constant keeps the drawable it picked then, even if
         * the check later returns something else. CREATED and CREATED_AFTER_CUTOFF share the
         * step-1 fallback drawables and description, and differ only in their redesign drawable
         * and subSection3Value.
         */
        @SerializedName("CREATED") CREATED(if (Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_order_confirmed else R.drawable.ic_progress_delivery_step_1, R.drawable.ic_dug_progress_step_1, R.string.order_progress_description_step1,false,false,false,false,true,"order-confirmed"),
        @SerializedName(value = "CREATED-AFTER-CUTOFF") CREATED_AFTER_CUTOFF(if (Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_order_processed else R.drawable.ic_progress_delivery_step_1, R.drawable.ic_dug_progress_step_1, R.string.order_progress_description_step1,false,false,false,false,true,"processing-order"),
        /**
         * DELIVERY_ON_THE_WAY passes null for dugProgressBar, so it has no image in that progress
         * bar. It is one of only three constants with showTrackOrder true, the others being
         * BEHIND_SCHEDULE and DRIVER_DELAY_ALERT.
         */
        @SerializedName("DELIVERY-ON-THE-WAY") DELIVERY_ON_THE_WAY(if (Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_order_ontheway_ready_and_outfordelivery else R.drawable.ic_progress_delivery_step_3, null, R.string.order_progress_description_step3, false, true,false,false,false,"shipping-in-progress"),
        /**
         * DELIVERED is the only constant with orderDelivred true, just as PICKED_UP below is the
         * only one with orderPickedUp true.
         */
        @SerializedName("DELIVERED") DELIVERED(if (Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_order_delivered else R.drawable.ic_progress_delivery_step_4, null, R.string.order_progress_description_step4, false, false,true,false,false,"order-completed"),
        /**
         * BEHIND_SCHEDULE and DELIVERY_MISSED stop after estimatedTotalValue, and the trailing
         * comma adds nothing. Their subSection3Value therefore stays null. They always use the
         * error drawables, with no redesign branch, and neither has a dugProgressBar image.
         */
        @SerializedName("BEHIND-SCHEDULE") BEHIND_SCHEDULE(R.drawable.ic_progress_error_step_3, null, R.string.order_details_progress_error_description_step3, true, true,false,false,false,),
        @SerializedName("DELIVERY-MISSED") DELIVERY_MISSED(R.drawable.ic_progress_error_step_1, null, R.string.order_details_progress_error_description_step1, true, false,false,false,false,),
        /**
         * PENDING_RESCHEDULE is an error status with progressError true that still sets
         * estimatedTotalValue true. The error statuses with progressError true are
         * BEHIND_SCHEDULE, DELIVERY_MISSED, PENDING_RESCHEDULE, PICKING_BEHIND_SCHEDULE,
         * CANCELLED, LATE_PICK_ALERT and DRIVER_DELAY_ALERT.
         */
        @SerializedName("PENDING-RESCHEDULE") PENDING_RESCHEDULE(R.drawable.ic_progress_error_step_1, R.drawable.ic_dug_progress_error_step_1, R.string.order_details_progress_error_description_step1, true, false,false,false,true,"order-notice"),
        @SerializedName("PICKED-UP") PICKED_UP(if (Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_order_ontheway_ready_and_outfordelivery else R.drawable.ic_progress_delivery_step_3, R.drawable.ic_dug_progress_step_4, R.string.order_progress_description_step3, false, false,false,true,false,"order-complete"),
        @SerializedName("PICK-START") PICK_START(if (Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_order_inprogress_complete else R.drawable.ic_progress_delivery_step_2,R.drawable.ic_dug_progress_step_2,R.string.order_progress_description_step2,false, false,false,false,true,"order-processed"),
        /**
         * PACKED, ENROUTE_TO_PICKUP and IN_PROGRESS test the negated check with the branches
         * swapped. This selects the same way as the other entries: the step-2 drawable when the
         * redesign check is false, and the redesign drawable when it is true.
         */
        @SerializedName(value = "PACKED") PACKED(if (!Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_progress_delivery_step_2 else R.drawable.ic_order_inprogress_complete, R.drawable.ic_dug_progress_step_2, R.string.order_progress_description_step2,false,false,false,false,true,"shopping-complete"),
        @SerializedName("ENROUTE-TO-PICKUP") ENROUTE_TO_PICKUP(if (!Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_progress_delivery_step_2 else R.drawable.ic_order_ontheway_ready_and_outfordelivery, null, R.string.order_progress_description_step2,false,false,false,false,false,"drive-on-the-way"),
        /**
         * PICKING_BEHIND_SCHEDULE and CANCELLED end at estimatedTotalValue, so their
         * subSection3Value is null, while estimatedTotalValue is true for both.
         */
        @SerializedName(value = "PICKING-BEHIND-SCHEDULE") PICKING_BEHIND_SCHEDULE(R.drawable.ic_progress_error_step_2, R.drawable.ic_dug_progress_error_step_2, R.string.order_details_progress_error_description_step2, true,false,false,false,true),
        @SerializedName("CANCELLED") CANCELLED(R.drawable.ic_progress_error_step_1, R.drawable.ic_dug_progress_error_step_1, R.string.order_details_progress_error_description_step1, true, false,false,false,true),
        @SerializedName("IN-PROGRESS") IN_PROGRESS(if (!Utils.isRedesignOrderDetailsEnabled()) R.drawable.ic_progress_delivery_step_2 else R.drawable.ic_order_processed, R.drawable.ic_dug_progress_step_2, R.string.order_progress_description_step2,false,false,false,false,true,"order-processed"),
        /**
         * PICKUP_READY passes null for deliveryProgressBar and has only the dug step-3 image. It
         * is one of the few statuses with all four trailing flags false.
         */
        @SerializedName("PICKUP-READY") PICKUP_READY(null, R.drawable.ic_dug_progress_step_3, R.string.order_progress_description_step3, false, false,false,false,false,"ready-for-pickup"),
        /**
         * UPDATED and REFUND pass only five arguments. orderDelivred, orderPickedUp and
         * estimatedTotalValue therefore take their false defaults, and subSection3Value is null.
         * Neither has a redesign branch.
         */
        @SerializedName("UPDATED") UPDATED(R.drawable.ic_progress_delivery_step_1, R.drawable.ic_dug_progress_step_1, R.string.order_progress_description_step1, false, false),
        /**
         * TENDER_DECLINE uses the step-3 error drawables yet passes progressError false.
         * OSSClient.getPaymentUrl and the non-redesign path of getSubText both branch on this
         * constant.
         */
        @SerializedName("TENDER-DECLINE") TENDER_DECLINE(R.drawable.ic_progress_error_step_3, R.drawable.ic_dug_progress_error_step_3, R.string.order_details_progress_error_description_step3, false, false,false,false,true,"payment-declined"),
        @SerializedName("REFUND") REFUND(R.drawable.ic_progress_delivery_step_4, R.drawable.ic_dug_progress_step_4, R.string.order_progress_description_step4 ,false, false),
        @SerializedName("LATE-PICK-ALERT") LATE_PICK_ALERT(R.drawable.ic_progress_error_step_2, R.drawable.ic_dug_progress_error_step_2, R.string.order_details_progress_error_description_step2, true, false, false, false, true, "late-pick-alert"),
        /**
         * DRIVER_DELAY_ALERT repeats BEHIND_SCHEDULE's drawables, description and flags, but it
         * carries a subSection3Value where BEHIND_SCHEDULE has null.
         */
        @SerializedName("DRIVER-DELAY-ALERT") DRIVER_DELAY_ALERT(R.drawable.ic_progress_error_step_3, null, R.string.order_details_progress_error_description_step3, true, true, false, false, false, "behind-schedule");

        /** Title of the order items section: the shopped items once picking is over. */
        val itemsSubSectionTitle: Int
            get() = if (isPrePickEvent() || isPickingEvent()) R.string.item_details else R.string.shopped_items

        /** The out-of-stock section leads the item list once the shopping is done and the order is on its way. */
        val isOOSPositionOnTop: Boolean
            get() = this == PACKED || this == ENROUTE_TO_PICKUP || this == PICKUP_READY || this == PICKED_UP ||
                    this == DELIVERY_ON_THE_WAY || this == BEHIND_SCHEDULE || this == DRIVER_DELAY_ALERT || this == DELIVERED

        /** The order is placed and picking has not started (before or after the cut-off). */
        fun isPrePickEvent(): Boolean = this == CREATED || this == CREATED_AFTER_CUTOFF

        /** The order's items are being picked. */
        fun isPickingEvent(): Boolean = this == PICK_START || this == IN_PROGRESS || this == PICKING_BEHIND_SCHEDULE
    }

    // Core of the response: identifiers, slot times, the status Event, eligibility flags, message
    // lists, links, tracking and driver data. When an argument is omitted in construction, most
    // fields default to null. isMapEmbedded, isApprovedSubsEnabled and isWine default to false,
    // and statusValue defaults to 0. isFeedbackSubmitted is the only non-null field and defaults
    // to false.
    data class OSSClient(
        @SerializedName("customerGuid") val customerGuid: String? = null,
        @SerializedName("orderNumber") val orderNumber: String? = null,
        @SerializedName("storeNumber") val storeNumber: String? = null,
        @SerializedName("banner") val banner: String? = null,
        @SerializedName("serviceType") val serviceType: String? = null,
        @SerializedName("event") val event: Event? = null,
        @SerializedName("slotStartTimeOnly") val slotStartTimeOnly: String? = null,
        @SerializedName("slotEndTimeOnly") val slotEndTimeOnly: String? = null,
        @SerializedName("orderTotal") val orderTotal: String? = null,
        @SerializedName("fulfillmentType") val fulfillmentType: String? = null,
        @SerializedName("fulfillmentMethod") val fulfillmentMethod: String? = null,
        @SerializedName("isEditEligible") val isEditEligible: Boolean? = null,
        @SerializedName("orderEdit") val orderEdit: Boolean? = null,
        @SerializedName("isDUGArrivalEnabled") val isDUGArrivalEnabled: Boolean? = null,
        @SerializedName("isAltPickUpEnabled") val isAltPickUpEnabled: Boolean? = null,
        @SerializedName("altPerson") val altPickUpPerson: OrderDetailsAlternatePickerData?= null,
        @SerializedName("eligibleForCancel") val  eligibleForCancel: Boolean?=null,
        @SerializedName("isRefundEligible") val isRefundEligible: Boolean?=null,
        @SerializedName("isMapEmbedded") val isMapEmbedded: Boolean?=false,
        @SerializedName("isPastOrder") val isPastOrder: Boolean?=null,
        @SerializedName("message")val message: List<String>? = null,
        @SerializedName("coordinates") val coordinates: Coordinates? = null,
        @SerializedName("orderDate") val orderDate: String? = null,
        @SerializedName("orderTotalDisplay") val orderTotalDisplay: String? = null,
        @SerializedName("instructions") val instructions: String? = null,
        @SerializedName("isSnapV2") val isSnapV2: Boolean? = null,
        @SerializedName("deliveryDate") val deliveryDate: String? = null,
        @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
        @SerializedName("ordersPageLinks") val ordersPageLinks: List<OrderPageLinks>? = null,
        @SerializedName("tracking") val tracking: List<Tracking>? = null,
        @SerializedName("driverDetails") val driverDetails: DriverDetails? = null,
        @SerializedName("showDriver") val showDriver: Boolean? = null,
        @SerializedName("statusColor") val statusColor: String? = null,
        @SerializedName("statusValue") val statusValue: Int? = 0,
        @SerializedName("wismoMessage") val wismoMessage: List<String>? = null,
        @SerializedName("isMarketPlace") val isMarketPlace: Boolean? = null,
        @SerializedName("isApprovedSubsEnabled") val isApprovedSubsEnabled: Boolean? = false,
        @SerializedName("reviewSubsBy") val reviewSubsBy: Boolean? = null,
        @SerializedName("carrierType") val carrierType: String? = null,
        @SerializedName("sellerID") val sellerID: String? = null,
        @SerializedName("sellerName") val sellerName: String? = null,
        @SerializedName("isWine") val isWine: Boolean? = false,
        @SerializedName("estDeliveryDatefromDate") val estDeliveryDatefromDate : String? = null,
        @SerializedName("estDeliveryDatetoDate") val estDeliveryDatetoDate : String? = null,
        @SerializedName("isActiveSub") val isActiveSub: Boolean? = null,
        @SerializedName("isChatHistoryAvailable") val isChatHistoryAvailable: Boolean? = null,
        @SerializedName("isFeedbackSubmitted") val isFeedbackSubmitted: Boolean = false,
        @SerializedName("itemDetailsMessage") val itemDetailsMessage: List<String>? = null,
        @SerializedName("isCCT") val isCCT: Boolean? = null,
        @SerializedName("serviceLevel") val serviceLevel: String? = null
    ) : Parcelable {
        // Returns the message entry at position, or an empty string when message is null or too
        // short. For example, message = ["Order placed"] with position 1 gives an empty string,
        // because getOrNull(1) is null. getSubText reads index 1 through here.
        fun getOrderMessage(position: Int): String = message?.getOrNull(position) ?: ""

        // True only for a CREATED event with orderEdit and isSnapV2 both exactly true and
        // isPastOrder exactly false. A null in any of those three makes the result false, as does
        // any other event.
        fun isSnapEbt2Order() = event == Event.CREATED &&
                orderEdit == true && isSnapV2 == true && isPastOrder == false

        // This check and isDeliveryMissed compare only the event, so a null event gives false for
        // both.
        fun isCancelledOrder() = event == Event.CANCELLED

        fun isDeliveryMissed() = event == Event.DELIVERY_MISSED

        // Gives the url of the first ordersPageLinks entry, but only when the event is
        // TENDER_DECLINE. Any other event, a null or empty link list, or a null url yields an
        // empty string.
        fun getPaymentUrl(): String {
            if (event == Event.TENDER_DECLINE) {
                return ordersPageLinks?.firstOrNull()?.url ?: ""
            }
            return ""
        }

        // With the redesign check true, this is always the second message entry, whatever the
        // event. Otherwise a TENDER_DECLINE order shows its first link's text, and any other event
        // falls back to the second message entry.
        fun getSubText(): String {
            // Unlike the Event entries, this check runs on every call, so the branch follows the
            // check's current result.
            return if (Utils.isRedesignOrderDetailsEnabled()) {
                getOrderMessage(1)
            } else {
                if (event == Event.TENDER_DECLINE) {
                    // The link text is used only when getPaymentUrl finds a non-empty url. For
                    // example, a declined order whose first link has an empty url returns an empty
                    // string, even if that link has text.
                    if (getPaymentUrl().isNotEmpty()) {
                        ordersPageLinks?.firstOrNull()?.text ?: ""
                    } else {
                        ""
                    }
                } else {
                    getOrderMessage(1)
                }
            }
        }

        // Rebuilds an OSSClient from a parcel written by writeToParcel, reading values by position
        // in constructor-parameter order. Each nullable Boolean, Int or object was written as a
        // 0/1 presence int, followed by the value only when present. A 0 makes the argument null
        // without reading more. Parcelable lists add a size int before their items. String lists
        // use createStringArrayList, and event comes back through Event.valueOf on the stored
        // constant name.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else Event.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else OrderDetailsAlternatePickerData.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else Coordinates.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<OrderPageLinks>(size).apply { repeat(size) { add(OrderPageLinks.CREATOR.createFromParcel(parcel)) } } } },
            parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<Tracking>(size).apply { repeat(size) { add(Tracking.CREATOR.createFromParcel(parcel)) } } } },
            parcel.readInt().let { if (it==0) null else DriverDetails.CREATOR.createFromParcel(parcel)},
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString()
        )

        // Writes fields in exactly the order the Parcel constructor reads them. Adding, removing
        // or reordering a field needs the same change in both places. Otherwise every later read
        // shifts and returns the wrong values.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerGuid)
            parcel.writeString(orderNumber)
            parcel.writeString(storeNumber)
            parcel.writeString(banner)
            parcel.writeString(serviceType)
            // The event is written as its constant name, e.g. CREATED_AFTER_CUTOFF rather than the
            // JSON value CREATED-AFTER-CUTOFF, because the reader rebuilds it with Event.valueOf.
            parcel.writeInt(if (event == null) 0 else 1)
            event?.let { parcel.writeString(it.name) }
            parcel.writeString(slotStartTimeOnly)
            parcel.writeString(slotEndTimeOnly)
            parcel.writeString(orderTotal)
            parcel.writeString(fulfillmentType)
            parcel.writeString(fulfillmentMethod)
            // A nullable Boolean takes one int when null (0) and two when set: 1, then 1 for true
            // or 0 for false. So isEditEligible = false writes 1, 0 and reads back as false, not
            // null.
            parcel.writeInt(if (isEditEligible == null) 0 else 1)
            isEditEligible?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (orderEdit == null) 0 else 1)
            orderEdit?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isDUGArrivalEnabled == null) 0 else 1)
            isDUGArrivalEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isAltPickUpEnabled == null) 0 else 1)
            isAltPickUpEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
            // The nested object follows its presence int and is written by its own writeToParcel.
            // The reader rebuilds it with the matching CREATOR.
            parcel.writeInt(if (altPickUpPerson == null) 0 else 1)
            altPickUpPerson?.writeToParcel(parcel, flags)
            parcel.writeInt(if (eligibleForCancel == null) 0 else 1)
            eligibleForCancel?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isRefundEligible == null) 0 else 1)
            isRefundEligible?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isMapEmbedded == null) 0 else 1)
            isMapEmbedded?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isPastOrder == null) 0 else 1)
            isPastOrder?.let { parcel.writeInt(if (it) 1 else 0) }
            // writeStringList records a null list itself, so no presence int precedes it. This
            // matches createStringArrayList on the read side.
            parcel.writeStringList(message)
            parcel.writeInt(if (coordinates == null) 0 else 1)
            coordinates?.writeToParcel(parcel, flags)
            parcel.writeString(orderDate)
            parcel.writeString(orderTotalDisplay)
            parcel.writeString(instructions)
            parcel.writeInt(if (isSnapV2 == null) 0 else 1)
            isSnapV2?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(deliveryDate)
            parcel.writeString(fulfillmentOrderNumber)
            // A list is written as a presence int, then its size, then each item. Two links write
            // 1, 2, link one, link two, and a null list writes just 0.
            parcel.writeInt(if (ordersPageLinks == null) 0 else 1)
            ordersPageLinks?.let {
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
            parcel.writeInt(if (tracking == null) 0 else 1)
            tracking?.let {
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
            parcel.writeInt(if (driverDetails == null) 0 else 1)
            driverDetails?.let {
                it.writeToParcel(parcel,flags)
            }
            parcel.writeInt(if (showDriver == null) 0 else 1)
            showDriver?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(statusColor)
            // The presence int lets a null statusValue come back as null instead of its declared
            // default of 0.
            parcel.writeInt(if (statusValue == null) 0 else 1)
            statusValue?.let { parcel.writeInt(it) }
            parcel.writeStringList(wismoMessage)
            parcel.writeInt(if (isMarketPlace == null) 0 else 1)
            isMarketPlace?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isApprovedSubsEnabled == null) 0 else 1)
            isApprovedSubsEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (reviewSubsBy == null) 0 else 1)
            reviewSubsBy?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(carrierType)
            parcel.writeString(sellerID)
            parcel.writeString(sellerName)
            parcel.writeInt(if (isWine == null) 0 else 1)
            isWine?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(estDeliveryDatefromDate)
            parcel.writeString(estDeliveryDatetoDate)
            parcel.writeInt(if (isActiveSub == null) 0 else 1)
            isActiveSub?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (isChatHistoryAvailable == null) 0 else 1)
            isChatHistoryAvailable?.let { parcel.writeInt(if (it) 1 else 0) }
            // isFeedbackSubmitted is non-null, so it takes a single int with no presence flag. The
            // reader turns it back with readInt() != 0.
            parcel.writeInt(if (isFeedbackSubmitted) 1 else 0)
            parcel.writeStringList(itemDetailsMessage)
            parcel.writeInt(if (isCCT == null) 0 else 1)
            isCCT?.let { parcel.writeInt(if (it) 1 else 0) }
            // serviceLevel is written last and must remain the final read in the Parcel
            // constructor.
            parcel.writeString(serviceLevel)
        }

        // Returning 0 declares that the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OSSClient> {
                override fun createFromParcel(parcel: Parcel): OSSClient {
                    return OSSClient(parcel)
                }

                override fun newArray(size: Int): Array<OSSClient?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Rebuilds the response in declaration order: ossClient first, the four trailing Booleans
    // last. A presence int of 0 gives null for any nullable object, Boolean or list. Each list is
    // read as a size followed by that many items from the item type's CREATOR. refundedItems,
    // inReviewItems, outOfStockItems and items all use the same Items reader.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else OSSClient.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Summary.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readString(),
        parcel.readInt().let { if (it==0) null else OrderAddress.CREATOR.createFromParcel(parcel)},
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<Items>(size).apply { repeat(size) { add(Items.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<SubstitutedItems>(size).apply { repeat(size) { add(SubstitutedItems.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<SubstitutionStatus>(size).apply { repeat(size) { add(SubstitutionStatus.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<Items>(size).apply { repeat(size) { add(Items.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<Items>(size).apply { repeat(size) { add(Items.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TenderItem>(size).apply { repeat(size) { add(TenderItem.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TransactionItem>(size).apply { repeat(size) { add(TransactionItem.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<ReplacedItem>(size).apply { repeat(size) { add(ReplacedItem.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<Items>(size).apply { repeat(size) { add(Items.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) }
    )

    // Uses the same layout as OSSClient.writeToParcel: presence ints before nullable values, sizes
    // before list items, and field order matching the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The client's whole block is written inline here, between its presence int and the
        // summary's presence int. Any change to OSSClient's layout therefore shifts everything
        // read after it.
        parcel.writeInt(if (ossClient==null) 0 else 1)
        ossClient?.let {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (summary==null) 0 else 1)
        summary?.writeToParcel(parcel,flags)
        parcel.writeString(fulfillmentType)
        parcel.writeInt(if (isDUGArrivalEnabled == null) 0 else 1)
        isDUGArrivalEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isReceiptAvailable == null) 0 else 1)
        isReceiptAvailable?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isRefundEligible == null) 0 else 1)
        isRefundEligible?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isReorderEligible == null) 0 else 1)
        isReorderEligible?.let { parcel.writeInt(if (it) 1 else 0) }
        // itemCount is a String in this model, so it goes through writeString with no presence
        // int, like fulfillmentType above.
        parcel.writeString(itemCount)
        parcel.writeInt(if (address == null) 0 else 1)
        address?.writeToParcel(parcel, flags)
        parcel.writeInt(if (items == null) 0 else 1)
        items?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // substitutedItems is a var, so a local val captures one list for the null test, the size
        // and the loop. The flag then always agrees with the items that follow. substitutionStatus
        // below does the same.
        val substitutedItems = substitutedItems
        parcel.writeInt(if (substitutedItems == null) 0 else 1)
        substitutedItems?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        val substitutionStatus = substitutionStatus
        parcel.writeInt(if (substitutionStatus == null) 0 else 1)
        substitutionStatus?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (refundedItems == null) 0 else 1)
        refundedItems?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (inReviewItems == null) 0 else 1)
        inReviewItems?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (tenderType == null) 0 else 1)
        tenderType?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (transactions == null) 0 else 1)
        transactions?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (replacedItems == null) 0 else 1)
        replacedItems?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (outOfStockItems == null) 0 else 1)
        outOfStockItems?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // The last four Booleans share one loop. listOf keeps their order, which must match the
        // last four reads of the Parcel constructor: isRealTimeSub, isChatEnabled,
        // interactiveChat, isEpeEcomPromoEnabled.
        listOf(isRealTimeSub, isChatEnabled, interactiveChat, isEpeEcomPromoEnabled).forEach { flag ->
            parcel.writeInt(if (flag == null) 0 else 1)
            flag?.let { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes the static field that holds it carry that name, which is
    // the field Android looks up. OSSClient reaches the same result with @JvmField.
    companion object CREATOR : Parcelable.Creator<OrderDetailsObject> {
        /**
         * Delegates to the Parcel constructor, which expects exactly the layout writeToParcel
         * produced.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetailsObject {
            return OrderDetailsObject(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills.
         */
        override fun newArray(size: Int): Array<OrderDetailsObject?> {
            return arrayOfNulls(size)
        }
    }
}
