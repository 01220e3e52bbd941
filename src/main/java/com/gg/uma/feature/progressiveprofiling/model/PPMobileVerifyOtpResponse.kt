package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to the check of a one-time code: the customer's profile as it stands after the check
 * (the verified phone number or email) and, when asked for, whether the verification points were
 * allocated.
 */
data class PPMobileVerifyOtpResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("profile")
    val profile: VerifiedProfile? = null,
    @SerializedName("pointsAllocationStatus")
    val pointsAllocationStatus: String? = null,
) {
    /** The contact data of the profile the code was checked for. */
    data class VerifiedProfile(
        @SerializedName("primaryPhone")
        val primaryPhone: String? = null,
        @SerializedName("email")
        val email: String? = null,
    )
}
