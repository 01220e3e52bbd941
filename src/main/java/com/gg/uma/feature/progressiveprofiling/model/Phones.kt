/*
 * Gson model for one phone: nullable number and type, plus purposes and statuses lists that start
 * empty when built through the constructor.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class Phones(
    @SerializedName("number") var number: String? = null,
    @SerializedName("purposes") var purposes: ArrayList<Purposes> = arrayListOf(),
    @SerializedName("statuses") var statuses: ArrayList<Statuses> = arrayListOf(),
     @SerializedName("type") var type: String? = null
)
