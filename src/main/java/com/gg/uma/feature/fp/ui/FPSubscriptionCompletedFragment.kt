/*
 * Shows the subscription confirmation screen, then returns the user to the flow they came from,
 * either after a timed delay or when Done is pressed. onCreate copies the fragment arguments into
 * the view model. onViewCreated then binds the layout, starts the auto-return coroutine and sends
 * analytics. A Done event from the view model cancels that coroutine and navigates at once, and
 * onDestroyView also cancels it. Analytics split on flowType: the pre-book flow goes through
 * trackPreBookFPConfirmation and every other flow through trackConfirmationPage, while a
 * server-side state is sent a second later on the IO dispatcher.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.fp.viewmodel.FPSignUpConfirmationViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpSubscriptionCompletedBinding
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FPSubscriptionCompletedFragment :
    FPBaseFragment(R.layout.fragment_fp_subscription_completed) {

    private var binding: FragmentFpSubscriptionCompletedBinding? = null
    /**
     * Assigned only inside initViewModel's context check, so it must be set before anything in
     * onCreate or onViewCreated reads it.
     */
    private lateinit var viewModel: FPSignUpConfirmationViewModel
    /**
     * Read only by trackConfirmationPage, and only when the plan is discounted.
     */
    private var planPrice = ""
    private var autoNavigateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, since every assignment in that block writes to
        // viewModel.
        initViewModel()
        arguments?.apply {
            viewModel.flowType = getString("fpFlowType")
            viewModel.subscriptionPlanType =
                getString("fp_subscription_type", "")
            viewModel.subscriptionStatus =
                getString("fp_subscription_status", "")
            viewModel.isAnnualOrMonthlyDiscounted =
                getBoolean("is_annual_or_monthly_discounted", false)
            planPrice = getString("plan_price", "")
            // The safe call on arguments makes these values nullable, which is why later checks
            // compare them with == true.
            viewModel.isReturningCustomer = arguments?.getBoolean("returning_customer", false)
            viewModel.isExtendedTrialDuration =
                arguments?.getBoolean("is_extended_trial_duration", false)
            viewModel.trialDuration = arguments?.getInt("trialDuration", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind can yield null, so the binding is set up through a null-safe let.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModel
        }
        // This scope is not tied to the view lifecycle, so the Job is kept so that Done and
        // onDestroyView can cancel it.
        autoNavigateJob = CoroutineScope(Dispatchers.Main).launch {

            if (viewModel.flowType == "fp_pre_book_flow") {
                delay(Constants.FP_PREBOOK_CONFIRMATION_DELAY_TIME)
            } else {
                delay(Constants.FP_CONFIRMATION_DELAY_TIME)
            }
            navigateBackToSourceFlow(viewModel.flowType)
        }

        viewModel.onDoneButtonClickAction.observe(viewLifecycleOwner) {
            // Cancelling first stops the timer from calling navigateBackToSourceFlow a second time
            // after this manual navigation.
            autoNavigateJob?.cancel()
            navigateBackToSourceFlow(viewModel.flowType)
        }

        // Whether the plan is annual comes from a case-insensitive match of the plan type against
        // the annual-plan string resource.
        if (viewModel.flowType == "fp_pre_book_flow") {
            trackPreBookFPConfirmation(
                getString(R.string.fp_annual_plan).equals(
                    viewModel.subscriptionPlanType,
                    true
                )
            )
        } else {
            trackConfirmationPage()
        }

        // Waits one second and then sends the view model's context data to ServerSideTagAgent from
        // the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000L)
            ServerSideTagAgent.trackState(viewModel.getUAEContextData())
        }
    }

    /**
     * This method is used to track analytics for plan selected in pre book flow
     * */
    fun trackPreBookFPConfirmation(isAnnualPlan: Boolean) {
        // Branches are tried in order: extended trial, then returning customer, then standard
        // trial. A user with both flags true gets the extended-trial page and map. The two trial
        // branches share page names and differ only in the data map.
        when {
            viewModel.isExtendedTrialDuration == true -> {
                LoyaltyAnalytics.loyaltyTrackStateWithMap(
                    if (isAnnualPlan) {
                        "fresh-pass-pre-book-confirmation-plan-annual-trial"
                    } else {
                        "fresh-pass-pre-book-confirmation-plan-monthly-trial"
                    },
                    viewModel.trackFPConfirmationForExtTrialUser(isAnnualPlan)
                )
            }

            viewModel.isReturningCustomer == true -> {
                LoyaltyAnalytics.loyaltyTrackStateWithMap(
                    if (isAnnualPlan) {
                        "fresh-pass-pre-book-confirmation-plan-annual"
                    } else {
                        "fresh-pass-pre-book-confirmation-plan-monthly"
                    },
                    viewModel.trackFPConfirmationForNonTrialUser(isAnnualPlan)
                )
            }

            else -> {
                LoyaltyAnalytics.loyaltyTrackStateWithMap(
                    if (isAnnualPlan) {
                        "fresh-pass-pre-book-confirmation-plan-annual-trial"
                    } else {
                        "fresh-pass-pre-book-confirmation-plan-monthly-trial"
                    },
                    viewModel.trackFPConfirmationForTrialUser(isAnnualPlan)
                )
            }
        }
    }


    /**
     * This method is used to track analytics for confirmation page
     * */
    private fun trackConfirmationPage() {
        // When discounted, status and funnel get a "disc:" prefix and the plan price is added. For
        // example, status "active" becomes "disc:active". Otherwise the raw values are sent
        // without a price.
        val hashMap: HashMap<DataKeys, Any> = HashMap()
        if (viewModel.isAnnualOrMonthlyDiscounted == true) {
            hashMap[DataKeys.FP_SUBSCRIPTION_STATUS] = "disc:" + viewModel.sfSubscriptionStatus
            hashMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = "disc:" + viewModel.sfSubscriptionFunnel
            hashMap[DataKeys.FP_PLAN_PRICE] = planPrice
        } else {
            hashMap[DataKeys.FP_SUBSCRIPTION_STATUS] = viewModel.sfSubscriptionStatus
            hashMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = viewModel.sfSubscriptionFunnel
        }
        AnalyticsReporter.trackState(
            AnalyticsScreen.FRESH_PASS_SUBSCRIPTION_CONFIRMATION, hashMap
        )
    }

    private fun initViewModel() {
        // With no context the view model is left unassigned, so onCreate relies on the fragment
        // being attached.
        context?.let {
            viewModel =
                ViewModelProvider(this, FPViewModelFactory(requireContext())).get(
                    FPSignUpConfirmationViewModel::class.java
                )
        }
    }

    override fun onDestroyView() {
        autoNavigateJob?.cancel()
        autoNavigateJob = null
        super.onDestroyView()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Returning true marks the back press as handled, so only the timer or Done leaves this
     * screen.
     */
    override fun onBackPressed(): Boolean {
        //do nothing
        return true
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }
}
