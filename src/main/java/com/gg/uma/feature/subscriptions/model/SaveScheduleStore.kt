/*
 * Gson model naming a store by its id and banner, either possibly null.
 */
package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

data class SaveScheduleStore(
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("banner")
    val banner: String?
)
