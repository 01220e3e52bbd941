package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The loyalty ("for you") hub section of the content configuration, by version: v1 carries the
 * header, v2 the benefits, v4 and v5 (with partner offers) the benefits with birthday events.
 */
data class ForU(
    @SerializedName("v1") val v1: AEMAppLoyaltyHub? = null,
    @SerializedName("v2") val v2: AEMAppLoyaltyHub? = null,
    @SerializedName("v4") val v4: AEMAppLoyaltyHub? = null,
    @SerializedName("v5") val v5: AEMAppLoyaltyHub? = null
)
