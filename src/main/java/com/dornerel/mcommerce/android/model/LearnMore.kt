/*
 * Gson fills this from JSON with an image URL, title, subtitle, ctaLink and two disclaimer texts,
 * and each one is null when its key is missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class LearnMore(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("joeDisclaimer")
    val joeDisclaimer: String? = null
)
