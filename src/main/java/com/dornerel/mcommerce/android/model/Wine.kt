package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Wine shop settings of the app configuration. */
data class Wine(
    /** The search widget the wine shop's search uses. */
    @SerializedName("searchWidgetID") val searchWidgetID: String? = null
)
