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
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.roundToDecimals
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.pdp.PdpAnalyticKT
import java.util.ArrayList
import java.util.HashMap
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.gg.uma.extension.removeSpecialCharacters
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.marketplace.uimodel.aemSupportPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.ui.compose.pdp.PDPStickyCTAComponent
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import compose.PDSGlobal
import android.graphics.Paint
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.seeall.ui.SeeAllDialogFragment
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.SnsUtils
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.compose.runtime.livedata.observeAsState
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.PartnerWebviewHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import android.app.Activity
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.accessibility.AccessibilityEvent
import android.widget.ToggleButton
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.NetworkUtil
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.dornerel.coreui.customviews.SelectWeightStepperView
import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.setFragmentResultListener
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductObject
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.util.UserUtils
import com.dornerel.core.component.utils.isSaveAndScheduledDialogDismiss
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.gg.uma.extension.ActionBarTheme
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.Menu
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import android.animation.Animator
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.dornerel.coreui.util.requestAccessibilityFocus
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.CircleAnimationUtil
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.widget.CustomButton
import java.util.Locale
import androidx.core.widget.NestedScrollView
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.ABTestingHelper
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment
import com.gg.uma.api.util.Utils.getCurrentFragment
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import com.gg.uma.common.container.HomeContainerFragment

/**
 * Tag and back-stack name for the landing page that handleCommonCTALinkTypeClick pushes, so
 * pressing back pops that page and returns here.
 */
private const val PDP = "productdetail"

/**
 * Link type meaning the real target is in the link's query. handleCommonCTALinkTypeClick then
 * routes on ctaLink.query instead of on the type, and compares this value ignoring case.
 */
private const val APPSCREEN = "appscreen"

/**
 * One of two routed values (the other is "aemlandingpage") that open a landing page instead of a
 * deeplink. Unlike APPSCREEN, it is compared case-sensitively.
 */
private const val LANDING_PAGE = "landing-page"

/**
 * The fragment is its own callback for bottom-sheet clicks, deeplinks and product-list results.
 *
 * Product details screen: shows the product with its rating, related products,
 * sponsored (featured) products and offers.
 *
 * Product details screen: it also handles deeplinks, product-list result callbacks and
 * walled-garden bottom sheet clicks.
 */
class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    /**
     * Nullable so that observers can use safe calls and do nothing once the view is gone.
     * Nullable, so every view access is a safe call and does nothing while no view is bound.
     */
    private var binding: FragmentProductDetailsLayoutBinding? = null
    /**
     * Rebuilt on each successful details answer by setIngredientsAndDetailSection.
     * trackPDPScrollActions finds the "Ingredients" and "Product Details" rows through the list's
     * adapter, and onDestroyView clears the reference.
     */
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null

    /**
     * Fragment-scoped, and made in onCreateView through a factory that supplies every repository.
     * Because it is lateinit, any use before onCreateView throws; that is why
     * setWineStatusBarColor checks isInitialized first.
     */
    lateinit var viewModel: ProductDetailsViewModel
    /**
     * Taken from the activity's provider, so its reviews outlive this fragment while
     * AllReviewsFragment is shown. reviewClicked clears it and fills in this product before
     * fetching.
     */
    lateinit var allReviewsViewModel: AllReviewsViewModel
    /**
     * False until a details call succeeds. Until then setToolbarTitle and setToolbarSubTitle
     * return their inputs unchanged, and the "ask associate" fallback in aisleLocationWithToolTip
     * stays off.
     */
    private var mPdpApiIsSuccess = false
    /**
     * Raised once by the details handler and once by each of the rating, related, sponsored and
     * offers observers, on errors too. stopTimerForPDP ends the page-load timer only when it reads
     * exactly 5 at the moment a sponsored-products answer arrives.
     */
    private var isPdpAPISCompleted = 0
    /**
     * Variant rows looked up by shouldDisplayBaseVariantInPDP. Stays null otherwise, and
     * getProductDataMap passes it to addBaseVariantAnalytics either way.
     */
    private var baseVariantList: ArrayList<BaseVariantDataChildList>? = null
    /**
     * The card model that the sticky CTA, stepper, list toggle and analytics work on. It is taken
     * from the activity's selected product when one is set, otherwise parsed from the view model's
     * product. handleProductDetailApiOnSuccess parses it again when no product was selected or the
     * screen was opened from a shopping list.
     */
    lateinit var productModelFromObject: ProductModel
    /**
     * Created by bindOfferDetailToRv from the sorted and limited offer list, and only when offers
     * exist and the screen is not DFTA, wine or marketplace.
     */
    private var offerListAdapter: PDPOfferListAdapter? = null
    /**
     * The featured-items RecyclerView inside the classic carousel view, found by its title once
     * sponsored products load. While it is null, checkSponsoredAdViewImpression returns at once.
     * onDestroyView clears it.
     */
    private var rvSponsoredProducts: RecyclerView? = null
    private var rootConstraintLayout: ConstraintLayout? = null
    /**
     * One-shot guard: trackPDPScrollActions sends the product-details scroll event only the first
     * time that row is seen on screen.
     */
    private var pdpDetailsTrackAction = false
    /**
     * The same one-shot guard, for the ingredients scroll event.
     */
    private var pdpIngredientsTrackAction = false
    /**
     * Assigned only by the wine-shop cart-count observer. continueBtnClick and
     * navigateToNextScreen dismiss it, so they throw if they run before it exists.
     */
    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    /**
     * Read from the "sellerId" argument in onCreate. fetchProductDetails falls back to
     * SellerDataHelper's selected seller, then to an empty id.
     */
    private var sellerId: String? = null
    /**
     * From FROM_DEEPLINK. When true, onBackPressed opens home instead of popping the back stack.
     */
    private var fromDeepLink: Boolean = false
    /**
     * Makes fetchFeaturedItems request featured items once. It is set when a request starts and
     * reset in onStop, so a later start may fetch again.
     */
    private var isFetchFeaturedItemsFetched: Boolean = false
    /**
     * Registered in onCreateView only for marketplace products, and removed in onDestroyView. On
     * each back-stack change it acts only when this fragment is the current one and the top two
     * entries are this page above the cart. It then restores the seller landing status bar color,
     * unless the shown UMA fragment is the search container.
     */
    private val marketplaceBackStackListener = FragmentManager.OnBackStackChangedListener {
        if (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment && isExistenceOfProductDetailAndCart()) {
            com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity).let { fragment ->
                if (fragment !is SearchContainerFragment) {
                    activity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
                }
            }
        }
    }
    /**
     * Resolved on first use by casting the context to MainActivity, so it must not be read before
     * attach or under another host activity.
     */
    internal val listener: ProductListener by lazy {
        (context as MainActivity).productListener
    }
    var API_DELAY: Long = 0
    /**
     * Set when a schedule & save change triggers a cart update for an item already in the cart.
     * handleApiError and resetSNSData use it to undo the checkbox after that update fails; plus
     * and minus taps on an in-cart item clear it.
     */
    private var isSNSCBClicked = false
    /**
     * Checkbox state when the PDS checkbox is in use. With the classic checkbox, the real state is
     * the view's own, as getCheckedStateAsPerPDSFlag shows. The `bundle` getter and getBundle send
     * this value as SNS_CHECKBOX_CHECKED_STATUS.
     */
    var isChecked = false

    /*
     To maintain check box state when user rotate device or user tap on back and load same fragment in
     that case we need to set condition to true
     */
    var maintainCheckBoxState = false
    /**
     * Frequency saved by handleSetFrequencyLayout just before it resets to the default; the
     * unsubscribe snackbar's undo puts it back. Null means there is nothing to restore.
     */
    private var selectedUndoFrequency: SnsFrequency? = null
    /**
     * Frequency count as text, sent with schedule & save analytics.
     * updateScheduleAndSaveRepeatFrequencyText sets it from the chosen frequency.
     * updateSnsCheckBoxStatus builds it with a string template, so a missing frequency becomes the
     * text "null".
     */
    private var frequency: String? = null

    /**
     * Marks that the pending cart call came from the add button. The cartV2Response observer
     * clears it after sending the add-to-cart server tag, and the wine-shop count observer needs
     * it set before it shows its bottom sheet.
     */
    private var isAddToCartButtonClick: Boolean = false
    /**
     * Shared with the activity and other screens. This is how the selected product, cart count,
     * list sync data and schedule & save frequency reach this fragment.
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Handler that coalesces stepper taps: onIncDecButtonClick removes any pending
     * buttonClickChecker before it posts a new one.
     */
    private val animationHandler = Handler()


    /**
     * Computed in initViews after checkArgs: true unless the product is marketplace or wine walled
     * garden. True puts related, meals and featured items into the compose carousel list; false
     * uses the classic carousel view with placeholders.
     */
    private var isToDisplayCarouselProduct: Boolean = false

    /**
     * Entry-point flags, each read in checkArgs from the argument of the same name. They steer
     * back navigation, seller-link navigation, toolbar layout, menu items and analytics.
     */
    private var isFromOrderItemDetail = false
    var isFromCart = false
    private var isFromLastOrder = false
    private var isFromLandingPage= false
    private var isFromShoppingList = false
    private var isFromSellerSearch = false
    private var isFromBiaSns = false
    var isFromCrossSellerSearch = false
    var isFromGlobalSearchAndMKPUnifiedItem = false
    private var isFromQuickAdd = false
    private var isFromOfferDetails = false
    private var isFromChat = false
    private var isFromDFTA = false
    /**
     * From IS_ITEM_OUT_OF_STOCK. When the toolbar subtitle is built from stock state,
     * setTxtColorOOP uses this to choose the out-of-stock text and color over the in-stock ones.
     */
    private var isItemOutOfStock = false
    /**
     * Set when the activity's enhanced list search flag was on at view creation; that flag is
     * consumed there. onBackPressed turns the flag back on, so the screen underneath sees it
     * again.
     */
    private var showAddToCartButton: Boolean = false
    /**
     * When true, checkForSaveAndScheduledProduct shows the unsubscribe snackbar, but only for a
     * product with a quantity above 0. handleSetFrequencyLayout sets it to !isChecked, so only
     * unchecking the box leads to the snackbar.
     */
    private var showSnsToastMessage: Boolean = false
    /**
     * From IS_PROP65_CLICKED. After a successful fetch, prop65Clicked then scrolls to the bottom,
     * where the warning sits.
     */
    private var isProp65Clicked = false
    /**
     * Last list snackbar. It is dismissed in onPause, on back press and by its own action.
     */
    private var customSnackBar: CustomSnackbar? = null
    /**
     * The unsubscribe snackbar with undo. It is dismissed when the box is checked again, after
     * undo, and in onPause.
     */
    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null
    /**
     * Set in onPrepareOptionsMenu just before the title is rebuilt, and cleared once the store map
     * tooltip path runs. createWayFinderToolTip therefore shows at most once per menu preparation.
     */
    private var showMapLinkTooltipOnce: Boolean = false
    /**
     * Set by viewAllRelatedProducts. trackState then reports the similar-items aisle screen for an
     * out-of-stock product, and trackUAEPDPPage passes the flag to shouldTrackPDPPage.
     */
    private var isViewAllRelatedProduct: Boolean = false
    private var isOnBackPressCalled: Boolean = false
    /**
     * Page action handed to SimilarProductsFragment. trackState changes it to
     * "similar-items_aisles" when it reports the similar-items aisle screen.
     */
    private var relatedProductPageAction: String = "similar-items_pdp"
    /**
     * Last screen name given to viewModel.pdpTracking: "Prop-65-Warning" or "See-All".
     */
    private var pdpTrackScreen: String = ""
    /**
     * The one tooltip this fragment owns at a time; each create call replaces it. onPause and
     * onBackPressed remove it if it is showing, and the frequency tooltip clears it when it
     * dismisses itself.
     */
    var tooltip: TooltipPopup? = null

    /**
     * Last quantity passed to updateQuantityUI. getBundle sends it as PRODUCT_QTY, truncated to
     * Int (2.7 becomes 2).
     */
    private var productQty: Double = 0.0

    private var job: Job? = null
    /**
     * Position from the POSITION argument, where newInstance stores -1 for a null position. Cart
     * analytics add it as PRODUCT_POSITION whenever the key was present.
     */
    private var gridPosition: Int? = null
    /**
     * Lets the outside-store branch of aisleLocationWithToolTip send the page tag and schedule the
     * list tooltip only once per fragment instance.
     */
    private var showTooltipOnce: Boolean = true
    /**
     * How long the frequency tooltip may stay on screen before showSNSFrequnecyToolTip removes it.
     */
    private val TOOLTIP_DELAY: Long = com.gg.uma.constants.ISM_TOOLTIP_POPUP_DELAY
    /**
     * Most rows of variant chips the chip group may use; MAX_LIMIT gives 3.
     */
    private val MAX_BASE_VARIANT_ROW_COUNT: Int = MAX_LIMIT

    /**
     * "first" for a new schedule & save user, "returning" otherwise; set by trackPDPManage just
     * before it is sent.
     */
    private var ssCustomerStatus: String? = null
    /**
     * Read once. Together with the user's A/B flag, it lets onAddToListSuccess clip the product's
     * single coupon automatically.
     */
    private val isDealsAutoClipListEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDealsAutoClipListEnabled()
    }
    /**
     * Cached visibility results: getScheduleAndSaveLayoutVisibility computes them and
     * setScheduleAndSaveLayoutVisibility applies them. Until the first computation, the button is
     * shown and the layout and date are hidden.
     */
    private var saveAndScheduleButtonVisibility: Boolean = true
    private var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false
    private var textNextScheduledOrderDateVisibility: Boolean = false
    /**
     * When on, the offers header is drawn as compose text and the "see all" text is never shown.
     */
    private val isDsSectionHeadersPart1Enabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()
    }
    /**
     * When on, marketplace cart analytics also carry the marketplace cart total.
     */
    private val isMkpSfCartTotalEnabled by lazy {
        UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()
    }
    /**
     * Built on the app context. It gates addProductInRecentlyViewDB, together with the non-wine
     * and non-marketplace checks.
     */
    private val listEnhancedSearchV2Enabled by lazy {
        com.dornerel.mcommerce.android.util.FeaturesFlagRetriever(Settings.GetSingltone().appContext).listEnhancedSearchV2Enabled()
    }

    companion object {
        /**
         * Upper limit on variant chip rows, copied into MAX_BASE_VARIANT_ROW_COUNT.
         */
        private const val MAX_LIMIT = 3
        /**
         * Carousel slot order: related 0, meals 1, featured 2. The update methods use the same
         * numbers as literals when they sort the compose carousel list, so related always comes
         * first and featured last.
         */
        const val FEATURED_ITEM_CAROUSEL_POSITION = 2
        const val MEALS_RECEIPE_CAROUSEL_POSITION = 1
        const val RELATED_CAROUSEL_POSITION = 0
        /**
         * Extra that aisleLocationWithToolTip puts, as a literal, in the way-finder screen's
         * arguments.
         */
        const val IS_FROM_PRODUCT_DETAILS_PAGE = "IS_FROM_PRODUCT_DETAILS_PAGE"

        const val CAROUSEL_SECTION = "CAROUSEL_SECTION"
        const val FEATURED = "FEATURED"
        const val PAST_PURCHASED = "PAST_PURCHASED"
        const val IS_FROM_DYNAMIC_CAROUSEL = "IS_FROM_DYNAMIC_CAROUSEL"
        const val PRODUCT_PRICE = "PRODUCT_PRICE"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val IS_FROM_DRAWER = "IS_FROM_DRAWER"
        /**
         * Process-wide flag that aisleLocationWithToolTip sets when the map link opens the
         * way-finder. While it is true, onPrepareOptionsMenu skips rebuilding the title and
         * tooltip.
         */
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
         * Private key matching the literal "IS_FROM_OFFER_DETAILS_PAGE" that newInstance writes
         * and checkArgs reads.
         */
        private const val IS_FROM_OFFER_DETAILS = "IS_FROM_OFFER_DETAILS_PAGE"
        private const val AVAILABLE_OFFERS = "availableOffers"
        private const val DELAY = 300L
        private const val IS_FROM_LAST_ORDER = "IS_FROM_LAST_ORDER"
        private const val AUTO_CLIP_DELAY: Long = 1000
        private const val ISM_TOOLTIP_POPUP_DELAY = 2000L
        private const val IS_FROM_CART = "IS_FROM_CART"
        const val IS_FROM_SHOPPING_LIST = "IS_FROM_SHOPPING_LIST"
        /**
         * Delivery preference types, with the same values (2, 3, 6) that
         * configureToolbarBasedOnDeliveryType matches as literals to choose toolbar text.
         */
        private const val TYPE_DELIVERY = 2
        private const val TYPE_IN_STORE = 3
        private const val TYPE_PICKUP = 6
        const val IS_FROM_ORDER_ITEM_DETAILS = "IS_FROM_ORDER_ITEM_DETAILS"
        /**
         * Analytics actions the multiple-image listener in initViews compares against, written
         * there as literals.
         */
        const val MULTIPLE_IMAGES_ON_CLICK = "multipleImagesOnClick"
        const val TRACK_MULTIPLE_IMG_BOTTOM_SHEET = "trackMultipleImgBottomSheet"

        const val MULTIPLE_IMAGE_ON_ZOOM_IN_AND_ZOOM_OUT = "MultipleImageOnZoomInAndOut"

        //MealSDK
        const val MEALS_SDK_SHOP = "mealsSdk/shop/"
        const val MEALS_SDK_BACK = "?backTo=Product Page&from=:pdp"
        const val ZONE_ANALYTICS = "ZONE_ANALYTICS"


        /**
         * Each parameter goes into the arguments under a literal key equal to the matching
         * companion constant, and checkArgs reads those keys back. Null flags become false, a null
         * price 0.0 and a null position -1. ADOBE_METRICS_C is read straight from arguments later.
         * The seller ids read in onCreate and fetchProductDetails come from keys this factory does
         * not write.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(id: String? = null, fromDeepLink: Boolean=false, price : Double?=null, featured: Boolean? = false, isFromLastOrder : Boolean = false, isProp65Clicked: Boolean = false, isFromCart: Boolean = false,
                        isFromOfferDetails: Boolean = false, featuredProductId: String? = null, pageImpressionId:String? = null, carouselSection:String? = null,
                        agreementId:String? = null, position: Int? = null, pastPurchased: Boolean? = false, pageAction : String? = null, aemZoneAnalytcis: String? = null, adId: String? = null,
                        isWineScreen: Boolean = false, isFromMarketplace: Boolean = false, isItemOutOfStock: Boolean? = false, isFromSellerSearch: Boolean = false, isFromOrderItemDetail:Boolean = false
                        , analyticsProductCarouselType: String? = null, analyticsProductRowAndSlotPosition: String? = null,
                        analyticsSearchTerm: String? =null, isFromQuickAdd : Boolean = false, isFromBiaSns :Boolean = false,
                        isFromCrossSellerSearch: Boolean = false, isFromDynamicCarousel: Boolean = false, isFromGlobalSearchAndMKPUnifiedItem :Boolean = false
                        , adobeMetricsC: String? = null, pageUid: String? = null, isFromLandingPage: Boolean = false, isFromDFTA: Boolean = false): ProductDetailsFragment {
            val productDetailsFragment = ProductDetailsFragment()

            val bundle = Bundle()
            bundle.putString("PRODUCT_ID", id)
            bundle.putBoolean("IS_FROM_LAST_ORDER", isFromLastOrder)
            // A null out-of-stock flag is stored as false, so checkArgs always finds a Boolean.
            bundle.putBoolean("IS_ITEM_OUT_OF_STOCK", isItemOutOfStock?: false)
            bundle.putBoolean("IS_FROM_OFFER_DETAILS_PAGE", isFromOfferDetails)
            bundle.putBoolean("IS_PROP65_CLICKED", isProp65Clicked)
            bundle.putBoolean("IS_FROM_CART", isFromCart)
            bundle.putBoolean("FROM_DEEPLINK", fromDeepLink)
            bundle.putBoolean("IS_FROM_WINE_SCREEN", isWineScreen)
            bundle.putBoolean("IS_FROM_MARKET_PLACE", isFromMarketplace)
            bundle.putBoolean("IS_FROM_SELLER_SEARCH", isFromSellerSearch)
            bundle.putBoolean("IS_FROM_ORDER_ITEM_DETAILS", isFromOrderItemDetail)
            bundle.putBoolean("FEATURED", featured ?: false)
            bundle.putString("FEATURED_PRODUCT_ID", featuredProductId)
            bundle.putString("PAGE_IMPRESSION_ID", pageImpressionId)
            bundle.putString("CAROUSEL_SECTION", carouselSection)
            // A null price is stored as 0.0; checkArgs then writes 0.0 onto the product, and that
            // is the price cart analytics see.
            bundle.putDouble("PRODUCT_PRICE", price ?: 0.0)
            bundle.putString("AGREEMENT_ID", agreementId)
            // A null position is stored as -1. getMediaPlacement adds 1, so it reads as slot 0
            // there.
            bundle.putInt("POSITION", position ?: -1)
            bundle.putBoolean("PAST_PURCHASED", pastPurchased ?: false)
            bundle.putString("PAGE_ACTION", pageAction)
            bundle.putString("ZONE_ANALYTICS", aemZoneAnalytcis)
            bundle.putString("ANALYTICS_PRODUCT_CAROUSEL_TYPE", analyticsProductCarouselType)
            bundle.putString("ANALYTICS_PRODUCT_ROW_SLOT_POSITION", analyticsProductRowAndSlotPosition)
            bundle.putString("ANALYTICS_SEARCH_TERM", analyticsSearchTerm)
            bundle.putBoolean("IS_FROM_QUICK_ADD", isFromQuickAdd)
            bundle.putBoolean("IS_FROM_BIA_SNS", isFromBiaSns)
            bundle.putBoolean("IS_FROM_CROSS_SELLER_SEARCH", isFromCrossSellerSearch)
            bundle.putBoolean("IS_FROM_DYNAMIC_CAROUSEL", isFromDynamicCarousel)
            bundle.putBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED", isFromGlobalSearchAndMKPUnifiedItem)
            // Has no companion constant. getProductDataMap and addItemToCart add it as METRIC_C
            // only when it is non-empty.
            bundle.putString("ADOBE_METRICS_C", adobeMetricsC)
            bundle.putString("PAGE_UID", pageUid)
            bundle.putBoolean("IS_FROM_LANDING_PAGE", isFromLandingPage)
            bundle.putBoolean("IS_FROM_DFTA", isFromDFTA)
            productDetailsFragment.arguments = bundle

            // Return the instance of ProductDetailsFragment
           return productDetailsFragment
        }
    }

    /**
     * Read once. Together with isInISM, or on its own with isInStoreSelected, it decides whether
     * the toolbar shows in-store aisle details.
     */
    private val ismWrapper: Boolean by lazy {
        UtilFeatureFlagRetriever.ismWrapper()
    }

    /**
     * Preferences built on the app context, so they do not hold the fragment's context.
     */
    val userPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    val aemWebAppMessagesPreference by lazy {
        AEMWebAppMessagesPreference(Settings.GetSingltone().appContext)
    }
    val wallGuardedPreferences by lazy {
        WallGuardedPreferences(Settings.GetSingltone().appContext)
    }
    val orderPreferences by lazy {
        OrderPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Holds the separate marketplace, wine and grocery cart counts that updateCartPreference
     * adjusts before each cart call.
     */
    val cartPreferences by lazy {
        CartPreferences(Settings.GetSingltone().appContext)
    }
    /**
     * Lets clearBackStackForBaseVariantPDP trim the back stack, but only for a product opened from
     * a variant chip.
     */
    private val isBaseVariantTestEnabled by lazy {
        UtilFeatureFlagRetriever.isBaseVariantTestEnabled()
    }
    /**
     * Null until the first details answer. Checks use == true, so null counts as off for
     * impressions and add-to-cart events.
     */
    private var isFreshnessGuaranteeEnabled: Boolean? = null

    /**
     * The V1 and V2 details observers share the generic handler; only V1 data of type
     * CatalogProduct is copied into the view model's product.
     */
    private val productDetailsObserver: Observer<DataWrapper<CatalogProduct>> =
        Observer {
            handleProductDetailApiResponse(it)
        }
    private val productDetailsObserverV2: Observer<DataWrapper<ProductDetailResponseV2>> =
        Observer {
            handleProductDetailApiResponse(it)
        }
    /**
     * On success, removes the product from the activity's list sync data and asks product cards to
     * refresh. On failure, and only with custom lists v1, it marks the product as still in the
     * list and shows an error alert whose action opens login on the Lists tab and hides the
     * progress.
     */
    private val deleteItemFrmListObserver: Observer<com.dornerel.core.component.data.DataWrapper<Resource<Any>>> =
        Observer { t ->
            when (t.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                    mainActivityViewModel.deleteToMyListSyncDB(viewModel.product.productId.orEmpty())
                    updateHorizontalOrCarouselProductCardList()
                }

                else -> {
                    if (viewModel.isCustomListV1Enabled) {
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
    /**
     * Uses only the first summary item. For example, an average of 4.26 becomes 4.3 after rounding
     * to one decimal and is stored as the text "4.3". reviewsEnabled is true only when the
     * eligibility text equals "true" in any case, and null counts as false. Non-success answers
     * change nothing but the completion count.
     */
    private val productRatingObserver: Observer<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>> =
        Observer {
            isPdpAPISCompleted++
            when (it.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                    val response = it.data?.firstOrNull()

                    var reviewCount = 0

                    response?.let { apiRating ->
                        reviewCount = apiRating.reviewCount

                        viewModel.reviewsEnabled =
                            apiRating.isReviewDisplayEligible()?.equals("true", ignoreCase = true)
                                ?: false

                        // Update ViewModel
                        viewModel.productReviewCount = reviewCount
                        viewModel.productAvgRating =
                            apiRating.avgRating.toDouble().roundToDecimals(1).toString()
                    }

                    // The five-star flag decides whether the compose rating bar is shown. An empty
                    // average draws 0.0 stars.
                    if (UtilFeatureFlagRetriever.isStandardFiveStarOnPDPEnabled()) {
                        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.visibility =
                            View.VISIBLE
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
    /**
     * An empty list removes the classic related carousel and shows the offers separator, then
     * still passes the empty list on. An error also removes it, logs a marketplace error and shows
     * a dialog whose OK button retries fetchRelatedProducts.
     */
    private val productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>> =
        Observer {
            isPdpAPISCompleted++

            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {

                    if (it.data.isNullOrEmpty()) {
                        binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                        setOfferSeperatorVisible(true)
                    }
                    updateRelatedProductCarousel(it.data.orEmpty())
                }
                else -> {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                    trackMkpErrorAnalytics(it.errorCode, it.message)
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
    /**
     * Each answer stops the page timer when it is the fifth counted one. Success hands the ads to
     * the activity's tracker, the carousel and the view model's beacon tracking; an empty or
     * failed answer removes the classic featured carousel.
     */
    private val sponsoredProductsObserver: Observer<DataWrapper<List<ProductModel>>> =
        Observer {
            isPdpAPISCompleted++
            stopTimerForPDP()
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (it.data.isNullOrEmpty()) {
                        binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                    }
                    mainActivityViewModel.setSponsoredAdsTracker(it.data.orEmpty())

                    updateFeaturedItemCarousel(it.data.orEmpty())

                    // Posted so the carousel's view holders exist before the search for the
                    // featured list starts.
                    binding?.carouselView?.post {
                        // Walks the carousel rows and keeps the first whose title equals the
                        // featured-items string. Each success adds another scroll listener to that
                        // list.
                        for (i in 0..(binding?.carouselView?.adapter?.itemCount ?: 0)) {
                            val viewHolder =
                                binding?.carouselView?.findViewHolderForAdapterPosition(i)
                            if (viewHolder is CarouselAdapter.VHCarousel) {
                                val carouselView = viewHolder.itemView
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

                                    // Only one featured list is wired; the search stops at the
                                    // first match.
                                    break
                                }
                            }
                        }
                        // Runs once after wiring, so ads already on screen are counted without a
                        // scroll.
                        checkSponsoredAdViewImpression()
                    }

                    viewModel.sponsoredProductsList = it.data
                    viewModel.sponsoredAdsTracker = it.data
                    // Load beacons are sent only for a non-empty list.
                    if (!it.data.isNullOrEmpty()) viewModel.trackOnLoadBeacons(it.data)
                }

                else -> {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                    trackMkpErrorAnalytics(it.errorCode, it.message)
                }
            }
        }
    /**
     * On success, recounts clipped offers, rebinds the offers list and refreshes product cards
     * that carry offers. On error, hides the offers section and removes the offers carousel. The
     * separator is recalculated after every answer.
     */
    private val productOffersObserver: Observer<DataWrapper<List<OfferObject>>> =
        Observer<DataWrapper<List<OfferObject>>> {
            isPdpAPISCompleted++
            mainActivityViewModel.isProdAdapterCallFromPDP = true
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
            setSeparatorViewVisibility()
        }

    /**
     * Posted by onIncDecButtonClick. It sends the quantity currently held on the stepper, not a
     * quantity captured at tap time.
     */
    private val buttonClickChecker = Runnable {
        checkQuantityUpdate(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Static flag read by product cards elsewhere; onStop resets it.
        ProductCardItemWrapper.isFromPDP = true
        arguments?.let { bundle ->
            bundle.getString("sellerId")?.let {
                sellerId = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Started before anything loads. stopTimerForPDP ends it once five answers have been
        // counted.
        startTimerForPDP()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details_layout,
            container,
            false
        )
        // Scoped to this fragment, so a new fragment instance gets its own product state, while
        // the activity model is shared.
        viewModel = ViewModelProviders.of(
            this,
            ProductDetailsViewModel.Factory(
                repository = ProductListRepository(),
                buildListRepository = BuildListRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).getAlbertsonDataBase()
                ),
                cartRepository = CartRepository(),
                dealsRepository = DealsRepository(),
                orderRepository = OrderRepository(),
                offerRepo = OfferRepository(),
                searchRepository = SearchRepositoryImpl(),
                recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).getAlbertsonDataBase().provideRecentlyViewProductDao()
                ),
                googleAdsRepository = GoogleAdsRepositoryImpl()
            )
        ).get(ProductDetailsViewModel::class.java)
        // Must come after the view model exists, because the fallback parses viewModel.product.
        productModelFromObject = mainActivityViewModel.selectedProductModel ?: ProductModel.parse(
            viewModel.product
        )
        allReviewsViewModel = ViewModelProvider(
            requireActivity(),
            AllReviewsViewModel.Factory()
        ).get(AllReviewsViewModel::class.java)
        // Sets the default schedule & save frequency for this product before any frequency text is
        // drawn; onDestroyView does the same again.
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        // initViews must run before updateProductStepper, because it reads the arguments that fill
        // in the product and starts the fetch.
        initViews(binding)
        viewModel.updateProductStepper(productModelFromObject)
        // Both frequency observers are registered only when schedule & save is visible, and the
        // frequency one only for new schedule & save users.
        if (com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveAndScheduledTextChange()
            if (mainActivityViewModel.isNewSnSUser()) {
                observeSaveAndScheduleSelectedFrequency()
            }
        }

        // Consumes the activity's one-time flag and remembers it, so onBackPressed can restore it.
        if (mainActivityViewModel.isEnhanceListSearchEnabled) {
            mainActivityViewModel.isEnhanceListSearchEnabled = false
            showAddToCartButton = true
        }

        // Marketplace products: restore the seller landing status bar color when returning to this screen
        if (viewModel.isFromMarketplace()){
            // fragmentManager is the deprecated name for the parent manager, and onDestroyView
            // removes the listener from the same manager.
            fragmentManager?.addOnBackStackChangedListener(marketplaceBackStackListener)
        }

        return binding?.root
    }

    private fun initViews(binding: FragmentProductDetailsLayoutBinding?) {
        // Binding the fragment, view model and activity model lets layout expressions call into
        // this class.
        super.initViews(binding?.root)
        allReviewsViewModel.isFromWine = false
        binding?.fragment = this
        binding?.viewModel = viewModel
        binding?.mainViewModel = mainActivityViewModel
        setAddCTASelectWeigtCTAListener()
        // Clears the static list-tooltip flags that product list screens set, so their tooltips do
        // not show over this page.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false

        // Observers must be registered before checkArgs and the fetch, or a quick answer could be
        // missed by the first bind.
        initObservers()
        checkArgs()
        // takeCatalogueData copies this page name onto the fetched product, so it survives the
        // reload.
        viewModel.product.pageName = "product-details"
        viewModel.setDftaFlowActive(mainActivityViewModel.isDftaActive)
        viewModel.setFromDfta(isFromDFTA)
        viewModel.updateProductEvar14()
        initQuantity()
        fetchProductDetails()
        setOnScrollChangeListener()
        // Must follow checkArgs, which sets the marketplace and wine flags this reads.
        isToDisplayCarouselProduct =
            !viewModel.isFromMarketplace() && !viewModel.getWineWalledGardenProgram()
        setSaveAndScheduleSubscriptionView(binding)
        // Debounced. isSNSCBClicked records whether this tap will change an in-cart subscribed
        // item. The second argument is true when the button label contains the
        // inactive-subscription text.
        binding?.saveAndScheduleButton?.setOnClickListener(DebounceOnClickListener {
            isSNSCBClicked = isChecked && viewModel.checkItemisAlreadyInCart()
            mainActivityViewModel.saveScheduleCta(
                bundle,
                binding.saveAndScheduleButton?.text?.contains(
                    mainActivityViewModel.isSubscriptionInActive(true)
                ) ?: false
            )
        })

        // Opens the freshness guarantee sheet and tracks it as a modal view.
        binding?.guaranteedFreshLayout?.setOnClickListener {
            com.gg.uma.api.util.Utils.openGuaranteedFreshBottomSheetLayout(context as MainActivity)
            val data = HashMap<DataKeys, Any>()
            data[DataKeys.MODAL_LINK] = "guarantee-fresh-info-pdp|view"
            PDPAdobeAnalytics.pdpTrackAction("modalView", data)
        }
        // Tapping the repeat frequency keeps the checkbox state for the return trip, then opens
        // schedule & save with the current bundle.
        binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.setOnClickListener(DebounceOnClickListener {
            maintainCheckBoxState = true
            mainActivityViewModel.saveScheduleCta(bundle, true)
        })
        binding?.multipleImgView?.let { multipleImageView ->
            multipleImageView.setMultipleImageAnalyticsListener(object :
                MultipleImageAnalyticsListener<MultipleImgModel> {
                override fun trackAnalyticsForMultipleImages(trackAction: String?) {
                    // Matches the literal values of the companion constants
                    // MULTIPLE_IMAGES_ON_CLICK, MULTIPLE_IMAGE_ON_ZOOM_IN_AND_ZOOM_OUT and
                    // TRACK_MULTIPLE_IMG_BOTTOM_SHEET; any other action sends nothing.
                    if (trackAction.equals("multipleImagesOnClick")) {
                        PDPAdobeAnalytics.pdpTrackAction(
                            "cta:pdp|swipe", HashMap()
                        )
                    } else if (trackAction.equals("MultipleImageOnZoomInAndOut")) {
                        val data = HashMap<DataKeys, Any>()
                        data[DataKeys.SUBSECTION1] = "product-images"
                        PDPAdobeAnalytics.pdpTrackAction("cta:pdp|zoom", data)
                    } else if (trackAction.equals("trackMultipleImgBottomSheet")) {
                        PDPAdobeAnalytics.pdpTrackState(
                            AnalyticsScreen.PDP_MULTIPLE_IMAGES, HashMap()
                        )
                    }
                }

                override fun navigateToProductImgBottomSheet(
                    selectedPosition: Int, imageList: List<Parcelable>,
                    mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>
                ) {
                    // Opens the full-screen image sheet at the tapped position. imageList must
                    // really be an ArrayList, or the cast throws.
                    val productImgBottomSheetFragment =
                        ProductImgBottomSheetFragment.getInstance()
                    val bundle = Bundle()
                    bundle.putInt("activeImagePosition", selectedPosition)
                    bundle.putParcelableArrayList(
                        "multipleImage",
                        imageList as ArrayList<out Parcelable>
                    )
                    bundle.putBoolean("ARG_KEY_IS_COMING_FROM_REVIEW_PAGE", false)
                    productImgBottomSheetFragment.arguments = bundle
                    productImgBottomSheetFragment.multipleImageAnalyticsListener =
                        mMultipleImageAnalyticsListener
                    productImgBottomSheetFragment.show(
                        childFragmentManager,
                        ProductImgBottomSheetFragment::class.simpleName
                    )
                }
            })
        }
        // Banner tap: leaves a cart stack if present, then opens marketplace landing.
        binding?.mkpBannerLayout?.setOnClickListener {
            mkpBannerCTAClicked()
        }
        setSoldAndShippedByTextAndClickEvent()
        // Both are view setups that do not need the fetched product: the seller link shows
        // whatever seller name the view model already holds.
        setupDietaryRestrictionsInfoLink()
    }

    /**
     * The link reads out the "learn more" text followed by the generic link description; the tap
     * opens the dietary claims web page.
     */
    private fun setupDietaryRestrictionsInfoLink() {
        binding?.productDetailHeaderRedesign?.dietaryRestrictionComposeView?.setContent {
            val dietaryRestrictionContentDescription = stringResource(R.string.pds_link_content_description)
            val learnMoreContentDescription = stringResource(R.string.learn_more_about_dietary_restrictions)
            val learnMoreText = stringResource(R.string.learn_more_about_dietary_restrictions)
            PDSLink(
                text = learnMoreText,
                modifier = Modifier
                    .padding(top = PDSGlobal.space300)
                    .semantics {
                        contentDescription = "$learnMoreContentDescription $dietaryRestrictionContentDescription"
                    },
                color = LinkToken.Color.NeutralHigh,
                size = LinkToken.Size.Small,
                onClick = ::navigateToDietaryClaimPage
            )
        }
    }

    /**
     * Builds one string: the grey regular "sold and shipped by" text, then a space and the seller
     * name in primary color and semi-bold. If the context is missing, the styled parts are left
     * out.
     */
    private fun setSoldAndShippedByTextAndClickEvent() {
        val soldByString = SpannableStringBuilder()
        val soldAndShippedByString = SpannableStringBuilder()
        context?.let {
            val color1 = ContextCompat.getColor(it, R.color.marketplace_category_heading_color)
            val colorSpan1 = ForegroundColorSpan(color1)
            val startLength = soldAndShippedByString.length
            Util.font(
                soldAndShippedByString,
                ResourcesCompat.getFont(it, R.font.nunito_sans_regular)
            ) {
                append(getString(R.string.marketplace_pdp_sold_and_shipped_by))
            }
            soldAndShippedByString.setSpan(colorSpan1, startLength, soldAndShippedByString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        soldByString.append(SpannedString(soldAndShippedByString))

        val sellerNameString = SpannableStringBuilder()
        context?.let {
            val color = ContextCompat.getColor(it, R.color.uma_primary_1)
            val colorSpan = ForegroundColorSpan(color)
            val startLength = sellerNameString.length
            Util.font(
                sellerNameString,
                ResourcesCompat.getFont(it, R.font.nunito_sans_semi_bold)
            ) {
                append(" " + viewModel.sellerName)
            }
            sellerNameString.setSpan(colorSpan, startLength, sellerNameString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Append the second string
        soldByString.append(SpannedString(sellerNameString))

        // Third span - clickable, over the seller name
        val startIndex = soldByString.indexOf(viewModel.sellerName)
        soldByString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                soldAndFulfilledByClicked()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, startIndex, startIndex + viewModel.sellerName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.mkpSoldAndShippedByText?.text = soldByString
        binding?.mkpSoldAndShippedByText?.let {
            // Without LinkMovementMethod, a ClickableSpan in a TextView receives no taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @SuppressLint("AppDynamicsPrivateApiUsage")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here instead of in initObservers, because it uses viewLifecycleOwner after
        // the view exists.
        googleAdsResponseObserver()
        // In divestiture stores, the add CTA is replaced by two buttons, top and bottom, that both
        // open the same sheet with the same tracking keys.
        if (Util.isDiverstureStoreEnabled()) {
            hideAddCtaViewForDiverstureStore()
            binding?.shopOnCsStoreBtn?.setOnClickListener(DebounceOnClickListener {
                activity.openDivestitureStoreBottomSheet(
                    bundleOf(
                        "TRACK_ACTION_MODAL_VIEW_LINK" to "c-and-s-pdp|view",
                        "TRACK_ACTION_MODAL_VIEW_CLICK" to "c-and-s-pdp|continue-to-c-and-s"
                    )
                )
            })
            binding?.bottomShopOnCsStoreBtn?.setOnClickListener(DebounceOnClickListener {
                activity.openDivestitureStoreBottomSheet(
                    bundleOf(
                        "TRACK_ACTION_MODAL_VIEW_LINK" to "c-and-s-pdp|view",
                        "TRACK_ACTION_MODAL_VIEW_CLICK" to "c-and-s-pdp|continue-to-c-and-s"
                    )
                )
            })
        }

        // Clears the flag that offer details left set, so later screens start fresh.
        if(DealsUtils.isOfferDetailsLaunched) {
            DealsUtils.isOfferDetailsLaunched = false
        }
    }

    /**
     * Shown only after a successful fetch and only outside divestiture stores. The marketplace
     * flag also covers wine walled garden; stepper events come back through handleDedounceAction.
     */
    private fun loadStickyCTA() {
        binding?.stickyCTA?.setContent {
            PDPStickyCTAComponent(
                productDetails = productModelFromObject,
                isFromMarketplace = viewModel.isFromMarketplace || viewModel.wineWalledGardenProgram,
                isScheduleAndSave = viewModel.isScheduleAndSaveChecked.value,
                stepperChanged = ::handleDedounceAction
            )
        }
        binding?.stickyCTA?.isVisible = true
    }

    private fun callOnWeightUpdate(weight: Float) {
        // Marks cart errors as coming from this page before the weight update; checkQuantityUpdate
        // and addItemToCart do the same.
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.updateProductWeight(weight)
        listener.onWeightUpdate(null, listOf(productModelFromObject), productModelFromObject, 0, weight, 0)
    }

    /**
     * Handles the debounced click actions of the product stepper and list toggle.
     */
    fun handleDedounceAction(onClickAction: OnClickRequestModel<ProductModel>) {
        // ADD_TO_CART sets the quantity and adds. MINUS and PLUS either send the new weight for
        // weighted steppers or store the new quantity and go through the shared tap path.
        // ADD_TO_LIST passes the list state the card reports. Any other type does nothing.
        when (onClickAction.clickType) {
            ClickType.ADD_TO_CART -> {
                productModelFromObject.qtyState = onClickAction.quantity
                addItemToCart(null, null)
            }
            ClickType.MINUS -> {
                if(onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    callOnWeightUpdate(onClickAction.weight.toFloat())
                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onMinusButtonClick()
                }
            }
            ClickType.PLUS -> {
                if(onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    // Only the plus path copies the chosen weight state before the update.
                    productModelFromObject.selectedWeightState = onClickAction.productModel.selectedWeightState
                    callOnWeightUpdate(onClickAction.weight.toFloat())
                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onPlusButtonClick()
                }
            }
            ClickType.ADD_TO_LIST -> {
                if(onClickAction.isAddedToProductList?.value == true) {
                    handleToggleClick(null, true)
                }else{
                    handleToggleClick(null, false)
                }
            }
            else -> {}
        }
    }

    private fun googleAdsResponseObserver() {
        // Records the impression as soon as an ad arrives, before mapping it and showing the
        // banner.
        viewModel.googleAdResponseReceived.observe(viewLifecycleOwner) {
            it?.let {
                it.recordImpression()
                displayGoogleAd(
                    AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                        ad = it,
                        AEMZoneUiModel(
                            zoneList = emptyList(),
                            adUnitName = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                        )
                    )
                )
            }
        }
    }

    fun hideAddCtaViewForDiverstureStore() {
        // Texts come from authored preferences, and an empty value gives empty text. Both buttons
        // get the same label, and the info text is also used as the content description.
        val ctaProductCardPDP =  aemSupportPreferences.ctaUpdates?.ctaProductCardPDP.orEmpty()
        val informativeTooltip = aemSupportPreferences.pdpScreen?.contentBlock.orEmpty()
        binding?.apply {
                shopOnCsStoreBtn.visibility = View.VISIBLE
                shopOnCsStoreBtn.text = ctaProductCardPDP
                bottomShopOnCsStoreBtn.text = ctaProductCardPDP
                divestureStoreContentBlock.visibility = View.VISIBLE
                divestureStoreContentBlockChild.contentDescription = informativeTooltip
                divestureStoreContentBlockInfo.text = informativeTooltip

        }
    }

    private fun formatStringForGAMAdUnitID(input: String?): String? {
        // Strips special characters, applies the whitespace helper and lowercases the result; null
        // in gives null out, which fetchGoogleAds passes on as is.
        val result = input?.removeSpecialCharacters()?.replaceMultipleWhiteSpaces()?.lowercase()
        return result
    }

    private fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel) {
        // The banner's click is handled only for the skinny banner view: it reports the ad click,
        // stores the next screen's analytics, then routes the CTA.
        binding?.apply {
            googleAdLayout.apply {
                this.aemZoneUiModel = aemZoneUiModel
                listener = object : OnClick<Any>{
                    override fun onClick(view: View, dataModel: Any?) {
                        super.onClick(view, dataModel)
                        if (dataModel is AEMZoneUiModel && view.id == R.id.cv_ultra_skinny_banner_google) {
                            dataModel.googleAdObject?.performClick("")
                            setAnalyticsDataForNextScreenLoad(dataModel.ctaText?.replaceMultipleWhiteSpaces()?.lowercase())
                            handleCommonCTALinkTypeClick(dataModel)
                        }
                    }

                    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
                    }
                }
                googleAdLayout.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the nav value with the CTA text after the last "|" and a fixed media placement. A
     * null or empty text stores nothing.
     */
    private fun setAnalyticsDataForNextScreenLoad(ctaText: String?) =
        ctaText?.takeIf { it.isNotEmpty() }?.let { ctaname ->
            val analyticsData = hashMapOf(
                "sf.nav" to String.format("cta:pdp-page|linkclick|%s", ctaname),
                "sf.mediaplacement" to "ultra-skinny-banner#sponsored#r01#s01"
            )
            AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsData)
        }

    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        // Example: type "appscreen" with query "couponevent" routes on "couponevent" and opens the
        // coupon dialog; type "landing-page" routes on the type itself and opens a landing page.
        val ctaType = if (dataModel.ctaLinkType.equals(APPSCREEN, true)
        ) dataModel.ctaLink?.query ?: ""
        else dataModel.ctaLinkType ?: ""
        when {
            ctaType == LANDING_PAGE || ctaType == "aemlandingpage" -> {
                val fragmentManager = this.activity?.supportFragmentManager?.beginTransaction()
                fragmentManager?.apply {
                    val fragmentTransaction = AemLandingPageFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("aem_landing_page_data", dataModel)
                    fragmentTransaction.arguments = bundle
                    // Replaces the content and adds to the back stack under PDP, so back returns
                    // here.
                    fragmentManager.replace(R.id.fragment_container, fragmentTransaction, PDP)?.addToBackStack(PDP)?.commit()
                }
            }

            ctaType.lowercase() == "couponevent" -> {
                val dialogFragment = SeeAllDialogFragment()
                val bundle = Bundle().apply {
                    putString("data_model", dataModel.ctaLink?.query ?: "")
                    putString("tab_name", "uma_add_all_coupons")
                }
                dialogFragment.arguments = bundle
                dialogFragment.show(this@ProductDetailsFragment.childFragmentManager, "SeeAllDialogFragment")
            }

            else -> {
                // Before a deeplink jump from a screen that is not a product page, the in-store
                // dialog is hidden and the activity is told about the screen change.
                val currentDisplayingFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity?)
                if (currentDisplayingFragment !is ProductDetailsFragment) {
                    mainActivityViewModel.hideIsmDialogScreen()
                    activity?.handleScreenChange(currentDisplayingFragment)
                }

                DeepLinkMap.deepLinkNavigation(
                    ctaType, view, this, com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, activity as MainActivity) as? DashBoardFragment, mapOf(
                        "selectedStoreId" to UserPreferences(context).getStoreId(), "actionID" to R.id.navigate_using_deeplink_map,
                        "productModel" to dataModel, "aemZoneAnalyticsValue" to dataModel.aemZoneAnalytics
                    ), parentFragmentManager
                )
            }
        }
    }

    private fun setLayoutForSnsIntegratedCnC(binding: FragmentProductDetailsLayoutBinding?) {
        // The PDS checkbox is drawn only with the PDS flag; otherwise the classic checkbox in the
        // layout is used.
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSCheckBox()
        }

        // Branches on the cart copy of the subscription: subscribed sets the frequency from the
        // cart and checks the box, unsubscribed clears it, and unknown keeps the current state
        // only after a cart removal from this page or a saved state.
        if (viewModel.snsSubForProductFromCart?.isSnsSub == true) {
            showSnsToastMessage = false
            mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = viewModel.snsSubForProductFromCart?.let { snsSubObject ->
                snsSubObject.snsFrequency?.let { frequency ->
                    var unit = frequency.unit
                    // Example: count 2, unit "Week" gives "2 Weeks", stored lowercased as "2
                    // weeks", with "Week" kept as the base unit. A count of 1 keeps just "week".
                    if (frequency.count != 1) unit = "${frequency.count} ${unit}s"
                    SnsFrequency(
                        frequency.count,
                        unit?.lowercase(),
                        null,
                        frequency.unit
                    )
                }
            }
            updateSnsCheckBoxStatus()
            maintainCheckBoxState = false

        } else if (viewModel.snsSubForProductFromCart?.isSnsSub == false) {
            showSnsToastMessage = false
            setCheckedStateAsPerPDSFlag(false)
            checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            maintainCheckBoxState = false
        } else if (viewModel.snsSubForProductFromCart?.isSnsSub == null) {
            if (viewModel.isRemoveCartItemCallFromPDP || maintainCheckBoxState) {
                checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            } else {
                setCheckedStateAsPerPDSFlag(false)
                checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            }

        }

        binding?.apply {
            // Pads the description with two trailing spaces: "Save 5%" becomes "Save 5%  ".
            scheduleAndSaveCtsView.tvCheckboxDescription?.text = viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length+2)

            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                setPDSLinkSnsInfo()
            } else {
                scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.text = viewModel.saveAndSchedulePDPDescriptionCTAText
                scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags = scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.setOnClickListener {
                    navigateToSnsInfoBottomSheet()
                }
            }
            scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags = scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            //Schedule and Save Checkbox
            setFrequencyLayoutVisibility(getCheckedStateAsPerPDSFlag())

            // The real checked value is copied into the fragment's isChecked before the shared
            // handler runs.
            scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to changes made by the user
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                this@ProductDetailsFragment.isChecked = isChecked
                handleSetFrequencyLayout()
            }

            scheduleAndSaveCtsView.tvCheckboxDescription?.movementMethod = LinkMovementMethod.getInstance()
            scheduleAndSaveCtsView.tvCheckboxDescriptionPds.apply {
                SnsUtils.setPdsText(
                    this,
                    viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length+2) ?: "",
                    TextToken.Size.Small,
                    TextToken.Weight.Regular,
                    R.integer.lines_count_2,
                    TextAlign.Start,
                    viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length+2) ?: "",
                    TextToken.Color.NeutralHigh
                )
            }
        }
    }

    /**
     * The schedule & save screen's arguments for the product on show: MainActivity opens that
     * screen with them when the save-and-schedule CTA is tapped.
     */
    private val bundle: Bundle
        get() = bundleOf(
            "SCHEDULE_SAVE_INFO" to mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, false),
            "PRODUCT_TRACKING" to viewModel.product.isProductTrackingDisabled,
            "PRODUCT_TITLE" to viewModel.productName,
            "PRODUCT_IMAGE" to viewModel.productImageUrl,
            "PRODUCT_SCHEDULED_DATE" to mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(viewModel.product.productId),
            "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId),
            "PRODUCT_ID" to viewModel.product.productId,
            "SNS_CHECKBOX_CHECKED_STATUS" to isChecked
        )

    /**
     * Sends the same values as the `bundle` getter plus INFO_ICON, so the schedule & save screen
     * opens from the info link. The checkbox state is kept for when the user returns.
     */
    private fun navigateToSnsInfoBottomSheet() {
        maintainCheckBoxState = true
        val data = bundleOf(
            Pair(
                "SCHEDULE_SAVE_INFO", mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, false)
            ),
            Pair(
                "PRODUCT_TRACKING", viewModel.product.isProductTrackingDisabled
            ),
            Pair("PRODUCT_TITLE", viewModel.productName),
            Pair("PRODUCT_IMAGE", viewModel.productImageUrl),
            Pair("PRODUCT_SCHEDULED_DATE", mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(viewModel.product.productId)),
            Pair(
                "PRODUCT_SUBSCRIBED", mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId)
            ),
            Pair("PRODUCT_ID", viewModel.product.productId),
            Pair("INFO_ICON", "SCHEDULE_AND_SAVE_INFO_ICON"),
            Pair("SNS_CHECKBOX_CHECKED_STATUS", isChecked)
        )
        mainActivityViewModel.saveScheduleCta(data, true)
    }

    private fun getCheckedStateAsPerPDSFlag(): Boolean {
        // With PDS, the fragment field is the source of truth; otherwise it is the classic
        // checkbox, and a missing view counts as unchecked.
        return when {
            mainActivityViewModel.isSnsPDSIntegrationEnabled -> isChecked
            else -> binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked == true
        }
    }

    private fun setCheckedStateAsPerPDSFlag(state: Boolean) {
        // With PDS, the view model's LiveData and the field are both set, and the compose checkbox
        // redraws from the LiveData.
        when {
            mainActivityViewModel.isSnsPDSIntegrationEnabled -> {
                viewModel.setPDSSnsChecked(state)
                isChecked = state
            }
            else -> binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked = state
        }
    }

    /**
     *   Resets the selected frequency to the product's default frequency value
     * **/
    private fun resetSelectedFrequency() {
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
    }

    private fun undoSelectedFrequency() {
        // A null saved value leaves the current frequency as it is.
        if (selectedUndoFrequency != null) {
            mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = selectedUndoFrequency
        }
    }

    private fun updateSnsCheckBoxStatus() {
        // Reads the count before the box is checked, so the analytics text matches the restored
        // frequency.
        frequency = "${(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value as? SnsFrequency)?.count}"
        showSnsToastMessage = false
        setCheckedStateAsPerPDSFlag(true)
        checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())

    }

    private fun setPDSCheckBox(){
        binding?.scheduleAndSaveCtsView?.pdsCbSns?.apply {
            setContent {
                // The checkbox is not drawn until isPDSSnsChecked holds a value.
                val checkboxState = viewModel.isPDSSnsChecked.observeAsState().value

                checkboxState?.let {
                    PDSCheckbox(
                        checked = it,
                        modifier = Modifier,
                        enabled = false,
                        label = viewModel.saveAndSchedulePDPInfoTitle,
                        onCheckedChange = {
                            // it: the box's state before the tap (checkboxState)
                            isChecked = !it
                            handleSetFrequencyLayout()
                        }
                    )
                }
            }
        }

    }

    private fun setSaveAndScheduleSubscriptionView(binding: FragmentProductDetailsLayoutBinding?) {
        // With PDS the manage link is a compose link; otherwise the classic text is underlined.
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSLinkManageSns()
        } else if (binding != null) {
            binding.scheduleAndSaveCtsView.tvScheduled.paintFlags =
                binding.scheduleAndSaveCtsView.tvScheduled.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        var delivery = false
        var pickup = false
        var subscriptionItem = true
        val snsAllSubscriptionList = userPreferences.snSAllSubscriptionList
        val fulfillmentType = snsAllSubscriptionList?.fulfillment?.fulfillmentType
         // The fulfilment type is matched ignoring case against the pickup and delivery strings;
         // pickup is checked first when choosing the label.
         if (fulfillmentType.equals(Settings.GetSingltone().getAppContext().resources.getString(R.string.fulfillment_type_dug),true)) {
            pickup = true
        }
         if (fulfillmentType.equals(Settings.GetSingltone().getAppContext().resources.getString(R.string.service_type_delivery),true)) {
             delivery = true
        }
        val subscriptionsSubscribe = snsAllSubscriptionList?.itemsSubscribed
        if (subscriptionsSubscribe != null) {
            // The product is counted as subscribed when its id equals an item's productBpn.
            val subscriptionItemList =
                subscriptionsSubscribe.firstOrNull() {productModelFromObject.id == it.productBpn}

            subscriptionItem = subscriptionItemList != null
            if (subscriptionItem) {
                // Reformats the yyyy-MM-dd date to the "MMM. d" pattern for the label; both the
                // text and the description use the same date.
                val nextFulfillmentDate = subscriptionItemList?.nextFulfillmentDate?.let {
                    TimeUtil.getFormattedDate(
                        it,
                        "yyyy-MM-dd",
                        "MMM. d"
                    )
                }
                val nextFulfillmentDate2 = subscriptionItemList?.nextFulfillmentDate?.let {
                    TimeUtil.getFormattedDate(
                        it,
                        "yyyy-MM-dd",
                        "MMM. d"
                    )
                }
                // Only an active subscription shows the scheduled view; otherwise new schedule &
                // save users get the checkbox layout.
                if(subscriptionItemList?.isActiveSubscription == true && pickup) {
                    viewModel.pickUpAndDeliveryText = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_pickup_cnc,
                        nextFulfillmentDate
                    )
                    viewModel.nextPickUpAndDelivery = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_pickup_cnc,
                        nextFulfillmentDate2
                    )
                    viewModel.subscribedViewVisibility.value = true
                }else if(subscriptionItemList?.isActiveSubscription == true && delivery) {
                    viewModel.pickUpAndDeliveryText = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_delivery_cnc,
                        nextFulfillmentDate
                    )
                    viewModel.nextPickUpAndDelivery = Settings.GetSingltone().getAppContext().resources.getString(
                        R.string.product_scheduled_for_delivery_cnc,
                        nextFulfillmentDate2
                    )
                    viewModel.subscribedViewVisibility.value = true
                }else{
                    viewModel.subscribedViewVisibility.value = false
                    if (mainActivityViewModel.isNewSnSUser()) {
                        setLayoutForSnsIntegratedCnC(binding)
                    }
                }
            } else {
                // Product is not among the subscribed items
                viewModel.subscribedViewVisibility.value = false
                if (mainActivityViewModel.isNewSnSUser()) {
                    setLayoutForSnsIntegratedCnC(binding)
                }
            }
        }else {
            viewModel.subscribedViewVisibility.value = false
            if (mainActivityViewModel.isNewSnSUser()) {
                setLayoutForSnsIntegratedCnC(binding)
            }
        }

        // Same action as manageScheduledClick: opens the partner page and sends the manage event.
        binding?.scheduleAndSaveCtsView?.tvScheduled?.setOnClickListener {
            PartnerWebviewHelper.createPartnerWebview(com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE, isFromPDP = true)
            trackPDPManage("pdp|ar-manage")
        }

        // The label text and its spoken description both come from the view model, so they match
        // the scheduled view.
        SnsUtils.setPdsText(
            binding?.scheduleAndSaveCtsView?.tvScheduleLabelPds,
            viewModel.pickUpAndDeliveryText,
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            R.integer.lines_count_1,
            TextAlign.Start,
            viewModel.nextPickUpAndDelivery,
            TextToken.Color.NeutralHigh
        )
        // The out-of-stock message for subscribed products is set only in the PDS layout.
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            SnsUtils.setPdsText(
                binding?.scheduleAndSaveCtsView?.outOfStockPdsText,
                mainActivityViewModel.getSnsOutOfStockMessageForSubscribedProduct(),
                TextToken.Size.Small,
                TextToken.Weight.Regular,
                R.integer.lines_count_2,
                TextAlign.Start,
                mainActivityViewModel.getSnsOutOfStockMessageForSubscribedProduct(),
                TextToken.Color.NeutralHigh
            )
        }

    }

    /**
     * Sends subscribe or unsubscribe with the frequency count and the product's tracking-disabled
     * flag.
     */
    private fun trackActionScheduleAndSave(isChecked: Boolean): Unit {
        if (isChecked) {
            val actionType = resources.getString(R.string.subscribe_text)
            viewModel.productTrackAction(
                actionType,
                "ar:subscribe-schedule-and-save",
                frequency,
                viewModel.product.isProductTrackingDisabled
            )
        } else {
            val actionType = resources.getString(R.string.unsubscribe_text)
            viewModel.productTrackAction(
                actionType, "ar:unsubscribe-schedule-and-save", frequency,
                viewModel.product.isProductTrackingDisabled
            )
        }

    }

    /**
     * Keeps the frequency row, the subscription LiveData and the checkbox value in step, and asks
     * about unsubscribing only when the flag is set and the item is in the cart.
     */
    private fun checkForSaveAndScheduledProduct(isChecked: Boolean) {
        setFrequencyLayoutVisibility(isChecked)
        viewModel.isScheduleAndSaveChecked.value = isChecked
        if (showSnsToastMessage && viewModel.product.quantity > 0f) {
            showSnsUnsubscribeToast()
        }
    }

    /**
     * Shown for 8000 ms. Undo re-checks the box, restores the earlier frequency and sends the cart
     * update again.
     */
    private fun showSnsUnsubscribeToast() {
        val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>() {}
        val dismissListener = View.OnClickListener { }
        // Undo restores the subscription and re-adds the item to the cart
        val undoListener = View.OnClickListener {
            updateSnsCheckBoxStatus()
            undoSelectedFrequency()
            if (viewModel.isSnsSub.value == true) {
                startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
            viewModel.marketplaceAddToCart(null)
            snsUnsubscribeSnackbar?.dismiss()
        }
        val message = SpannableString(getString(R.string.sns_toast_msg))
        val undoText = SpannableString(getString(R.string.undo_msg))
        undoText.setSpan(UnderlineSpan(), 0, undoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        snsUnsubscribeSnackbar = CustomSnackBarBuildList.createSnackBarSns(
            activity,
            message,
            undoText,
            8000,
            dismissListener,
            undoListener,
            callback
        )
    }

    /**
     * Writes isSnsSub before it shows or hides the frequency row; resetSNSData and the cart timers
     * read that value.
     */
    private fun setFrequencyLayoutVisibility(isChecked: Boolean) {
        viewModel.isSnsSub.value = isChecked
        if (isChecked) {
            frequencyCadenceTextShow()
        } else {
            frequencyCadenceTextHide()
        }
    }

    /**
     * Hides the separator, repeat icon and the frequency label of whichever style is active.
     */
    private fun frequencyCadenceTextHide() {
        binding?.scheduleAndSaveCtsView?.apply {
            view?.visibility = View.GONE
            imageRepeat?.visibility = View.GONE
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.GONE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.GONE
            }
        }
    }

    internal fun handleSetFrequencyLayout() {
        // The order matters: the snackbar flag and analytics follow the new state, the old
        // frequency is saved for undo, and then the default frequency is restored.
        showSnsToastMessage = !isChecked
        trackActionScheduleAndSave(isChecked)
        checkForSaveAndScheduledProduct(isChecked)
        selectedUndoFrequency = mainActivityViewModel.saveScheduleSelectedFrequencyValue.value
        resetSelectedFrequency()
        if(isChecked) {
            snsUnsubscribeSnackbar?.dismiss()
            viewModel.snsFrequencyDefaultVal.value= mainActivityViewModel.getDefaultFrequencyDataList()
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled){
                setPDSLinkSnsRepeatDelivery( mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.getDefaultFrequencyDataList()))
            }else{
                binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =  mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.getDefaultFrequencyDataList())
            }
            // Shown after 100 ms so the frequency label is laid out before the tooltip is anchored
            // to it.
            Handler(Looper.getMainLooper()).postDelayed({
                showSNSFrequnecyToolTip(R.string.tooltip_sns_frequency_message)
            }, 100L)
        }
        // An item already in the cart is updated at once so its subscription follows the checkbox;
        // the timer runs only when subscribing.
        if(viewModel.checkItemisAlreadyInCart()){
            isSNSCBClicked=true
            if(viewModel.isSnsSub.value == true) {
                startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
            viewModel.marketplaceAddToCart(null)
        }
    }

    /** The "manage" link of a subscribed product: opens the schedule & save partner page. */
    private fun manageScheduledClick() {
        PartnerWebviewHelper.createPartnerWebview(com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE, isFromPDP = true)
        trackPDPManage("pdp|ar-manage")
    }

   /**
    * Works out the customer status at send time, so it reflects the latest schedule & save user
    * state.
    */
   fun trackPDPManage(modelaction:String){
        ssCustomerStatus = if(mainActivityViewModel.isNewSnSUser()) "first" else "returning"
        SnsAdobeAnalytics.trackAction(modelaction, HashMap<DataKeys, Any>().apply { put(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus.orEmpty()) })
    }

    /**
     * Shows the separator, repeat icon and the frequency label of whichever style is active.
     */
    private fun frequencyCadenceTextShow() {
        binding?.scheduleAndSaveCtsView?.apply {
            view?.visibility = View.VISIBLE
            imageRepeat?.visibility = View.VISIBLE
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.VISIBLE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The same keys as the `bundle` getter (INFO_ICON is only in navigateToSnsInfoBottomSheet),
     * plus quantity, description and promo price as text.
     */
    internal fun getBundle(): Bundle {
        return bundleOf(
            "SCHEDULE_SAVE_INFO" to mainActivityViewModel.saveAndScheduleBtnLabel(
                productModelFromObject,
                false
            ),
            "PRODUCT_TITLE" to viewModel.productName,
            "PRODUCT_TRACKING" to viewModel.product.isProductTrackingDisabled,
            "PRODUCT_IMAGE" to viewModel.productImageUrl,
            "PRODUCT_SCHEDULED_DATE" to mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(
                viewModel.product.productId
            ),
            "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(
                    viewModel.product.productId
            ),
            "PRODUCT_ID" to viewModel.product.productId,
            "SNS_CHECKBOX_CHECKED_STATUS" to isChecked,
            "PRODUCT_QTY" to productQty.toInt(),
            "PRODUCT_DESC" to productModelFromObject.description,
            "ORIGINAL_PRICE" to viewModel.product.promoPrice.toString()
        )
    }

    /**
     * Offline, the list state is set back to not-added and an error is shown; the add itself waits
     * for the network check.
     */
    fun onToggleClickTrue(toggleButton: ToggleButton?, addingProductToListTrackAction: String, trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean) {
        Settings.GetSingltone().appContext?.let { appContext ->
            if (NetworkUtil.isNetworkAvailable(
                    appContext
                )
            ) {
                handleAddToListAction(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue, isAddedToList
                )
            } else {
                viewModel.setAddedToProductList(false)
                Utils.showNetworkNotAvailableError()
            }
        }
    }

    /**
     * Removes from the list, shows the custom-list or classic snackbar, tracks it, then resets the
     * selected product's list quantity or weight to 0 and drops it from the view-similar
     * selections.
     */
    fun onToggleCLickFalse(
        toggleButton: ToggleButton?,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean
    ) {
        mainActivityViewModel.selectedProductModel?.isItemDeletedFromList = true
        viewModel.deleteFromProductList()
        if (viewModel.isCustomListV1Enabled()) {
            Util.customListSnackbar(
                mainActivityViewModel = mainActivityViewModel,
                view = toggleButton,
                prodName = viewModel.productName,
                bpnId = viewModel.product.bpnId,
                activeListName = ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                isAdd = false,
                callFromPDP = false,
                removeAll = true
            )
        } else {
            val contentDescriptionStr =
                getString(
                    R.string.product_removed,
                    Utils.getMessageForCustomSnackBar(
                        Settings.GetSingltone().appContext,
                        viewModel.productName,
                        1
                    )
                )
            customSnackbarWithADA(
                null,
                Utils.getUnderlinedTextForMyListAdd(contentDescriptionStr),
                Utils.getToastDuration(
                    contentDescriptionStr,
                    Settings.GetSingltone().appContext
                )
            )
        }
        AdobeAnalytics.trackAction(
            "pdp|remove-from-list", trackingToggleActionValue
        )
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        mainActivityViewModel.selectedProductModel?.apply {
            isAddedToProductList = toggleButton?.isChecked ?: isAddedToList
            if (mainActivityViewModel.isToShowSelectWeightViewForList(this)) {
                // Weighted list items keep a weight rather than a count, so only the matching
                // field is reset.
                selectedWeightInProductList = 0f
            } else {
                quantityAddedInProductList = 0
            }
        }
        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = false
        if (!Settings.getOosProductId().isNullOrEmpty()) {
            if ((mainActivityViewModel.isItemSelectedFromViewSimilar).isNotEmpty()) {
                if ((mainActivityViewModel.isItemSelectedFromViewSimilar).contains(viewModel.product.productId)) {
                    (mainActivityViewModel.isItemSelectedFromViewSimilar)
                        .remove(viewModel.product.productId)
                }
            }
        }
    }

    private fun handleToggleClick(toggleButton: ToggleButton?, isAddedToList: Boolean = false) {
        // Signed-out users are sent to sign-in and the list state goes back to not-added.
        val userSession = UserSession.getInstance()
        val appContextLocal = Settings.GetSingltone().appContext
        if (userSession.isLoggedIn(appContextLocal)) {
            val trackingToggleActionValue = HashMap<DataKeys, Any>()

            productModelFromObject.productTrackingIsDisabled
                ?.let { trackingToggleActionValue.put(DataKeys.PRODUCT_TRACKING_DISABLED, it) }
            trackingToggleActionValue[DataKeys.PRODUCT_ID] = productModelFromObject.id.orEmpty()

            // A null toggle means the compose card sent the tap, and isAddedToList carries the new
            // state; otherwise the toggle's checked state decides.
            if (toggleButton == null) {
                if (isAddedToList) {
                    onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        trackingToggleActionValue,
                        isAddedToList
                    )
                } else {
                    onToggleCLickFalse(
                        toggleButton,
                        trackingToggleActionValue,
                        isAddedToList
                    )
                }
            } else {
                if (toggleButton.isChecked) {
                    onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        trackingToggleActionValue,
                        if (mainActivityViewModel.isCustomListV1Enabled) toggleButton.isChecked else isAddedToList
                    )
                } else {
                    onToggleCLickFalse(
                        toggleButton,
                        trackingToggleActionValue,
                        isAddedToList
                    )
                }
            }
        } else {
            viewModel.setAddedToProductList(false)
            Utils.launchSignin(this, "productdetail")
        }
    }

    internal fun handleAddToListAction(toggleButton: ToggleButton?, addingProductToListTrackAction: String, trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean) {
        // Drops earlier observers so repeated taps do not stack up handlers.
        viewModel.myListSyncApiResponse.removeObservers(viewLifecycleOwner)
        // LiveData hands its current value to a new observer. That value is kept here, and the
        // identity check below skips it, so only the answer to this add counts.
        val staleResult = viewModel.myListSyncApiResponse.value
        viewModel.myListSyncApiResponse.observe(
            viewLifecycleOwner
        ) { result ->
            if (result === staleResult) return@observe
            if (result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                onAddToListSuccess(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue,
                    isAddedToList
                )
                updateHorizontalOrCarouselProductCardList()
            } else {
                // On failure the list state goes back to not-added, and the alert's action retries
                // this same add.
                viewModel.setAddedToProductList(false)
                Utils.showMyListErrorAlert(
                    result.message,
                    viewModel.product.name
                ) {
                    handleAddToListAction(
                        toggleButton,
                        addingProductToListTrackAction,
                        trackingToggleActionValue,
                        isAddedToList
                    )
                }
            }
        }
        // Started after the observer is attached, so a fast answer cannot arrive unobserved.
        viewModel.addToProductList()
    }

    fun onAddToListSuccess(toggleButton: ToggleButton?, addingProductToListTrackAction: String, trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean) {
        // The toast text is built even when the custom-list snackbar is used, because only the
        // classic branch needs it.
        val contentDescriptionStr = Utils.getAddToastMsg(
            Utils.getMessageForCustomSnackBar(
                requireContext(),
                viewModel.productName,
                0
            )
        )
        if (mainActivityViewModel.isCustomListV1Enabled) {
            val bpnId = viewModel.product.bpnId
            Util.customListSnackbar(
                mainActivityViewModel = mainActivityViewModel,
                view = toggleButton,
                prodName = viewModel.productName,
                bpnId = bpnId,
                activeListName = ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                isAdd = true,
                callFromPDP = isAddedToList
            )
        } else {
            customSnackbarWithADA(
                    null,
                    Utils.getUnderlinedTextForMyListAdd(
                            contentDescriptionStr
                    ),
                    Utils.getToastDuration(
                            contentDescriptionStr,
                            Settings.GetSingltone().appContext
                    )
            )
        }

        AdobeAnalytics.trackAction(
            addingProductToListTrackAction, trackingToggleActionValue
        )
        // Auto-clip needs both the feature flag and the user's A/B flag.
        if (isDealsAutoClipListEnabled) {
            if (userPreferences.autoClipABTestFlag)
                autoClipOffer()
        }
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        mainActivityViewModel.selectedProductModel?.apply {
            isAddedToProductList = toggleButton?.isChecked ?: isAddedToList
            if (mainActivityViewModel.isToShowSelectWeightViewForList(this)) {
                // After adding, weighted items record weight 1.0 and counted items a quantity of 1
                // in the list.
                selectedWeightInProductList = "1.0".toFloat()
            } else {
                quantityAddedInProductList = 1
            }
        }
        // The refresh flags and view-similar id tell the similar-products screen what changed.
        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = true
        if (!Settings.getOosProductId().isNullOrEmpty()) {
            mainActivityViewModel.isItemSelectedFromViewSimilar.add(viewModel.product.productId.orEmpty())
        }
    }

    private fun getUnderlinedText(contentStr: String): SpannableString {
        // Underlines and bolds from the first occurrence of the "my list" text to the end. The
        // text must contain it, because a missing match gives -1 and setSpan then throws.
        val contentAsSpannableString = SpannableString(contentStr)
        val firstContentStr = Settings.GetSingltone().appContext.getString(R.string.my_list)
        contentAsSpannableString.setSpan(
            UnderlineSpan(),
            contentStr.indexOf(firstContentStr),
            contentStr.length, 0
        )
        contentAsSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(firstContentStr), contentStr.length, 0
        )
        return contentAsSpannableString
    }

    private fun customSnackbarWithADA(toggleAddProductToLists: ToggleButton?, contentDescription: SpannableString, toastDuration: Int) {
        // Moves accessibility focus back to the toggle once the snackbar is gone
        val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                toggleAddProductToLists?.focusAccessibility()
            }
        }
        // Anchored above the sticky CTA. Its action opens the my-items products tab, or posts the
        // multi-list event when that experiment is on, after tracking the toast tap.
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(
            requireActivity() as Activity,
            binding?.stickyCTA,
            true,
            contentDescription,
            toastDuration,
            {
                HomeFragment.setShouldTrackStateOnHomeLanding(false)
                HomeFragment.setShouldTrackStateProductLanding(true)
                activity?.let {
                    MyItemsFragment.openMyProductTab = true
                    customSnackBar?.dismiss()
                    AdobeAnalytics.trackAction(
                        "toast|my-list", HashMap()
                    )
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && mainActivityViewModel.isMultiListExpBorCEnabled()) {
                        mainActivityViewModel.addToListLiveData.postValue(true)
                    } else
                        (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(
                            com.dornerel.mcommerce.android.R.id.myItemsContainerFragment
                        )
                }
            },
            callback
        )
    }

    internal fun View.focusAccessibility(): Job {
        // Deferred until the fragment is resumed, so the focus event is not sent while it is
        // paused.
        return lifecycleScope.launchWhenResumed {
            this@focusAccessibility.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun setAddCTASelectWeigtCTAListener() {
        // Only sets the next-order date text for now.
        setNextOrderScheduledDate()
    }

    private fun setNextOrderScheduledDate() {
        // Null when there is no subscription list or no next fulfilment date; then both date views
        // are hidden.
        val formattedDate = userPreferences.snSAllSubscriptionList?.let { subscriptionList ->
            subscriptionList.fulfillment?.nextOrderFulfillmentDate?.let { fulfillmentDate ->
                TimeUtil.getFormattedDate(
                    fulfillmentDate,
                    "yyyy-MM-dd",
                    "MMM. d"
                )
            }
        }
        binding?.run {
            if (formattedDate.isNotNullOrEmpty()) {
                // Classic and PDS date views get the same text; which one shows is decided later
                // by setScheduleAndSaveLayoutVisibility.
                textNextScheduledOrderDate.text = viewModel.nextSnSRecurringOrderDateText + formattedDate
                SnsUtils.setPdsText(self = textNextScheduledOrderDatePds,
                    text = viewModel.nextSnSRecurringOrderDateText + formattedDate,
                    TextToken.Size.Medium, TextToken.Weight.SemiBold,
                    R.integer.lines_count_1,
                    TextAlign.Center,
                    bindTokenizedDescription = viewModel.nextSnSRecurringOrderDateText + formattedDate,
                    TextToken.Color.NeutralHigh
                )
            } else {
                textNextScheduledOrderDate.visibility = View.GONE
                textNextScheduledOrderDatePds.visibility = View.GONE
            }
        }
    }

    private fun openProductWeight(selectWeightStepper: SelectWeightStepperView) {
        // Stored first, so the !! below cannot see null.
        mainActivityViewModel.selectedProductModel = productModelFromObject
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        selectWeightStepper.let {
            mainActivityViewModel.openProductWeight(
                mainActivityViewModel.selectedProductModel!!, it
            )
        }
    }

    private fun setOnScrollChangeListener() {
        binding?.apply {
            // Every scroll posts the section tracking and divestiture CTA swap for right after
            // this callback, and checks ad impressions only while the featured list is visible.
            rootScrollLayout?.setOnScrollChangeListener { _, _, _, _, _ ->
                Handler().postDelayed({
                    this@ProductDetailsFragment.trackPDPScrollActions()
                    this@ProductDetailsFragment.showOrhidebottomStickyAddCTAView()
                },1)
                if (ViewVisibilityChecker.isVisible(rvSponsoredProducts)) {
                    this@ProductDetailsFragment.checkSponsoredAdViewImpression()
                }
            }
        }
    }

    // Sends a one-time scroll event when the ingredients or product details section becomes visible
    private fun trackPDPScrollActions() {
        // Looks up the rows by their exact titles; -1 when the adapter is not this list type or
        // has no such row.
        val indexOfIngredients = binding?.productDetailsIngredientList?.adapter?.let { adapter ->
            if (adapter is PDPIngredientsDetailListAdapter) {
                adapter.itemList.indexOfFirst { pdp ->
                    pdp.title == "Ingredients"
                }
            } else -1
        } ?: -1
        val indexOfProductDetails = binding?.productDetailsIngredientList?.adapter?.let { adapter ->
            if (adapter is PDPIngredientsDetailListAdapter) {
                adapter.itemList.indexOfFirst { pdp ->
                    pdp.title == "Product Details"
                }
            } else -1
        } ?: -1
        // A row off screen has no view from findViewByPosition, so the event waits for a later
        // scroll.
        if (indexOfIngredients != -1 && !pdpIngredientsTrackAction) {
            val ingredientsView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    indexOfIngredients
                )
            if (Util.isVisible(ingredientsView)) {
                val map = HashMap<DataKeys, Any?>()
                map[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = "shop:product-details"
                pdpIngredientsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|ingredients", map)
            }
        }
        if (indexOfProductDetails != -1 && !pdpDetailsTrackAction) {
            val productDetailView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    indexOfProductDetails
                )
            if (Util.isVisible(productDetailView)) {
                pdpDetailsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|product-details", HashMap())
            }
        }
    }

    private fun showOrhidebottomStickyAddCTAView() {
        binding?.run {
            // In divestiture stores, the bottom button takes over once the top one scrolls away,
            // and the top one returns when it is back in view.
            if (Util.isDiverstureStoreEnabled() && Util.isVisible(shopOnCsStoreBtn).not()) {
                bottomShopOnCsStoreConstraintLayout.visibility = View.VISIBLE
                stickyCTA.visibility = View.GONE
            }  else if (Util.isDiverstureStoreEnabled()) {
                shopOnCsStoreBtn.visibility = View.VISIBLE
                bottomShopOnCsStoreConstraintLayout.visibility = View.GONE
            }
        }
    }

    private fun trackMkpErrorAnalytics(code: String?, errorMsg: String?) {
        // Only marketplace products send this error event.
        if (viewModel.isFromMarketplace()) {
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_PDP_ERROR", code, errorMsg
            )
        }
    }

    fun launchSNSErrorAlert(subscribed: Boolean) {
        // Subscribe and unsubscribe failures each use their own authored title, message and
        // action; the sheet cannot be dismissed by tapping outside.
        val topMarginDp = resources.getDimensionPixelOffset(R.dimen.margin_28)
        val bottomMarginDp = resources.getDimensionPixelOffset(R.dimen.margin_16)
        var snsCartSubscribeErrorMessage: String?
        var  snsCartSubscribeErrorAction:String?
        val  snsCartSubscribeErrorTitle  = if (subscribed) {
            snsCartSubscribeErrorMessage = aemWebAppMessagesPreference.getSnsCartSubscribeErrorMessage()
            snsCartSubscribeErrorAction = aemWebAppMessagesPreference.getSnsCartSubscribeErrorAction()
            aemWebAppMessagesPreference.getSnsCartSubscribeErrorTitle()
        } else {
            snsCartSubscribeErrorMessage = aemWebAppMessagesPreference.getSnsCartUnSubscribeErrorMessage()
            snsCartSubscribeErrorAction = aemWebAppMessagesPreference.getSnsCartUnSubscribeErrorAction()
            aemWebAppMessagesPreference.getSnsCartUnSubscribeErrorTitle()
        }
        val instance = UmaAlertBottomSheet.Companion.getInstance()
        val args = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                message = snsCartSubscribeErrorMessage,
                headerIconResId = R.drawable.ic_sns_alert,
                actionButtonTitle = snsCartSubscribeErrorAction,
                title = snsCartSubscribeErrorTitle,
                bottomMargin = bottomMarginDp,
                contentTopMargin = topMarginDp,
                secondaryActionButtonTitle = null,
                isCancelable = false,
                titleGravity = Gravity.CENTER,
                showCloseIcon = false,
            )
        )
        instance.arguments = args
        instance.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    fun resetSNSData() {
        // Flips the checkbox back after a failed subscription change. isSnsSub is written first,
        // then the checkbox, then the dependent views.
        if (isSNSCBClicked) {
            if (getCheckedStateAsPerPDSFlag()) {
                showSnsToastMessage = false
                viewModel.isSnsSub().value = false
                setCheckedStateAsPerPDSFlag(false)
                checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            } else {
                viewModel.isSnsSub().value = true
                setCheckedStateAsPerPDSFlag(true)
                checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            }
        }
    }

    private fun handleApiError(response: DataWrapper<*>) {
        // A new schedule & save user whose in-cart change failed sees the schedule & save alert
        // and a rollback. All other failures get a generic dialog with the server message.
        if (mainActivityViewModel.isNewSnSUser() && (viewModel.checkItemisAlreadyInCart())
            && isSNSCBClicked) {
            viewModel.isSnsSub().value?.let { subscribed ->
                trackMkpErrorAnalytics(
                    response.errorCode, aemWebAppMessagesPreference.getSnsCartSubscribeErrorMessage()
                )
                launchSNSErrorAlert(subscribed)
                resetSNSData()
            }
        } else {
            val errorMessage =
                if ((response.message == getString(R.string.service_problem_text))) getString(R.string.service_problem_text)  else  response.message
            trackMkpErrorAnalytics(response.errorCode, errorMessage)
            displayError(
                getString(R.string.service_problem_title),
                errorMessage,
                { dialog, which -> dialog.dismiss() },
                null,
                Gravity.CENTER)
        }
    }

    private fun initObservers() {
        // All use viewLifecycleOwner, so they stop at onDestroyView and are added again with the
        // next view.
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner, productDetailsObserver)
        viewModel.productOffersLiveData.observe(viewLifecycleOwner, productOffersObserver)
        viewModel.productsRelatedLiveData.observe(viewLifecycleOwner, productsRelatedObserver)
        viewModel.productRatingLiveData.observe(viewLifecycleOwner, productRatingObserver)
        viewModel.deleteItemFrmListLiveData.observe(viewLifecycleOwner, deleteItemFrmListObserver)
        viewModel.productDetailsV2LiveData.observe(viewLifecycleOwner, productDetailsObserverV2)

        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            // Success refreshes the sticky CTA and cards only for a non-empty id list; failure
            // refreshes the single failed product.
            when (it) {
                is UpdateProductListState.Success -> {
                    if (!it.productIdList.isNullOrEmpty()) {
                        emitRelatedFeaturedListToBeRefreshed(it.productIdList)
                    }
                }
                is UpdateProductListState.Failure -> {
                    emitRelatedFeaturedListToBeRefreshed(listOfNotNull(it.productModel.id))
                }
                else -> {}
            }
        }

        // Copies the stepper values of the activity's selected product onto this page's card
        // model, so a change elsewhere shows here.
        mainActivityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) { catalogProduct ->
            viewModel.updateProductStepper(catalogProduct)
            binding?.viewModel = viewModel

            with(productModelFromObject) {
                catalogProduct.selectedWeight.let {
                    selectedWeight = it
                    selectedWeightState = it
                }
                catalogProduct.maxWeight.let {
                    maxWeight = it
                    maxWeightState = it
                }
                catalogProduct.weightIncrement?.let {
                    incrementWeight = it.toFloat()
                }
                weightIncrement = catalogProduct.weightIncrement
                qty = catalogProduct.qty
                qtyState = catalogProduct.qty
            }
        }

        viewModel.cartV2Response.observe(viewLifecycleOwner) {
            // Success shows the cart toasts, refreshes cards and badge, and sends the cart server
            // tag after an add tap, or for quantity and remove actions when the abandoned-cart
            // flag is on.
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                if (activity != null) {
                    (activity as MainActivity?)?.showToastForFlashBigCartAndMTO()
                }
                if (mainActivityViewModel.isToDisplayComposePC()) {
                    updateHorizontalOrCarouselProductCardList()
                }
                updateCartBadge()
                // The "||" makes remove_cart qualify only when isAddToCartButtonClick is false and
                // the flag is off; every other path needs the tap or the flag.
                if (isAddToCartButtonClick || (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() &&
                            (viewModel.getProduct().actionName == "add_quantity" || viewModel.getProduct().actionName == "remove_quantity") ||
                            viewModel.getProduct().actionName == "remove_cart")) {
                    isAddToCartButtonClick = false
                    trackUAEAddToCart(it)
                }
                // Only the non-marketplace cart reports the add-to-cart success
                (it.data as? MarketplaceCart)?.marketPlaceCart?.let { cartList ->
                    if (!cartList.isNullOrEmpty()) {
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
            // Runs after both success and failure, so the stepper shows the cart's quantity again.
            refreshAdapter()
        }

        viewModel.cartCount.observe(viewLifecycleOwner) {
            // A marketplace product whose seller cart was empty gets the seller add-to-cart sheet;
            // the badge refreshes when that sheet returns a result.
            if (viewModel.isFromMarketplace() && it == 0) {
                val selectedSellerItemUiModel = SellerDataHelper.selectedSellerItemUiModel
                val sellerAddToCartBottomSheet = SellerAddToCartBottomSheet.newInstance(
                    selectedSellerItemUiModel?.sellerId,
                    selectedSellerItemUiModel?.sellerName,
                    viewModel.getProduct().price.toString(),
                    selectedSellerItemUiModel?.minOrderAmount,
                    selectedSellerItemUiModel?.shippingFee,
                    selectedSellerItemUiModel?.domesticShippingFreeThreshold
                )
                sellerAddToCartBottomSheet.show(childFragmentManager, "AddToCartFragment")
                sellerAddToCartBottomSheet.setFragmentResultListener("cart_result_request_key") { _, _ ->
                    updateCartBadge()
                }
            }
            // Stores the seller's count plus the pending change: a count of 2 with +1 saves 3.
            viewModel.updateCartCount(CartCountEntity(viewModel.getSellerId(), it + viewModel.getQtyIncDecValue()))
        }

        viewModel.wineShopCartCount.observe(viewLifecycleOwner) {
            val walletGuardedPreferences = wallGuardedPreferences
            // The wine sheet appears only for the first wine item (count 1) after an add tap, with
            // this fragment as its click listener.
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
            if (it.dataList.isEmpty()) {
                adjustCarouselPadding()
            } else {
                // eStore recipes are removed from the list before it is shown.
                carousalList = (it.dataList as MutableList<MealsRecipeUiModel>).apply {
                    removeAll { recipe -> recipe.isEstoreRecipe == true }
                }
            }
            updateMealsCarouselView(carousalList)

            // A requested scroll happens once, then the request is cleared.
            if (viewModel.scrollToMealsRecipe) {
                scrollToMealsCarousal()
            }
            viewModel.scrollToMealsRecipe = false
            // With the other carousel order, related products load only after recipes. Featured
            // items always load here, and fetchFeaturedItems guards against a second load.
            if (mainActivityViewModel.changeRecipeCarouselPlacement == true) {
                fetchRelatedProducts()
            }
            fetchFeaturedItems()
        }

        viewModel.lastOpenedWarningTitle.observe(viewLifecycleOwner) {
            // Remembered on the activity, so onPrepareOptionsMenu can put accessibility focus back
            // on that warning.
            mainActivityViewModel.isOpenedWarningBottomSheet = it.isNotEmpty()
        }
        observeCartCountUpdates()
        viewModel.sponsoredProductsLiveData.observe(viewLifecycleOwner, sponsoredProductsObserver)
    }

    fun updateMealsCarouselView(carouselList: List<MealsRecipeUiModel>) {
        // The classic meals carousel is always removed first, so each answer replaces the old one.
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
                bgColor = com.dornerel.mcommerce.android.R.color.uma_neutral_d2_7,
                maxLines = 1,
            )
            // Each slot is added only once; later answers keep the existing model. Sorting by slot
            // keeps related (0), meals (1) and featured (2) in order: for example [2, 1] becomes
            // [1, 2].
            if (!isCarouselUiModelExistInList(
                    viewModel._relatedProductFeatureDataList, 1
                )
            ) {
                viewModel._relatedProductFeatureDataList.add(
                    carouselUiModel
                )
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

    fun isCarouselUiModelExistInList(carouselUiModelList: List<CarouselUiModel<*>>, carouselPosition: Int): Boolean {
        // True when any model already holds that slot; an empty list gives false.
        return carouselUiModelList.any { carouselModel ->
            carouselModel.carouselPosition == carouselPosition
        }
    }

    fun setScrollToMealRecipe(value: Boolean) {
        // Read by the recipe observer to scroll to the meals carousel on its next answer.
        viewModel?.scrollToMealsRecipe = value
    }

    private fun trackUAEAddToCart(response: DataWrapper<*>) {
        // The cart list is sent only when the answer is the marketplace cart type; otherwise an
        // empty list is sent.
        var marketPlaceCartList: List<GetCartResponse> = ArrayList()
        if (response.data is MarketplaceCart) {
            (response.data as MarketplaceCart?)?.marketPlaceCart?.let {
                marketPlaceCartList = it
            }
        }

        var actionName = ""
        // Only four action names are sent as they are; anything else becomes an empty action.
        // Quantity changes need the abandoned-cart flag.
        when {
            viewModel.product.actionName.equals("cart_add", ignoreCase = true) -> {
                actionName = "cart_add"
            }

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

        // Called with opposite flags before and after the tag, depending on whether the action is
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
        ServerSideTrackingHelper.clearAttributionToken(actionName == "cart_add")
    }

    override fun continueBtnClick() {
        // Requires the wine sheet to have been created by the wine-shop count observer.
        walledGardenAddToCartBottomSheet.dismiss()
    }

    override fun navigateToNextScreen() {
        // Requires the wine sheet to have been created by the wine-shop count observer.
        walledGardenAddToCartBottomSheet.dismiss()
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    /**
     * For example, a list where one variant has neither name nor size hides the whole chip group.
     * An empty list also hides it, and a null list leaves it as it was.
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
                    binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.removeAllViews()
                    binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.createChip(
                        productVariantList,
                        MAX_BASE_VARIANT_ROW_COUNT,
                        viewModel.productPrice,
                        viewModel.displayUnitTypeMeasure
                    )
                    binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.apply {
                        isSelectionRequired = true
                        // Picking a chip opens that variant's page as a new product page with the
                        // base-variant flags set.
                        setOverallCheckedListener { chip, baseVariant, isChecked ->
                            if (isChecked) {
                                val productInfo = ProductModel().apply {
                                    id = baseVariant.bpnId
                                    upc = baseVariant.upc
                                    description = productModelFromObject.description
                                    isToShowBaseVariantPDP = true
                                    isPdpBaseVariantClick = true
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

    private fun adjustCarouselPadding() {
        // 8 dp turned into pixels: at density 2.75 that is 22 px. The view's layout params must be
        // ConstraintLayout params, or the cast throws.
        val scale = Settings.GetSingltone().appContext.resources.displayMetrics.density
        val dpMargin = (8 * scale).toInt()
        val param = binding?.viewSaperatorCarousel?.layoutParams as ConstraintLayout.LayoutParams
        param.setMargins(0, dpMargin, 0, 0)
    }

    private fun scrollToMealsCarousal() {
        binding?.let {
            // Needs the meals carousel to be laid out; with no holder or no carousel, nothing
            // scrolls.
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
        // Sets the original-price text size for the header.
        binding?.productDetailHeaderRedesign?.priceUnitField?.setOriginalPriceTextSize(42f)
    }

    private fun checkArgs(): ProductObject? {
        // Copies every argument that is present onto fields or the view model. Keys that are
        // absent leave the current values, so defaults and any earlier values stay.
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

    private  fun initQuantity() {
        // Both the product and the page take the cart's quantity before the first fetch.
        viewModel.product.quantity = viewModel.quantityFromCart.toFloat()
        updateQuantityUI(viewModel.quantityFromCart)
    }

    private fun autoClipOffer() {
        // All three must hold: one coupon, the first offer not clipped, and the stored copy of
        // that offer not clipped. A missing stored copy counts as not clipped.
        if (mainActivityViewModel.selectedProductModel?.hasSingleCoupon() == true &&
            mainActivityViewModel.selectedProductModel?.offers?.first()?.isClipped?.not() == true &&
            mainActivityViewModel.selectedProductModel?.let { selectedProductModel ->
                selectedProductModel.offers?.firstOrNull()?.let { offer ->
                    return@let OffersDBManager().getOfferDetailsById(offer.id.orEmpty())
                }
            }.let { offerModel -> return@let offerModel?.isClipped != true
            }) {
            mainActivityViewModel.selectedProductModel?.offers?.first()?.let { offer ->
                offer.productId = mainActivityViewModel.selectedProductModel?.id
                mainActivityViewModel.clipOffer(offer, product = mainActivityViewModel.selectedProductModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up a DFTA state that may have changed while away, then relaxes the scroll layout
        // if DFTA is active.
        viewModel.dftaFlowActive = mainActivityViewModel.isDftaActive
        handleUiForDFTAFlow()
        hideKeyboard()
    }

    private fun reloadDataAndUI() {
        // Runs once per dialog dismissal: the flag is cleared and the subscriptions are fetched
        // again, then the schedule & save views are rebuilt when the answer arrives.
        if (isSaveAndScheduledDialogDismiss()) {
            isSaveAndScheduledDialogDismiss(false)
            mainActivityViewModel.fetchSnSAllSubscriptionList()
            // Old observers are removed so each refresh handles the answer once.
            mainActivityViewModel.snSAllSubscriptionListApiOberver.removeObservers(viewLifecycleOwner)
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
        // Posted so the scroll runs after layout, when rootLayout.bottom has its final value.
        pdpTrackScreen = "Prop-65-Warning"
        viewModel.pdpTracking(pdpTrackScreen)
        binding?.let {
            it.rootScrollLayout.post {
                it.rootScrollLayout.smoothScrollTo(0, it.rootLayout.bottom)
            }
        }
    }

    fun reviewClicked() {
        // The loader and observer must be in place before the fetch, because its answer opens
        // AllReviewsFragment or shows an error.
        showLoading()
        configureApiProgressAndErrorObserver()
        allReviewsViewModel.apply {
            clearReviews()
            observeForProductDetailPage = true
            productImageUrl = viewModel.productImageUrl
            productName = viewModel.productName
            productUpcId = viewModel.product.productUpc.orEmpty()
            productBpnId = viewModel.product.bpnId.orEmpty()
            merchantId = com.gg.uma.api.util.Utils.getReviewsMerchantId()
            productId = viewModel.product.productId.orEmpty()
            fromMarketplace = viewModel.isFromMarketplace
            fetchAllReviewsDetails()
        }
        viewModel.trackReviewClickAction()

    }

    fun navigateToMkpFaq() {
        // Opens the marketplace FAQ page in the web view with its title.
        activity?.onClickOfFAQAndPolicy(AllWebviewUrl.getMkpFaqURL(), getString(R.string.marketplace_FAQs))
    }

    fun soldAndFulfilledByClicked() {
        // "&&" binds before "||". The cart flow is used for order item detail, or when a cart is
        // in the stack and home is showing. Otherwise the first matching source decides the route.
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_SOLD_AND_FULFILLED")
        // Opened from order item detail, or from the cart while home is showing: launch seller landing through the cart flow
        if (isFromOrderItemDetail || isCartExistingInBackstack() && (Utils.getCurrentDisplayingUMAFragment(activity) is HomeFragment)) {
            SellerDataHelper.selectedSellerItemUiModel = (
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
        // A cart on the stack is popped first, so the marketplace page opens over the right
        // screen.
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
        // The first match wins: edit order, then similar items for out-of-stock, then marketplace,
        // wine, and default.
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
        // Sends the page tag only when the view model allows it for this product and view-all
        // state.
        if (viewModel.shouldTrackPDPPage(isViewAllRelatedProduct)) ServerSideTagAgent.trackState(ServerSideTrackingHelper.generateUAEContextDataForPDPage(this.productModelFromObject, viewModel.product, viewModel.analyticsProductRowSlotPosition))
    }

    private fun getProductDataMap(): HashMap<DataKeys, Any?> {
        val productMap = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
        // Featured products add position, media placement and nav only when a position argument
        // exists.
        if (viewModel.product.isFeatured) {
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
            // Marketplace nav uses the authored page title once; it is cleared after use so the
            // next page does not reuse it.
            productMap[DataKeys.NAV] = "cta:marketplace-landing:${mainActivityViewModel.getMkpAuthoredPageTitleForAnalytics()}|product-card|${viewModel.productName}"
            mainActivityViewModel.mkpAuthoredPageTitle = null
        } else if (viewModel.wineWalledGardenProgram) {
            // Wine walled garden products are reported with a fixed seller id.
            productMap[DataKeys.SELLER_ID] = "22222222"
        }

        if (viewModel.shouldAllowPreviousBackState()) {
            productMap[DataKeys.TRACK_PREVIOUS] = viewModel.shouldAllowPreviousBackState()
        }

        if (viewModel.getWellNessTagsVisibility() && viewModel.getWellNessTagsList().isNotEmpty()) {
            // Example: tags "a" and "b" give "dpt-,-wlns-a || dpt-,-wlns-b", inserted into the
            // wellness format string.
            productMap[DataKeys.IMPRESSIONS] = getString(R.string.wellness_tag_analytics_value, viewModel.getWellNessTagsList().joinToString(" || ") { tag -> "dpt-,-wlns-${tag.name}" })
        }

        if (isFromShoppingList && mainActivityViewModel.isMultiListExpBorCEnabled()) {
            productMap[DataKeys.NAV] = String.format(
                "cta:lp-my-list:shopping-list-details|linkclick|%s",
                "product"
            )
        }

        productMap[DataKeys.SSCUSTOMER_STATUS] = true

        // Adds the department after existing impressions: "X" becomes "X,<dpt>84" for department
        // 84; with no impressions, the bare department id is used.
        if (isFreshnessGuaranteeEnabled == true) {
            if (productMap.containsKey(DataKeys.IMPRESSIONS)) {
                productMap[DataKeys.IMPRESSIONS] =
                    "${productMap.getValue(DataKeys.IMPRESSIONS)},${getString(R.string.dpt)}${viewModel.product.departmentId}"
            } else {
                productMap[DataKeys.IMPRESSIONS] =
                    viewModel.product.departmentId
            }
        }
        viewModel.addBaseVariantAnalytics(productMap,productModelFromObject,baseVariantList)
        return productMap
    }

    /**
     * Example: a spotlight carousel item with position 0 gives "<source>#sponsored#z01#sp01". A
     * cross-sell carousel uses its title with fixed row and slot. Other sources use the row-slot
     * value, or "#r01#s01" when it is missing. -1 appears only when there are no arguments.
     */
    private fun getMediaPlacement(productModel: ProductModel): String =
        with(productModel.productModelForAnalytics.mediaPlacementSource) {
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

    /**
     * Spotlight items and spotlight video ads get search-result navs, a cross-sell carousel gets
     * its title, and anything else gets empty text.
     */
    private fun getNav(productModel: ProductModel) =
        with(productModel.productModelForAnalytics.mediaPlacementSource) {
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
        // Shown only when there is an activity, the tutorial is still due and the page tooltip is
        // active; all three exits turn the tutorial off.
        if (appContext != null && !activity.isNull() && UserUtils.shouldShowPdpTutorial(
                appContext
            ) && TooltipConstants.PDP_SCREEN_TOOLTIP_ACTIVE
        ) {
            val popup = TooltipPopup(
                activity as Activity,
                getTooltipTutorialData(tooltipMessage)
            )
            // A hidden fragment still keeps the popup as its tooltip but does not show it.
            if (isVisible) {
                popup.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        UserUtils.disableShowPdpTutorials(appContext)
                    }
                })
                popup.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        UserUtils.disableShowPdpTutorials(appContext)
                    }
                })
                popup.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                popup.show {
                    UserUtils.disableShowPdpTutorials(appContext)
                }
            }
            tooltip = popup
        }
    }

    /**
     * Creates and displays the store map tooltip anchored to the aisle info.
     *
     * @param tooltipMessage the main message shown to the user, StringRes ID.
     *
     * @see createToolTip
     * @see createProductListIconToolTip
     */
    private fun createWayFinderToolTip(tooltipMessage: Int) {
        val context = Settings.GetSingltone().getAppContext()
        // Also needs showMapLinkTooltipOnce, so it runs only right after onPrepareOptionsMenu sets
        // it; done or outside taps turn the tutorial off, and showing it is tracked.
        if (context != null && !GeoExt.isNull(activity) && showMapLinkTooltipOnce &&
            UserUtils.shouldShowWayFinderTutorial(context) &&
            TooltipConstants.PDP_SCREEN_WAY_FINDER_TOOLTIP_ACTIVE
        ) {
            tooltip = TooltipPopup(
                activity,
                getTooltipTutorialData(tooltipMessage)
            ).apply {
                if (isVisible) {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            UserUtils.disableShowWayFinderTutorials(context)
                        }
                    })

                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            UserUtils.disableShowWayFinderTutorials(context)
                        }
                    })
                    setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    show {
                        PdpAnalyticKT.trackPDPWayFinderTooltipDisplay(
                            context
                        )
                    }
                }
            }
        }
    }

    /**
     * Creates and displays a product list icon tooltip.
     *
     * ## Preconditions:
     * - Visits the PDP screen
     * - Configuration is set to TRUE and the product is not yet saved in the product list.
     * - Tooltip is not shown to the user previously
     *
     *
     * @see createWayFinderToolTip
     * @see createToolTip
     */
    internal fun createProductListIconToolTip() {
        val context = Settings.GetSingltone().getAppContext()
        // Skipped when the product is already in the list; anchored to and clipped by the sticky
        // CTA, and showing it is tracked.
        if (context != null && !GeoExt.isNull(activity) && !viewModel.isAddedToProductList() &&
            UserUtils.shouldShowPdpProductListIconTutorial(
                context
            ) && TooltipConstants.PDP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE
        ) {
            tooltip = TooltipPopup(
                activity,
                ArrayList<TooltipData>().apply {
                    add(
                        TooltipData(
                            tooltipMessage = R.string.product_list_tooltip_message,
                            anchorViewId = R.id.stickyCTA,
                            clipViewId = R.id.stickyCTA,
                            clearLocationProducts = true,
                            tooltipHookBtnMsg = getString(R.string.common_text_got_it),
                            showSkipButton = true,
                            showCloseButton = true,
                            showDoneOnPressOffset = 14,
                            overLayColor = R.color.white,
                            isMultiSkipActive = true
                        )
                    )
                }
            ).apply {
                if (isVisible) {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                            UserUtils.disableShowPdpProductListIconTutorials(context)
                        }
                    })

                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                            UserUtils.disableShowPdpProductListIconTutorials(context)
                        }
                    })
                    setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    show {
                        PdpAnalyticKT.trackPDPProductListTooltipDisplay(
                            context
                        )
                    }
                }
            }
        }
    }

    private fun getTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        // Anchored to the aisle info in the toolbar, with the deal-tooltip dismiss text.
        return ArrayList<TooltipData>().apply {
            add(
                TooltipData(
                    tooltipMessage = tooltipMessage,
                    anchorViewId = R.id.aisleTooltipLayout,
                    clearLocationProducts = true,
                    tooltipHookBtnMsg = getString(R.string.clip_deal_tooltip_dismiss),
                    showDoneOnPressOffset = 10,
                    overLayColor = R.color.white,
                    isMultiSkipActive = true,
                )
            )
        }
    }

    private fun getSnsTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        // requireView throws without a view; showSNSFrequnecyToolTip calls this only after its
        // context check.
        return ArrayList<TooltipData>().apply {
            add(
                TooltipData(
                    tooltipMessage = tooltipMessage,
                    anchorViewId = requireView().findViewById<View>(R.id.tv_checkbox_repeat_delivery).id,
                    clipView = requireView().findViewById<View?>(R.id.tv_checkbox_repeat_delivery),
                    showHookBtn = true,
                    showDoneOnPressOffset = -12,
                    marginLeft = -16,
                    isFromPdp = true,
                    isMultiSkipActive = true,
                    isBelowView = true,
                    isHideClearIcon = true,
                    clearLocationProducts = false

                )
            )
        }
    }

    private fun setTitlePage(
        title: String, subTitle: String,
        hasValidCoordinates: Boolean = viewModel.hasValidAisleCoordinates(),
        hasValidDepartments: Boolean = viewModel.hasValidAisleDepartments()
    ) {
        // Marketplace and wine products use their own themes and keep the plain title. Offer
        // details, quick add and default pages also put aisle info into the toolbar, and only the
        // default case adds margin when DFTA is active.
        val actionBarProperties: ActionBarProperties = if (viewModel.isFromMarketplace()) {
            ActionBarProperties(8, 8, 8, false, true, viewModel.getSellerLogo()).apply {
                actionBarTheme = ActionBarTheme.MARKETPLACE
                showSellerLogo = true
                sellerLogoDescription =
                    viewModel.getSellerName() +
                            getString(R.string.marketplace_content_description_seller_logo_image)
            }
        } else if (viewModel.getWineWalledGardenProgram()) {
            ActionBarProperties(0, 8, 8, title).apply {
                actionBarTheme = ActionBarTheme.WINE_WALLED_GARDEN
                defaultNavButtonId = R.drawable.ic_back_primary
                showSellerLogo = false
            }
        } else if (isFromOfferDetails) {
            ActionBarProperties(0, 8, 8, title).apply {
                isWhiteToolBar = true
                showSellerLogo = false
            }.also {
                toolBarView?.let {
                    aisleLocationWithToolTip(
                        title = title,
                        mSubTitle = subTitle,
                        addMargin = true,
                        hasValidCoordinates = hasValidCoordinates,
                        hasValidDepartments = hasValidDepartments
                    )
                }
            }
        } else if (isFromQuickAdd) {
            ActionBarProperties(8, 8, 8, "", true, true).also {
                toolBarView?.let {
                    aisleLocationWithToolTip(
                        title = title,
                        mSubTitle = subTitle,
                        addMargin = true,
                        hasValidCoordinates = hasValidCoordinates,
                        hasValidDepartments = hasValidDepartments
                    )
                }
            }
        } else {
            ActionBarProperties(0, 8, 8, title).also {
                toolBarView?.let {
                    aisleLocationWithToolTip(
                        title = title,
                        mSubTitle = subTitle,
                        addMargin = mainActivityViewModel.isDftaActive,
                        hasValidCoordinates = hasValidCoordinates,
                        hasValidDepartments = hasValidDepartments
                    )
                }
            }
        }

        actionBarProperties.setCrossButtonVisible(false)
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    /**
     * Updates the toolbar UI with product title, aisle information, and way finder map link.
     * Shows the aisle info layout, sets up click listeners for the way finder map,
     * handles truncation of long aisle subtitles, formats subtitle text based on aisle data availability,
     * and triggers appropriate tutorial tooltips (way finder or product list)
     * with analytics tracking.
     *
     *
     * @see createToolTip
     * @see createWayFinderToolTip
     * @see createProductListIconToolTip
     */
    private fun aisleLocationWithToolTip(
        title: String,
        mSubTitle: String,
        addMargin: Boolean,
        hasValidCoordinates: Boolean,
        hasValidDepartments: Boolean,
    ) {
        // Returns early without a toolbar. Otherwise it always wires the map link and swaps the
        // plain title for the aisle layout.
        var subTitle = mSubTitle
        val toolBarView = toolBarView ?: return
        val tvTitle = toolBarView.findViewById<TextView>(R.id.tvTitle)
        val tvAisleTitle = toolBarView.findViewById<TextView>(R.id.tvAisleTitle)
        val tvAisleSubTitle = toolBarView.findViewById<TextView>(R.id.tvAisleSubTitle)
        val aisleInfoTitleLayout = toolBarView.findViewById<LinearLayout>(R.id.aisleInfo_layout)
        val wayfinderMapLink = toolBarView.findViewById<TextView>(R.id.tvWayFinderMapLink)

        wayfinderMapLink.setOnClickWithDebounce {
            // The way-finder opens only when the current store has map and link enabled, and the
            // static flag then stops the next menu preparation from rebuilding the title.
            val storeId = userPreferences.getStoreId()
            if (Utils.isStoreLinkAndMapEnabled(storeId)) {
                val bundle = Bundle().apply {
                    putInt("wayFinderRoute", 1)
                    putBoolean("IS_FROM_PRODUCT_DETAILS_PAGE", true)
                    putParcelable("ExtraMapCoordinates", viewModel.getAisleInfo())
                    putParcelable("ExtraProductCardDetails", viewModel.getProductCardDetails())
                    putString("storeId", storeId)
                }
                IS_FROM_WAYFINDER_FRAGMENT = true
                activity.navigateToWayFinderFragment(bundle)
            }
        }

        tvTitle.isVisible = false
        aisleInfoTitleLayout.isVisible = true

        // Both values come from configureToolbarBasedOnDeliveryType once the fetch has succeeded,
        // and from the raw arguments before that.
        tvAisleTitle.text = setToolbarTitle(title, subTitle, tvAisleSubTitle)
        subTitle = setToolbarSubTitle(subTitle, tvAisleSubTitle)

        if (addMargin) {
            aisleInfoTitleLayout.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Leaves 140 px at the end so the aisle text does not run under the menu icons.
                setMargins(0, 0, 140, 0)
            }
        }
        tvAisleSubTitle.apply {
            // Subtitles longer than 18 characters are cut to 18 plus "...": a 20-character text
            // shows as 21 characters.
            text = if (subTitle.length > 18) {
                subTitle.take(18) + "..."
            } else {
                subTitle
            }
        }

        // "&&" binds first: the in-store branch runs when the wrapper flag and in-store mode are
        // both on, or whenever in-store is selected.
        if (ismWrapper && mainActivityViewModel.isInISM() || mainActivityViewModel.isInStoreSelected) {
            val isStoreLinkAndMapEnabled = Utils.isStoreLinkAndMapEnabled(userPreferences.getStoreId())
            // 1 when in store with way finder enabled, 0 otherwise
            val isInsideStoreAndMapEnabled = if (mainActivityViewModel.isInISM() && isStoreLinkAndMapEnabled) {
                1
            } else {
                0
            }

            // After a successful fetch, an empty aisle shows "ask associate", larger when the map
            // is enabled in store, and the title is hidden in that case.
            if (subTitle.isEmpty() && mPdpApiIsSuccess) {
                tvAisleSubTitle.text = getString(R.string.ask_associate)
                tvAisleSubTitle.let {
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(
                            if (isInsideStoreAndMapEnabled == 0) R.dimen.text_size_14
                            else R.dimen.text_size_20
                        )
                    )
                }
                tvAisleTitle.isVisible = isInsideStoreAndMapEnabled == 0
            } else {
                val context = Settings.GetSingltone().getAppContext()
                val resource = context.resources
                subTitle.let {
                    // Real aisle text only: "ask associate", in-stock and out-of-stock texts go to
                    // the else branch.
                    if (it.isNotNullOrEmpty() && !it.equals(
                            resource.getString(R.string.ask_associate), true
                        ) && it != resource.getString(R.string.in_stock) &&
                        it != resource.getString(R.string.cartv2_out_of_stock_product)
                        ) {
                        // The map link shows only when the store supports it and the aisle has
                        // valid coordinates or departments.
                        val isStoreMapLinkVisible = isStoreLinkAndMapEnabled && (hasValidCoordinates || hasValidDepartments)

                        if (mainActivityViewModel.isInISM()) {
                            run {
                                tvAisleSubTitle.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(
                                        if (isStoreLinkAndMapEnabled) R.dimen.text_size_20 else R.dimen.text_size_14
                                    )
                                )

                                val convertedSubText = it.let {
                                    // With the map enabled, the aisle text is wrapped in the "in
                                    // aisle" string; " -" is added only when the map link follows.
                                    val separator = if (isStoreMapLinkVisible)" -" else ""
                                    if (isStoreLinkAndMapEnabled) resource.getString(R.string.in_aisle_info, tvAisleSubTitle.text).plus(separator)
                                    else tvAisleSubTitle.text.toString() + separator
                                }

                                tvAisleSubTitle.text = convertedSubText
                                tvAisleSubTitle.setTextColor(
                                    ContextCompat.getColor(
                                        Settings.GetSingltone().getAppContext(),
                                        if (isStoreMapLinkVisible) R.color.uma_primary_500 else R.color.unified_neutral_n_800
                                    )
                                )

                                wayfinderMapLink.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(
                                        if (!isStoreLinkAndMapEnabled) R.dimen.text_size_14 else R.dimen.text_size_20
                                    )
                                )

                                wayfinderMapLink.isVisible = isStoreMapLinkVisible
                                tvAisleTitle.isVisible = !isStoreLinkAndMapEnabled
                            }

                            // The way-finder screen state is sent only when the map link is shown.
                            if (isStoreMapLinkVisible) trackStateForWayFinder()
                        }

                        trackUAEPDPPage()
                        //Tooltip Show Implementation
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(2000L)

                            if (!UserUtils.shouldShowPdpTutorial(Settings.GetSingltone().getAppContext()) &&
                                !UserUtils.shouldShowWayFinderTutorial(Settings.GetSingltone().getAppContext())
                            ) {
                                createProductListIconToolTip()
                                return@launch
                            }


                            if (mainActivityViewModel.isInISM() && isStoreMapLinkVisible) {
                                createWayFinderToolTip(R.string.pdp_tooltip_storemap_message)
                                showMapLinkTooltipOnce = false
                            } else createToolTip(R.string.pdp_tooltip_message)
                        }
                    } else {
                        // Only the "ask associate" case sends the page tag and schedules the list
                        // tooltip; in-stock and out-of-stock texts do neither.
                        if (subTitle == getString(R.string.ask_associate)) {
                            tvAisleSubTitle.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(
                                    if (isInsideStoreAndMapEnabled == 0) R.dimen.text_size_14
                                    else R.dimen.text_size_20
                                )
                            )
                            tvAisleTitle.isVisible = isInsideStoreAndMapEnabled == 0
                            trackUAEPDPPage()
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(2000L)
                                createProductListIconToolTip()
                            }
                        }
                    }
                }
            }
        } else {
            // Outside the store the page tag and list tooltip run once per instance, however often
            // the title is rebuilt.
            if (showTooltipOnce) {
                showTooltipOnce = false
                trackUAEPDPPage()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000L)
                    createProductListIconToolTip()
                }
            }
        }
    }

    private fun trackStateForWayFinder() {
        // The product field uses the ";id;;;" shape, and the impression names the aisle-info slot
        // for this id.
        val analyticsData = HashMap<DataKeys, Any?>()
        analyticsData[DataKeys.CHANNEL_KEY] = "shop"
        analyticsData[DataKeys.ACTION] = "pdp_page"
        analyticsData[DataKeys.SUB_PAGE1] = "product-details"
        analyticsData[DataKeys.PRODUCT] = ";${productModelFromObject.id};;;"
        analyticsData[DataKeys.IMPRESSIONS] =
            "product-details|aisle-info|${productModelFromObject.id}"

        AnalyticsReporter.trackState(
            AnalyticsScreen.PDP_WITH_VALID_AISLE_VALUE,
            analyticsData
        )
    }

    private fun setToolbarTitle(title: String, mSubTitle: String, tvAisleSubTitle: TextView): String {
        // Each call runs configureToolbarBasedOnDeliveryType, so it runs twice per title build and
        // the subtitle color may be set twice.
        return if (mPdpApiIsSuccess) {
            val (toolbarTitle, _) = configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle)
            toolbarTitle
        } else {
            title
        }
    }

    private fun setToolbarSubTitle(mSubTitle: String, tvAisleSubTitle: TextView): String {
        return if (mPdpApiIsSuccess) {
            val (_, toolbarSubtitle) = configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle)
            toolbarSubtitle
        } else {
            mSubTitle
        }
    }

    private fun configureToolbarBasedOnDeliveryType(
        aisleInfo: String,
        tvAisleSubTitle: TextView
    ): Pair<String, String> {

        // Reads the delivery type, store name and home zip code from the delivery preferences.
        val deliveryType = DeliveryTypePreferences.getDeliveryTypePreferences().getSelectedDeliveryPreferenceType()
        val storePreferredName = DeliveryTypePreferences.getDeliveryTypePreferences().getStoreAddressForPDP()
        val homeFullfillmentAddress = DeliveryTypePreferences.getDeliveryTypePreferences().getHomeAddressZipCode()

        val title: String
        val subTitle: String

        // Only delivery preference types 2, 3 and 6 get a toolbar title and subtitle
        when (deliveryType) {
            // Delivery titles the home zip code; with the in-store state on, the subtitle is the
            // aisle or "ask associate", otherwise the stock state.
            2 -> {
                title = Settings.GetSingltone().appContext.resources.getString(
                    R.string.delivery_to,
                    homeFullfillmentAddress
                )
                subTitle = if (userPreferences.ismState) {
                    aisleInfo.ifEmpty { getString(R.string.ask_associate) }
                } else setTxtColorOOP(tvAisleSubTitle)
            }
            // In-store titles the store name; the subtitle is always the aisle or "ask associate".
            3 -> {
                title = storePreferredName?.let { truncateLengthyStoreName(it) } ?: ""
                subTitle = aisleInfo.ifEmpty { getString(R.string.ask_associate) }
            }
            // Pickup titles the store name; the subtitle follows the same in-store rule as
            // delivery.
            6 -> {
                title = storePreferredName?.let { truncateLengthyStoreName(it) } ?: ""
                subTitle = if (userPreferences.ismState) {
                    aisleInfo.ifEmpty { getString(R.string.ask_associate) }
                } else setTxtColorOOP(tvAisleSubTitle)
            }
            else -> {
                title = ""
                subTitle = ""
            }
        }

        return Pair(title, subTitle)
    }

    fun truncateLengthyStoreName(mtitle: String): String {
        // Names longer than 24 characters are cut to 24 plus "...".
        return if (mtitle.length > 24) {
            mtitle.take(24) + "..."
        } else {
            mtitle
        }
    }

    private fun setTxtColorOOP(tvAisleSubTitle: TextView): String {
        val texttoDisplay: String
        // Also colors the subtitle, so the returned text and its color always match.
        if (isItemOutOfStock) {
            texttoDisplay =
                Settings.GetSingltone().appContext.resources.getString(R.string.out_of_stock_product)
            tvAisleSubTitle.setTextColor(resources.getColor(R.color.out_of_stock_text_color))
        } else {
            texttoDisplay =
                Settings.GetSingltone().appContext.resources.getString(R.string.in_stock)
            tvAisleSubTitle.setTextColor(resources.getColor(R.color.in_stock_text_color))
        }
        return texttoDisplay
    }

    /**
     * Observes the cart count from MainActivityViewModel and refreshes the badge,
     * the adapter and the product card lists whenever it changes.
     */
    private fun observeCartCountUpdates() {
        // Runs on every change of the activity's cart count, including the first value given when
        // the observer is added.
        mainActivityViewModel.cartCountLiveData.observe(this.viewLifecycleOwner) {
            showOrHideBadge()
            refreshAdapter()
            updateHorizontalOrCarouselProductCardList()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs first, so focus goes back to the last opened warning whenever the menu is prepared.
        performAccessibilityActions()
        // True when none of the three cart fragment tags is found in the activity's manager.
        var isShoppingListTab =
            (activity.fm.findFragmentByTag("shoppingcart") == null && activity.fm.findFragmentByTag(
                "BaseCartFragment"
            ) == null && activity.fm.findFragmentByTag(
                "checkoutshoppingcart"
            ) == null)
        // Offer details and quick add hide cart, search and scan and show an empty title with the
        // aisle subtitle.
        if (isFromOfferDetails || isFromQuickAdd) {
            menu.findItem(R.id.menu_cart)?.apply { isVisible = false }
            menu.findItem(R.id.menu_search)?.apply { isVisible = false }
            menu.findItem(R.id.menu_scan)?.apply { isVisible = false }
            setTitlePage("", viewModel.getSubTitle())
        } else if (Constants.isReviewMediaGridClick) {
            // After a review media grid tap, the activity toolbar is hidden after a short
            // coroutine delay.
            lifecycleScope.launchWhenCreated {
                delay(1L)
                (activity as MainActivity?)?.toolbar?.visibility = View.GONE
            }
        } else {
            // The default case hides cart during DFTA, shows search for marketplace or when no
            // cart is open, hides scan, and rebuilds the title unless the way-finder is open.
            menu.findItem(R.id.menu_cart)?.apply { isVisible = !mainActivityViewModel.isDftaActive }
            menu.findItem(R.id.menu_search)?.apply {
                isVisible = viewModel.isFromMarketplace || isShoppingListTab
            }
            menu.findItem(R.id.menu_scan)?.apply { isVisible = false }
            if (!IS_FROM_WAYFINDER_FRAGMENT) {
                showMapLinkTooltipOnce = true
                setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
            }
            showOrHideBadge() // to show cart badge count
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view rebuilds the title and sends the page again; hiding clears the
        // sponsored impressions so they can be counted again later.
        if (!hidden) {
            setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
            refreshAdapter()
            trackState()
            trackUAEPDPPage()
        }
        if (!hidden) {
            checkSponsoredAdViewImpression()
        } else {
            viewModel.resetSponsoredTrackMap()
        }
    }

    override fun refreshAdapter() {
        // Runs the schedule & save reload first, then takes the cart quantity again, refreshes
        // carousels and offers, and redraws the frequency label for new schedule & save users.
        reloadDataAndUI()
        viewModel.getProduct().quantity = viewModel.getQuantityFromCart().toFloat()
        updateQuantityUI(viewModel.getQuantityFromCart())
        // Weighted products keep their weight state; only counted products take the cart quantity
        // on the stepper.
        if (!isWeightedProduct(productModelFromObject)) {
            productModelFromObject.qtyState = viewModel.getQuantityFromCart().toInt()
        }
        binding?.carouselView?.refreshCarousels()
        viewModel.fetchOffersSuspend()
        setSaveAndScheduleSubscriptionView(binding)
        if(mainActivityViewModel.isNewSnSUser()) {
            val mFreq = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
            mFreq?.let { viewModel.snsFrequencyDefaultVal.value = mFreq }
            if(mainActivityViewModel.isSnsPDSIntegrationEnabled){
                setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value))
            }
            else binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text = mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value)
        }

    }

    private fun updateHorizontalOrCarouselProductCardList(isOfferClipped:Boolean = false){
        // Only compose product cards need this; a clipped offer also asks the lists to refresh
        // with offers.
        if (mainActivityViewModel.isToDisplayComposePC()) {
            if(isOfferClipped) mainActivityViewModel.refreshListWithOffers = true
            mainActivityViewModel.updateProductIdsToBeRefreshed(
                ProductModel.parse(viewModel.getProduct()))
        }
    }

    override fun onBackPressed() {
        // onPause reads this flag, so it skips the similar-products refresh while leaving by back
        // press.
        isOnBackPressCalled = true
        customSnackBar?.dismiss()
        if (showAddToCartButton) {
            mainActivityViewModel!!.isEnhanceListSearchEnabled = true
        }
        // A wellness tag tap from global search under accessibility returns to search: all search
        // children but one are popped, then the activity stack, and nothing else runs.
        if (com.gg.uma.api.util.Utils.isAdaEnabled() && mainActivityViewModel!!.isWellNessTagClick && mainActivityViewModel!!.isFromGlobalSearchFlow) {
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
                    // Pops one fewer than the child count: with 4 children, 3 are popped and one
                    // remains.
                    for (i in 0 until childFragment.childFragmentManager.fragments.size - 1) {
                        childFragment.childFragmentManager.popBackStackImmediate()
                    }
                }
            }
            requireActivity().supportFragmentManager.popBackStackImmediate()
            return
        }
        // Otherwise the stack is trimmed for variant pages first, then the first matching case
        // picks how to pop, based on the fragment now shown.
        if (fromDeepLink) {
            activity.launchHomeFragment()
        } else {
            clearBackStackForBaseVariantPDP()
            val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                activity as BaseActivity
            )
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
                // With the force-back flag, the parent manager is popped first, and the activity
                // manager only if that had nothing to pop.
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
        // A tooltip still showing on back is removed, and every tutorial it could belong to is
        // turned off.
        tooltip?.takeIf { it.isShowing() }?.let {
            it.removeTooltipView()
            UserUtils.setShouldShowDashBoardTutorials(it.activity, false)
            UserUtils.disableShowTutorials(it.activity)
            UserUtils.disableShowShopBrowseTutorial(it.activity)
            UserUtils.disableShowPdpTutorials(it.activity)
            UserUtils.disableShowWayFinderTutorials(it.activity)
            tooltip = null
        }


        mainActivityViewModel?.isProdAdapterCallFromPDP = false
    }

    private fun isBothAreProductDetailInstance(): Boolean {
        // True only when the top two back-stack entries are both named "productdetail"; fewer than
        // two entries give false.
        val count = activity?.fm?.backStackEntryCount ?: 0
        if (count >= 2) {
            val topName = activity?.fm?.getBackStackEntryAt(count-1)?.name
            val nextTopName = activity?.fm?.getBackStackEntryAt(count-2)?.name
            return  topName == "productdetail" && nextTopName == "productdetail"
        }
        return false
    }

    private fun isGlobalAndUMADisplayingPdp(): Boolean {
        return com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) is ProductDetailsFragment &&
                com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment
    }

    private fun isExistenceOfProductDetailAndCart(): Boolean {
        // True only when the top entry is this page and the one below it is the cart.
        val count = activity?.fm?.backStackEntryCount ?: 0
        if (count >= 2) {
            val topName = activity?.fm?.getBackStackEntryAt(count-1)?.name
            val nextTopName = activity?.fm?.getBackStackEntryAt(count-2)?.name
            return (topName == "productdetail" && nextTopName == "BaseCartFragment")
        }
        return false
    }

    private fun isCartExistingInBackstack(): Boolean {
        // Any of the three cart tags in the activity manager counts.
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
        // Closes the timer only when the count is exactly 5 at that moment.
        if (isPdpAPISCompleted == 5) {
            stopTimer(
                "PDP View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    private fun getCurrentQuantity(): Int {
        // The stepper's quantity, which handleDedounceAction sets before every tap is handled.
        return productModelFromObject.qtyState
    }

    private fun setIngredientsAndDetailSection(){
       // Creates a new adapter each time from the view model's current data.
       productDetailsAdapter = PDPIngredientsDetailListAdapter(
            viewModel.marketingTitlesForWine,
            viewModel.productIngredientAndDetailList,
            viewModel.nutritionFacts,
            viewModel
        )
        binding?.productDetailsIngredientList?.adapter = productDetailsAdapter

    }

    private fun performAccessibilityActions() {
        // Only with accessibility on and a warning sheet opened before; the focus request is
        // posted so it runs after layout.
        if (isAccessibilityEnabled() && mainActivityViewModel!!.isOpenedWarningBottomSheet) {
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
        // The carousel view is cleared first. Rating loads only when reviews are shown. Offers
        // always load. With the other order, recipes start and related products load later from
        // the recipe observer; otherwise related loads before recipes.
        binding?.carouselView?.clear()
        if (mainActivityViewModel?.showCustomerReviews == true)
            fetchProductRating()

        fetchOffers()

        if (mainActivityViewModel?.changeRecipeCarouselPlacement == true)
            fetchMealsRecipe()
        else {
            fetchRelatedProducts()
            fetchMealsRecipe()
        }

        //check if item added to product list
        viewModel.isAddedToProductList = if (mainActivityViewModel?.isCustomListV1Enabled == true) mainActivityViewModel?.bpnsInShoppingList?.contains(viewModel.product.bpnId) == true
        else mainActivityViewModel?.myListSyncMapData?.containsKey(viewModel.product.bpnId) == true

        productModelFromObject.isAddedToProductList = viewModel.isAddedToProductList == true
        productModelFromObject.isAddedToProductListState = viewModel.isAddedToProductList == true
    }

    private fun fetchMealsRecipe() {
        // Signed in and not modifying an order loads recipes, whose observer then loads featured
        // items; otherwise featured items load directly.
        val isLoggedIn =
            LoginPreferences.getLoginPreferences()?.isLoggedIn == true &&
                    orderPreferences.isInModifyOrderMode
                        .not()
        if (isLoggedIn) viewModel.fetchMealsRecipeDetails() else fetchFeaturedItems()
    }

    /**
     * Call Product Rating API
     * */
    private fun fetchProductRating() {
        // Skipped for a missing UPC. With a UPC, the bpnId must be set, because the !! throws on
        // null.
        val upc: String? = viewModel.product.productUpc
        val bpnId: String? = viewModel.product.bpnId
        if (!upc.isNullOrEmpty()) {
            viewModel.fetchProductRatingDetails(
                bpnId!!,
                upc,
                resources.getString(R.string.banner_id)
            )
        }
    }

    private fun fetchProductDetails() {
        // A deeplinked marketplace page with a seller id loads through the deeplink path; any
        // other page uses the seller from arguments or the selection. A true result from either
        // shows the progress dialog.
        var sellerIdFromBundle = arguments?.getString("sellerid") ?: ""
        if (viewModel.isPDPFromMkpDeeplink == true && sellerIdFromBundle.isNotEmpty() && viewModel.fetchProductDetailsIfFromMkpPDPDeeplink(sellerIdFromBundle) == true){
            startProgressDialog("Please wait...", Settings.GetSingltone().uiContext)
        } else {
            val mpSellerId = sellerId ?: SellerDataHelper.getSelectedSellerId() ?: ""
            if (viewModel.fetch(mpSellerId, productModelFromObject.isMkpItem) == true) {
                startProgressDialog("Please wait...", Settings.GetSingltone().uiContext)
            }
        }
    }

    private fun fetchOffers() {
        // Starts the offers load, and removes the classic offers carousel at once when there is no
        // UPC.
        viewModel.fetchOffersSuspend()
        if (GeoExt.isNull(viewModel.product.productUpc))
            binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
    }

    private fun fetchRelatedProducts() {
        // The classic view shows a placeholder while loading; a false result removes it again.
        if (isToDisplayCarouselProduct.not())
            binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_PRODUCTS"))

        if (viewModel.fetchRelatedProducts() == false) {
            binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
        }
    }

    private fun fetchFeaturedItems() {
        // Runs once until onStop. A false result removes the placeholder and leaves the guard off,
        // so a later call can try again.
        if (isFetchFeaturedItemsFetched.not()) {
            if (isToDisplayCarouselProduct.not())
                binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_FEATURED_ITEMS"))

            if (viewModel.fetchFeaturedItems() == false) {
                binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
            } else {
                isFetchFeaturedItemsFetched = true
            }
        }
    }

    private fun viewAllRelatedProducts() {
        // Tracks the see-all action and the out-of-stock state, then adds the similar items screen
        // under the product detail back-stack name.
        pdpTrackScreen = "See-All"
        viewModel.pdpTracking(pdpTrackScreen)
        isViewAllRelatedProduct = true
        viewModel.trackActionisItemOutOfStock(viewModel.product)
        addFragment(
            SimilarProductsFragment.newInstance(
                viewModel.product.productId.orEmpty(),
                relatedProductPageAction
            ),
            "relatedproductfragment",
            "productdetail"
        )
    }

    fun onOfferClipped() {
        // Only recounts clipped offers on the view model.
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
        // Draws the stars and review count link in the header compose view.
        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.setContent {
            RatingBarWrapper(startRating)
        }
    }

    private fun updateFeaturedItemCarousel(featuredItemList: List<ProductModel?>) {
        val sortedProductList =
            featuredItemList.toMutableStateList()
        // Classic mode, or an empty list, replaces the classic featured carousel; otherwise the
        // list goes into the shared state list and slot 2 is added once.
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
                // The state list is cleared and refilled in place, so the existing carousel model
                // keeps pointing at it.
                viewModel.featuredItemMutableStateList.clear()
                viewModel.featuredItemMutableStateList.addAll(mainActivityViewModel.getProductListDataInfoPCcarousel(it.filterNotNull()))
                val carouselDataInfo = CarouselUiModel(
                    productList = viewModel.featuredItemMutableStateList,
                    2,
                    getString(R.string.featured_items),
                    "",
                    "",
                    startPadding = R.dimen.margin_10,
                    endPadding = R.dimen.margin_10,
                )
                if (!isCarouselUiModelExistInList(
                        viewModel._relatedProductFeatureDataList,
                        2
                    )
                ) {
                    viewModel._relatedProductFeatureDataList.add(carouselDataInfo)
                    if (viewModel._relatedProductFeatureDataList.size > 1) {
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
        // Classic mode, or an empty list, replaces the classic related carousel with a view-all
        // action; otherwise it fills the shared state list and slot 0 is added once.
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
                viewModel.relatedProductMutableStateList.addAll(mainActivityViewModel.getProductListDataInfoPCcarousel(it.filterNotNull()))
                val carouselDataInfo = CarouselUiModel(
                    productList = viewModel.relatedProductMutableStateList,
                    0,
                    getString(R.string.new_pdp_label_related_products),
                    "",
                    getString(R.string.view_all),
                    startPadding = R.dimen.margin_10,
                    endPadding = R.dimen.margin_10,
                )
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
        // Counts every visible, not-yet-counted position between the first and last visible items;
        // with no layout or no visible items, it returns.
        val recyclerView = rvSponsoredProducts ?: return
        val layoutManager = recyclerView.layoutManager
        val first =
            layoutManager?.firstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val last =
            layoutManager?.lastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) return

        for (i in first..last) {
            if (viewModel.isSponsoredAdNotViewed(i)) {
                val view = layoutManager?.findViewByPosition(i)
                if (ViewVisibilityChecker.isVisible(view)) {
                    viewModel.trackSponsoredAdImpression(i)
                }
            }
        }
    }

    /**
     * The carousel's products are handed to a ProductAdapter (items that are no ProductModel are
     * left out).
     */
    private fun getProductsAdapterSettings(title: String): Carousel.AdapterSettings {
        // Uses the activity's product view model and listener; non-product items are dropped
        // before the list is set.
        return Carousel.AdapterSettings(
            adapter = ProductAdapter(
                activity.viewModel,
                activity.productListener,
                false
            ),
            listSetter = { adapter, products ->
                (adapter as ProductAdapter).setData(products.filterIsInstance<ProductModel>())
            }
        )
    }

    private fun updateOfferListCaroselView() {
        // Only binds the offers list.
        bindOfferDetailToRv()
    }

    private fun bindOfferDetailToRv() {
        // The list is built and bound only when offers exist outside DFTA, wine and marketplace;
        // more than 3 offers shows "see all" unless the compose header is on.
        if (viewModel.sortAndLimitOfferList().isNotEmpty() && !isFromDFTA && !viewModel.wineWalledGardenProgram && !viewModel.isFromMarketplace) {
            binding?.newOfferConstraintlayout?.visibility = View.VISIBLE
            if (viewModel.offers.size > 3) {
                if (!isDsSectionHeadersPart1Enabled) {
                    binding?.seeAllTv?.visibility = View.VISIBLE
                }
            }
            if (isDsSectionHeadersPart1Enabled) {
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
        // The global current quantity is set before the check, so other code sees the value from
        // before the tap.
        mainActivityViewModel.addToCartHapticFeedback()
        val currentQty = getCurrentQuantity()
        Constants.GET_CURRENT_QTY = currentQty
        // When allowed, the UI and cart count change first, then the cart call is posted; an
        // earlier pending post is removed, so quick taps send one update.
        if (condition(currentQty)) {
            viewModel.product.actionName = actionName
            updateQuantityUiBeforeApiCall(newQuantity(currentQty).toDouble(), currentQty)
            viewModel.programmaticallyUpdateQty = true
            animationHandler.removeCallbacks(buttonClickChecker)
            animationHandler.postDelayed(buttonClickChecker, 0)
        }

    }

    fun updateQuantityUiBeforeApiCall(mUpdatedQuantity: Double, currentQty: Int) {
        // Updates the page quantity, the cart count kept in preferences and the badge before the
        // server answers.
        updateQuantityUI(mUpdatedQuantity)
        updateCartPreference(mUpdatedQuantity, currentQty)
        showOrHideBadge()

    }

    private fun updateCartPreference(mUpdatedQuantity: Double, currentQty: Int) {
        // Example: grocery count 5, going from 2 to 4 saves 7; going back from 4 to 1 saves 4. The
        // marketplace and wine counts change only for their own products.
        val isFromMarketPlace = viewModel.isFromMarketplace
        val wineWalledGardenProgram = viewModel.wineWalledGardenProgram
        val isMoreQuantityAdded = mUpdatedQuantity > currentQty
        val isQuantityRemoved = mUpdatedQuantity < currentQty
        var cartCount: Int = when {
            isFromMarketPlace -> cartPreferences.marketplaceCartCount
            wineWalledGardenProgram -> cartPreferences.wineCartCount
            else -> cartPreferences.cartItemsCount
        }
        when {
            isMoreQuantityAdded -> {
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
        // A stepper change on an in-cart item is not a schedule & save change, so the rollback
        // flag is cleared.
        if (viewModel.checkItemisAlreadyInCart()) {
            isSNSCBClicked = false
        }
        onIncDecButtonClick(
            { qty -> qty != 0 },
            { productModelFromObject.qtyState },
            "add_quantity"
        )
    }

    fun onMinusButtonClick() {
        // A stepper change on an in-cart item is not a schedule & save change, so the rollback
        // flag is cleared.
        if (viewModel.checkItemisAlreadyInCart()) {
            isSNSCBClicked = false
        }
        onIncDecButtonClick(
            { qty -> qty != -1 },
            { productModelFromObject.qtyState },
            "remove_quantity"
        )
    }

    private fun openAddToCartBottomSheet() {
        // Only marketplace and wine products have their own cart flow; grocery products skip this.
        if (viewModel.isFromMarketplace) {
            openMarketplaceAddToCartBottomSheet()
        } else if (viewModel.wineWalledGardenProgram) {
            openWineShopAddToCartBottomSheet()
        }
    }

    fun itemAddedToCartIsSuccess(isSuccess: Boolean, cartResponse: GetCartResponse) {
        // A made-to-order toast shows once from here, with the product's preparation time.
        val showToastForMTOProduct =
            mainActivityViewModel.showToastForMTOProduct(productModelFromObject)
        if (showToastForMTOProduct) {
            Constants.isShowMTOToastOnProductCard = false
            mainActivityViewModel.handleToastMessageForMTOProduct(
                viewModel.product.preparationTime.orEmpty(),
                view
            )
        }
        // A product opened from quick add tells that store whether it is now in the cart.
        if (isFromQuickAdd) {
            QuickBasketLocalStore.productModelFromPDP?.isItemAdded =
                viewModel.product.quantity > 0.0f
        }
        updateOfferDatabse(cartResponse)
    }

    fun makeFlyAnimation(targetView: ImageView?, focusedView: View?) {

        // The target is the parent search screen's badge when there is one, otherwise the toolbar
        // badge; with no badge, focus moves straight to the focused view.
        val badgeLayout: View? = if (this.parentFragment != null && this.parentFragment is SearchOldFragment) (this.parentFragment as SearchOldFragment).badgeCountLayout else {
            val badgeToolbarView = activity!!.findViewById<View>(R.id.my_toolbar) as Toolbar
            badgeToolbarView.findViewById(R.id.constraintBadge)
        }

        if (badgeLayout != null) {
            CircleAnimationUtil()
                .attachActivity(activity)
                .setTargetView(targetView)
                .setMoveDuration(resources.getInteger(R.integer.cart_animation_duration))
                .setDestView(badgeLayout)
                .setAnimationListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        focusedView?.requestAccessibilityFocus(5000L)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .startAnimation()
        } else {
            focusedView?.requestAccessibilityFocus(5000L)
        }
    }

    /**
        After quantity change updated or updating the UI.

     */
    fun checkQuantityUpdate(isUpdateMode: Boolean) {
        // Example: with a limit of 12, a stored 10 and a stepper 13, 12 is sent; with a stored 15,
        // 13 is sent because it is not above the stored amount. Zero is a removal.
        val productQtyFromHadGiven = viewModel.product.quantity.toInt()
        val qtyToSend = getCurrentQuantity()
        var absQty = if (qtyToSend > viewModel.maxItemInCart && qtyToSend > productQtyFromHadGiven) viewModel.maxItemInCart else qtyToSend
        val removeItem = absQty == 0
        val changeQty = absQty != viewModel.product.quantity.toInt()
        val product = viewModel.product
        if (removeItem) {
            AbandonedCartAnalytics.productList.remove(product.productId)
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList.remove(product.productId)
            }
            product.oldQuantity = 0f
            product.quantity = 0f
            product.actionName = "remove_cart"
        } else if (changeQty) {
            product.oldQuantity = product.quantity
            product.quantity = absQty.toFloat()
            viewModel.programmaticallyUpdateQty = true
        }

        // After the product is changed, it runs the wine or marketplace count flow, then the cart
        // call, then maps the action to its analytics event.
        AbandonedCartAnalytics.sequentialCounter++
        viewModel.topOrBottomStickyClicked = true
        openAddToCartBottomSheet()
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.marketplaceAddToCart(null)
        var action: AnalyticsAction? = when {
            viewModel.product.actionName.equals("remove_cart", true) -> AnalyticsAction.CART_REMOVE_ITEM_NEW
            viewModel.product.actionName.equals("add_quantity", true) -> AnalyticsAction.CART_ADD_QUANTITY
            viewModel.product.actionName.equals("remove_quantity", true) -> AnalyticsAction.CART_REMOVE_QUANTITY
            else ->
            {
                LogAdapter.verbose("AdobeAnalytics", viewModel.product.actionName + " is not tracked or not required!")
                null
            }
        }
        if (action != null) {
            // Adds the change times the price: going from 2 to 3 at 4.0 adds 4.0 to the tracked
            // total.
            AbandonedCartAnalytics.totalCartValue += ((qtyToSend - productQtyFromHadGiven) * viewModel.product.price)
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)

            gridPosition?.let {
                map.put(DataKeys.PRODUCT_POSITION, gridPosition)
            }

            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            addSubscriptionDetailsToAnalyticsMap(map)
            if (action == AnalyticsAction.CART_ADD_QUANTITY || action == AnalyticsAction.CART_REMOVE_QUANTITY || action == AnalyticsAction.CART_REMOVE_ITEM_NEW
                || action == AnalyticsAction.ADD_TO_CART_NEW || action == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE) {
                map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            }
            if (isMkpSfCartTotalEnabled && viewModel.isFromMarketplace) {
                map[DataKeys.CART_TOTAL_MARKETPLACE] = viewModel.calculateMkpCartValue(action)
            }
            AnalyticsReporter.reportAction(action, map)
        }else{
            LogAdapter.verbose("AdobeAnalytics", "No action found or required!")
        }
        autoClipOffer()
    }

    //get keys Cart ID with Seller Name/sellerId for PDP
     fun getMarketPlaceKeys(map: HashMap<DataKeys, Any?>) {
        // Marketplace analytics get the seller id, the lowercased seller name and the cart item
        // count.
        map[DataKeys.SELLER_ID] = viewModel.sellerId
        map[DataKeys.CART_ID_WITH_SELLER_NAME] = viewModel.sellerName.lowercase(Locale.getDefault())
        map[DataKeys.CHANNEL_KEY] = "marketplace"
        map[DataKeys.CART_ITEM_COUNT] = viewModel.marketPlaceCartItem
    }

    // Add to cart button click
    fun addItemToCart(view: View?, updateItemNWHandler: CustomButton.UpdateItemNWHandler?) {
        // Marks the add tap for the cart observer and the wine sheet.
        isAddToCartButtonClick = true
        val newQty = viewModel.quantityToAdd
        mainActivityViewModel.addToCartHapticFeedback()
        val product = viewModel.product
        // Reordering from the last order keeps a product's existing quantity; otherwise the view
        // model's quantity to add is used.
        product.oldQuantity = if (isFromLastOrder && product.quantity != 0f) product.quantity else newQty
        product.quantity = product.oldQuantity
        product.actionName = "cart_add"

        // Passing 0 as the current quantity raises the count kept in preferences by the full
        // amount: 5 plus an add of 2 saves 7.
        updateQuantityUiBeforeApiCall(viewModel.product.quantity.toDouble(), 0)
        // A marketplace deeplink page uses the deeplink id, and nothing is tracked when the id is
        // null.
        val productId = if (viewModel.isPDPFromMkpDeeplink) viewModel.productIdFromMkpDeeplink else viewModel.product.productId
        productId?.let {
            AbandonedCartAnalytics.productList.add(0, it)
            AbandonedCartAnalytics.totalCartValue += viewModel.product.price
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)

            gridPosition?.let {
                map.put(DataKeys.PRODUCT_POSITION, gridPosition)
            }

            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
                if (isMkpSfCartTotalEnabled) {
                    // The first marketplace add starts the total as "<sellerId>:<price>"; later
                    // adds ask the view model to work it out.
                    if (AbandonedCartAnalytics.mkpCartTotalValue.isEmpty()){
                        AbandonedCartAnalytics.mkpCartTotalValue.append("${viewModel.sellerId}:${viewModel.product.price}")
                        map[DataKeys.CART_TOTAL_MARKETPLACE] = AbandonedCartAnalytics.mkpCartTotalValue.toString()
                    } else{
                        map[DataKeys.CART_TOTAL_MARKETPLACE] = viewModel.calculateMkpCartValue(AnalyticsAction.CART_ADD_QUANTITY)
                    }
                }
            }
            addSubscriptionDetailsToAnalyticsMap(map)
            AbandonedCartAnalytics.sequentialCounter++
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList[it] = AbandonedCartAnalytics.getSingleProductIdDetails(it, viewModel.product.name ?: "", viewModel.productBasePrice.toString(), viewModel.product.price.toString(), viewModel.product.pricePer.toString(), viewModel.product.unitOfMeasure?.uppercase(Locale.US) ?: "")
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            map[DataKeys.IS_FROM_DFTA] = isFromDFTA
            map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            if (arguments?.getString("ADOBE_METRICS_C") != null && arguments?.getString("ADOBE_METRICS_C").isNotNullOrEmpty()) {
                map[DataKeys.METRIC_C] = arguments?.getString("ADOBE_METRICS_C")
            }
            map[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = PDPAdobeAnalytics.getAdobeAnalyticsPageName(viewModel.isFromMarketplace, viewModel.wineWalledGardenProgram)
            // Freshness guarantee events by department
            if (isFreshnessGuaranteeEnabled == true) {
                if (viewModel.product.departmentId == "1_23") {
                    map[DataKeys.EVENT_422] = "1"
                }
                if (viewModel.product.departmentId == "84") {
                    map[DataKeys.EVENT_421] = "1"
                }
            }
            AddToCartAdobeAnalytics.trackAction(AnalyticsAction.ADD_TO_CART_NEW.adobeAction,map)
        }
            // Runs even without an id: the wine or marketplace count flow, the cart call, the
            // substitution update and auto-clip.
            openAddToCartBottomSheet()
            Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
            viewModel.marketplaceAddToCart(null)
            viewModel.updateProductSubstitution()
            autoClipOffer()
        }

    private fun addSubscriptionDetailsToAnalyticsMap(map: HashMap<DataKeys, Any?>) {
        // The screen name is the stored source page for this product, or "pdp" when none is
        // stored.
        val hashMap = userPreferences.getScheduleAndSaveStatusHashMap()
        val tmpHashMap = if (hashMap.isNullOrEmpty()) HashMap() else hashMap

        tmpHashMap[viewModel.product.productId]?.let {
            map[DataKeys.SCREEN_NAME] = it.fromPage
        } ?: run {
            //set screen name
            map[DataKeys.SCREEN_NAME] = "pdp"
        }

        //fp subscription status
        if (getCheckedStateAsPerPDSFlag())
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "subscribe"
        else
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "unsubscribe"

        //pdp frequency
        val snsFrequency = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
        val defaultFreqVal = snsFrequency?.let { mainActivityViewModel.getSelectedFrequencyValueText(snsFrequency) }

        // Example: "Repeat every 2 weeks" becomes "-2-weeks"; no frequency gives "null".
        map[DataKeys.PDP_FREQUENCY] = defaultFreqVal.toString().lowercase(Locale.ROOT).replace("repeat every","").replace(" ","-")
    }

    private fun openMarketplaceAddToCartBottomSheet() {
        // Sets +1 or -1 by comparing with the cart quantity, which the cart count observer adds to
        // the seller's count.
        if (viewModel.product.quantity > viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(1)
        } else if (viewModel.product.quantity < viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(-1)
        }

        if (viewModel.sellerId.isNotEmpty()) {
            viewModel.fetchCartCountBySellerId()
        }
    }

    private fun openWineShopAddToCartBottomSheet() {

        // Runs without waiting: when no wine products are counted, all stored wine products are
        // deleted.
        CoroutineScope(Dispatchers.Main).launch {
            if (viewModel.getWineShopProductCount() == 0) {
                viewModel.deleteAllWineProduct()
            }
        }

        // Only an increase posts the wine count, so the wine sheet can only follow an add.
        if (viewModel.product.quantity > viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(1)
            viewModel.postWineShopCartCountValue()
        } else if (viewModel.product.quantity < viewModel.quantityFromCart) {
            viewModel.setQtyIncDecValue(-1)
        }

        viewModel.fetchCartCountByWineShopId()
    }

    override fun onPause() {
        // Snackbars and a showing tooltip are removed so they do not stay over the next screen.
        super.onPause()
        customSnackBar?.dismiss()
        snsUnsubscribeSnackbar?.dismiss()
        tooltip?.let {
            if (it.isShowing()) {
                it.removeTooltipView()
                tooltip = null
            }
        }
        // Leaving by a forward path tells the similar-products screen whether any item from it was
        // changed here.
        if (!isOnBackPressCalled) {
            mainActivityViewModel.refreshSimilarProductModelLiveData.value = mainActivityViewModel.isItemSelectedFromViewSimilar.isNotEmpty()
        }
    }

    fun setSeparatorViewVisibility() {
        // With no offers outside marketplace, the separator shows and the carousel gets a 32 dp
        // top margin (96 px at density 3).
        if (viewModel.sortAndLimitOfferList().size <= 0 && !viewModel.isFromMarketplace()) {
            val view: View? = binding?.viewSeparatorCtaOffer
            view?.visibility = View.VISIBLE
            getActivity()?.applicationContext?.let {
                val paddingTopWithSenparatorLine: Int =
                    (32 * it.resources.displayMetrics.density).toInt()
                val constraintParams: ConstraintLayout.LayoutParams =
                    binding?.carouselView?.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.setMargins(
                    0, paddingTopWithSenparatorLine, 0, 0
                )
            }
        } else {
            binding?.viewSeparatorCtaOffer?.visibility = View.GONE
        }
    }

    private fun bindVerticalCarouselComponent(isFeaturedItemCarousel: Boolean = false) {
        // Switching to compose hides the classic carousel view for good on this page.
        binding?.carouselView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        val isHorizontalScroll =
            viewModel._relatedProductFeatureDataList.isNotEmpty()
        // The card type depends on the compose mode and whether any carousel slot exists.
        val productCardUIType  = ProductCardItemWrapper.getProductCardType(
            isToDisplayCarouselProductCard = isToDisplayCarouselProduct,
            isMultipleCarouselList = isHorizontalScroll
        )
        binding?.horizontalProductCardComposeView?.setContent {
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = viewModel._relatedProductFeatureDataList,
                    productCardType = productCardUIType,
                    isFeaturedOrSponsored = isFeaturedItemCarousel
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = (getContext() as MainActivity).productListener, productListResultsListener = this@ProductDetailsFragment
            )
        }
    }

    /**
     * To update the applied offers with the items of the cart.
     *
     */
    fun updateOfferDatabse(cartResponse: GetCartResponse?) {
        // Nothing happens when the cart or its item list is null.
        cartResponse?.getCartItemsList()?.let {
            mainActivityViewModel.updateAppliedOffers(
                it,
                CartCategory.isBannerCartCategory(cartResponse.cartCategory)
            )
        }
    }

    /*To display seperator view between offers and carousel items */
    fun setOfferSeperatorVisible(isZeroRelatedProduct: Boolean) {
        // The offers separator shows only when there are offers and no related products; it then
        // hides the carousel separator.
        if (binding != null) {
            if (viewModel.sortAndLimitOfferList().size > 0 && isZeroRelatedProduct) {
                binding?.seperatorOffersProductDetails?.visibility = View.VISIBLE
                binding?.viewSaperatorCarousel?.visibility = View.GONE
            } else {
                binding?.seperatorOffersProductDetails?.visibility = View.GONE
            }
        }
    }

    /*Refresh the save and schedule views when the button text changes*/
    fun observeSaveAndScheduledTextChange() {
        // Each label change rebuilds the subscription view, recomputes visibility and applies it
        // with the scheduled view.
        mainActivityViewModel.saveScheduledButtonTextChangeOberver?.observe(viewLifecycleOwner) {
            setSaveAndScheduleSubscriptionView(binding)
            getScheduleAndSaveLayoutVisibility()
            setScheduleAndSaveLayoutVisibility(true)
        }
    }

    private fun setGuaranteedFreshnessVisibility() {
        // The view model checks the department and the activity's flag, and may also ask for the
        // A/B notification.
        val validDeptForFreshnessGuarantee = viewModel
            .isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws)
        if (viewModel.adobeNotificationForFreshnessGuaranteeShaws(
                mainActivityViewModel.isNotificationEnabledForFreshnessGuaranteeShaws
            )
        ) {
            ABTestingHelper.performAdobeTargetNotification(
                listOf(ABTestingHelper.PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId)
            )
        }
        binding?.guaranteedFreshLayout?.visibility =
            if (validDeptForFreshnessGuarantee) View.VISIBLE else View.GONE
    }

    private fun setScheduleAndSaveLayoutVisibility(saveAndScheduledTextChange: Boolean) {
        // Applies the cached flags; the classic or PDS date view shows according to the PDS flag.
        binding?.let {
            it.scheduleAndSaveCtaConstraintLayout.visibility =
                if (scheduleAndSaveCtaConstraintLayoutVisibility) View.VISIBLE else View.GONE
            it.saveAndScheduleButton.visibility = if (saveAndScheduleButtonVisibility) View.VISIBLE else View.GONE
            it.textNextScheduledOrderDate.visibility =
                if (textNextScheduledOrderDateVisibility && !mainActivityViewModel.isSnsPDSIntegrationEnabled) View.VISIBLE else View.GONE
            it.textNextScheduledOrderDatePds.visibility =
                if (textNextScheduledOrderDateVisibility && mainActivityViewModel.isSnsPDSIntegrationEnabled) View.VISIBLE else View.GONE
            // Only text-change refreshes swap between the scheduled view and the checkbox view.
            if (saveAndScheduledTextChange) {
                if (viewModel.subscribedViewVisibility.value == true) {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.GONE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.tvScheduleLabel.text = viewModel.pickUpAndDeliveryText
                    it.scheduleAndSaveCtsView.tvScheduleLabel.contentDescription =
                        viewModel.nextPickUpAndDelivery
                    if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                        context?.let { context ->
                            val color = context.getColor(R.color.colorPrimary)
                            binding?.scheduleAndSaveCtsView?.imageRepeat1?.setColorFilter(color)
                        }
                    }
                } else {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.GONE
                }
            }
        }
    }

    private fun getScheduleAndSaveLayoutVisibility() {
        // Must run before setScheduleAndSaveLayoutVisibility, or the old values are applied.
        scheduleAndSaveCtaConstraintLayoutVisibility = scheduleAndSaveCtaConstraintLayoutVisibility()
        saveAndScheduleButtonVisibility = saveAndScheduleButtonVisibility()
        textNextScheduledOrderDateVisibility = textNextScheduledOrderDateVisibility()
    }

    /*In the DFTA flow the scroll layout is no longer constrained to the top of the bottom views*/
    private fun handleUiForDFTAFlow() {
        // In DFTA the scroll layout is no longer tied to the bottom CTA.
        if (mainActivityViewModel.isDftaActive) {
            val params = binding?.rootScrollLayout?.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            binding?.rootScrollLayout?.layoutParams = params
        }
    }

    private fun configureApiProgressAndErrorObserver() {
        // One-time observer: it removes itself on the first answer, so each review tap gets one
        // result.
        allReviewsViewModel.getApiStatusLiveData().observe(viewLifecycleOwner) { response ->
            hideLoading()
            allReviewsViewModel.getApiStatusLiveData().removeObservers(
                getViewLifecycleOwner()
            )
            if (!GeoExt.isNull(response.data)) {
                val allReviewsFragment = AllReviewsFragment()
                addFragment(allReviewsFragment, "allreviewsfragment", "productdetail")
            } else {
                view?.let { view ->
                    CustomSnackbar.make(
                        view, SpannableStringBuilder().append(
                            response.message
                        ), CustomSnackbar.Type.ERROR,
                        iconResId = R.drawable.ic_close_without_circle_outline,
                        horizontalMargin = view.getResources()
                            .getDimensionPixelOffset(R.dimen.margin_8)
                    )?.show()
                }
                viewModel.trackReviewApiErrorMessage(response.message)
            }
        }
    }

    override fun onDestroyView() {

        // Sends the batched coupon clips under the current page name.
        val product = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
        DealsUtils.trackBatchCouponClip(product)

        // View-bound references are cleared before the binding, and the back-stack listener is
        // removed from the same manager it was added to.
        rvSponsoredProducts=null
        toolBarView=null
        productDetailsAdapter=null
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        fragmentManager?.removeOnBackStackChangedListener(marketplaceBackStackListener)
        activity = null
        actionBar = null
        binding?.rootScrollLayout?.setOnScrollChangeListener(null as? NestedScrollView.OnScrollChangeListener)
        binding = null
        // The view model is reset after the view is gone, and the cart error source is cleared.
        viewModel.resetValues()
        Constants.ERROR_TRACKING_UPDATE_CART = ""
        super.onDestroyView()
    }

    override fun onStop() {
        // Resets the status bar and the featured guard, and tells product cards they are no longer
        // on this page.
        super.onStop()
        activity?.setStatusBarColor()
        isFetchFeaturedItemsFetched = false
        ProductCardItemWrapper.isFromPDP = false
    }

    /**
     * Observe the changes in the Save and Schedule selected frequency
     *
     */
    fun observeSaveAndScheduleSelectedFrequency() {
        mainActivityViewModel.saveScheduleSelectedFrequencyValue.observe(viewLifecycleOwner) {
            // A null frequency throws at the !!.
            updateScheduleAndSaveRepeatFrequencyText(it!!)
        }
    }

    /*To update the repeat delivery text of Product detail save and schedule with
    * the selected save and schedule frequency value*/
    fun updateScheduleAndSaveRepeatFrequencyText(value: SnsFrequency) {
        // Updates the analytics count and the label, then pushes binding changes at once.
        frequency = value.count.toString()
        viewModel.snsFrequencyDefaultVal.value = value
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(value))
        } else {
            binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =
                mainActivityViewModel.getSelectedFrequencyValueText(value)
        }
        binding?.executePendingBindings()

        /*Add or update the item once the selected frequency is saved */
        if (mainActivityViewModel.isFromSetFrequencySave) {
            mainActivityViewModel.isFromSetFrequencySave = false
            if (viewModel.checkItemisAlreadyInCart()) {
                //Calling API in SnS to update the product
                if (viewModel.isSnsSub().value == true) startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                viewModel.marketplaceAddToCart(null)
            }
        }

    }

    fun addProductInRecentlyViewDB() {
        // Wine and marketplace products are never stored as recently viewed.
        if (listEnhancedSearchV2Enabled && !productModelFromObject.isForWine
            && !productModelFromObject.isForMarketPlace
        ) {
            viewModel.insertRecentlyViewProduct()
        }
    }

    private fun textNextScheduledOrderDateVisibility(): Boolean {
        // True only for a returning schedule & save user with a next order date, where the product
        // shows the info, is not subscribed and is in stock.
        val saveAndScheduleEnableFromAPI =
            viewModel?.getsaveAndScheduleVisibility() ?: false
        val nextScheduledOrderDate =
            userPreferences.snSAllSubscriptionList?.fulfillment?.nextOrderFulfillmentDate
        val formattedDate =
            if (nextScheduledOrderDate == null) null
            else {
                TimeUtil.getFormattedDate(nextScheduledOrderDate, "yyyy-MM-dd", "MMM. d")
            }
        val isScheduleAndSaveEnable = userPreferences.snSAllSubscriptionList?.isNewSnSUser
        return (saveAndScheduleEnableFromAPI
                && isScheduleAndSaveEnable == false
                && mainActivityViewModel.saveAndScheduleInfoVisibility(
            product = productModelFromObject,
            isFromPDP = true
        ) && formattedDate.isNotNullOrEmpty() && !mainActivityViewModel.isSubscriptionActive(
            product = productModelFromObject
        ) && !mainActivityViewModel.isProductOutOfStock(product = productModelFromObject))
    }

    private fun saveAndScheduleButtonVisibility(): Boolean {
        // New or unknown schedule & save users never see the button; returning users see it for
        // unsubscribed, in-stock products.
        val saveAndScheduleEnableFromAPI = viewModel?.getsaveAndScheduleVisibility() ?: false
        val isScheduleAndSaveEnable = userPreferences.snSAllSubscriptionList?.isNewSnSUser
        return saveAndScheduleEnableFromAPI
                && mainActivityViewModel.saveAndScheduleInfoVisibility(
            product = productModelFromObject,
            isFromPDP = true
        ) && when (isScheduleAndSaveEnable) {
            true -> false
            false ->
                !mainActivityViewModel.isSubscriptionActive(
                    product = productModelFromObject
                ) && !mainActivityViewModel.isProductOutOfStock(product = productModelFromObject)

            null -> false
        }
    }

    private fun scheduleAndSaveCtaConstraintLayoutVisibility(): Boolean {
        // Needs schedule & save on and the new-user field set. New users see it for products with
        // the info when in stock, or out of stock but subscribed with a date; others see it only
        // when subscribed with a date.
        val saveAndScheduleEnableFromAPI = viewModel?.getsaveAndScheduleVisibility() ?: false
        if (saveAndScheduleEnableFromAPI && mainActivityViewModel.isNewSNSUserFieldSet()) {
            val isNewSnSUser = mainActivityViewModel.isNewSnSUser()
            return if (isNewSnSUser
                && mainActivityViewModel.saveAndScheduleInfoVisibility(
                    product = productModelFromObject,
                    isFromPDP = true
                )
            ) {
                (!mainActivityViewModel.isProductOutOfStock(product = productModelFromObject)
                        || mainActivityViewModel.isProductOutOfStock(product = productModelFromObject)
                        && mainActivityViewModel.isSubscriptionActive(product = productModelFromObject)
                        && mainActivityViewModel.getFullFillmentDate(product = productModelFromObject)
                    .isNotNullOrEmpty())
            } else {
                (mainActivityViewModel.isSubscriptionActive(product = productModelFromObject)
                        && mainActivityViewModel.getFullFillmentDate(product = productModelFromObject)
                    .isNotNullOrEmpty())
            }
        } else {
            return false
        }
    }

    /**
     * Sets PDSLink in manage Link.
     */
    private fun setPDSLinkManageSns() {
        // The manage link does the same as the classic scheduled text.
        binding?.scheduleAndSaveCtsView?.manageScheduled?.setContent {
            PDSLink(
                text = stringResource(id = R.string.uma_coreui_manage),
                color = LinkToken.Color.Primary,
                onClick = { manageScheduledClick() },
            )
        }
    }

    /**
     * Sets PDSLink in the schedule-and-save info text.
     */
    private fun setPDSLinkSnsInfo() {
        // Opens the same info sheet as the classic underlined text.
        binding?.scheduleAndSaveCtsView?.tvLayoutScheduleSaveInfoCompose?.setContent {
            PDSLink(
                text = viewModel.getSaveAndSchedulePDPDescriptionCTAText(),
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Small,
                onClick = { navigateToSnsInfoBottomSheet() },
            )
        }
    }

    /**
     * Sets PDSLink in the repeat delivery checkbox label.
     */
    private fun setPDSLinkSnsRepeatDelivery(deliveryFrequencyLabel: String) {
        // Redrawn with each frequency change.
        binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDeliveryCompose?.setContent {
            repeatDeliveryContent(
                deliveryFrequencyLabel = deliveryFrequencyLabel,
                fragment = this@ProductDetailsFragment
            )
        }
    }

    /**
     * The repeat-delivery label ([deliveryFrequencyLabel], the chosen frequency) as a link: like
     * the classic label, a tap opens the schedule & save screen of [fragment]'s product.
     */
    @Composable
    private fun repeatDeliveryContent(deliveryFrequencyLabel: String, fragment: ProductDetailsFragment) {
        // Keeps the checkbox state for the return trip and opens schedule & save with the current
        // bundle.
        PDSLink(
            text = deliveryFrequencyLabel,
            size = LinkToken.Size.Small,
            onClick = {
                fragment.maintainCheckBoxState = true
                fragment.mainActivityViewModel.saveScheduleCta(fragment.bundle, true)
            }
        )
    }

    private fun showSNSFrequnecyToolTip(tooltipMessageId: Int) {
        // No context means no view; the tutorial data needs requireView.
        if (context.isNull()) {
            return
        }

        // Shown only while the frequency tutorial is due and the tooltip is active; showing or
        // dismissing it turns the tutorial off.
        if (UserUtils.shouldShowSNSFrequencyPdpTutorial(activity) && TooltipConstants.PDP_SCREEN_SNS_TOOLTIP_ACTIVE) {
            val tooltipDataList = getSnsTooltipTutorialData(tooltipMessageId)

            tooltip = TooltipPopup(activity, tooltipDataList, null).also { popup ->
                if (isVisible) {
                    popup.setDismissListener {
                        popup.removeTooltipView()
                        UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                        tooltip = null
                    }
                    popup.show {
                        UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                    }
                }
            }

            //Dismiss the tooltip if it is still visible after TOOLTIP_DELAY milliseconds.
            Handler(Looper.getMainLooper()).postDelayed({
                if (tooltip?.isShowing() == true) {
                    tooltip?.removeTooltipView()
                    UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                    tooltip = null
                }
            }, TOOLTIP_DELAY)
        }
    }

    fun setWineStatusBarColor() {
        // Safe before onCreateView thanks to the isInitialized check.
        if (::viewModel.isInitialized && viewModel.wineWalledGardenProgram) {
            val activity = requireActivity()
            activity.setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
        }
    }

    private fun emitRelatedFeaturedListToBeRefreshed(list: List<String>) {
        // The sticky CTA updates first when this product is in the list, then the matching
        // carousel cards.
        updatePDPStickyCTA(list)
        notifyRelatedFeaturedItemHasUpdated(list)
    }

    /**
     * This function will refresh all the product cards which contains one or more offer.
     * Update the carousel selected position,
     * update the carousel offer to trigger the recomposition
     *
     */
    private fun refreshCarouselOffer() {
        // Only products with offers are refreshed; the slot is set before each refresh, then the
        // page's product cards are refreshed with offers.
        for (i in viewModel.relatedProductFeatureDataList) {
            val list =
                i.productList.filterIsInstance<ProductModel>().mapNotNull {
                    if (!it.offers.isNullOrEmpty()) it.id
                    else null // Skip products without offers
                }
            if (list.isNotEmpty()) {
                ProductCardItemWrapper.selectedCarouselPosition = i.carouselPosition

                notifyRelatedFeaturedItemHasUpdated(refreshIdList = list)
            }
        }

        //Emit the current carousel or related/also bought item
        updateHorizontalOrCarouselProductCardList(isOfferClipped = true)
    }

    private fun updatePDPStickyCTA(list: List<String>?) {
        // Only when this page's own product is among the refreshed ids.
        if (list != null && list.contains(productModelFromObject.id)) {
            mainActivityViewModel?.updateProductModel(productModelFromObject)
        }
    }

    /**
     * Refreshes the given related and featured products on the IO dispatcher.
     */
    fun notifyRelatedFeaturedItemHasUpdated(refreshIdList: List<String>) {
        // Runs on the IO dispatcher of the view model's scope, so it can outlive this view.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            relatedFeaturedRefresh(refreshIdList)
        }
    }

    /**
     * Brings the related and featured products among [refreshIdList] up to date with the cart
     * and the list sync data; each changed one is put back in its list, so its card recomposes.
     */
    private fun relatedFeaturedRefresh(refreshIdList: List<String>) {
        // Example: for [A, null, B] the positions are [0, 2]; a change at filtered index 1 (B) is
        // written back to slot 2.
        listOf(viewModel.relatedProductMutableStateList, viewModel.featuredItemMutableStateList).forEach { stateList ->
            val positions = stateList.indices.filter { stateList[it] != null }
            positions.map { stateList[it]!! }.refreshHorizontalProductListState(productList = refreshIdList) { index, updated ->
                stateList[positions[index]] = mainActivityViewModel.updateMyListSyncData(updated)
            }
        }
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        // Meals taps open the meals page for that recipe's variant; other types do nothing.
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> viewAllRelatedProducts()
            ClickType.MEALS_CAROUSEL_CLICK -> {
                navigateToProjectMenu("mealsSdk/shop/${(dataModel as MealsRecipeUiModel).variantId}?backTo=Product Page&from=:pdp")
            }
            else -> Unit
        }
    }

    private fun onMealsRecipeClick(recipe: MealsRecipeUiModel) {
        // Routes through the listener method, so classic and compose recipe taps share one path.
        viewAllProducts(ClickType.MEALS_CAROUSEL_CLICK, recipe)
    }

    private fun navigateToProjectMenu(pushSection: String) {
        // Added over the content under "projectMenuFragment", so back returns here.
        val projectMenuFragment = ProjectMenuFragment(pushSection)
        (Settings.GetSingltone().getUiContext() as? MainActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.fragment_container, projectMenuFragment, "projectMenuFragment")
            ?.addToBackStack("projectMenuFragment")
            ?.commit()
    }

    // Method to check and clear BackStack
    fun clearBackStackForBaseVariantPDP() {
        // A variant page pops everything above the second entry: 4 entries become 2.
        if (isBaseVariantTestEnabled && productModelFromObject.isToShowBaseVariantPDP) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.backStackEntryCount > 1) {
                val entry = fragmentManager.getBackStackEntryAt(1)
                fragmentManager.popBackStack(entry.id, 0)
            }
        }
    }

    /**
     * Opens the dietary claims page for the current banner's host in a static web view, added to
     * the back stack under this fragment's tag.
     */
    @Suppress("DEPRECATION")
    internal fun navigateToDietaryClaimPage(){
        val url = String.format(Settings.GetSingltone().getAppContext().getString(R.string.dietary_claims_url), Settings.GetSingltone().appBanner.hostName)
        val webView = StaticWebViewFragment()
        val args = Bundle()
        args.putString("URL", url)
        args.putString("TITLE", getString(R.string.dietary_claims_str))
        webView.setArguments(args)
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fragment_container, webView, tag).addToBackStack(tag).commit()
    }

    /**
     * The stars and their spoken rating are one node; the review count link beside them opens
     * reviews.
     */
    @Composable
    private fun RatingBarWrapper(startRating: Double) {
        val contentDescription = String.format(getString(R.string.pdp_rating_bar_content_description), viewModel.productAvgRating)
        Row(
            modifier = Modifier.focusable(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
        ) {
            Box(modifier = Modifier.clearAndSetSemantics { this.contentDescription = contentDescription }) {
                PDSRatingBar(
                    modifier = Modifier,
                    starRating = startRating,
                    currentRating = viewModel.productAvgRating,
                    textToken = TextToken.Size.Small,
                    defaultDrawableResId = R.drawable.star_reviews_outlined_16,
                    filledDrawableResId = R.drawable.star_reviews_filled_16,
                    halfFilledDrawableResId = R.drawable.star_reviews_half_16
                )
            }
            val totalReviewsContentDesc = pluralStringResource(R.plurals.rating_bar_total_reviews, viewModel.productReviewCount, viewModel.productReviewCount)
            PDSLink(text = totalReviewsContentDesc, modifier = Modifier.focusable(), size = LinkToken.Size.Small, color = LinkToken.Color.NeutralMedium, textAlign = TextAlign.Center, onClick = {
                reviewClicked()
            })
        }
    }

    private fun <T> handleProductDetailApiResponse(dataWrapper: DataWrapper<T>){
        // Any open alert is dismissed first. Success copies V1 data, builds the page and counts
        // the answer. The schedule & save visibility, freshness, page state and progress end run
        // for both outcomes.
        Utils.dismissAlertDialog()
        isPdpAPISCompleted++
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            (dataWrapper.data as? CatalogProduct)?.let { takeCatalogueData(it) }
            handleProductDetailApiOnSuccess()
        } else {
            handleProductDetailApiFailure(dataWrapper.errorCode, dataWrapper.message)
        }
        setScheduleAndSaveLayoutVisibility(false)
        isFreshnessGuaranteeEnabled = viewModel.isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws)
        setGuaranteedFreshnessVisibility()
        trackState()
        binding?.mainLayout?.postDelayed({ endProgressDialog() },1)
    }

    /** The product becomes the catalogue's, keeping what the arguments and analytics set on it. */
    private fun takeCatalogueData(catalogProduct: CatalogProduct) {
        val shown = viewModel.product
        viewModel.product = ProductModel.parse(catalogProduct).also {
            // The catalogue id wins when present; otherwise the id from arguments is kept.
            it.productId = it.productId ?: shown.productId
            it.isFeatured = shown.isFeatured
            it.featuredProductId = shown.featuredProductId
            it.pageImpressionId = shown.pageImpressionId
            it.carouselSection = shown.carouselSection
            it.aemZoneAnalytics = shown.aemZoneAnalytics
            it.agreementId = shown.agreementId
            it.isPastPurchased = shown.isPastPurchased
            it.pageName = shown.pageName
            it.evar12 = shown.evar12
        }
    }

    private fun handleProductDetailApiOnSuccess() {
        // Syncs and refreshes the view model, then rebuilds the card model when needed before the
        // sticky CTA uses it.
        viewModel.syncProduct()
        viewModel.notifyVariables()
        if (mainActivityViewModel.selectedProductModel == null || isFromShoppingList) {
            productModelFromObject = ProductModel.parse(viewModel.getProduct(), false, viewModel.getWineWalledGardenProgram(), null)
        }
        if (!Util.isDiverstureStoreEnabled())
            loadStickyCTA()
        mPdpApiIsSuccess = true
        viewModel.setLayoutVisibility(true)

        // The title is set only when this page is the current fragment, or when none is current
        // and the shown UMA fragment is this page.
        if((getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment) || (getCurrentFragment(activity as BaseActivity) == null && getCurrentDisplayingUMAFragment(activity as BaseActivity) is ProductDetailsFragment))
        {
            setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
        }
        setIngredientsAndDetailSection()
        // Carousels load after the ingredient list, and each reports back through its observer.
        initiateCarousels()

        setProductTextSize()
        if (isProp65Clicked) {
            prop65Clicked()
        }
        viewModel.triggerRelevanceApiCallonPdp()
        changeStatusBarColorForPDP()
        addProductInRecentlyViewDB()
        getScheduleAndSaveLayoutVisibility()
        fetchGoogleAds()
        shouldDisplayBaseVariantInPDP()
    }

    private fun shouldDisplayBaseVariantInPDP() {
        // Needs the variant flag or a variant link tap, plus the card's flag and the experiment.
        if ((productModelFromObject.isToShowBaseVariantPDP || productModelFromObject.isBaseVariantLinkClicked)
            && with(ProductCardItemWrapper) { productModelFromObject.isBaseVariantFFEnabled } && mainActivityViewModel.isBaseVariantExpBEnabled == true
        ) {
            val variantList = viewModel.getVariantListForPdp(viewModel.getProduct().productId)
            baseVariantList = variantList
            showProductBaseVariants(variantList)
        }
    }

    private fun changeStatusBarColorForPDP() {
        // First match: a seller product shown on top, a wine product that is eligible for wine, a
        // marketplace deeplink, or the default color.
        when {
            isNotNullOrEmpty(viewModel.getProduct().sellerId) && isNotNullOrEmpty(viewModel.getProduct().sellerName) && getCurrentFragment(this.activity as BaseActivity) is ProductDetailsFragment -> {
                requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
            }

            viewModel.wineWalledGardenProgram && (viewModel.getProduct().wineEligible.equals("WE", true) ||
                    viewModel.getProduct().wineEligible.equals("ALL", true)) -> {
                allReviewsViewModel.setFromWine(true)
                requireActivity().setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
            }

            viewModel.isPDPFromMkpDeeplink() -> {
                requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
            }
            else -> {
                requireActivity().setStatusBarColor()
            }
        }
    }

    override fun getPushSection() = "winepdp"

    private fun handleProductDetailApiFailure(productCode: String?, errorMessage: String?) {

        // Marketplace errors use a dialog with only "go back" text: retry fetches again, and go
        // back returns to seller search or pops the stack. Others get a retry dialog with the
        // error code.
        if (viewModel.isFromMarketplace()) {
            val commonErrMsg = Settings.GetSingltone().appContext.getString(R.string.marketplace_page_load_common_err_msg)
            MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_ERROR",productCode, errorMessage?: commonErrMsg)

            displayError("",  errorMessage,
                positiveButtonListener = { _, _ ->
                    fetchProductDetails()
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_MODAL_CLICK_TRY_AGAIN",null, errorMessage)
                                         },
                negativeButtonListener = { _, _ ->
                    if (isFromSellerSearch){
                        replaceFragment(SellerSearchFragment(), "sellerSearch", "productdetail")
                    }  else {
                        // Without a home container, fall back to the activity's fragment manager
                        val hcf: HomeContainerFragment? = parentFragment as? HomeContainerFragment
                        if (hcf != null) {
                            hcf.popBackStack();
                        } else {
                            activity.fm.popBackStackImmediate()
                        }
                    }
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_MODAL_CLICK_GO_BACK",null, errorMessage)
                                             },
                alertType = Gravity.CENTER,
                positiveButtonText = "",
                negativeButtonText = getString(R.string.go_back_text)
            )
        } else {
            displayError(productCode,errorMessage,
                positiveButtonListener = { _, _ ->
                    fetchProductDetails()
                                         },
                negativeButtonListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    activity?.toolbar?.visibility = View.GONE
                    val hcf: HomeContainerFragment? = parentFragment as? HomeContainerFragment
                    if (hcf != null) {
                        hcf.popBackStack();
                    } else {
                        activity.fm.popBackStackImmediate()
                    }
                                             },alertType = (Gravity.START)
            )
        }

     }

    private fun updateQuantityUI(newQty: Double) {
        // Only stores the quantity for getBundle.
        productQty = newQty
    }

}
