package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Verification factor of an e-mail address or phone number; [status] "ACTIVE" once verified. */
data class Factor(
    @SerializedName("status") val status: String? = null
) : Serializable
