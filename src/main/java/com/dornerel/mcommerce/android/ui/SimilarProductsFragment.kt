/*
 * Shows products similar to a given product and lets the user pick one as a swap for an
 * out-of-stock shopping-list item. The launcher passes its inputs as Bundle arguments through
 * newInstance, and postInit copies them into SimilarProductsViewModel. While the view exists,
 * observers on the shared MainActivityViewModel refresh product rows when the cart or product
 * states change. In the out-of-stock flow, the selected similar item and its index live in
 * MainActivityViewModel. On back press, handleSwapping writes that item into the list-sync store,
 * removes the original product, clears the selection and shows a confirmation snackbar.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel
import com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimilarProductsFragment : BaseProductListFragment<SimilarProductsViewModel>() {
    /**
     * Holds the snackbar last built by showCustomSnackBar, so it stays referenced after show()
     * returns.
     */
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Set to true only in handleSwapping, for items sold by weight ("W") with displayType 3, and
     * passed on to addToMyListSyncDB.
     */
    private var needToAddSelectedWeight = false

    /**
     * The view model is scoped to this fragment and built by a factory that is given the
     * application context, not the activity context.
     */
    private val viewModel: SimilarProductsViewModel by viewModels {
        SimilarProductsViewModelFactory(requireContext().applicationContext)
    }

    override fun setViewModel(): SimilarProductsViewModel {
        return viewModel
    }

    /**
     * A non-null "selectionarg1" string argument always wins as the title. Without it, the
     * enhanced list search flag decides between the similar-products and related-products default
     * titles.
     */
    override fun setTitle(): String {
        return if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            arguments?.get("selectionarg1") as? String ?: getString(R.string.similar_products_title)
        } else {
            arguments?.get("selectionarg1") as? String ?: getString(R.string.related_products_title)
        }
    }

    /**
     * With enhanced list search on, it reports the view-similar or similar-products screen,
     * depending on the multi-list flags. Otherwise it reports the related-product screen with the
     * selected product's department, aisle and shelf, and reports nothing if no product is
     * selected.
     */
    override fun trackState() {
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            val dataKeys = HashMap<DataKeys, Any>()
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()
                && mainActivityViewModel?.isMultiListExpBorCEnabled() == true) {
                dataKeys[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|button|view-similar"
                AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_VIEW_SIMILAR_SCREEN, dataKeys)
            } else {
                AnalyticsReporter.trackState(AnalyticsScreen.SIMILAR_PRODUCTS_SCREEN, dataKeys)
            }
        } else {
            val productModel = mainActivityViewModel?.selectedProductModel
            productModel?.let {
                // The subsections are cleared first, so values left over from an earlier screen
                // don't carry into this aisle report.
                AdobeAnalytics.currentTrackState.page.subsection2 = ""
                AdobeAnalytics.currentTrackState.page.subsection3 = ""
                AdobeAnalytics.currentTrackState.page.subsection4 = ""
                AnalyticsReporter.trackState(
                    AnalyticsScreen.RELATED_PRODUCT_ADD_TO_CART,
                    HashMap<DataKeys, Any>(),
                    "aisle",
                    it.departmentName,
                    it.aisleName,
                    it.shelfName
                )
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart and search entries are shown only outside the enhanced list search flow. Scan is
        // hidden in both cases.
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            menu.findItem(R.id.menu_cart)?.isVisible = false
            menu.findItem(R.id.menu_search)?.isVisible = false
        } else {
            menu.findItem(R.id.menu_cart)?.isVisible = true
            menu.findItem(R.id.menu_search)?.isVisible = true
        }
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showOrHideBadge()
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(0, 8, 8, mTitle)
        )
    }

    /**
     * Steps run in order: reset the enhanced search flag, mark the multi-list back action, perform
     * any pending swap, dismiss the snackbar, then let the base class navigate.
     */
    override fun onBackPressed() {
        mainActivityViewModel?.isEnhanceListSearchEnabled = false
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
            mainActivityViewModel?.isMultiListExpBorCEnabled() == true &&
            ShoppingListProductsFragment.isViewSimilarCalledFromProduct) {
            ShoppingListProductsFragment.isViewSimilarCalledFromProduct = false
            ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN
        }
        // A swap is attempted only when the screen was opened from a list's out-of-stock "view
        // similar" flow, and only when a network is available. Otherwise an error is shown and
        // nothing is saved.
        if (viewModel.isFromListOOSViewSimilar()) {
            context?.let {
                if (NetworkUtil.isNetworkAvailable(it)) {
                    handleSwapping()
                } else {
                    Utils.showMyListNetworkNotAvailableError()
                }
            }
        }
        // In the custom list V1 out-of-stock flow, the adapter's snackbar is left showing. In
        // every other case it is dismissed before leaving.
        if (!(mainActivityViewModel?.isCustomListV1Enabled == true && viewModel.isFromListOOSViewSimilar())) {
            getProductAdapter().dismissCustomSnackBar()
        }
        super.onBackPressed()
    }

    /**
     * The selected index decides the outcome: above -1 means the user picked a replacement, which
     * is saved, confirmed and tracked. -1 means no pick, so only the selection state is cleared.
     * The index LiveData is expected to hold a value here.
     */
    private fun handleSwapping() {
        if (mainActivityViewModel?.selectedSimilarItemForOOSIndex?.value!! > -1) {
            mainActivityViewModel?.selectedSimilarItemForOOS?.let {
                // Weighted items with displayType 3 make the later sync-database insert include
                // the selected weight.
                if (it.sellByWeight == "W" && 3 == it.displayType) {
                    needToAddSelectedWeight = true
                }
                // The sync update runs before the snackbar and analytics. It also clears
                // selectedSimilarItemForOOS, so the captured item `it` is what the later steps
                // use.
                updateSelectedItemForOOSForMyListSync(it)


                // The custom list V1 flag picks the shared list snackbar helper. Otherwise a
                // "product added" message is built from the product name and shown with this
                // fragment's own snackbar.
                if (mainActivityViewModel?.isCustomListV1Enabled == true) {
                    Util.customListSnackbar(
                        mainActivityViewModel,
                        null,
                        it.name,
                        it.id,
                        ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                        false,
                        true,
                        null,
                        null
                    )
                } else {
                    val displayText = getString(
                        R.string.product_added,
                        Utils.getMessageForCustomSnackBar(
                            requireContext().applicationContext, it.name, 0
                        )
                    )
                    showCustomSnackBar(displayText)
                }
                trackAddToListAction(it)
            }
        } else {
            clearOOSItemDataFromList()
        }
    }

    /**
     * Feeds the launch arguments into the view model. The BIA substitution flag is stored on its
     * own, and also combined with isFromBIA into the substitution state.
     */
    override fun postInit() {
        val isFromBIA = arguments?.getBoolean("is_from_bia") ?: false
        viewModel.setFromBIA(isFromBIA)
        (mViewModel as SimilarProductsViewModel).setSubstitutionInBIA(UtilFeatureFlagRetriever.isSubstitutionInBIA() && isFromBIA)
        viewModel.setSubstitutionInBIAFlag(UtilFeatureFlagRetriever.isSubstitutionInBIA())
        (mViewModel as SimilarProductsViewModel).setShowSortFilterHeader(
            if (UtilFeatureFlagRetriever.isSubstitutionInBIA() && isFromBIA) {
                mViewModel.getNewProductList().size == 0
            } else {
                !UtilFeatureFlagRetriever.isSubstitutionInBIA() || !isFromBIA
            }
        )
        (mViewModel as SimilarProductsViewModel).setHasHeader(true)
        (mViewModel as SimilarProductsViewModel).setProductId(
            arguments?.getString(
                "selectionarg", ""
            ) ?: ""
        )
        (mViewModel as SimilarProductsViewModel).setPageAction(
            arguments?.getString("page_action") ?: ""
        )
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SimilarProductsFragment.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            productId: String,
            pageAction: String? = null,
            pageTitle: String? = null,
            isFromBIA: Boolean = false,
            isFromListOOSViewSimilarItems: Boolean = false,
            isFromWine: Boolean = false,
            isFromMarketPlace: Boolean = false,
            isFromMTO: Boolean = false,
        ): SimilarProductsFragment {
            val fragment = SimilarProductsFragment()
            val args = Bundle()
            // The product id is stored under "selectionarg", which postInit reads back as the view
            // model's product id.
            args.putString(
                "selectionarg", productId
            )
            args.putString("page_action", pageAction)
            // The title is stored only when given, so setTitle can fall back to its default
            // string.
            pageTitle?.let {
                args.putString("selectionarg1", it)
            }
            args.putBoolean("is_from_bia", isFromBIA)
            args.putBoolean("isFromListOOSViewSimilar", isFromListOOSViewSimilarItems)
            args.putBoolean("isFromWine", isFromWine)
            args.putBoolean("isFromMarketPlace", isFromMarketPlace)
            args.putBoolean("isFromMTO", isFromMTO)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment instance remains.
        observeCartChange()
        if (UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()) {
            observeProductListToBeRefresh()
        }
        if (mViewModel.isFromListOOSViewSimilar()) {
            observeSimilarItemChangeForOOS()
        }
    }

    private fun observeCartChange() {
        mainActivityViewModel?.cartCountLiveData?.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
    }

    /**
     * A Success with a null or empty id list triggers no refresh. A Failure refreshes just its own
     * product, and becomes an empty list when that product's id is null.
     */
    private fun observeProductListToBeRefresh() {
        mainActivityViewModel?.triggerProductListToBeRefresh?.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    if (!it.getProductIdList().isNullOrEmpty()) {
                        emitProductListToBeRefreshed(it.getProductIdList()!!)
                    }
                }
                is UpdateProductListState.Failure -> {
                    emitProductListToBeRefreshed(
                        listOfNotNull(it.productModel.id)
                    )
                }
            }
        }
    }

    /**
     * When refreshListWithOffers is set, the refresh covers every shown product that has offers
     * and a non-zero price, plus the requested ids. For example, with rows A (offers, price 2.0),
     * B (no offers) and C, and a request for [C], the result is [A, C]. Without the flag, the
     * requested ids pass through unchanged.
     */
    private fun emitProductListToBeRefreshed(productIdList: List<String>) {
        mainActivityViewModel?.let { mainActivityViewModel ->
            val list = if (mainActivityViewModel.refreshListWithOffers) {
                (mViewModel as SimilarProductsViewModel).get_similarProductStateList()
                    .filter { model: ProductModel -> (!model.offers.isNullOrEmpty() && model.price != 0.0) || productIdList.contains(model.id) }
            } else {
                null
            }
            (list?.mapNotNull { model: ProductModel -> model.id }?.toMutableList() ?: productIdList)
                .let { itList: List<String> ->
                    notifyProductItemHasUpdated(itList)
                }
        }
    }

    private fun notifyProductItemHasUpdated(productListToBeRefreshed: List<String>) {
        // Work runs on Dispatchers.IO in a newly created CoroutineScope. Nothing happens if either
        // the requested ids or the shown state list is empty.
        CoroutineScope(Dispatchers.IO).launch {
            (mViewModel as SimilarProductsViewModel).also { similarProductsViewModel ->
                if(productListToBeRefreshed.isNotEmpty() && similarProductsViewModel.get_similarProductStateList().isNotEmpty()) {
                    similarProductsViewModel.get_similarProductStateList()
                        .refreshHorizontalProductListState(
                            productList = productListToBeRefreshed,
                            isFormSimilarItemList = true
                        ) { productIndex: Int, updatedProductModel: ProductModel ->
                            if (productIndex != RecyclerView.NO_POSITION) {
                                mainActivityViewModel?.let {
                                    similarProductsViewModel.get_similarProductStateList()[productIndex] =
                                        it.updateMyListSyncData(updatedProductModel)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Mirrors the out-of-stock selection in the adapter. The newly selected row takes the selected
     * item's quantity and weight, and the previous row is reset to zero.
     */
    private fun observeSimilarItemChangeForOOS() {
        mainActivityViewModel?.let { mainActivityViewModel ->
            mainActivityViewModel.selectedSimilarItemForOOSIndex
                ?.observe(viewLifecycleOwner) { itemIndex: Int ->
                    val previousIndex = viewModel.getPreviouslySelectedItemIndex()
                    recyclerView?.adapter?.let { adapter ->
                        if (adapter is ProductAdapter) {
                            // Indexes outside the adapter's product list, including -1 after a
                            // clear, leave rows untouched. The stored index is still updated
                            // below.
                            if (itemIndex >= 0 && itemIndex < adapter.products.size) {
                                (adapter.products[itemIndex]).quantityAddedInProductList = (
                                    mainActivityViewModel.selectedSimilarItemForOOS
                                        ?.quantityAddedInProductList ?: 0
                                )
                                (adapter.products[itemIndex]).selectedWeightInProductList = (
                                    mainActivityViewModel.selectedSimilarItemForOOS
                                        ?.selectedWeightInProductList ?: 0f
                                )
                                adapter.notifyItemChanged(itemIndex)
                            }
                            // Reselecting the same index does not reset it. For example, moving
                            // from 2 to 5 fills row 5 and zeroes row 2.
                            if (previousIndex >= 0 && previousIndex < adapter.products.size && previousIndex != itemIndex) {
                                (adapter.products[previousIndex]).quantityAddedInProductList = (0)
                                (adapter.products[previousIndex]).selectedWeightInProductList = (0f)
                                recyclerView?.layoutManager?.let {
                                    // The previous row is redrawn only when it lies between the
                                    // first and last visible positions. Its zeroed values are
                                    // already in the model for when it scrolls back.
                                    if (previousIndex <= it.lastVisibleItemPosition() && it.firstVisibleItemPosition() <= previousIndex) {
                                        adapter.notifyItemChanged(previousIndex)
                                    }
                                }
                            }
                        }
                    }
                    // Stored after both rows are handled, so the next emission knows which row to
                    // reset.
                    viewModel.setPreviouslySelectedItemIndex(itemIndex)
                }
        }
    }

    override fun setHeaderListLayout(): Int {
        return R.layout.club_card_special_details_header
    }

    /**
     * Under the multi-list flags the product field is "id;qty", for example "123;4". Otherwise it
     * is the bare id.
     */
    private fun trackAddToListAction(productModel: ProductModel) {
        val dataKeys = HashMap<DataKeys, Any?>()
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
            mainActivityViewModel?.isMultiListExpBorCEnabled() == true) {
            dataKeys[DataKeys.PRODUCT_ID] = productModel.id + ";" + productModel.qty
        } else {
            dataKeys[DataKeys.PRODUCT_ID] = productModel.id
        }
        AdobeAnalytics.trackAction("list-tools|swap-oos-product-with-product", dataKeys)
    }

    /**
     * Observers are removed before the index is set to -1, so this fragment's own index observer
     * does not run for the reset.
     */
    private fun clearOOSItemDataFromList() {
        mainActivityViewModel?.selectedSimilarItemForOOS = null
        mainActivityViewModel?.selectedSimilarItemForOOSIndex
            ?.removeObservers(viewLifecycleOwner)
        mainActivityViewModel?.selectedSimilarItemForOOSIndex?.value = -1
    }

    override fun setInitSortOptionPosition(): Int {
        return 1
    }

    /**
     * True only when pageAction() is non-empty and the view model's page action equals
     * "similar-items_aisles".
     */
    fun isOutOfStockProductIsFromPDP(): Boolean {
        return !pageAction().isNullOrEmpty() && mViewModel.getPageAction()
            .equals("similar-items_aisles")
    }

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    override fun setSortOptions(): Int {
        return R.array.sort_values_for_productListByBloomReach
    }

    /**
     * Timer names must match those in stopRecording. The similar-item timer is started only while
     * enhanced list search is on.
     */
    override fun startRecording() {
        startTimer("Related Products View Metric", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            startTimer("SimilarItem View Metric", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    override fun stopRecording() {
        stopTimer("Related Products View Metric", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
        if (mainActivityViewModel?.isEnhanceListSearchEnabled == true) {
            stopTimer("SimilarItem View Metric", timerType = TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    private fun showCustomSnackBar(displayText: String) {
        // The snackbar is attached to the activity's content view rather than this fragment's
        // view.
        val snackBarView = requireActivity().findViewById<View>(android.R.id.content)
        val customSnackBarBuilder = SpannableStringBuilder().append(displayText)
        val typeSnackbar = CustomSnackbar.Type.CHECK
        val oosMargin =
            requireActivity().resources.getDimensionPixelOffset(R.dimen.margin_8)
        val maxlines = resources.getDimensionPixelSize(R.dimen.margin_64)
        val customSnackBarContentDescription =
            SpannableStringBuilder().append(displayText)
        customSnackbar = CustomSnackbar.make(
            snackBarView, customSnackBarBuilder, typeSnackbar,
            iconResId = R.drawable.ic_close_without_circle_outline,
            contentMaxLines = maxlines,
            bottomMargin = oosMargin,
            spannableStringBuilder = customSnackBarContentDescription,
        )
        customSnackbar?.setAccessibilityFocus(0L, false)
        // Registers an empty callback, so no dismiss events are handled here.
        customSnackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {})
        customSnackbar?.show()
    }

    /**
     * Decides the quantity or weight saved for the swapped item. Items absent from the sync map,
     * or present and checked, take the amounts chosen on this screen. Unchecked existing items add
     * the chosen amount to the stored one.
     */
    private fun updateSelectedItemForOOSForMyListSync(productModel: ProductModel?) {
        val listData: Map<String, MyListSyncEntity>? =
            mainActivityViewModel?.myListSyncMapData
        var quantity: Int? = null
        if (listData != null && listData.containsKey(productModel?.id)) {
            val model = listData[productModel?.id]
            if (model != null && model.checked) {
                productModel?.qty = productModel.quantityAddedInProductList
                productModel?.selectedWeight = productModel.selectedWeightInProductList
            } else {
                if (productModel?.sellByWeight == "W" && 3 == productModel.displayType) {
                    // A stored weight missing from the entry counts as 1.0. For example, stored
                    // 1.5 plus a chosen 2.0 gives 3.5, which becomes 3.0 when
                    // maxWeightForProductList is 3.0.
                    val quantityAdded: Float =
                        (listData[productModel.id]?.weight ?: "1.0").toFloat()
                    if (quantityAdded + productModel.selectedWeightInProductList > productModel.maxWeightForProductList) {
                        productModel.selectedWeight = productModel.maxWeightForProductList
                    } else {
                        productModel.selectedWeight = quantityAdded + productModel.selectedWeightInProductList
                    }
                } else {
                    // For example, a stored quantity of "15" plus 8 chosen gives 23, saved as 20.
                    // If the stored quantity is null, qty keeps its current value.
                    quantity = listData[productModel?.id]?.itemQuantity
                        ?.toInt()?.plus(productModel?.quantityAddedInProductList!!)
                    // The combined quantity is capped at 20
                    quantity?.let {
                        if (it > 20) {
                            productModel?.qty = 20
                        } else {
                            productModel?.qty = it
                        }
                    }
                }
            }
        } else {
            productModel?.qty = productModel.quantityAddedInProductList
            productModel?.selectedWeight = productModel.selectedWeightInProductList
        }
        productModel?.let {
            // Saved as a swapped item. The original out-of-stock product, whose id came from
            // "selectionarg", is then deleted from the sync store.
            mainActivityViewModel?.addToMyListSyncDB(
                productModel,
                needToAddSelectedWeightFromDeals = needToAddSelectedWeight,
                isSwappedItem = true
            )
        }
        mainActivityViewModel?.deleteToMyListSyncDB(mViewModel.getProductId())
        // The stored out-of-stock id and the selection are cleared last, so a later back press
        // finds an index of -1 and performs no swap.
        Settings.setOosProductId(null)
        clearOOSItemDataFromList()
    }
}
