/*
 * Builds a search landing screen that sits inside a parent fragment and sends recent, trending and
 * seasonal pill taps, popular picks and search terms from the arguments into
 * SearchEntryViewModel.searchProductsOrDeals. onCreate gets four view models and starts their
 * first loads. MainActivityViewModel is shared with the activity, SearchEntryViewModel with the
 * parent fragment, and the MyList and BIA view models live in this fragment's own store.
 * onViewCreated then binds the layout, observes their LiveData and attaches listeners. Navigation
 * events from the search view model move to the search results destination. Recently viewed
 * stepper changes add, update or delete list entries, and the changed item is kept so a failed
 * sync can be retried from an error dialog. Your Usuals is filled from purchase history and asks
 * for more pages when the scroll view reaches its bottom.
 */
package com.gg.uma.feature.search.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.mylist.adapter.RecentViewedCarouselAdapter
import com.gg.uma.feature.mylist.adapter.RecentlyViewedItemStepperListener
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickListener
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel
import com.dornerel.coreui.customviews.pillCarouselView.util.PillCarouselItemClickListener
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSearchEntryBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshBuyItAgainAdapterListWithAnrFix
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Search landing page shown below the search view of the parent fragment.
 * Shows recent, trending and seasonal searches, popular picks,
 * the recently viewed carousel and Your Usuals.
 */

class SearchEntryFragment : BaseFragment(R.layout.fragment_search_entry), BuyItAgainProductsAdapter.BiaSimilarProductListener {

    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var biaViewModel: BIAViewModel
    /**
     * Product whose similar-products sheet was last opened; onHiddenChanged uses it to reopen that
     * sheet once while the sheet is flagged active, then clears it.
     */
    private var similarRequestProduct: ProductModel? = null

    internal lateinit var myListViewModel: MyListViewModel
    internal lateinit var searchEntryViewModel: SearchEntryViewModel
    /**
     * Set from the already inflated view in onViewCreated; every use below goes through safe
     * calls.
     */
    internal var binding: FragmentSearchEntryBinding? = null
    /**
     * Taken from the binding and shown or hidden by myListViewModel.progressSpinnerStatus.
     */
    private var progressDialog: UMAProgressDialog? = null

    /**
     * Last item changed through the recently viewed stepper; the retry button of the sync error
     * dialog and getErrorMessageListSync read its id, title, image URL and quantity. Being
     * lateinit, it must be assigned by the stepper listener before either of them reads it.
     */
    private lateinit var recentViewedItemUiModelForRetry: RecentViewedItemUiModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View models and their first data loads are set up here, once per fragment instance, so
        // they exist before onViewCreated binds them into the layout.
        initViewModel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is passed to the BaseFragment constructor, so this only binds the view that
        // is already inflated.
        binding = DataBindingUtil.bind(view)
        progressDialog = binding?.umaProgressDialog
        binding?.apply {
            // Uses the view lifecycle so LiveData expressions in the layout stop updating once
            // this view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            mainviewmodel = mainActivityViewModel
            searchviewmodel = searchEntryViewModel
            myListViewModel = this@SearchEntryFragment.myListViewModel
            biaSimilarProductListener = this@SearchEntryFragment
        }
        /**
         * Shimmer and placeholder image are shown only when enhanced list search is off
         */
        searchEntryViewModel.setToShowShimmerAndPlaceholderImage(!searchEntryViewModel.isEnhanceListSearch)

        // Drops observers already registered for this view's lifecycle owner, so only one
        // navigation observer is active for it.
        searchEntryViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        searchEntryViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationModel ->
            if (screenNavigationModel?.screenNavigationAction == R.id.searchresults) {
                // Navigates only when the parent's child fragment manager has a primary navigation
                // fragment and that fragment is not already a SearchResultsFragment, so a repeated
                // event does not open results on top of results.
                val searchresultsFragment = parentFragment?.childFragmentManager?.primaryNavigationFragment
                if (searchresultsFragment != null && searchresultsFragment !is SearchResultsFragment) {
                    // The bundle is the event's own extraData, so the puts below change that
                    // bundle; when extraData is null every put is skipped and navigation gets a
                    // null bundle.
                    val bundle = screenNavigationModel.extraData
                    // Carousel data, the drawer flag and the shop-your-last-search flag are copied
                    // from this fragment's arguments, with empty or false defaults.
                    bundle?.putString("carousel_data", arguments?.getString("carousel_data", "") ?: "")
                    bundle?.putBoolean("IS_FROM_DRAWER", arguments?.getBoolean("IS_FROM_DRAWER",false) ?: false)
                    bundle?.putBoolean("SHOP_YOUR_LAST_SEARCH", arguments?.getBoolean("SHOP_YOUR_LAST_SEARCH",false) ?: false)
                    // A wellness tag index of 0, or none at all, in the event means the index and
                    // pill-click flag come from this fragment's arguments. Otherwise the event's
                    // own values are kept. For example, event index 0 with argument index 3 sends
                    // 3, while event index 2 keeps 2.
                    if (screenNavigationModel.extraData?.getInt("wellNessTagIndex",0) == 0) {
                        bundle?.putInt("wellNessTagIndex",  arguments?.getInt("wellNessTagIndex",0) ?: 0)
                        bundle?.putBoolean("wellNessTagPillClick",  arguments?.getBoolean("wellNessTagPillClick",false) ?: false)
                    } else  {
                        bundle?.putInt("wellNessTagIndex",  screenNavigationModel.extraData?.getInt("wellNessTagIndex",0) ?: 0)
                        bundle?.putBoolean("wellNessTagPillClick",  screenNavigationModel.extraData?.getBoolean("wellNessTagPillClick", false) ?: false)
                    }
                    navigateSafely(R.id.searchresults, bundle)
                }
            }
        }
        // Each sync error type opens a dialog whose message comes from getErrorMessageListSync.
        // Try again repeats the failed list operation for recentViewedItemUiModelForRetry, and
        // Cancel only dismisses the dialog.
        searchEntryViewModel.errorHandlerForListSyncAPILiveData.observe(viewLifecycleOwner) { errorType ->
            Utils.showMessageDialog(
                getString(R.string.myList_sync_oh_nuts_title),
                getErrorMessageListSync(errorType),
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    errorType?.let {
                        // The error string picks the retried operation; any other value makes Try
                        // again do nothing.
                        when (it) {
                            "myListSyncDeleteError" -> recentViewedItemUiModelForRetry.apply {
                                // Retrying a delete, like retrying an update below, runs only
                                // while the remembered item has a non-null image URL.
                                if (imgUrl != null) {
                                    searchEntryViewModel.deleteFromProductList(
                                        recentViewedItemUiModelForRetry.bpnId
                                    )
                                }
                            }

                            "myListSyncAddError" -> recentViewedItemUiModelForRetry.apply {
                                // Retrying an add passes the non-null image URL along with the id,
                                // title and quantity.
                                imgUrl?.let {
                                    searchEntryViewModel.addToProductList(
                                        recentViewedItemUiModelForRetry.bpnId,
                                        recentViewedItemUiModelForRetry.productTitle,
                                        it,
                                        recentViewedItemUiModelForRetry.qty
                                    )
                                }
                            }

                            "myListSyncUpdateError" -> recentViewedItemUiModelForRetry.apply {
                                if (imgUrl != null) {
                                    searchEntryViewModel.updateQuantityIntoDB(
                                        recentViewedItemUiModelForRetry.bpnId,
                                        recentViewedItemUiModelForRetry.qty.toString()
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                },
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ -> dialog.dismiss() },
                null,
                17
            )
        }

        // Hide the keyboard of the parent's search field when the suggestions are touched
        binding?.suggestionsRecyclerview.apply {
            // Hides the keyboard only while the parent's et_search field has focus.
            this?.setOnTouchListener { view, event ->
                this@SearchEntryFragment.parentFragment?.view?.findViewById<AppCompatEditText>(com.dornerel.andztp.R.id.et_search)?.apply {
                    if (hasFocus()) {
                        Utils.hideKeyboard(this@SearchEntryFragment.context, this)
                        this.clearFocus()
                    }
                }
                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // and handles clicks.
                false
            }
        }

        // Each emission rebuilds the recently viewed carousel. The old carousel is removed by its
        // id and a new one with a new adapter replaces it, so only one carousel with that id
        // remains.
        searchEntryViewModel.recentViewedItemsLiveData.observe(viewLifecycleOwner){ recentViewedItems ->
            var carouselData: MutableList<RecentViewedItemUiModel> = mutableListOf()
            if (recentViewedItems.dataList.isNotEmpty()) {
                // With data, the emitted list itself is cast and handed to both the carousel and
                // its adapter. With none, a new empty list is used.
                carouselData = recentViewedItems.dataList as MutableList<RecentViewedItemUiModel>
            }
            binding?.let {binding ->
                binding.carouselViewRecentViewed.removeCarouselById("CAROUSEL_RECENTVIEWED")
                binding.carouselViewRecentViewed.replaceCarousel(
                    searchEntryViewModel.getRecentViewedCarousel(
                        "CAROUSEL_RECENTVIEWED",
                        getString(R.string.recently_viewed),
                        carouselData,
                        Carousel.AdapterSettings(
                            RecentViewedCarouselAdapter(
                                searchEntryViewModel,
                                mainActivityViewModel,
                                carouselData,
                                recentlyViewedItemStepperListener = recentlyViewedItemStepperListener
                            ), { _, _ -> carouselData.isNotEmpty() }
                        )
                    )
                )
            }
        }
        // Recently viewed products are fetched only when popular picks and recently viewed are
        // enabled; the observer above is already registered, so it receives the result.
        if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
            searchEntryViewModel.getRecentlyViewProduct()
        }
        // The position is handled in a coroutine on the main dispatcher, so the lookup runs after
        // the current main-thread work. If no view holder is bound at that adapter position, no
        // focus event is sent.
        searchEntryViewModel.listADAFocus.observe(viewLifecycleOwner) { position ->
            CoroutineScope(Dispatchers.Main).launch {
                // Move the accessibility focus to the item at the given position
                binding?.suggestionsRecyclerview?.findViewHolderForAdapterPosition(position)?.itemView
                    ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        // Search right away when a search term or filter data is passed in the arguments
        arguments?.getParcelable<AEMCTALinkModel>("search_filter_data")
            .apply {
                // The filter model's query wins, then the "searchterm" argument, then an empty
                // string. For example, a filter with query "milk" searches "milk" even when
                // "searchterm" is "eggs"; an empty result starts no search.
                val searchTerm = this?.query ?: arguments?.getString("searchterm", this?.query ?: "")
                if (searchTerm.isNotNullOrEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The search starts 200 ms after this point, on the main thread, rather
                        // than during onViewCreated.
                        delay(200)
                        val carouselData = arguments?.getString("carousel_data", "")
                        // The filter model, which may be null, goes along as seeMore, and
                        // SHOP_YOUR_LAST_SEARCH from the arguments sets isFromMyProductSwap.
                        searchEntryViewModel.searchProductsOrDeals(
                            SearchSuggestionUiModel(
                                word = searchTerm,
                                name = searchTerm,
                                seeMore = this@apply
                            ),
                            isFromMyProductSwap = arguments?.getBoolean("SHOP_YOUR_LAST_SEARCH",false) ?: false
                        )
                    }

                }
            }

        // A picked popular item is written to the database on the IO dispatcher, and only when
        // popular picks and recently viewed are enabled.
        binding?.popularPickRv?.setPopularPickItemClickListener(object : PopularPickListener {
            override fun updatePopularPickItemToDb(view: View?, itemName: String?) {
                if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
                    CoroutineScope(Dispatchers.IO).launch {
                        searchEntryViewModel.updatePopularPickItemToDb(itemName)
                    }
                }
            }
        })

        // When the feature is on, the add-to-list toast LiveData gets this fragment's root view.
        // The add-item analytics action is sent for every emission, always labelled as a popular
        // pick.
        myListViewModel.showOfferClippedSnackbar.observe(viewLifecycleOwner) {
            if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
                searchEntryViewModel.isToShowAddToListToast.value = view
            }
            trackAddItemListAction("my-items|popular-picks")
        }

        // Scrolling first hides the keyboard of the parent's et_search field if it has focus, as
        // touching the suggestions does.
        binding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            this@SearchEntryFragment.parentFragment?.view?.findViewById<AppCompatEditText>(com.dornerel.andztp.R.id.et_search)?.apply {
                if (hasFocus()) {
                    Utils.hideKeyboard(this@SearchEntryFragment.context, this)
                    this.clearFocus()
                }
            }
            // Pagination is skipped while the list shows its empty state.
            if (!myListViewModel.showEmptyState.get()) {
                // on scroll change we are checking when users scroll reaches bottom.
                if (v.getChildAt(v.childCount - 1) != null) {
                    // The bottom is reached when scrollY is at least the last child's height minus
                    // the viewport height, and scrollY > oldScrollY limits this to downward
                    // scrolls. With content 3000 px tall and a 1200 px viewport, the next page is
                    // requested from scrollY 1800 on.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        biaViewModel.fetchPaginationDataWithDept()
                    }
                }
            }
        })

        // To display the circular progress when making the GetMySyncListAPICall
        myListViewModel.progressSpinnerStatus.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible!!) {
                // While the spinner shows, the Your Usuals title is hidden, and it is shown again
                // when the spinner goes away.
                progressDialog?.setVisibility(View.VISIBLE)
                binding?.titleYourUsualsProductList?.visibility = View.GONE
            } else {
                progressDialog?.setVisibility(View.GONE)
                binding?.titleYourUsualsProductList?.visibility = View.VISIBLE
            }
        }

        // Your Usuals counts as having data only for a non-null, non-empty list.
        myListViewModel.purchaseHistoryItems.observe(viewLifecycleOwner) { purchaseHistoryItems ->
            searchEntryViewModel.havePurchaseHistroyData = !purchaseHistoryItems.isNullOrEmpty()

            // Each item is tagged with the buy-it-again carousel section, the product_item_v2
            // layout and isFromBuyItAgain before it reaches the adapter.
            purchaseHistoryItems?.forEach { product ->
                product.productModelForAnalytics.carouselSection =
                    Settings.GetSingltone().appContext.getString(R.string.buy_it_again)
                product.uiType = R.layout.product_item_v2
                product.isFromBuyItAgain = true
            }

            binding?.rvYourUsualsProductList?.apply {
                // An existing adapter is reused and only given new data; the adapter is created on
                // the first emission only.
                if (adapter != null) {
                    (adapter as BuyItAgainProductsAdapter).updateData(purchaseHistoryItems)
                } else {
                    adapter = BuyItAgainProductsAdapter(
                        mainActivityViewModel,
                        this@SearchEntryFragment,
                        searchEntryViewModel,
                        biaViewModel = biaViewModel
                    ).apply {
                        updateData(purchaseHistoryItems)
                    }
                }
            }

            // Stops the timer started in initViewModel the first time this runs while
            // yourUsualsViewMetric is true, then clears that flag so later emissions do not stop
            // it again.
            if(searchEntryViewModel.showYourUsualsBuyItAgainLayout){
                if(myListViewModel.yourUsualsViewMetric){
                    stopTimer("Your Usuals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    myListViewModel.yourUsualsViewMetric = false
                }
            }

            // With no purchase history, suggestions are shown instead, unless this is a product
            // swap search.
            if (!searchEntryViewModel.havePurchaseHistroyData) {
                if(!searchEntryViewModel.isMyListProductSwapSearch) {
                    // Set suggestions if carousel is hidden after load
                    searchEntryViewModel.setSuggestionsData()
                }
            }
        }

        binding?.recentSearchLaunchPadLayout?.setOnPillClickListener(object :
            PillCarouselItemClickListener {
            override fun onPillClicked(
                view: View?,
                itemName: String?,
                uiModel: PillCarouselUiModel?
            ) {
                // A tap with neither a name nor a model clears every recent search: the view model
                // data, the pill views and an analytics action.
                if (itemName.isNull() && uiModel.isNull()) {
                    searchEntryViewModel.clearRecentSearch()
                    binding?.recentSearchLaunchPadLayout?.removeAllViews()
                    trackStateDeleteRecentlySearched()
                } else if (uiModel != null && uiModel.isLoadMorePill) {
                    searchEntryViewModel.searchSuggestionsList.value?.let { list ->
                        binding?.recentSearchLaunchPadLayout?.setPillCarousel(
                            searchEntryViewModel.getRecentlySearchedDataList(
                                list,
                                3
                            )
                        )
                    }
                } else {
                    // Any other recent pill searches its name, marked as coming from a recent
                    // search; unlike the trending and seasonal pills, false is passed as the
                    // second argument.
                    searchEntryViewModel.searchProductsOrDeals(
                        SearchSuggestionUiModel(
                            itemName,
                            isFromRecentSearch = true
                        ),
                        false
                    )
                }
            }
        })
        binding?.trendingSearchLaunchPadLayout?.setOnPillClickListener(object :
            PillCarouselItemClickListener {
            override fun onPillClicked(
                view: View?,
                itemName: String?,
                uiModel: PillCarouselUiModel?
            ) {
                // Trending pills with a null name are ignored; the others search with true as the
                // second argument.
                itemName?.let {
                    searchEntryViewModel.searchProductsOrDeals(
                        SearchSuggestionUiModel(it),
                        true
                    )
                }
            }
        })
        binding?.seasonalSearchLaunchPadLayout?.setOnPillClickListener(object :
            PillCarouselItemClickListener {
            override fun onPillClicked(
                view: View?,
                itemName: String?,
                uiModel: PillCarouselUiModel?
            ) {
                // Seasonal pills search like trending ones and also set isSeasonalSearchClicked.
                itemName?.let {
                    searchEntryViewModel.searchProductsOrDeals(
                        SearchSuggestionUiModel(it),
                        true,
                        isSeasonalSearchClicked = true
                    )
                }
            }
        })
        // Sends an A/B testing notification for the auto-suggest category-and-brand prefetch
        // location each time the view is created.
        ABTestingHelper.performAdobeTargetNotification(
            listOf(ABTestingHelper.PrefetchLocation.PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST.campaignId)
        )
    }

    /**
     * Update errors, unknown types and null always get the generic update message. Add and delete
     * errors name the remembered product when its title is non-empty and fall back to the generic
     * message otherwise.
     */
    private fun getErrorMessageListSync(errorType: String?) =
        when (errorType) {
            "myListSyncUpdateError" -> {
                getString(R.string.myList_sync_oh_nuts_update_msg)
            }

            "myListSyncAddError" -> {
                if (recentViewedItemUiModelForRetry.productTitle.isNotNullOrEmpty()) {
                    // The add message puts the title into the string resource with String.format,
                    // while the delete message below does the same through getString's format
                    // arguments.
                    String.format(
                        resources.getString(R.string.myList_sync_add_product_msg),
                        recentViewedItemUiModelForRetry.productTitle
                    )
                } else getString(R.string.myList_sync_oh_nuts_update_msg)
            }

            "myListSyncDeleteError" -> {
                val title = recentViewedItemUiModelForRetry.productTitle
                if (title.isNotNullOrEmpty()) getString(
                    R.string.myList_sync_remove_product_msg,
                    title
                )
                else getString(R.string.myList_sync_oh_nuts_update_msg)

            }

            else -> getString(R.string.myList_sync_oh_nuts_update_msg)

        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search view model is scoped to the parent and outlives this view, so its query is
        // reset here unless a product swap search needs to keep it.
        if (!searchEntryViewModel.isMyListProductSwapSearch){
            searchEntryViewModel.setSearchQuery("")
        }
    }

    private fun initViewModel() {
        // Activity scope, so this instance is shared with the activity and its other fragments.
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Scoped to the parent fragment; the factory, with the context and the enhanced list
        // search flag, takes effect only when the parent's store does not already hold this view
        // model.
        searchEntryViewModel = ViewModelProvider(
            requireParentFragment(),
            SearchEntryViewModel.Factory(
                requireContext(),
                mainActivityViewModel.isEnhanceListSearchEnabled
            )
        )[SearchEntryViewModel::class.java]
        // Both view models below use this fragment's own store, so a new fragment instance gets
        // new ones.
        myListViewModel =
            ViewModelProvider(viewModelStore, MyListViewModelFactory(requireContext()))[MyListViewModel::class.java]
        biaViewModel =
            ViewModelProvider(viewModelStore, BIAViewModelFactory(requireContext()))[BIAViewModel::class.java]
        // The list is synced only when popular picks and recently viewed are enabled.
        if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
            myListViewModel.syncMyListData(true, true, false)
        }
        // With Your Usuals enabled, the saved list is loaded, filters are reset, the view metric
        // timer starts and P13N products are requested; the purchaseHistoryItems observer later
        // stops the timer. Otherwise suggestions are shown at once.
        if(searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
            mainActivityViewModel.fetchMyListSyncProductListFromDB()
            myListViewModel.setDefaultFilters()
            startTimer("Your Usuals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            myListViewModel.fetchP13NProductsMyListItems(false)
            trackStateForEnahancedListSearch()
        }else {
            // Set suggestions if carousel is hidden at first
            searchEntryViewModel.setSuggestionsData()
        }
        // fetch data for Seasonal search
        searchEntryViewModel.fetchSeasonalSearchData()
        // fetch data for Trending search
        searchEntryViewModel.fetchTrendingSearchData()
    }

    /**
     * Sends the add_item_to_list action with the given user message, which tells which section the
     * add came from.
     */
    private fun trackAddItemListAction(userMessage: String) {
        //Track add item to list action
        AdobeAnalytics.trackAction(
            "add_item_to_list",
            hashMapOf(DataKeys.USER_MESSAGES to userMessage)
        )
    }

    /**
     * Opens the similar-products bottom sheet for the product under "data_model", on
     * MainActivity's fragment manager. If the activity is not a MainActivity the sheet is not
     * shown, but the product is still remembered.
     */
    override fun openSimilarProducts(product: ProductModel) {
        val similarProductsSheetFragment = BiaSimilarProductsBottomSheetFragment()

        similarProductsSheetFragment.arguments = bundleOf("data_model" to product)
        (activity as? MainActivity)?.supportFragmentManager?.let {
            similarProductsSheetFragment.show(
                it,
                BiaSimilarProductsBottomSheetFragment.TAG
            )
        }
        this.similarRequestProduct = product
    }

    /**
     * If the sheet is flagged active, the remembered product's sheet is reopened and the product
     * cleared, because openSimilarProducts sets it again, then the flag is reset. So one hide and
     * show reopens it at most once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (BiaSimilarProductsBottomSheetFragment.isActive) {
            similarRequestProduct?.let { similarProductsItem ->
                openSimilarProducts(similarProductsItem)
                this.similarRequestProduct = null
            }
            BiaSimilarProductsBottomSheetFragment.isActive = false
        }

        if (!hidden) {
            // Coming back into view refreshes Your Usuals so its items show current data.
            refreshAdapter()
        }
    }

    /**
     * Refreshes only when the Your Usuals layout is in use.
     */
    override fun refreshAdapter() {
        if (searchEntryViewModel.showYourUsualsBuyItAgainLayout)
            refreshYourUsualsAdapter()
    }

    fun refreshYourUsualsAdapter() {
        // With the flag on, the refresh gets the first and last visible positions, each -1 when
        // there is no layout manager or no position. With the flag off, the whole list is
        // refreshed.
        if (UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()) {
            val first =
                binding?.rvYourUsualsProductList?.layoutManager?.let { getFirstVisibleAndLastVisiblePos(it)?.first }
                    ?: -1
            val second =
                binding?.rvYourUsualsProductList?.layoutManager?.let { getFirstVisibleAndLastVisiblePos(it)?.second }
                    ?: -1
            (binding?.rvYourUsualsProductList?.adapter as? BuyItAgainProductsAdapter)?.refreshBuyItAgainAdapterListWithAnrFix(
                firstVisiblePos = first,
                lastVisiblePos = second)
        } else {
            (binding?.rvYourUsualsProductList?.adapter as? BuyItAgainProductsAdapter)?.refreshList()
        }
    }

    /**
     * Recently viewed stepper changes are stored for retry, then routed by the new quantity. 0
     * deletes, 1 adds (only with an image URL) and tracks the add, and anything else updates the
     * stored quantity as a string, so 2 is written as "2". Stepping down from 2 to 1 also goes
     * through the add path.
     */
    val recentlyViewedItemStepperListener =
        object : RecentlyViewedItemStepperListener {
            override fun onAmountUpdateForAddToList(
                stepperView: BaseStepperView,
                recentViewedItemUiModel: RecentViewedItemUiModel
            ) {
                recentViewedItemUiModelForRetry = recentViewedItemUiModel
                when (recentViewedItemUiModel.qty) {
                    0 -> {
                        searchEntryViewModel.deleteFromProductList(recentViewedItemUiModel.bpnId)
                    }
                    1 -> {
                        recentViewedItemUiModel.imgUrl?.let {
                            searchEntryViewModel.addToProductList(
                                recentViewedItemUiModel.bpnId,
                                recentViewedItemUiModel.productTitle, it,
                                recentViewedItemUiModel.qty
                            )
                        }
                        trackAddItemListAction("my-items|recently-viewed-carousel")
                    }
                    else -> {
                        searchEntryViewModel.updateQuantityIntoDB(
                            recentViewedItemUiModel.bpnId,
                            recentViewedItemUiModel.qty.toString()
                        )
                    }
                }
                // The stepper is set to the model's quantity and told the call finished right
                // after the request is issued.
                stepperView.quantity = recentViewedItemUiModel.qty
                stepperView.onApiFinished()
            }

        }

    /**
     * Reports removal of all recent searches with the "clear-search" user message.
     */
    private fun trackStateDeleteRecentlySearched() {
        AnalyticsReporter.reportAction(
            AnalyticsAction.SEARCH_REMOVE_RECENT,
            hashMapOf(DataKeys.USER_MESSAGES to "clear-search")
        )
    }

    /**
     * Reports the landing screen only for enhanced list search, when deals are not being searched
     * and the FROM_PRODUCT_LIST argument is true.
     */
    private fun trackStateForEnahancedListSearch() {
        if (searchEntryViewModel.isEnhanceListSearch) {
            if (!searchEntryViewModel.shouldSearchDeals) {
                val bundle = arguments
                if (null != bundle && bundle.getBoolean("FROM_PRODUCT_LIST")) {
                    // With multi-list enabled, the shopping list landing state is sent; otherwise
                    // the older list landing state goes out with fixed subsections and nav.
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && mainActivityViewModel.isMultiListExpBorCEnabled()) {
                        // This map shadows the arguments bundle of the same name above.
                        val bundle = hashMapOf<DataKeys, Any>(
                            DataKeys.ACTION to "screenLoad",
                        )
                        // Opening from the list details screen sends the details nav and no
                        // experiment variant; otherwise the variant is added and picks the nav.
                        if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                            bundle.put(
                                DataKeys.NAV,
                                "cta:lp-my-list:shopping-list-details|fab-click|add-item"
                            )
                        } else {
                            val experimentValue =
                                ShoppingListUtils.getExperimentValue(mainActivityViewModel.listNewFoundationEOTValue)
                            bundle.put(DataKeys.EXPERIMENT_VARIANT, experimentValue)
                            // Variant "c" gets the internal-link nav, and every other variant gets
                            // the fab-click nav.
                            if (experimentValue == "c") {
                                bundle.put(
                                    DataKeys.NAV,
                                    "cta:lp-my-list|internal-link|add-item"
                                )
                            } else {
                                bundle.put(
                                    DataKeys.NAV,
                                    "cta:lp-my-list|fab-click|add-item"
                                )
                            }
                        }
                        AnalyticsReporter.trackState(
                            AnalyticsScreen.SHOPPING_LIST_SEARCH_LANDING,
                            bundle
                        )
                    } else {
                        AnalyticsReporter.trackState(
                            AnalyticsScreen.LIST_SEARCH_LANDING,
                            HashMap<DataKeys, Any>().apply {
                                this[DataKeys.ACTION] = "screenLoad"
                                this[DataKeys.SUBSECTION2] = "products"
                                this[DataKeys.SUBSECTION3] = "search-landing"
                                this[DataKeys.NAV] = "cta:my-items:products:search-landing|button|add-an-item"
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Answers false whenever BaseFragment asks whether to show the bottom navigation.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
