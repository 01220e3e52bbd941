package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the order-history request: the customer, whether DUG 2.0 and two-way orders are
 * included (the handler sends both as true, matching its Dug-2.0 / Two-Way-Enabled headers),
 * whether in-store MTO orders are included (null leaves the server's default) and the page (from 1).
 */
data class OrderHistoryRequest(
    @SerializedName("customerGuid") val customerGuid: String,
    @SerializedName("dug2Enabled") val dug2Enabled: Boolean,
    @SerializedName("twoWayEnabled") val twoWayEnabled: Boolean,
    @SerializedName("includeIsmMtoOrders") val includeIsmMtoOrders: Boolean? = null,
    @SerializedName("pageNo") val pageNo: Int = 1
)
