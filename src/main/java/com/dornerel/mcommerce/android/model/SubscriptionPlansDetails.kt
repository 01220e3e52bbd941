package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The subscription plans offered to the user: the regular plans, promotion plans, whether the
 * user subscribed before, and an error the plans service reported.
 */
data class SubscriptionPlansDetails(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subscriptions") val subscriptions: ArrayList<SubscriptionsList>? = null,
    @SerializedName("promotionPlans") val promotionPlans: List<PromotionPlan>? = null,
    @SerializedName("returningCustomer") val returningCustomer: Boolean? = null,
    @SerializedName("error") val error: Error? = null
) : Serializable {
    /** A promotion plan group. */
    data class PromotionPlan(
        @SerializedName("planDetails") val planDetails: PlanDetails? = null
    ) : Serializable

    /** The error the plans service reported. */
    data class Error(
        @SerializedName("errorMessage") val errorMessage: String? = null
    ) : Serializable
}
