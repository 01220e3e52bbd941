package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The price card header of the one-plan campaign without free trial: its title and the texts for users with and without the banner discount and with an extended discount. */
data class OnePlanNoFreeTrailHeaderV1(
    @SerializedName("title") val title: String? = null,
    @SerializedName("BDAUser") val bdaUser: BDAUser? = null,
    @SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @SerializedName("ExtendedDiscount") val extendedDiscount: ExtendedDiscount? = null
) : Serializable
