/*
 * Runs the buy-it-again screen, which shows a shopper's past purchases. The screen has a row of
 * department facets, a quick-basket banner and a product list. That list is drawn either by a
 * RecyclerView with a BuyItAgainProductsAdapter or by a Compose grid when
 * activityViewModel.isToDisplayGridComponent is set. Data reaches the views through LiveData
 * observers, which onViewCreated registers after it creates the binding and the facet adapter.
 * User actions, such as facet taps, scrolling to the end and banner taps, call back into
 * BIAViewModel for filtered or paged fetches. All view models are activity-scoped, so they keep
 * their state while this fragment is hidden, and onHiddenChanged clears or refetches that state as
 * visibility changes.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.RefineFilterBottomSheetFragment
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.mylist.viewholder.SpaCarouselViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.mylist.adapter.BuyItAgainAdapter
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.mylist.BuyItAgainClickListener
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModelFactory
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.ui.components.BiaHeaderContent
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabBuyItAgainBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.refreshBuyItAgainAdapterListWithAnrFix
import com.dornerel.mcommerce.android.util.refreshList as refreshBuyItAgainList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.ArrayList
import kotlin.collections.List

/**
 * Serves as the listener for taps on quick-basket banner items, for similar-product requests from
 * product cards, and for product-list results such as view-all clicks and adapter refreshes.
 */
class BuyItAgainFragment : BaseFragment(R.layout.fragment_my_list_tab_buy_it_again),
    QuickBasketBannerAdapter.OnItemClickListener, BuyItAgainProductsAdapter.BiaSimilarProductListener,
    ProductListResultsListener {

    /**
     * Activity-scoped, so every fragment of the same activity that asks for it gets this same
     * instance; here it supplies error messages, the clipped-deals count, the list timer and the
     * deleted-items list.
     */
    val myListViewModel: MyListViewModel by activityViewModels {
        MyListViewModelFactory(requireActivity().applicationContext)
    }

    /**
     * Supplies the flags that choose between list and grid mode and the multi-list experiment, and
     * emits the cart, sync and refresh events this screen reacts to.
     */
    internal val activityViewModel: MainActivityViewModel by activityViewModels{
        activityViewModelFactory()
    }

    val quickBasketViewModel: QuickBasketViewModel by activityViewModels{
        quickBasketViewModelFactory()
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every access goes through ?. and any
     * callback that fires without a view does nothing to the UI.
     */
    private var binding: FragmentMyListTabBuyItAgainBinding? = null

    /**
     * Created in onViewCreated before configureObservers runs; resetBuyItAgainScreen and the
     * facets observer both use it, so neither may run before the view exists.
     */
    private lateinit var buyItAgainAdapter: BuyItAgainAdapter
    /**
     * Filled in onCreate by initViewModel; it stays null if the fragment had no context then, and
     * the dashboard navigation observer is then never registered.
     */
    private var dashboardViewModel: DashboardViewModel? = null

    /**
     * Assigned only when quickBasketLiveData emits a non-empty list; nothing else in the fragment
     * reads it.
     */
    private lateinit var quickBasketBannerAdapter: QuickBasketBannerAdapter
    /**
     * Holds the product last passed to openSimilarProducts, so the similar-products sheet can be
     * reopened for it when the fragment is shown again.
     */
    private var similarRequestProduct: ProductModel? = null

    /**
     * Set when dashboard navigation action 3075 arrives but the redirect to the quick basket could
     * not be made yet. The quick-basket observer uses it once the banner is showing and the
     * fragment is visible, and hiding the fragment clears it.
     */
    private var launchFromQuickAddDeeplink: Boolean = false
    /**
     * Starts at -1, meaning no position has been recorded yet; the scroll listener compares it
     * with the current first visible row while scrolling up, so the adapter is refreshed only when
     * that row changes.
     */
    var previousFirstItemPos: Int = -1

    companion object {
        val TAG = "BuyItAgainFragment"
        /**
         * Lives in the companion, so it is shared by every instance; trackState sends it once as
         * sf.nav and then resets it to an empty string.
         */
        var navData: String = ""
    }

    val biaViewModel: BIAViewModel by activityViewModels {
        BIAViewModelFactory(requireActivity().applicationContext)
    }

    /**
     * Mirrors the last value passed to onHiddenChanged, so a pending quick-add redirect is not run
     * while the screen is hidden.
     */
    private var isFragmentHidden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same timer name is started again by resetBuyItAgainScreen, so a reset measures a
        // fresh load.
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Runs in onCreate so that dashboardViewModel exists before checkQuickBasketBanner
        // observes it in onViewCreated.
        initViewModel()
    }

    /**
     * Brings the screen back to its unfiltered state and needs buyItAgainAdapter, so it may only
     * be called after onViewCreated. The aisle link is hidden because the default filters select
     * no department, and then facets and the personalized carousel are fetched again.
     */
    fun resetBuyItAgainScreen() {
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        binding?.tvAisleName?.visibility = View.GONE
        buyItAgainAdapter.resetAdapter()
        biaViewModel.setDefaultFilters()
        biaViewModel.fetchPurchaseHistoryFacets()
        biaViewModel.fetchPersonalizedCarouselProducts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout the BaseFragment constructor already inflated, rather than inflating it
        // a second time.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.mainActivityViewModel = activityViewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = biaViewModel
            it.quickBasketViewmodel = quickBasketViewModel
            it.biaSimilarProductListener = this
            Utils.enableProductCardsTooltips(false)
        }
        // Both conditions gate this flag, the Compose header below, the extra analytics in
        // shoppingListBIATrackState and the nav values sent on banner and see-all taps.
        biaViewModel.setMultiListFoundationWorkWithExperiment(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()
                && activityViewModel.isMultiListExpBorCEnabled())
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && activityViewModel.isMultiListExpBorCEnabled()) {
            // The header reports back-arrow, cart and search taps through onClickListener.
            binding?.biaHeaderContent?.setContent {
                BiaHeaderContent(activityViewModel = activityViewModel) { action ->
                    onClickListener(action)
                }
            }
        }
        // Applies spacing of margin_6 between the department facet chips.
        binding?.rvCategories?.addItemDecoration(ListDecoration(com.dornerel.andztp.R.dimen.margin_6, 0))
        binding?.rvCategories?.itemAnimator = null
        // Acts only on an adapter that is already attached at this point; if the layout has none
        // yet, the call is skipped by ?. .
        binding?.rvBiaProductlist?.adapter?.setHasStableIds(true)
        // Item animators are turned off on both lists, so that full notifyDataSetChanged refreshes
        // do not animate every row.
        binding?.rvBiaProductlist?.itemAnimator = null
        // The default sort is the "recommended" string resource; it is mirrored into the
        // observable selectedSortBy so the refine UI shows it.
        biaViewModel.sortBy = getString(R.string.refine_bia_sort_by_recommended)
        biaViewModel.selectedSortBy.set(biaViewModel.sortBy)
        // The facet at position 0 stands for all departments and sends a null department id. Any
        // other facet shows a "go to aisle" link and stores its Dept in the link's tag for the
        // click handler. A fetch runs only when the facet was not already selected, and the state
        // list is cleared first so the grid never mixes departments.
        buyItAgainAdapter = BuyItAgainAdapter(object : BuyItAgainClickListener {
            override fun onFacetsClicked(deptData: Dept, position: Int, isSelected: Boolean) {
                val newDeptId: String?
                if (position == 0) {
                    newDeptId = null
                    binding?.tvAisleName?.visibility = View.GONE
                } else {
                    binding?.tvAisleName?.text = getString(R.string.go_to_aisle_text, deptData.nm)
                    binding?.tvAisleName?.visibility = View.VISIBLE
                    binding?.tvAisleName?.tag = deptData

                    newDeptId = deptData.id
                }
                if (!isSelected) {
                    trackState(deptData.nm ?: "")
                    biaViewModel.purchaseItemListState = ProductListState.IDLE
                    biaViewModel._purchaseHistoryItemsStateList.clear()
                    biaViewModel.fetchPurchaseHistoryProductsWithDept(newDeptId, deptData.nm)
                }
            }
        })
        // Refreshes the product cards on every clip event; the clipped value itself is not read.
        activityViewModel.scissorClip.observe(viewLifecycleOwner) { isClipped ->
            refreshAdapter()
        }
        // The Dept read here comes from the tag set by the facet listener, which sets it each time
        // it makes the link visible. The link acts only when the current UMA fragment is
        // DashBoardFragment: it hands the aisle id and name to the dashboard and then switches the
        // bottom tab to browse.
        binding?.tvAisleName?.setOnClickListener {
            val fragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(activity as BaseActivity?)
            if (fragment is DashBoardFragment) {
                fragment.setScreenUiItemAction(
                    AisleUiData(
                        id = (binding?.tvAisleName?.tag as Dept).id ?: "",
                        name = (binding?.tvAisleName?.tag as Dept).nm ?: "",
                        false,
                        null,
                        null,
                        0,
                        null
                    )
                )
                fragment.setBottomNavigationViewTab(R.id.browseFragment)
            }
        }
        // Every scroll event first checks impressions. The rest runs only when the empty state is
        // off and the scroll view has a last child.
        binding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            val viewHeight = binding?.nestedScrollView?.height ?: 0
            binding?.rvBiaProductlist?.let { checkImpressions(it) }
            if (!biaViewModel.showEmptyState.get() && v.getChildAt(v.childCount - 1) != null) {
                // Lets the view model check whether the sponsored carousel is on screen, using the
                // scroll offset and the scroll view height.
                biaViewModel.checkSpaCarouselVisibilityOnVerticalScroll(scrollY, viewHeight)
                //We should call pagination API when scroll position is at the end of Recyclerview
                // and not any where in between
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY
                ) {
                    // In grid mode the list state becomes SCROLLING before the fetch;
                    // observePurchaseItems sets it back to IDLE when the new items arrive.
                    if (activityViewModel.isToDisplayGridComponent) {
                        biaViewModel.purchaseItemListState = ProductListState.SCROLLING
                    }
                    biaViewModel.fetchPaginationDataWithDept(screenCallFromRefine = true)
                } else if (UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()
                    && !activityViewModel.isToDisplayGridComponent) {
                    // Becomes -1 when no layout manager or no visible row is available.
                    val first = binding?.rvBiaProductlist?.layoutManager?.firstVisibleItemPosition() ?: -1
                    // The first upward scroll only records the row. After that, an upward scroll
                    // refreshes the adapter only when the first visible row differs. Example:
                    // recorded 4, now 3, so 3 is stored and the adapter refreshed; recorded 3,
                    // still 3, so nothing happens.
                    if (scrollY < oldScrollY && previousFirstItemPos == -1) {
                        previousFirstItemPos = first
                    }
                    if (scrollY < oldScrollY && previousFirstItemPos != first) {
                        previousFirstItemPos = first
                        refreshAdapter()
                    }
                }
            }
        })

        // These fetches start before the observers exist; LiveData hands the latest value to an
        // observer when it registers, so results that arrive first are not lost.
        biaViewModel.fetchPurchaseHistoryFacets()
        biaViewModel.fetchPersonalizedCarouselProducts()
        configureObservers()
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && activityViewModel.isMultiListExpBorCEnabled()) {
            shoppingListBIATrackState()
        }
        // The save-and-schedule button text observer is registered only when this feature is
        // enabled.
        if (com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveScheduledCTATextChange()
        }

        // Does nothing when the view model has no quick-basket bundle. With the multi-list
        // experiment on, it records the view-all nav value, tags the bundle with BUY_IT_AGAIN and
        // navigates by nav action; otherwise the parent MyItemsFragment performs the navigation.
        binding?.quickBasketBanner?.quickBasketContainer?.setOnClickListener {
            val bundle = quickBasketViewModel.quickBasketBundle
            bundle?.let {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && activityViewModel.isMultiListExpBorCEnabled()) {
                    val analyticsMap = HashMap<String, String>()
                    val analyticsValue = "cta:lp-my-list:bia-list|button|view-all"
                    analyticsMap["sf.nav"] = analyticsValue
                    AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)
                    // This writes into the bundle the view model holds, so the key stays in it for
                    // any later use of that bundle.
                    it.putString("BUY_IT_AGAIN", "BUY_IT_AGAIN")

                    navigateSafely(R.id.action_myItemsFragment_to_quickBasketFragment, it)
                } else {
                    (parentFragment as? MyItemsFragment)?.let { mainFragment ->
                        mainFragment.navigateToQuickBasketFragment(it, "BUY_IT_AGAIN")
                    }
                }
            }
        }
        binding?.quickBasketBanner?.quickBasketCta?.contentDescription = getString(
            R.string.contentDescButtonSuffix,
            getString(R.string.quick_basket_more_items)
        )
        // Hides the banner flag, starts a fresh quick-basket fetch and registers the dashboard
        // navigation observer, in that order.
        checkQuickBasketBanner()

        // Centers the two-column card layout by giving one column a left offset. That offset is
        // worked out once from the first product card: (screen width - 2 * card width) / 2. For
        // example, a 1080 px screen with 500 px cards gives 40 px.
        binding?.rvBiaProductlist?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            var startPadding: Int = 0
            var index = 0
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Example: with the carousel at position 3, positions 0 to 3 use index 0, so even
                // positions get the offset; positions 4 and on use index 1, so odd positions get
                // it.
                val position = parent.getChildLayoutPosition(view)
                // Items after the carousel are shifted by one, so the padded column flips
                index = if (biaViewModel.spaCarouselUiModel != null) {
                    if (position > (biaViewModel.spaCarouselUiModel?.positionFor
                            ?: -1)
                    ) 1 else 0
                } else 0
                if (position % 2 == index) {
                    val holder = parent.getChildViewHolder(view)
                    // startPadding is cached in this decoration after its first calculation, so
                    // later cards reuse it even if their width differs.
                    if (holder is ProductV2ViewHolder && startPadding == 0) {
                        val width = view.layoutParams.width
                        startPadding =
                            (resources.displayMetrics.widthPixels - (width * 2)) / 2
                    }
                    outRect.set(startPadding, 0, 0, 0)
                }
            }
        })

        // The cast expects the recycler's adapter to be a BuyItAgainProductsAdapter; a false value
        // changes nothing.
        biaViewModel.refreshSpaCarousel.observe(viewLifecycleOwner) {
            if (it) {
                (binding?.rvBiaProductlist?.adapter as BuyItAgainProductsAdapter).refreshSpaCarouselAdapter()
            }
        }
        // Registers the remaining observers and grid binding; the closing trackState("") sends the
        // first page view with no filter name.
        observeScreenNavigation()
        observePurchaseItems()
        bindGridProductCardComponent()
        observerProductListToBeRefresh()
        trackState("")
    }

    /**
     * Each branch stores its sf.nav value with AdobeAnalytics before it navigates.
     */
    internal fun onClickListener(action: ShoppingListClickAction) {
        when (action) {
            is ShoppingListClickAction.OnBackPressed -> {
                val analyticsMap = HashMap<String, String>()
                analyticsMap["sf.nav"] = "cta:lp-my-list:bia-list|button|back-arrow"
                AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)
                activity?.onBackPressed()
            }
            is ShoppingListClickAction.NavigateToCart -> {
                val analyticsMap = HashMap<String, String>()
                analyticsMap["sf.nav"] = "cta:lp-my-list:bia-list|icon|cart"
                AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)
                (activity as? MainActivity)?.launchCartFragment(false)
            }
            is ShoppingListClickAction.NavigateToGlobalSearch -> {
                val analyticsMap = HashMap<String, String>()
                analyticsMap["sf.nav"] = "cta:lp-my-list:bia-list|search-bar|input"
                AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)
                navigateToSearchScreen()
            }
            // The other list actions are not offered on this screen.
            else -> Unit
        }
    }


    /**
     * Opens search with ENHANCE_LIST_SEARCH set to false.
     */
    private fun navigateToSearchScreen() {
        val searchBundle = Bundle()
        searchBundle.putBoolean("ENHANCE_LIST_SEARCH", false)
        navigateSafely(R.id.action_shoppingListEntryFragment_to_searchContainer, searchBundle)
    }

    /**
     * Acts only in grid mode and rebuilds the Compose grid's state list from each emission. Items
     * lacking an id or a status are dropped, except the carousel type. Each carousel product is
     * synced with my-list data and flagged as in the featured carousel, and every kept item is
     * then passed through updateMyListSyncData.
     */
    private fun observePurchaseItems() {
        biaViewModel.apply {
            purchaseHistoryItems.observe(viewLifecycleOwner, Observer { purchaseHistoryItems ->
                if (!activityViewModel.isToDisplayGridComponent) return@Observer
                // Item type 24 is the featured carousel, which has no id or status of its own
                val updatedList = purchaseHistoryItems.filterNot {
                    (it.id.isNullOrEmpty() || it.status.isNullOrEmpty()) && it.itemType != 24
                }.map {
                    (it to (it.spaCarouselUiModel?.spaProducts))
                        .apply {
                            // The pair is only a way to reach the carousel's products; the value
                            // the map step returns is the result of updateMyListSyncData for the
                            // item itself.
                            if (it.itemType == 24) {
                                this.second?.forEach {
                                    activityViewModel.updateMyListSyncData(it, true)
                                    it.isProductInFeaturedPastCarousel = true
                                }
                            }
                        }
                    return@map activityViewModel.updateMyListSyncData(it, true)
                }
                // The state list is emptied before refilling, so an empty result hides the grid
                // instead of leaving old items in it.
                _purchaseHistoryItemsStateList.clear()
                if (updatedList.isEmpty()) {
                    binding?.gridProductCardComposeView?.visibility = View.GONE
                } else {
                    _purchaseHistoryItemsStateList.addAll(updatedList)
                    binding?.gridProductCardComposeView?.visibility = View.VISIBLE
                }
                // Brings the state back to IDLE, which undoes the SCROLLING state set when
                // pagination began.
                purchaseItemListState = ProductListState.IDLE
            })
        }
    }

    /**
     * The Adobe grid notification is sent in both modes. In grid mode the Compose grid is shown
     * and the RecyclerView hidden, and this fragment is passed to the content as its listener.
     */
    private fun bindGridProductCardComponent() {
        activityViewModel.triggerAdobeNotificationForGridPC()
        if (!activityViewModel.isToDisplayGridComponent) return
        binding?.gridProductCardComposeView?.setContent {
            bindGridProductCardContent(biaViewModel, this)
        }
        binding?.rvBiaProductlist?.visibility = View.GONE
        binding?.gridProductCardComposeView?.visibility = View.VISIBLE
    }

    /**
     * Acts only in grid mode. A Success with ids refreshes those ids, and a Success with an empty
     * or null list does nothing. A Failure refreshes the failed product's id, and listOfNotNull
     * turns a null id into an empty list.
     */
    private fun observerProductListToBeRefresh() {
        activityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { state ->
            if (!activityViewModel.isToDisplayGridComponent) return@observe
            when (state) {
                is UpdateProductListState.Success -> {
                    if (!state.productIdList.isNullOrEmpty()) {
                        emitPurchaseItemListToBeRefreshed(state.productIdList)
                    }
                }
                is UpdateProductListState.Failure -> emitPurchaseItemListToBeRefreshed(listOfNotNull(state.productModel.id))
            }
        }
    }

    /**
     * With refreshListWithOffers set, the ids become every state-list item that has offers at a
     * non-zero price, plus the requested ids found in the state list. Example: requested [A], with
     * A (no offers), B (offers, 2.5) and C (offers, 0.0) in the list, gives [A, B]. The main list
     * and the carousel products are notified separately, each only when containsId matches.
     */
    private fun emitPurchaseItemListToBeRefreshed(productId: List<String>) {
        var getProductId = productId
        if (activityViewModel.refreshListWithOffers) {
            val purchaseHistoryItem =
                biaViewModel._purchaseHistoryItemsStateList.filter {
                    (!it.offers.isNullOrEmpty() && it.price != 0.0) || getProductId.contains(
                        it.id
                    )
                }
            getProductId = purchaseHistoryItem.mapNotNull {
                it.id
            }.toMutableList()
        }
        if (biaViewModel.purchaseHistoryItemStateList.containsId(getProductId)) {
            notifyPurchaseItemHasUpdated(
                getProductId,
                biaViewModel._purchaseHistoryItemsStateList
            )
        }
        biaViewModel.spaCarouselUiModel?.spaProducts?.let {
            if (it.containsId(getProductId)) {
                notifyPurchaseItemHasUpdated(
                    getProductId,
                    biaViewModel.spaCarouselUiModel?.spaProducts,
                    biaViewModel.notifyFeaturedPastCarouselItemChanged()
                )
            }
        }
    }

    /**
     * Launches in the activity view model's scope, which lasts until that view model is cleared,
     * and hands this fragment as the listener to the four-argument notifyPurchaseItemHasUpdated.
     */
    private fun notifyPurchaseItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: List<ProductModel>?,
        onNotify: ((Int, ProductModel) -> Unit)? = null
    ) {
        activityViewModel.viewModelScope.launch {
            notifyPurchaseItemHasUpdated(
                refreshIdList,
                this@BuyItAgainFragment,
                listToUpdate,
                onNotify
            )
        }
    }

    /**
     * Handles only a CarouselUiModel whose product list casts to a list of ProductModel, and does
     * nothing otherwise. Each product's drawer impression flag is reset so the sheet can count it
     * again, and the carousel is posted as action 3097, the same action number
     * observeScreenNavigation answers by opening the see-all sheet.
     */
    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        (dataModel as? CarouselUiModel<*>)?.let { carouselUiModel ->
            val productList = (carouselUiModel.productList as? List<ProductModel>)
            productList?.let { carouselItems ->
                val getProductListDataSource = biaViewModel.screenNavigationLiveData

                getProductListDataSource.value = ScreenNavigation(
                    screenNavigationAction = 3097,
                    extraData = bundleOf(
                        "data_model" to AEMZoneUiModel(
                            title = carouselUiModel.carouselTitleStr,
                            description = carouselUiModel.carouselSubTitleStr,
                            data = carouselItems.map {
                                it.smartProductModel?.drawrerImpressionTracked = false
                                it
                            },
                            type = "p13n-generic",
                            zoneType = "dataDriven",
                        )
                    )
                )
            }
        }
    }

    /**This function is to check the impressions*/
    private fun checkImpressions(recyclerView: RecyclerView) {
        // Expects the recycler's adapter to be a BuyItAgainProductsAdapter.
        val recyclerViewAdapter =
            (recyclerView.adapter as BuyItAgainProductsAdapter)
        val adapterList = recyclerViewAdapter.productItems
        val trackingList = ArrayList<String>()
        // Class.cast returns null for a null layout manager and throws if it is not a
        // LinearLayoutManager or a subclass of it.
        val layoutManager = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
        var positionStart = layoutManager?.findFirstVisibleItemPosition() ?: -1
        var positionEnd = layoutManager?.findLastVisibleItemPosition() ?: -1
        // Clamps the visible range to the adapter list. Example: 10 items with the last visible
        // position 12 gives an end of 9.
        if (positionEnd >= adapterList.size) {
            positionEnd = adapterList.size - 1
        }

        // Skips the loop when no row is visible or the clamped range is empty.
        if (positionStart != -1 && positionEnd != -1 && positionStart <= positionEnd
        ) {
            for (i in positionStart..positionEnd) {
                val viewHolderView: RecyclerView.ViewHolder? =
                    recyclerView.findViewHolderForLayoutPosition(i)
                val impressionNotTracked =
                    adapterList[i].smartProductModel?.biaImpressionTracked == false
                // An item counts as out of stock when its unavailability message matches the
                // out-of-stock string, ignoring case.
                val isOOSProduct = adapterList[i].getUnavailabilityMessage().equals(
                    Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product),
                    true
                )
                val viewAtPositionView = layoutManager?.findViewByPosition(i)
                // A view counts only if ViewVisibilityChecker accepts it with the threshold 75.
                var shouldTrackImpression: Boolean =
                    ViewVisibilityChecker.isVisible(viewAtPositionView, 75)
                // Among product cards, only out-of-stock items that are untracked and on screen
                // are collected, and each is marked tracked so it is reported once.
                if (viewHolderView is ProductV2ViewHolder && impressionNotTracked && shouldTrackImpression) {
                    if (isOOSProduct) {
                        trackingList.add("${adapterList[i].id}")
                        // The tracked flag is set only when the product has an id.
                        adapterList[i].id?.let {
                            adapterList[i].smartProductModel?.biaImpressionTracked = true
                        }
                    }
                }
                // Carousel rows run their own sponsored-product impression tracking whenever they
                // pass the visibility check.
                if (viewHolderView is SpaCarouselViewHolder && shouldTrackImpression) {
                    (viewHolderView as SpaCarouselViewHolder).let { carouselHolder ->
                        carouselHolder.checkImpressionsTrackingForSponsoredProducts()
                    }
                }
            }
        }
        reportImpression(trackingList)
    }

    /**
     * Sends nothing for an empty list; otherwise all ids go out in one PRODUCT_IMPRESSIONS_BIA_OOS
     * action.
     */
    private fun reportImpression(products: ArrayList<String>) {
        if (products.isNotEmpty()) {
            AnalyticsReporter.reportAction(
                    AnalyticsAction.PRODUCT_IMPRESSIONS_BIA_OOS,
                    hashMapOf(DataKeys.PRODUCT to products)
            )
        }
    }

    private fun checkQuickBasketBanner() {
        // The flag is reset before the fetch, so the banner stays hidden until quickBasketLiveData
        // emits items.
        quickBasketViewModel.showQuickBasketBanner = false
        quickBasketViewModel.fetchQuickBasketData(requireContext())
        observeDashboardViewModelScreenNavigation()
    }

    /**
     * The default page path is shop/my-items/buy-it-again. For experiment variant b or c, the
     * filter and impression values are sent as well and the path becomes shop/lp-my-list/bia-list.
     * A filter name is lowercased into subsection3, so "Dairy" under variant c gives
     * shop/lp-my-list/bia-list with subsection3 "dairy". The page view goes to Adobe and to the
     * server-side agent.
     */
    private fun trackState(filterName: String) {
        var pagePath = PagePath(
            "shop",
            "my-items",
            "buy-it-again"
        )
        val variant =
            ShoppingListUtils.getExperimentValue(activityViewModel.listNewFoundationEOTValue)

        if (variant.isNotEmpty() && (variant == "c" || variant == "b")) {
            val analyticsMap = HashMap<String, String>()
            analyticsMap["sf.experimentvariant"] = variant
            analyticsMap["sf.filterSelection"] = filterName
            analyticsMap["sf.impressions"] = "bia-empt"
            AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)
            pagePath =
                PagePath("shop", "lp-my-list", "bia-list")
        }

        if (filterName.isNotEmpty()) {
            pagePath.subsection3 = filterName.lowercase(Locale.ROOT)
        }
        val dataMap = ConcurrentHashMap<String, Any>()
        // Sends navData only when it holds a value and clears it at once, so it goes with a single
        // page view.
        navData.takeIf { it.isNotNullOrEmpty() }?.let {
            dataMap["sf.nav"] = it
            navData = ""
        }
        AdobeAnalytics.trackStateWithMap(pagePath, dataMap)
        trackServerSidePageLoadEvent(pagePath = pagePath)
    }

    private fun configureObservers() {
        // Each facet emission re-attaches the adapter and redraws it. It also asks for pagination
        // data with shouldCallPageData false and tracks the page under the current department, or
        // "view-all" when there is none.
        biaViewModel.buyItAgainFacetsLiveData.observe(viewLifecycleOwner) {
            buyItAgainAdapter.updateData(it)
            binding?.let { binding ->
                val oldFacetsSize: Int = binding.rvCategories.adapter?.itemCount ?: 0
                binding.rvCategories.adapter = buyItAgainAdapter
                (binding.rvCategories.adapter as BuyItAgainAdapter).notifyDataSetChanged()
                biaViewModel.fetchPaginationDataWithDept(shouldCallPageData = false, screenCallFromRefine = true)
                trackState(biaViewModel.departmentName ?: "view-all")
                if (oldFacetsSize <= 0) {
                    // Setting default dept name to view all in case the facets are loaded for the first time
                    biaViewModel.departmentName = "view-all"
                }
            }
        }

        // Passes each product selected elsewhere in the activity to the view model's
        // updateProduct.
        activityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) { selectedProduct ->
            biaViewModel.updateProduct(
                selectedProduct
            )
        }

        // Forwards the clipped-deals count to the activity view model only when clipped deals are
        // enabled.
        if(MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            myListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) { clippedDealCount ->
                activityViewModel.refreshClippedDealsCountLiveData.value = clippedDealCount
            }
        }

        // Opens the refine sheet in the child fragment manager, bound to the same BIAViewModel, so
        // filters chosen there drive this screen.
        biaViewModel.refineClickNavigation.observe(viewLifecycleOwner, {
            RefineFilterBottomSheetFragment.getInstance(biaViewModel).show(childFragmentManager, RefineFilterBottomSheetFragment.TAG)
        })

        // true shows the progress dialog; false stops the my-list timer and dismisses it.
        biaViewModel.progressSpinnerStatus.observe(viewLifecycleOwner, {
            if (it) {
                showListV2Progress(null)
            } else {
                myListViewModel.stopMyListTimer()
                dismissListV2Progress()
            }
        })

        // Shows the error dialog only for non-empty messages that isErrorNotFromListSyncApi
        // accepts.
        myListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner, Observer {
            if(it.isNullOrEmpty().not() && myListViewModel.isErrorNotFromListSyncApi(it)) {
                showErrorAlertDialog(it)
            }
        })

        // A non-empty list builds the banner adapter, pins the category row's top to the banner's
        // bottom and marks the banner shown; an empty or null list marks it hidden. In both cases
        // the product cards are refreshed when a tutorial is due.
        quickBasketViewModel.quickBasketLiveData.observe(viewLifecycleOwner)
        { listModel ->
            Utils.enableProductCardsTooltips(false)
            if (listModel != null && listModel.any()) {
                quickBasketBannerAdapter = QuickBasketBannerAdapter(listModel as List<ProductModel>)
                quickBasketBannerAdapter.setOnItemClickListener(this)
                val buyItAgainConstraint = ConstraintSet()
                buyItAgainConstraint.clone(binding?.buyItAgainContainer)
                binding?.let {
                    buyItAgainConstraint.connect(
                        it.rvCategories.id,
                        ConstraintSet.TOP,
                        it.quickBasketBanner.root.id,
                        ConstraintSet.BOTTOM
                    )
                    buyItAgainConstraint.applyTo(it.buyItAgainContainer)
                    it.quickBasketBanner.rvQuickBascket.adapter = quickBasketBannerAdapter
                }
                quickBasketViewModel.showQuickBasketBanner = true
                if (UserUtils.shouldShowProductListMapLinkTutorial(requireContext())) {
                    refreshAdapter()
                } else if (UserUtils.shouldShowProductListTutorial(requireContext()) && Constants.isFromHomeClippedDealsToBuyItAgain.not()) {
                    refreshAdapter()
                }
            } else {
                quickBasketViewModel.showQuickBasketBanner = false
                if (UserUtils.shouldShowProductListMapLinkTutorial(requireContext())) {
                    refreshAdapter()
                } else if (UserUtils.shouldShowProductListTutorial(requireContext()) && Constants.isFromHomeClippedDealsToBuyItAgain.not()) {
                    refreshAdapter()
                }
            }
            // Completes a quick-add redirect that was put off earlier. The flag is cleared first,
            // so the redirect runs at most once, and only while the banner shows and the fragment
            // is visible.
            if (launchFromQuickAddDeeplink && quickBasketViewModel.showQuickBasketBanner && !isFragmentHidden) {
                launchFromQuickAddDeeplink = false
                quickBasketViewModel.quickBasketBundle?.let { bundle ->
                    (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                        bundle,
                        "BUY_IT_AGAIN"
                    )
                }
            }
        }

        // Every cart change made on a listing page is passed on to the quick basket.
        activityViewModel.cartListModified.observe(viewLifecycleOwner) { item ->
            quickBasketViewModel.updateQuickBasketAfterAddingFromLP(item)
        }

        observeCartChange()
    }

    /**
     * Expects the host activity to be MainActivity; each cart-count change refreshes the product
     * cards, and the count itself is not read.
     */
    private fun observeCartChange() {
            (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(
                viewLifecycleOwner
            ) { quantity ->
                refreshAdapter()
            }
    }

    /**
     * Scoped to the activity, so this gets the same DashboardViewModel instance as any other
     * fragment of that activity.
     */
    private fun initViewModel() {
        context?.let {
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(it.applicationContext)
            )[DashboardViewModel::class.java]
        }
    }

    override fun onDestroyView() {
        // The binding is released before super, so nothing uses views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Feeds the adapter its own productItems again, then runs refreshList and a full
     * notifyDataSetChanged; it expects the recycler's adapter to be a BuyItAgainProductsAdapter.
     */
    override fun refreshAdapter() {
        val adapter = binding?.rvBiaProductlist?.adapter
        (adapter as BuyItAgainProductsAdapter).updateData(adapter.productItems)
        (binding?.rvBiaProductlist?.adapter)?.let {
            refreshList()
            (it as BuyItAgainProductsAdapter).notifyDataSetChanged()
        }
    }

    /**
     * With the ANR-fix flag, only the visible range is refreshed, using -1 for each end it cannot
     * find; otherwise the whole list is refreshed through the imported refreshList extension.
     */
    fun refreshList(){
        if(UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()) {
            val firstPos = binding?.rvBiaProductlist?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.first ?: -1
            val lastPos = binding?.rvBiaProductlist?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.second ?: -1
            (binding?.rvBiaProductlist?.adapter as? BuyItAgainProductsAdapter)?.refreshBuyItAgainAdapterListWithAnrFix(
                firstVisiblePos = firstPos,
                lastVisiblePos = lastPos
            )
        } else {
            (binding?.rvBiaProductlist?.adapter as? BuyItAgainProductsAdapter)?.refreshBuyItAgainList()
        }
    }

    /**
     * On show, the screen reloads. The subscriptions flag is cleared before the fetch, so each
     * request fetches once. On hide, the view model data, the deleted-items list (with the ANR-fix
     * flag) and any pending quick-add redirect are cleared. Carousel impression flags are reset so
     * impressions are reported again on the next visit.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isFragmentHidden = hidden
        if (!hidden) {
            if (!Constants.isFromHomeClippedDealsToBuyItAgain) {
                Utils.enableProductCardsTooltips(false)
            }
            if (activityViewModel.userPreferences.subscrptionsApiCallrequired) {
                activityViewModel.userPreferences.subscrptionsApiCallrequired = false
                activityViewModel.fetchSnSAllSubscriptionList()
            }
            refreshAdapter()
            biaViewModel.fetchPurchaseHistoryFacets()
            checkQuickBasketBanner()
            if (MyListFeatureFlagUtils.isClippedDealsEnabled() && activityViewModel.isClippedDealAPICalled) {
                myListViewModel.syncMyListData(showProgress = true)
            }
            // Reopens the similar-products sheet that was showing when the screen was hidden.
            // openSimilarProducts stores the product again, so it must be cleared after that call,
            // not before.
            if (BiaSimilarProductsBottomSheetFragment.isActive) {
                similarRequestProduct?.let {
                    openSimilarProducts(it)
                    similarRequestProduct = null
                }
                BiaSimilarProductsBottomSheetFragment.isActive = false
            }
        } else {
            biaViewModel.clearData()
            if (UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()) {
                myListViewModel.deletedItemList.clear()
            }
            launchFromQuickAddDeeplink = false
            biaViewModel.spaCarouselUiModel?.spaProducts?.forEach {
                it.smartProductModel?.impressionTracked = false
            }
            Utils.enableProductCardsTooltips(false)
        }
    }

    /**
     * The dialog has one cancel button that just dismisses it, with the service-problem title and
     * centered text.
     */
    fun showErrorAlertDialog(errorMsg: String) {
        val dialogButton = DialogButton(
            getString(com.dornerel.andztp.R.string.cancel),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
        Utils.showMessageDialog(
            getString(R.string.service_problem),
            errorMsg,
            dialogButton,
            null,
            null,
            Gravity.CENTER,
        )
    }

    fun observeSaveScheduledCTATextChange() {
        // No observer is added when this LiveData is null; each text change refreshes the product
        // cards.
        activityViewModel.saveScheduledButtonTextChangeOberver?.observe(viewLifecycleOwner) {
            refreshAdapter()
            refreshList()
        }
    }

    private fun observeDashboardViewModelScreenNavigation() {
        // Removing observers first keeps repeated calls from checkQuickBasketBanner, which runs on
        // every show, from stacking observers.
        dashboardViewModel?.screenNavigationObserver?.removeObservers(viewLifecycleOwner)
        dashboardViewModel?.screenNavigationObserver?.observe(viewLifecycleOwner, { navigation ->
            if (navigation.screenNavigationAction == 3075) {
                var isRedirectionSuccess = false
                quickBasketViewModel.quickBasketBundle?.let { bundle ->
                    (parentFragment as? MyItemsFragment)?.let {
                        it.navigateToQuickBasketFragment(
                            bundle,
                            "BUY_IT_AGAIN"
                        )
                        isRedirectionSuccess = true
                    }
                }
                if (isRedirectionSuccess.not()) {
                    launchFromQuickAddDeeplink = true
                }
            }
        })
    }

    private fun observeScreenNavigation() {
        // Removed before observing, so repeated registration leaves one observer.
        biaViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        biaViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner, { navigation ->
            if (navigation.screenNavigationAction == 3097) {
                navigation.extraData?.let { data ->
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && activityViewModel.isMultiListExpBorCEnabled()) {
                        val analyticsMap = HashMap<String, String>()
                        val analyticsValue = "cta:lp-my-list:bia-list|linkclick|view-all"
                        analyticsMap["sf.nav"] = analyticsValue
                        AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsMap)
                    }
                    navigateToSpaSeeAllFragment(data)
                }
            }
        })
    }

    /**
     * A banner item tap opens the quick basket through the parent MyItemsFragment, and does
     * nothing when there is no bundle or the parent is of another type.
     */
    override fun onItemClickListener() {
        quickBasketViewModel.quickBasketBundle?.let { bundle ->
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                bundle,
                "BUY_IT_AGAIN"
            )
        }

    }
    /**
     * The sheet is shown in the activity's fragment manager with the product under "data_model".
     * The product is kept so onHiddenChanged can reopen it.
     */
    override fun openSimilarProducts(product: ProductModel) {
        val fragment = BiaSimilarProductsBottomSheetFragment()
        val args = bundleOf("data_model" to product)
        fragment.arguments = args
        activity?.supportFragmentManager?.let {
            fragment.show(
                it,
                BiaSimilarProductsBottomSheetFragment.TAG
            )
        }
        similarRequestProduct = product
    }

    override fun onStop() {
        super.onStop()
    }

    private fun trackServerSidePageLoadEvent(pagePath: PagePath) {
        // Builds page-load context data with state "bia" and the same page path sent to Adobe.
        val uaeData =
            ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(state = "bia",
                pagePath = pagePath,
            )
        ServerSideTagAgent.trackState(uaeData)
    }

    private fun showListV2Progress(progressTitle: String?) {
        activity?.let {
            // The dialog is not created for a missing or finishing activity.
            if (!it.isFinishing) {
                MyListProgressDialog.createAndDisplayDialog(it)
            }
        }
    }

    private fun dismissListV2Progress() {
        MyListProgressDialog.dismiss()
    }

    private fun navigateToSpaSeeAllFragment(data: Bundle) {
        // The extra data bundle becomes the sheet's arguments, and the sheet is shown in the
        // parent fragment manager.
        SeeAllAemFragment().apply {
            arguments = data
        }.show(parentFragmentManager, SeeAllAemFragment.TAG)
    }

    /**
     * Sends the shopping-list BIA page state with the experiment variant and the nav value
     * "cta:lp-my-list|button|buy-it-again". The carousel key is added only when
     * selectedItemAEMAnalytics is non-empty.
     */
    private fun shoppingListBIATrackState() {
        val analyticsMap = HashMap<DataKeys, String>()
        val variant =
            ShoppingListUtils.getExperimentValue(activityViewModel.listNewFoundationEOTValue)

        analyticsMap[DataKeys.EXPERIMENT_VARIANT] = variant
        val eventName = String.format("cta:lp-my-list|button|%s", "buy-it-again")
        analyticsMap[DataKeys.NAV] = eventName
        if (activityViewModel.selectedItemAEMAnalytics.length > 0) {
            analyticsMap[DataKeys.CAROUSEL] = activityViewModel.selectedItemAEMAnalytics
        }
        ShoppingListAnalyticsHelper.trackStateShoppingList(
            AnalyticsScreen.SHOPPING_LIST_BIA_PAGE,
            analyticsMap
        )
    }
}
