package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/** A screen an in-app message banner is shown on. */
data class DisplayScreen(
    @SerializedName("screenName") var screenName: String? = null,
)
