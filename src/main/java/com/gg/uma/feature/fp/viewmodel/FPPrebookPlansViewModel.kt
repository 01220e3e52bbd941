/*
 * Backs the prebook plan-selection screen. setFpData fills the bindable plan map, the benefit
 * headers and the terms link from subscriptionDetails and benefitsDetails, so both must be
 * assigned first. Plans are matched either by list position or, when the feature flag is on, by
 * plan type. Population also sets isReturningCustomer and isExtendedTrialUser, which
 * navigateToPlanReviewScreen and trackStateAnalyticsCall read later, so setFpData should run
 * before either. Clicks on the terms span come back through onClick and open a web view.
 */
package com.gg.uma.feature.fp.viewmodel

import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsHeader
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fp.ui.FPSelectedPlanReviewBaseFragment
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan

class FPPrebookPlansViewModel(
    fPRepository: FPRepository, accountRepository: AccountRepository
) : FPBaseViewModel(
    fPRepository,
    accountRepository
) {

    /**
     * When this or its subscriptions list is null, both populate functions post the generic error
     * message instead of filling plans.
     */
    var subscriptionDetails: SubscriptionPlansDetails? = null
    /**
     * Supplies the contextual benefit headers and the first disclaimer, which becomes the terms
     * link.
     */
    var benefitsDetails: Benefits? = null
    /**
     * Set from the first subscription during plan population. trackStateAnalyticsCall checks it
     * before the returning-customer flag, so it takes precedence there.
     */
    var isExtendedTrialUser: Boolean = false

    /**
     * Keyed by the companion constants. Writes through the map skip this setter, so the populate
     * functions call notifyPropertyChanged themselves. In the type-matched path a key can hold
     * null when no plan of that type exists.
     */
    @get:Bindable
    var fpPlanModel: HashMap<String, FPPlanOptionsUiModel?>? = HashMap()
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpPlanModel)
        }

    /**
     * Keyed by each header's position in the benefit header list.
     */
    @get:Bindable
    var benefitsHeader: HashMap<Int, BenefitsHeader?>? = HashMap()
        set(value) {
            field = value
            notifyPropertyChanged(BR.benefitsHeader)
        }

    /**
     * Stays an empty span when there is no first disclaimer, title or clickable text.
     */
    @get:Bindable
    var freshPassTermsAndConditionsFpFiveCredit: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditionsFpFiveCredit)
        }

    /**
     * These three flags are set to true only by the type-matched path and are never reset to false
     * here.
     */
    @get:Bindable
    var isFpAnnualPlanVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanVisible)
        }

    @get:Bindable
    var isFpMonthlyPlanVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanVisible)
        }

    @get:Bindable
    var isFpSnapPlanVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSnapPlanVisible)
        }

    /**
     * The feature flag chooses type matching over positional matching. Headers, plan data and the
     * terms text are filled after the plans either way.
     */
    fun setFpData() {
        if (UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled()) {
            populateFpPlansV2()
        } else {
            populateFpPlans()
        }
        populateFPCardDetails()
        setPlansData(subscriptionDetails?.subscriptions)
        showFreshPassTermsAndConditionText()
    }

    /**
     * The base handling runs first. The string tag then identifies the terms link, which the
     * clickable span sends back through this method.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (dataModel) {
            "FRESH_PASS_TERMS_FP_FIVE_CREDIT" -> {
                // The URL is the first link of the first disclaimer, with the banner name
                // substituted. A missing link becomes an empty string rather than null.
                screenNavigationLiveData.value = getWebViewScreenNavigation(
                    StringUtils.replaceBannerName(
                        Settings.GetSingltone().appContext,
                        benefitsDetails?.newBenefitsCard?.disclaimersV2?.get(0)?.linkStr?.get(0)?.linkTo,
                        true
                    ).orEmpty(),
                    Settings.GetSingltone().appContext.getString(R.string.terms_and_conditions)
                )
            }
        }
    }

    /**
     * Makes the disclaimer title a clickable span over the first link's text. A null at any step
     * falls through to an empty span.
     */
    private fun showFreshPassTermsAndConditionText() {
        freshPassTermsAndConditionsFpFiveCredit = benefitsDetails?.newBenefitsCard
            ?.disclaimersV2?.get(0)
            ?.let {
                return@let it.title
                    ?.asClickableSpan(
                        it.linkStr?.get(0)?.linkText,
                        linkColor = R.color.neutral_medium,
                        underline = false
                    ) {
                        // The click re-enters onClick with the same tag, so the navigation logic
                        // stays in one place.
                        onClick(it, "FRESH_PASS_TERMS_FP_FIVE_CREDIT")
                    }
                    ?.let {
                        SpannableString.valueOf(it)
                    }
            } ?: SpannableString("")
    }

    /**
     * Positional matching: the first mapped model is stored as annual and the last as monthly.
     * With a single subscription, the same object lands under both keys and both apply blocks run
     * on it.
     */
    private fun populateFpPlans() {
        isReturningCustomer = subscriptionDetails?.returningCustomer ?: false
        isPrebookFlow = true
        subscriptionDetails?.subscriptions?.let { subscriptionDetails ->
            getFpPlans(subscriptionDetails).map { it as? FPPlanOptionsUiModel }.let { plans ->
                fpPlanModel?.let { fpPlanModel ->
                    fpPlanModel[ANNUAL_PLAN] = plans.first()?.apply {
                        // The trial text is always built from the first subscription, matching the
                        // annual-is-first assumption.
                        prebookFreeTrialText = String.format(
                            getString(R.string.fp_prebook_with_free_trail_txt),
                            getFreeTrialText(subscriptionDetails.first())
                        )
                        currentPlan = false
                        isFreeTrialEligible = false
                    }
                }
                fpPlanModel?.let {
                    it[MONTHLY_PLAN] = plans.last()?.apply {
                        isFreeTrialEligible = false
                    }
                }
                // Needed because assigning into the map does not trigger the property setter.
                notifyPropertyChanged(BR.fpPlanModel)
            }
            isExtendedTrialUser = subscriptionDetails.first().isExtendedTrialDuration == true
        } ?: run {
            // The timer below is still stopped on this error path.
            errorMessageLiveData.value = getString(R.string.generic_error_message)
        }
        stopTimer(
            label = "FPContextualMessagingPlanSelection View Metric",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY,
        )
    }

    // Plans are matched by plan type rather than by position.
    private fun populateFpPlansV2() {
        isReturningCustomer = subscriptionDetails?.returningCustomer ?: false
        isPrebookFlow = true
        subscriptionDetails?.subscriptions?.let { subscriptionDetails ->
            val planList = getFpPlans(subscriptionDetails).map { it as? FPPlanOptionsUiModel }
            // Matching is case-insensitive against string resources. find returns the first match,
            // or null, and that null is stored under the key.
            planList.find {
                it?.planType.equals(getString(R.string.fp_annual_plan), ignoreCase = true)
            }.let { annual ->
                fpPlanModel?.let { fpPlanModel ->
                    fpPlanModel[ANNUAL_PLAN] = annual?.apply {
                        prebookFreeTrialText = String.format(
                            getString(R.string.fp_prebook_with_free_trail_txt),
                            getFreeTrialText(subscriptionDetails.first())
                        )
                        currentPlan = false
                        isFreeTrialEligible = false
                    }
                    if (annual != null) isFpAnnualPlanVisible = true
                }
            }
            planList.find {
                it?.planType.equals(getString(R.string.fp_monthly_plan), ignoreCase = true)
            }.let { monthly ->
                fpPlanModel?.let { fpPlanModel ->
                    fpPlanModel[MONTHLY_PLAN] = monthly?.apply {
                        // With exactly one subscription, this plan shows its own title and takes
                        // its trial text from that one subscription. Otherwise the V2 trial text
                        // is hidden.
                        if (subscriptionDetails.size == 1) {
                            isPlanTitleVisible = true
                            prebookFreeTrialText = String.format(
                                getString(R.string.fp_prebook_with_free_trail_txt),
                                getFreeTrialText(subscriptionDetails.last())
                            )
                        } else {
                            showPrebookFreeTrialTextV2 = false
                        }
                        isFreeTrialEligible = false
                    }
                    if (monthly != null) isFpMonthlyPlanVisible = true
                }
            }
            planList.find {
                it?.planType.equals(getString(R.string.fp_snap_plan),ignoreCase = true)
            }.let { snap ->
                fpPlanModel?.let { fpPlanModel ->
                    fpPlanModel[SNAP_PLAN] = snap?.apply {
                        if (subscriptionDetails.size == 1) {
                            isPlanTitleVisible = true
                            prebookFreeTrialText = String.format(
                                getString(R.string.fp_prebook_with_free_trail_txt),
                                getFreeTrialText(subscriptionDetails.last())
                            )
                        } else {
                            showPrebookFreeTrialTextV2 = false
                        }
                        currentPlan = false
                        // Unlike annual and monthly, the snap plan stays marked as free-trial
                        // eligible.
                        isFreeTrialEligible = true
                    }
                    if (snap != null) isFpSnapPlanVisible = true
                }
            }
            // A single notification covers all three map writes.
            notifyPropertyChanged(BR.fpPlanModel)
            isExtendedTrialUser = subscriptionDetails.first().isExtendedTrialDuration == true
        } ?: run {
            errorMessageLiveData.value = getString(R.string.generic_error_message)
        }
        stopTimer(
            label = "FPContextualMessagingPlanSelection View Metric",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY,
        )
    }

    /**
     * Each header triggers a notification. A null list posts the error, but an empty list does
     * neither, because forEachIndexed returns Unit and skips the elvis branch.
     */
    private fun populateFPCardDetails() {
        benefitsDetails?.contextualMsgBenefits?.benefitsHeader?.forEachIndexed { index, header ->
            benefitsHeader?.set(index, header)
            notifyPropertyChanged(BR.benefitsHeader)
        } ?: run {
            errorMessageLiveData.value = getString(R.string.generic_error_message)
        }
    }

    /**
     * Only a plan whose type matches the monthly string gets monthlyPlanPrice. Annual and snap
     * plans both get annualPlanPrice. A null or false isReturningCustomer sends status "TRIAL".
     */
    fun navigateToPlanReviewScreen(fPPlanOptionsUiModel: FPPlanOptionsUiModel) {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_fpPrebookPlansFragment_to_fpReviewUnSubscribedPlanFragment,
            FPSelectedPlanReviewBaseFragment.getFPPlanBundleData(
                prePlanSkuCode = fPPlanOptionsUiModel.planCode,
                page = fPPlanOptionsUiModel.mode,
                fpPage = "fp_pre_book_flow",
                monthlyPrice = if (getString(R.string.fp_monthly_plan).equals(fPPlanOptionsUiModel.planType, ignoreCase = true)) monthlyPlanPrice else annualPlanPrice,
                annualPrice = monthlyCost,
                monthlySavingsPercent = monthlySavingsPercent,
                freePlanSkuCode = isSubscriptionStatusTrial,
                subscriptionStatus = if (isReturningCustomer == true) "CANCELLED" else "TRIAL",
                subPlanAmount = fPPlanOptionsUiModel.subPlanAmount,
                planType = fPPlanOptionsUiModel.planType,
                planAmount = fPPlanOptionsUiModel.planAmount,
                regularPlanPrice = fPPlanOptionsUiModel.regularPlanPrice,
                isDiscountedPriceUser = fPPlanOptionsUiModel.isDiscountedPriceUser,
                isAnnualOrMonthlyDiscountedUser = fPPlanOptionsUiModel.isAnnualOrMonthlyDiscountedUser,
                freeTrialText = fPPlanOptionsUiModel.freeTrialText,
                isFreeTrialEligible = fPPlanOptionsUiModel.isFreeTrialEligible,
                planSubText = fPPlanOptionsUiModel.planSubText,
                planDuration = fPPlanOptionsUiModel.planDuration,
                isAnnualDiscountedUser = fPPlanOptionsUiModel.isAnnualDiscountedUser,
                trialDuration = fPPlanOptionsUiModel.trialDuration,
                isReturningCustomer = isReturningCustomer,
                isExtendedTrialUser = fPPlanOptionsUiModel.isExtendedTrialDuration,
                isNoFreeTrial = Util.isFpNoFreeTrial(subscriptionDetails?.subscriptions)
            )
        )
    }

    /**
     * Branch order matters: extended trial wins over returning customer, and every other case
     * counts as a regular trial. For example, a trialDuration of 30 gives
     * "fp:banner-trial-[30]-prebook". A null duration formats as "null".
     */
    fun trackStateAnalyticsCall() {
        val values = hashMapOf<DataKeys, Any>()
        var channelName = ""
        var fpSubscriptionFunnel = ""
        val pageName: String
        when {
            isExtendedTrialUser -> {
                pageName = "fp-pre-book-trial"
                channelName = String.format(
                    "fp:banner-trial-[%d]-prebook",
                    subscriptionDetails?.subscriptions?.first()?.trialDuration
                )
                fpSubscriptionFunnel = String.format(
                    "prebook:freshpass-[%d]-extd-plan-selection",
                    subscriptionDetails?.subscriptions?.first()?.trialDuration
                )
            }

            // isReturningCustomer is nullable, so null is treated as false here.
            isReturningCustomer == true -> {
                pageName = "fp-pre-book-non-trial"
                channelName = "fp:banner-prebook"
                fpSubscriptionFunnel = "prebook:freshpass-plan-selection"
            }

            else -> {
                pageName = "fp-pre-book-trial"
                channelName = String.format(
                    "fp:banner-trial-[%d]-prebook",
                    subscriptionDetails?.subscriptions?.first()?.regularTrialDuration
                )
                fpSubscriptionFunnel = "prebook:freshpass-trial-plan-selection"
            }
        }

        values[DataKeys.FP_SUBSCRIPTION_FUNNEL] = fpSubscriptionFunnel
        values[DataKeys.FP_SUBSCRIPTION_STATUS] = fpSubscriptionFunnel
        values[DataKeys.MEDIAPLACEMENT] = channelName
        // Sends the chosen page name with the funnel and media placement values.
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            pageName,
            values
        )
    }

    /**
     * Map keys for fpPlanModel. The positional path fills only the first two.
     */
    companion object {
        const val ANNUAL_PLAN = "ANNUAL_PLAN"
        const val MONTHLY_PLAN = "MONTHLY_PLAN"
        const val SNAP_PLAN = "SNAP_PLAN"
    }

}
