package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A delivery-subscription plan offered at checkout: code, caption ("Annual"/"Monthly" plan),
 * prices as display texts, trial length and campaign rules; [selected] marks the plan chosen.
 */
data class SubscriptionPlans(
    @SerializedName("code") var code: String? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("monthlyCost") var monthlyCost: String? = null,
    @SerializedName("monthlySavingsPercent") var monthlySavingsPercent: String? = null,
    @SerializedName("pricingDetailLine1") var pricingDetailLine1: String? = null,
    @SerializedName("regularPlanPrice") var regularPlanPrice: String? = null,
    @SerializedName("trialDuration") var trialDuration: Int? = null,
    @SerializedName("isExtendedTrialDuration") var isExtendedTrialDuration: Boolean? = null,
    /** The trial length, in days, of a plan without the extended trial. */
    @SerializedName("regularTrialDuration") var regularTrialDuration: Int? = null,
    @SerializedName("campaignRules") var campaignRules: CampaignRules? = null,
    @SerializedName("selected") var selected: Boolean? = null
) : Serializable {

    var isSelected: Boolean
        get() = selected == true
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }

    /**
     * Campaign rules of the plan ([isNoTrial]: the plan comes without a free trial;
     * [showCampaignPlanOnly]: only the campaign's plan is offered).
     */
    data class CampaignRules(
        @SerializedName("isNoTrial") val isNoTrial: Boolean? = null,
        @SerializedName("showCampaignPlanOnly") val showCampaignPlanOnly: Boolean? = null
    ) : Serializable
}
