package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** Asks the customer service which accounts use [email]. */
data class CustomerEmailSearchRequest(
    @SerializedName("email")
    val email: String,
)
