package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.gg.uma.api.model.aem_parity.ZoneItems

/** The merchandising banner the search sends for a query: its content items. */
data class PgmMerchBanner(
    @SerializedName("containerItems")
    val containerItems: List<ZoneItems>? = null
)
