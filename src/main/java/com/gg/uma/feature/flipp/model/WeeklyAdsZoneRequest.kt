package com.gg.uma.feature.flipp.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the weekly-ad zone call: which zone, for which store and channel, plus the ids the
 * personalisation (target) service needs; unknown ids are left out.
 */
data class WeeklyAdsZoneRequest(
    @SerializedName("zone")
    val zone: String,
    @SerializedName("screenName")
    val screenName: String,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("tntId")
    val tntId: String? = null,
    @SerializedName("marketingCloudVisitorId")
    val marketingCloudVisitorId: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("edgeHost")
    val edgeHost: String? = null,
    @SerializedName("host")
    val host: String? = null,
    @SerializedName("pageURL")
    val pageURL: String? = null
)
