package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One delivery-subscription plan as the plan screens show it: its code and type (annual or
 * monthly), prices and savings, the free-trial offer, and how the card is laid out in the flow it
 * is shown in (landing, sign-up, pre-book, plan change). Screens read the values as properties or
 * through the get/is functions; both give the same value.
 */
data class FPPlanOptionsUiModel(
    @get:JvmName("isUnSubscribedUserValue")
    val isUnSubscribedUser: Boolean = false,
    @get:JvmName("planCodeValue")
    val planCode: String? = null,
    @get:JvmName("planTypeValue")
    val planType: String? = null,
    @get:JvmName("saveUpToValue")
    val saveUpTo: String? = null,
    @get:JvmName("planAmountValue")
    val planAmount: String? = null,
    @get:JvmName("planSubTextValue")
    val planSubText: String? = null,
    val isPlanSelected: Boolean = false,
    @get:JvmName("subPlanAmountValue")
    val subPlanAmount: String? = null,
    val actionButtonText: String? = null,
    val title: String? = null,
    val showMonthlyCreditValuePod: Boolean = false,
    @get:JvmName("regularPlanPriceValue")
    val regularPlanPrice: String? = null,
    var isPlanTitleVisible: Boolean = false,
    val isFpLandingScreen: Boolean = false,
    val isFpSignUpFlow: Boolean = false,
    @get:JvmName("isDiscountedPriceUserValue")
    val isDiscountedPriceUser: Boolean = false,
    @get:JvmName("isAnnualDiscountedUserValue")
    val isAnnualDiscountedUser: Boolean = false,
    val discountedPrice: Boolean? = null,
    val showFreeTrial: Boolean = false,
    @get:JvmName("freeTrialTextValue")
    val freeTrialText: String? = null,
    val showExtendedFreeTrial: Boolean = false,
    val showHalfExtendedFreeTrial: Boolean = false,
    val trialDuration: Int? = null,
    val isPrebookFlow: Boolean = false,
    val isHalfExtendedTrialPlan: Boolean = false,
    val nonExtTrialDuration: Int? = null,
    @get:JvmName("isExtendedTrialDurationValue")
    val isExtendedTrialDuration: Boolean = false,
    val isAnnualOneCampaignAvailable: Boolean = false,
    val isGovAssistedPlan: Boolean = false,
    val govAssistedPlanButtonText: String? = null,
    val isSheerVerified: Boolean = false,
    val planPrice: String = "",
    val planPriceDetail: String = "",
    @get:JvmName("isFreeTrialEligibleValue")
    var isFreeTrialEligible: Boolean = false,
    val isAnnualPlan: Boolean = false,
    override val uiType: Int = R.layout.viewholder_fp_rebrand_plan_options
) : BaseUiModel {

    /** The prebook screen's free-trial line under the plan (set by the prebook flow). */
    var prebookFreeTrialText: String? = null

    /** The prebook screen shows the newer free-trial line instead of [prebookFreeTrialText]. */
    var showPrebookFreeTrialTextV2: Boolean = false

    /** The plan is the user's current plan (shown as such); null when not known. */
    @get:JvmName("isCurrentPlan")
    var currentPlan: Boolean? = null

    /** The review screen's mode for this plan: a new subscription, or a change of plan. */
    @get:JvmName("modeValue")
    val mode: String
        get() = if (isUnSubscribedUser) MODE_SUBSCRIBE else MODE_CHANGE

    /** How long one period of the plan lasts: a year for the annual plan, else a month. */
    @get:JvmName("planDurationValue")
    val planDuration: String
        get() = if (isAnnualPlan || planType.equals(ANNUAL, ignoreCase = true)) DURATION_YEAR else DURATION_MONTH

    /** The user pays a discounted price on either plan. */
    @get:JvmName("isAnnualOrMonthlyDiscountedUserValue")
    val isAnnualOrMonthlyDiscountedUser: Boolean
        get() = isDiscountedPriceUser || isAnnualDiscountedUser

    /** The plan is the one offered by a one-plan campaign. */
    fun isOneCampaignAvailable(): Boolean = isAnnualOneCampaignAvailable

    fun isUnSubscribedUser(): Boolean = isUnSubscribedUser

    fun getPlanCode(): String? = planCode

    fun getPlanType(): String? = planType

    fun getSaveUpTo(): String? = saveUpTo

    fun getPlanAmount(): String? = planAmount

    fun getPlanSubText(): String? = planSubText

    fun getSubPlanAmount(): String? = subPlanAmount

    fun getRegularPlanPrice(): String? = regularPlanPrice

    fun isDiscountedPriceUser(): Boolean = isDiscountedPriceUser

    fun isAnnualDiscountedUser(): Boolean = isAnnualDiscountedUser

    fun getFreeTrialText(): String? = freeTrialText

    fun isExtendedTrialDuration(): Boolean = isExtendedTrialDuration

    fun isFreeTrialEligible(): Boolean = isFreeTrialEligible

    fun getMode(): String = mode

    fun getPlanDuration(): String = planDuration

    fun isAnnualOrMonthlyDiscountedUser(): Boolean = isAnnualOrMonthlyDiscountedUser

    companion object {
        const val MODE_SUBSCRIBE = "subscribe"
        const val MODE_CHANGE = "change"
        private const val ANNUAL = "Annual"
        private const val DURATION_YEAR = "year"
        private const val DURATION_MONTH = "month"
    }
}
