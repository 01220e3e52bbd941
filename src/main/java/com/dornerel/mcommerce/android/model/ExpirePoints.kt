/*
 * Holds the texts, link and image URL for an expiring-points message mapped by Gson, all nullable
 * and defaulting to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * title and titlePlural are separate strings, so the caller chooses between them by point count.
 */
data class ExpirePoints(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titlePlural")
    val titlePlural: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("joeDisclaimer")
    val joeDisclaimer: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
