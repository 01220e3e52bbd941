package com.gg.uma.feature.clipmultiplecoupons.response

import com.google.gson.annotations.SerializedName

/** The answer to a multi-clip: a request-level error, or one outcome per offer. */
data class MultiClipResponse(
    @SerializedName("errorCd")
    val errorCd: String? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null,
    @SerializedName("items")
    val items: List<MultiClipItemResponse>? = null
)
