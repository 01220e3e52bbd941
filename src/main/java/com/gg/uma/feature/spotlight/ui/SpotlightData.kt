package com.gg.uma.feature.spotlight.ui

import com.dornerel.mcommerce.android.model.BaseProduct
import com.google.gson.annotations.SerializedName

/**
 * A sponsored spotlight: its banner, the products it features and the beacons to report to; a
 * video spotlight carries its [videoContent].
 */
data class SpotlightData(
    @SerializedName("spotlightBanner")
    val spotlightBanner: SpotlightBanner? = null,
    @SerializedName("docs")
    val docs: List<BaseProduct>? = null,
    @SerializedName("placementBeacons")
    val placementBeacons: PlacementBeacons? = null,
    @SerializedName("videoContent")
    val videoContent: VideoContent? = null
)
