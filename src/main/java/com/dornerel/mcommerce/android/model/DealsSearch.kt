package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.google.gson.annotations.SerializedName

/** The deals-search section of the AEM loyalty hub: the weekly-ad carousel, an AEM zone item. */
data class DealsSearch(
    @SerializedName("weeklyAdCarousel") val weeklyAdCarousel: ZoneItems? = null
)
