/*
 * Builds the plan-review screen for a user without a subscription. When the host calls
 * populateFPReviewPlanData, it records pre-book tracking, assembles an ordered list of UI models
 * (plan option, optional selected card, optional add-new-card entry, FAQ and terms block,
 * agreement block) and sets several view-model flags and button texts. It posts the finished list
 * to _fPListLiveData as its final step. getCTASpannableText supplies the button label from one of
 * three trial cases, and onHiddenChanged records the page name whenever the fragment is shown
 * again.
 */
package com.gg.uma.feature.fp.ui

import android.text.SpannableStringBuilder
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.textToBoldSpan

class FPReviewUnSubscribedPlanFragment : FPSelectedPlanReviewBaseFragment() {
    companion object {
        @JvmStatic
        fun   newInstance(): FPReviewUnSubscribedPlanFragment {
            return FPReviewUnSubscribedPlanFragment()
        }
    }

    /**
     * The page name is recorded only when the fragment becomes visible; hiding it leaves the name
     * unchanged.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            currentlyVisiblePageName = "fpUnsubscribed"
        }
    }

    override fun populateFPReviewPlanData(
        selectedCardUiModel: FPSelectedCardUiModel?,
        addNewCardDataUiModel: FPAddNewCardDataUiModel?
    )
    {
        // Tracking passes true only when planType matches the annual plan string, ignoring case.
        if(viewModel.flowType.equals("fp_pre_book_flow")) {
            trackFpPreBookChoosePlan(getString(R.string.fp_annual_plan).equals(planType, true))
        }
        viewModel.isReviewPlanScreen = true
        requireActivity().setFPStatusBarColor(true, false)
        val list = mutableListOf<BaseUiModel>()
        // Normalizes planType to one of two resource strings: any value other than the annual one
        // (case-insensitive), including null, becomes the monthly plan.
        val plnType = if (getString(R.string.fp_annual_plan).equals(planType, true)) {
            getString(R.string.fp_annual_plan)
        } else {
            getString(R.string.fp_monthly_plan)
        }
        // saveUpTo is set when the plan is annual or a one-campaign offer exists; for example, a
        // monthly plan with no campaign gets null.
        list.add(
            FPPlanOptionsUiModel(
                    planType = plnType,
                    saveUpTo = if (viewModel.isOneCampaignAvailable || getString(R.string.fp_annual_plan).equals(plnType, true)) viewModel.monthlySavingsPercent else null,
                    planAmount = getPricingDetailLine1(),
                planSubText = viewModel.planSubText ?: "",
                    subPlanAmount = getSubPlanPrice(),
                isPlanSelected = true,
                    freeTrialText = freeTrialText,
                    isFreeTrialEligible = viewModel.isFreeTrialEligible  ?: false,
                    isAnnualPlan = plnType.equals(getString(R.string.fp_annual_plan),true),
                regularPlanPrice = getRegularPlanPrice() ?: "",
                    isSheerVerified =  viewModel.isSheerVerified,
                    planPrice=viewModel.planPrice ?: "",
                isAnnualOneCampaignAvailable= viewModel.isOneCampaignAvailable
                )
            )


        /*View behaviors*/
                    selectedCardUiModel?.reviewPlanScreen = true
        // The error status is computed first because the content description on the next line is
        // built from it, with an empty string when it is null.
        selectedCardUiModel?.setCardErrorStatus(viewModel.getCardErrorStatusMsg(selectedCardUiModel))
        selectedCardUiModel?.setContentDescription(viewModel.getCardContentDescription(selectedCardUiModel?.getCardErrorStatus() ?: ""))
        selectedCardUiModel?.setPaymentMethodTxtVisibility(true)

        // The card appears only when it is non-null, and the order of the adds sets the order of
        // rows on screen.
        selectedCardUiModel?.let {
            list.add(it)
        }

        addNewCardDataUiModel?.reviewPlanScreen = true
        // invalidCardTextEnabled is set only when an add-new-card model is present.
        addNewCardDataUiModel?.let {
            viewModel.invalidCardTextEnabled = true
            list.add(it)
        }

        list.add(
            FPFaqTncUiModel(
                isTermsAndConditionsVisible = false
            )
        )
        list.add(
            FPAgreeTermsDataUiModel(
                freshPassDisclaimerText = viewModel.getFreshPassDisclaimerText(),
                setVerbiageForSubscribedUser = true,
                enableActionBtn = viewModel.enableActionBtn
            )
        )
        // All button flags and texts are set before the list is posted on the last line of this
        // method.
        viewModel.updateConfirmButtonStatus()
        viewModel.showActionBtn = true
        viewModel.actionBtnSpannableText = getCTASpannableText()
        // The no-free-trial case uses a different start-subscription string from every other case.
        viewModel.actionBtnText = if(viewModel.isNoFreeTrial) getString(R.string.fp_start_subscription) else  getString(R.string.start_subscription)
        viewModel.unsubscribedUser =  true
        viewModel._fPListLiveData.value = list
    }

    /**
     * Chooses the label by case: no free trial, then returning non-extended trial, then extended
     * or new-user trial.
     */
    private fun getCTASpannableText(): SpannableStringBuilder {
        // NO FREE TRIAL
        return if (viewModel.isNoFreeTrial) {
            SpannableStringBuilder(
                Settings.GetSingltone().appContext.getString(R.string.fp_start_subscription)
            )
        }
        // NON-EXTENDED TRIAL
        else if (viewModel.isReturningCustomer != false && viewModel.isExtendedTrialDuration != true) {
            SpannableStringBuilder(
                Settings.GetSingltone().appContext.getString(R.string.freshpass_unsubscribe_get_started)
            )
        }
        // EXTENDED TRIAL OR NEW USER TRIAL
        else {
            val string =
                Settings.GetSingltone().appContext.getString(R.string.start_free_trial_txt)
            // The trial duration is placed into the template, and then the all-caps free text
            // inside it is set in bold.
            val finalMessage = String.format(string, viewModel.trialDuration)
            finalMessage.textToBoldSpan(
                textToStyle = Settings.GetSingltone().appContext.getString(R.string.all_caps_free_txt),
                focusFont = com.dornerel.andztp.R.font.nunito_sans_bold
            )
        }
    }

}
