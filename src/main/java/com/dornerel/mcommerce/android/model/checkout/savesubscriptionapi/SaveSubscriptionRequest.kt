package com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi

import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.google.gson.annotations.SerializedName

/** Body that adds the chosen delivery-subscription plan to the cart at checkout. */
data class SaveSubscriptionRequest(
    @SerializedName("subscriptionPlan") val subscriptionPlan: SubscriptionPlans?,
    @SerializedName("term") val term: Int?,
    @SerializedName("returningCustomer") val returningCustomer: Boolean?
)
