package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer of placing (or updating) an order: the order with its summary and subscription part. */
data class PlaceOrderResponse(
    @SerializedName("order") val order: Order? = null
) : Serializable {
    data class Order(
        @SerializedName("orderId") val orderId: String? = null,
        @SerializedName("summary") val summary: EditOrder.OrderSummary? = null,
        @SerializedName("subscriptionDetails") val subscriptionDetails: SubscriptionDetails? = null
    ) : Serializable

    /** The delivery subscription the order carries. */
    data class SubscriptionDetails(
        @SerializedName("subscriptionPref") val subscriptionPref: SubscriptionPref? = null
    ) : Serializable

    /** The chosen plan and whether the customer subscribed before. */
    data class SubscriptionPref(
        @SerializedName("returningCustomer") val returningCustomer: Boolean? = null,
        @SerializedName("subscriptionPlan") val subscriptionPlan: SubscriptionPlans? = null
    ) : Serializable
}
