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
    var customerInfo: EditOrder.CustomerInfo? = null
) : Serializable {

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
}
