package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** Extra information of a search answer; its attribution token ties later events to the search. */
data class MiscInfo(
    @SerializedName("attributionToken")
    val attributionToken: String? = null
)
