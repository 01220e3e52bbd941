package com.dornerel.mcommerce.android.ui

import android.app.Activity
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.utils.isSaveAndScheduledDialogDismiss
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ProductDetailsFragment : BaseFragment(),
    OnBottomSheetClickListener,
    DeeplinkProtocol,
    ProductListResultsListener {

    private var relatedProductPageAction: String? = null
    private var isViewAllRelatedProduct = false
    private var isFromOrderItemDetail = false
    private var isFromGlobalSearchAndMKPUnifiedItem = false
    private var isFromCrossSellerSearch = false
    private var isFromLandingPage = false
    private var pdpTrackScreen: String? = null
    private var isFreshnessGuaranteeEnabled: Boolean? = false

    @JvmField
    var tooltip: TooltipPopup? = null
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var baseVariantList: ArrayList<BaseVariantDataChildList>? = null
    private var isFromShoppingList = false

    private fun autoClipOffer() {
        // Clips only when the product has a single coupon and neither the product's first offer
        // nor its locally stored record is clipped. An offer with no stored record counts as not
        // clipped.
        if (mainActivityViewModel.selectedProductModel?.hasSingleCoupon() == true &&
            mainActivityViewModel.selectedProductModel?.offers?.first()?.isClipped?.not() == true &&
            mainActivityViewModel.selectedProductModel?.let { selectedProductModel ->
                selectedProductModel.offers?.firstOrNull()?.let { offer ->
                    return@let OffersDBManager().getOfferDetailsById(offer.id.orEmpty())
                }
            }.let { offerModel -> return@let offerModel?.isClipped != true
            }) {
            // The offer gets the product id before clipping, so the clip request carries the
            // product it came from.
            mainActivityViewModel.selectedProductModel?.offers?.first()?.let { offer ->
                offer.productId = mainActivityViewModel.selectedProductModel?.id
                mainActivityViewModel.clipOffer(offer, productModel = mainActivityViewModel.selectedProductModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The DFTA flag is copied before the UI update, which reads it.
        viewModel.dftaFlowActive = mainActivityViewModel.isDftaActive
        handleUiForDFTAFlow()
        hideKeyboard()
    }

    private fun reloadDataAndUI() {
        // The flag is reset before fetching, so one dialog dismissal triggers only one reload.
        if (isSaveAndScheduledDialogDismiss()) {
            isSaveAndScheduledDialogDismiss(false)
            mainActivityViewModel.fetchSnSAllSubscriptionList()
            // Observing with viewLifecycleOwner ties the refresh to this view, so the observer is
            // dropped when the view is destroyed.
            mainActivityViewModel.snSAllSubscriptionListApiOberver.observe(viewLifecycleOwner) {
                setSaveAndScheduleSubscriptionView(binding)
                getScheduleAndSaveLayoutVisibility()
                binding?.saveAndScheduleButton?.text = mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, true)
                setScheduleAndSaveLayoutVisibility(true)
            }
            userPreferences.subscrptionsApiCallrequired = false
        }
    }

    fun prop65Clicked() {
        pdpTrackScreen = "Prop-65-Warning"
        viewModel.pdpTracking(pdpTrackScreen)
        binding?.let {
            // Posting defers the scroll until after the pending layout pass, when rootLayout's
            // bottom is measured.
            it.rootScrollLayout.post {
                it.rootScrollLayout.smoothScrollTo(0, it.rootLayout.bottom)
            }
        }
    }

    fun reviewClicked() {
        // Loading and the progress/error observer are set up before the fetch starts, so its first
        // result is observed.
        showLoading()
        configureApiProgressAndErrorObserver()
        allReviewsViewModel.apply {
            // Old reviews are cleared before the new ids are set, so the previous product's
            // reviews never show for this one.
            clearReviews()
            observeForProductDetailPage = true
            productImageUrl = viewModel.productImageUrl
            productName = viewModel.productName
            productUpcId = viewModel.product.productUpc.orEmpty()
            productBpnId = viewModel.product.bpnId.orEmpty()
            merchantId = Utils.getReviewsMerchantId()
            productId = viewModel.product.productId.orEmpty()
            fromMarketplace = viewModel.isFromMarketplace
            fetchAllReviewsDetails()
        }
        viewModel.trackReviewClickAction()

    }

    fun navigateToMkpFaq() {
        activity?.onClickOfFAQAndPolicy(AllWebviewUrl.getMkpFaqURL(), getString(R.string.marketplace_FAQs))
    }

    fun soldAndFulfilledByClicked() {
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_SOLD_AND_FULFILLED")
        // Opened from order item detail, or from the cart while home is showing: launch seller landing through the cart flow
        if (isFromOrderItemDetail || isCartExistingInBackstack() && (Utils.getCurrentDisplayingUMAFragment(activity) is HomeFragment)) {
            SellerDataHelper.setSelectedSellerItemUiModel(
                SellerListItemUiModel(
                    sellerId = viewModel.sellerId,
                    sellerName = viewModel.sellerName
                )
            )
            activity?.launchSellerLandingTroughCartToPDPOrOrderItemDetailFragment()
        } else if (isFromGlobalSearchAndMKPUnifiedItem || isFromCrossSellerSearch || isCartExistingInBackstack()) {
            activity?.launchSellerLandingFromCrossSellerToPDP()
        } else if (isFromLandingPage) {
            activity?.launchSellerLandingFromAEMLandingToPDP()
        } else {
            activity?.launchSellerLandingFragment()
        }
    }

    private fun mkpBannerCTAClicked() {
        // popBackStackImmediate runs synchronously, so the landing launch below acts on the stack
        // with the top entry removed.
        if (isCartExistingInBackstack()) {
            activity?.fm?.popBackStackImmediate()
        }
        if (isFromGlobalSearchAndMKPUnifiedItem) {
            activity?.launchMarketplaceLandingFragmentFromGlobalSearchToPdp()
        } else {
            activity?.launchMarketplaceLandingFragment()
        }
    }

    private fun trackState() {
        // Branch order sets precedence: modify-order mode wins over every other screen. The
        // similar-items screen needs both the view-all flag and an out-of-stock product.
        val analyticsScreen: AnalyticsScreen
        if (MainActivity.isInModifyOrderMode()) {
            analyticsScreen = AnalyticsScreen.EDIT_ORDER_PDP
        } else if (isViewAllRelatedProduct && viewModel.product.isItemOutOfStock) {
            relatedProductPageAction = "similar-items_aisles"
            analyticsScreen = AnalyticsScreen.SIMILAR_ITEM_AISLE
        } else if (viewModel.isFromMarketplace) {
            analyticsScreen = AnalyticsScreen.PRODUCT_DETAIL_MARKETPLACE
        } else if (viewModel.wineWalledGardenProgram) {
            analyticsScreen = AnalyticsScreen.PRODUCT_DETAIL_WINE_SHOP
        } else {
            analyticsScreen = AnalyticsScreen.PRODUCT_DETAIL
        }
        PDPAdobeAnalytics.pdpTrackState(analyticsScreen, getProductDataMap())
    }

    private fun trackUAEPDPPage() {
        if (!viewModel.shouldTrackPDPPage(isViewAllRelatedProduct)) ServerSideTagAgent.trackState(ServerSideTrackingHelper.generateUAEContextDataForPDPage(this.productModelFromObject, viewModel.product, viewModel.analyticsProductRowSlotPosition))
    }

    private fun getProductDataMap(): HashMap<DataKeys, Any?> {
        val productMap = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
        if (viewModel.product.isFeatured) {
            // Position, placement and nav are reported only for featured products opened with a
            // POSITION argument.
            arguments?.takeIf { it.containsKey("POSITION") }?.let {
                productMap[DataKeys.PRODUCT_POSITION] = arguments?.getInt("POSITION")
                productMap[DataKeys.MEDIAPLACEMENT] = getMediaPlacement(productModelFromObject)
                productMap[DataKeys.NAV] = getNav(productModelFromObject)
            }
        }

        productMap[DataKeys.AEM_ZONE_ANALYTICS] = arguments?.getString("ZONE_ANALYTICS")
        productMap[DataKeys.IS_DYNAMIC_CAROUSEL] = arguments?.getBoolean("IS_FROM_DYNAMIC_CAROUSEL", false)

        if (arguments?.getString("ADOBE_METRICS_C")?.isNotNullOrEmpty() == true) {
            productMap[DataKeys.METRIC_C] = arguments?.getString("ADOBE_METRICS_C")
        }
        productMap[DataKeys.IS_FROM_DRAWER] = arguments?.getBoolean("IS_FROM_DRAWER")
        if (viewModel.isFromMarketplace) {
            productMap[DataKeys.SELLER_ID] = SellerDataHelper.getSelectedSellerId()
            productMap[DataKeys.PRODUCT_PFM] = viewModel.getPFMValueForMarketPlacePDP()
            productMap[DataKeys.NAV] = "cta:marketplace-landing:${mainActivityViewModel.mkpAuthoredPageTitleForAnalytics}|product-card|${viewModel.productName}"
            // The authored page title is cleared after use, so a later marketplace PDP does not
            // report a stale landing title.
            mainActivityViewModel.setMkpAuthoredPageTitle(null)
        } else if (viewModel.wineWalledGardenProgram) {
            productMap[DataKeys.SELLER_ID] = "22222222"
        }

        // TRACK_PREVIOUS is only ever written as true. When the state does not allow it, the key
        // is absent.
        if (viewModel.shouldAllowPreviousBackState()) {
            productMap[DataKeys.TRACK_PREVIOUS] = viewModel.shouldAllowPreviousBackState()
        }

        if (viewModel.getWellNessTagsVisibility() && viewModel.getWellNessTagsList().isNotEmpty()) {
            productMap[DataKeys.IMPRESSIONS] = getString(R.string.wellness_tag_analytics_value, viewModel.getWellNessTagsList().joinToString(" || ") { tag -> "dpt-,-wlns-" })
        }

        // A shopping-list entry overrides any nav set earlier in this method.
        if (isFromShoppingList && mainActivityViewModel.isMultiListExpBorCEnabled) {
            productMap[DataKeys.NAV] = String.format(
                "cta:lp-my-list:shopping-list-details|linkclick|%s",
                "product"
            )
        }

        productMap[DataKeys.SSCUSTOMER_STATUS] = true

        // The department id is appended to any existing impressions: "X" becomes "X," plus the dpt
        // string and the id. Without earlier impressions, the bare department id is used.
        if (isFreshnessGuaranteeEnabled == true) {
            if (productMap.containsKey(DataKeys.IMPRESSIONS)) {
                productMap[DataKeys.IMPRESSIONS] =
                    "${productMap.getValue(DataKeys.IMPRESSIONS)},${getString(R.string.dpt)}${viewModel.product.departmentId}"
            } else {
                productMap[DataKeys.IMPRESSIONS] =
                    viewModel.product.departmentId
            }
        }
        // Base variant data is added last, so it sees every key set above.
        viewModel.addBaseVariantAnalytics(productMap,productModelFromObject,baseVariantList)
        return productMap
    }

    private fun getMediaPlacement(productModel: ProductModel): String =
        with(productModel.productModelForAnalytics.mediaPlacementSource) {
            // POSITION is 0-based and shifted to 1-based. POSITION 2 gives
            // "src#sponsored#z01#sp03". With no arguments the value is -1, and a missing key reads
            // as 0.
            if (productModel.isSpotlightItemCarousel()) {
                "${this}#sponsored#z01#sp0${arguments?.getInt("POSITION")?.plus(1) ?: -1}"
            } else if (this == "cross-sell-carousel") {
                "${productModel.productModelForAnalytics.carouselTitle?.replaceMultipleWhiteSpaces()?.lowercase()}#sponsored#r00#sp00"
            } else if (productModel.isSpotlightVideoAd()) {
                "${this}#sponsored#r${arguments?.getInt("POSITION")?.plus(1) ?: -1}#s01"
            } else {
                "${this}#sponsored${viewModel.analyticsProductRowSlotPosition ?: "#r01#s01"}"
            }
        }

    private fun getNav(productModel: ProductModel) =
        with(productModel.productModelForAnalytics.mediaPlacementSource) {
            // The checks run in a different order than in getMediaPlacement: video ads are tested
            // before the cross-sell carousel. Unmatched sources give an empty nav.
            if (productModel.isSpotlightItemCarousel()) {
                "cta:search-results|link|search-results-${productModel.productModelForAnalytics.mediaPlacementSource}"
            } else if (productModel.isSpotlightVideoAd()) {
                "cta:search-results:products|link|video-criteo-product"
            } else if (this == "cross-sell-carousel") {
                "cta:product-details|link|${productModel.productModelForAnalytics.carouselTitle?.replaceMultipleWhiteSpaces()?.lowercase()}"
            } else {
                ""
            }
        }

    private fun createToolTip(tooltipMessage: Int) {
        val appContext = Settings.GetSingltone().getAppContext()
        // A tooltip is built only with an app context, an attached activity, the tutorial still
        // due and the PDP tooltip switch on.
        if (appContext != null && !activity.isNull() && UserUtils.shouldShowPdpTutorial(
                appContext
            ) && TooltipConstants.PDP_SCREEN_TOOLTIP_ACTIVE
        ) {
            val popup = TooltipPopup(
                activity as Activity,
                getTooltipTutorialData(tooltipMessage)
            )
            // Listeners are set and the popup shown only while the fragment is visible, but the
            // field below holds the popup either way.
            if (isVisible) {
                popup.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onDoneClick() {
                        UserUtils.setPdpTutorialShown(appContext)
                    }
                })
                popup.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onOutsideClick() {
                        UserUtils.setPdpTutorialShown(appContext)
                    }
                })
                popup.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                // Done, outside click and show all mark the tutorial as shown, so it appears at
                // most once.
                popup.show {
                    UserUtils.setPdpTutorialShown(appContext)
                }
            }
            tooltip = popup
        }
    }


}
