package com.gg.uma.feature.deals.uimodel

import com.gg.uma.feature.wineshop.uimodel.MiscInfo
import com.gg.uma.room.companion_offer.CompanionOffer
import com.google.gson.annotations.SerializedName

/** Answer of the deals hub search: the offers found, how many there are in all, and search data. */
data class DealHubSearchResponse(
    @SerializedName("offers") val offers: List<CompanionOffer>? = null,
    @SerializedName("numFound") val numFound: Int? = null,
    @SerializedName("miscInfo") val miscInfo: MiscInfo? = null,
)
