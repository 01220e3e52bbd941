package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** One version of the loyalty ("for you") hub content: its header and the benefit groups. */
data class AEMAppLoyaltyHub(
    @SerializedName("header") val header: AEMAppLoyaltyHubHeader? = null,
    @SerializedName("benefitsList") val benefitsList: List<BenefitsGroup?>? = null
) {
    /** A group of benefits under one heading. */
    data class BenefitsGroup(
        @SerializedName("headerTitle") val headerTitle: String? = null,
        @SerializedName("benefits") val benefits: List<BenefitsItem?>? = null
    )
}
