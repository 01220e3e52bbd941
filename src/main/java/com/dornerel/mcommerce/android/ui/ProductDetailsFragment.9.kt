package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    lateinit var viewModel: ProductDetailsViewModel
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var isAddToCartButtonClick: Boolean = false
    private var isToDisplayCarouselProduct: Boolean = false
    lateinit var productModelFromObject: ProductModel

    private lateinit var productDetailsObserver: Observer<DataWrapper<CatalogProduct>>
    private lateinit var productDetailsObserverV2: Observer<DataWrapper<ProductDetailResponseV2>>
    private lateinit var deleteItemFrmListObserver: Observer<com.dornerel.core.component.data.DataWrapper<Resource<Any>>>
    private lateinit var productRatingObserver: Observer<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>>
    private lateinit var productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>>
    private lateinit var sponsoredProductsObserver: Observer<DataWrapper<List<ProductModel>>>
    private lateinit var productOffersObserver: Observer<DataWrapper<List<OfferObject>>>

    /**
     * Every lateinit observer field must be assigned before this runs, or the first observe call
     * throws UninitializedPropertyAccessException.
     */
    private fun initObservers() {
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner, productDetailsObserver)
        viewModel.productOffersLiveData.observe(viewLifecycleOwner, productOffersObserver)
        viewModel.productsRelatedLiveData.observe(viewLifecycleOwner, productsRelatedObserver)
        viewModel.productRatingLiveData.observe(viewLifecycleOwner, productRatingObserver)
        viewModel.deleteItemFrmListLiveData.observe(viewLifecycleOwner, deleteItemFrmListObserver)
        viewModel.productDetailsV2LiveData.observe(viewLifecycleOwner, productDetailsObserverV2)

        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A null or empty id list is ignored. A Failure refreshes only the one product
                    // that failed.
                    if (!it.productIdList.isNullOrEmpty()) {
                        emitRelatedFeaturedListToBeRefreshed(it.productIdList)
                    }
                }
                is UpdateProductListState.Failure -> {
                    emitRelatedFeaturedListToBeRefreshed(listOf(it.productModel.id))
                }
                else -> {}
            }
        }

        mainActivityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) { catalogProduct ->
            viewModel.updateProductStepper(catalogProduct)
            binding?.viewModel = viewModel

            with(productModelFromObject) {
                // Both setters run on every emission. When weightIncrement is null,
                // setIncrementWeight is skipped, but setWeightIncrement below still receives the
                // null.
                catalogProduct.selectedWeight.let {
                    setSelectedWeight(it)
                    setSelectedWeightState(it)
                }
                catalogProduct.maxWeight.let {
                    setMaxWeight(it)
                    setMaxWeightState(it)
                }
                catalogProduct.weightIncrement?.let {
                    setIncrementWeight(it.toFloat())
                }
                setWeightIncrement(catalogProduct.weightIncrement)
                setQty(catalogProduct.qty)
                setQtyState(catalogProduct.qty)
            }
        }

        viewModel.cartV2Response.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                if (activity != null) {
                    (activity as MainActivity?)?.showToastForFlashBigCartAndMTO()
                }
                if (mainActivityViewModel.isToDisplayComposePC) {
                    updateHorizontalOrCarouselProductCardList()
                }
                updateCartBadge()
                // && binds tighter than ||, so "remove_cart" is tracked even when the flag is off.
                // "add_quantity" and "remove_quantity" are tracked only with the flag on.
                if (isAddToCartButtonClick || (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() &&
                            (viewModel.getProduct().actionName == "add_quantity" || viewModel.getProduct().actionName == "remove_quantity") ||
                            viewModel.getProduct().actionName == "remove_cart")) {
                    // The click flag is cleared before tracking, so one click is tracked at most
                    // once.
                    isAddToCartButtonClick = false
                    trackUAEAddToCart(it)
                }
                // Only the non-marketplace cart reports the add-to-cart success
                (it.data as? MarketplaceCart)?.marketPlaceCart?.let { cartList ->
                    if (!cartList.isNullOrEmpty()) {
                        // Only the first non-marketplace cart with a non-null item list reports
                        // success. Marketplace carts never do.
                        cartList.firstOrNull { cart ->
                            !cart.isMarketPlaceCart
                        }?.let { response ->
                            if (response.cartItemsList != null) {
                                itemAddedToCartIsSuccess(true, response)
                            }
                        }
                    }
                }
            } else {
                endProgressDialog()
                handleApiError(it)
            }
            // The adapter refreshes after both success and error.
            refreshAdapter()
        }

        viewModel.cartCount.observe(viewLifecycleOwner) {
            // The seller sheet opens only when the marketplace count is 0, meaning this is the
            // first item from that seller.
            if (viewModel.isFromMarketplace() && it == 0) {
                val selectedSellerItemUiModel = SellerDataHelper.selectedSellerItemUiModel
                val sellerAddToCartBottomSheet = SellerAddToCartBottomSheet.newInstance(
                    selectedSellerItemUiModel?.sellerId,
                    selectedSellerItemUiModel?.sellerName,
                    viewModel.getProduct().getPrice().toString(),
                    selectedSellerItemUiModel?.minOrderAmount,
                    selectedSellerItemUiModel?.shippingFee,
                    selectedSellerItemUiModel?.domesticShippingFreeThreshold
                )
                sellerAddToCartBottomSheet.show(childFragmentManager, "AddToCartFragment")
                // The cart badge refreshes when the sheet posts a result under this key.
                sellerAddToCartBottomSheet.setFragmentResultListener("cart_result_request_key") { _, _ ->
                    updateCartBadge()
                }
            }
            // The stored count is the observed count plus the stepper delta. For example, count 2
            // with delta 1 stores "3".
            viewModel.updateCartCount(CartCountEntity(viewModel.getSellerId(), (it + viewModel.getQtyIncDecValue()).toString()))
        }

        viewModel.wineShopCartCount.observe(viewLifecycleOwner) {
            val walletGuardedPreferences = getWallGuardedPreferences()
            // The sheet appears only when the wine count is exactly 1 and the change came from the
            // add button.
            if (viewModel.wineWalledGardenProgram && it == 1 && isAddToCartButtonClick) {
                walledGardenAddToCartBottomSheet =
                    WalledGardenAddToCartBottomSheet.create(
                        WalledGardenAddToCartBottomSheetModel(
                            com.dornerel.mcommerce.android.R.color.wineshop_carousel_title_color,
                            walletGuardedPreferences.wgHeaderThumbnailImageUrl,
                            "",
                            String.format("Added to %s order", walletGuardedPreferences.wgTitle),
                            "Shipping fee <b>calculated at checkout</b>",
                            "",
                            "Continue shopping",
                            "Go to cart",
                            true,
                            true
                        )
                    )
                walledGardenAddToCartBottomSheet.show(childFragmentManager, "AddToCartFragment")
                walledGardenAddToCartBottomSheet.setOnClickListener(this)
            }
        }

        viewModel.recipeLiveData.observe(viewLifecycleOwner) {
            var carousalList: MutableList<MealsRecipeUiModel> = mutableListOf()
            // An empty result still reaches updateMealsCarouselView, which removes any existing
            // meals carousel.
            if (it.dataList.isEmpty()) {
                adjustCarouselPadding()
            } else {
                // eStore recipes are removed in place from the emitted list before display.
                carousalList = (it.dataList as MutableList<MealsRecipeUiModel>).apply {
                    removeAll { recipe -> recipe.isEstoreRecipe == true }
                }
            }
            updateMealsCarouselView(carousalList)

            if (viewModel.scrollToMealsRecipe) {
                scrollToMealsCarousal()
            }
            // The flag is cleared after every emission, so the scroll happens at most once per
            // request.
            viewModel.scrollToMealsRecipe = false
            // Related products load after the recipe result only when the placement flag is true.
            // Featured items always load after it.
            if (mainActivityViewModel.changeRecipeCarouselPlacement == true) {
                fetchRelatedProducts()
            }
            fetchFeaturedItems()
        }

        viewModel.lastOpenedWarningTitle.observe(viewLifecycleOwner) {
            // The warning sheet is marked open whenever the title is non-empty.
            mainActivityViewModel.setOpenedWarningBottomSheet(it.isNotEmpty())
        }
        observeCartCountUpdates()
        viewModel.sponsoredProductsLiveData.observe(viewLifecycleOwner, sponsoredProductsObserver)
    }

    fun updateMealsCarouselView(carouselList: List<MealsRecipeUiModel>) {
        // The old meals carousel is removed first, so neither branch leaves a stale copy in the
        // classic view.
        binding?.carouselView?.removeCarouselById("CAROUSEL_MEALS_RECIPES")
        // Product-card carousels go into the vertical carousel list, otherwise the classic carousel view is used
        if (isToDisplayCarouselProduct && carouselList.isNotEmpty()) {
            val isSponsored = carouselList.any { model -> model.isSponsored == true }
            val carouselUiModel = CarouselUiModel(
                carouselList.toMutableStateList(),
                1,
                getString(com.dornerel.mcommerce.android.R.string.pdp_meals_recipes_title),
                "",
                "",
                isSponsored,
                com.dornerel.mcommerce.android.R.dimen.margin_10,
                containerPaddingRes = com.dornerel.mcommerce.android.R.dimen.margin_16,
                backgroundColorRes = com.dornerel.mcommerce.android.R.color.uma_neutral_d2_7,
                maxLines = 1,
            )
            // Position 1 is the meals slot. An existing entry there is kept, and a later recipe
            // result does not replace it.
            if (!isCarouselUiModelExistInList(
                    viewModel._relatedProductFeatureDataList, 1
                )
            ) {
                viewModel._relatedProductFeatureDataList.add(
                    carouselUiModel
                )
                // The list is sorted by position after the add. For example, positions [2, 1]
                // become [1, 2].
                if (viewModel._relatedProductFeatureDataList.size > 1) viewModel._relatedProductFeatureDataList.sortWith(
                    compareBy<CarouselUiModel<*>> { it.carouselPosition }
                )
            }
            bindVerticalCarouselComponent()
        } else {
            binding?.carouselView?.replaceCarousel(
                viewModel.getMealsCarousel(
                    "CAROUSEL_MEALS_RECIPES",
                    getString(com.dornerel.mcommerce.android.R.string.pdp_meals_recipes_title),
                    carouselList,
                    Carousel.AdapterSettings(
                        RecipeCarouselAdapter(
                            ::onMealsRecipeClick,
                            carouselList,
                            isSponsored = carouselList.any { model -> model.isSponsored == true },
                            isFromPdp = true
                        ),
                        { _, _ -> }
                    )
                )
            )
        }
    }

    /**
     * Returns false for an empty list.
     */
    fun isCarouselUiModelExistInList(carouselUiModelList: List<CarouselUiModel<*>>, carouselPosition: Int): Boolean {
        return carouselUiModelList.any { carouselModel ->
            carouselModel.carouselPosition == carouselPosition
        }
    }

    fun setScrollToMealRecipe(value: Boolean) {
        viewModel?.scrollToMealsRecipe = value
    }
}
