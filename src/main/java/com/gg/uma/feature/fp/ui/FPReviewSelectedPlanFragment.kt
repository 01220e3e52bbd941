/*
 * Builds the rows for the selected-plan review screen and publishes them through the view model's
 * list LiveData for the base fragment to show. The rows are, in order: a plan summary row, the
 * saved card row if present, the add-card row if present, an FAQ and terms row, and a terms
 * agreement row. The price text and title depend on whether planType matches the annual-plan
 * string, and for annual plans on whether the user gets the annual discount. Before publishing, it
 * sets the view model's manage-plan and review-screen flags and updates the confirm button state.
 */
package com.gg.uma.feature.fp.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.dornerel.mcommerce.android.R

class FPReviewSelectedPlanFragment : FPSelectedPlanReviewBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FPReviewSelectedPlanFragment {
            return FPReviewSelectedPlanFragment()
        }
    }


    override fun populateFPReviewPlanData(
        selectedCardUiModel: FPSelectedCardUiModel?,
        addNewCardDataUiModel: FPAddNewCardDataUiModel?,
    ) {
        val fpListData = ArrayList<BaseUiModel>()
        // Fixed at false and passed as isPlanSelected, so the plan row is built unselected.
        val isAnnualPlan = false
        val priceText: String
        val totalCostAnnualPrice: String?
        val planTitle: String?

        if (getString(R.string.fp_annual_plan).equals(planType, true)) {
            priceText =
                if (viewModel.isAnnualDiscountedUser == true) {
                    // The discounted text is the price-plus-tax string followed by the renewal
                    // text filled in with the regular plan price.
                    getString(R.string.fp_rebrand_price_plus_tax) +
                            String.format(
                                getString(R.string.fp_discounts_renewal_annual_price),
                                getRegularPlanPrice(),
                            )
                } else {
                    viewModel.getPlanSubText(
                        null,
                        getRegularPlanPrice(),
                        viewModel.monthlyCost,
                        true,
                        false,
                    )
                }
            planTitle = getString(R.string.fp_annual_plan)
            totalCostAnnualPrice = getPricingDetailLine1().toString()
        } else {
            priceText = viewModel.getPlanSubText(
                null,
                getRegularPlanPrice(),
                null,
                false,
                false,
            )
            planTitle = getString(R.string.fp_monthly_plan)
            totalCostAnnualPrice = getPricingDetailLine1().toString()
        }

        viewModel.isManagePlanFlow = true
        viewModel.isReviewPlanScreen = true
        selectedCardUiModel?.isThemeColorRequired = false
        activity?.setFPStatusBarColor(true, isBlackFont = false)

        // A savings percent is shown only for the annual plan, and the monthly row gets null.
        val monthlyPercentOff =
            if (getString(R.string.fp_annual_plan).equals(planType, true)) {
                viewModel.monthlySavingsPercent
            } else {
                null
            }

        // The same annual test is passed as isAnnualPlan, which decides the benefits display on
        // the row.
        val showBenefits = getString(R.string.fp_annual_plan).equals(planType, true)

        val planUiModel =
            FPPlanOptionsUiModel(
                isPlanSelected = isAnnualPlan,
                title = planTitle,
                planType = planTitle,
                saveUpTo = monthlyPercentOff,
                planAmount = totalCostAnnualPrice,
                planPrice = priceText,
                isGovAssistedPlan = false,
                planSubText = priceText,
                isAnnualPlan = showBenefits,
            )
        fpListData.add(planUiModel)

        selectedCardUiModel?.let {
            // The card's error status is set first, because the content description is built from
            // it, with an absent status passed as an empty string.
            val errorStatus =
                viewModel.getCardErrorStatusMsg(it)
            it.setCardErrorStatus(errorStatusMsg = errorStatus)
            it.setContentDescription(
                viewModel.getCardContentDescription(it.getCardErrorStatus() ?: ""),
            )
        }
        selectedCardUiModel?.setPaymentMethodTxtVisibility(true)
        selectedCardUiModel?.let {
            fpListData.add(it)
        }
        addNewCardDataUiModel?.let {
            // The add-card row also turns on the invalid-card text.
            viewModel.invalidCardTextEnabled = true
            fpListData.add(it)
        }

        fpListData.add(
            FPFaqTncUiModel(
                isThemeColorRequired = false,
                textColor = R.color.uma_fp_color_1,
            ),
        )
        // Agree to terms & conditions
        fpListData.add(
            FPAgreeTermsDataUiModel(
                viewModel.getFreshPassDisclaimerText(),
                true,
                viewModel.enableActionBtn,
            ),
        )
        viewModel.updateConfirmButtonStatus()
        viewModel.showActionBtn = true
        // Setting the value pushes the complete list to observers at once. LiveData's value setter
        // must run on the main thread.
        viewModel._fPListLiveData.value = fpListData
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("fpSubscribed")
        }
        // The FP status bar color is applied while the fragment is shown and dropped when it is
        // hidden.
        activity?.setFPStatusBarColor(!hidden, isBlackFont = false)
    }
}
