package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * The one-time code typed in (taken as the text of the code field), with the marketing
 * preferences chosen on the same screen.
 */
class PPMobileVerifyRequestBody(
    otpToVerify: CharSequence?,
    @SerializedName("preferences")
    val preferences: MutableList<Preference> = mutableListOf(),
) {
    @SerializedName("otpToVerify")
    val otpToVerify: String = otpToVerify?.toString().orEmpty()
}
