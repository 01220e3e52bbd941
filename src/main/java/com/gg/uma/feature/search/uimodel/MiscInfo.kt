package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/** Extra information of a search answer; its attribution token ties later events to the search. */
data class MiscInfo(
    @SerializedName("attrToken")
    val attrToken: String? = null
)
