package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: Data class for Referral Promotion response.
 */
data class ReferralProgramObj(
    @SerializedName("referralCellSubTitle")
    val referralCellSubTitle: String? = "",
    @SerializedName("referEarnTitle")
    val referEarnTitle: String? = "",
    @SerializedName("referEarnSubTitle")
    val referEarnSubTitle: String? = "",
    @SerializedName("referEarnSMSText")
    val referEarnSMSText: String? = "",
    @SerializedName("offerId")
    val offerId: String? = "",
    @SerializedName("refProgram")
    val refProgram: String? = ""
)
