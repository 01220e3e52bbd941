package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.UAEContextData

/**
 * The confirmation shown after a member subscribed (FPSubscriptionCompletedFragment): its done
 * action and the analytics of the new plan (annual or monthly, on trial or not).
 */
class FPSignUpConfirmationViewModel(fPRepository: FPRepository, accountRepository: AccountRepository) :
    FPBaseViewModel(fPRepository, accountRepository) {

    // Fired without a value (call()), so its observers take a nullable value.
    val onDoneButtonClickAction: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent<Any?>()
    }

    /** The screen's tap: the fragment goes back to the flow the member came from. */
    override fun onActionButtonClick() {
        onDoneButtonClickAction.call()
    }

    private val isAnnualPlan: Boolean
        get() = getString(R.string.fp_annual_plan).equals(subscriptionPlanType, true)

    private val isTrial: Boolean
        get() = "TRIAL".equals(subscriptionStatus, true)

    /** The subscription status reported for the new plan. */
    val sfSubscriptionStatus: String
        get() = if (isTrial) {
            if (isAnnualPlan) FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS else FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS
        } else {
            if (isAnnualPlan) FP_SUB_STATUS_ANNUAL_SUCCESS else FP_SUB_STATUS_MONTHLY_SUCCESS
        }

    /** The subscription funnel reported for the new plan. */
    val sfSubscriptionFunnel: String
        get() = if (isTrial) {
            if (isAnnualPlan) FP_SUB_FUNNEL_TRAIL_ANNUAL else FP_SUB_FUNNEL_TRAIL_MONTHLY
        } else {
            if (isAnnualPlan) FP_SUB_FUNNEL_ANNUAL else FP_SUB_FUNNEL_MONTHLY
        }

    /** The server-side page-load event of the confirmation. */
    fun getUAEContextData(): UAEContextData {
        val pagePath = AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CONFIRMATION.adobeName
        return UAEContextData().apply {
            event = Event(type = "pageLoaded", name = sfSubscriptionFunnel, subEvent = sfSubscriptionStatus)
            page = Page(pageName = pagePath?.toString(), siteSection = pagePath?.section, siteSubSection = pagePath?.subsection1)
        }
    }
}
