package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The benefits shown while a plan is chosen: the column headers and the benefits overview. */
data class ContextualMsgBenefits(
    @SerializedName("benefitsHeader") val benefitsHeader: List<BenefitsHeader>? = null,
    @SerializedName("benefitsOverview") val benefitsOverview: ArrayList<BenefitsOverview>? = null,
    @SerializedName("benefitsOverviewV2") val benefitsOverviewV2: ArrayList<BenefitsOverview>? = null
) : Serializable
