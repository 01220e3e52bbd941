package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** Asks the customer service which accounts use the phone number [phone] (digits only). */
data class CustomerPhoneNoSearchRequest(
    @SerializedName("phone")
    val phone: String,
)
