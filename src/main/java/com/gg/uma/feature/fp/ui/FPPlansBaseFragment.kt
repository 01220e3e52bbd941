package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.fp.viewmodel.FPChangePlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * The base of the FreshPass plan lists (FPUnSubscriberChoosePlanFragment for a member without a
 * plan, FPChangePlanFragment for one who changes plan): it loads the plans offered, hands them to
 * [populateFreshPassChangePlanList] for the rows, and opens what a row's tap names (the plan
 * review, the terms and FAQ pages). The member screen opens it with the subscription status
 * ("fp_subscription_status") and the flow it came from ("fpFlowType").
 */
abstract class FPPlansBaseFragment : FPBaseFragment(R.layout.fragment_fp_base) {

    companion object {
        const val FP_CHOOSE_PLAN = "fp-choose-plan"
    }

    lateinit var viewModel: FPChangePlanViewModel
    private var binding: FragmentFpBaseBinding? = null

    /** Builds the rows of the plans in [it] into the view model's list. */
    abstract fun populateFreshPassChangePlanList(it: DataWrapper<SubscriptionPlansResponse>)

    abstract fun trackFpAnalyticsPlanPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, FPViewModelFactory(requireContext()))
            .get(FPChangePlanViewModel::class.java)
        arguments?.let {
            viewModel.subscriptionStatus = it.getString("fp_subscription_status") ?: ""
            viewModel.flowType = it.getString("fpFlowType")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@FPPlansBaseFragment.viewModel
            setUpToolBar(toolbarFp)
        }
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            view.let {
                Navigation.findNavController(it).navigate(navigation.screenNavigationAction, navigation.extraData)
            }
        }
        fetchPlans()
        trackFpAnalyticsPlanPage()
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    private fun fetchPlans() {
        viewModel._isAPILoading.value = true
        viewModel.fetchDeliverySubscriptionPlans().observe(viewLifecycleOwner) {
            viewModel._isAPILoading.value = false
            if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                populateFreshPassChangePlanList(it)
            } else {
                displayError(
                    getString(R.string.failed_to_load), getString(R.string.fp_error_msg),
                    { _, _ -> fetchPlans() },
                    { dialog, _ -> dialog.dismiss(); view?.let { v -> Navigation.findNavController(v).popBackStack() } }, Gravity.CENTER,
                    getString(R.string.fp_try_again), getString(R.string.fp_go_back)
                )
            }
        }
    }
}
