package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/** A code attached to a contact status (e.g. why a phone or email is not verified). */
data class Codes(
    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null
)
