package com.dornerel.mcommerce.android.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol, ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    private var isFetchFeaturedItemsFetched = false
    private var fromDeepLink = false
    private var isPdpAPISCompleted = 0
    private var customSnackBar: CustomSnackbar? = null
    private var isOnBackPressCalled = false
    private var isToDisplayCarouselProduct = false
    internal var tooltip : TooltipPopup? = null
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null
    private var sellerId: String? = null
    private var showAddToCartButton = false
    private var isFromQuickAdd = false
    private var isFromCart = false

    override fun onBackPressed() {
        isOnBackPressCalled = true
        customSnackBar?.dismiss()
        if (showAddToCartButton) {
            // When this page was shown with the add-to-cart button, enhanced list search is turned
            // back on for the previous screen.
            mainActivityViewModel!!.isEnhanceListSearchEnabled = true
        }
        if (com.gg.uma.api.util.Utils.isAdaEnabled() && mainActivityViewModel!!.isWellNessTagClick && mainActivityViewModel!!.isFromGlobalSearchFlow) {
            // Both flags are cleared before popping, so this branch runs only once per
            // wellness-tag search visit.
            mainActivityViewModel!!.isWellNessTagClick = false
            mainActivityViewModel!!.isFromGlobalSearchFlow = false
            val fragment =
                com.gg.uma.api.util.Utils.getUMACurrentFragment(Settings.GetSingltone().uiContext as MainActivity)
            var childFragment: Fragment? = null
            if (fragment != null) {
                childFragment = fragment.childFragmentManager.primaryNavigationFragment
            }
            if (childFragment != null && childFragment.childFragmentManager.fragments.size > 0) {
                val current =
                    com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(Settings.GetSingltone().uiContext as MainActivity)
                if (current is SearchContainerFragment) {
                    // Pops all but one child entry, so the search container is left on its root
                    // screen instead of being emptied.
                    for (i in 0 until childFragment.childFragmentManager.fragments.size - 1) {
                        childFragment.childFragmentManager.popBackStackImmediate()
                    }
                }
            }
            // Returns early, so this path skips the tooltip cleanup and the
            // isProdAdapterCallFromPDP reset below.
            requireActivity().supportFragmentManager.popBackStackImmediate()
            return
        }
        if (fromDeepLink) {
            activity.launchHomeFragment()
        } else {
            clearBackStackForBaseVariantPDP()
            val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                activity as BaseActivity
            )
            // Back navigation that started from the cart is excluded here and handled by the later
            // branches.
            if (!isFromCart && (fragment is WineShopLandingFragment || fragment is WineShopSearchFragment || fragment is SellerProductCategoryFragment || fragment is SellerSearchFragment)) {
                activity.fm.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else if ((fragment is SellerLandingFragment || fragment is SellerSearchFragment) && isBothAreProductDetailInstance()) {
                activity.fm.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else if (Utils.isInstanceOfMarketplace(activity) && isCartExistingInBackstack() && (fragment as? SellerLandingFragment)?.isFromCart == true) {
                activity?.fm?.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else if (isFromQuickAdd && fragment is QuickBasketFragment && fragment.isFromCart) {
                activity?.fm?.popBackStackImmediate()
            }
            else if (fragment is SearchContainerFragment) {
                activity?.fm?.popBackStackImmediate()
            } else if (fragment is ProductDetailsFragment && UtilFeatureFlagRetriever.isForceAddBackNavEnabled()){
                // Falls back to the activity stack when the parent manager has nothing to pop.
                if (!parentFragmentManager.popBackStackImmediate()) {
                    activity.fm.popBackStackImmediate()
                }
            } else {
                val container = parentFragment as? BaseContainerFragment
                if (container != null) {
                    container.popBackStack()
                } else if (activity != null) {
                    activity?.fm?.popBackStackImmediate()
                }
            }
        }
        // Closing a visible tooltip on back also turns off the dashboard, shop, PDP and way-finder
        // tutorials.
        tooltip?.takeIf { it.isShowing() }?.let {
            it.removeTooltipView()
            UserUtils.setShouldShowDashBoardTutorials(it.activity, false)
            UserUtils.disableShowTutorials(it.activity)
            UserUtils.disableShowShopBrowseTutorial(it.activity)
            UserUtils.disableShowPdpTutorials(it.activity)
            UserUtils.disableShowWayFinderTutorials(it.activity)
            tooltip = null
        }


        // Runs on every path except the early return of the wellness-tag search branch.
        mainActivityViewModel?.isProdAdapterCallFromPDP = false
    }

    private fun isBothAreProductDetailInstance(): Boolean {
        val count = activity?.fm?.backStackEntryCount ?: 0
        // Needs at least two back stack entries; with fewer it returns false.
        if (count >= 2) {
            val topName = activity?.fm?.getBackStackEntryAt(count-1)?.name
            val nextTopName = activity?.fm?.getBackStackEntryAt(count-2)?.name
            // True only when the two topmost entries are both named "productdetail", meaning one
            // product page was opened from another.
            return  topName == "productdetail" && nextTopName == "productdetail"
        }
        return false
    }

    private fun isGlobalAndUMADisplayingPdp(): Boolean {
        return com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) is ProductDetailsFragment &&
                com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment
    }

    private fun isExistenceOfProductDetailAndCart(): Boolean {
        val count = activity?.fm?.backStackEntryCount ?: 0
        if (count >= 2) {
            val topName = activity?.fm?.getBackStackEntryAt(count-1)?.name
            val nextTopName = activity?.fm?.getBackStackEntryAt(count-2)?.name
            return (topName == "productdetail" || nextTopName == "BaseCartFragment")
        }
        return false
    }

    private fun isCartExistingInBackstack(): Boolean {
        return ((activity.fm.findFragmentByTag("shoppingcart") != null) ||
                (activity.fm.findFragmentByTag("BaseCartFragment") != null) ||
                (activity.fm.findFragmentByTag("checkoutshoppingcart") != null))
    }

    private fun startTimerForPDP() {
        startTimer(
            "PDP View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    private fun stopTimerForPDP() {
        // The timer is stopped only when the counter is exactly 5; any other value leaves it
        // running.
        if (isPdpAPISCompleted == 5) {
            stopTimer(
                "PDP View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    private fun getCurrentQuantity(): Int {
        return getProductModelFromObject().qtyState
    }

    private fun setIngredientsAndDetailSection(){
       productDetailsAdapter = PDPIngredientsDetailListAdapter(
            viewModel.marketingTitlesForWine,
            viewModel.productIngredientAndDetailList,
            viewModel.nutritionFacts,
            viewModel
        )
        binding?.productDetailsIngredientList?.adapter = productDetailsAdapter

    }

    private fun performAccessibilityActions() {
        if (isAccessibilityEnabled() && mainActivityViewModel!!.isOpenedWarningBottomSheet) {
            // Only rows that currently have a bound view holder are found; rows without one return
            // null and are skipped.
            viewModel.productIngredientAndDetailList.forEachIndexed { index, _ ->
                binding?.productDetailsIngredientList?.findViewHolderForAdapterPosition(index)?.let { viewHolder ->
                    val warningLayout = viewHolder.itemView.findViewById<ConstraintLayout>(
                        R.id.cl_warning
                    )
                    warningLayout?.let { layout ->
                        when (viewModel.lastOpenedWarningTitle.value) {
                            Settings.GetSingltone().appContext.getString(R.string.proposition_65_warning) -> {
                                layout.findViewById<ConstraintLayout>(R.id.cl_prop_65_warning)
                            }
                            Settings.GetSingltone().appContext.getString(R.string.chemical_disclosure_cookware) -> {
                                layout.findViewById<ConstraintLayout>(R.id.cl_chemical_disclosure_warning)
                            }
                            else -> null
                        }.let { warningLayout ->
                            if (warningLayout != null && warningLayout.visibility == View.VISIBLE) {
                                // Posted to the view's handler so focus is requested later, not
                                // inline; nothing happens if the view or its handler is null.
                                view?.handler?.post {
                                    warningLayout.requestFocus()
                                    warningLayout.performAccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private fun initiateCarousels() {
        // Clears existing carousels first, so calling this again does not add duplicates.
        binding?.carouselView?.clear()
        if (mainActivityViewModel?.showCustomerReviews == true)
            fetchProductRating()

        fetchOffers()

        // With this flag set, related products are not fetched at all, and only recipes are
        // requested.
        if (mainActivityViewModel?.changeRecipeCarouselPlacement == true)
            fetchMealsRecipe()
        else {
            fetchRelatedProducts()
            fetchMealsRecipe()
        }

        //check if item added to product list
        viewModel.isAddedToProductList = if (mainActivityViewModel?.isCustomListV1Enabled == true) mainActivityViewModel?.bpnsInShoppingList?.contains(viewModel.product.bpnId) == true
        else mainActivityViewModel?.myListSyncMapData?.containsKey(viewModel.product.bpnId) == true

        // The flag and the state setter are both updated so they stay in sync.
        getProductModelFromObject().isAddedToProductList = viewModel.isAddedToProductList == true
        getProductModelFromObject().setAddedToProductListState(viewModel.isAddedToProductList == true)
    }

    private fun fetchMealsRecipe() {
        // Recipes load only for a logged-in user who is not modifying an order; otherwise featured
        // items load instead.
        val isLoggedIn =
            LoginPreferences.getLoginPreferences()?.isLoggedIn == true &&
                    getOrderPreferences().isInModifyOrderMode
                        .not()
        if (isLoggedIn) viewModel.fetchMealsRecipeDetails() else fetchFeaturedItems()
    }

    /**
     * Call Product Rating API
     * */
    private fun fetchProductRating() {
        val upc: String? = viewModel.product.productUpc
        val bpnId: String? = viewModel.product.bpnId
        // Ratings are skipped when the UPC is null or empty; a null bpnId with a present UPC
        // throws at the !! below.
        if (!upc.isNullOrEmpty()) {
            viewModel.fetchProductRatingDetails(
                bpnId!!,
                upc,
                resources.getString(R.string.banner_id)
            )
        }
    }

    private fun fetchProductDetails() {
        var sellerIdFromBundle = arguments?.getString("sellerid") ?: ""
        // The marketplace deeplink path is taken only when a seller id was passed in and that
        // fetch reports true; otherwise the regular fetch runs.
        if (viewModel.isPDPFromMkpDeeplink == true && sellerIdFromBundle.isNotEmpty() && viewModel.fetchProductDetailsIfFromMkpPDPDeeplink(sellerIdFromBundle) == true){
            startProgressDialog("Please wait...", Settings.GetSingltone().uiContext)
        } else {
            // Seller id falls back from the field to the selected seller, then to an empty string.
            val mpSellerId = sellerId ?: SellerDataHelper.getSelectedSellerId() ?: ""
            // The progress dialog starts only when fetch returns true; false or null shows none.
            if (viewModel.fetch(mpSellerId, getProductModelFromObject().isMkpItem) == true) {
                startProgressDialog("Please wait...", Settings.GetSingltone().uiContext)
            }
        }
    }

    private fun fetchOffers() {
        viewModel.fetchOffersSuspend()
        // The offers request is still issued, but its carousel is removed when the UPC is null.
        if (GeoExt.isNull(viewModel.product.productUpc))
            binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
    }

    private fun fetchRelatedProducts() {
        // The loading placeholder is added only when a carousel product is not being shown.
        if (isToDisplayCarouselProduct.not())
            binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_PRODUCTS"))

        // A false result drops the placeholder, so no empty carousel remains.
        if (viewModel.fetchRelatedProducts() == false) {
            binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
        }
    }

    private fun fetchFeaturedItems() {
        // Featured items are fetched at most once per fragment instance.
        if (isFetchFeaturedItemsFetched.not()) {
            if (isToDisplayCarouselProduct.not())
                binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_FEATURED_ITEMS"))

            if (viewModel.fetchFeaturedItems() == false) {
                binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
            } else {
                // Set only when the fetch is accepted, so a rejected call can be retried later.
                isFetchFeaturedItemsFetched = true
            }
        }
    }

}
