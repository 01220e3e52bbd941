package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** When wine ordered now arrives: the earliest and the latest arrival (timestamps). */
data class WcShippingInfo(
    @SerializedName("displayMinArriveByTS") val displayMinArriveByTS: String? = null,
    @SerializedName("displayArriveByTS") val displayArriveByTS: String? = null
)
