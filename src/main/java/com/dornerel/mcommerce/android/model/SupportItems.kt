/*
 * Mutable Gson model of a support entry with name, position and image URL; absent keys stay null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SupportItems
    (
    @SerializedName("name")
    var name: String?=null,
    @SerializedName("position")
    var position: Int?=null,
    @SerializedName("imgUrl")
    var imgUrl: String?=null,
)
