/*
 * Wraps a store's nullable weekly Hour, read from the JSON "hours" key.
 */
package com.gg.uma.feature.scanPay.model

import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @SerializedName("hours")
    val hours: Hour? = null
)
