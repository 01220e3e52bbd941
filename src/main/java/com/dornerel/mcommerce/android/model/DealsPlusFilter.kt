package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** A filter chip of the deals page: its title, the deal filter it applies (push section) and its place. */
data class DealsPlusFilter(
    @SerializedName("title") val title: String? = null,
    @SerializedName("pushSection") val pushSection: String? = null,
    @SerializedName("position") val position: Int? = null
)
