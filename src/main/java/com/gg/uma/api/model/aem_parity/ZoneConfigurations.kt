package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * A screen's AEM zone settings from the active-zones service. [aemContent] is "true" when the
 * screen shows AEM content.
 */
data class ZoneConfigurations(
    @SerializedName("aemContent") val aemContent: String? = null
)
