/*
 * Shows a list of suggested products passed in the fragment arguments, lets the user select and
 * adjust them, and adds the selected ones to the cart in one request. The arguments seed
 * QuickBasketViewModel, which restores saved selections when QuickBasketLocalStore reports a saved
 * list, and each change to its items LiveData re-renders the Compose list through uiContent. The
 * activity-scoped MainActivityViewModel carries the cart update, cart count, offer clipping and
 * product details navigation. Analytics are reported for checkbox, quantity, select-all and
 * screen-state events. onCreate must fill mainActivityViewModel before onCreateView binds it,
 * because the property is lateinit.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAEMSmartBasketBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class AEMSmartBasketFragment : BaseFragment(R.layout.fragment_a_e_m_smart_basket), DeeplinkProtocol {
    private lateinit var binding: FragmentAEMSmartBasketBinding
    override fun getPushSection(): String = "magicalPush"
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Scoped to this fragment and built through its no-argument constructor, so its selections
     * live as long as the fragment; onDestroy may clear it.
     */
    val quickBasketViewModel: QuickBasketViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Set to true only after a successful cart update; onHiddenChanged then skips its product
     * details handling.
     */
    private var itemsAddedToCart = false

    companion object {
        val TAG = "AEMSmartBasketFragment"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here rather than in onViewCreated because onCreateView already reads
        // mainActivityViewModel.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAEMSmartBasketBinding.inflate(inflater, container, false)
        // The layout reads these binding variables, so they must be set before the view is
        // returned.
        binding.mainViewModel = mainActivityViewModel
        binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.quickBasketViewModel = quickBasketViewModel
        binding.fragment = this
        // Adds the underline flag to the existing paint flags without clearing the others.
        binding.tvBiaLp.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("TITLE")?.let {
            quickBasketViewModel.header.value = it
        }
        arguments?.getString("SUB_TITLE")?.let {
            quickBasketViewModel.subHeader.value = it
        }
        // A saved list means the user already changed selections, so the saved state is merged
        // with the passed products; otherwise the passed products become the list as given.
        arguments?.getParcelableArrayList<ProductModel>("data_model")?.let {
            if (QuickBasketLocalStore.isQuickBasketListSaved()){
                quickBasketViewModel.updateQuickBasketFromSavedState(it)
            } else {
                quickBasketViewModel.updateQuickBasketItems(it)
            }
        }

        // Nulls are dropped before rendering, so uiContent only ever receives non-null products.
        quickBasketViewModel.quickBasketItemsLiveData.observe(viewLifecycleOwner) { list ->
              uiContent(list.filterNotNull())
        }

        binding.qcsCart.setOnClickListener {
            launchCartFragment()
        }

        // The select-all option is hidden while the request runs; onError shows it again when the
        // flag is on.
        binding.qcsStickyCta.submitCta.setOnClickListener {
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() == true){
                binding.tvQscOption.visibility = View.GONE
            }
            quickBasketViewModel.showCtaProgress = true
            binding.qcsStickyCta.submitCta.contentDescription = context?.resources?.getString(R.string.loading)
            val action = AnalyticsAction.QUICK_ADD_ALL_CTA
            addItemsToCart()
            AnalyticsReporter.reportAction(action)
        }

        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }

        // Finds the item equal to the emitted one by ==. It copies the selected flag onto that
        // item without re-rendering, and does nothing if no item matches.
        quickBasketViewModel.updateItemAdapterLiveData.observe(
            viewLifecycleOwner
        ) { item ->
            quickBasketViewModel.quickBasketItemsLiveData.value?.firstOrNull { it == item }?.apply {
                this.isItemSelected = item?.isItemSelected == true
            }
        }

        quickBasketViewModel.checkBoxTrackLiveData.observe(viewLifecycleOwner) {
            if (it){
                AnalyticsReporter.reportAction(AnalyticsAction.QUICK_ADD_CHECK)
            } else {
                // Unchecks coming from the quick start cart entry are reported through
                // CartAdobeAnalytics; every other uncheck uses the shared action.
                if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true){
                    CartAdobeAnalytics.trackActionCart("your-go-to-fav|uncheck", HashMap())
                } else {
                    AnalyticsReporter.reportAction(AnalyticsAction.QUICK_ADD_UNCHECK)
                }
            }
        }

        quickBasketViewModel.qtyOrWeightIncrementTrackLiveData.observe(viewLifecycleOwner) {
            val action = if (it){
                AnalyticsAction.QUICK_ADD_TO_LIST_INCREASE
            } else {
                AnalyticsAction.QUICK_ADD_TO_LIST_DECREASE
            }
            AnalyticsReporter.reportAction(action)
        }

        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() == true) {
            quickBasketViewModel.updateSelectAllText()
            binding.tvQscOption.setOnClickListener {
                // The action name is chosen before the toggle, so it reflects the state the user
                // is leaving: with selectAll true it reports "qsc|unselect-all".
                AdobeAnalytics.trackAction(
                    if (quickBasketViewModel.selectAll) "qsc|unselect-all" else "qsc|select-all",
                    HashMap()
                )
                // Once this is true, refreshAdapter forces every item's selection to selectAll
                // instead of only re-marking productsSelected.
                quickBasketViewModel.tvQscOptionClicked = true
                quickBasketViewModel.selectAll = !quickBasketViewModel.selectAll
                refreshAdapter()
            }
        }
        trackState()
    }

    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    /**
     * Runs when the fragment is shown again, for example after returning from product details.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshAdapter()
            if (!itemsAddedToCart) {
                val productModel = QuickBasketLocalStore.getProductModelFromPDP()
                if (productModel != null) {
                    if (productModel.isItemAdded) {
                        // Only an explicit false leaves the screen; a true or null result keeps it
                        // open.
                        if (quickBasketViewModel.updateQuickBasketAfterPdp() == false) {
                            // Leave this screen shortly after returning from the product details page
                            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                // The back press waits 100 ms and runs only while resumed, so it
                                // does not fire during the transition back.
                                delay(100)
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
            }
            // Cleared on every show, even after a cart add, so one product details result is
            // handled at most once.
            QuickBasketLocalStore.setProductModelFromPDP(null)
        }
    }

    override fun refreshAdapter() {
        trackState()
        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() == true) {
            // With select-all disabled, this loop is skipped and the list is re-rendered as is.
            for (item in quickBasketViewModel.quickBasketItemsLiveData.value ?: listOf()) {
                if (quickBasketViewModel.tvQscOptionClicked) {
                    item?.isItemSelected = quickBasketViewModel.selectAll
                } else {
                    // Matching uses equals, so an item is re-marked when it equals a stored
                    // selection, even if it is a different instance.
                    if (quickBasketViewModel.productsSelected?.contains(item) == true) {
                        item?.isItemSelected = true
                    }
                }
            }
        }
        uiContent(quickBasketViewModel.quickBasketItemsLiveData.value?.filterNotNull() ?: listOf())
    }

    private fun addItemsToCart() {
        // When productRequests is null, no cart request is sent and neither callback runs.
        val prodRequest: List<ProductRequest>? = quickBasketViewModel.productRequests
        prodRequest?.let {
            mainActivityViewModel.updateItemInCart(it, object :  MainActivity.ApiCallBack {
                override fun onSuccess() {
                    // lifecycleScope runs on the main dispatcher, so the view changes below happen
                    // on the UI thread.
                    lifecycleScope.launch {
                        itemsAddedToCart = true

                        // With the sticky CTA gone, the list's bottom margin is set to zero so the
                        // list reaches the bottom of the screen.
                        binding.qcsStickyCta.root.visibility = View.GONE
                        (binding.qscComposeList.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0

                        requireActivity().findViewById<View>(android.R.id.content)?.let {
                            Utils.displayToastForCartAdd(quickBasketViewModel.getItemsSelectedCount(), it)
                        }

                        // Drops the saved selections once they are in the cart, then refreshes the
                        // activity's cart quantity.
                        QuickBasketLocalStore.clearSavedList()
                        (activity as? MainActivity)?.updateCartQuantityForUMA()
                        val productModelList = quickBasketViewModel.productsSelected?.filterNotNull()
                        val data = DataWrapper<List<ProductModel>>(null, DataWrapper.STATUS.SUCCESS)
                        // Sends one cart analytics call per selected product, passing the full
                        // list, the product's quantity and weight, and its index. For three
                        // products, indices 0, 1 and 2 are reported.
                        productModelList?.forEachIndexed { index, productModel ->
                            quickBasketViewModel.setEvar14ForAnalytics(productModel, productModelList)
                            mainActivityViewModel.updateCartAnalytics(
                                productModelList,
                                productModel.qty,
                                productModel.selectedWeight,
                                index,
                                false,
                                data,
                                null, null, null, false
                            )
                        }
                        // Leaves the screen only after the toast and analytics above have run.
                        onBackPressed()
                    }

                }

                override fun onError(code: String, error: String) {
                    lifecycleScope.launch {
                        // Turns off the CTA progress and clears the loading description so the
                        // user can try again.
                        quickBasketViewModel.showCtaProgress = false
                        binding.qcsStickyCta.submitCta.contentDescription = null
                        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() == true) {
                            binding.tvQscOption.visibility = View.VISIBLE
                        }
                        // A blank error message shows no toast.
                        if (error.isNotBlank()) {
                            context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
            })
        }
    }

    fun navigateToBiaLandingPage(view: View) {
        // Set before either branch, so both the multi-list screen and the My Items tab receive the
        // same navigation data.
        BuyItAgainFragment.navData = "cta:my-items:buy-it-again:quick-add|link|view-all-your-bia-items"
        if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
            if (mainActivityViewModel.isMultiListExpBorCEnabled()){
                (activity as? MainActivity)?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
                return
            }
        }
        // Fallback path: marks the buy-it-again section for selection, then switches the
        // dashboard's bottom tab. If the current fragment is not a DashBoardFragment, nothing is
        // switched.
        MyItemsFragment.selectBuyItAgain = true
        (Utils.getUMACurrentFragment(activity as BaseActivity?) as? DashBoardFragment)?.setBottomNavigationViewTab(
            R.id.myItemsContainerFragment
        )
    }

    /**
     * Called from onViewCreated and from every refreshAdapter, so each re-show reports the screen
     * state again.
     */
    private fun trackState() {
        val productModelList = arguments?.getParcelableArrayList<ProductModel>("data_model")
        val getUserMessages = HashMap<DataKeys, Any?>()
        // With 5 products in the arguments and a cart count of 3, the message is
        // "quick-add|recs:5|cart:3". With no count yet, the key is left out. With no argument
        // list, "null" appears after "recs:".
        mainActivityViewModel.cartCountLiveData.value?.let {
            getUserMessages[DataKeys.USER_MESSAGES] =
                "quick-add|recs:" + productModelList?.size + "|cart:" + it
        }
        AnalyticsReporter.trackState(AnalyticsScreen.BIA_QUICK_ADD, getUserMessages)
    }

    override fun onDestroy() {
        // The view model is cleared only when it was marked as coming from a product list.
        if (quickBasketViewModel.isFromProductList) quickBasketViewModel.clear()
        super.onDestroy()
    }

    /**
     * The product is stored and offer analytics run first. With no offers nothing opens, one offer
     * opens its details, and two or more open the multi-offer view.
     */
    internal fun navigateToOffersDetails(productModel: ProductModel) {
        mainActivityViewModel.selectedProductModel = productModel
        mainActivityViewModel.offerDrawerAnalytics()
        if (productModel.offersState.isNotEmpty()) {
            if (productModel.offersState.size > 1) {
                mainActivityViewModel.openMultiOffers(productModel)
            } else {
                mainActivityViewModel.openOfferDetails(productModel.offersState[0])
            }
        }
    }

    internal fun couponClipped(
        productModel: ProductModel,
        autoClipped: Boolean = false,
        position: Int
    ) {
        // Expects at least one offer, because first() throws on an empty list; only the first
        // offer is clipped, and it is tagged with the product id and the "quick-add" title.
        val offerObject = productModel.offersState.first()
        offerObject.productId = productModel.id
        offerObject.analyticsCarouselTitle = "quick-add"
        mainActivityViewModel.clipOffer(offerObject, autoClipped, productModel, position, true)
        mainActivityViewModel.checkIfBoxTopOffer(offerObject)
    }

    internal fun openProductDetails(productModel: ProductModel, position: Int){
        // A copy is passed, so changes made on the details screen do not touch this list's
        // instance.
        mainActivityViewModel.openProductDetails(
            productModel.copy(),
            position,
            isOpenedFromBia = true,
        )
    }

    /**
     * Pushes the list into the view model, then resets the Compose content each time, so the
     * container always reads the latest productList.
     */
    private fun uiContent(productModels: List<ProductModel>) {
        quickBasketViewModel.updateProductList(productModels)
        binding.qscComposeList.setContent {
            AEMSmartBasketDetailItemContainer(
                action = uiContentItemAction(fragment = this),
                products = quickBasketViewModel.productList
            )
        }
    }
}
