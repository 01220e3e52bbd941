package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * The active-zones answer (/dnfservice/content/mobile/activeZones): the zone settings of the
 * screens that can show AEM zones.
 */
data class AEMParityResponse(
    @SerializedName("configurations") val configurations: Configurations? = null
) {
    data class Configurations(
        @SerializedName("deals") val deals: ZoneConfigurations? = null,
        @SerializedName("shop") val shop: ZoneConfigurations? = null,
        @SerializedName("weeklyad") val weeklyad: ZoneConfigurations? = null,
        @SerializedName("l2") val l2: ZoneConfigurations? = null
    )
}
