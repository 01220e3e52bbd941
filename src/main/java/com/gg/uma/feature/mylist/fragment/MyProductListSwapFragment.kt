/*
 * Runs the screen for swapping one list item for another product. It shows swap candidates for the
 * item's title, lets the user search for alternatives, and commits the swap when back is pressed.
 * Three view models are created before the fragment's own setup. `onViewCreated` reads the
 * arguments, starts the first fetch and wires the search bar and observers. The selection observer
 * keeps `productModel` current. On back, the chosen product is enriched from a detail request and
 * then handed through `deleteFFItem` and `updateSwappedItemToMyListSync` to `clearBackStack`.
 * Analytics go to one of two tracking paths, depending on the multi-list feature flags.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.formatForAnalytics
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabProductSwapBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.model.setViewIsVisible
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Hosts its own navigation graph inside `swap_fragment_container`, and takes deeplink navigation
 * from `DeeplinkProtocol`.
 */
class MyProductListSwapFragment : BaseContainerFragment(R.layout.fragment_my_list_tab_product_swap), DeeplinkProtocol {

    private lateinit var binding: FragmentMyListTabProductSwapBinding
    internal lateinit var myListViewModel: MyListViewModel
    /**
     * The replacement product the user selected, assigned by the `selectedSwapItemLiveData`
     * observer. While it is null, back press only leaves the screen. For weighted products it is
     * replaced by a modified copy.
     */
    private var productModel: ProductModel? = null
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Becomes true only when the detail response marks the product as sold by weight with display
     * type "3". It is then passed on to `addToMyListSyncDB`.
     */
    private var needToAddSelectedWeight: Boolean = false
    /**
     * Title of the list item being replaced. It is both the first search query and the query
     * restored when the search field is cleared.
     */
    internal var searchEntry: String? = null
    /**
     * Id of the list item being replaced; it is marked deleted in the sync database once the swap
     * is committed.
     */
    private var searchEntryId: String? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private val pushSection = "mylistproductswapfragment"
    /**
     * True while the results for `searchEntry` are shown and false after a typed search. This lets
     * an emptied field refetch the original results once, instead of on every empty query.
     */
    internal var isShowingActualResults = true


    override fun getPushSection(): String {
        return pushSection
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    override val containerId: Int get() = R.id.swap_fragment_container

    override val graphId: Int get() {
        return R.navigation.nav_graph_my_list_product_swap
    }

    override fun navigationTo(currentFragment: Fragment, resId: Int, bundle: Bundle?) {
        // The explicit `super<DeeplinkProtocol>` picks the interface's implementation of
        // `navigationTo`, not the one inherited from `BaseContainerFragment`.
        super<DeeplinkProtocol>.navigationTo(currentFragment, resId, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creating the view models before `super.onCreate` means the properties are assigned
        // before any base-class work that runs during `onCreate`.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        // `MyListViewModel` and `SearchEntryViewModel` are scoped to this fragment.
        // `MainActivityViewModel` is scoped to the activity, so the count and sync data changed
        // here are shared with other screens.
        myListViewModel = ViewModelProvider(
            this,
            MyListViewModelFactory(requireContext())
        )[MyListViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(
            requireActivity()
        )[MainActivityViewModel::class.java]
        searchEntryViewModel = ViewModelProvider(
            this,
            SearchEntryViewModel.Factory(
                requireContext()
            )
        )[SearchEntryViewModel::class.java]
    }

    /**
     * Always consumes the back event. Leaving happens through the swap flow, which pops the
     * container itself. Without a network the error is shown, but the detail fetch is still
     * attempted.
     */
    override fun onBackPressed(): Boolean {
        if (context?.let { NetworkUtil.isNetworkAvailable(it) } == false) {
            Utils.showMyListNetworkNotAvailableError()
        }
        fetchCategoryFromDetailAPI()
        return true
    }

    /**
     * Records a completed swap; a null text records nothing. The shared FFT count goes down by one
     * and the BPN count up by one. A count whose value is null stays null, because the arithmetic
     * is done through `?.`.
     */
    private fun trackBackPress(displayText: String?) {
        if (displayText != null) {
            mainActivityViewModel.refreshFftCountLiveData.value =
                mainActivityViewModel.refreshFftCountLiveData.value?.minus(1)
            mainActivityViewModel.refreshBpnCountLiveData.value =
                mainActivityViewModel.refreshBpnCountLiveData.value?.plus(1)
            val userInfoMap: HashMap<DataKeys, Any> = HashMap<DataKeys, Any>()
            userInfoMap[DataKeys.USER_MESSAGES] = "toast-message|" + displayText
            userInfoMap[DataKeys.PRODUCT_ID] =
                productModel?.id.toString()
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED) {
                ShoppingListUtils.backCtaPressedFrom =
                    ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN
                // Weighted products report their selected weight, others their quantity
                val addedQty: Number? = productModel?.let { model -> (model.selectedWeight.toFloat().takeIf { isWeightedProduct(model) } ?: model.qty) } ?: 1
                // Builds the products string as semicolon-separated fields, for example
                // ";<id>;3;;;" for three units.
                userInfoMap[DataKeys.PRODUCTS] = ";${productModel?.id};$addedQty;;;"
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "swap-product",
                    userInfoMap
                )
            } else {
                AdobeAnalytics.setPreviousPage("my-items:products:swap-product")
                AdobeAnalytics.trackAction("swap-product", userInfoMap)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchEntry = arguments?.getString("product_title")
        // Tracked before the binding exists, so it only needs `searchEntry`, which was just read
        // from the "product_title" argument.
        trackSwapScreenAction("screenLoad")
        searchEntryId = arguments?.getString("product_id")
        // The first fetch uses the original title, so the opening results match the item being
        // swapped.
        myListViewModel.fetchMyListSwapProductData(searchEntry)
        binding = FragmentMyListTabProductSwapBinding.bind(view)
        binding.productTitle = searchEntry
        binding.productSearchBar.setSearchviewmodel(searchEntryViewModel)
        // Cleared on every view creation. `deleteFFItem` does nothing unless this flag has been
        // set to true again before back is pressed.
        myListViewModel.isDeleteFFItem = false
        // Puts the shared search view model into swap mode, with popular picks, recently viewed
        // and deals search all turned off; `onDestroyView` reverses the swap mode.
        searchEntryViewModel.setMyListProductSwapSearch(true)
        searchEntryViewModel.setShowPopularPicksRecentlyViewed(false)
        searchEntryViewModel.setShouldSearchDeals(false)
        initView()
        initObservers()
        // Asks for the list sync data from the local database ahead of any swap merge that reads
        // `myListSyncMapData`.
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        super.onViewCreated(view, savedInstanceState)
        // The timer started here is stopped by the search-query observer, under the same metric
        // name.
        startTimer()
    }

    override fun onDestroyView() {
        // Returns the search view model to its non-swap state and empties its query, so the next
        // screen that uses it does not inherit swap behaviour.
        searchEntryViewModel.setMyListProductSwapSearch(false)
        searchEntryViewModel.setSearchQuery("")
        searchEntryViewModel.myListProductSwapSearchQuery.removeObservers(viewLifecycleOwner)
        searchEntryViewModel.handleKeypad.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    private fun initView() {
        binding.tvBackNavigation.setOnClickListener {
            // Records the origin screen, then triggers the activity's back handling, which is how
            // this screen's `onBackPressed` swap flow gets run.
            ShoppingListUtils.backCtaPressedFrom =
                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN
            requireActivity().onBackPressed()
        }
        // `etSearch` is nullable, so the listeners are attached only when the field exists.
        binding.productSearchBar.etSearch?.apply {
            addTextChangedListener(SwapSearchTextWatcher(this, this@MyProductListSwapFragment))
            setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Focusing the search field tracks the search-landing state with no query.
                    trackSwapScreenAction("screenLoad", true)
                }
            }
            // The IME Done action, or a hardware Enter key-down, tracks a results view with the
            // typed text. Returning true consumes the event; any other action returns false and
            // falls through.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    trackSwapScreenAction(
                        "screenLoad",
                        true,
                        v.text?.toString()
                    )
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    private fun initObservers() {
        myListViewModel.selectedSwapItemLiveData.observe(viewLifecycleOwner) {
            productModel = it
        }
        // Reacts to a query only when the loading state is known and false; while a call is
        // loading, or the state is null, the query is ignored. Example: typing "milk" fetches
        // "milk" and sets the flag false. Clearing then fetches `searchEntry` and sets it true,
        // and clearing again fetches nothing.
        searchEntryViewModel.myListProductSwapSearchQuery.observe(viewLifecycleOwner) { query ->
            val searchQuery = query ?: ""
            myListViewModel.isApiLoading.value?.let {
                if (searchQuery.isNotEmpty() && searchQuery != searchEntry && !it) {
                    trackSwapScreenAction("screenLoad", true, searchQuery)
                    myListViewModel.fetchMyListSwapProductData(searchQuery)
                    isShowingActualResults = false
                } else if (searchQuery.isEmpty() && !it && !isShowingActualResults) {
                    myListViewModel.fetchMyListSwapProductData(searchEntry)
                    isShowingActualResults = true
                }
            }
            // Runs for every query emission, even when nothing was fetched. It hides the keyboard,
            // pops the nested container back to the results, and stops the view timer.
            hideKeyboard()
            popBackStack()
            stopTimer()
        }
        searchEntryViewModel.handleKeypad.observe(viewLifecycleOwner) { value ->
            if(value == 2) hideKeyboard()
        }
    }

    private fun fetchCategoryFromDetailAPI() {
        // Elvis binds tighter than `>`, so this reads as `(qty ?: 0) > 0`. A missing product or a
        // quantity of zero skips the swap and just leaves.
        if (productModel != null && productModel?.qty ?: 0 > 0) {
            val data = MutableLiveData<DataWrapper<CatalogProduct>>()
            setViewIsVisible(binding.umaProgressDialog, true)
            productModel!!.id?.let {
                // Fills `data` asynchronously; the empty string and `false` are passed through
                // unchanged.
                ProductListRepository().getProductDetailsById(
                    data,
                    it,
                    "",
                    false
                )
            }

            // Observed on the view lifecycle, so the response is ignored once the view is gone.
            // Success also requires a non-empty department name; otherwise an error snackbar is
            // shown and the screen is left with nothing added.
            data.observe(viewLifecycleOwner) { dataWrapper ->
                setViewIsVisible(binding.umaProgressDialog, false)
                if (dataWrapper.isSuccess) {
                    val catalogProduct = dataWrapper.data as CatalogProduct?;
                    val departmentName = catalogProduct?.departmentName()?.toString().orEmpty();
                    if (!departmentName.equals(null) && departmentName.isNotEmpty()) {
                        productModel?.departmentName = departmentName
                        productModel?.aisleLocation = catalogProduct?.aisleLocation()
                        productModel?.isItemOutOfStock = catalogProduct?.isItemOutOfStock ?: false
                        if (catalogProduct != null) {
                            // A product sold by weight ("W") with display type "3" gets weight
                            // fields. Its quantity becomes the selected weight, and any missing
                            // maximum weight or weight increment defaults to 1.0.
                            if (catalogProduct.sellByWeight() == "W" && catalogProduct.displayType == "3") {
                                needToAddSelectedWeight = true
                                productModel = productModel?.copy(
                                    maxWeight = catalogProduct.priceInfo?.maxWeight?.toFloat() ?: "1.0".toFloat(),
                                    sellByWeight = catalogProduct.sellByWeight(),
                                    displayType = catalogProduct.displayType()?.toInt() ?: 1,
                                    selectedWeight = "1.0".toFloat() * productModel!!.qty,
                                    maxWeightForProductList = catalogProduct.priceInfo?.maxWeight?.toFloat()
                                        ?: "1.0".toFloat(),
                                    weightIncrementForProductList = catalogProduct.priceInfo?.incrementWeight?.toDouble()
                                        ?: "1.0".toDouble(),
                                    selectedWeightInProductList = "1.0".toFloat() * productModel!!.qty
                                )
                                productModel?.let { model ->
                                    model.selectedWeightInProductList = model.selectedWeightInProductList.toInt().coerceAtMost(model.maxWeightForProductList.toInt()).toFloat()
                                    model.selectedWeight = model.selectedWeight.toInt().coerceAtMost(model.maxWeightForProductList.toInt()).toFloat()
                                }
                            }
                        }
                        // Runs only after a successful detail response with a department, so the
                        // swapped product carries department, aisle and stock data.
                        deleteFFItem()
                    } else {
                        showErrorToast()
                        clearBackStack()
                    }
                } else {
                    showErrorToast()
                    clearBackStack()
                }
            }
        } else {
            clearBackStack()
        }
    }

    private fun showErrorToast() {
        // The error snackbar is anchored to this screen's app bar, and the caller leaves right
        // after showing it.
        CustomSnackbar.make(
            binding.appBarLayout,
            SpannableStringBuilder().append(getString(R.string.swap_product_error_department)),
            CustomSnackbar.Type.ERROR,
            )?.show()
    }

    /**
     * Acts on the parent fragment: it hides the keyboard, resets the sync-executing flag, and pops
     * the parent's back stack when the parent is a `BaseContainerFragment`. With no parent,
     * nothing happens.
     */
    private fun clearBackStack() {
        parentFragment?.apply {
            hideKeyboard()
            MyListRepository.setSyncMyListDataExecuting(false)
            if (this is BaseContainerFragment) {
                popBackStack()
            }
        }
    }

    private fun deleteFFItem() {
        // One-shot: the flag is cleared before any work, so a repeated back press cannot mark the
        // original deleted or add the product twice.
        if (myListViewModel.isDeleteFFItem) {
            myListViewModel.isDeleteFFItem = false
            productModel?.let {
                if (it.qty > 0) {
                    // The original entry is marked deleted before the replacement is merged and
                    // saved, and the confirmation and tracking follow that.
                    myListViewModel.updateDeletedStatusInMyListSyncDB(searchEntryId)
                    updateSwappedItemToMyListSync()
                    mainActivityViewModel.run {
                        if (isCustomListV1Enabled) {
                            // With custom lists enabled, the confirmation names the active
                            // shopping list from preferences, and analytics receive the product
                            // name rather than the snackbar text.
                            Util.customListSnackbar(
                                this, null,
                                it.name, it.id,
                                ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(), false, true,
                                null, null
                            )
                            trackBackPress(productModel?.name)
                        } else {
                            // The localized "product added" message serves as both the snackbar
                            // text and the analytics user message.
                            val displayText =
                                getString(
                                    R.string.product_added,
                                    Utils.getMessageForCustomSnackBar(this@MyProductListSwapFragment.context, it.name, 0)
                                )
                            customSnackBar(displayText)
                            trackBackPress(displayText)
                        }
                    }
                }
            }
        }
    }

    private fun updateSwappedItemToMyListSync() {
        // Merges with an existing sync entry for the same product id. If the entry is checked, the
        // new amounts are left as they are.
        if (mainActivityViewModel?.myListSyncMapData?.containsKey(productModel?.id) == true) {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // Under custom list v1 the product takes over the existing entry's list id and
                // item id.
                productModel?.listId =
                    mainActivityViewModel?.myListSyncMapData?.get(productModel?.id)?.listId
                productModel?.listItemId =
                    mainActivityViewModel?.myListSyncMapData?.get(productModel?.id)?.itemId
            }
            if(mainActivityViewModel?.myListSyncMapData?.get(productModel?.id)?.checked != true) {
                if (productModel?.sellByWeight == "W" && productModel?.displayType == 3) {
                    val selectedWeight = mainActivityViewModel?.myListSyncMapData?.get(productModel?.id)?.weight ?: "1.0"
                    // An existing weight that is null counts as "1.0". Example: an existing 1.5
                    // plus a selected 2.0 gives 3.5, which a maximum of 3.0 caps to 3.0.
                    val newWeight = (selectedWeight.toFloat() + productModel?.selectedWeightInProductList!!)
                    if(newWeight > productModel?.maxWeightForProductList!!){
                        productModel!!.selectedWeight = productModel?.maxWeightForProductList!!
                    }else{
                        productModel!!.selectedWeight = newWeight
                    }
                } else {
                    // Adds the existing quantity to the new one, capped at 20. Example: existing
                    // 15 plus 8 gives 23, which is stored as 20. With no existing quantity, `qty`
                    // stays unchanged.
                    val addedQtyWithExistingItem: Int? = mainActivityViewModel?.myListSyncMapData?.get(
                        productModel?.id
                    )?.itemQuantity?.let {
                        it.toInt().plus(productModel?.qty!!)
                    }
                    if (addedQtyWithExistingItem != null) {
                        if (addedQtyWithExistingItem > 20) {
                            productModel?.qty = 20
                        } else {
                            productModel?.qty = addedQtyWithExistingItem
                        }
                    }
                }
            }
        }
        // The price is divided by 100 before the product is saved.
        val price = if (productModel?.price != null) productModel!!.price / 100 else null
        productModel?.let {
            if (price != null) {
                it.price = price
            }
        }
        productModel?.let {
            // Passes whether a selected weight must be stored, then leaves the swap screen.
            mainActivityViewModel?.addToMyListSyncDB(it, needToAddSelectedWeight, true)
            clearBackStack()
        }
    }

    private fun customSnackBar(displayText: String) {
        // The success snackbar is attached to the activity's content root, so it stays visible
        // after this fragment's container is popped.
        val parent = requireActivity().findViewById<View>(android.R.id.content)
        customSnackbar = CustomSnackbar.make(
            parent,
            SpannableStringBuilder().append(displayText),
            CustomSnackbar.Type.CHECK,
            horizontalMargin = requireActivity().resources
                .getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            iconResId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            spannableStringBuilder = SpannableStringBuilder().append(displayText)
        )?.apply {
            // Requests accessibility focus, with 100L and false, so screen readers announce the
            // confirmation; `SwapSnackBarCallback` handles the snackbar's events.
            this.setAccessibilityFocus(100L, false)
            addCallback(SwapSnackBarCallback())
        }
        customSnackbar?.show()
    }

    private fun hideKeyboard() {
        // Clears focus before hiding the keyboard, so the field's focus listener does not keep it
        // open.
        binding.productSearchBar.etSearch?.clearFocus()
        Utils.hideKeyboard(context, view)
    }

    private fun startTimer(){
        // The metric name and timer type must match `stopTimer` exactly for the measurement to
        // close.
        startTimer("SwapFreeForm View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }
   private fun stopTimer(){
        stopTimer("SwapFreeForm View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * When both multi-list flags are on, it picks one of three states: search results, with the
     * lowercased term sent through the deeplink map; search landing, when the bar was used with no
     * query; or the swap screen, with a fixed navigation value. `actionName` is only used in the
     * other path.
     */
    private fun trackSwapScreenAction(
        actionName: String,
        clickedSearchBar: Boolean = false,
        searchQuery: String? = null
    ) {
        val userInfoMap: HashMap<DataKeys, Any> = HashMap()
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED) {
            if (clickedSearchBar && isNotNullOrEmpty(searchQuery)) {
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf(
                        "sf.searchTerm" to "my-items:".plus(searchQuery?.lowercase())
                    )
                )
                ShoppingListAnalyticsHelper.trackStateShoppingList(
                    AnalyticsScreen.SHOPPING_LIST_PRODUCT_SWAP_RESULTS_SCREEN,
                    userInfoMap
                )
            } else if (clickedSearchBar) {
                ShoppingListAnalyticsHelper.trackStateShoppingList(
                    AnalyticsScreen.SHOPPING_LIST_PRODUCT_SWAP_SEARCH_LANDING_SCREEN,
                    userInfoMap
                )
            } else {
                userInfoMap[DataKeys.NAV] = String.format("cta:lp-my-list:shopping-list-details|linkclick|%s", "select-item")

                ShoppingListAnalyticsHelper.trackStateShoppingList(
                    AnalyticsScreen.SHOPPING_LIST_PRODUCT_SWAP_SCREEN,
                    userInfoMap
                )
            }
        } else {
            // The fallback path sends one action with fixed subsections. A search-bar event adds
            // "search-landing" and any non-empty lowercased term; a screen load adds a navigation
            // value built from `searchEntry`.
            userInfoMap[DataKeys.SUBSECTION1] = "my-items"
            userInfoMap[DataKeys.SUBSECTION2] = "products"
            userInfoMap[DataKeys.SUBSECTION3] = "product-swap"
            if (clickedSearchBar) {
                userInfoMap[DataKeys.SUBSECTION4] = "search-landing"
                if (searchQuery != null && isNotNullOrEmpty(searchQuery)) {
                    userInfoMap[DataKeys.SEARCH_TERM] =
                        "my-items:".plus(searchQuery.lowercase())
                }
            } else {
                searchEntry?.apply {
                    userInfoMap[DataKeys.NAV] =
                        "cta:my-items:products|" + formatForAnalytics(
                            this
                        ) + "|swap"
                }
            }
            AdobeAnalytics.trackAction(actionName, userInfoMap)
        }
    }
}
