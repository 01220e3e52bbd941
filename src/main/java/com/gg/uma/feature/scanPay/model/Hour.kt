/*
 * Holds a store's weekly opening hours mapped by Gson, with one nullable Day per weekday under its
 * lowercase JSON key.
 */
package com.gg.uma.feature.scanPay.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a weekday missing from the JSON stays null.
 */
data class Hour(
    @SerializedName("monday")
    var monday: Day? = null,
    @SerializedName("tuesday")
    var tuesday: Day? = null,
    @SerializedName("wednesday")
    var wednesday: Day? = null,
    @SerializedName("thursday")
    var thursday: Day? = null,
    @SerializedName("friday")
    var friday: Day? = null,
    @SerializedName("saturday")
    var saturday: Day? = null,
    @SerializedName("sunday")
    var sunday: Day? = null
)
