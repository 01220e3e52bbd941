package com.gg.uma.api.model.profile

import com.google.gson.annotations.SerializedName

/** Body of the profile update that sets the user's birthday. */
data class BirthdayDateRequest(
    @SerializedName("dateOfBirth") var dateOfBirth: String? = null
)
