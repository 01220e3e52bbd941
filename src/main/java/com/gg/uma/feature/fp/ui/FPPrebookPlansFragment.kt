/*
 * Shows the subscription plans a customer can pick before booking. On view creation it passes the
 * benefits argument to the view model, starts a view timer, requests the plans and starts
 * observing the view model's LiveData. The plans LiveData feeds mSubscriptionPlansObserver: on
 * success it stores the plan details in the view model and reveals the layout, and on failure it
 * shows a dialog to try again or go back. Plan taps open a partner web view or ask the view model
 * to navigate, and navigation and error events from the view model come back through
 * initObservers. The toolbar, the back button and the error dialogs all leave through goBack.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.util.Utils
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.RewardUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FpPrebookSelectPlanBinding
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class FPPrebookPlansFragment : BaseFragment(R.layout.fp_prebook_select_plan), OnClick<Any>  {
    /**
     * Set in onViewCreated and null before that, so every use goes through a safe call.
     */
    private var binding: FpPrebookSelectPlanBinding? = null
    /**
     * Assigned in onCreate only when a context is present; onViewCreated and all later callers
     * read it on the assumption that this has happened.
     */
    private lateinit var viewModel: FPPrebookPlansViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // Scoped to this fragment, so the same view model instance is reused while the
            // fragment exists, including across configuration changes.
            viewModel = ViewModelProvider(
                this@FPPrebookPlansFragment,
                FPViewModelFactory(it)
            ).get(FPPrebookPlansViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpPrebookPlans")
        // The layout is already inflated from the id given to BaseFragment, so it is bound here
        // rather than inflated again. Setting lifecycleOwner lets LiveData expressions in the
        // layout update.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FPPrebookPlansFragment.viewModel
            listener = this@FPPrebookPlansFragment
            setUpToolBar(toolbarFp)
        }

        // The safe cast turns a missing or wrongly typed argument into null, and that null is
        // later put into the benefits overview bundle unchanged.
        val benefitsObj = arguments?.getSerializable(
            "benefits_data"
        ) as? Benefits
        viewModel.benefitsDetails = benefitsObj

        startTimer(
            "FPContextualMessagingPlanSelection View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        fetchDeliverySubscriptionPlans()
        initObservers()
    }


    private fun fetchDeliverySubscriptionPlans() {
        // The loading flag goes up before the request and comes down only in
        // mSubscriptionPlansObserver.
        viewModel._isAPILoading.value = true
        // Each call observes a new LiveData from the view model with the same observer.
        // onHiddenChanged calls this again, so the plans reload each time the fragment is shown
        // again.
        viewModel.fetchDeliverySubscriptionPlans().observe(viewLifecycleOwner, mSubscriptionPlansObserver)
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Only these two tags are handled, and any other tag does nothing.
        if (tag == "FRESH_PASS_CHANGE_PLAN_SELECT") {
            if (dataModel is FPPlanOptionsUiModel) {
                // Government-assisted plans leave the app flow for the partner web view instead of
                // going to the review screen.
                if (dataModel.isGovAssistedPlan) {
                    PartnerWebviewHelper.createPartnerWebview(Constants.Partner.FP_SHEER)
                } else viewModel.navigateToPlanReviewScreen(dataModel)
            }
            return
        }

        if (tag == "SEE_ALL_FP_BENEFITS") {
            val paramBundle = Bundle()
            paramBundle.putSerializable("BENEFITS", viewModel.benefitsDetails)
            paramBundle.putSerializable("RETURNING_CUSTOMER", viewModel.isReturningCustomer)
            findNavController().navigate(
                R.id.action_fpPrebookPlansFragment_to_fpBenefitsOverviewFragment,
                paramBundle
            )
            AnalyticsReporter.reportAction(AnalyticsAction.FP_PREBOOK_SEE_ALL_ACTION)
            return
        }
    }

    /**
     * Returning true consumes the back press, so the normal back-stack pop does not run and goBack
     * decides where to go.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    private fun setUpToolBar(toolbarFP: Toolbar) {
        toolbarFP.setNavigationOnClickListener {
            goBack()
        }
        toolbarFP.setNavigationContentDescription(com.dornerel.andztp.R.string.back)

        activity?.setFPStatusBarColor(true, isBlackFont = true)
    }

    /**
     * Clears sub-screens on MainActivity, then sends the home screen to reserve time if it is now
     * showing. Each step is skipped silently when its cast fails.
     */
    private fun goBack() {
        (activity as? MainActivity)?.clearAllSubScreensTillHome()
        (Utils.getCurrentDisplayingUMAFragment(activity) as? HomeFragment)?.navigateToReserveTime()
    }

    private fun initObservers() {
        // Shows the view model's error message in a centered dialog with a single go-back button
        // that dismisses and leaves the screen.
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { message ->
            displayError(
                getString(R.string.service_problem_title), message,  { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                }, null, Gravity.CENTER, getString(R.string.go_back_text)
            )
        }

        viewModel.screenNavigationLiveDataObserver
            .observe(viewLifecycleOwner) { screenNavigation ->
                view?.let { view ->
                    Navigation.findNavController(view)
                        .navigate(
                            screenNavigation.screenNavigationAction,
                            screenNavigation.extraData
                        )
                }
            }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("fpPrebookPlans")
            fetchDeliverySubscriptionPlans()
        }
    }

    private val mSubscriptionPlansObserver: Observer<DataWrapper<SubscriptionPlansResponse>> =
        Observer<DataWrapper<SubscriptionPlansResponse>> { dataWrapper ->
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // A success with null data or null plansDetails falls through, so the loading flag
                // stays true and the layout stays hidden.
                dataWrapper.data?.plansDetails?.let { subscriptionPlans ->
                    viewModel.subscriptionDetails = subscriptionPlans
                    // Plan details are stored before setFpData and the analytics call run.
                    viewModel.setFpData()
                    viewModel.trackStateAnalyticsCall()
                    viewModel._isAPILoading.value = false
                    binding?.lytPrebookPlans?.visibility = View.VISIBLE
                }
            } else {
                // Any status other than SUCCESS is treated as a failure.
                viewModel._isAPILoading.value = false
                // Plans api failure case:
                displayError(
                    getString(R.string.failed_to_load), getString(R.string.fp_error_msg),
                    { _, _ -> fetchDeliverySubscriptionPlans() },
                    { dialog, _ ->
                        dialog.dismiss()
                        goBack()
                    }, Gravity.CENTER,
                    getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                )


                // The error is logged here only when this feature flag is off.
                if(!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    RewardUtils.appDLogError(
                        TAG,
                        String.format(
                            getString(R.string.fp_prebook_plans_api_error),
                            dataWrapper.message
                        )
                    )
                }
        }
    }

    companion object {
        private const val TAG = "FPPrebookPlansFragment"
    }
}
