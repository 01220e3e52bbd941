package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One order of the order history (current or past): ids, service/delivery type, the slot
 * (display times in the service's "yyyy-MM-dd'T'HH:mm:ss" form), the address and the total.
 * Passed to the pickup screens as a Serializable argument.
 */
data class OrderDetails(
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("storeId")
    var storeId: String? = null,
    @SerializedName("serviceType")
    var serviceType: String? = null,
    @SerializedName("deliveryType")
    var deliveryType: String? = null,
    @SerializedName("slotId")
    var slotId: String? = null,
    @SerializedName("slotType")
    var slotType: String? = null,
    @SerializedName("slotStartTS")
    var slotStartTS: String? = null,
    @SerializedName("displayStartTS")
    var displayStartTS: String? = null,
    @SerializedName("displayEndTS")
    var displayEndTS: String? = null,
    @SerializedName("orderAddress")
    var orderAddress: String? = null,
    @SerializedName("address")
    var address: Address? = null,
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("hasRestrictedItems")
    var hasRestrictedItems: Boolean? = null,
    @SerializedName("overSizedCart")
    var overSizedCart: Boolean? = null,
    @SerializedName("premiumStore")
    var premiumStore: Boolean? = null,
    @SerializedName("hybridStore")
    var hybridStore: Boolean? = null,
    /** The order's slot and customer, as a rescheduled order carries them. */
    @SerializedName("deliveryInfo")
    var deliveryInfo: EditOrder.DeliveryInfo? = null,
    @SerializedName("customerInfo")
    var customerInfo: EditOrder.CustomerInfo? = null,
    /** The order may still be changed (the service says so). */
    @SerializedName("isEditEligible")
    var isEditEligible: Boolean? = null,
    /** The order is paid with SNAP EBT 2.0, so it is changed on the website, not in the app. */
    @SerializedName("isSnapEbt2Order")
    var isSnapEbt2Order: Boolean? = null,
    /** The website page a SNAP EBT 2.0 order is changed on. */
    @SerializedName("snap2WebUrl")
    var snap2WebUrl: String? = null
) : Serializable {

    private fun slotTime(ts: String?): java.util.Date? = ts?.takeIf { it.isNotBlank() }?.let {
        try {
            java.text.SimpleDateFormat(SERVICE_DATE_FORMAT, java.util.Locale.US).parse(it)
        } catch (e: java.text.ParseException) {
            null
        }
    }

    private fun format(pattern: String, date: java.util.Date): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(date)

    /** The slot as "Tue, Dec 15, 2:00 PM - 4:00 PM" (the start alone without an end; empty without a start). */
    val orderDateTime: String
        get() {
            val start = slotTime(displayStartTS ?: slotStartTS) ?: return ""
            val end = slotTime(displayEndTS)
            return format("EEE, MMM d, h:mm a", start) + (end?.let { " - " + format("h:mm a", it) } ?: "")
        }

    /** The slot of an order of the order service, spelled out ("Tuesday, December 15, 2:00 PM - 4:00 PM"). */
    val displayDateTimeErum: String
        get() {
            val start = slotTime(displayStartTS ?: slotStartTS) ?: return ""
            val end = slotTime(displayEndTS)
            return format("EEEE, MMMM d, h:mm a", start) + (end?.let { " - " + format("h:mm a", it) } ?: "")
        }

    /** A past order's date ("Dec 15, 2026"). */
    val displayDateTimePastOrder: String
        get() = slotTime(displayStartTS ?: slotStartTS)?.let { format("MMM d, yyyy", it) }.orEmpty()

    val formattedOrderNumber: String
        get() = orderId.orEmpty()

    /** The total in dollars ("$42.50"); empty when unknown. */
    val formattedTotal: String
        get() = total?.let { String.format(java.util.Locale.US, "$%.2f", it) }.orEmpty()

    /** A delivery order (it shows the attended/unattended line). */
    val deliveryServiceType: Boolean
        get() = serviceType.equals(SERVICE_TYPE_DELIVERY, ignoreCase = true)

    /** The order can be changed in the app: editable, not yet started, and not a SNAP EBT 2.0 order. */
    val showEditOrderButton: Boolean
        get() = isEditEligible == true && isSnapEbt2Order != true &&
            (slotTime(slotStartTS ?: displayStartTS)?.after(java.util.Date()) ?: true)

    /** A SNAP EBT 2.0 order that may be changed: the link to the website shows instead of the edit button. */
    val showSnapEbt2EditOrderViaWebsite: Boolean
        get() = isEditEligible == true && isSnapEbt2Order == true

    /** The website link for changing a SNAP EBT 2.0 order. */
    fun getGetFormattedSnap2WebUrl(): String = snap2WebUrl.orEmpty()

    fun isOverSizedCart(): Boolean = overSizedCart == true

    fun isPremiumStore(): Boolean = premiumStore == true

    fun isHybridStore(): Boolean = hybridStore == true

    /** The delivery address of the order. */
    data class Address(
        @SerializedName("address1")
        var address1: String? = null,
        @SerializedName("address2")
        var address2: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("zipCode")
        var zipCode: String? = null
    ) : Serializable

    companion object {
        private const val SERVICE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val SERVICE_TYPE_DELIVERY = "DELIVERY"
    }
}
