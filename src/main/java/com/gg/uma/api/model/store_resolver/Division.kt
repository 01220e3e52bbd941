package com.gg.uma.api.model.store_resolver

import com.google.gson.annotations.SerializedName

/** The division (region) a resolved store belongs to, by its division number. */
data class Division(
    @SerializedName("number") val number: String? = null
)
