package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/**
 * One delivery frequency a product can be subscribed with, e.g. every 2 weeks. The view model
 * marks the one equal to the server's default with [setDefault].
 */
data class AvailableFrequency(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("displayUnitSingular")
    val displayUnitSingular: String = "",
    @SerializedName("displayUnitPlural")
    val displayUnitPlural: String = ""
) {
    @Transient
    private var defaultFrequency: Boolean = false

    val isDefault: Boolean
        get() = defaultFrequency

    fun setDefault(isDefault: Boolean) {
        defaultFrequency = isDefault
    }
}
