package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/** The AEM content of one zone of a screen: its items in display order. */
data class AEMParityZoneResponse(
    @SerializedName("items") val items: List<ZoneItems?>? = null,
)
