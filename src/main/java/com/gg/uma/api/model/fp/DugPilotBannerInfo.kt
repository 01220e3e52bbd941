package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** When the drive-up pilot benefit ends, as shown and as read aloud. */
data class DugPilotBannerInfo(
    @SerializedName("expiration") val expiration: String? = null,
    @SerializedName("expirationADA") val expirationADA: String? = null
) : Serializable
