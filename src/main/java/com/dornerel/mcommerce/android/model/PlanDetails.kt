package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promotion (e.g. government-assistance) plan group and the plans it makes available. */
data class PlanDetails(
    @SerializedName("title") val title: String? = null,
    @SerializedName("discountText") val discountText: String? = null,
    @SerializedName("discountDisclaimer") val discountDisclaimer: String? = null,
    @SerializedName("verificationDisplayText") val verificationDisplayText: String? = null,
    @SerializedName("headerTitle") val headerTitle: String? = null,
    @SerializedName("availablePlans") val availablePlans: List<AvailablePlan>? = null
) : Serializable {
    /** One plan of the promotion; [regularTrialDuration] is its trial length in days. */
    data class AvailablePlan(
        @SerializedName("regularTrialDuration") val regularTrialDuration: Int? = null
    ) : Serializable
}
