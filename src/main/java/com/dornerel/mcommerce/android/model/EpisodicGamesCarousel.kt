package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The games carousel of the app configuration, by version ("v1"). */
data class EpisodicGamesCarousel(
    @SerializedName("v1") val episodicGamesList: ArrayList<EpisodicGamesCarouselData>? = null
)
