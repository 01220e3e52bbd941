/*
 * Builds the change-plan list from a plans response and publishes it through the view model's list
 * LiveData. The currently selected plan comes first, then the other plan, then an optional
 * gov-assisted plan. A FAQ and terms item with the terms hidden always ends the list. The class
 * also sets the toolbar's accessibility text on resume and the status bar colour when the fragment
 * is shown or hidden.
 */
package com.gg.uma.feature.fp.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

class FPChangePlanFragment : FPPlansBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FPChangePlanFragment()
    }

    /***
     * populates fresh pass change plan List
     * @param response passing change plan Response
     */
    override fun populateFreshPassChangePlanList(response: DataWrapper<SubscriptionPlansResponse>) {
        // Built locally and assigned to the LiveData once, so observers see one complete list.
        val tempFPList: ArrayList<BaseUiModel> = arrayListOf()
        response.data?.plansDetails?.subscriptions?.let { plans ->
            val annualPlan = viewModel.getAnnualPlan(plans)
            val monthPlan = viewModel.getMonthlyPlan(plans)
            val govAssistPlan = viewModel.getGovAssistedPlan(plans)
            // Plans are shown only if both annual and monthly plans exist; otherwise the list
            // holds just the FAQ item.
            if (annualPlan != null && monthPlan != null) {
                // For example, when annual is selected the order is annual, monthly, gov-assisted
                // if present, then FAQ; otherwise monthly and annual swap places.
                if (annualPlan.selected == true) {
                    tempFPList.add(viewModel.getDiscountedPlansUiModel(response, annualPlan))
                    tempFPList.add(viewModel.getDiscountedPlansUiModel(response, monthPlan))
                    govAssistPlan?.let{
                        // The gov-assisted model can be null, so it is added only when one is
                        // built.
                        viewModel.getDiscountedPlansUiModel(response, it)?.let {
                            tempFPList.add(it)
                        }
                    }
                } else {
                    tempFPList.add(viewModel.getDiscountedPlansUiModel(response, monthPlan))
                    tempFPList.add(viewModel.getDiscountedPlansUiModel(response, annualPlan))
                    govAssistPlan?.let{
                        viewModel.getDiscountedPlansUiModel(response, it)?.let {
                            tempFPList.add(it)
                        }
                    }
                }
            }
        }
        // Appended even when the response has no data.
        tempFPList.add(FPFaqTncUiModel(isTermsAndConditionsVisible = false, textColor = R.color.uma_fp_color_1))

        viewModel._fPListLiveData.value = tempFPList
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so screen readers announce the change-plan screen.
        getFPToolBar()?.contentDescription =
            getString(R.string.fresh_pass_ada_change_plan_screen)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        activity_2?.let {
            // Applies the fresh pass status bar colour only while the fragment is visible, passing
            // false for the member tab.
            setFPStatusBarColor(
                it,
                !hidden,
                false
            )
        }
    }

    override fun trackFpAnalyticsPlanPage() {
    }
}
