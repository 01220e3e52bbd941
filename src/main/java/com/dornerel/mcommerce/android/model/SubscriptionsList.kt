package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One delivery-subscription plan offered to the user (monthly, annual or a government-assisted
 * plan): prices and savings as display texts, the trial length in days, and whether it is the
 * user's current plan ([selected]). Fields are plain JVM fields; the plan screens read some of
 * them through the getters below.
 */
class SubscriptionsList(
    @JvmField @SerializedName("code") var code: String? = null,
    @JvmField @SerializedName("caption") var caption: String? = null,
    @JvmField @SerializedName("planPrice") var planPrice: String? = null,
    @JvmField @SerializedName("regularPlanPrice") var regularPlanPrice: String? = null,
    @JvmField @SerializedName("planPriceDetail") var planPriceDetail: String? = null,
    @JvmField @SerializedName("monthlyCost") var monthlyCost: String? = null,
    @JvmField @SerializedName("monthlySavingsPercent") var monthlySavingsPercent: String? = null,
    @JvmField @SerializedName("campaignSavings") var campaignSavings: String? = null,
    @JvmField @SerializedName("pricingDetailLine1") var pricingDetailLine1: String? = null,
    @JvmField @SerializedName("pricingDetailLine2") var pricingDetailLine2: String? = null,
    @JvmField @SerializedName("discountedPrice") var discountedPrice: Boolean? = null,
    @JvmField @SerializedName("discountText") var discountText: String? = null,
    @JvmField @SerializedName("discountDisclaimer") var discountDisclaimer: String? = null,
    @JvmField @SerializedName("trialDuration") var trialDuration: Int? = null,
    @JvmField @SerializedName("regularTrialDuration") var regularTrialDuration: Int? = null,
    @JvmField @SerializedName("isExtendedTrialDuration") var isExtendedTrialDuration: Boolean? = null,
    @JvmField @SerializedName("signUpBeforeDate") var signUpBeforeDate: String? = null,
    @JvmField @SerializedName("selected") var selected: Boolean? = null,
    @JvmField @SerializedName("verificationDisplayText") var verificationDisplayText: String? = null,
    @JvmField @SerializedName("govAssistedPlanButtonText") var govAssistedPlanButtonText: String? = null,
    @JvmField @SerializedName("isSheerVerified") var isSheerVerified: Boolean? = null,
    @JvmField @SerializedName("isGovAssistedPlan") var isGovAssistedPlan: Boolean = false,
    /** The title of the plan's campaign banner, when a campaign runs. */
    @JvmField @SerializedName("campaignTitle") var campaignTitle: String? = null,
    @JvmField @SerializedName("campaignRules") var campaignRules: com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans.CampaignRules? = null
) : Serializable {
    fun getCode(): String? = code
    fun getCaption(): String? = caption
    fun getPlanPrice(): String? = planPrice
    fun getMonthlyCost(): String? = monthlyCost
    fun getMonthlySavingsPercent(): String? = monthlySavingsPercent
    fun getDiscountedPrice(): Boolean? = discountedPrice
    fun getTrialDuration(): Int? = trialDuration
    fun getRegularTrialDuration(): Int? = regularTrialDuration
    fun isExtendedTrialDuration(): Boolean? = isExtendedTrialDuration
    fun getSignUpBeforeDate(): String? = signUpBeforeDate
    fun getSelected(): Boolean? = selected

    /** The plan's price as a number (planPrice carries it without the currency sign); null when absent. */
    val price: Double?
        get() = planPrice?.toDoubleOrNull()
}
