package com.gg.uma.feature.clipmultiplecoupons.response

import com.google.gson.annotations.SerializedName

/** The outcome for one offer of a multi-clip: status 1 is clipped, or an error. */
data class MultiClipItemResponse(
    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("errorCd")
    val errorCd: String? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null
)
