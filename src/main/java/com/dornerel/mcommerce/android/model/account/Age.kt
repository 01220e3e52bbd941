package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** The birthday part of a profile update; [dateOfBirth] in the profile service's date form. */
data class Age(
    @SerializedName("dateOfBirth") val dateOfBirth: String?
)
