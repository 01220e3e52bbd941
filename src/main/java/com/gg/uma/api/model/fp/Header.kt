package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A FreshPass header: its title and subtitles, and the images of the comparison chart's columns. */
data class Header(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("subtitleNew") val subtitleNew: String? = null,
    @SerializedName("leftTitle") val leftTitle: String? = null,
    @SerializedName("rightTitle") val rightTitle: String? = null,
    @SerializedName("titleImageUrl") val titleImageUrl: String? = null,
    @SerializedName("forUImageUrl") val forUImageUrl: String? = null,
    @SerializedName("freshPassImageUrl") val freshPassImageUrl: String? = null,
    @SerializedName("checkMarkImageUrl") val checkMarkImageUrl: String? = null
) : Serializable
