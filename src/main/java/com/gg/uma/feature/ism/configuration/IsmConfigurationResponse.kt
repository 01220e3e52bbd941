package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

/** The in-store mode's settings published with the app content. */
data class IsmConfigurationResponse(
    @SerializedName("awarenessCampaignData")
    val awarenessCampaignData: List<AwarenessCampaignData>? = null,
    @SerializedName("backgroundLocationOnboarding")
    val backgroundLocationOnboarding: BackgroundLocationOnboarding? = null
)
