package com.dornerel.mcommerce.android.ui

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.Resource
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.feature.productdetail.adapter.PDPOfferListAdapter
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.Job

/**
 * The fragment is its own callback for bottom-sheet clicks, deeplinks and product-list results.
 */
class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException. The same
     * holds for productModelFromObject and walledGardenAddToCartBottomSheet.
     */
    lateinit var viewModel: ProductDetailsViewModel
    lateinit var allReviewsViewModel: AllReviewsViewModel
    private var mPdpApiIsSuccess = false
    private var isPdpAPISCompleted = 0
    private var baseVariantList: ArrayList<BaseVariantDataChildList>? = null
    lateinit var productModelFromObject: ProductModel
    private var offerListAdapter: PDPOfferListAdapter? = null
    private var rvSponsoredProducts: RecyclerView? = null
    private var rootConstraintLayout: ConstraintLayout? = null
    private var pdpDetailsTrackAction: Boolean = true
    private var pdpIngredientsTrackAction: Boolean = true
    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    private var sellerId: String? = null
    private var fromDeepLink: Boolean = false
    private var isFetchFeaturedItemsFetched: Boolean = false
    /**
     * Resolved on first use rather than at construction, because requireActivity() throws
     * IllegalStateException while the fragment is not attached. After the first read the same
     * activity reference is kept.
     */
    private val listener by lazy(::requireActivity)
    var API_DELAY: Long = 0
    private var isSNSCBClicked = false
    var isChecked = false

    /*
     To maintain check box state when user rotate device or user tap on back and load same fragment in
     that case we need to set condition to true
     */
    var maintainCheckBoxState = false
    private var selectedUndoFrequency: SnsFrequency? = null
    private var frequency: String? = null

    /**
     * Guards against repeated add-to-cart taps. buttonClickChecker resets it to false.
     */
    private var isAddToCartButtonClick: Boolean = false
    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance, and
     * it outlives a recreation of this fragment. The first read must come after attach.
     */
    private val mainActivityViewModel : MainActivityViewModel by activityViewModels()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment and
     * throws if that thread has none.
     */
    private val animationHandler = Handler()


    private var isToDisplayCarouselProduct: Boolean = false

    private var isFromOrderItemDetail = false
    private var isFromCart = false
    private var isFromLastOrder = false
    private var isFromLandingPage= false
    private var isFromShoppingList = false
    private var isFromSellerSearch = false
    private var isFromBiaSns = false
    private var isFromCrossSellerSearch = false
    private var isFromGlobalSearchAndMKPUnifiedItem = false
    private var isFromQuickAdd = false
    private var isFromOfferDetails = false
    private var isFromChat = false
    private var isFromDFTA = false
    private var isItemOutOfStock = false
    private var showAddToCartButton: Boolean = false
    private var showSnsToastMessage: Boolean = false
    private var isProp65Clicked = false
    private var customSnackBar: CustomSnackbar? = null
    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null
    private var showMapLinkTooltipOnce: Boolean = false
    private var isViewAllRelatedProduct: Boolean = false
    private var isOnBackPressCalled: Boolean = false
    private var relatedProductPageAction: String? = null
    private var pdpTrackScreen: String? = null
    var tooltip: TooltipPopup? = null

    private var productQty: Double = 0.0

    private var job: Job? = null
    private var gridPosition: Int? = null
    private var showTooltipOnce: Boolean = false
    /**
     * The fully qualified name picks the top-level constant, not the private
     * ISM_TOOLTIP_POPUP_DELAY (2000L) declared in this companion under the same name.
     */
    private val TOOLTIP_DELAY: Long = com.gg.uma.constants.ISM_TOOLTIP_POPUP_DELAY
    /**
     * Caps base-variant rows at MAX_LIMIT, which is 3.
     */
    private val MAX_BASE_VARIANT_ROW_COUNT: Int = MAX_LIMIT

    private var ssCustomerStatus: String? = null
    private val isDealsAutoClipListEnabled by lazy { false }
    private var saveAndScheduleButtonVisibility: Boolean = true
    private var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false
    private var textNextScheduledOrderDateVisibility: Boolean = false
    private val isDsSectionHeadersPart1Enabled by lazy { false }
    private val isMkpSfCartTotalEnabled by lazy { false }
    private val listEnhancedSearchV2Enabled by lazy { false }

    companion object {
        private const val MAX_LIMIT = 3
        /**
         * Carousel slot indexes: related is 0, meals recipe is 1, featured is 2. They must stay
         * distinct.
         */
        const val FEATURED_ITEM_CAROUSEL_POSITION = 2
        const val MEALS_RECEIPE_CAROUSEL_POSITION = 1
        const val RELATED_CAROUSEL_POSITION = 0
        const val IS_FROM_PRODUCT_DETAILS_PAGE = "IS_FROM_PRODUCT_DETAILS_PAGE"

        const val CAROUSEL_SECTION = "CAROUSEL_SECTION"
        const val FEATURED = "FEATURED"
        const val PAST_PURCHASED = "PAST_PURCHASED"
        const val IS_FROM_DYNAMIC_CAROUSEL = "IS_FROM_DYNAMIC_CAROUSEL"
        const val PRODUCT_PRICE = "PRODUCT_PRICE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val IS_FROM_DRAWER = "IS_FROM_DRAWER"
        @JvmField
        var IS_FROM_WAYFINDER_FRAGMENT = false
        const val IS_FROM_WINE_SCREEN = "IS_FROM_WINE_SCREEN"
        const val IS_FROM_MARKET_PLACE = "IS_FROM_MARKET_PLACE"
        const val IS_FROM_BIA_SNS = "IS_FROM_BIA_SNS"
        const val IS_FROM_SELLER_SEARCH = "IS_FROM_SELLER_SEARCH"
        const val IS_FROM_CROSS_SELLER_SEARCH = "IS_FROM_CROSS_SELLER_SEARCH"
        const val IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED = "IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED"
        const val IS_FROM_QUICK_ADD = "IS_FROM_QUICK_ADD"
        const val IS_FROM_DFTA = "IS_FROM_DFTA"
        const val ANALYTICS_SEARCH_TERM = "ANALYTICS_SEARCH_TERM"
        const val POSITION = "POSITION"
        const val IS_FROM_CHAT = "IS_FROM_CHAT"
        const val IS_FROM_LANDING_PAGE = "IS_FROM_LANDING_PAGE"
        const val PAGE_ACTION = "PAGE_ACTION"
        const val PAGE_UID = "PAGE_UID"
        const val IS_PROP65_CLICKED = "IS_PROP65_CLICKED"
        const val PAGE_IMPRESSION_ID = "PAGE_IMPRESSION_ID"
        const val ANALYTICS_PRODUCT_CAROUSEL_TYPE = "ANALYTICS_PRODUCT_CAROUSEL_TYPE"
        const val ANALYTICS_PRODUCT_ROW_SLOT_POSITION = "ANALYTICS_PRODUCT_ROW_SLOT_POSITION"
        const val FROM_DEEPLINK = "FROM_DEEPLINK"
        const val FEATURED_PRODUCT_ID = "FEATURED_PRODUCT_ID"
        const val IS_ITEM_OUT_OF_STOCK = "IS_ITEM_OUT_OF_STOCK"
        const val AGREEMENT_ID ="AGREEMENT_ID"
        /**
         * The key string ends in "_PAGE", unlike the constant name. The bundle writer must use
         * this exact string.
         */
        private const val IS_FROM_OFFER_DETAILS = "IS_FROM_OFFER_DETAILS_PAGE"
        private const val AVAILABLE_OFFERS = "availableOffers"
        private const val DELAY = 300L
        private const val IS_FROM_LAST_ORDER = "IS_FROM_LAST_ORDER"
        private const val AUTO_CLIP_DELAY: Long = 1000
        private const val ISM_TOOLTIP_POPUP_DELAY = 2000L
        private const val IS_FROM_CART = "IS_FROM_CART"
        const val IS_FROM_SHOPPING_LIST = "IS_FROM_SHOPPING_LIST"
        private const val TYPE_DELIVERY = 2
        private const val TYPE_IN_STORE = 3
        private const val TYPE_PICKUP = 6
        const val IS_FROM_ORDER_ITEM_DETAILS = "IS_FROM_ORDER_ITEM_DETAILS"
        const val MULTIPLE_IMAGES_ON_CLICK = "multipleImagesOnClick"
        const val TRACK_MULTIPLE_IMG_BOTTOM_SHEET = "trackMultipleImgBottomSheet"

        const val MULTIPLE_IMAGE_ON_ZOOM_IN_AND_ZOOM_OUT = "MultipleImageOnZoomInAndOut"

        //MealSDK
        const val MEALS_SDK_SHOP = "mealsSdk/shop/"
        /**
         * Starts with "?", so it opens the query string of whatever it is appended to.
         */
        const val MEALS_SDK_BACK = "?backTo=Product Page&from=:pdp"
        const val ZONE_ANALYTICS = "ZONE_ANALYTICS"

    }

    private val ismWrapper by lazy { ISMWrapper.getInstance() }

    /**
     * Lazy for the same reason as listener: requireActivity() throws before attach, so the first
     * read must happen while the fragment is attached. The same applies to the other preference
     * holders below.
     */
    private val userPreferences by lazy {
        UserPreferences.getInstance(
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(
                requireActivity()
            )
        )
    }

    private val aemWebAppMessagesPreference by lazy {
        AemWebAppMessagesPreference.getInstance(
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(
                requireActivity()
            )
        )
    }
    private val wallGuardedPreferences by lazy {
        WallGuardedPreferences.getInstance(
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(
                requireActivity()
            )
        )
    }
    private val orderPreferences by lazy {
        OrderPreferences.getInstance(
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(
                requireActivity()
            )
        )
    }

    private val cartPreferences by lazy { CartPreferences.getInstance() }
    private val isBaseVariantTestEnabled by lazy { false }
    private var isFreshnessGuaranteeEnabled: Boolean? = null

    private val productDetailsObserver: Observer<DataWrapper<CatalogProduct>> = Observer { }
    private val productDetailsObserverV2: Observer<DataWrapper<ProductDetailResponseV2>> = Observer { }
    private val deleteItemFrmListObserver: Observer<com.dornerel.core.component.data.DataWrapper<Resource<Any>>> = Observer { }
    private val productRatingObserver: Observer<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>> = Observer { }
    private val productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>> = Observer { }
    private val sponsoredProductsObserver: Observer<DataWrapper<List<ProductModel>>> = Observer { }
    private val productOffersObserver: Observer<DataWrapper<List<OfferObject>>> = Observer { }

    // Re-enables the add to cart button after a click
    private val buttonClickChecker = Runnable { isAddToCartButtonClick = false }

}
