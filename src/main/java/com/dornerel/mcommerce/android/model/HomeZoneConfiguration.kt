package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** How long the home tab's zones stay before they reload (seconds). */
data class HomeZoneConfiguration(
    @SerializedName("tabTimeoutDuration") val tabTimeoutDuration: Int? = null
)
