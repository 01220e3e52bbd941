/*
 * Shows the buy-it-again tab of my items: a row of department facets above a paged list of
 * products bought before. Facets come from the activity-scoped MyListViewModel, and each facet
 * emission fills the facet adapter and then fetches products. A facet tap fetches products for
 * that department and shows an aisle link that moves the dashboard to the browse tab. Scrolling to
 * the end of the nested scroll view asks for the next page. MainActivityViewModel must be set in
 * onCreate before onViewCreated binds it. Cart, clip and save-scheduled changes only refresh the
 * product adapters.
 */
package com.gg.uma.feature.mylist

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.adapter.BuyItAgainAdapter
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabBuyItAgainBinding
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyItAgainFragment : BaseFragment(R.layout.fragment_my_list_tab_buy_it_again) {
    companion object {
        val TAG: String = "BuyItAgainFragment"
    }

    /**
     * Scoped to the activity, so every fragment that asks for it the same way shares this instance
     * and its filters, paging and sort state.
     */
    val myListViewModel: MyListViewModel by activityViewModels {
        MyListViewModelFactory(requireActivity().applicationContext)
    }

    private lateinit var activityViewModel : MainActivityViewModel
    /**
     * Set in onViewCreated and nulled in onDestroyView, so the safe calls below do nothing when a
     * callback outlives the view.
     */
    private var binding: FragmentMyListTabBuyItAgainBinding? = null
    private lateinit var buyItAgainAdapter: BuyItAgainAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Must run here: onViewCreated reads the lateinit activityViewModel, and reading it before
        // this assignment throws.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.run {
            mainActivityViewModel = activityViewModel
            lifecycleOwner = viewLifecycleOwner
            myListViewModel = this@BuyItAgainFragment.myListViewModel
        }

        binding?.rvCategories?.addItemDecoration(
            ListDecoration(com.dornerel.andztp.R.dimen.margin_6, 0)
        )
        // With no animator, notifyDataSetChanged on the facet row redraws it without change
        // animations.
        binding?.rvCategories?.itemAnimator = null

        // Seeds the sort order from the activity's test flag; if that flag is not known yet, the
        // Adobe observer below seeds it once it arrives.
        if (UtilFeatureFlagRetriever.enableBuyItAgainV2()) {
            myListViewModel.setInitialSortBy(activityViewModel.biaV2TestFlag)
        }

        buyItAgainAdapter =
            BuyItAgainAdapter(object : BuyItAgainClickListener {
                override fun onFacetsClicked(
                    deptData: Dept,
                    position: Int,
                    isSelected: Boolean,
                ) {
                    var deptId: String? = null
                    // Position 0 is treated as no department: deptId stays null and the aisle link
                    // is hidden.
                    if (position == 0) {
                        binding?.tvAisleName?.visibility = View.GONE
                    } else {
                        deptId = deptData.id
                        binding?.tvAisleName?.let {
                            it.text = getString(R.string.go_to_aisle_text, deptData.nm)
                            it.visibility = View.VISIBLE
                            // The Dept stored in the tag is read back by the aisle link click
                            // listener below.
                            it.tag = deptData
                        }
                    }
                    // Products are fetched only when the tapped facet was not already selected, so
                    // tapping it again only updates the aisle link.
                    if (!isSelected) {
                        trackState(deptData.nm ?: "")
                        myListViewModel.fetchPurchaseHistoryProductsWithDept(
                            deptId,
                            deptData.nm)
                    }
                }
            })

        activityViewModel.scissorClip.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
        binding?.tvAisleName?.setOnClickListener {
            // Walks three fragment levels up to reach the dashboard; any other ancestor makes the
            // click do nothing. The Dept casts rely on the link being visible only after a
            // non-zero facet set its tag.
            val myItemsFragment =
                this.parentFragment?.parentFragment?.requireParentFragment()
            if (myItemsFragment is DashBoardFragment) {
                myItemsFragment.setScreenUiItemAction(
                    AisleUiData((binding?.tvAisleName?.tag as Dept).id ?: "",
                        (binding?.tvAisleName?.tag as Dept).nm ?: "",
                        false, null, null, 0, null))
                myItemsFragment.setBottomNavigationViewTab(R.id.browseFragment)
            }
        }
        // Loads the next page once the list is scrolled down to its end
        binding?.nestedScrollView?.setOnScrollChangeListener { scrollView: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (!myListViewModel.showEmptyState.get() &&
                (scrollView?.getChildAt(scrollView.childCount - 1) != null) &&
                (scrollY >= (scrollView.getChildAt(scrollView.childCount - 1).measuredHeight - scrollView.measuredHeight)) &&
                (scrollY > oldScrollY)) {
                // Fires when scrollY reaches the last child's height minus the view height. For
                // example, 3000 px of content in a 1000 px view fires at scrollY 2000 or more, and
                // only on downward moves. Each qualifying scroll event calls it again.
                myListViewModel.fetchPaginationDataWithDept()
            }
        }
        // Only facets are fetched here; products follow from the facet observer, so the product
        // load always comes after the facet load.
        myListViewModel.fetchPurchaseHistoryFacets()
        configureObservers()
        if (Utils.isAdobeTargetV2Enabled() && UtilFeatureFlagRetriever.enableBuyItAgainV2()) {
            activityViewModel.adobeTargetRetrieveLiveData.observe(viewLifecycleOwner){
                if(UtilFeatureFlagRetriever.enableBuyItAgainV2()){
                    // Sort is seeded only while MyList has no flag yet, so a later result just
                    // updates the stored flag and leaves the sort already set.
                    if (isNull(myListViewModel.biaV2TestFlag)) {
                        myListViewModel.setInitialSortBy(activityViewModel.biaV2TestFlag)
                    }
                    myListViewModel.biaV2TestFlag = activityViewModel.biaV2TestFlag
                }
            }
        }
        if(com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveScheduledCTATextChange()
        }

    }

    override fun onResume() {
        super.onResume()
        if (Utils.isAdobeTargetV2Enabled()) {
            // Prefetch runs only when Adobe Target V2 is on, the activity says it is due, and the
            // buy-it-again V2 flag is set.
            if (activityViewModel.shouldPrefetchAdobeData()  && UtilFeatureFlagRetriever.enableBuyItAgainV2()) {
                activityViewModel.callAdobeTargetPrefetch(true)
            }
        }
    }

    private fun trackState(deptName: String) {
        val pagePath = PagePath("shop", "my-items", "buy-it-again")
        // With an empty name the subsection is left unset, which is how the clipped-deals path
        // reports the plain tab.
        if (deptName.isNotEmpty()) {
            pagePath.setSubsection3(deptName)
        }
        AdobeAnalytics.trackState(pagePath)
    }

    private fun configureObservers() {
        myListViewModel.buyItAgainFacetsLiveData.observe(viewLifecycleOwner) {
            buyItAgainAdapter.updateData(it)
            binding?.let { dataBinding ->
                val itemCount = dataBinding.rvCategories.adapter?.itemCount ?: 0
                dataBinding.rvCategories.adapter = buyItAgainAdapter
                (dataBinding.rvCategories.adapter as BuyItAgainAdapter).notifyDataSetChanged()
                // Products are fetched again on every facet emission, not only the first.
                myListViewModel.fetchPurchaseHistoryProducts()
                if (itemCount <= 0) {
                    myListViewModel.setDepartmentName("view all")
                    trackState("View All")
                }
            }
        }
        activityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            myListViewModel.updateProduct(it)
            // Only the main product list is notified here; rvBiaProductlistNew is not.
            binding?.rvBiaProductlist?.adapter?.notifyDataSetChanged()
        }
        myListViewModel.refineClickNavigation.observe(viewLifecycleOwner) {
            RefineFilterBottomSheetFragment.getInstance(myListViewModel)
                .show(
                    childFragmentManager,
                    RefineFilterBottomSheetFragment.TAG
                )
        }

        myListViewModel.progressSpinnerStatus.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                // The list timer is stopped each time the spinner hides.
                myListViewModel.stopMyListTimer()
                hideProgress()
            }
        }
        myListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            // Null or empty messages show no dialog.
            if (!it.isNullOrEmpty()) {
                showErrorAlertDialog(it)
            }
        }
        myListViewModel.clippedDealsNavigation.observe(viewLifecycleOwner) {
            val myItemsFragment = parentFragment as? MyItemsFragment
            // The tab switch happens only when my items was entered through buy-it-again; the page
            // is tracked with no subsection first.
            if (myItemsFragment?.defaultEntryPoint == MyListViewPagerAdapter.BUY_IT_AGAIN) {
                trackState("")
                (parentFragment as? MyItemsFragment)?.selectMyListTab()
            }
        }
        observeCartChange()
    }

    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so this is the same MainActivityViewModel that other
        // activity-scoped users see.
        activityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Starts the horizontal card test lookup as early as onCreate, before the view exists.
        horizontalProductCardAdobeTargetCache()
    }

    override fun onDestroyView() {
        // Cleared before super so no binding to the old view survives its destruction.
        binding = null
        super.onDestroyView()
    }

    override fun refreshAdapter() {
        binding?.rvBiaProductlist?.adapter?.let {
            (it as BuyItAgainProductsAdapter).refreshList()
        }
        // The second list is refreshed only when the horizontal card test flag, set by the Adobe
        // callback below, is true.
        if (myListViewModel.adobeHorizontalProductCardValue) {
            binding?.rvBiaProductlistNew?.adapter?.let {
                (it as BuyItAgainProductsAdapter).refreshList()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Re-shown tabs refresh the product lists so that changes made elsewhere while this tab
        // was hidden appear.
        if (!hidden) {
            refreshAdapter()
        }
    }

    /**
     * Restarts the view timer, hides the aisle link and restores default filters. The facet
     * refetch then reruns the facet observer, which fetches products again.
     */
    fun resetBuyItAgainScreen() {
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        binding?.tvAisleName?.visibility = View.GONE
        buyItAgainAdapter.resetAdapter()
        myListViewModel.setDefaultFilters()
        myListViewModel.fetchPurchaseHistoryFacets()
    }


    fun showErrorAlertDialog(errorMsg: String) {
        // Builds a single button labelled with the cancel string that only dismisses the dialog.
        val okButton = getString(com.dornerel.andztp.R.string.cancel)?.let {
            DialogButton(it, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        }

        Utils.showMessageDialog(
            getString(R.string.service_problem),
            errorMsg, okButton, null, null, Gravity.CENTER
        )
    }

    private fun horizontalProductCardAdobeTargetCache() {
        // Runs on the IO dispatcher. The callback checks isAdded before getString because the
        // fragment may be detached when the result comes back.
        lifecycleScope.launch(Dispatchers.IO) {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_HORIZONTAL_PRODUCT_CARD.campaignId,
                "",
                true,
                object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        if (responseV2 is ABTestingResponseV2.PrefetchHorizontalProductCard && isAdded) {
                            // Case-insensitive match against the variant string gives true; any
                            // other value, null included, gives false.
                            myListViewModel.adobeHorizontalProductCardValue = getString(R.string.mbox_content_a).equals(responseV2.abTestValue, ignoreCase = true)
                        }
                    }
                })
        }
    }

    fun observeSaveScheduledCTATextChange(){
        // The LiveData may be null, and then nothing is observed; only the main product list is
        // refreshed on each change.
        activityViewModel.saveScheduledButtonTextChangeOberver?.observe(viewLifecycleOwner){
            binding?.rvBiaProductlist?.adapter?.let {
                (it as BuyItAgainProductsAdapter).refreshList()
            }        }
    }
}
