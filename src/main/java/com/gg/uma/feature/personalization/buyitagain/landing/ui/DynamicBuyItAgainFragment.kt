/*
 * Runs the Buy It Again screen: a row of department facets, a paged grid of previously bought
 * products, a personalized carousel and a quick basket banner. State lives in four activity-scoped
 * view models, and ObserverManager wires their updates to this fragment's callbacks, which fill
 * Compose views through the nullable binding. onCreate resolves the dashboard view model before
 * onViewCreated observes its navigation events, and the binding is set before listeners and
 * Compose content use it. Showing and hiding the fragment drives most reloads: hiding clears
 * view-model data and showing fetches it again.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.RefineFilterBottomSheetFragment
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.buyitagain.BiaSimilarProductListener
import com.gg.uma.feature.personalization.buyitagain.ObserverManager
import com.gg.uma.feature.personalization.buyitagain.adapter.DynamicBuyItAgainCategoriesAdapter
import com.gg.uma.feature.personalization.buyitagain.reportanalytics.BuyItAgainReportAnalytics
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.mylist.BuyItAgainClickListener
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModelFactory
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDynamicBuyItAgainBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.launch

class DynamicBuyItAgainFragment :
    BaseFragment(R.layout.fragment_dynamic_buy_it_again),
    QuickBasketBannerAdapter.OnItemClickListener,
    BiaSimilarProductListener,
    ProductListResultsListener,
    OnClick<BaseUiModel> {
    /**
     * Scoped to the activity, so the same instance is shared with other screens;
     * RefineFilterBottomSheetFragment receives it directly.
     */
    val biaViewModel: BIAViewModel by activityViewModels {
        BIAViewModelFactory(requireActivity().applicationContext)
    }
    val myListViewModel: MyListViewModel by activityViewModels {
        MyListViewModelFactory(requireActivity().applicationContext)
    }
    internal val activityViewModel: MainActivityViewModel by activityViewModels()
    val quickBasketViewModel: QuickBasketViewModel by activityViewModels()
    private var binding: FragmentDynamicBuyItAgainBinding? = null
    /**
     * Stays null if onCreate runs without a context, and every use goes through safe calls.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * Mirrors the last onHiddenChanged value so navigateToQuickBasket never navigates while the
     * fragment is hidden.
     */
    private var isFragmentHidden: Boolean = false
    private var quickBasketBannerAdapter: QuickBasketBannerAdapter? = null
    private lateinit var buyItAgainCategoriesAdapter: DynamicBuyItAgainCategoriesAdapter
    /**
     * Set when a quick basket navigation action arrives before the bundle exists;
     * navigateToQuickBasket uses it once and clears it, and hiding the fragment also clears it.
     */
    private var launchFromQuickAddDeeplink: Boolean = false
    /**
     * The product whose similar-products sheet was last opened, kept so the sheet can be reopened
     * when the fragment is shown again.
     */
    private var similarRequestProduct: ProductModel? = null
    var previousFirstItemPos: Int = -1

    companion object {
        val TAG = "DynamicBuyItAgainFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same named timer is started again in resetBuyItAgainScreen, so a reset is measured
        // like a fresh load.
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is kept nullable and cleared in onDestroyView, so code that runs after the
        // view is gone finds null instead of a stale view.
        binding = DataBindingUtil.bind(view)
        setUpBinding()
        setUpListners()

        // The lambdas are positional, so their order must match the parameter order of
        // setupObservers; the last one refreshes only when a tutorial or tooltip needs it.
        ObserverManager(
            biaViewModel = biaViewModel,
            myListViewModel = myListViewModel,
            activityViewModel = activityViewModel,
            quickBasketViewModel = quickBasketViewModel,
            lifecycleOwner = viewLifecycleOwner,
        ).setupObservers(
            { refreshList() },
            { facetsLiveDataObserver(it) },
            { showRefineFilterBottomSheet() },
            { handleProgressSpinnerVisibility(it) },
            { errorMsg -> showErrorAlertDialog(errorMsg) },
            { refreshAdapter() },
            { navigateToQuickBasket() },
            { bundle -> navigateToSpaSeeAllFragment(bundle) },
            { setQuickBasketBannerAdapter(it) },
            { if (toRefreshAdapter()) refreshAdapter() },
        )

        // Each new view starts with the Recommended sort, and the selected-sort field is set to
        // the same value before the first facets and carousel fetch.
        biaViewModel.apply {
            setSortBy(getString(R.string.refine_bia_sort_by_recommended))
            getSelectedSortBy().set(getSortBy())
            fetchPurchaseHistoryFacets()
            fetchPersonalizedCarouselProducts()
        }

        // Assigned after setupObservers, but it must exist before facetsLiveDataObserver first
        // runs because the field is lateinit.
        buyItAgainCategoriesAdapter =
            DynamicBuyItAgainCategoriesAdapter((facetsClick() as BuyItAgainClickListener))

        checkQuickBasketBanner()
        observePurchaseItems()
        bindGridProductCardComponent()
        observerProductListToBeRefresh()
    }

    private fun setUpBinding() {
        binding?.let {
            it.mainActivityViewModel = activityViewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = biaViewModel
            it.quickBasketViewmodel = quickBasketViewModel
            it.biaSimilarProductListener = this
            // Product card tooltips are turned off whenever the binding is set up.
            Utils.enableProductCardsTooltips(false)
        }
    }

    private fun setUpListners() {
        binding?.let {
            it.nestedScrollView.setOnScrollChangeListener(addScrollChangeListner())
            InstrumentationCallbacks.setOnClickListenerCalled(it.quickBasketBanner) { quickBasketContainerClick() }
            InstrumentationCallbacks.setOnClickListenerCalled(it.tvAisleName) { aisleClick() }
        }
    }

    private fun checkQuickBasketBanner() {
        // The banner flag is reset first and set back to true only when
        // setQuickBasketBannerAdapter receives new data, so stale data never counts as shown.
        quickBasketViewModel.setShowQuickBasketBanner(false)
        quickBasketViewModel.fetchQuickBasketData(requireContext())

        // Re-registered on every call, which happens on view creation and on each show, and the
        // observer method removes old observers first.
        observeDashboardViewModelScreenNavigation()
    }

    private fun initViewModel() {
        context?.let {
            val factory = DashboardViewModelFactory(context = it.applicationContext)
            dashboardViewModel = ViewModelProvider(requireActivity(), factory)[DashboardViewModel::class.java]
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that nothing touches the released view during teardown.
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        isFragmentHidden = hidden
        when (hidden) {
            false -> {
                if (!Constants.isFromHomeClippedDealsToBuyItAgain) Utils.enableProductCardsTooltips(false)
                // The subscriptions flag is cleared before the fetch, so one request consumes it
                // and later shows skip the call.
                if (activityViewModel.userPreferences.subscrptionsApiCallrequired) {
                    activityViewModel.userPreferences.setSubscrptionsApiCallrequired(false)
                    activityViewModel.fetchSnSAllSubscriptionList()
                }
                refreshAdapter()
                biaViewModel.fetchPurchaseHistoryFacets()
                checkQuickBasketBanner()
                // My list data is synced only when clipped deals are enabled and their API has
                // already been called.
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && activityViewModel.isClippedDealAPICalled) {
                    myListViewModel.syncMyListData(true)
                }
                // Reopen the similar products sheet that was active before the fragment was hidden
                if (BiaSimilarProductsBottomSheetFragment.isActive()) {
                    // openSimilarProducts sets similarRequestProduct again, so it is cleared
                    // afterwards; the active flag is also reset so the sheet reopens only once.
                    similarRequestProduct?.let {
                        openSimilarProducts(it)
                        similarRequestProduct = null
                    }
                    BiaSimilarProductsBottomSheetFragment.setActive(false)
                }
            }

            true -> {
                // Hiding drops the loaded data, and the next show fetches it again.
                biaViewModel.clearData()
                if (UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()) myListViewModel.getDeletedItemList().clear()
                launchFromQuickAddDeeplink = false
                // Impression flags are reset so carousel products report impressions again the
                // next time they appear.
                biaViewModel.spaCarouselUiModel?.spaProducts?.forEach {
                    it.smartProductModel?.impressionTracked = false
                }
                Utils.enableProductCardsTooltips(false)
            }
        }
    }

    // Resets the filters and reloads the Buy it again data
    fun resetBuyItAgainScreen() {
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // The aisle link belongs to a chosen department, and resetting the filters clears that
        // choice.
        binding?.tvAisleName?.visibility = View.GONE
        buyItAgainCategoriesAdapter.resetAdapter()
        biaViewModel.setDefaultFilters()
        biaViewModel.fetchPurchaseHistoryFacets()
        biaViewModel.fetchPersonalizedCarouselProducts()
    }

    fun showErrorAlertDialog(errorMsg: String) {
        // Shows a centered service-problem dialog with the given message and a single Cancel
        // button that only dismisses it.
        Utils.showMessageDialog(
            getString(R.string.service_problem),
            errorMsg,
            getString(com.dornerel.andztp.R.string.cancel)?.let {
                DialogButton(it) { dialog, _ -> dialog.dismiss() }
            },
            null,
            null,
            Gravity.CENTER,
        )
    }

    /**
     * Observe changes in screenNavigation property
     */
    private fun observeDashboardViewModelScreenNavigation() {
        // Old observers are removed first because checkQuickBasketBanner calls this again on every
        // show, and duplicate observers would navigate more than once.
        dashboardViewModel?.getScreenNavigationObserver()?.removeObservers(viewLifecycleOwner)
        dashboardViewModel?.getScreenNavigationObserver()?.observe(viewLifecycleOwner) { workRequestState ->
            if (workRequestState.screenNavigationAction == 3075) {
                // Navigates at once when quick basket data is loaded; otherwise it sets
                // launchFromQuickAddDeeplink so navigateToQuickBasket can finish the navigation
                // after the data arrives.
                quickBasketViewModel.getQuickBasketBundle()?.let {
                    (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(it, "BUY_IT_AGAIN")
                } ?: run {
                    launchFromQuickAddDeeplink = true
                }
            }
        }
    }

    private fun observePurchaseItems() {
        biaViewModel.purchaseHistoryItems.observe(viewLifecycleOwner) { items ->
            observePurchaseItemsCallback(biaViewModel, this)(items)
        }
    }

    private fun bindGridProductCardComponent() {
        // Sets the Compose grid content, and then the grid is made visible.
        binding?.gridProductCardComposeView?.setContent {
            bindGridProductCardContent(biaViewModel, this)
        }
        binding?.gridProductCardComposeView?.visibility = View.VISIBLE
    }

    /**
     * Banner item clicks lead to the same quick basket navigation as a click on the banner
     * container.
     */
    override fun onItemClickListener() {
        quickBasketViewModel.getQuickBasketBundle()?.let {
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(it, "BUY_IT_AGAIN")
        }
    }

    override fun openSimilarProducts(product: ProductModel) {
        // The product is passed under the key "data_model"; the sheet is shown on the activity's
        // fragment manager, and the product is recorded even when the host is not MainActivity.
        val bundle = bundleOf("data_model" to product)
        val fragment = BiaSimilarProductsBottomSheetFragment()
        fragment.arguments = bundle
        (activity as? MainActivity)?.supportFragmentManager?.let {
            fragment.show(it, BiaSimilarProductsBottomSheetFragment.TAG)
        }
        similarRequestProduct = product
    }

    override fun onClick(
        dataModel: BaseUiModel,
        pos: Int,
        tag: String,
        view: View?,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Display progress dialog
     *
     * @param progressTitle String
     */
    private fun showListV2Progress(progressTitle: String?) {
        // The dialog is shown only when the host is MainActivity and is not finishing.
        if (activity is MainActivity && !(activity as MainActivity).isFinishing) MyListProgressDialog.createAndDisplayDialog(activity as MainActivity)
    }

    /**
     * Dismiss progress dialog
     */
    private fun dismissListV2Progress() {
        MyListProgressDialog.dismiss()
    }

    /**
     * Requests the next page when the user scrolls down to the bottom: with a last child of 3000
     * px and a view of 1000 px, it fires once scrollY reaches 2000 and is larger than oldScrollY.
     * The empty state stops it, and each qualifying scroll event sends a new request.
     */
    private fun addScrollChangeListner(): NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (!biaViewModel.getShowEmptyState().get() &&
                v.getChildAt(v.childCount - 1) != null &&
                scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) {
                // The list state is set to SCROLLING before the fetch is requested.
                biaViewModel.setPurchaseItemListState(ProductListState.SCROLLING)
                biaViewModel.fetchPaginationDataWithDept(false, true)
            }
        }

    /**
     * Walks up three fragment levels to reach the dashboard, and reads the department that
     * facetsClick stored in the aisle link's tag. A null id or name becomes an empty string, and
     * then the browse tab is selected.
     */
    private fun aisleClick() {
        (parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment)?.let { fragment ->
            val aisleUiData =
                AisleUiData(
                    (binding?.tvAisleName?.tag as Dept).getId() ?: "",
                    (binding?.tvAisleName?.tag as Dept).getNm() ?: "",
                    false,
                    null,
                    null,
                    0,
                    null,
                )

            fragment.setScreenUiItemAction(aisleUiData)
            fragment.setBottomNavigationViewTab(R.id.browseFragment)
        }
    }

    /**
     * Position 0 hides the aisle link and fetches without a department id. Any other position
     * shows a go-to-aisle link for that department and keeps the Dept in the tag for aisleClick.
     * For example, tapping an unselected chip at position 2 clears the current list and fetches
     * with that department's id, while tapping a chip that is already selected only updates the
     * link.
     */
    private fun facetsClick() =
        object : BuyItAgainClickListener {
            override fun onFacetsClicked(
                deptData: Dept,
                position: Int,
                isSelected: Boolean,
            ) {
                val id =
                    if (position == 0) {
                        binding?.tvAisleName?.visibility = View.GONE
                        null
                    } else {
                        binding?.tvAisleName?.apply {
                            text = getString(R.string.go_to_aisle_text, deptData.getNm())
                            visibility = View.VISIBLE
                            tag = deptData
                        }
                        deptData.getId()
                    }
                // Only a tap on a chip that is not already selected tracks the state, resets the
                // list state, clears the current items and starts a new fetch.
                if (!isSelected) {
                    BuyItAgainReportAnalytics.trackState(deptData.getNm() ?: "")
                    biaViewModel.setPurchaseItemListState(ProductListState.IDLE)
                    biaViewModel.get_purchaseHistoryItemsStateList().clear()
                    biaViewModel.fetchPurchaseHistoryProductsWithDept(id, deptData.getNm())
                }
            }
        }

    private fun quickBasketContainerClick() {
        quickBasketViewModel.getQuickBasketBundle()?.let {
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(it, "BUY_IT_AGAIN")
        }
    }

    /**
     * Every facets update loads the first page of products again; when the department name is null
     * it is tracked as "view-all". The fetch and tracking run only while the binding exists.
     */
    private fun facetsLiveDataObserver(deptList: List<Dept>) {
        buyItAgainCategoriesAdapter.updateData(deptList)
        binding?.let {
            it.categories.setContent {
                facetsLiveDataObserverContent(
                    deptList,
                    this@DynamicBuyItAgainFragment,
                )
            }
            biaViewModel.fetchPaginationDataWithDept(false, true)
            BuyItAgainReportAnalytics.trackState(biaViewModel.getDepartmentName() ?: "view-all")
            BuyItAgainReportAnalytics.trackServerSidePageLoadEvent()
        }
    }

    private fun showRefineFilterBottomSheet() {
        RefineFilterBottomSheetFragment.getInstance(biaViewModel).show(childFragmentManager, RefineFilterBottomSheetFragment.TAG)
    }

    /**
     * When the spinner is hidden, the my-list timer is also stopped.
     */
    private fun handleProgressSpinnerVisibility(spinnerStatus: Boolean) {
        if (!spinnerStatus) {
            myListViewModel.stopMyListTimer()
            dismissListV2Progress()
        } else {
            showListV2Progress(null)
        }
    }

    private fun navigateToQuickBasket() {
        // All three conditions must hold, and the flag is cleared before navigating, so one
        // deeplink causes at most one navigation.
        if (launchFromQuickAddDeeplink && quickBasketViewModel.getShowQuickBasketBanner() && !isFragmentHidden) {
            launchFromQuickAddDeeplink = false
            quickBasketViewModel.getQuickBasketBundle()?.let {
                (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(it, "BUY_IT_AGAIN")
            }
        }
    }

    private fun navigateToSpaSeeAllFragment(extraBundle: Bundle?) =
        (parentFragment as? MyItemsFragment)?.navigateToSpaSeeAllFragment(extraBundle)

    private fun setQuickBasketBannerAdapter(productModelList: List<ProductModel>) {
        binding?.quickBasketBanner?.apply {
            setContent {
                setQuickBasketBannerAdapterContent(
                    productModelList,
                    this@DynamicBuyItAgainFragment,
                )
            }
        }
        // Setting this to true completes one of the conditions that navigateToQuickBasket checks.
        quickBasketViewModel.setShowQuickBasketBanner(true)
    }

    // Adapter refresh required for the product list map link tooltip or the product list tutorial
    private fun toRefreshAdapter(): Boolean =
        UserUtils.shouldShowProductListMapLinkTutorial(requireContext()) ||
            (
                UserUtils.shouldShowProductListTutorial(requireContext()) &&
                    !Constants.isFromHomeClippedDealsToBuyItAgain
            )

    override fun refreshAdapter() {
    }

    fun refreshList() {
    }

    private fun observerProductListToBeRefresh() {
        activityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A Success event with a null or empty id list causes no refresh.
                    if (!it.getProductIdList().isNullOrEmpty()) emitPurchaseItemListToBeRefreshed(it.getProductIdList())
                }
                is UpdateProductListState.Failure -> {
                    // A Failure event refreshes only the failed product; if its id is null the
                    // list is empty.
                    emitPurchaseItemListToBeRefreshed(listOfNotNull(it.productModel.id))
                }
            }
        }
    }

    private fun emitPurchaseItemListToBeRefreshed(productIdList: List<String>?) {
        activityViewModel.let {
            var refreshIdList = productIdList
            // When offers refresh is on, the incoming ids are widened to every loaded item that
            // has offers and a nonzero price or is in the incoming list. With loaded A (offers,
            // 2.5), B and C, and incoming [C], the result is [A, C]. Inside filter, `it` is the
            // item, not activityViewModel.
            if (it.refreshListWithOffers) refreshIdList =
                biaViewModel
                    .get_purchaseHistoryItemsStateList()
                    .filter { (!it.offers.isNullOrEmpty() && it.price != 0.0) || refreshIdList?.contains(it.id) == true }
                    .mapNotNull { it.id }
                    .toMutableList()
            // A null list, which can only happen when offers refresh is off, notifies nothing.
            refreshIdList?.let { list ->
                notifyPurchaseItemHasUpdated(list)
            }
        }
    }

    private fun notifyPurchaseItemHasUpdated(refreshIdList: List<String>) {
        // The update runs in the activity view model's scope, so it is tied to that view model and
        // not to this fragment's view lifecycle.
        activityViewModel.viewModelScope.launch {
            notifyPurchaseItemHasUpdatedTask(refreshIdList, this@DynamicBuyItAgainFragment)
        }
    }
}
