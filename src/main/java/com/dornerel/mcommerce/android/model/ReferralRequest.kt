package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: Data class for referral request.
 */
data class ReferralRequest(
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("refProgram")
    val refProgram: String
)
