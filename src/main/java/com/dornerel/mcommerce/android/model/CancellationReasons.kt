/*
 * Maps a list of cancellation reasons: ack defaults to 0 and the "Data" list to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CancellationReasons (
    @SerializedName("ack") val ack: Int? = 0,
    @SerializedName("Data") val data: List<ReasonItem>? = null

)
