/*
 * Drives the plan-selection step of changing a subscription. onClick matches tag strings and opens
 * a terms or FAQ web view, fires the wallet event, opens a partner web view, or navigates to a
 * plan review screen with the chosen plan's details in a bundle. The selection picks the
 * unsubscribed review when the model says so or subscriptionStatus is CANCELLED, ignoring case,
 * and the standard review otherwise. The action button delegates to clickChangePlanSubscription,
 * and the marketing banner uses fixed text.
 */
package com.gg.uma.feature.fp.viewmodel

import android.view.View

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.constants.Constants
import com.gg.uma.feature.fp.ui.FPSelectedPlanReviewBaseFragment
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.LogAdapter

class FPChangePlanViewModel(fPRepository: FPRepository, accountRepository: AccountRepository) :
    FPBaseViewModel(fPRepository, accountRepository), OnClick<Any> {

    // The chosen plan starts without a free trial (set by the plan review)
    var isNoFreeTrial = false

    /**
     * Every tag is logged, then matched exactly; a tag not listed does nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug(
            "FressPass",
            " clicked $tag"
        )
        when (tag) {

            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPTermsConditionsURL(),
                getString(R.string.unlimited_delivery_terms_conditions)
            )

            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPFaqURL(),
                getString(R.string.unlimited_delivery_faq)
            )

            "FRESH_PASS_CHANGE_PLAN_SELECT" -> {
                (dataModel as FPPlanOptionsUiModel).let { changePlanModel ->
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            when {
                                // dataModel is cast without a check, so any type other than
                                // FPPlanOptionsUiModel throws ClassCastException. monthlyPricePlan
                                // gets monthlyPlanPrice only when planType equals the monthly plan
                                // string ignoring case, so a null planType gets annualPlanPrice.
                                changePlanModel.isUnSubscribedUser || "CANCELLED".equals(
                                    subscriptionStatus,
                                    true
                                ) -> R.id.fPReviewUnSubscribedPlanFragment

                                else -> R.id.fPReviewSelectedPlanFragment
                            },
                            FPSelectedPlanReviewBaseFragment.getFPPlanBundleData(
                                planCode = changePlanModel.planCode,
                                mode = changePlanModel.mode,
                                selectedFlow = flowType,
                                monthlyPricePlan = if (getString(R.string.fp_monthly_plan).equals(
                                        changePlanModel.planType,
                                        true
                                    )
                                ) monthlyPlanPrice else annualPlanPrice,
                                monthlyCost = monthlyCost,
                                monthlySavePercentage = (monthlySavingsPercent),
                                isSubscriptionStatusTrial = isSubscriptionStatusTrial,
                                subscriptionStatus = subscriptionStatus,
                                subPlanAmount = changePlanModel.subPlanAmount,
                                planType = changePlanModel.planType,
                                planAmount = changePlanModel.planAmount,
                                regularPlanPrice = changePlanModel.regularPlanPrice,
                                isDiscountedPriceUser = changePlanModel.isDiscountedPriceUser,
                                isAnnualOrMonthlyDiscountedUser = changePlanModel.isAnnualOrMonthlyDiscountedUser,
                                freeTrialDay = changePlanModel.freeTrialText,
                                isEligibleForRegularTrial = changePlanModel.isFreeTrialEligible,
                                isAnnualDiscountedUser = changePlanModel.isAnnualDiscountedUser,
                                planDuration = changePlanModel.planDuration
                            )
                        )
                }

            }

            "add_payment_method", "WALLET_SELECTED_CARD" -> fpWalletSelectCardPaymentClick.call()

            "FP_GOV_ASSISTED_PLAN_ELIGIBILITY"-> {
                // Opens the partner web view for the FP_SHEER partner and posts no navigation
                // value.
                PartnerWebviewHelper.createPartnerWebview(Constants.Partner.FP_SHEER)
            }
        }
    }

    /** The review's button: the plan review screen subscribes on changePlanSubscriptionClick. */
    override fun onActionButtonClick() {
        // super is not called here, so the button runs only clickChangePlanSubscription, unlike
        // the completion screen's button.
        clickChangePlanSubscription()
    }

    /**
     * The title and subtitle come from fixed string resources, and the other fields keep the
     * model's defaults.
     */
    fun getMarketingMsgUiModel() : MarketingMessageFPUiModel{
      return MarketingMessageFPUiModel(
            title = getString(R.string.text_marketing_change_your_paln),
            subTitle = getString(R.string.sub_text_marketing_deliverey_fees)
        )
    }
}
