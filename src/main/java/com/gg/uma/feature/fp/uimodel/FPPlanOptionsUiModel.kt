package com.gg.uma.feature.fp.uimodel

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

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

    /**
     * A plan card of the change-plan confirmation: [subscriptionType] (current or new plan) heads it, then the
     * plan's name [planName], its [planPrice] and [planEndMsg] (when the plan ends or starts). The discount
     * flag is kept as the annual one, so [isAnnualOrMonthlyDiscountedUser] gives the value passed.
     */
    constructor(
        isUnSubscribedUser: Boolean,
        planCode: String?,
        planName: String?,
        saveUpTo: String?,
        planPrice: String,
        planEndMsg: String?,
        isAnnualOrMonthlyDiscountedUser: Boolean,
        subPlanAmount: String?,
        subscriptionType: String?,
        isPlanButtonState: Boolean,
        isFromSignUpFlow: Boolean,
        isRegularTrialPlanSelected: Boolean,
        isDiscountedPriceUser: Boolean,
        isFamilyEligibilityEnable: Boolean
    ) : this(
        isUnSubscribedUser = isUnSubscribedUser,
        planCode = planCode,
        planType = planName,
        saveUpTo = saveUpTo,
        planSubText = planEndMsg,
        subPlanAmount = subPlanAmount,
        title = subscriptionType,
        isPlanTitleVisible = !subscriptionType.isNullOrBlank(),
        isFpSignUpFlow = isFromSignUpFlow,
        isDiscountedPriceUser = isDiscountedPriceUser,
        isAnnualDiscountedUser = isAnnualOrMonthlyDiscountedUser,
        planPrice = planPrice
    ) {
        this.isPlanButtonState = isPlanButtonState
        this.isRegularTrialPlanSelected = isRegularTrialPlanSelected
        this.isFamilyEligibilityEnable = isFamilyEligibilityEnable
    }

    /** The confirmation card's button state (set by the change-plan confirmation). */
    var isPlanButtonState: Boolean = false

    /** The plan was chosen with the regular free trial (set by the change-plan confirmation). */
    var isRegularTrialPlanSelected: Boolean = false

    /** Family sharing may be offered with the plan (set by the change-plan confirmation). */
    var isFamilyEligibilityEnable: Boolean = false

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

    /** The card is on the review screen of the chosen plan (set by that screen). */
    var isReviewPlanScreen: Boolean = false

    /** The card is shown while a subscriber manages (changes) the plan (set by that flow). */
    var isManagePlanFlow: Boolean = false

    /** The user has never subscribed (null: not known). */
    var isNewUser: Boolean? = null

    private val context get() = Settings.GetSingltone().appContext

    /** The plan's name: the title the server gave, else "annual" / "monthly" plan. */
    fun getPlanTitle(): String =
        title?.takeIf { it.isNotBlank() }
            ?: context.getString(if (planDuration == DURATION_YEAR) R.string.fp_annual_plan else R.string.fp_monthly_plan)

    /** The review card's header: the plan's name in bold. */
    fun getPlanHeader(): SpannableStringBuilder = SpannableStringBuilder(getPlanTitle()).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The price line: the formatted plan price, else the plan amount. */
    fun getFpPlanPrice(): CharSequence = planPrice.ifBlank { planAmount.orEmpty() }

    fun getContentDescForPlanTitle(): String = getPlanTitle()

    fun getContentDescForPlanType(): String = planType.orEmpty()

    fun getContentDescForPlanPrice(): String =
        listOf(getFpPlanPrice().toString(), planPriceDetail).filter { it.isNotBlank() }.joinToString(" ")

    /** What screen readers say for the plan's select button: current plan, or "select" with the plan's name. */
    fun contentDescForUmaSelectionButton(): String =
        if (currentPlan == true) context.getString(R.string.fp_ada_current_plan_btn)
        else context.getString(R.string.fp_ada_select_plan_button, getPlanTitle())

    /** The review card's description: the plan's name, price and sub text. */
    fun getContentDesc(): String =
        listOf(getPlanTitle(), getContentDescForPlanPrice(), planSubText.orEmpty()).filter { it.isNotBlank() }.joinToString(", ")

    /** The "change plan" button shows on the review screen, except while managing the current plan. */
    fun isPlanChangeBtnVisible(): Boolean = isReviewPlanScreen && !(isManagePlanFlow && currentPlan == true)

    /** The prebook flow's older free-trial line shows when it has text and the newer line is off. */
    fun getShowPrebookFreeTrialText(): Boolean =
        isPrebookFlow && !showPrebookFreeTrialTextV2 && !prebookFreeTrialText.isNullOrBlank()

    /** A government-assisted plan (the plan carries the flag; no separate feature flag exists). */
    fun isGovAssistedPlanWithFlagEnabled(): Boolean = isGovAssistedPlan

    /**
     * The select button's background: filled in the brand colour when the plan is selected (or is
     * the current plan), outlined otherwise; in checkout ([isFpCheckout]) the selected plan stays
     * outlined, as the checkout's own button confirms it.
     */
    fun umaSelectionButtonBackground(isFpCheckout: Boolean): Drawable {
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        val density = context.resources.displayMetrics.density
        val filled = (isPlanSelected || currentPlan == true) && !isFpCheckout
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = BUTTON_CORNER_DP * density
            setColor(if (filled) primary else Color.TRANSPARENT)
            setStroke((BUTTON_STROKE_DP * density).toInt().coerceAtLeast(1), primary)
        }
    }

    fun getSelectBtnBackground(): Drawable = umaSelectionButtonBackground(false)

    companion object {
        const val MODE_SUBSCRIBE = "subscribe"
        const val MODE_CHANGE = "change"
        private const val ANNUAL = "Annual"
        private const val DURATION_YEAR = "year"
        private const val DURATION_MONTH = "month"
        private const val BUTTON_CORNER_DP = 24f
        private const val BUTTON_STROKE_DP = 1f
    }
}
