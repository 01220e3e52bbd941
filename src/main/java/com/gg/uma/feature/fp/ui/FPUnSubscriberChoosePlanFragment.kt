/*
 * Builds the plan-selection list for a user without an active subscription and publishes it
 * through the view model's list LiveData. Items go in a fixed order: marketing message, an offer
 * card unless the status is cancelled, the annual plan, the monthly plan, then FAQ and terms. The
 * class also reports the choose-plan page to analytics and handles back presses by flowType.
 */
package com.gg.uma.feature.fp.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPUnSubscriberOfferUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap

class FPUnSubscriberChoosePlanFragment : FPPlansBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = FPUnSubscriberChoosePlanFragment()
    }

    override fun populateFreshPassChangePlanList(it: DataWrapper<SubscriptionPlansResponse>) {
        val fPList: MutableList<BaseUiModel> = mutableListOf()
        fPList.add(viewModel.getMarketingMsgUiModel())
        // The comparison ignores case, and a null status never matches, so the offer card is added
        // in that case.
        if (!"CANCELLED".equals(viewModel.subscriptionStatus, true)) {
            fPList.add(FPUnSubscriberOfferUiModel())
        }
        // If data, plansDetails or subscriptions is null, the list holds only the marketing
        // message, the optional offer and the FAQ item.
        it.data?.plansDetails?.let { plansDetails ->
            plansDetails.subscriptions?.let { subscriptionPlansList ->
                val annualPlan = viewModel.getAnnualPlan(subscriptionPlansList)
                // Both plan models are built with the same unsubscribed and discount flags, and
                // each discount flag is computed from the full plan list.
                annualPlan?.let { annualPlanData ->
                    fPList.add(
                        viewModel.getFPPlanOptionsUiModel(
                            annualPlanData,
                            isUnSubscribedUser = true,
                            showMonthlyCreditValuePod = true,
                            isDiscountedPriceUser = viewModel.isDiscountedPriceUser(subscriptionPlansList),
                            isAnnualDiscountedUser = viewModel.isAnnualDiscountedUser(subscriptionPlansList)
                        )
                    )
                }

                // Looked up independently of the annual plan, so either one can appear alone.
                val monthlyPlan = viewModel.getMonthlyPlan(subscriptionPlansList)
                monthlyPlan?.let { monthlyPlanData ->
                    fPList.add(
                        viewModel.getFPPlanOptionsUiModel(
                            monthlyPlanData,
                            isUnSubscribedUser = true,
                            showMonthlyCreditValuePod = true,
                            isDiscountedPriceUser = viewModel.isDiscountedPriceUser(subscriptionPlansList),
                            isAnnualDiscountedUser = viewModel.isAnnualDiscountedUser(subscriptionPlansList)
                        )
                    )
                }
            }
        }
        fPList.add(FPFaqTncUiModel(true))
        // setValue on LiveData must be called on the main thread.
        viewModel._fPListLiveData.value = fPList
    }

    override fun onResume() {
        super.onResume()
        getFPToolBar()?.contentDescription = getString(R.string.fresh_pass_ada_choose_plan_screen)
    }

    override fun trackFpAnalyticsPlanPage() {
        val hashMap: HashMap<DataKeys, Any> = HashMap()
        hashMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = FP_CHOOSE_PLAN
        // The impressions value is sent only when the involuntary-churn V2 flag is on.
        if (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()) {
            hashMap[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap("fresh-pass-subscription-choose-plan", hashMap)
    }

    override fun onBackPressed(): Boolean {
        val flowType = viewModel.flowType
        // A null or empty flowType passes that same value to navigateBackToSourceFlow and marks
        // the press handled. Any other value defers to the base class.
        return if (flowType.isNullOrEmpty()) {
            navigateBackToSourceFlow(viewModel.flowType)
            true
        } else {
            super.onBackPressed()
        }
    }

}
