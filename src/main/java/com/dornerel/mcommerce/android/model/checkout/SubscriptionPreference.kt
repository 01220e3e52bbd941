package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery-subscription part of a checkout: the plans offered, the plan chosen, the terms id
 * and whether the customer subscribed before.
 */
class SubscriptionPreference(
    @SerializedName("subscriptionPlans") val subscriptionPlans: List<SubscriptionPlans>? = null,
    @JvmField @SerializedName("subscriptionPlan") var subscriptionPlan: SubscriptionPlans? = null,
    @SerializedName("term") val term: Int? = null,
    @SerializedName("returningCustomer") val returningCustomer: Boolean? = null
) : Serializable {
    fun setSubscriptionPlan(plan: SubscriptionPlans?) {
        subscriptionPlan = plan
    }
}
