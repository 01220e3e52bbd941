package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.toMutableStateList
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.productdetail.adapter.PDPOfferListAdapter
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var isFromDFTA = false
    private var isSNSCBClicked = false
    private var isToDisplayCarouselProduct = false
    private var isViewAllRelatedProduct = false

    private var rvSponsoredProducts: RecyclerView? = null

    private var offerListAdapter: PDPOfferListAdapter? = null

    lateinit var viewModel: ProductDetailsViewModel

    private var isFromQuickAdd: Boolean = false
    private var relatedProductPageAction: String? = null

    private var pdpTrackScreen: String = ""

    private val animationHandler: Handler
    private val buttonClickChecker: Runnable

    private fun viewAllRelatedProducts() {
        pdpTrackScreen = "See-All"
        viewModel.pdpTracking(pdpTrackScreen)
        // Set before the related-products fragment is added, so it is already true when that
        // screen opens.
        isViewAllRelatedProduct = true
        viewModel.trackActionisItemOutOfStock(viewModel.product)
        addFragment(
            SimilarProductsFragment.newInstance(
                viewModel.product.productId,
                relatedProductPageAction
            ),
            "relatedproductfragment",
            "productdetail"
        )
    }

    fun onOfferClipped() {
        viewModel.updateClippedOffersCount()
    }

    private fun fetchGoogleAds() {
        viewModel.fetchAdsFromGoogleAdManagerSDK(
            formatStringForGAMAdUnitID(productModelFromObject.departmentName),
            formatStringForGAMAdUnitID(productModelFromObject.aisleName?.substringBefore("|")),
            viewModel.product.isProductTrackingDisabled
        )
    }

    private fun setPDPPDSRatingBar(startRating: Double) {
        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.setContent {
            RatingBarWrapper(startRating)
        }
    }

    private fun updateFeaturedItemCarousel(featuredItemList: List<ProductModel?>) {
        val sortedProductList =
            featuredItemList.toMutableStateList()
        // Falls back to the plain carousel view when the carousel flag is off or there is nothing
        // to show.
        if (!isToDisplayCarouselProduct || sortedProductList.isEmpty()) {
            binding?.carouselView?.replaceCarousel(
                viewModel.getCarousel(
                    "CAROUSEL_FEATURED_ITEMS",
                    getString(R.string.featured_items),
                    featuredItemList,
                    isDeallist = false,
                    isLocal = false,
                    adapterSettings = getProductsAdapterSettings(getString(R.string.featured_items)),
                    action = {}
                )
            )
        } else {
            sortedProductList.let {
                // The state list is cleared and refilled, not replaced, so the carousel built on
                // it gets the new items.
                viewModel.featuredItemMutableStateList.clear()
                viewModel.featuredItemMutableStateList.addAll(mainActivityViewModel.getProductListDataInfoPCcarousel(it))
                val carouselDataInfo = CarouselUiModel(
                    productModelData = viewModel.featuredItemMutableStateList,
                    2,
                    getString(R.string.featured_items),
                    "",
                    "",
                    startMargin = R.dimen.margin_10,
                    endMargin = R.dimen.margin_10,
                )
                // Position 2 places featured items after related products (position 0). The
                // existence check stops a second entry when this runs again.
                if (!isCarouselUiModelExistInList(
                        viewModel._relatedProductFeatureDataList,
                        2
                    )
                ) {
                    viewModel._relatedProductFeatureDataList.add(carouselDataInfo)
                    if (viewModel._relatedProductFeatureDataList.size > 1) {
                        // Sorting by carouselPosition keeps the order fixed whichever carousel's
                        // data arrives first.
                        viewModel._relatedProductFeatureDataList.sortBy { model -> model.carouselPosition }
                    }
                }
                bindVerticalCarouselComponent(
                    true
                )
            }
        }
    }

    private fun updateRelatedProductCarousel(relatedProductList: List<ProductModel?>) {
        val sortedProductList =
            relatedProductList.toMutableStateList()
        // Falls back to the plain carousel view when the carousel flag is off or the list is
        // empty. That carousel's action opens the view-all screen.
        if (!isToDisplayCarouselProduct || sortedProductList.isEmpty()) {
            binding?.carouselView?.replaceCarousel(
                viewModel.getCarousel(
                    "CAROUSEL_PRODUCTS",
                    getString(R.string.new_pdp_label_related_products),
                    relatedProductList,
                    isDeallist = false,
                    isLocal = true,
                    adapterSettings = getProductsAdapterSettings(getString(R.string.new_pdp_label_related_products)),
                    action = { viewAllRelatedProducts() },
                )
            )
        } else {
            sortedProductList.let {
                viewModel.relatedProductMutableStateList.clear()
                viewModel.relatedProductMutableStateList.addAll(mainActivityViewModel.getProductListDataInfoPCcarousel(it))
                val carouselDataInfo = CarouselUiModel(
                    productModelData = viewModel.relatedProductMutableStateList,
                    0,
                    getString(R.string.new_pdp_label_related_products),
                    "",
                    getString(R.string.view_all),
                    startMargin = R.dimen.margin_10,
                    endMargin = R.dimen.margin_10,
                )
                // Position 0 keeps related products first, and the existence check stops a
                // duplicate entry.
                if (!isCarouselUiModelExistInList(
                        viewModel._relatedProductFeatureDataList,
                        0
                    )
                ) {
                    viewModel._relatedProductFeatureDataList.add(carouselDataInfo)
                    if (viewModel._relatedProductFeatureDataList.size > 1) {
                        viewModel._relatedProductFeatureDataList.sortBy { model -> model.carouselPosition }//sort the carousel sequence
                    }
                }
                bindVerticalCarouselComponent()
            }
        }
    }

    // Tracks an impression for every visible sponsored ad that has not been counted yet
    internal fun checkSponsoredAdViewImpression() {
        val recyclerView = rvSponsoredProducts ?: return
        val layoutManager = recyclerView.layoutManager
        val first =
            layoutManager?.let { firstVisibleItemPosition(it) } ?: RecyclerView.NO_POSITION
        val last =
            layoutManager?.let { lastVisibleItemPosition(it) } ?: RecyclerView.NO_POSITION

        // With no layout manager or no laid-out items the positions are NO_POSITION, and first >
        // last would make an empty range, so the loop is skipped.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) return

        for (i in first..last) {
            if (viewModel.isSponsoredAdNotViewed(i)) {
                val view = layoutManager?.findViewByPosition(i)
                // A position inside first..last can still be only partly on screen, so each view
                // is checked before counting it.
                if (ViewVisibilityChecker.isVisible(view)) {
                    viewModel.trackSponsoredAdImpression(i)
                }
            }
        }
    }

    /**
     * Items are labelled by productId. Each product list is bound with the carousel title and this
     * fragment.
     */
    private fun getProductsAdapterSettings(title: String): Carousel.AdapterSettings<ProductModel?> {
        return Carousel.AdapterSettings(
            adapter = ProductAdapter(
                activity.viewModel,
                activity.productListener,
                false
            ),
            binder = { adapter, products ->
                (adapter as ProductAdapter).setData(products, title, this)
            },
            label = { product -> product?.productId }
        )
    }

    private fun updateOfferListCaroselView() {
        bindOfferDetailToRv()
    }

    private fun bindOfferDetailToRv() {
        // Offers show only when there are some and the product is not from DFTA, the wine walled
        // garden or the marketplace.
        if (viewModel.sortAndLimitOfferList().isNotEmpty() && !isFromDFTA && !viewModel.wineWalledGardenProgram && !viewModel.isFromMarketplace) {
            binding?.newOfferConstraintlayout?.visibility = View.VISIBLE
            // "See all" appears only with more than 3 offers, and only when section headers part 1
            // is off.
            if (viewModel.offers.size > 3) {
                if (!isDsSectionHeadersPart1Enabled()) {
                    binding?.seeAllTv?.visibility = View.VISIBLE
                }
            }
            if (isDsSectionHeadersPart1Enabled()) {
                binding?.offerOnThisSectionHeaderComposeView?.setContent {
                    MaterialTheme {
                        Text(text = getString(R.string.new_pdp_offer_available_label))
                    }
                }
            }

            offerListAdapter =
                PDPOfferListAdapter(viewModel.sortAndLimitOfferList(), mainActivityViewModel)
            binding?.offerListRv?.adapter = offerListAdapter
        }
    }

    fun onIncDecButtonClick(
        condition: (Int) -> Boolean,
        newQuantity: (Int) -> Int,
        actionName: String
    ) {
        mainActivityViewModel.addToCartHapticFeedback()
        val currentQty = getCurrentQuantity()
        // Stored before the condition is checked, so it holds the latest quantity even when the
        // click is ignored.
        Constants.GET_CURRENT_QTY = currentQty
        if (condition(currentQty)) {
            viewModel.product.actionName = actionName
            // The UI and cart count change right away, before the checker runs.
            updateQuantityUiBeforeApiCall(newQuantity(currentQty).toDouble(), currentQty)
            viewModel.programmaticallyUpdateQty = true
            // Removing any pending runnable first means rapid taps leave only one checker queued,
            // and it runs on the next loop pass.
            animationHandler.removeCallbacks(buttonClickChecker)
            animationHandler.postDelayed(buttonClickChecker, 0)
        }

    }

    fun updateQuantityUiBeforeApiCall(mUpdatedQuantity: Double, currentQty: Int) {
        updateQuantityUI(mUpdatedQuantity)
        updateCartPreference(mUpdatedQuantity, currentQty)
        showOrHideBadge()

    }

    /**
     * Moves the counter of whichever cart this product belongs to: marketplace wins over wine, and
     * wine over the regular cart. An unchanged quantity writes nothing.
     */
    private fun updateCartPreference(mUpdatedQuantity: Double, currentQty: Int) {
        val isFromMarketPlace = viewModel.isFromMarketplace
        val wineWalledGardenProgram = viewModel.wineWalledGardenProgram
        // The new quantity is cut to an Int, so a value like 2.7 counts as 2 in the deltas below.
        val isMoreQuantityAdded = mUpdatedQuantity > currentQty
        val isQuantityRemoved = mUpdatedQuantity < currentQty
        var cartCount: Int = when {
            isFromMarketPlace -> cartPreferences.marketplaceCartCount
            wineWalledGardenProgram -> cartPreferences.wineCartCount
            else -> cartPreferences.cartItemsCount
        }
        when {
            isMoreQuantityAdded -> {
                // With a stored count of 5, currentQty 2 and a new quantity of 4, the count
                // becomes 5 + (4 - 2) = 7.
                cartCount += (mUpdatedQuantity.toInt() - currentQty)
                if (isFromMarketPlace) {
                    cartPreferences.marketplaceCartCount = cartCount
                } else if (wineWalledGardenProgram) {
                    cartPreferences.wineCartCount = cartCount
                } else {
                    cartPreferences.cartItemsCount = cartCount
                }
            }

            isQuantityRemoved -> {
                // With a stored count of 7, currentQty 4 and a new quantity of 1, the count
                // becomes 7 - (4 - 1) = 4.
                cartCount -= (currentQty - mUpdatedQuantity.toInt())
                if (isFromMarketPlace) {
                    cartPreferences.marketplaceCartCount = cartCount
                } else if (wineWalledGardenProgram) {
                    cartPreferences.wineCartCount = cartCount
                } else {
                    cartPreferences.cartItemsCount = cartCount
                }
            }
        }
    }

    fun onPlusButtonClick() {
        if (viewModel.checkItemisAlreadyInCart()) {
            isSNSCBClicked = false
        }
        // The new quantity comes from productModelFromObject.qtyState, not from the current
        // quantity passed in. The click goes ahead only when the current quantity is not 0.
        onIncDecButtonClick(
            { qty -> qty != 0 },
            { productModelFromObject.qtyState },
            "add_quantity"
        )
    }

    fun onMinusButtonClick() {
        if (viewModel.checkItemisAlreadyInCart()) {
            isSNSCBClicked = false
        }
        // Same flow as plus. The click is skipped only when the current quantity is -1.
        onIncDecButtonClick(
            { qty -> qty != -1 },
            { productModelFromObject.qtyState },
            "remove_quantity"
        )
    }

    private fun openAddToCartBottomSheet() {
        // Opens a sheet only for marketplace or wine products; for any other product this does
        // nothing.
        if (viewModel.isFromMarketplace) {
            openMarketplaceAddToCartBottomSheet()
        } else if (viewModel.wineWalledGardenProgram) {
            openWineShopAddToCartBottomSheet()
        }
    }

    fun itemAddedToCartIsSuccess(isSuccess: Boolean, cartResponse: GetCartResponse) {
        val showToastForMTOProduct =
            mainActivityViewModel.showToastForMTOProduct(productModelFromObject)
        if (showToastForMTOProduct) {
            // The flag is cleared before the MTO toast is shown.
            Constants.isShowMTOToastOnProductCard = false
            mainActivityViewModel.handleToastMessageForMTOProduct(
                viewModel.product.preparationTime,
                view
            )
        }
        if (isFromQuickAdd) {
            // Quick add marks the product as added only while its quantity is above zero.
            QuickBasketLocalStore.productModelFromPDP?.itemAdded =
                viewModel.product.quantity > 0.0f
        }
        updateOfferDatabse(cartResponse)
    }

}
