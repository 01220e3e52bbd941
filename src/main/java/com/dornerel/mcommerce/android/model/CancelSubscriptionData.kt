package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A subscription that is (being) cancelled: as the cancel call answers it (status, expiry date,
 * plan type) and as the cancel-confirmation screen shows it (plan, cost, end/renew date).
 */
data class CancelSubscriptionData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("curentPlanExpiryDate") val curentPlanExpiryDate: String? = null,
    @SerializedName("subscriptionType") val subscriptionType: String? = null,
    val planType: String? = null,
    val renewDate: String? = null,
    val fee: String? = null,
    val endData: String? = null,
    val planCost: String? = null,
    val planName: String? = null
) : Serializable
