/*
 * Runs the screen where the user confirms cancelling a plan, using a reason passed in the fragment
 * arguments and comments typed on screen. onCreate must build the view model and read the
 * arguments before onViewCreated uses them, since both fields are lateinit. A click LiveData from
 * the view model starts cancelSubscription. That call raises the loading flag, submits the reason
 * and comments, and on success hands the result back to the view model for navigation. The
 * navigation observer adds fpFlowType to the extras before calling the NavController.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.RewardUtils
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelSubcriptionPlanBinding
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

/**
 * This fragment lets the user cancel the fresh pass subscription plan.
 */
class FPCancelSubscriptionPlanFragment : FPBaseFragment(R.layout.fragment_fp_cancel_subcription_plan) {
    /**
     * Nullable because it is only assigned in onViewCreated by binding the already inflated view.
     */
    private var binding: FragmentFpCancelSubcriptionPlanBinding? = null
    /**
     * Must be supplied as a Serializable ReasonItem under "fpCancelPlanReasonItem" before a cancel
     * click is handled, because cancelSubscription reads it.
     */
    private lateinit var fpCancelPlanReasonItem: ReasonItem
    private lateinit var mViewModel: FPCancelSubscriptionPlanViewModel
    /**
     * Stays empty when the argument is missing and is forwarded in every navigation's extras.
     */
    private  var fpFlowType: String = ""
    companion object {
        private const val TAG = "FPCancelSubscriptionPlanFragment"
        @JvmStatic
        fun newInstance() = FPCancelSubscriptionPlanFragment()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View model initialization
        initViewModel()
        activity_2?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setUpToolBarColor(true, true)

        arguments?.let {
            fpFlowType = it.getString("fpFlowType") ?: ""
            // The cast expects a ReasonItem under this key; it is read only when arguments exist.
            fpCancelPlanReasonItem = arguments?.getSerializable("fpCancelPlanReasonItem") as ReasonItem
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentlyVisiblePageName = "fpCancel"
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            // The view model serves both as the click listener and as the data source for the
            // layout.
            listener = mViewModel
            viewModel = mViewModel
            position = 0
            setUpToolBar(this.toolbarFp)
        }

        activity_2?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Each emission reads the comment field's current text at that moment and starts a new
        // cancel request.
        mViewModel.clickFpCancelSubscription.observe(viewLifecycleOwner) {
            cancelSubscription(binding?.tvCommentsEditText?.text.toString())
        }
        setUpnavigationObserver()
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    override fun onDestroy() {
        // Replaces the ADJUST_RESIZE mode set in onCreate and onViewCreated, so later screens do
        // not resize for the keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        super.onDestroy()
    }

    private fun initViewModel() {
        context?.let {
            mViewModel = ViewModelProvider(
                this,
                FPViewModelFactory(it)
            ).get(FPCancelSubscriptionPlanViewModel::class.java)
        }
    }

    fun setUpToolBarColor(isFPTab : Boolean, isMemberTab : Boolean) {
        requireActivity().let {
            setFPStatusBarColor(it, isFPTab, isMemberTab)
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            // Hides the keyboard whenever the screen leaves the foreground, not only after
            // navigation.
            CoreUIUtils.hideKeyboard(it, this.view)
        }
    }

    private fun setUpnavigationObserver() {
        mViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            view?.let {
                Utils.hideKeyboard(context, binding?.root)
                // When extraData is null this put is skipped, and the destination is opened with
                // null arguments.
                navigation.extraData?.putString("fpFlowType", fpFlowType)
                Navigation.findNavController(it).navigate(
                    navigation.screenNavigationAction,
                    navigation.extraData
                )
            }
        }
    }

    private fun cancelSubscription(userComments: String) {
        // Raised before the request; both result branches below lower it again.
        mViewModel._isAPILoading.value = true
        // Each click attaches a new observer to a fresh LiveData, tied to the view lifecycle.
        mViewModel.fetchCancelSubscription(fpCancelPlanReasonItem, userComments).observe(viewLifecycleOwner) {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> run {
                    // The view model gets the response's cancelSubscriptionData, which may be
                    // null, and is responsible for the navigation event handled in
                    // setUpnavigationObserver.
                    mViewModel.navigateToCancelConfirmationScreen(it.data?.cancelSubscriptionData)
                    mViewModel._isAPILoading.value = false
                }
                else -> run {
                    mViewModel._isAPILoading.value = false
                    showFPCancelError(it.errorCode)
                    // Logging happens only when this feature flag is off.
                    if (UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                        RewardUtils.appDLogError(
                            TAG,
                            String.format(
                                getString(R.string.fp_cancel_plan_api_error),
                                it.message
                            )
                        )
                    }
                }
            }
        }
    }
}
