package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** Extra information of a search answer; its attribution token ties later events to the search. */
data class MiscInfo(
    @SerializedName("attributionToken")
    val attributionToken: String? = null,
    /** Token of the next page of a paged answer (deals hub search); null or empty on the last page. */
    @SerializedName("nextPageToken")
    val nextPageToken: String? = null
)
