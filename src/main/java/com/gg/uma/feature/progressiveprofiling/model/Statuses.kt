/*
 * Gson model for one phone status: text type and value, a Source that defaults to an empty
 * instance, a reference id, and a Codes list that starts empty.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class Statuses(
    @SerializedName("type") var type: String? = null,
     @SerializedName("value") var value: String? = null,
     @SerializedName("source") var source: Source? = Source(),
     @SerializedName("referenceId") var referenceId: String? = null,
     @SerializedName("codes") var codes: ArrayList<Codes> = arrayListOf()
)
