package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The chart comparing the loyalty program with FreshPass: header, rows, footer link and disclaimers. */
data class ComparisonChartV2(
    @SerializedName("header") val header: Header? = null,
    @SerializedName("content") val content: List<Content>? = null,
    @SerializedName("footer") val footer: Footer? = null,
    @SerializedName("disclaimers") val disclaimers: List<Disclaimers>? = null
) : Serializable {
    data class Footer(
        @SerializedName("title") val title: String? = null
    ) : Serializable
}
