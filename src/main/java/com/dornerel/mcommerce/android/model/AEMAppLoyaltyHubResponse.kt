/*
 * Gson model for the loyalty hub response, with one nullable section per top-level JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null. The "fpBonusPath" key is read into the
 * property named fpBonusPathCompletedV1.
 */
data class AEMAppLoyaltyHubResponse(
    @SerializedName("endlessPerksChart") val endlessPerksChart: EndlessPerksChart? = null,
    @SerializedName("forU") val forU: ForU? = null,
    @SerializedName("dealsPlus") val dealsPlus: DealsPlus? = null,
    @SerializedName("cashRewards") val cashRewards: CashRewards? = null,
    @SerializedName("fpBonusPath") val fpBonusPathCompletedV1: FpBonusPathCompletedV1? = null,
    @SerializedName("rewardsSimplified") val rewardsSimplified: RewardsSimplified? = null,
    @SerializedName("weeklyPzn") val weeklyPzn: WeeklyPZN? = null,
    @SerializedName("dealsSearch") val dealsSearch: DealsSearch? = null,
    @SerializedName("rsHistory") val rsHistory: RsHistory? = null,
    @SerializedName("partnerOffers") val partnerOffers: PartnerOffers? = null
)
