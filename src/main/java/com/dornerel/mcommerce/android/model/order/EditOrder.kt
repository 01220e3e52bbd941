package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.model.CartItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order being edited (answer of the order-edit calls): its id, store and service, the slot,
 * the customer's address, its items with the summary as priced ([orderSummary]) and as
 * just changed ([wysiwygOrderSummary]), and the alcohol disclaimer of the store's state.
 */
data class EditOrder(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("customerInfo") val customerInfo: CustomerInfo? = null,
    @SerializedName("hasRestrictedItems") val hasRestrictedItems: Boolean? = null,
    @SerializedName("overSizedCart") val overSizedCart: Boolean? = null,
    @SerializedName("premiumStore") val premiumStore: Boolean? = null,
    @SerializedName("hybridStore") val hybridStore: Boolean? = null,
    @SerializedName("orderItems") val orderItems: List<CartItem?>? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
    @SerializedName("wysiwygOrderSummary") val wysiwygOrderSummary: WysiwygOrderSummary? = null,
    @SerializedName("alcDisclaimer") val alcDisclaimer: String? = null,
    @SerializedName("alcDisclaimerAmt") val alcDisclaimerAmt: String? = null,
    @SerializedName("storeStateCd") val storeStateCd: String? = null,
    @SerializedName("maxQuantities") val maxQuantities: Map<String, Int>? = null,
    /** The order's version, sent back when the order's contact is changed. */
    @SerializedName("versionNumber") val versionNumber: Long? = null
) : Serializable {

    fun isOverSizedCart(): Boolean = overSizedCart == true

    fun isPremiumStore(): Boolean = premiumStore == true

    fun isHybridStore(): Boolean = hybridStore == true

    /** The purchase limit of the item [productId] in this order, if the order carries one. */
    fun getMaxQtyByProductId(productId: String?): Int? = productId?.let { maxQuantities?.get(it) }

    /** The delivery/pickup slot of the order. */
    data class DeliveryInfo(
        @SerializedName("slotInfo") val slotInfo: SlotInfo? = null
    ) : Serializable

    data class SlotInfo(
        @SerializedName("slotId") val slotId: String? = null,
        @SerializedName("slotType") val slotType: String? = null,
        @SerializedName("displayStartTS") val displayStartTS: String? = null
    ) : Serializable

    /** The customer's delivery address of the order. */
    data class CustomerInfo(
        @SerializedName("addressType") val addressType: String? = null,
        @SerializedName("addressLine1") val addressLine1: String? = null,
        @SerializedName("addressLine2") val addressLine2: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zipCode") val zipCode: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null
    ) : Serializable

    /** Totals of the order as priced. */
    data class OrderSummary(
        @SerializedName("totalEstimatedPrice") val totalEstimatedPrice: Double? = null,
        @SerializedName("transactionTotal") val transactionTotal: Double? = null,
        @SerializedName("totalItemQuantity") val totalItemQuantity: Int? = null
    ) : Serializable

    /** The items just changed and the cart totals after the change. */
    data class WysiwygOrderSummary(
        @SerializedName("item") val item: List<ChangedItem> = emptyList(),
        @SerializedName("totalBasePrice") val totalBasePrice: Double? = null,
        @SerializedName("totalItemQuantity") val totalItemQuantity: Int? = null,
        @SerializedName("modifiedItemCount") val modifiedItemCount: Int? = null
    ) : Serializable

    /** An item of a change: id, UPC, quantity or selected weight (display type 3 is by weight). */
    data class ChangedItem(
        @SerializedName("itemId") val itemId: String? = null,
        @SerializedName("upc") val upc: String? = null,
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName("selectedWeight") val selectedWeight: Float? = null,
        @SerializedName("displayType") val displayType: Int? = null
    ) : Serializable
}
