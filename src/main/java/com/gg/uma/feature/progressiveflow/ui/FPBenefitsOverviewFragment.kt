/*
 * Shows a carousel of benefits for users who are not subscribed. newInstance packs the screen's
 * options into the fragment arguments. onViewCreated binds the layout to the view model, copies
 * the arguments into it and asks it to build the benefits list, then observes that list to fill
 * the RecyclerView. A load timer starts before the request and stops when the observer receives a
 * list. The binding lives only from onViewCreated to onDestroyView.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.os.Bundle
import android.view.View
import android.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.ContextualMsgBenefits
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.gg.uma.feature.progressiveflow.FPBenefitsOverviewViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBenifitsOverviewBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class FPBenefitsOverviewFragment : BaseFragment(R.layout.fragment_fp_benifits_overview) {
    /**
     * Nullable because it is cleared in onDestroyView, so the observer reaches views only through
     * safe calls.
     */
    private var binding: FragmentFpBenifitsOverviewBinding? = null
    /**
     * Set in initViewModel during onCreate, before onViewCreated reads it.
     */
    private lateinit var fpBenefitsOverviewViewModel: FPBenefitsOverviewViewModel
    private var contextualMsgBenefits: ContextualMsgBenefits? = null

    companion object {
        val TAG = FPBenefitsOverviewFragment::class.java.simpleName
        const val FLOW_ARG = "FLOW_ARG"
        const val CONTEXTUAL_MSG_BENEFITS = "CONTEXTUAL_MSG_BENEFITS"
        const val RETURNING_CUSTOMER = "RETURNING_CUSTOMER"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            flow: String? = null,
            contextualMsgBenefits: ContextualMsgBenefits? = null,
            returningCustomer:Boolean = false
        ): FPBenefitsOverviewFragment {
            return FPBenefitsOverviewFragment().apply {
                arguments = Bundle().apply {
                    flow?.let { putString(FLOW_ARG, it) }
                    // Stored even when null, so containsKey is still true later and the cast
                    // simply yields null.
                    putSerializable(CONTEXTUAL_MSG_BENEFITS, contextualMsgBenefits)
                    // Always written, so an instance made by newInstance passes the containsKey
                    // check with a default of false.
                    putBoolean(RETURNING_CUSTOMER, returningCustomer)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        setFPStatusBarColor(requireActivity(), true, false)
    }

    private fun initViewModel() {
        context?.let {
            // Calling the factory directly builds a fresh instance on every onCreate, not one kept
            // in a ViewModelStore.
            fpBenefitsOverviewViewModel = ViewModelProvider.NewInstanceFactory().create(
                FPBenefitsOverviewViewModel::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model serves as both the layout's data source and its click listener.
        binding = FragmentFpBenifitsOverviewBinding.bind(view).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel = fpBenefitsOverviewViewModel
            this.listener = fpBenefitsOverviewViewModel

            setUpToolBar(this.toolbarFp)
        }
        arguments?.apply {
            if (containsKey(CONTEXTUAL_MSG_BENEFITS)) {
                contextualMsgBenefits = getSerializable(CONTEXTUAL_MSG_BENEFITS) as ContextualMsgBenefits?
            }
            if(containsKey(RETURNING_CUSTOMER)){
                fpBenefitsOverviewViewModel.setReturningCustomer(getBoolean(RETURNING_CUSTOMER,false))
            }
        }
        // Started before the list is requested, so the timing covers the time until the observer
        // first receives a list.
        fpBenefitsLoadingTimer(true)
        fpBenefitsOverviewViewModel.setBenefitsForFPUnsubbed(contextualMsgBenefits = contextualMsgBenefits)
        setObserver()
    }

    /**
     * With an existing adapter, only non-empty lists are submitted, so an empty emission keeps the
     * current items. Without one, an adapter is created only from a non-empty list. The timer is
     * stopped on every emission.
     */
    private val mfpUnsubbedBenefitsItemListObserver: Observer<List<BaseUiModel>> = Observer { list ->
        (binding?.rvFPBenefitsCarousel?.adapter as? MemberFPUnSubbedAdapter)?.let { adapter ->
            if (list.isNotEmpty()) {
                adapter.submitList(list)
            }
        } ?: run {
            // No adapter yet: create it with the first non-empty list
            if (!list.isNullOrEmpty()) {
                val adapter =
                    MemberFPUnSubbedAdapter(list, fpBenefitsOverviewViewModel as OnClick<BaseUiModel>)
                binding?.rvFPBenefitsCarousel?.adapter = adapter
            }
            binding?.rvFPBenefitsCarousel?.adapter?.notifyDataSetChanged()
        }
        fpBenefitsLoadingTimer(false)
    }

    private fun setObserver() {
        // Tied to viewLifecycleOwner so observation ends with the view, just as the binding is
        // cleared.
        fpBenefitsOverviewViewModel.getFreshUnsubbedBenefitsItemList()
            .observe(viewLifecycleOwner, mfpUnsubbedBenefitsItemListObserver)
    }

    private fun setUpToolBar(viewById: Toolbar) {
        // The toolbar's navigation icon goes through the activity's normal back handling.
        viewById.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun fpBenefitsLoadingTimer(start: Boolean) {
        // The flag is read on each call, so start and stop are each skipped while it is off.
        if (UtilFeatureFlagRetriever.isFpContextualMsg()) {
            if (start) {
                startTimer(
                    "FPContextualMessagingBenefits View Metric",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
            } else {
                stopTimer(
                    "FPContextualMessagingBenefits View Metric",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
