package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A disclaimer under the FreshPass benefits: its text, kind and links. */
data class Disclaimers(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("linkStr")
    @get:JvmName("linkStrValue")
    val linkStr: List<LinkStr>? = null
) : Serializable {
    fun getLinkStr(): List<LinkStr>? = linkStr
}
