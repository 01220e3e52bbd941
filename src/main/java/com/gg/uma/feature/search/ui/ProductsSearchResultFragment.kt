/*
 * Shows product search results inside a parent search screen, either as a RecyclerView of
 * ProductAdapter items in a Flexbox layout or as a Compose horizontal product card list, chosen
 * once in onCreate. Both paths read the view model scoped to the parent fragment: LiveData
 * observers copy emitted items into its state list, refresh visible rows after cart, list or offer
 * changes, and request the next page when the end of the list is reached. Sponsored impressions
 * are checked on scroll, on return to foreground and when the tab is shown, and reset when hidden
 * or backgrounded. CrossSellCarouselUIModel fields are shared static state that this fragment sets
 * and clears. Tooltips for list and map-link tutorials are chained so one popup can open the next.
 */
package com.gg.uma.feature.search.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.shortcut.model.ShortcutTaskStatus
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.uimodel.CrossSellCarouselUIModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.viewholder.SpotlightCarouselViewHolder
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.adapters.ToolTipListener
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductsSearchResultBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.util.refreshProductAdapterListWithAnrFix
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered on the process lifecycle in onViewCreated and removed in onDestroyView, so
 * onForeground and onBackground follow the whole app going to and from the background, not just
 * this fragment.
 */
class ProductsSearchResultFragment : BaseFragment(R.layout.fragment_products_search_result), LifecycleObserver, ToolTipListener, ProductListResultsListener {
    /**
     * Shared with the hosting activity, so cart counts, list sync errors and flags such as
     * hideAddToListIcon set here are seen by other screens of that activity.
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Lazy, so the cast runs on first use in onViewCreated; the host context must be a
     * MainActivity or that cast throws.
     */
    private val productLister: ProductListener by lazy {
        (context as MainActivity).productListener
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; every later use goes through a safe call
     * so callbacks arriving after the view is gone do nothing.
     */
    private var binding: FragmentProductsSearchResultBinding? = null
    /**
     * Last cart count seen, as text; observeCartChange compares each new count with it through
     * toInt, so both must hold integer text.
     */
    private lateinit var cartCount: String
    /**
     * Created only when one of the three product list tutorials is still due; it receives this
     * fragment as tooltip listener, and when none is due it stays null so every call made on it is
     * skipped.
     */
    private var productAdapter: ProductAdapter? = null
    /**
     * Holds the popup most recently created by createToolTip or createProductListIconToolTip so
     * onPause can remove it; the show callbacks set it back to null.
     */
    var tooltip: TooltipPopup? = null

    /**
     * First visible position recorded while the user scrolls up. A change of this position
     * marks the list to be refreshed once scrolling stops.
     */
    var previousFirstItemPos = -1

    /**
     * Read once when the fragment is constructed; it selects both the scroll-up refresh and the
     * visible-range refresh in refreshAdapter.
     */
    private val isAEMFixEnabled = UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance and its search state.
     */
    internal val searchResultsViewModel: SearchResultsViewModel by viewModels({ requireParentFragment() })

    private val isListUpdatedAddAnItem by lazy { UtilFeatureFlagRetriever.isListUpdatedAddAnItem() }

    /**
     * Copied onto the attached ProductAdapter whenever a selected product is pushed to it.
     */
    var isProductListSearch = false

    /**
     * Taken from the grandparent fragment in initViewModel; stays null when there is no
     * grandparent, and then the shimmer and tab checks are skipped.
     */
    private var searchEntryViewModel: SearchEntryViewModel? = null

    /**
     * Decided in initViewModel; true selects the Compose card list and turns off the RecyclerView
     * refresh path and its page progress spinner.
     */
    var isToDisplayHorizontalProductCard = false

    internal val isGlobalBeaconTrackerEnabled by lazy { UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled() }

    /**
     * Set by onBackground and read by onForeground so impressions are rechecked only after a real
     * return from background.
     */
    private var isAppInBackground = false

    /**
     * Points at this fragment from onViewCreated until onDestroyView, and is handed to the Compose
     * list as its callback target.
     */
    private var productListResultsListener: ProductListResultsListener? = null

    private val isDealsGlobalSearchEnabled by lazy { UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled() }

    /**
     * Fixed in onCreate; when false the first fetch in onViewCreated and the tab-visibility fetch
     * and cleanup are all skipped.
     */
    private var isDealsSearchExperienceEnabled = false

    /**
     * initViewModel must run here, before the view exists, because onViewCreated and
     * bindHorizontalProductCardComponent read the card type it chooses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
        // Needs both the global deals search flag and the activity view model's
        // dealsSearchExperience to be true.
        isDealsSearchExperienceEnabled =
            isDealsGlobalSearchEnabled && mainActivityViewModel.dealsSearchExperience
    }

    /**
     * Order matters: the listener fields are set before the Compose list is bound, and cartCount
     * is set before observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adding an observer here delivers the process's current lifecycle events right away, so
        // onForeground can run at once; with the flag still false it only clears the flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The layout is already inflated by BaseFragment from
        // R.layout.fragment_products_search_result, so this only binds to it.
        binding = DataBindingUtil.bind(view)

        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = searchResultsViewModel
            mainViewModel = mainActivityViewModel
            listener = productLister

            // These static tooltip flags are switched on every time the view is created.
            TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = true
            TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
            TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = true
            // The fragment keeps its own adapter only while one of the tutorials (map link,
            // product list, list icon) still needs showing.
            if (UserUtils.shouldShowProductListMapLinkTutorial(requireContext()) ||
                UserUtils.shouldShowProductListTutorial(requireContext()) ||
                UserUtils.shouldShowProductCardsListIconTutorial(requireContext())
            ) {
                productAdapter = ProductAdapter(mainActivityViewModel, productLister, false)
                productAdapter?.setToolTipListener(this@ProductsSearchResultFragment)
            }
            // Must be set before bindHorizontalProductCardComponent, which passes this field into
            // the Compose list; otherwise the list would get null callbacks.
            productListResultsListener = this@ProductsSearchResultFragment
        }

        // The starting point for the cart-increase check in observeCartChange; it must be set
        // before that observer is added, or the lateinit read would throw.
        cartCount = mainActivityViewModel.totalCartCount

        // Rows are laid out left to right and centred, wrapping so items form a grid.
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
            binding?.searchProductsRecyclerView?.layoutManager = this
        }
        // Removing the item animator stops change animations when single rows are notified during
        // refreshes.
        binding?.searchProductsRecyclerView?.itemAnimator = null
        binding?.searchProductsRecyclerView?.layoutManager?.supportsPredictiveItemAnimations()
        addRecyclerViewScrollListener()
        configureObservers()

        bindHorizontalProductCardComponent()

        // Without the deals search experience, the first fetch is left to other code and the rest
        // of this method is skipped.
        if (!isDealsSearchExperienceEnabled) return

        // Fetches at once only when the products tab is the selected one; otherwise
        // onHiddenChanged fetches when the tab becomes visible.
        if (searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.PRODUCTS) {
            searchResultsViewModel.searchProductsApiCallV2(
                searchType = searchResultsViewModel.isUserTypeSearchQuery()
            )
        }
    }

    /**
     * Only for the Compose path: it hides the RecyclerView, shows the ComposeView and renders the
     * product state list, page and list state from the view model.
     */
    private fun bindHorizontalProductCardComponent() {
        if (!isToDisplayHorizontalProductCard) return

        binding?.searchProductsRecyclerView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        // The card type comes from the same flag that chose this path.
        val productCardType = ProductCardItemWrapper.getProductCardType(isToDisplayHorizontalProductCard)
        binding?.horizontalProductCardComposeView?.setContent {
            LoadProductListResultsToUi(
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    searchResultsViewModel.searchProducStateList,
                    productCardType = productCardType,
                    isLastPage = searchResultsViewModel.isLastPage,
                    productListState = searchResultsViewModel.searchItemListState,
                    isProductListSearch = searchResultsViewModel.isProductListSearch,
                    screenName = AdScreen.SEARCH
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = productLister,
                productListResultsListener = productListResultsListener
            )
        }
    }

    /**
     * Runs in onCreate and feeds flags into both view models before the view is built.
     */
    private fun initViewModel() {
        // Example: a product list search with the list-update flag on gives true, so the
        // add-to-list icon and carousel are hidden and the RecyclerView path is used; in every
        // other case the Compose horizontal card path is used.
        val hideAddToListIcon = searchResultsViewModel.isProductListSearch && isListUpdatedAddAnItem
        mainActivityViewModel.hideAddToListIcon = hideAddToListIcon

        searchResultsViewModel.hideCarouselForAddToListOnSearch = mainActivityViewModel.hideAddToListIcon

        isToDisplayHorizontalProductCard = !hideAddToListIcon

        // Spotlight rendering follows the same choice of card layout.
        searchResultsViewModel.isShowSpotlightOnHorizontalProductCard = isToDisplayHorizontalProductCard

        // Resolved against the grandparent fragment, so this instance is shared with that fragment
        // and its other children.
        searchEntryViewModel = parentFragment?.parentFragment?.let { parentFragment ->
            ViewModelProvider(parentFragment)[SearchEntryViewModel::class.java]
        }
    }

    /**
     * Called from onViewCreated; every observer uses viewLifecycleOwner, so all of them stop when
     * the view is destroyed.
     */
    private fun configureObservers() {
        searchResultsViewModel.searchProductsCountLiveData.observe(viewLifecycleOwner) {
            (binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)?.updateProductCount()
        }

        searchResultsViewModel.progressProductsSpinnerStatus.observe(viewLifecycleOwner) { show ->
            // Only display shimmer view for first search call
            if (searchResultsViewModel.searchStartIndex == 0) {
                // Page zero uses the parent's shimmer; later pages use the fragment's own spinner.
                searchEntryViewModel?.setShowShimmerView(show)
            } else {
                // The spinner is shown only on the RecyclerView path; with horizontal cards a
                // later page hides it instead.
                if (show && !isToDisplayHorizontalProductCard) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }

        searchResultsViewModel.scrollToTop.observe(viewLifecycleOwner) {
            if (it) {
                // Scrolls the RecyclerView only; the Compose list is not moved here.
                binding?.searchProductsRecyclerView?.layoutManager?.scrollToPosition(0)
            }
        }

        // A position of -1 means no carousel is open, so nothing is redrawn.
        searchResultsViewModel.crossSellCarouselCloseClicked.observe(viewLifecycleOwner) { position ->
            if (position != -1) {
                binding?.searchProductsRecyclerView?.adapter?.apply {
                    // Clearing the shared state before notifying makes the row redraw without its
                    // cross-sell products.
                    CrossSellCarouselUIModel.positionFor = -1
                    CrossSellCarouselUIModel.crossSellProducts = null
                    notifyItemChanged(position)
                }
            }
        }

        // Updates the view model first, then the RecyclerView adapter; the cast is unchecked, so
        // it expects the attached adapter to be a ProductAdapter.
        mainActivityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) { productModel ->
            searchResultsViewModel.updateProduct(productModel)

            binding?.searchProductsRecyclerView?.adapter?.let { adapter ->
                (adapter as ProductAdapter).apply {
                    isProductListSearch = this@ProductsSearchResultFragment.isProductListSearch
                    updateProductAdapter(productModel)
                }
            }
        }

        // Searchresults criteo relevancy event
        mainActivityViewModel.productAddedToCartLiveData.observe(viewLifecycleOwner) { productModelMap ->
            val id = productModelMap.second.id
            // A null or empty id becomes the text "null" through toString, and that text is then
            // used as the tracker key.
            val productId = (if (id.isNotNullOrEmpty()) id else null).toString()
            // Only items whose itemType is 0 are sent to the relevancy call.
            val isEligibleForSponsoredSearchResultsRelevancy =
                productModelMap.second.itemType == 0
            // The tracker in the view model keeps each product id to one relevancy call for as
            // long as that view model lives.
            if (UtilFeatureFlagRetriever.isFeatureRelevancySearchItemEnabled() &&
                !searchResultsViewModel.criteoRelevancyAddToCartTracker.contains(productId) &&
                isEligibleForSponsoredSearchResultsRelevancy
            ) {
                val price = productModelMap.second.price.toString()
                val uid = productModelMap.second.pageUid
                val pageUid = if (uid.isNotNullOrEmpty()) uid else null
                val criteoData = CriteoRelevancyData(
                    pageUid = pageUid,
                    productId = productId,
                    price = price
                )
                // Recorded before the call, so a second add of the same product is skipped
                // whatever the call's outcome.
                searchResultsViewModel.criteoRelevancyAddToCartTracker.add(productId)
                searchResultsViewModel.executeCriteoRelevancyAPI(criteoData)
            }
        }

        // Each list sync error shows one dialog; its message and Try again action depend on the
        // error type pushed by the activity view model.
        mainActivityViewModel.errorHandlerForListSyncAPILiveData.observe(viewLifecycleOwner) { objectType ->
            Utils.showMessageDialog(
                getString(R.string.myList_sync_oh_nuts_title),
                getErrorMessageListSync(objectType),
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    objectType?.let {
                        // Each type retries with the inputs the activity view model saved for
                        // retry; the Try again action does nothing for a null or any other type.
                        when (objectType) {
                            "myListSyncDeleteError" -> {
                                mainActivityViewModel.deleteFromProductList(mainActivityViewModel.productIdForRetry)
                            }

                            "myListSyncAddError" -> {
                                // With no saved product, the add retry is skipped.
                                mainActivityViewModel.productModelForRetry?.let {
                                    mainActivityViewModel.addToProductList(
                                        it,
                                        mainActivityViewModel.needToAddSelectedWeightFromDealsForRetry,
                                        mainActivityViewModel.defaultQuantityForRetry
                                    )
                                }
                            }

                            "myListSyncUpdateError" -> {
                                mainActivityViewModel.productModelForRetry?.let {
                                    mainActivityViewModel.updateQuantityIntoDB(it)
                                }
                            }
                        }
                    }
                },
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ -> dialog.dismiss() },
                null,
                Gravity.CENTER
            )
        }

        observeCartChange()

        observeSearchProductItems()

        observerProductListToBeRefresh()
    }

    /**
     * Launch the modal bottom sheet fragment on VIEW ALL click
     */
    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> {
                if (dataModel is CarouselUiModel<*>) {
                    // The product list cast checks only that it is a List, because generic types
                    // are erased at runtime; when it is not a List the method returns before
                    // opening anything.
                    val aemZoneModel = AEMZoneUiModel(
                        analyticsId = dataModel.carouselTitleStr,
                        componentName = dataModel.carouselSubTitleStr,
                        productList = (dataModel.productList as? List<ProductModel>) ?: return,
                        componentId = "sponsored-products",
                        carouselType = "dataDriven",
                        adType = "sponsored"
                    )
                    // Set to false before navigating so the new bottom sheet is not dismissed by
                    // an earlier true value.
                    mainActivityViewModel.dismissAemBottomSheetLiveData.value = false
                    // The host passed is the grandparent as DashBoardFragment, or null if it is
                    // another type; requireParentFragment throws when the parent has no parent of
                    // its own.
                    DeepLinkMap.deepLinkNavigation(
                        "sheet",
                        view,
                        this,
                        parentFragment?.requireParentFragment() as? DashBoardFragment,
                        mapOf(
                            "extraBundle" to bundleOf(
                                "data_model" to aemZoneModel,
                                "SCREEN_NAME" to AdScreen.SEARCH,
                                "isRelevancyCallDisabled" to true,
                            )
                        ),
                        parentFragmentManager
                    )
                }
            }
            else -> {
                /** do nothing */
            }
        }
    }

    /**
     * Keeps the Compose state list equal to the latest emitted list of search items.
     */
    private fun observeSearchProductItems() {
        // Each emission replaces the whole state list rather than appending to it, so the state
        // list always matches the last emitted list.
        searchResultsViewModel.searchProductItems.observe(viewLifecycleOwner) { productModelList ->
            searchResultsViewModel._searchProductStateList.clear()
            searchResultsViewModel._searchProductStateList.addAll(productModelList)

            // Refreshes the spotlight video ad after every refill while that feature is enabled.
            if (searchResultsViewModel.isSearchSpotlightVideoBannerEnabled) {
                searchResultsViewModel.updateSpotlightVideoAd()
            }
        }
    }

    private fun observerProductListToBeRefresh() {
        // Success refreshes the returned ids and is skipped when that list is null or empty;
        // Failure refreshes only the failed product, and a null id gives an empty list.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { response ->
            when (response) {
                is UpdateProductListState.Success -> {
                    if (!response.productIdList.isNullOrEmpty()) {
                        emitProductSearchListToBeRefreshed(response.productIdList)
                    }
                }

                is UpdateProductListState.Failure -> {
                    emitProductSearchListToBeRefreshed(listOfNotNull(response.productModel.id))
                }
            }
        }
    }

    /**
     * Builds the dialog text for a list sync error from the product saved for retry.
     */
    private fun getErrorMessageListSync(objectType: String?): String {
        val retryProduct = mainActivityViewModel.productModelForRetry
        return when (objectType) {
            "myListSyncDeleteError" -> retryProduct.takeIf {
                it?.name.isNotNullOrEmpty()
            }?.name?.let { getString(R.string.myList_sync_remove_product_msg, it) } ?: getString(
                R.string.myList_sync_oh_nuts_update_msg
            )

            "myListSyncAddError" -> retryProduct.takeIf {
                it?.name.isNotNullOrEmpty()
            }?.name?.let {
                resources.getString(R.string.myList_sync_add_product_msg)
                    .format(it)
            } ?: getString(R.string.myList_sync_oh_nuts_update_msg)

            else -> getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }

    /**
     * It is responsible to observe products quantity update(increment or decrement)
     * */
    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(viewLifecycleOwner) { cartCount ->
            if (cartCount.toInt() > this.cartCount.toInt() && mainActivityViewModel.searchTermEnteredByUser) {
                // Reached only when the new count is above the stored one and the search term was
                // typed by the user: the last abandoned search is cleared and the shortcut task is
                // marked done.
                UserPreferences(context).lastAbandonedSearch = null
                mainActivityViewModel.shortcutTaskStatus = ShortcutTaskStatus("SHOP_YOUR_LAST_SEARCH", true)
            }
            // Rows are refreshed on every count change, up or down, and the stored count then
            // moves to the new value.
            refreshAdapter()
            this.cartCount = cartCount
        }
    }

    /**
     * Drives paging and the scroll-up refresh of the RecyclerView path, and checks impressions on
     * every scroll event.
     */
    private fun addRecyclerViewScrollListener() {
        // Captured by the listener and shared by both callbacks; it lives as long as the listener.
        var isScrolledUp = false
        binding?.searchProductsRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With the ANR fix on, a refresh waits until scrolling stops and runs only if the
                // first visible row changed while scrolling up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isAEMFixEnabled) {
                    if (isScrolledUp) {
                        refreshAdapter()
                        isScrolledUp = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Asks for the next page only at the end of the list when no page is loading and
                // the last page is not yet reached; a null spinner value also blocks paging.
                if (recyclerView.isLast() &&
                    //if the page is loading then don't call the API for another page
                    searchResultsViewModel.progressProductsSpinnerStatus.value == false &&
                    !searchResultsViewModel.isLastPage
                ) {
                    searchResultsViewModel.apply {
                        // Example: with searchStartIndex 0 and searchLimit 20, the next request
                        // starts at 20.
                        searchStartIndex += searchLimit
                        searchProductsApiCallV2()
                    }
                } else if (isAEMFixEnabled) {
                    // Runs only when no page was requested by this scroll event.
                    val firstVisible = recyclerView.layoutManager?.firstVisibleItemPosition()
                        ?: RecyclerView.NO_POSITION
                    // The first upward scroll records the starting position, so the change test
                    // below starts from that position.
                    if (dy < 0 && previousFirstItemPos == -1) {
                        previousFirstItemPos = firstVisible
                    }
                    // Example: the recorded position is 12 and the first visible row becomes 11,
                    // so 11 is recorded and the refresh is flagged for idle.
                    if (dy < 0 && previousFirstItemPos != firstVisible) {
                        previousFirstItemPos = firstVisible
                        isScrolledUp = true
                    }
                }
                // Impressions are checked on every scroll event, whichever branch above ran.
                checkSponsoredAdViewImpression(recyclerView = recyclerView)
            }
        })
    }

    /**
     * Determines if the currently visible item range in the RecyclerView
     * is at the end of the list, indicating that the last item is displayed.
     */
    private fun RecyclerView?.isLast(
        isHorizontalProductCard: Boolean = false,
        lazyColumnListState: LazyGridState? = null
    ) =
        if (isHorizontalProductCard) {
            // Compose branch: example with first visible index 16, 4 visible and 20 in total gives
            // 16 + 4 = 20 >= 20, so the end is reached; a missing state gives -1 values and a
            // negative first index fails the check.
            val visibleItemCount = lazyColumnListState?.layoutInfo?.visibleItemsInfo?.size ?: -1
            val totalItemCount = lazyColumnListState?.layoutInfo?.totalItemsCount ?: -1
            val firstVisibleItemPosition =
                lazyColumnListState?.layoutInfo?.visibleItemsInfo?.firstOrNull()?.index ?: -1

            val lastVisible = firstVisibleItemPosition + visibleItemCount
            lastVisible >= totalItemCount && firstVisibleItemPosition >= 0
        } else {
            // RecyclerView branch: childCount counts laid-out rows, so with first visible 36, 4
            // children and 40 items the end is reached; a missing layout manager gives -1 and
            // returns false.
            val visibleItemCount = this?.layoutManager?.childCount ?: -1
            val totalItemCount = this?.layoutManager?.itemCount ?: -1
            val firstVisibleItemPosition =
                this?.layoutManager?.firstVisibleItemPosition() ?: -1

            val lastVisible = firstVisibleItemPosition + visibleItemCount
            lastVisible >= totalItemCount && firstVisibleItemPosition >= 0
        }

    /**
     * Called for the whole process; impressions are rechecked only when onBackground ran before,
     * then the flag is cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onForeground() {
        if (isAppInBackground) {
            binding?.searchProductsRecyclerView?.let { recyclerView ->
                checkSponsoredAdViewImpression(recyclerView = recyclerView)
            }
        }
        isAppInBackground = false
    }

    /**
     * Checks for sponsored ad view impressions based on visible items in the recycler view.
     * Tracks the impressions if the sponsored ad has not been viewed before for each visible item.
     */
    private fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        // Uses the visible range from the layout manager and then checks each row's view, so rows
        // only partly on screen are filtered by ViewVisibilityChecker.
        val layoutManager = recyclerView.layoutManager
        val firstVisibleItemPos = layoutManager?.firstVisibleItemPosition() ?: -1
        val lastVisibleItemPos = layoutManager?.lastVisibleItemPosition() ?: -1

        // Only iterate over a valid visible range
        if (firstVisibleItemPos != -1 && lastVisibleItemPos != -1 && firstVisibleItemPos <= lastVisibleItemPos) {
            // Example: first 4 and last 7 check positions 4, 5, 6 and 7; -1 at either end, or
            // first after last, checks nothing.
            for (position in firstVisibleItemPos..lastVisibleItemPos) {
                if (ViewVisibilityChecker.isVisible(layoutManager?.findViewByPosition(position))) {
                    // With the global beacon tracker, each visible item's on-view beacon id is
                    // passed on; otherwise the view model first checks whether the ad at that
                    // position was already viewed.
                    if (isGlobalBeaconTrackerEnabled) {
                        (searchResultsViewModel.searchProductItems.value).apply {
                            searchResultsViewModel.trackSponsoredProductAdViewImpressions(this?.get(position)?.onViewBeaconId ?: "")
                        }
                    } else if (searchResultsViewModel.isSponsoredAdNotViewed(
                            searchResultsViewModel.searchProductItems.value,
                            position,
                        )
                    ) {
                        // Only reached for ads that isSponsoredAdNotViewed reports as not yet
                        // viewed.
                        searchResultsViewModel.trackSponsoredAdImpression(
                            searchResultsViewModel.searchProductItems.value,
                            position,
                        )
                    }
                }
            }
        }
    }

    /**
     * Called when the app goes to background: the sponsored tracking map is reset so impressions
     * can be counted again on return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        searchResultsViewModel.resetSponsoredTrackMap()
        isAppInBackground = true
    }

    /**
     * Dismisses popups and clears the add-to-list flags set in initViewModel, so the next screen
     * starts without them.
     */
    override fun onBackPressed(): Boolean {
        productAdapter?.tooltipDismiss()
        productAdapter?.dismissCustomSnackBar()
        mainActivityViewModel.isEnhanceListSearchEnabled = false
        searchResultsViewModel.hideCarouselForAddToListOnSearch = false
        mainActivityViewModel.hideAddToListIcon = false
        return super.onBackPressed()
    }

    /**
     * binding is cleared first, so any late callback finds null and does nothing; the shared
     * cross-sell state and listeners are reset before super runs.
     */
    override fun onDestroyView() {
        binding = null
        // Without this, the process lifecycle would keep calling this fragment after its view is
        // gone.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        productAdapter?.tooltipDismiss()
        productAdapter?.dismissCustomSnackBar()
        CrossSellCarouselUIModel.positionFor = -1
        CrossSellCarouselUIModel.crossSellProducts = null
        searchResultsViewModel.hideCarouselForAddToListOnSearch = false
        productAdapter?.setToolTipListener(null)
        umaProgressDialog = null
        productListResultsListener = null
        super.onDestroyView()
    }

    /**
     * The Compose path returns at once; only the RecyclerView adapter is refreshed here, and
     * spotlight carousels after it.
     */
    public override fun refreshAdapter() {
        if (isToDisplayHorizontalProductCard) return

        // With the ANR fix, the visible range is passed to refreshProductAdapterListWithAnrFix; a
        // missing layout manager gives NO_POSITION at both ends. Otherwise refreshList is used.
        if (isAEMFixEnabled) {
            val firstVisible = binding?.searchProductsRecyclerView?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.first
                ?: RecyclerView.NO_POSITION
            val lastVisible = binding?.searchProductsRecyclerView?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.second
                ?: RecyclerView.NO_POSITION
            (binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)?.refreshProductAdapterListWithAnrFix(
                firstVisibleItemPosition = firstVisible,
                lastVisibleItemPosition = lastVisible
            )
        } else {
            (binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)?.refreshList()
        }
        // Runs after the adapter refresh on both branches.
        refreshSpotlightCarousel()
    }

    /**
     * Returns the RecyclerView or null from apply; callers here ignore the value.
     */
    private fun refreshSpotlightCarousel(): RecyclerView? = binding?.searchProductsRecyclerView?.apply {
        if (UtilFeatureFlagRetriever.isSearchSpotlightEnabled()) {
            (layoutManager as? FlexboxLayoutManager)?.apply {
                // Only view holders in the visible range that are spotlight carousels are
                // refreshed; other row types are left alone.
                val first = findFirstVisibleItemPosition()
                val last = lastVisibleItemPosition()
                (first..last).forEach {
                    (findViewHolderForAdapterPosition(it) as? SpotlightCarouselViewHolder)?.refreshSpotlightCarousel()
                }
            }
        }
    }

    /**
     * Shown: fetches again under the deals experience only if the first fetch did not succeed,
     * then refreshes. Hidden: tracks clipped coupons and turns off shared result views.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (isDealsSearchExperienceEnabled) {
                // Dont call API again if first attempt was successfull
                if (!searchResultsViewModel.isFirstFetchProductSuccess) {
                    searchResultsViewModel.searchProductsApiCallV2(
                        searchType = searchResultsViewModel.isUserTypeSearchQuery()
                    )
                }
                // Lets the view model decide the null results view for the products tab each time
                // the tab is shown.
                searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }
            refreshAdapter()
        } else {
            // The page name comes from the current analytics context and defaults to "" when the
            // sf.pagename key is absent.
            DealsUtils.trackBatchCouponClip(
                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            )

            // postValue sets these asynchronously, so the hidden tab leaves the no-results,
            // navigation card and weekly ads views off.
            if (isDealsSearchExperienceEnabled) {
                searchResultsViewModel.visibleNoResults.postValue(false)
                searchResultsViewModel.visibleNavigationCardView1.postValue(false)
                searchResultsViewModel.visibleNavigationCardView2.postValue(false)
                searchResultsViewModel.visibleWeeklyAdsCarousel.postValue(false)
            }
        }
    }

    /**
     * Tooltips are removed when the fragment pauses so no popup stays above another screen.
     */
    override fun onPause() {
        super.onPause()

        productAdapter?.tooltipDismiss()
        tooltip?.removeTooltipView()
    }

    /**
     * Tracks sponsored impressions when the tab becomes visible and resets the tracking when it is hidden.
     */
    fun handleHiddenChanged(hidden: Boolean) {
        // A public entry point separate from onHiddenChanged; it handles only impression tracking
        // and the snack bar.
        if (!hidden) {
            // Promo banner IMP tracking in search products screen
            binding?.searchProductsRecyclerView?.let { checkSponsoredAdViewImpression(recyclerView = it) }
        } else {
            searchResultsViewModel.resetSponsoredTrackMap()
            productAdapter?.dismissCustomSnackBar()
        }
    }

    /**
     * A null model does nothing; otherwise one banner view replaces whatever the container held,
     * and the container is shown.
     */
    fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel?) {
        aemZoneUiModel?.apply {
            // Inflated with the application context and no parent; it is attached to the container
            // below.
            val binding: ViewholderAemZoneUltraSkinnyBannerGoogleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    Settings.GetSingltone().appContext
                ), R.layout.viewholder_aem_zone_ultra_skinny_banner_google, null, false
            )
            // Banner clicks go to the search results view model.
            binding.listener = searchResultsViewModel
            binding.aemZoneUiModel = this

            this@ProductsSearchResultFragment.binding?.flContainerGoogleAds?.apply {
                removeAllViews()
                addView(binding.root)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Invoked when in view port cross sell carousel is updated.
     */
    fun notifyCrossSellCarouselUpdated(
        selectedProductIndex: Int,
        crossSellProducts: List<ProductModel>
    ) {
        // Stays -1 when no cross-sell row is found, and then no new carousel is set.
        var position = -1
        (binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)?.products?.let { productList ->
            if (productList.isNotEmpty()) {
                val lastIndex = productList.size - 1
                // Searching starts at the selected product, so only rows at or after it are
                // candidates; an index past the end searches nothing.
                if (selectedProductIndex <= lastIndex) {
                    for (index in selectedProductIndex..lastIndex) {
                        // 17 is the cross sell carousel item type
                        if (productList[index].itemType == 17) {
                            // Example: selected index 5 with the first type 17 row at 8 gives
                            // position 8.
                            position = index
                            break
                        }
                    }
                }

                val previousPosition = CrossSellCarouselUIModel.positionFor

                // A carousel shown at another row is cleared and that row redrawn before the new
                // one is set; example: previous 3 and new 8 clear row 3.
                if (previousPosition != -1 && previousPosition != position) {
                    CrossSellCarouselUIModel.crossSellProducts = null

                    binding?.searchProductsRecyclerView?.adapter?.notifyItemChanged(
                        previousPosition
                    )
                }

                // The shared static fields are set before notifying, so the row reads the new
                // products when it rebinds.
                if (position != -1) {
                    CrossSellCarouselUIModel.crossSellProducts = crossSellProducts
                    CrossSellCarouselUIModel.positionFor = position
                    binding?.searchProductsRecyclerView?.adapter?.notifyItemChanged(position)

                    val completeVisibleItemPosition =
                        (binding?.searchProductsRecyclerView?.layoutManager as? FlexboxLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                            ?: -1

                    // Example: carousel at 8 and first fully visible row 6 gives 2, so the list
                    // scrolls; first fully visible 7 gives 1, and it does not.
                    if (completeVisibleItemPosition != -1) {
                        // Scroll only when the carousel is at least two items below the first fully visible one
                        if (position - completeVisibleItemPosition >= 2) {
                            binding?.searchProductsRecyclerView?.smoothScrollToPosition(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the lifecycle scope, stores the new model on the view model's spotlight carousel
     * when one exists, then refreshes the visible spotlight rows.
     */
    fun updateSpotlightCarousel(spotlightUiModel: SpotlightUiModel) {
        lifecycleScope.launch {
            searchResultsViewModel.getSpotlightCarousel()?.spotlightUiModel = spotlightUiModel
            refreshSpotlightCarousel()
        }
    }

    /**
     * Shows one tutorial popup for a product card; closing it by button or outside tap turns off
     * that tutorial and can chain to the list-icon tooltip.
     */
    override fun createToolTip(
        context: Context,
        targetId: Int,
        targetView: View,
        toggleButtonId: Int,
        toggleButtonView: ConstraintLayout,
        isAddedToProductList: Boolean,
        mapLinkTooltip: Boolean,
    ) {
        // The message depends on mapLinkTooltip: the store map text or the product detail text.
        val tooltipDataList = arrayListOf<TooltipData>()
        tooltipDataList.add(
            TooltipData(
                description = if (mapLinkTooltip) {
                    R.string.product_list_tooltip_storemap_message
                } else {
                    R.string.pdp_tooltip_message
                },
                arrowOrientation = targetId,
                arrowView = targetView,
                showNextButton = true,
                acknowledgeText = context.getString(R.string.common_text_got_it),
                arrowEnabled = true,
                arrowMargin = 5,
                xMargin = -20,
                yMargin = 20,
                arrowColor = com.obrelia.sdk.R.color.white,
                elevation = true
            )
        )

        // The context is cast to Activity, so callers must pass an Activity context.
        tooltip = TooltipPopup(context as Activity, tooltipDataList).apply {
            setListener(
                TooltipPopup.OnToolTipActionDoneClick {
                    // Both close paths turn off the same tutorial that was shown, so it is not
                    // offered again.
                    if (mapLinkTooltip) {
                        UserUtils.disableShowProductListMapLinkTutorials(context)
                    } else {
                        UserUtils.disableShowProductListTutorials(context)
                    }
                    // The list-icon tooltip follows only for products not already in a list and
                    // only while that tutorial is still due.
                    if (!isAddedToProductList && UserUtils.shouldShowProductCardsListIconTutorial(context)) {
                        this@ProductsSearchResultFragment.createProductListIconToolTip(context, toggleButtonId, toggleButtonView)
                    }
                }
            )
            setDismissListener(
                TooltipPopup.OnToolTipActionOutsideClick {
                    if (mapLinkTooltip) {
                        UserUtils.disableShowProductListMapLinkTutorials(context)
                    } else {
                        UserUtils.disableShowProductListTutorials(context)
                    }
                    if (!isAddedToProductList && UserUtils.shouldShowProductCardsListIconTutorial(context)) {
                        this@ProductsSearchResultFragment.createProductListIconToolTip(context, toggleButtonId, toggleButtonView)
                    }
                }
            )
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
            // The show callback also turns off the tutorial and clears the stored popup.
            show {
                if (mapLinkTooltip) {
                    UserUtils.disableShowProductListMapLinkTutorials(context)
                } else {
                    UserUtils.disableShowProductListTutorials(context)
                }
                this@ProductsSearchResultFragment.tooltip = null
            }
        }
    }

    /**
     * Shows the list-icon tutorial popup; every close path turns that tutorial off.
     */
    override fun createProductListIconToolTip(
        context: Context,
        toggleButtonId: Int,
        toggleButtonView: ConstraintLayout,
    ) {
        // Falls back to the fragment's activity when the context passed in is not an Activity.
        val hostActivity: Activity = context as? Activity ?: requireActivity()
        val tooltipDataList = arrayListOf<TooltipData>()
        tooltipDataList.add(
            TooltipData(
                description = R.string.product_list_tooltip_message,
                arrowOrientation = toggleButtonId,
                arrowView = toggleButtonView,
                showNextButton = true,
                acknowledgeText = context.getString(R.string.common_text_got_it),
                arrowEnabled = true,
                showGotItButton = true,
                arrowMargin = 14,
                xMargin = -110,
                yMargin = 110,
                arrowColor = com.obrelia.sdk.R.color.white,
                elevation = true
            )
        )

        val dashboardFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
        // The third argument is the current UMA fragment's last child fragment when it is a
        // DialogFragment, otherwise null.
        tooltip = TooltipPopup(
            hostActivity, tooltipDataList,
            dashboardFragment?.childFragmentManager?.fragments?.last() as? DialogFragment
        ).apply {
            setListener(
                TooltipPopup.OnToolTipActionDoneClick {
                    UserUtils.disableShowProductCardsListIconTutorials(context)
                }
            )
            setDismissListener(
                TooltipPopup.OnToolTipActionOutsideClick {
                    UserUtils.disableShowProductCardsListIconTutorials(context)
                }
            )
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
            // Turns off the tutorial and clears the stored popup once shown.
            show {
                UserUtils.disableShowProductCardsListIconTutorials(context)
                this@ProductsSearchResultFragment.tooltip = null
            }
        }
    }

    /**
     * Paging for the Compose list: the next page is requested only when asked and the list state
     * is IDLE, so a page already in progress is not requested twice.
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        if (shouldStartPaginate && searchResultsViewModel.searchItemListState == ProductListState.IDLE) {
            searchResultsViewModel.apply {
                // Moves the start index forward by one page, as the RecyclerView scroll listener
                // does.
                searchStartIndex += searchLimit
                searchProductsApiCallV2()
            }
        }
    }

    /**
     * The analytics event is sent only in add-to-list product list search mode; in any other mode
     * the map is built and nothing is sent.
     */
    override fun trackActionOnCouponUpdate(productModel: ProductModel) {
        val contextData = HashMap<DataKeys, Any?>()
        contextData[DataKeys.PRODUCT_ID] = productModel.id

        if (searchResultsViewModel.isProductListSearch && isListUpdatedAddAnItem) {
            contextData[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
            contextData[DataKeys.SRCH_TERM] =
                searchResultsViewModel.searchQuery
            PersonalizationAnalytics.trackActionPersonalization(
                "coupon_clipped",
                contextData
            )
        }
    }

    /**
     * Compose counterpart of checkSponsoredAdViewImpression, using the grid layout info instead of
     * RecyclerView views.
     */
    override fun onSponsoredAdImpression(
        productList: List<ProductModel?>?,
        lazyGridLayoutInfo: LazyGridLayoutInfo?,
        visibleItemCount: Int,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ) {
        // An invalid range (-1 at either end, or first after last) tracks nothing.
        if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                /* Safely check if the current position is in the set of visible indices */
                val visibleIndexes =
                    lazyGridLayoutInfo?.visibleItemsInfo?.map { it.index }
                // A position counts only if the grid reports it among its visible item indexes.
                if (!visibleIndexes.isNullOrEmpty() && position in visibleIndexes) {
                    if (isGlobalBeaconTrackerEnabled) {
                        // Positions past the end of productList are skipped before reading the
                        // beacon id.
                        if (position < (productList?.size ?: 0)) {
                            searchResultsViewModel.trackSponsoredProductAdViewImpressions(
                                productList?.get(position)?.onViewBeaconId
                            )
                        }
                    } else if (searchResultsViewModel.isSponsoredAdNotViewed(
                            productList,
                            position
                        )
                    ) {
                        searchResultsViewModel.trackSponsoredAdImpression(
                            productList,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * True opens wine shop landing, false opens wine search.
     */
    override fun navigateToWineShop(isNavigateToWineLanding: Boolean) {
        if (isNavigateToWineLanding) {
            searchResultsViewModel.navigateToWineShop()
        } else {
            searchResultsViewModel.navigateToWineSearch()
        }
    }

    override fun navigateToSkinnyBannerSearch() {
        searchResultsViewModel.navigateToSkinnyBannerSearch()
    }

    /**
     * Finds which product ids need redrawing, then notifies the main list, the spotlight carousel
     * or the cross-sell carousel that holds them.
     */
    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>?) {
        // With refreshListWithOffers on, every item with offers and a nonzero price is added to
        // the given ids; example: A has offers and price 2.5, B and C have none, and ids [C] give
        // [A, C].
        val refreshListId =
            if (mainActivityViewModel.refreshListWithOffers) {
                searchResultsViewModel._searchProductStateList
                    .filter { (!it.offers.isNullOrEmpty() && it.price != 0.0) || productIdList?.contains(it.id) == true }
                    .mapNotNull { it.id }
                    .toMutableList()
            } else {
                productIdList
            }
        // Null only when the offers flag is off and no id list was given.
        if (refreshListId == null) return

        // The main list is notified when containsId reports a match in it.
        if (searchResultsViewModel.searchProducStateList.containsId(refreshListId)) {
            notifySearchItemHasUpdated(
                refreshIdList = refreshListId,
                listToUpdate = searchResultsViewModel._searchProductStateList
            )
        }
        // When the spotlight carousel holds a match, its items are notified and the method
        // returns, so the cross-sell carousel is not checked.
        if (searchResultsViewModel.getSpotlightCarousel()?.spotlightUiModel?.productList?.containsId(refreshListId) == true) {
            notifySearchItemHasUpdated(
                refreshIdList = refreshListId,
                listToUpdate = searchResultsViewModel.getSpotlightCarousel()?.spotlightUiModel?.productList,
                onNotify = searchResultsViewModel.notifySpotlightItemChanged()
            )
            return
        }
        // Reached only when the spotlight carousel had no match.
        if (searchResultsViewModel.getCrossSellCarousel()?.aemZoneUiModel?.productList?.containsId(refreshListId) == true) {
            notifySearchItemHasUpdated(
                refreshIdList = refreshListId,
                listToUpdate = searchResultsViewModel.getCrossSellCarousel()?.aemZoneUiModel?.productList,
                onNotify = searchResultsViewModel.notifyCrossSellItemChanged()
            )
        }
    }

    /**
     * A spotlight without a banner is ignored; otherwise the banner link is handled and the click
     * beacon is sent through the tracker the flag selects.
     */
    override fun navigateToSpotlightHeaderSearch(spotlightUiModel: SpotlightUiModel) {
        spotlightUiModel.banner?.let { banner ->
            searchResultsViewModel.handleSpotlightCTALinkTypeClick(banner)

            if (isGlobalBeaconTrackerEnabled) {
                searchResultsViewModel.trackPlacementBeaconAdClick(spotlightUiModel.placementBeacons?.placementOnClickBeacon)
            } else {
                searchResultsViewModel.trackOnClickPlacementBeacon(spotlightUiModel.placementBeacons)
            }
        }
    }

    /**
     * Handle when spotlight video ad item removed
     */
    override fun onProductItemRemoved(indexOfProduct: Int) {
        // The index is passed straight to the view model, which removes the spotlight video ad.
        searchResultsViewModel.removeSpotlightVideoAd(indexOfProduct)
    }

    /**
     * This method is used to notify the items that are in grid and are currently being updated.
     * @param refreshIdList -- List of productids to refresh
     * @param listToUpdate -- Current list of products on grid to show to the User
     */
    private fun notifySearchItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: List<ProductModel?>?,
        onNotify: ((Int, ProductModel) -> Unit)? = null,
    ) {
        // Walks the list on a Main coroutine, the same thread that refills it, and notifies on
        // Main, because adapter and view calls must run on the main thread. The scope is not tied
        // to the view, so binding may already be null by the time a notify runs; the safe call
        // then skips it.
        CoroutineScope(Dispatchers.Main).launch {
            // The index in listToUpdate is used as the adapter position when no onNotify is given,
            // so that list must be in the adapter's order.
            listToUpdate?.forEachIndexed { index, productModel ->
                if (productModel != null && refreshIdList.contains(productModel.id)) {
                    // onNotify, when given, replaces the adapter notify for that item.
                    withContext(Dispatchers.Main) {
                        onNotify?.invoke(index, productModel)
                            ?: binding?.searchProductsRecyclerView?.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun merchBannerClick(
        position: Int,
        aemZoneUiModel: AEMZoneUiModel?,
        isFromDisclaimer: Boolean
    ){
        // A null model is ignored; otherwise the click and its position go to the view model.
        aemZoneUiModel?.let {
            searchResultsViewModel.handleMerchBannerCTALinkTypeClick(
                position,
                it,
                isFromDisclaimer
            )
        }
    }
}
