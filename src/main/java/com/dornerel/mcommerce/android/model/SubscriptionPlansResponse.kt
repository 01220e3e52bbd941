package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Answer of the subscription-plans call. */
data class SubscriptionPlansResponse(
    @SerializedName("plansDetails") val plansDetails: SubscriptionPlansDetails? = null
)
