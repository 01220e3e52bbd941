/*
 * Holds a header title and three optional nested sections; any key missing from the JSON leaves
 * its field null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class HeaderV4(
    @SerializedName("title") val title: String? = null,
    @SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @SerializedName("BDAUser") val bdaUser: BDAUser? = null,
    @SerializedName("ExtendedDiscount") val extendedDiscount: ExtendedDiscount? = null
)
