package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** The game programs active at a store. */
data class StoreProgramResponse(
    @SerializedName("storePrograms")
    val storePrograms: List<StorePrograms>? = null,
)
