package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), ProductListResultsListener, DeeplinkProtocol,
    OnBottomSheetClickListener {
    private val MAX_BASE_VARIANT_ROW_COUNT: Int

    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    private var gridPosition: Int? = null
    private var isItemOutOfStock: Boolean = false
    private var fromDeepLink = false
    private var isProp65Clicked = false
    private var isFromQuickAdd = false
    private var isFromOfferDetails = false
    private var isFromCart = false
    private var isFromLastOrder = false
    private var isFromSellerSearch: Boolean = false
    private var isFromBiaSns: Boolean = false
    private var isFromDFTA: Boolean = false
    private var isFromLandingPage: Boolean = false
    private var isFromCrossSellerSearch: Boolean = false
    private var isFromGlobalSearchAndMKPUnifiedItem: Boolean = false
    private var isFromShoppingList: Boolean = false
    private var isFromChat: Boolean = false
    private var isFromOrderItemDetail: Boolean = false

    /**
     * Builds the cart-change analytics event from the current product and, when the response
     * carries one, the marketplace cart list.
     */
    private fun trackUAEAddToCart(response: DataWrapper<*>) {
        // Stays empty unless the response data is a MarketplaceCart with a non-null cart list.
        var marketPlaceCartList: List<GetCartResponse> = ArrayList()
        if (response.data is MarketplaceCart) {
            (response.data as MarketplaceCart?)?.marketPlaceCart?.let {
                marketPlaceCartList = it
            }
        }

        // Stays empty when no branch below matches, and the event is still sent with that empty
        // action.
        var actionName = ""
        when {
            viewModel.product.actionName.equals("cart_add", ignoreCase = true) -> {
                actionName = "cart_add"
            }

            // The quantity actions are recognised only while this flag is on; otherwise they fall
            // through and the action stays empty.
            UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() &&
                    viewModel.product.actionName.equals("add_quantity", ignoreCase = true) -> {
                actionName = "add_quantity"
            }

            UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() &&
                    viewModel.product.actionName.equals("remove_quantity", ignoreCase = true) -> {
                actionName = "remove_quantity"
            }

            viewModel.product.actionName.equals("remove_cart", ignoreCase = true) -> {
                actionName = "remove_cart"
            }
        }

        // The two calls pass opposite flags, so exactly one of them gets true: this one for every
        // action except cart_add, including an empty one, and the call after the event for
        // cart_add.
        ServerSideTrackingHelper.clearAttributionToken(actionName != "cart_add")
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productModelFromObject,
                marketPlaceCartList,
                actionName,
                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String,
                true
            )
        )
        // Mirrors the call before the event, so the true flag for cart_add is passed only after
        // the event is sent.
        ServerSideTrackingHelper.clearAttributionToken(actionName == "cart_add")
    }

    override fun continueBtnClick() {
        walledGardenAddToCartBottomSheet.dismiss()
    }

    override fun navigateToNextScreen() {
        // Dismisses the sheet before leaving for the cart screen.
        walledGardenAddToCartBottomSheet.dismiss()
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    /**
     * When the list is null, the chip group's visibility is left as it was.
     */
    private fun showProductBaseVariants(productVariantList: ArrayList<BaseVariantDataChildList>?) {
        // Chips are only shown when every variant has a name or a size
        val isProductVariant =
            productVariantList?.find {
                it?.name.isNullOrEmpty() && it?.size.isNullOrEmpty()
            } != null
        productVariantList?.let {
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.apply {
                if (productVariantList.isNotEmpty() && !isProductVariant) {
                    // Clears earlier chips so that rendering again does not add a second set.
                    binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.removeAllViews()
                    binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.createChip(
                        productVariantList,
                        MAX_BASE_VARIANT_ROW_COUNT,
                        viewModel.productPrice,
                        viewModel.displayUnitTypeMeasure
                    )
                    binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.apply {
                        // Keeps one chip checked at all times, so tapping the checked chip cannot
                        // leave none selected.
                        isSelectionRequired = true
                        // Only a chip becoming checked opens a page; unchecking is ignored.
                        setOverallCheckedListener { chip, baseVariant, isChecked ->
                            if (isChecked) {
                                // Carries the variant's own ids but keeps the current product's
                                // description.
                                val productInfo = ProductModel().apply {
                                    id = baseVariant.bpnId
                                    upc = baseVariant.upc
                                    description = productModelFromObject.description
                                    isToShowBaseVariantPDP = true
                                    setPdpBaseVariantClick(true)
                                }
                                mainActivityViewModel.openProductDetails(productInfo, 0)
                                chip.contentDescription = ""
                            }
                        }
                    }
                }
                visibility = if (productVariantList.isNotEmpty() && !isProductVariant)
                    View.VISIBLE else View.GONE
            }

        }

    }

    /**
     * Sets an 8dp top margin on the carousel separator, converted to pixels. At density 2.75 this
     * is 22px, since toInt truncates.
     */
    private fun adjustCarouselPadding() {
        val scale = Settings.GetSingltone().appContext.resources.displayMetrics.density
        val dpMargin = (8 * scale).toInt()
        val param = binding?.viewSaperatorCarousel?.layoutParams as ConstraintLayout.LayoutParams
        param.setMargins(0, dpMargin, 0, 0)
    }

    /**
     * Scrolls only when the meals carousel is in the list and its row already has a bound view
     * holder; otherwise nothing happens.
     */
    private fun scrollToMealsCarousal() {
        binding?.let {
            var carouselIndex = it.carouselView.list.indexOfFirst { carousel ->
                carousel.id == "CAROUSEL_MEALS_RECIPES"
            }
            var currentCarouselView: View? = null
            if (carouselIndex != -1) {
                val viewHolder = it.carouselView.findViewHolderForLayoutPosition(carouselIndex)
                currentCarouselView = viewHolder?.itemView
            }

            if (currentCarouselView != null) {
                it.rootScrollLayout?.requestChildFocus(it.carouselView, currentCarouselView)
            }
        }

    }

    private fun setProductTextSize() {
        binding?.productDetailHeaderRedesign?.priceUnitField?.originalPriceTextSize = 42
    }

    /**
     * Each value is read only when its key is present, so a missing key keeps whatever the field
     * already held rather than resetting it. Returns null only when there are no arguments;
     * otherwise it returns viewModel.product, changed in place.
     */
    private fun checkArgs(): ProductObject? {
        var product: ProductObject? = null
        arguments?.apply {

            if (containsKey("IS_FROM_LAST_ORDER")) {
                isFromLastOrder = getBoolean("IS_FROM_LAST_ORDER")
            }

            if (containsKey("IS_FROM_OFFER_DETAILS_PAGE")) {
                isFromOfferDetails = getBoolean("IS_FROM_OFFER_DETAILS_PAGE")
            }

            if (containsKey("IS_PROP65_CLICKED")) {
                isProp65Clicked = getBoolean("IS_PROP65_CLICKED")
            }

            if (containsKey("IS_FROM_CART")) {
                isFromCart = getBoolean("IS_FROM_CART")
            }

            if (containsKey("POSITION")) {
                gridPosition = getInt("POSITION")
            }

            if (containsKey("FROM_DEEPLINK")) {
                fromDeepLink = getBoolean("FROM_DEEPLINK")
            }

            if (containsKey("IS_FROM_MARKET_PLACE")) {
                viewModel.fromMarketplace = getBoolean("IS_FROM_MARKET_PLACE")
            }

            if (containsKey("product_id")) {
                // A key present with a null value is stored as an empty id.
                viewModel.productIdFromMkpDeeplink = getString("product_id") ?: ""
            }
            if (containsKey("isMkpPDPFlowFromDeepLink")) {
                viewModel.setPDPFromMkpDeeplink(getBoolean("isMkpPDPFlowFromDeepLink"))
            }

            if (containsKey("IS_FROM_SELLER_SEARCH")) {
                isFromSellerSearch = getBoolean("IS_FROM_SELLER_SEARCH")
            }

            if (containsKey("IS_ITEM_OUT_OF_STOCK")) {
                isItemOutOfStock = getBoolean("IS_ITEM_OUT_OF_STOCK")
            }

            if (containsKey("IS_FROM_CHAT")) {
                isFromChat = getBoolean("IS_FROM_CHAT")
            }

            if (containsKey("IS_FROM_ORDER_ITEM_DETAILS")) {
                isFromOrderItemDetail = getBoolean("IS_FROM_ORDER_ITEM_DETAILS")
            }

            if (containsKey("IS_FROM_WINE_SCREEN")) {
                viewModel.setWineWalledGardenProgram(getBoolean("IS_FROM_WINE_SCREEN"))
            }

            if (containsKey("IS_FROM_QUICK_ADD")) {
                isFromQuickAdd = getBoolean("IS_FROM_QUICK_ADD")
            }

            if (containsKey("IS_FROM_BIA_SNS")) {
                isFromBiaSns = getBoolean("IS_FROM_BIA_SNS")
            }

            if (containsKey("IS_FROM_CROSS_SELLER_SEARCH")) {
                isFromCrossSellerSearch = getBoolean("IS_FROM_CROSS_SELLER_SEARCH")
            }

            if (containsKey("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED")) {
                isFromGlobalSearchAndMKPUnifiedItem =
                    getBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED")
            }

            if (containsKey("IS_FROM_LANDING_PAGE")) {
                isFromLandingPage = getBoolean("IS_FROM_LANDING_PAGE")
            }

            if (containsKey("IS_FROM_DFTA")) {
                isFromDFTA = getBoolean("IS_FROM_DFTA")
            }
            if (containsKey("PAGE_UID")) {
                viewModel.pageUid = getString("PAGE_UID")
            }
            if (containsKey("IS_FROM_SHOPPING_LIST")) {
                isFromShoppingList = getBoolean("IS_FROM_SHOPPING_LIST")
            }

            //product info here as they are the ones holding the UAE attributes
            val productDetail = viewModel.product

            // From here on, values are written into viewModel.product itself, so anything else
            // holding that object sees them.
            if (containsKey("PRODUCT_ID")) {
                productDetail.productId = getString("PRODUCT_ID")
            }

            if (containsKey("PRODUCT_PRICE")) {
                productDetail.price = getDouble("PRODUCT_PRICE")
            }

            if (containsKey("FEATURED")) {
                productDetail.isFeatured = getBoolean("FEATURED")
            }

            if (containsKey("FEATURED_PRODUCT_ID")) {
                productDetail.featuredProductId = getString("FEATURED_PRODUCT_ID")
            }

            if (containsKey("PAGE_IMPRESSION_ID")) {
                productDetail.pageImpressionId = getString("PAGE_IMPRESSION_ID")
            }

            if (containsKey("CAROUSEL_SECTION")) {
                productDetail.carouselSection = getString("CAROUSEL_SECTION")
            }

            if (containsKey("AGREEMENT_ID")) {
                productDetail.agreementId = getString("AGREEMENT_ID")
            }

            if (containsKey("PAST_PURCHASED")) {
                productDetail.isPastPurchased = getBoolean("PAST_PURCHASED")
            }

            // the page action is kept in evar12
            if (containsKey("PAGE_ACTION")) {
                productDetail.evar12 = getString("PAGE_ACTION")
            }

            if (containsKey("ZONE_ANALYTICS")) {
                productDetail.aemZoneAnalytics = getString("ZONE_ANALYTICS")
            }

            if (containsKey("ANALYTICS_PRODUCT_ROW_SLOT_POSITION")) {
                // A key present with a null value stores null here, unlike product_id above.
                viewModel.analyticsProductRowSlotPosition =
                    getString("ANALYTICS_PRODUCT_ROW_SLOT_POSITION", null)
            }

            if (containsKey("ANALYTICS_PRODUCT_CAROUSEL_TYPE")) {
                viewModel.analyticsCarouselType =
                    getString("ANALYTICS_PRODUCT_CAROUSEL_TYPE", null)
            }

            if (containsKey("ANALYTICS_SEARCH_TERM")) {
                viewModel.analyticsSearchTerm =
                    getString("ANALYTICS_SEARCH_TERM", null)
            }
            product = productDetail

        }
        return product
    }

    /**
     * Keeps the product's quantity and the on-screen quantity in step with the quantity taken from
     * the cart.
     */
    private  fun initQuantity() {
        // The product stores its quantity as a Float, so the cart quantity is converted first.
        viewModel.product.quantity = viewModel.quantityFromCart.toFloat()
        updateQuantityUI(viewModel.quantityFromCart)
    }
}
