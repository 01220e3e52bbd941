/*
 * Holds one in-progress order as Gson fills it from JSON, and derives from it the values the order
 * history screens show. getFormattedDisplayStatus picks the status line: next-day check-in text
 * when showNextDayCheckIn passes, else the joined wismo messages. isSnapEbt2Order and
 * getPaymentUrl read the event through getEventValue, which turns a null event into UNKNOWN.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because the parcel stores no field names. Each nullable Boolean, enum, list or object goes in as
 * a presence int, 0 for null and 1 for set, followed by its value.
 */
package com.gg.uma.feature.orderhistory.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.incrementDay
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.formatToString

/**
 * Data Class to hold the Order history In-Progress orders data
 */
data class ActiveOrderHistoryObject(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("serviceLevel") val serviceLevel: String? = null,
    @SerializedName("event") val event: OrderHistoryObject.Event? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("hasOutOfStock") val hasOutOfStock: Boolean? = null,
    @SerializedName("isApprovedSubsEnabled") val isApprovedSubsEnabled: Boolean? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("slotStartTimeOnly") val slotStartTimeOnly: String? = null,
    @SerializedName("slotEndTimeOnly") val slotEndTimeOnly: String? = null,
    @SerializedName("slotEndTimeLocal") val slotEndTimeLocal: String? = null,
    @SerializedName("deliveryDate") val deliveryDate: String? = null,
    @SerializedName("activeOrder") val activeOrder: Boolean? = null,
    @SerializedName("statusValue") val statusValue: String? = null,
    @SerializedName("statusColor") val statusColor: String? = null,
    @SerializedName("orderDate") val orderDate: String? = null,
    @SerializedName("displayMessage") val displayMessage: List<String>? = null,
    @SerializedName("wismoMessage") val wismoMessage: List<String>? = null,
    @SerializedName("tenderType") val tenderType: List<TenderItem>? = null,
    @SerializedName("sellerID") val sellerID: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("isPastOrder") val isPastOrder: Boolean? = null,
    @SerializedName("mapEmbedded") val mapEmbedded: Boolean? = null,
    @SerializedName("isDUGArrivalEnabled") val isDUGArrivalEnabled: Boolean? = null,
    @SerializedName("isRealTimeSub") val isRealTimeSub: Boolean? = null,
    @SerializedName("isWine") val isWine: Boolean? = null,
    @SerializedName("isIsmMto") val isIsmMto: Boolean? = null,
    @SerializedName("isEditEligible") val isEditEligible: Boolean? = null,
    @SerializedName("isActiveSub") val isActiveSub: Boolean? = null,
    @SerializedName("isMarketplace") val isMarketplace: Boolean? = null,
    @SerializedName("isSnapV2") val isSnapV2: Boolean? = null,
    @SerializedName("isChatHistoryAvailable") val isChatHistoryAvailable: Boolean? = null,
    @SerializedName("isFeedbackSubmitted") val isFeedbackSubmitted: Boolean? = null,
    @SerializedName("ordersPageLinks") val ordersPageLinks: List<OrderPageLinks>? = null,
    @SerializedName("ETA") val eta: ETA? = null,
) : Parcelable {

    // Creates a Seller instance from the marketplace data
    fun getMarketPlaceSeller(): Seller {
        // Both arguments pass through as they are and may be null; isMarketplace is not checked
        // first.
        return Seller(sellerID, sellerName)
    }

    // Callers always get a non-null constant: a null event becomes UNKNOWN, and a set event is
    // looked up again by its name.
    fun getEventValue(): OrderHistoryObject.Event {
        // valueOf throws if the name matches no constant in OrderHistoryObject.Event.
        return event?.let { OrderHistoryObject.Event.valueOf(it.name) }
            ?: OrderHistoryObject.Event.UNKNOWN
    }

    // Parses slotEndTimeLocal as a local timestamp with no zone, moves it one day ahead and
    // formats it as abbreviated month plus day, so a slot ending late on one day reads as the next
    // day's date. It is null whenever getDateObject yields null, and then text_pickup_by gets null
    // for its first argument.
    val nextDayCheckInDate: String?
        get() =
            DateConversionUtils.getDateObject(
                "yyyy-MM-dd'T'HH:mm:ss",
                slotEndTimeLocal
            )?.incrementDay(1)?.formatToString("MMM d")

    // The comparison ignores case. A null serviceLevel never equals the FLASH text, so it falls
    // through to "8 PM".
    val nextDayCheckInTime: String
        get() =
            if (serviceLevel.equals(
                    OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(),
                    ignoreCase = true
                )
            ) {
                "8:00 AM - 8:00 PM"
            } else {
                "8 PM"
            }

    // The branches are checked in order, so the pickup text always wins over wismo messages when
    // both apply; displayMessage is not used here.
    fun getFormattedDisplayStatus(context: Context): String {
        return when {
            // The date and time are filled into the text_pickup_by resource in that order, so its
            // placeholders must expect date first, then time.
            showNextDayCheckIn() -> context.getString(
                R.string.text_pickup_by, nextDayCheckInDate, nextDayCheckInTime
            )

            // This check makes wismoMessage non-null and non-empty, which is what lets the !! on
            // the next line pass; for example ["Packing", "On the way"] becomes "Packing, On the
            // way".
            wismoMessage.isNullOrEmpty().not() -> {
                wismoMessage!!.joinToString(", ")
            }

            else -> ""
        }
    }

    /**
     * Determines whether to show next day check-in or not
     */
    fun showNextDayCheckIn(): Boolean {
        // Every condition must hold for true: isDUGArrivalEnabled is exactly true, the event is in
        // the DUG arrival flow, serviceType is exactly "DUG", isPastOrder is exactly false and the
        // slot end has already passed. A null in any of these gives false. The "DUG" match is
        // case-sensitive, unlike the serviceLevel check in nextDayCheckInTime.
        return if (isDUGArrivalEnabled == true) {
            if (event?.isDugArrivalFlowEvent() == true && serviceType == "DUG" &&
                isPastOrder == false
            ) {
                // If the slot end is null or getDateObject yields null, let is skipped, null ==
                // true is false, and no check-in is shown.
                DateConversionUtils.getDateObject(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    slotEndTimeLocal
                )?.let { DateConversionUtils.isPastDate(it) } == true
            } else false
        } else false
    }

    /**
     * Determines if the order is a Snap EBT 2.0 order.
     *
     * @return True if the event is CREATED, order is edit eligible, not a past order, and SNAP v2.
     */
    fun isSnapEbt2Order(): Boolean {
        // Null isEditEligible, isPastOrder or isSnapV2 makes this false. All must be set explicitly.
        return getEventValue() == OrderHistoryObject.Event.CREATED &&
            isEditEligible == true &&
            isPastOrder == false &&
            isSnapV2 == true
    }

    // Returns the url of the first ordersPageLinks entry, but only when the event is
    // TENDER_DECLINE; otherwise it returns an empty string.
    fun getPaymentUrl(): String {
        var linksUrl = ""
        if (getEventValue() == OrderHistoryObject.Event.TENDER_DECLINE) {
            // A null list, an empty list or a null url on the first entry all leave linksUrl
            // empty. Entries after the first are never looked at.
            ordersPageLinks?.firstOrNull()?.url?.let {
                linksUrl = it
            }
        }
        return linksUrl
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read at the same position in createFromParcel. Inserting,
    // removing or reordering one write without the same change there shifts every later read onto
    // the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Plain Strings need no presence flag, because writeString stores null itself and
        // readString returns it.
        parcel.writeString(orderNumber)
        parcel.writeString(storeNumber)
        parcel.writeString(fulfillmentOrderNumber)
        parcel.writeString(serviceType)
        parcel.writeString(serviceLevel)
        // The enum goes in by its name, and the reader turns it back with valueOf, which throws if
        // that name is not a constant.
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(event.name)
        }
        parcel.writeString(source)
        if (hasOutOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // hasOutOfStock is a val, so the null check above smart-casts it to Boolean here; true
            // is stored as 1 and false as 0.
            parcel.writeInt(if (hasOutOfStock) 1 else 0)
        }
        if (isApprovedSubsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApprovedSubsEnabled) 1 else 0)
        }
        parcel.writeString(banner)
        parcel.writeString(slotStartTimeOnly)
        parcel.writeString(slotEndTimeOnly)
        parcel.writeString(slotEndTimeLocal)
        parcel.writeString(deliveryDate)
        if (activeOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activeOrder) 1 else 0)
        }
        parcel.writeString(statusValue)
        parcel.writeString(statusColor)
        parcel.writeString(orderDate)
        // writeStringList records null on its own, and createStringArrayList on the read side
        // gives it back as null, so no presence flag is written.
        parcel.writeStringList(displayMessage)
        parcel.writeStringList(wismoMessage)
        if (tenderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items, because the reader needs it to know how many
            // TenderItem records to rebuild.
            parcel.writeInt(tenderType.size)
            // Each item writes its own fields in line. TenderItem.CREATOR must read back exactly
            // what its writeToParcel writes, or the fields that follow go out of step.
            tenderType.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(sellerID)
        parcel.writeString(sellerName)
        if (isPastOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPastOrder) 1 else 0)
        }
        if (mapEmbedded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mapEmbedded) 1 else 0)
        }
        if (isDUGArrivalEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDUGArrivalEnabled) 1 else 0)
        }
        if (isRealTimeSub == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRealTimeSub) 1 else 0)
        }
        if (isWine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWine) 1 else 0)
        }
        if (isIsmMto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isIsmMto) 1 else 0)
        }
        if (isEditEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditEligible) 1 else 0)
        }
        if (isActiveSub == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActiveSub) 1 else 0)
        }
        if (isMarketplace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMarketplace) 1 else 0)
        }
        if (isSnapV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSnapV2) 1 else 0)
        }
        if (isChatHistoryAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChatHistoryAvailable) 1 else 0)
        }
        if (isFeedbackSubmitted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeedbackSubmitted) 1 else 0)
        }
        if (ordersPageLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ordersPageLinks.size)
            // The same count-then-items layout as tenderType; the reader rebuilds these with
            // OrderPageLinks.CREATOR.
            ordersPageLinks.forEach { it.writeToParcel(parcel, flags) }
        }
        if (eta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag, ETA writes its own fields in line, and ETA.CREATOR reads them back
            // in the same order.
            eta.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveOrderHistoryObject> {
            override fun createFromParcel(parcel: Parcel): ActiveOrderHistoryObject {
                val orderNumber = parcel.readString()
                val storeNumber = parcel.readString()
                val fulfillmentOrderNumber = parcel.readString()
                val serviceType = parcel.readString()
                val serviceLevel = parcel.readString()
                // A flag of 0 means null. Any other value means a name follows, and the !! throws
                // if that string is missing.
                val event = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderHistoryObject.Event.valueOf(parcel.readString()!!)
                }
                val source = parcel.readString()
                val hasOutOfStock = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The reader accepts any non-zero int as true, which matches the 1/0 the
                    // writer stores.
                    parcel.readInt() != 0
                }
                val isApprovedSubsEnabled = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val banner = parcel.readString()
                val slotStartTimeOnly = parcel.readString()
                val slotEndTimeOnly = parcel.readString()
                val slotEndTimeLocal = parcel.readString()
                val deliveryDate = parcel.readString()
                val activeOrder = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val statusValue = parcel.readString()
                val statusColor = parcel.readString()
                val orderDate = parcel.readString()
                // Reads back what writeStringList wrote, null included, in the same order as
                // displayMessage and then wismoMessage.
                val displayMessage = parcel.createStringArrayList()
                val wismoMessage = parcel.createStringArrayList()
                val tenderType = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // List(size) calls the creator exactly size times in order, reading each
                    // TenderItem in the order it was written.
                    List(size) { TenderItem.CREATOR.createFromParcel(parcel) }
                }
                val sellerID = parcel.readString()
                val sellerName = parcel.readString()
                val isPastOrder = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val mapEmbedded = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isDUGArrivalEnabled = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isRealTimeSub = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isWine = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isIsmMto = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isEditEligible = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isActiveSub = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isMarketplace = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isSnapV2 = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isChatHistoryAvailable = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isFeedbackSubmitted = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val ordersPageLinks = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Reads the ordersPageLinks entries the same way as tenderType, each one in
                    // sequence with OrderPageLinks.CREATOR.
                    List(size) { OrderPageLinks.CREATOR.createFromParcel(parcel) }
                }
                val eta = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only when the flag is set, so ETA.CREATOR reads the fields that
                    // eta.writeToParcel wrote.
                    ETA.CREATOR.createFromParcel(parcel)
                }
                // The arguments are positional and must follow the constructor's parameter order.
                // A new field needs its write, its read and its place in this call all added at
                // the same position.
                return ActiveOrderHistoryObject(
                    orderNumber,
                    storeNumber,
                    fulfillmentOrderNumber,
                    serviceType,
                    serviceLevel,
                    event,
                    source,
                    hasOutOfStock,
                    isApprovedSubsEnabled,
                    banner,
                    slotStartTimeOnly,
                    slotEndTimeOnly,
                    slotEndTimeLocal,
                    deliveryDate,
                    activeOrder,
                    statusValue,
                    statusColor,
                    orderDate,
                    displayMessage,
                    wismoMessage,
                    tenderType,
                    sellerID,
                    sellerName,
                    isPastOrder,
                    mapEmbedded,
                    isDUGArrivalEnabled,
                    isRealTimeSub,
                    isWine,
                    isIsmMto,
                    isEditEligible,
                    isActiveSub,
                    isMarketplace,
                    isSnapV2,
                    isChatHistoryAvailable,
                    isFeedbackSubmitted,
                    ordersPageLinks,
                    eta
                )
            }

            // Android calls this to allocate arrays of this type; every slot starts null.
            override fun newArray(size: Int): Array<ActiveOrderHistoryObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
