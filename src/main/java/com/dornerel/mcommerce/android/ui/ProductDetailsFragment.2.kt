package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.Resource
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.roundToDecimals

/**
 * Product details screen: shows the product with its rating, related products,
 * sponsored (featured) products and offers.
 */
class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {

    lateinit var allReviewsViewModel: AllReviewsViewModel
    /**
     * Nullable so that observers can use safe calls and do nothing once the view is gone.
     */
    private var binding: FragmentProductDetailsLayoutBinding? = null
    lateinit var viewModel: ProductDetailsViewModel
    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    /**
     * Throws unless the host context is MainActivity. It is evaluated on first use, so it must not
     * be read before the fragment is attached.
     */
    internal val listener: ProductListener by lazy {
        (context as MainActivity).productListener
    }

    /**
     * Scoped to the activity, so it is shared with the host and other fragments in that activity.
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Incremented by four observers. It is never reset here, so it keeps growing across repeated
     * loads.
     */
    private var isPdpAPISCompleted = 0
    private var rvSponsoredProducts: RecyclerView? = null
    /**
     * Each remote flag below is read once per fragment instance, on first access, and then cached.
     */
    private val ismWrapper: Boolean by lazy {
        WCSIntegrationRetriever(Settings.GetSingltone().appContext).retrieveIsISMFlow()
    }

    private val isDealsAutoClipListEnabled: Boolean by lazy {
        WCSIntegrationRetriever(
            Settings.GetSingltone().appContext
        ).retrieveIsOfferAutoClipListEnabled()
    }
    private val isDsSectionHeadersPart1Enabled: Boolean by lazy {
        WCSIntegrationRetriever(
            Settings.GetSingltone().appContext
        ).retrieveDsSectionHeadersPart1Status()
    }

    private val isMkpSfCartTotalEnabled by lazy {
        WCSIntegrationRetriever(Settings.GetSingltone().appContext).retrieveMkpSfCartTotalStatus()
    }
    private val listEnhancedSearchV2Enabled by lazy {
        RemoteConfigRetriever(Settings.GetSingltone().appContext).retrieveListEnhancedSearchV2Status()
    }
    val userPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }
    private val animationHandler = Handler()
    internal var API_DELAY: Long = 1000
    lateinit var productModelFromObject: ProductModel
    private var relatedProductPageAction: String = "similar-items_pdp"
    private var pdpTrackScreen: String = ""
    private var frequency = ""
    private val TOOLTIP_DELAY: Long = 6000
    private var showTooltipOnce: Boolean = true
    private var showMapLinkTooltipOnce: Boolean = true
    private val MAX_BASE_VARIANT_ROW_COUNT: Int = 3
    private var ssCustomerStatus: String = ""

    val aemWebAppMessagesPreference by lazy {
        AemWebAppMessagesPreferences(Settings.GetSingltone().appContext)
    }

    val wallGuardedPreferences by lazy {
        WallGuardedPreferences(Settings.GetSingltone().appContext)
    }

    val orderPreferences by lazy {
        OrderPreferences(Settings.GetSingltone().appContext)
    }

    val cartPreferences by lazy {
        CartPreferences(Settings.GetSingltone().appContext)
    }
    private val isBaseVariantTestEnabled by lazy {
        WCSIntegrationRetriever(Settings.GetSingltone().appContext).getIsBaseVariantTestEnabled()
    }

    private var isFreshnessGuaranteeEnabled: Boolean? = false
    /**
     * Both detail observers send their results to the same handler.
     */
    private val productDetailsObserver: Observer<DataWrapper<CatalogProduct>> =
        Observer {
            handleProductDetailApiResponse(it)
        }
    private val productDetailsObserverV2: Observer<DataWrapper<ProductDetailResponseV2>> =
        Observer {
            handleProductDetailApiResponse(it)
        }

    private val deleteItemFrmListObserver: Observer<com.dornerel.core.component.data.DataWrapper<Resource<Any>>> =
        Observer { t ->
            when (t.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                    // The local list DB is updated before the product cards are refreshed, so the
                    // cards read the new state.
                    mainActivityViewModel.deleteToMyListSyncDB(viewModel.product.productId)
                    updateHorizontalOrCarouselProductCardList()
                }

                else -> {
                    // Delete errors only show an alert when custom list v1 is on. Otherwise
                    // nothing happens.
                    if (viewModel.isCustomListV1Enabled) {
                        // The delete failed, so the product is still treated as being on the list.
                        viewModel.addedToProductList = true
                        Utils.showMyListErrorAlert(t.message, viewModel.product.name) {
                            showLoginFragment(
                                NavigationTabs.LISTS,
                                FragmentType.LISTS
                            )
                            dismissProgress()
                        }
                    }
                }
            }
        }

    private val productRatingObserver: Observer<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>> =
        Observer {
            // Counts every PDP call that returns, whether it succeeded or failed. The related,
            // sponsored and offers observers each add one as well.
            isPdpAPISCompleted++
            when (it.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                    val response = it.data?.firstOrNull()

                    var reviewCount = 0

                    // With no summary item, the count and rating set by an earlier response stay
                    // in the view model.
                    response?.let { apiRating ->
                        reviewCount = apiRating.reviewCount

                        // The flag is compared as text, ignoring case. A null value counts as
                        // false.
                        viewModel.reviewsEnabled =
                            apiRating.isReviewDisplayEligible()?.equals("true", ignoreCase = true)
                                ?: false

                        // Update ViewModel
                        viewModel.productReviewCount = reviewCount
                        // Rounded to one decimal and stored as text, so an average of 4.26 becomes
                        // "4.3".
                        viewModel.productAvgRating =
                            apiRating.avgRating.toDouble().roundToDecimals(1).toString()
                    }

                    if (UtilFeatureFlagRetriever.isStandardFiveStarOnPDPEnabled()) {
                        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.visibility =
                            View.VISIBLE
                        // An empty stored rating draws the bar at 0.0 instead of failing to parse.
                        setPDPPDSRatingBar(if (viewModel.productAvgRating.isNotNullOrEmpty()) viewModel.productAvgRating.toDouble() else 0.0)
                    } else {
                        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.visibility =
                            View.GONE
                    }
                }

                else -> {

                }
            }
        }

    private val productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>> =
        Observer {
            isPdpAPISCompleted++

            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {

                    // An empty result removes the related carousel, but the list is still passed
                    // on to update the carousel.
                    if (it.data.isNullOrEmpty()) {
                        binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                        setOfferSeperatorVisible(true)
                    }
                    updateRelatedProductCarousel(it.data)
                }
                else -> {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                    trackMkpErrorAnalytics(it.errorCode, it.message)
                    // Pressing OK on the error dialog requests related products again. Cancel only
                    // closes the dialog.
                    displayError(
                        errorCode = it.errorCode,
                        errorMsg = it.message,
                        okCallback = { dialog, which ->
                            fetchRelatedProducts()
                        },
                        cancelCallback = { dialog, which ->
                            dialog.dismiss()
                        },
                        position = Gravity.START
                    )
                    setOfferSeperatorVisible(true)

                }
            }
        }

    private val sponsoredProductsObserver: Observer<DataWrapper<List<ProductModel>>> =
        Observer {
            isPdpAPISCompleted++
            stopTimerForPDP()
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (it.data.isNullOrEmpty()) {
                        binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                    }
                    // The activity view model and this fragment's view model both keep the same
                    // sponsored list.
                    mainActivityViewModel.sponsoredAdsTracker = it.data

                    updateFeaturedItemCarousel(it.data)

                    binding?.carouselView?.post {
                        // Runs after the carousel has laid out, so its view holders can be looked
                        // up.
                        for (i in 0..(binding?.carouselView?.adapter?.itemCount ?: 0)) {
                            val viewHolder =
                                binding?.carouselView?.findViewHolderForAdapterPosition(i)
                            if (viewHolder is CarouselAdapter.VHCarousel) {
                                val carouselView = viewHolder.itemView
                                // The featured carousel is found by matching its title text to the
                                // featured items string.
                                if (carouselView.findViewById<TextView>(R.id.carousel_title).text == Settings.GetSingltone().appContext.getString(
                                        R.string.featured_items
                                    )
                                ) {
                                    carouselView.findViewById<RecyclerView>(R.id.carousel_list)
                                        ?.let { featured_products ->
                                            rvSponsoredProducts = featured_products
                                            // Re-check sponsored ad impressions as the featured list scrolls
                                            featured_products.addOnScrollListener(object :
                                                RecyclerView.OnScrollListener() {
                                                override fun onScrolled(
                                                    recyclerView: RecyclerView,
                                                    dx: Int,
                                                    dy: Int
                                                ) {
                                                    super.onScrolled(recyclerView, dx, dy)
                                                    checkSponsoredAdViewImpression()
                                                }
                                            })
                                        }

                                    // Only the first carousel whose title matches gets the scroll
                                    // listener.
                                    break
                                }
                            }
                        }
                        // Checks impressions for the items already on screen, before any scroll
                        // happens.
                        checkSponsoredAdViewImpression()
                    }

                    viewModel.sponsoredProductsList = it.data
                    viewModel.sponsoredAdsTracker = it.data
                    // Load beacons are sent only when the sponsored list has items.
                    if (!it.data.isEmpty()) viewModel.trackOnLoadBeacons(it.data)
                }

                else -> {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                    trackMkpErrorAnalytics(it.errorCode, it.message)
                }
            }
        }

    private val productOffersObserver: Observer<DataWrapper<List<OfferObject>>> =
        Observer<DataWrapper<List<OfferObject>>> {
            isPdpAPISCompleted++
            mainActivityViewModel.setProdAdapterCallFromPDP(true)
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    viewModel.updateClippedOffersCount()
                    updateOfferListCaroselView()
                    refreshCarouselOffer()
                }

                else -> {
                    binding?.newOfferConstraintlayout?.visibility = View.GONE
                    binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
                }
            }
            // Runs after either branch, so the separators always reflect the result of the offers
            // call.
            setSeparatorViewVisibility()
        }
    /**
     * Runs the quantity check with false.
     */
    private val buttonClickChecker = Runnable {
        checkQuantityUpdate(false)
    }

}
