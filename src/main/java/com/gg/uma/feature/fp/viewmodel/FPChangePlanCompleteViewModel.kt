/*
 * Builds the content for the screen shown after a subscription plan change and routes that
 * screen's clicks. onClick matches tag strings and then reports analytics, posts a
 * ScreenNavigation to screenNavigationLiveData, or fires a single click event. The builder methods
 * each take a CreateSubscriptionResponse and read only its createSubscriptionRoot: pending fields
 * describe the new plan and the plain fields describe the current one. A null response or root
 * gives null, "", false or a fallback banner. The two getSf methods turn subscriptionStatus and
 * subscriptionPlanType into analytics strings, and any status other than TRIAL or ACTIVE gives "".
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class FPChangePlanCompleteViewModel(fPRepository: FPRepository, accountRepository: AccountRepository) :
    FPBaseViewModel(fPRepository, accountRepository), OnClick<Any> {

    /**
     * Every tag is logged first, then matched exactly and case-sensitively; a tag not listed below
     * does nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug(
            "FressPass",
            " clicked $tag"
        )
        when (tag) {
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                // The "call" action is reported with the change-plan screen name before the
                // navigation value is posted.
                AdobeAnalytics.trackAction(
                    "call",
                    AnalyticsReporter.mapWith(
                        DataKeys.SCREEN_NAME,
                        "change-plan"
                    )
                )
                screenNavigationLiveData.value =
                    ScreenNavigation(10001)
            }

            "FRESH_PASS_ADD_NEW_CARD", "FRESH_PASS_SELECTED_CARD" -> updatePaymentClick.call()

            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPTermsConditionsURL(),
                getString(R.string.unlimited_delivery_terms_conditions)
            )

            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPFaqURL(),
                getString(R.string.unlimited_delivery_faq)
            )

            "FRESH_PASS_CHANGE_PLAN" -> screenNavigationLiveData.value =
                ScreenNavigation(R.id.fPChangePlanFragment)

            "FRESH_PASS_CANCEL" -> screenNavigationLiveData.value = ScreenNavigation(
                R.id.fPCancelPlanReasonsFragment,
                Bundle().apply {
                    // The cancel-reasons screen gets the current flowType and isManagePlanFlow
                    // under the keys fpFlowType and fpManagePlanFlow, so whatever reads them must
                    // use these exact strings.
                    putString(
                        "fpFlowType",
                        flowType
                    )
                    putBoolean("fpManagePlanFlow", isManagePlanFlow)
                })

            "add_payment_method", "WALLET_SELECTED_CARD" -> {
                // Both wallet tags fire the same single event and ignore dataModel and pos.
                fpWalletSelectCardPaymentClick.call()
            }
        }
    }

    override fun onActionButtonClick() {
        // The base handling runs first, and the settings navigation is then posted, so it is the
        // last navigation value this method writes.
        super.onActionButtonClick()
        screenNavigationLiveData.value = ScreenNavigation(R.id.fPSettingsFragment)
    }

    /**
     * Returns the "all set" banner; only the path with a non-null root sets imageEnabled, and the
     * fallback below leaves it at the model's default.
     */
    fun getMarketingMsgUiModel(createSubObject: CreateSubscriptionResponse?): MarketingMessageFPUiModel {
        createSubObject?.createSubscriptionRoot?.let {
            // The renewal date is parsed with inputDateFormat, re-formatted with
            // outputTimeFormat_with_month and put into fp_new_plan_effective_date_msg. A null
            // renewalDate still returns the banner with an empty subtitle and the image on.
            val effectiveDate = it.renewalDate?.let { date ->
                String.format(
                    getString(R.string.fp_new_plan_effective_date_msg),
                    TimeUtil.formattedDate(
                        date,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                )
            } ?: ""

            return MarketingMessageFPUiModel(
                title = getString(R.string.you_are_all_set),
                subTitle = effectiveDate,
                isMemberShipCheckMarkVisible = true,
                imageEnabled = true
            )
        }
        // Reached when the response or its root is null: same title and check mark, empty
        // subtitle.
        return MarketingMessageFPUiModel(
            title = getString(R.string.you_are_all_set),
            subTitle = "",
            isMemberShipCheckMarkVisible = true
        )
    }

    /**
     * Describes the plan being moved to, read only from the pending fields, and returns null when
     * the response or root is null.
     */
    fun getFreshPassNewPlanData(createSubObject: CreateSubscriptionResponse?): FPPlanOptionsUiModel? {
        createSubObject?.createSubscriptionRoot?.let {
            // pendingFee and pendingPricingDetail fill the price template in that order; a null
            // value is formatted by String.format as the text "null".
            val pendingPricingDetail =
                String.format(
                    getString(R.string.fp_discounts_plan_price_text),
                    it.pendingFee,
                    it.pendingPricingDetail
                )
            // The discount renewal price is used only when discountEndDate is non-empty and the
            // pending type equals the annual plan string, ignoring case. Otherwise the start
            // message is built from renewalDate, labelled annual or monthly, or "" when
            // renewalDate is null. Example: type "ANNUAL" with a discount end date gives the
            // static annual price text.
            val discountEndDate = if (it.discountEndDate.isNotNullOrEmpty() &&
                it.pendingSubscriptionType.equals(
                    getString(R.string.fp_annual_plan),
                    true
                )
            ) {
                String.format(
                    getString(R.string.fp_discounts_renewal_annual_price),
                    getString(R.string.fp_static_annual_plan_price)
                )
            } else it.renewalDate?.let { date ->
                String.format(
                    getString(R.string.fp_new_plan_start_date_msg),
                    if (it.pendingSubscriptionType.equals(
                            getString(R.string.fp_annual_plan),
                            true
                        )
                    ) getString(R.string.annual_text).lowercase() else getString(R.string.monthly_text).lowercase(),
                    TimeUtil.formattedDate(
                        date,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                )
            } ?: ""

            // Any pending type other than the annual string, including null, gets the monthly plan
            // name; the fp_new_plan label tells this card apart from the current-plan card.
            return FPPlanOptionsUiModel(
                false,
                "",
                planName = if (it.pendingSubscriptionType.equals(
                        getString(R.string.fp_annual_plan),
                        true
                    )
                ) getString(R.string.fp_annual_plan) else getString(R.string.fp_monthly_plan),
                "",
                planPrice = pendingPricingDetail,
                planEndMsg = discountEndDate,
                isAnnualOrMonthlyDiscountedUser = false,
                "",
                subscriptionType = getString(R.string.fp_new_plan),
                isPlanButtonState = true,
                isFromSignUpFlow = false,
                isRegularTrialPlanSelected = false,
                isDiscountedPriceUser = false,
                isFamilyEligibilityEnable = true

            )
        }
        return null
    }


    /**
     * Mirrors the new-plan builder for the plan being left, reading fee, pricingDetail,
     * subscriptionType, status and curentPlanExpiryDate in place of the pending fields.
     */
    fun getFreshPassCurrentPlanData(createSubObject: CreateSubscriptionResponse?): FPPlanOptionsUiModel? {
        createSubObject?.createSubscriptionRoot?.let {
            val pricingDetail =
                String.format(
                    getString(R.string.fp_discounts_plan_price_text),
                    it.fee,
                    it.pricingDetail
                )
            // Uses the same discount test on subscriptionType. Otherwise the end message uses
            // curentPlanExpiryDate, and its label is free trial when status matches fp_trial
            // ignoring case; that check wins over the plan type. Without trial status the label is
            // the lowercased annual or monthly plan name.
            val discountEndDate = if (it.discountEndDate.isNotNullOrEmpty() &&
                it.subscriptionType.equals(
                    getString(R.string.fp_annual_plan),
                    true
                )
            ) {
                String.format(
                    getString(R.string.fp_discounts_renewal_annual_price),
                    getString(R.string.fp_static_annual_plan_price)
                )
            } else it.curentPlanExpiryDate?.let { date ->
                String.format(
                    getString(R.string.fp_current_plan_end_date_msg),
                    if (getString(R.string.fp_trial).equals(it.status, true)) getString(R.string.fp_free_trial) else if (it.subscriptionType.equals(
                            getString(R.string.fp_annual_plan),
                            true
                        )
                    ) getString(R.string.fp_annual_plan).lowercase() else getString(R.string.fp_monthly_plan).lowercase(),
                    TimeUtil.formattedDate(
                        date,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                )
            } ?: ""

            // This card is labelled fp_current_plan; the other flags match the new-plan card.
            return FPPlanOptionsUiModel(
                false,
                "",
                planName = if (it.subscriptionType.equals(
                        getString(R.string.fp_annual_plan),
                        true
                    )
                ) getString(R.string.fp_annual_plan) else getString(R.string.fp_monthly_plan),
                "",
                planPrice = pricingDetail,
                planEndMsg = discountEndDate,
                isAnnualOrMonthlyDiscountedUser = false,
                "",
                subscriptionType = getString(R.string.fp_current_plan),
                isPlanButtonState = true,
                isFromSignUpFlow = false,
                isRegularTrialPlanSelected = false,
                isDiscountedPriceUser = false,
                isFamilyEligibilityEnable = true
            )
        }
        return null
    }

    fun initActionBtn(){
        enableActionBtn = true
        showActionBtn = true
        // The done label comes from the com.dornerel.andztp resources, not the app's R.
        actionBtnText = getString(com.dornerel.andztp.R.string.done)
    }

    /**
     * Status picks trial or regular, and the plan type is read as the plan being left. Example:
     * TRIAL with an annual plan type gives "freshpass|trial-annual-to-trial-monthly-success". A
     * null or non-annual plan type takes the monthly-to-annual branch.
     */
    fun getSfSubscriptionStatus() : String{
        return if ("TRIAL".equals(subscriptionStatus, true)) {
            if (getString(R.string.fp_annual_plan)
                    .equals(subscriptionPlanType, true)
            ) {
                "freshpass|trial-annual-to-trial-monthly-success"
            } else {
                "freshpass|trial-monthly-to-trial-annual-success"
            }
        } else if ("ACTIVE".equals(subscriptionStatus, true)) {
            if (getString(R.string.fp_annual_plan)
                    .equals(subscriptionPlanType, true)
            ) {
                "freshpass|annual-to-monthly-success"
            } else {
                "freshpass|monthly-to-annual-success"
            }
        } else {
            ""
        }
    }

    /**
     * Same decision tree as getSfSubscriptionStatus, giving hyphenated funnel names without the
     * -success suffix; change both together so the state and the funnel stay paired.
     */
    fun getSfSubscriptionFunnel(): String{
        return if ("TRIAL".equals(subscriptionStatus, true)) {
            if (getString(R.string.fp_annual_plan)
                    .equals(subscriptionPlanType, true)
            ) {
                "freshpass-trial-annual-to-trial-monthly"
            } else {
                "freshpass-trial-monthly-to-trial-annual"
            }
        } else if ("ACTIVE".equals(subscriptionStatus, true)) {
            if (getString(R.string.fp_annual_plan)
                    .equals(subscriptionPlanType, true)
            ) {
                "freshpass-annual-to-monthly"
            } else {
                "freshpass-monthly-to-annual"
            }
        } else {
            ""
        }
    }

    /**
     * Returns the current plan's fee, or "" when the response, root or fee is null; calling with
     * no argument always returns "".
     */
    fun getSFPlanPrice(createSubscriptionResponse: CreateSubscriptionResponse? = null): String {
        createSubscriptionResponse?.createSubscriptionRoot?.let {
            return it.fee ?: ""
        }
        return ""
    }

    fun isDiscountedUser(createSubscriptionResponse: CreateSubscriptionResponse? = null): Boolean {
        createSubscriptionResponse?.createSubscriptionRoot?.let {
            // Unlike the isNotNullOrEmpty checks above, any non-null discountEndDate counts here,
            // even an empty one. The alternative is pendingPricingDetail matching
            // for_the_first_year ignoring case.
            return it.discountEndDate!=null || it.pendingPricingDetail.equals(
                getString(R.string.for_the_first_year),
                true
            )
        }
        return false
    }

}
