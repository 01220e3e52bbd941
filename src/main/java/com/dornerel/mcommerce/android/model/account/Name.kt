package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** The name part of a profile update. */
data class Name(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?
)
