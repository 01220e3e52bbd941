package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** The user's other accounts that can be merged into this one. */
data class MatchingProfileResponse(
    @SerializedName("matchingProfiles") val matchingProfiles: List<MatchingProfile>? = null
)
