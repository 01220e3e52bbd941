/*
 * Maps a token reply's JSON keys onto fields through Gson. Every field is nullable and defaults to
 * null, so any key missing from the reply simply stays null.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class BringgTokenResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("secret") val secret: String? = null,
    @SerializedName("region") val region: String? = null,
)
