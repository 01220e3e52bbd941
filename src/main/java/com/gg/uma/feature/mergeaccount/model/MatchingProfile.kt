package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

/** Another account that seems to belong to the same person, shown masked. */
data class MatchingProfile(
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("maskedEmail") val maskedEmail: String? = null,
    @SerializedName("maskedPhone") val maskedPhone: String? = null,
    @SerializedName("banner") val banner: String? = null
)
