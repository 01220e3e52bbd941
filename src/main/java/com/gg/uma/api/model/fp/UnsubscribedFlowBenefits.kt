/*
 * Groups the top benefit cards and the further carousel benefits into one object parsed by Gson.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class UnsubscribedFlowBenefits(
    @SerializedName("topBenefits") val topBenefits: TopBenefits,
    @SerializedName("moreBenefits") val moreBenefits: MoreBenefits
)
