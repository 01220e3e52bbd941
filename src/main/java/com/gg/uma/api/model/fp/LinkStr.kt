package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A link inside a disclaimer: its text and where it leads ("%@" stands for the banner). */
data class LinkStr(
    @SerializedName("linkText") var linkText: String? = null,
    @SerializedName("linkTo") var linkTo: String? = null
) : Serializable
