/*
 * Shows a carousel of benefits built from a Benefits object passed in the fragment arguments.
 * newInstance packs the benefits and a returning-customer flag into a Bundle. onCreate creates the
 * view model, which must happen before onViewCreated binds the layout to it, reads the arguments,
 * starts a load timer and hands the benefits to the view model. The view model's item-list
 * LiveData drives an observer that creates or updates the RecyclerView adapter and stops the
 * timer. A second LiveData carries navigation requests.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import android.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBenifitsOverviewBinding

class FPBenefitsOverviewFragment :
  BaseFragment(
    R.layout.fragment_fp_benifits_overview,
  ) {

  private var binding: FragmentFpBenifitsOverviewBinding? = null

  private lateinit var fpBenefitsOverviewViewModel: FPBenefitsOverviewViewModel

  private var benefits: Benefits? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViewModel()
    requireActivity().setFPStatusBarColor(true, false)
  }

  /**
   * NewInstanceFactory simply constructs the class, so each fragment instance gets a new view
   * model that is not kept in any ViewModelStore.
   */
  private fun initViewModel() {
    if (context != null) {
      fpBenefitsOverviewViewModel =
        ViewModelProvider.NewInstanceFactory().create(FPBenefitsOverviewViewModel::class.java)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The view model serves as both the data source and the click listener for the layout binding.
    binding = FragmentFpBenifitsOverviewBinding.bind(view).apply {
      lifecycleOwner = viewLifecycleOwner
      viewModel = fpBenefitsOverviewViewModel
      listener = fpBenefitsOverviewViewModel
      setUpToolBar(toolbarFp)
    }

    // Each key is checked before it is read, so a missing key leaves benefits null and leaves
    // returningCustomer at the view model's current value.
    arguments?.let {
      if (it.containsKey(BENEFITS)) {
        benefits = it.getSerializable(BENEFITS) as Benefits?
      }
      if (it.containsKey(RETURNING_CUSTOMER)) {
        fpBenefitsOverviewViewModel.returningCustomer = it.getBoolean(RETURNING_CUSTOMER, false)
      }
    }

    // The list observer stops this timer on every emission, empty lists included.
    fpBenefitsLoadingTimer(true)
    fpBenefitsOverviewViewModel.setBenefitsForFPUnsubbed(benefits)
    setObserver()
  }

  private fun setObserver() {
    fpBenefitsOverviewViewModel.freshUnsubbedBenefitsItemList.observe(viewLifecycleOwner, mfpUnsubbedBenefitsItemListObserver)
    fpBenefitsOverviewViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
      // Only actions that target the umaWebview destination are navigated to, and the request's
      // extraData goes along as the arguments; other actions are ignored here.
      if (it.screenNavigationAction == R.id.umaWebview) view?.let { view ->
        Navigation.findNavController(view).navigate(it.screenNavigationAction, it.extraData)
      }
    }
  }

  /**
   * The first non-empty list creates the adapter, and later non-empty lists go through submitList,
   * so an empty list never clears existing items. For emissions [], [a,b], [a]: the first leaves
   * no adapter, the second creates one with two items, and the third submits one item.
   */
  private val mfpUnsubbedBenefitsItemListObserver =
    Observer<List<BaseUiModel>> { baseUiModelList ->
      binding?.rvFPBenefitsCarousel?.adapter?.let { // update adapter
        (it as? MemberFPUnSubbedAdapter)?.run {
          if (baseUiModelList.isNotEmpty()) {
            submitList(baseUiModelList)
          }
        }
      } ?: run { // adapter is set the first time
        if (baseUiModelList.isNotEmpty()) {
          binding?.rvFPBenefitsCarousel?.adapter =
            MemberFPUnSubbedAdapter(baseUiModelList, fpBenefitsOverviewViewModel as OnClick<BaseUiModel>)
        }
        binding?.rvFPBenefitsCarousel?.adapter?.notifyDataSetChanged()
      }
      fpBenefitsLoadingTimer(false)
    }

  private fun setUpToolBar(toolbarFP: Toolbar) {
    toolbarFP.setNavigationOnClickListener {
      activity?.onBackPressed()
    }
  }

  /**
   * Start and stop use the same metric name and timer type so that the two calls pair up.
   */
  private fun fpBenefitsLoadingTimer(isStart: Boolean) {
    if (isStart) {
      startTimer(
        "FPContextualMessagingBenefits View Metric",
        TimerType.APPDYNAMICS_NAME_ONLY,
        false,
      )
    } else {
      stopTimer("FPContextualMessagingBenefits View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }
  }

  companion object {
    const val FLOW_ARG = "FLOW_ARG"
    const val BENEFITS = "BENEFITS"
    const val RETURNING_CUSTOMER = "RETURNING_CUSTOMER"
    val TAG: String = "FPBenefitsOverviewFragment"
    @JvmOverloads
    @JvmStatic
    fun newInstance(
      flow: String? = null,
      benefits: Benefits? = null,
      returningCustomer: Boolean = false
    ): FPBenefitsOverviewFragment {
      val fragment = FPBenefitsOverviewFragment()
      val args = Bundle()
      // flow is stored only when it is non-null. Benefits (even when null) and the flag are always
      // stored, so both containsKey checks in onViewCreated pass for fragments built here.
      flow?.let { args.putString(FLOW_ARG, it) }
      args.putSerializable(BENEFITS, benefits)
      args.putBoolean(RETURNING_CUSTOMER, returningCustomer)
      fragment.arguments = args
      return fragment
    }
  }
}
