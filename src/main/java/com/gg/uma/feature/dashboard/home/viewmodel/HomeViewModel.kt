package com.gg.uma.feature.dashboard.home.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkStateImpl
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.gg.uma.feature.ism.repository.IsmGeoPromotionalNotificationRepository
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedCommunicationUseCase
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.mykitchen.usecase.MyKitchenUsecaseImpl
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.Event
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.constants.ApiName
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.map
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.checkout.model.CheckOutStoreArgumentModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.google.gson.Gson
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.usecase.IBaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.usecase.OrderUseCaseImpl
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel
import com.gg.uma.feature.ism.model.Data
import com.gg.uma.feature.ism.model.EventMetadata
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.Order
import com.gg.uma.feature.ism.model.Source
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isComingBackFromAltPickUp
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.setComingBackFromAltPickUp
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.Date
import java.util.UUID
import android.os.SystemClock
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.dornerel.fulfillment.dugarrival.utils.altPickupFormDestinationFromDeepLink
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.buyagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.buyagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.Locale
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.util.AssetUtils
import kotlinx.coroutines.withContext
import android.net.Uri
import com.gg.uma.common.UMASystemPreference
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.GreetingMessage
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.feature.reward.uimodel.RewardPointsExpiryUiModel
import com.dornerel.fulfillment.dugarrival.utils.setFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.FpBonusPathCompleted
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import android.content.Context
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedDealNotification
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isProfileIdentityCompletedWithoutFactorVerification
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Repositories and use cases come in through the constructor. AltPickupPersonDeeplinkState is
 * delegated to a new AltPickupPersonDeeplinkStateImpl. The two override functions near the end of
 * the class replace only those two delegated methods; every other member of that interface still
 * runs the delegate.
 */
class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val preBookRepository: PreBookRepository,
    private val productListRepository: ProductListRepository,
    private val storeRepository: StoreRepository,
    val loginPreferences: LoginPreferences,
    private val geoRepo: GeoFenceRepository?,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val locationBasedCommunicationUseCase: LocationBasedCommunicationUseCase,
    private val ismGeoPromotionalNotificationRepository: IsmGeoPromotionalNotificationRepository,
    private val myKitchenUseCaseImpl: MyKitchenUsecaseImpl,
    val userPreferences: UserPreferences,
    private val buildListRepository: BuildListRepositoryImpl,
    private val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {
    val requestPushNotificationPermission = SingleLiveEvent<Any>()
    /** Asks the screen to check that the user has an email before a deal is clipped. */
    val checkEmailPresent = SingleLiveEvent<Any?>()
    /**
     * Result of clipping a top deal: true on success, false when the use case returned
     * Status.ERROR. Only clipOffer sets it, and only when isTopDeal is true.
     */
    private val _clipDealSuccess = MutableLiveData<Boolean>()
    /**
     * Passed as showError when the DUG arrival flow starts from order history. It also decides
     * whether a picked-up order navigates to order details. Inside this class it starts false and
     * is only ever set to false.
     */
    private var isComingFromDeepLinking = false
    /**
     * Location id of the store found by the latest home fetch. It is empty until then and when no
     * store is selected. fetchDataForHomeScreen compares it with a requested storeId to skip
     * duplicate fetches, and the refresh checks pass it to the use case.
     */
    var selectedStoreId: String = ""
    /**
     * Passed to homeUseCase.shouldRefreshHomeData. This class never assigns it beyond its empty
     * start value.
     */
    internal var currentShoppingMode = ""

    /**
     * Used only by shouldRefreshHomeData, together with the store id and the shopping mode.
     */
    internal var currentZipCode = ""
    /**
     * Receives true to open the DUG arrival flow. setDataForDugArrivalFlow and startDugArrivalFlow
     * post it.
     */
    private var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    /**
     * Receives true after each order history load. By then orderHistoryInProgressOrderModel
     * already holds the fresh order, so an automatic DUG check started from this signal works on
     * current data.
     */
    private var checkForAutomaticDugArrivalFlow = MutableLiveData<Boolean>()
    /**
     * Both loyalty hub helpers are built on first use with the application context from Settings.
     * A session that never reads loyalty data never creates them.
     */
    private val loyaltyHubDataMapper by lazy { LoyaltyHubDataMapper(Settings.GetSingltone().appContext) }
    private val aemLoyaltyHubPreferences by lazy { AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext) }
    /**
     * Receives the negation of "the first ISM MTO order has progress above 70". Example: progress
     * 80 gives false; progress 50, or no MTO order at all, gives true.
     */
    private var isMTOOrderInProgress = MutableLiveData<Boolean>()
    /**
     * Holds the first order flagged isIsmMto from the latest carousel. It is set to null whenever
     * the carousel is missing or hidden.
     */
    private var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    private val _rewardExpiringLiveData = MutableLiveData<Int>()
    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    /**
     * updateOrderDeliveryTimeSlot rebuilds it and refreshShoppingMode replaces it. Both fall back
     * to it when the published list has no ShoppingModeUiData.
     */
    internal val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    /**
     * Starts false. Most checks compare it with true or false, so null counts as neither. Example:
     * fetchZonesData skips zone 0 whenever this is not exactly false.
     */
    internal val _isInISM = MutableLiveData(false)
    /**
     * Receives the store id when an ISM address for a different store is saved. Starts as an empty
     * string.
     */
    private val _isNewAddressSelected = MutableLiveData("")
    private val _showDeliNotification = MutableLiveData(false)
    /**
     * Receives the DugObject handed to saveSelectedIsmAddress, so the screen can start the
     * walk-to-lock flow for that store.
     */
    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()
    /**
     * Receives the in-progress order when a picked-up DUG order is handled while
     * isComingFromDeepLinking is set.
     */
    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    /**
     * Each coordinate lookup below writes to its own LiveData. That way a response can be matched
     * to the request that caused it: auto ISM, nearest store, MTO, enhancement or marketing deep
     * link.
     */
    private val autoIsmCoordinatesLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val nearestStoreLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    /**
     * Ads that arrived from prefetchZone0GAMComponents before their slot stopped pending. The hero
     * and flex-card handlers take out a matching entry and place it. An entry can be null when a
     * load returned no ad.
     */
    private val preloadedGamAds by lazy { mutableListOf<AEMZoneUiModel?>() }
    /**
     * Both flags are true while prefetched zone 0 ads are expected. The first sponsored
     * placeholder that finds no preloaded ad only clears its flag and leaves the slot to the
     * prefetch callback. Later placeholders request their own ad.
     */
    private var isGamFlexCardAdPending = true
    private var isGamHeroBannerAdPending = true
    private val autoIsmMtoLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val autoIsmEnhancementLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val ismGeoPromotionalNotificationLiveData = MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>()
    private val enterIsmUsingCloudForWiDeeplinkLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val autoIsmHomeFromMarComDeepLinkLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    /**
     * Set to true once an ISM address update has been sent. disableUCAProfilePrefLoading clears it
     * together with the shimmer.
     */
    internal val _updateUCAPrefLoading = MutableLiveData(false)

    // Wraps each zip validation result in a one-time event
    val zipcodeValidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        storeRepository.zipcodeValidationLiveData.switchMap { MutableLiveData(Event(it)) }
    internal val _isContentLoaded = SingleLiveEvent<Any>()
    private val _listSyncDone = MutableLiveData(false)
    /**
     * Tells the screen whether the order carousel is visible. fetchOrderHistoryData decides when
     * it is reported.
     */
    private val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    internal val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()

    /**
     * The single ordered source for the recycler, and the list every RecyclerDataWrapper is built
     * from. All insertion indices in this class are computed against its current contents, so
     * edits must be followed by a new _homeLiveData value for the screen to see them.
     */
    val homeDataList = mutableListOf<BaseUiModel>()

    /**
     * Mutable live data for holding home data to be displayed in the recycler view
     */
    internal val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    /**
     * true asks the screen for the clip error dialog and false clears it, for deals that are not
     * top deals.
     */
    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    private val _p13NRecommendationsResponseLiveData = SingleLiveEvent<Resource<P13NRecommendationsResponse>>()
    /**
     * Keeps fetchDataForHomeScreen from running twice for the same store. It is set before
     * launching. This class clears it only when the job is cancelled, and while it stays true,
     * later calls for the same store return early.
     */
    internal var isFetchingHomeData = false

    /**
     * elapsedRealtime of the last accepted DUG arrival tap. Taps within 1000 ms of it are dropped.
     */
    private var lastClickTime = 0L
    val _showShimmerView = MutableLiveData<Boolean>()
    /**
     * Asks the screen to open the cart. Set by showCart and by the clickable span in the
     * shopping-mode snackbar.
     */
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    /**
     * Filled by fetchPopularItemsData, asking for 10 products.
     */
    val popularItemsListLiveData = MutableLiveData<DataWrapper<List<ProductObject>>>()
    internal val myKitchenDataList = MutableLiveData<List<MyKitchenCardUIModel>>()
    internal val quickStartLastPurchaseList = MutableLiveData<QuickStartLastPurchaseUiModel>()
    /**
     * Declared without an initializer, so init must assign it. shouldSyncShoppingListApi and
     * callClippedDealsApi use it for the My List sync time.
     */
    var timeStampPreferences: TimeStampPreferences
    val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()
    var orderHistoryLiveData = MutableLiveData<OrderSummaryBaseUiModel>()
    /**
     * Set just before fetchQuickStartLastPurchaseData in fetchInitialZones, so a later zone load
     * does not start a second request. This class does not reset it.
     */
    internal var isOmniQuickStartCallInProgress = false
    /**
     * Order count at the last rebuild. It starts at 0, so the first nonzero count from the use
     * case makes shouldRefreshOrderCount true.
     */
    private var previousOrderCount = 0
    /**
     * Starts at experience A, where updateQuickStartLastPurchaseList never inserts the quick start
     * carousel. getOmniQuickStartCartABTestValue can switch it to B or C.
     */
    var omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_A
    private var isFetchingGoogleAds = false
    /**
     * Receives the elevated-user test value after getElevatedUserABTestValue stores it.
     */
    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    /**
     * Carries a location-based offer to an active observer. It receives null when there is no
     * active observer (see onLbcOffer).
     */
    private val _lbcEvent: SingleLiveEvent<OfferObject> = SingleLiveEvent()

    /**
     * Sponsored products for the list item whose dataDriven is "featured-products".
     * updateFeaturedItems copies them into that item.
     */
    val featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    var isISMEnabled = false

    /**
     * Saves the DUG-selected flag again from the stored DUG preference. Then the list starts with
     * one progress item, so the first emission shows a loader.
     */
    init {
        preBookRepository.deliveryTypePreferences()
            .setFulfillmentTypeDugSelected(
                preBookRepository.deliveryTypePreferences().isDugPreference()
            )
        homeDataList.add(VerticalPaginationProgress())
        _homeLiveData.value = RecyclerDataWrapper(list = homeDataList)
        // Must be assigned here because the property has no initializer.
        timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    }

    fun getClubCardNumber() = homeUseCase.getClubCardNumber()

    fun isGeoOrderPickedUpCache(): Boolean {
        // false when there is no GeoFenceRepository or no stored flag.
        return geoRepo?.getGeoPrefs()?.isOrderPickedUp?: false
    }
    /**
     * Companion fields are shared by every HomeViewModel, so the carousel position and the video
     * flag outlive any single instance.
     */
    companion object {
        /**
         * Contains last visited position in Offer/Deal carousel.
         */
        var lastVisitedPositionInCarousel = 0

        /**
         * Flag to check if fireworks video was clicked.
         */
        var FIRE_WORK_VIDEO_CLICKED = false
        private const val BUY_AGAIN_LIMIT = 14
        private const val POPULAR_ITEMS_LIMIT = 10
        private const val PROGRESS_70 = 70
        private const val HALO_ITEM_TYPE = "halo_nav"
        private const val REFUND_COMPLETE = "Refund complete"

        /**
         * Eight seconds: 8 × 1000 = 8000 ms. QueueExecutor keeps its own 8000 ms timeout field.
         */
        private const val FETCH_PROFILE_WAIT_TIMEOUT_MS = 8000L

        /**
         * 3 h × 60 min × 60 s × 1000 ms = 10,800,000 ms.
         */
        private const val THREE_HOURS: Long = 3 * 60 * 60 * 1000

        /**
         * If the Halo nav list was synced with Api more than this duration time ago,
         * it will be synced again.
         * */
        private const val HALO_NAV_REFRESH_DURATION: Long = THREE_HOURS
    }

    /**
     * The latest home fetch. It is cancelled before a new one starts and by cancelHomeFetchJob.
     * Its completion handler compares it by identity, so a cancelled older job cannot reset state
     * that a newer job owns.
     */
    private var homeFetchJob: Job? = null
    /**
     * Lets observeRewardDataForChange skip a new read while the previous one is still running.
     */
    private var getCachedSummaryDataJob: Job? = null

    /**
     * While this is true and the user is logged in, QueueExecutor.queueJob stores jobs instead of
     * running them.
     */
    private var waitUtilProfileDataFetch = true
    /**
     * exitISM drops its pending jobs.
     */
    private val queueExecutor = QueueExecutor()
    /**
     * Maximum flash item count for the current mode. 0 hides the flash popup.
     * flashMarketingPopupVisibility is mapped from it.
     */
    private val flashMaxItemCount = MutableLiveData(0)

    /**
     * Each setter below stores the value and then raises a change for its binding id, so data
     * binding redraws the popup text. A plain assignment without the notify would leave the view
     * stale.
     */
    @Bindable
    var flashMarketingPopupDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(623) // BR.flashMarketingPopupDescription
        }

    @Bindable
    var flashMarketingTitleContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(625) // BR.flashMarketingTitleContentDescription
        }

    @Bindable
    var flashMarketingPopupContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(622) // BR.flashMarketingPopupContentDescription
        }


    @get:Bindable
    var flashMarketingPopupTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(624) // BR.flashMarketingPopupTitle
        }
    /**
     * The product carousel that popular or buy-again data contributes: updateProductDataToList
     * keeps zero or one item here. It is removed from and added back to homeDataList as a group.
     */
    internal val popularItemsViewList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Set once setDataForDugArrivalFlow has posted navigation. After that
     * checkForAutomaticDugArrivalFlow returns early, so the automatic start happens at most once
     * for this view model.
     */
    private var dugArrivalTriggered = false
    private var showErrorStateInDugArrivalFlow = false;
    private var showErrorDirectlyInDugArrivalFlow = false;
    /**
     * Passed to the order history requests. checkForAutomaticDugArrivalFlow checks an order only
     * when this is non-null.
     */
    private var dugArrivalOrderId: String? = null
    /**
     * Set to true at the start of every home fetch.
     */
    internal var shouldShowError = false

    var hasContentLoaded = false
    var isIsmHomeVisible = false
    private var isIsmIconClicked = false
    /**
     * Filled through the order history use case's callback. Each fetch first clears it, so DUG
     * decisions and isFlashOrder never use an order from an earlier load.
     */
    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    /**
     * Impression value built from the first order of the latest visible carousel.
     */
    private var trackOrderStatusWismoImpression: String? = null
    /**
     * Written by fetchWelcomeOfferFromDB. getWelcomeOffer's parameter has the same name and does
     * not touch this field.
     */
    private var welcomeOfferResponse: DealUiModel? = null

    /**
     * true only when the hero-cards test returned the B content. It enables flex-card ads and
     * placing flex module 2 in zone 0.
     */
    var homeHeroFlexCardsABTestExperience: Boolean = false

    private var rewardPosition = 0
    /**
     * When non-null, updateYearEndReviewHaloNav inserts it into the stored halo nav list.
     */
    private var yearEndReviewHaloNav: NavOptions? = null

    /**
     * false only while the geofence prefs report location tracking and the OSS message has not
     * been clicked. true when there is no repository or prefs.
     */
    val shouldTakeActionDuringGeo: Boolean
        get() {
            if (geoRepo?.geoPrefs?.let { it.isTrackingLocation && !it.ossMessageClicked } == true) {
                return false
            }
            return true
        }
    val rewardExpiringLiveData: LiveData<Int> get() = _rewardExpiringLiveData
    val rewardBalanceLiveData: LiveData<Int> get() = _rewardBalanceLiveData
    val homeGreetingMsg: LiveData<SpannableStringBuilder> get() = _homeGreetingsMsg
    val rewardUiDataLiveData: LiveData<RewardsUiData> get() = _rewardUiDataLiveData

    /**
     * Empty string when no store id is stored.
     */
    fun getCurrentStoreId(): String = userPreferences.getStoreId().orEmpty()
    fun isInISM(): LiveData<Boolean> = _isInISM
    fun isNewAddressSelected(): LiveData<String> = _isNewAddressSelected
    val showDeliNotification: LiveData<Boolean>
        get() = _showDeliNotification
    val startWalkToLockThroughAutoIsm: LiveData<DugObject>
        get() = _startWalkToLockThroughAutoIsm
    val navigateToOrderDetailsObserver: LiveData<OrderHistoryInProgressOrdersModel>
        get() = _navigateToOrderDetailsObserver
    val updateUCAPrefLiveData: LiveData<DataWrapper<ProfileResponse>> get() = updateUCAPref

    /**
     * Feature flag that filterHaloNavListForBrand checks before it keeps "Store Mode" items.
     */
    private fun ismWrapperEnabledESSF() = UtilFeatureFlagRetriever.ismWrapper()
    fun isContentLoaded(): LiveData<Any> = _isContentLoaded
    val listSyncDone: LiveData<Boolean> get() = _listSyncDone
    fun isOrderCarouselShowing(): LiveData<Boolean> = _isOrderCarouselShowing
    fun isOmniQuickStartCartShowing(): LiveData<Boolean> = _isOmniQuickStartCartShowing
    val homeLiveData: LiveData<RecyclerDataWrapper> get() = _homeLiveData
    val clipErrorDialogLiveData: LiveData<Boolean> get() = _clipErrorDialogLiveData
    val p13NRecommendationsResponseLiveData: LiveData<Resource<P13NRecommendationsResponse>> get() = _p13NRecommendationsResponseLiveData
    val clipDealSuccess: LiveData<Boolean> get() = _clipDealSuccess
    val showShimmerView: LiveData<Boolean> get() = _showShimmerView
    val showCartViewLiveData: LiveData<Boolean> get() = _showCartViewLiveData
    val shoppingModeChanged: LiveData<SpannableStringBuilder> get() = _shoppingModeChanged
    val elevatedMboxValueLiveData: LiveData<String> get() = _elevatedMboxValueLiveData
    val lbcEvent: LiveData<OfferObject> get() = _lbcEvent

    /**
     * Should hide the menu navigation if logged user
     */
    @Bindable
    fun getDisplayHamburgerMenu() = if (loginPreferences.isLoggedIn()) View.GONE else View.VISIBLE

    /**
     * Paddings apply only while the user is logged out.
     */
    @Bindable
    fun getHamburgerMenuPaddingVertical() = if (!loginPreferences.isLoggedIn()){
            // getDimension returns pixels as a float, and toInt truncates the fraction.
            Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_16).toInt()
        } else 0

    @Bindable
    fun getHamburgerMenuPaddingStart() = if (!loginPreferences.isLoggedIn()){
        Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_21).toInt()
    } else 0

    @Bindable
    fun getHamburgerMenuPaddingEnd() = if (!loginPreferences.isLoggedIn()){
        Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
    } else 0

    /**
     * Asks for the quick-start cart campaign and matches the value against the A, B and C content
     * strings, ignoring case. Any other value, or another response type, leaves the current flag
     * as it is, and that flag starts at EXP_A.
     */
    fun getOmniQuickStartCartABTestValue(){
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId, "",
                false,
                object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        when (responseV2) {
                            is ABTestingResponseV2.PrefetchOmniQuickStartCart -> {
                                if (Settings.GetSingltone().appContext.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)) {
                                    omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_A
                                } else if (Settings.GetSingltone().appContext.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)) {
                                    omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_B
                                } else if (Settings.GetSingltone().appContext.getString(R.string.mbox_content_c).equals(responseV2.abTestValue, true)) {
                                    omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_C
                                }
                            }
                            else -> {}
                        }
                    }
                }
            )
    }

    fun disableUCAProfilePrefLoading() {
        _updateUCAPrefLoading.value = false
        _showShimmerView.value = false
    }

    /**
     * The result lands in welcomeOfferResponse from an IO coroutine. Code that reads the field
     * right after calling this may still see the earlier value.
     */
    fun fetchWelcomeOfferFromDB(offerProtoType: String, programSubType: String) {
        doInIo {
            welcomeOfferResponse =
                homeUseCase.fetchWelcomeOfferFromDB(
                    offerProtoType,
                    programSubType
                )
        }
    }

    /**
     * The callback gets null when the welcome-offer check is off or when either AEM field is null.
     * Otherwise it gets the database result from inside doInIo, which may not be the main thread.
     * No callback happens at all when the Settings context is null.
     */
    fun getWelcomeOffer(welcomeOfferResponse: (DealUiModel?) -> Unit) {
        Settings.GetSingltone().appContext?.apply {
            if (UserUtils.shouldCheckWelcomeOfferData(this)) {
                val aemWelcomeOfferPref =
                    AEMSupportPreferences.getInstance(this).aemWelcomeOfferPref
                // Both start as empty strings, not null. If the AEM preference is missing, they
                // pass both null checks and the database is queried with two empty values. If v1
                // is missing they become null, and the callback gets null.
                var programSubType: String? = ""
                var offerProtoType: String? = ""
                aemWelcomeOfferPref?.let {
                    programSubType = it.v1?.programSubType
                    offerProtoType = it.v1?.offerProtoType
                }
                programSubType?.let { subType ->
                    offerProtoType?.let { protoType ->
                        doInIo {
                            welcomeOfferResponse(homeUseCase.fetchWelcomeOfferFromDB(protoType, subType))
                        }
                    } ?: welcomeOfferResponse(null)
                } ?: welcomeOfferResponse(null)
            } else {
                welcomeOfferResponse(null)
            }
        }
    }

    /**
     * Each read of this property builds a new mapped LiveData, so an observer must keep the
     * instance it got. The popup shows only when the count is positive, the shimmer is known to be
     * off (null counts as not off), the use case allows it and the remove-bottom-sheet flag is
     * off. Showing it also fills the four bound text fields as a side effect.
     */
    val flashMarketingPopupVisibility: LiveData<Boolean>
        get() = flashMaxItemCount.map { maxItems ->
            val shouldShowPopUpMessage = maxItems > 0 && _showShimmerView.value == false && homeUseCase.getFlashPopupVisibility() && !UtilFeatureFlagRetriever.isRemoveFlashBottomSheet()
            if (shouldShowPopUpMessage) {
                Settings.GetSingltone().appContext?.apply {
                    if (homeUseCase.isDugSelected()) {
                        // The title and content description depend on whether DUG is selected; any
                        // other mode gets the delivery texts.
                        flashMarketingPopupTitle = getString(R.string.flash_dug_30_mins)
                        flashMarketingPopupContentDescription = getString(R.string.flash_dug_po_pup_desc)
                    } else {
                        flashMarketingPopupTitle = getString(R.string.flash_delivery_30_mins)
                        flashMarketingPopupContentDescription = getString(R.string.flash_delivery_po_pup_desc)
                    }
                    // The current flashMaxItemCount is put into the format string.
                    flashMarketingPopupDescription = getString(R.string.flash_dug_up_to_25_items, flashMaxItemCount.value)
                    // The accessibility title is the visible title passed through
                    // replaceMinsToMinutes.
                    flashMarketingTitleContentDescription = flashMarketingPopupTitle.replaceMinsToMinutes()
                }
            }
            shouldShowPopUpMessage
        }

    /**
     * Only delivery and pickup modes can show the popup. In-store, empty or unknown modes set the
     * count to 0, which the mapping above turns into "hidden".
     */
    fun checkFlashMarketingPopupState(currentShoppingMode: String = "") {
        flashMaxItemCount.value = when (currentShoppingMode) {
            com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> {
                homeUseCase.getFlashMaxItemCount(currentShoppingMode)
            }
            com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> {
                homeUseCase.getFlashMaxItemCount(currentShoppingMode)
            }
            else -> {
                0
            }
        }
    }

    fun getAemUiModelForFlashMarketingBanner() = homeUseCase.getAemUiModelForFlashMarketingBanner()

    fun dismissFlashMarketingPopup() {
        // A count of 0 makes the mapped visibility false. Then the use case records that the popup
        // was dismissed in this session.
        flashMaxItemCount.value = 0
        homeUseCase.updateFlashMarketingPopupSessionCount()
    }

    fun isFlashMarketingVisibleForAnalytics() = homeUseCase.getFlashPopupVisibility()


    /**
     * Example: in pickup mode with a stored DUG store zip of 12345, ACCOUNT_ADD_ADDRESS_BOOK is
     * "12345" and checkout_store_pickup is the JSON of CheckOutStoreArgumentModel("in_store_home",
     * "pickup"). The ISM flag is added only when requested.
     */
    fun getStorePickupBundle(isFromIsmHomeScreenLink: Boolean = false): Bundle {
        val concatenateZipCodeAndSelectedPickupStoreId = getSelectionType()
        val bundle = bundleOf(
            "ACCOUNT_ADD_ADDRESS_BOOK" to concatenateZipCodeAndSelectedPickupStoreId.second,
                    "checkout_store_pickup" to Gson().toJson(
                        CheckOutStoreArgumentModel(
                            "in_store_home",
                            concatenateZipCodeAndSelectedPickupStoreId.first
                        )
                    )
        )
        if (isFromIsmHomeScreenLink) {
            bundle.putBoolean("IS_FROM_ISM_HOME", true)
        }
        return bundle
    }

    /**
     * Does nothing for a null or empty id. Otherwise it first clears mtoHomeStoreId. Without a
     * callback the result goes to storeDetailsLiveData; with one, it goes only to the callback.
     */
    fun getStoreByStoreId(
        storeId: String,
        onResponseCallBack: ((DataWrapper<StoreDetailsResponse>) -> Unit)? = null
    ) {
        if (storeId.isNotNullOrEmpty()) {
            userPreferences.mtoHomeStoreId = ""
            if (onResponseCallBack == null) {
                storeRepository.getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
            } else {
                storeRepository.getStoreDetailsByStoreId(
                    storeId = storeId,
                    onResponseCallBack = onResponseCallBack
                )
            }
        }
    }

    /**
     * Sends the result to a separate LiveData, then clears the global deep-link store id in
     * Constants so a later call cannot reuse it.
     */
    fun getStoreByStoreIdFromCloudForWiIsmDeeplink(storeId: String) {
        if (storeId.isNotNullOrEmpty()) {
            storeRepository.getStoreDetailsByStoreId(
                enterIsmUsingCloudForWiDeeplinkLiveData,
                storeId
            )
            Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = ""
        }
    }

    /**
     * Returns (mode label, zip). Each mode prefers its own zip and falls back to another one,
     * ending with an empty string. Example: DELIVERY with no home address zip but a DUG store zip
     * of 94105 gives ("delivery", "94105"). The cast throws if the use case returns anything other
     * than ShoppingModeUiData.
     */
    private fun getSelectionType(): kotlin.Pair<String, String> {
            val shoppingModeData = homeUseCase.getShoppingMode() as ShoppingModeUiData
            val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()

            val zipCode: String
            val concatenateString: String

            when (shoppingModeData.shoppingMode) {
                com.gg.uma.constants.Constants.ShoppingMode.IN_STORE.mode -> {
                    concatenateString = "store"
                    zipCode =
                        deliveryTypePreferences.getSelectedInStoreZip()
                            ?: deliveryTypePreferences.getSelectedDugStoreZip() ?: ""
                }

                com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> {
                    concatenateString = "pickup"
                    zipCode = deliveryTypePreferences.getSelectedDugStoreZip()
                        ?: deliveryTypePreferences.getSelectedInStoreZip() ?: ""
                }

                com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> {
                    concatenateString = "delivery"
                    zipCode = deliveryTypePreferences.getHomeAddressZipCode()
                        ?: deliveryTypePreferences.getSelectedDugStoreZip() ?: ""
                }

                else -> {
                    // Default to Pickup mode
                    concatenateString = "pickup"
                    zipCode = deliveryTypePreferences.getSelectedDugStoreZip()
                        ?: deliveryTypePreferences.getSelectedInStoreZip() ?: ""
                }
            }
            return concatenateString to zipCode
        }

    /**
     * Fetches zone data for a given zone number.
     */
    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        // Logged-out users get no zones.
        if (loginPreferences.isLoggedIn()) {
            // Zone 0 is skipped unless ISM is known to be false; true or null both return here.
            if (zoneNumber == 0 && _isInISM.value != false) {
                return
            }
            viewModelScope.launch() {
                val zoneData =
                    fetchZonesData(HandleFetchAEMZone.ScreenName.HOME, zoneNumber, priorityZone)
                zoneData?.let {
                    val zone = it.data as AEMZone?
                    zone?.let { aemZone ->
                        when (aemZone.zoneNumber) {
                            -1 -> {
                                val updatedAEMZone = AEMZone(
                                    zoneNumber ?: -1,
                                    (it.data as AEMZone?)?.aemZoneUiModels
                                )
                                getPriorityZoneLiveData().postValue(
                                    DataWrapper(
                                        (getZoneDataMap()[-1]
                                            ?: updatedAEMZone), DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            }
                            1 -> {
                                // A successful zone 1 load ends the API progress indicator.
                                if (it.isSuccess) {
                                    get_apiProgressLiveData().postValue(Resource.success(null))
                                }
                            }
                        }
                        if (it.isSuccess) {
                            ZoneLogger.log(
                                    "Success",
                                    ZoneLogger.getTag(
                                        aemZone.zoneNumber,
                                        CoroutineScope::class.java.simpleName,
                                        "fetchZonesData",
                                        HandleFetchAEMZone.ScreenName.HOME.getScreenName()
                                    )
                            )
                        } else {
                            ZoneLogger.log(
                                    "Success ${it.message}",
                                    ZoneLogger.getTag(
                                        aemZone.zoneNumber,
                                        CoroutineScope::class.java.simpleName,
                                        "fetchZonesData",
                                        HandleFetchAEMZone.ScreenName.HOME.getScreenName()
                                    )
                            )
                        }
                        // The priority zone and zone 0 are never inserted here. Every other
                        // successful zone is added to the list, and its GAM placeholders are
                        // requested.
                        if (aemZone.zoneNumber != -1 && aemZone.zoneNumber != 0) {
                            if (it.isSuccess) {
                                addZoneUiOnList(aemZone, true)
                                checkAndUpdateSponsoredGAMAds(aemZone)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getPriorityBannerVisibility(): Boolean {
        return !aemSupportPreferences.getPriorityBannerClosed()
    }

    fun fetchInitialZones() {
        if (loginPreferences.isLoggedIn()) {
            viewModelScope.launch() {
                var isFetchSomeZonesFailed = false
                // Read once before the fetch, so a later ISM change does not affect this batch.
                val isInterimMessageOrInStoreError = _isInISM.value == true
                val zoneData =
                    fetchZonesParallel(
                        HandleFetchAEMZone.ScreenName.HOME,
                        isInterimMessageOrInStoreError = isInterimMessageOrInStoreError
                    )
                zoneData.forEachIndexed { index, dataWrapper ->
                    dataWrapper?.let {
                        // A zone counts as failed when the call failed or returned an empty model
                        // list; a null model list counts as a success. Example: success with 0
                        // models sets the flag, success with null models does not.
                        isFetchSomeZonesFailed =
                            isFetchSomeZonesFailed || !(it.isSuccess && (it.data as AEMZone).aemZoneUiModels?.isEmpty() != true)

                        if (it.isSuccess) {
                            // Position 1 in the results (not zone number 1) ends the progress
                            // indicator and starts the quick start carousel. Cached data is
                            // reused; otherwise it is fetched once when the flag is on and the
                            // user is logged in, and in every other case "not showing" is
                            // reported.
                            if (index == 1) {
                                get_apiProgressLiveData().postValue(Resource.success(null))
                                quickStartLastPurchaseList.value?.let { data ->
                                    updateQuickStartLastPurchaseList(data)
                                } ?: run {
                                    if (!isOmniQuickStartCallInProgress) {
                                        if (UtilFeatureFlagRetriever.isOmniCartQuickStart() && loginPreferences.isLoggedIn()) {
                                            isOmniQuickStartCallInProgress = true
                                            fetchQuickStartLastPurchaseData()
                                        } else {
                                            _isOmniQuickStartCartShowing.postValue(false)
                                        }
                                    }
                                }
                            }
                            val zone = it.data as AEMZone
                            addZoneUiOnList(zone, true)
                            checkAndUpdateSponsoredGAMAds((it.data as AEMZone))
                            // Flex-card ads in zone 0 need both the hero-cards flag and experience
                            // B.
                            if ((it.data as AEMZone).zoneNumber == 0 && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
                                if (homeHeroFlexCardsABTestExperience) {
                                    checkAndUpdateSponsoredGAMAdsFromFlexContainer((it.data as AEMZone))
                                }
                            }
                            // Featured items are fetched only after the last result is processed,
                            // and only if that last result succeeded. fetchFeaturedItems also
                            // needs the featured zone item to be in the list already.
                            if (index == zoneData.lastIndex) {
                                fetchFeaturedItems()
                            }
                        }
                    }
                }
                // With decoupled ads on, any failed or empty zone stores 0 as the last update time
                // instead of the current time.
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    if (isFetchSomeZonesFailed) {
                        userPreferences.setLastHomeZoneUpdatedTime(0)
                    } else {
                        userPreferences.setLastHomeZoneUpdatedTime(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    // Iterate over Zone Data and update sponsored GAM ads
    fun refreshGoogleAds() {
        // Skips a refresh while an earlier one is flagged as fetching. The flag is cleared once
        // the GAM zones have been dispatched.
        if (isFetchingGoogleAds) {
            return
        }
        isFetchingGoogleAds = true
        // Clearing this flag means a zone 0 hero placeholder with no preloaded ad now asks for its
        // own ad instead of waiting.
        isGamHeroBannerAdPending = false
        // Only zones that hold at least one GAM banner are revisited.
        val gamZoneDataMap = getZoneDataMap().filterValues { aemZone ->
            aemZone.aemZoneUiModels?.any { it.isGAMBanner() } == true
        }
        gamZoneDataMap.forEach { (_, aemZone) ->
            checkAndUpdateSponsoredGAMAds(aemZone)
        }
        isFetchingGoogleAds = false
    }

    /**
     * For the zone0c2 hero slot it first uses a preloaded ad with the same design type and
     * placement. With no such ad, it requests a new one unless the prefetch is still pending; in
     * that case it only clears the pending flag. Every other sponsored or GAM placement always
     * requests its own ad.
     */
    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.filter {
            (it.bannerType == "sponsored-GAM" ||
                    it.isGAMBanner())
        }?.forEach { aemZoneUiModel ->
            if (aemZoneUiModel.zoneNumber == 0 &&
                aemZoneUiModel.placement == "zone0c2"
            ) {
                val aemZoneGAMPlaceholder =
                    preloadedGamAds.firstOrNull {
                        it?.designType == aemZoneUiModel.designType &&
                                it?.placement == aemZoneUiModel.placement
                    }
                if (aemZoneGAMPlaceholder != null) {
                    handleGAMForZone0(
                        placement = aemZoneUiModel.placement.orEmpty(),
                        aemZoneUiModelGAM = aemZoneGAMPlaceholder
                    )
                    preloadedGamAds.remove(aemZoneGAMPlaceholder)
                } else if (!isGamHeroBannerAdPending) {
                    getZoneGAMAdCalls(aemZoneUiModel)
                } else {
                    isGamHeroBannerAdPending = false
                }
            } else {
                getZoneGAMAdCalls(aemZoneUiModel  = aemZoneUiModel)
            }
        }
    }

    fun getZoneGAMAdCalls(
        aemZoneUiModel: AEMZoneUiModel,
    ) {
        // Starts a timer labelled with the placement before the load. The timer name is the same
        // for every placement apart from the placement suffix.
        startTimer(
            label = String.format(
                "GAM Home Response Timer Platform Android Placement %s",
                aemZoneUiModel.placement.orEmpty()
            ),
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )

        loadAdFromGAM(
            aemZoneUiModel = aemZoneUiModel,
            screenName = HandleFetchAEMZone.ScreenName.HOME.getScreenName(),
            onComplete = { placementId, stId, aemZoneUiModelGAM ->
                if (stId == 0) {
                    handleGAMForZone0(
                        placement = placementId,
                        aemZoneUiModelGAM = aemZoneUiModelGAM
                    )
                } else if (stId != null) {
                    // Example: a placeholder at index 5 with an ad received means item 5 is
                    // replaced and the wrapper carries 5. With no ad, item 5 is removed and the
                    // wrapper carries 5 plus the extra code 11.
                    val adIndex = homeDataList.indexOfFirst {
                        it is AEMZoneUiModel && it.placement == placementId
                    }
                    if (adIndex != -1) {
                        if (aemZoneUiModelGAM != null) {
                            homeDataList[adIndex] = aemZoneUiModelGAM
                            _homeLiveData.value = RecyclerDataWrapper(homeDataList, adIndex)
                        } else {
                            homeDataList.removeAt(adIndex)
                            _homeLiveData.value = RecyclerDataWrapper(
                                homeDataList,
                                adIndex,
                                11
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Collects the children of every container in the zone and handles only the sponsored-GAM
     * children. The zone0right1 slot follows the same preloaded/pending rule as the hero slot, but
     * matches preloaded ads by placement only.
     */
    fun checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone: AEMZone) {
        val containerItems = mutableListOf<AEMZoneUiModel>()
        aemZone.aemZoneUiModels?.forEach { aemZoneUiModel ->
            containerItems.addAll(aemZoneUiModel.containerItems ?: listOf())
        }
        containerItems.filter {
            it.bannerType == "sponsored-GAM"
        }.forEach { aemZonePlaceholder ->
            if (aemZonePlaceholder.zoneNumber == 0 &&
                aemZonePlaceholder.placement == "zone0right1"
            ) {
                val aemZoneGAMPlaceholder =
                    preloadedGamAds.firstOrNull {
                        it?.placement == aemZonePlaceholder.placement
                    }
                if (aemZoneGAMPlaceholder != null) {
                    handleGAMForAemContainer(
                        placement = aemZonePlaceholder.placement.orEmpty(),
                        aemZoneUiModelGAM = aemZoneGAMPlaceholder,
                        placeholderItem = aemZonePlaceholder
                    )
                    preloadedGamAds.remove(aemZoneGAMPlaceholder)
                } else if (!isGamFlexCardAdPending) {
                    getZoneFlexGAMAdCall(aemZonePlaceholder)
                } else {
                    isGamFlexCardAdPending = false
                }
            } else {
                getZoneFlexGAMAdCall(aemZonePlaceholder)
            }
        }
    }

    fun getZoneFlexGAMAdCall(
        aemZonePlaceholder: AEMZoneUiModel,
    ) {
        // Same timer label as getZoneGAMAdCalls, so hero and flex-card loads for one placement are
        // timed under one name.
        startTimer(
            label = String.format(
                "GAM Home Response Timer Platform Android Placement %s",
                aemZonePlaceholder.placement.orEmpty()
            ),
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )
        loadAdFromGAM(
            aemZoneUiModel = aemZonePlaceholder,
            screenName = HandleFetchAEMZone.ScreenName.HOME.getScreenName(),
            onComplete = { placementId, stId, aemZoneUiModelGAM ->
                if (stId == 0) {
                    handleGAMForAemContainer(
                        placement = placementId,
                        aemZoneUiModelGAM = aemZoneUiModelGAM,
                        placeholderItem = aemZonePlaceholder
                    )
                }
            }
        )
    }

    fun handleGAMForAemContainer(
        placement: String,
        aemZoneUiModelGAM: AEMZoneUiModel?,
        placeholderItem: AEMZoneUiModel?
    ) {
        // Find the container item that has a child with the matching placement
        val parentContainer = homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull {
            val items = it.containerItems ?: emptyList<AEMZoneUiModel>()
            items.any { child -> child.placement == placement }
        }

        if (parentContainer != null) {
            val index = homeDataList.indexOf(parentContainer)
            var isAdLoaded = false
            if (aemZoneUiModelGAM != null) {
                // Any exception inside the swap is swallowed, which leaves isAdLoaded false and
                // sends control to the removal below.
                runCatching {
                    val updatedItems = parentContainer.containerItems?.map { child ->
                        if (child.placement == placeholderItem?.placement) {
                            aemZoneUiModelGAM
                        } else {
                            child
                        }
                    }
                    // The container is replaced by a copy carrying the new children, not changed
                    // in place.
                    val newParent = parentContainer.copy(containerItems = updatedItems)
                    homeDataList[index] = newParent
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
                    isAdLoaded = true
                }
            }
            // With no ad, or a failed swap, the whole container is removed from the list, not just
            // the one child.
            if (!isAdLoaded) {
                homeDataList.removeAt(index)
                _homeLiveData.value = RecyclerDataWrapper(
                    homeDataList,
                    index,
                    11
                )
            }
        }
    }

    /**
     * Works on the hero carousel's dataList in place. A received ad replaces the placeholder card.
     * A failed one removes the card, and if it was the only card the whole hero carousel is
     * removed. Nothing happens when there is no carousel, its list is empty, or the placement is
     * not found.
     */
    private fun handleGAMForZone0(placement: String, aemZoneUiModelGAM: AEMZoneUiModel?) {
        // Validate and find the list to update
        val heroCarouselIndex = homeDataList.indexOfFirst { it is HeroCarouselUiModel }
        if (heroCarouselIndex == -1) return

        val heroCarouselUiModel = homeDataList.firstOrNull { it is HeroCarouselUiModel } as? HeroCarouselUiModel
        val dataList = heroCarouselUiModel?.dataList
        if (dataList.isNullOrEmpty()) return

        val adIndex = dataList.indexOfFirst {
            it.placement == placement
        }
        if (adIndex == -1) return

        var isAdLoaded = false
        if (aemZoneUiModelGAM != null) {
            dataList[adIndex] = aemZoneUiModelGAM
            isAdLoaded = true
        }

        if (!isAdLoaded) {

            if (dataList.size == 1) {
                homeDataList.removeAt(heroCarouselIndex)
                _homeLiveData.value = RecyclerDataWrapper(
                    homeDataList,
                    heroCarouselIndex,
                    11
                )
                return
            }
            dataList.removeAt(adIndex)
        }
        _homeLiveData.value = RecyclerDataWrapper(
                homeDataList,
                adIndex,
                13
            )
    }


    fun removeZoneDataFromList() {
        // Removes every AEM zone item and hero carousel; all other item types stay.
        homeDataList.removeAll(homeDataList.filterIsInstance<AEMZoneUiModel>())
        homeDataList.removeAll(homeDataList.filterIsInstance<HeroCarouselUiModel>())
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun validateZipCode(zipcode: String) {
        storeRepository.validateZipCodeV2(zipCode = zipcode)
    }

    /**
     * Removes only the AEM items whose zoneNumber matches.
     */
    private fun removeSpecificZone(zoneNumber: Int) {
        homeDataList.removeAll(
            homeDataList.filterIsInstance<AEMZoneUiModel>().filter { it.zoneNumber == zoneNumber }
        )
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    /**
     * Removes the zone's items from the list, its number from calledZoneList and its cached data
     * from zoneDataMap.
     */
    fun singleZoneCleanUp(zoneNumber: Int) {
        removeSpecificZone(zoneNumber)
        if(calledZoneList.contains(zoneNumber)) {
            calledZoneList.remove(zoneNumber)
        }
        zoneDataMap.remove(zoneNumber)
    }


    /**
     * Asks for up to 10 most popular products. The repository may deliver stale data into
     * popularItemsListLiveData.
     */
    fun fetchPopularItemsData() {
        viewModelScope.launch {
            productListRepository.fetchMostPopularProductsWithStale(
                popularItemsListLiveData,
                10
            )
        }
    }

    fun fetchDataForHomeScreen(showShimmer: Boolean? = true, storeId: String? = null) {
        // Logged-out users get popular items right away, even when the rest of the fetch is
        // skipped below.
        if (!loginPreferences.isLoggedIn()) {
            fetchPopularItemsData()
        }
        // Skips when a fetch is already running and either no store was given or it matches the
        // last resolved store. Example: with a fetch running and selectedStoreId "101", storeId
        // "101" returns here, while "202" cancels the running job and restarts.
        if (isFetchingHomeData && (storeId == null || selectedStoreId == storeId)) {
            // already fetching home data
            return
        }
        _showShimmerView.value = showShimmer
        isFetchingHomeData = true
        shouldShowError = true
        try {
            // The old job is cancelled before the new one is stored. Its completion handler resets
            // state only if it is still the stored job.
            homeFetchJob?.cancel()
            val fetchJob = viewModelScope.launch {
                val selectedStore: SelectedStoreInfo? = homeUseCase.fetchSelectedStoreInfo()
                // Empty when no store is selected.
                selectedStoreId = selectedStore?.locactionId ?: ""
                /* ADF - Popular items */
                if (!homeUseCase.isInStoreMode() && isInISM().value == false && !loginPreferences.isLoggedIn()) {
                    fetchPopularItemsData()
                }

                // With the ISM wrapper flag on and outside ISM and in-store mode, the current
                // store and delivery type are saved as the "old" values that
                // revertToUmaHomePreferredStore reads back.
                if (UtilFeatureFlagRetriever.ismWrapper()) {
                    if (isInISM().value == false && !homeUseCase.isInStoreMode()) {
                        storeRepository.saveOldSelectedStoreInfo(selectedStore)
                        storeRepository.saveOldDeliveryTypePreference(homeUseCase.getSelectedDeliveryType())
                    }
                }

                /* ADF - My kitchen */
                fetchMyKitchenData()

                /* ADF - Order history */
                if (!isInIsmForNewLandingPage()) {
                    fetchOrderHistoryData()
                }
                /* ADF - Reward summary */
                fetchRewardSummaryData()
                /* ADF - Clipped Deals */
                fetchClippedDealsData()

                // Without a store, only the store-independent fetches above run. The deli check,
                // home data and companion offers are skipped.
                if (selectedStore == null) return@launch

                /* ADF - Deli Notification */
                if (!isInIsmForNewLandingPage()) {
                    shouldShowDeliNotification(selectedStoreId)
                }

                //Use case to fetch all the relevant data
                homeUseCase
                    .getHomeData(selectedStore.locactionId, getZoneDataMap())
                    .flowOn(Dispatchers.IO)
                    .catch { throwable -> handleHomeDataError(this@HomeViewModel, throwable) }
                    .collect(
                        homeDataCollector(
                            this@HomeViewModel,
                            selectedStore,
                            this
                        )
                    )

                (homeUseCase as? IBaseDealUseCase)?.fetchCompanionOfferRemote(
                    selectedStore.locactionId
                )
            }
            homeFetchJob = fetchJob
            fetchJob.invokeOnCompletion { cause ->
                // Clears the in-flight flag when this job is cancelled and no newer job has
                // replaced it.
                if (cause is CancellationException && homeFetchJob === fetchJob) {
                    stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    isFetchingHomeData = false
                    reportError(cause)
                }
            }
        } catch (ex: CancellationException) {
            stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            isFetchingHomeData = false
            reportError(ex)
        }
    }


    /**
     * Removes the flash item from the halo nav and adds it back only when the walled-garden flag
     * is on, fulfillment is not in-store, the user is logged in and ISM is off. It goes to
     * position 6 when more than 7 items remain and the current fulfillment has a flash slot;
     * otherwise it goes to the end. Example: 9 items become 8 after removal, so it is inserted at
     * 6.
     */
    fun updateFlashIconOnHaloNav(updateList: Boolean = false) {
        homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let { haloNavUiModel ->
            val listOfFeatures = haloNavUiModel.listOfFeatures.toMutableList()
            val haloNavIndex = homeDataList.indexOf(haloNavUiModel)
            val flashIconIndex =
                listOfFeatures.firstOrNull { (it as HaloItemUiModel).isFlashProgramType() }
            flashIconIndex?.let {
                listOfFeatures.remove(it)
                if (UtilFeatureFlagRetriever.isFlashWalledGardenEnabled()
                    && Utils.getFulfillment() != "In-Store"
                    && loginPreferences.isLoggedIn() && !userPreferences.ismState
                ) {
                    val isFlashSlotAvailable =
                        (Utils.getFulfillment() == "Delivery" && homeUseCase
                            .isFlashSlotAvailable())
                                || (Utils.getFulfillment() == "Pickup"
                                && homeUseCase.isFlashDUGSlotAvailable())
                    listOfFeatures.add(
                        if ((listOfFeatures.size > 7) && isFlashSlotAvailable) 6 else listOfFeatures.size,
                        it
                    )
                }
            }
            val newHaloNavObject = HaloNavUiModel(listOfFeatures)
            // The new model replaces the old one only when it differs. The list is published only
            // when updateList is true; otherwise the change waits for the next emission.
            if (haloNavUiModel != newHaloNavObject && haloNavIndex < homeDataList.size) {
                homeDataList[haloNavIndex] = newHaloNavObject
                if (updateList) _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    fun fetchQuickStartLastPurchaseData() {
        // Runs on IO with a new order use case and the stored store id, then posts the result to
        // quickStartLastPurchaseList. A notification for the campaign is sent after each fetch.
        viewModelScope.launch(Dispatchers.IO) {
            val orderUseCase = OrderUseCaseImpl(OrderRepository())
            orderUseCase.fetchPersonalizationCarousel(
                null,
                PersonalizationPlacement.UMA_QUICK_ADD_OMNI_CART.value,
                false,
                true,
                UserPreferences(Settings.GetSingltone().appContext).storeId,
                14,
                Settings.GetSingltone().appBanner.hostName
            ).apply {
                ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId))
                quickStartLastPurchaseList.postValue(this)
            }

        }
    }

    /**
     * Directly after the zone 0 flex module 2 item when there is one (item at 4 gives 5).
     * Otherwise the flex module 2 slot index is used.
     */
    fun getQuickStartIndexForExpB(): Int {
        val index = homeDataList.filterIsInstance<AEMZoneUiModel>()
            .filter { it.isFlexModuleTwoEqualHorizontal() && it.zoneNumber == 0 }
            .firstOrNull()?.let {
                homeDataList.indexOf(it) + 1
            } ?: getFlexModule2EqualMediumBannerIndex()
        return index
    }

    /**
     * Zone 1 start plus the zone 1 item count, which is just after zone 1. Example: start 6 with 3
     * items gives 9. updateQuickStartLastPurchaseList caps the result at the list size.
     */
    fun getQuickStartIndexForExpC(): Int {
        val getIndexOfZoneOne = getZone1Index()
        val numberOfItemsOfZoneOne = getZoneDataMap()[1]?.aemZoneUiModels?.size ?: 0
        return getIndexOfZoneOne + numberOfItemsOfZoneOne
    }

    fun getAutoIsmLocationCoordinates(lat: Double, lon: Double) {
        val dugRepository = DugRepository()
        // Only this lookup reports the store-location call to the auto ISM entry/exit tracker.
        // Each lookup builds a new DugRepository and sends the coordinates as strings.
        AutoIsmEntryExitAppDTracker.getInstance()?.slocApiCalled()
        dugRepository.getAutoIsmStoreByLatitudeLongitude(
            autoIsmCoordinatesLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getNearestStoreLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            nearestStoreLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmMtoLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            autoIsmMtoLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmEnhancementLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            autoIsmEnhancementLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmHomeFromMarComLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            autoIsmHomeFromMarComDeepLinkLiveData,
            lat.toString(),
            lon.toString()
        )
    }


    /**
     * A navigation-only model: the query becomes the CTA title of an AEM landing page with no zone
     * items.
     */
    fun getAemUiModelForHolidayAwareNess(query: String) =
        AEMZoneUiModel(
            navigationType = "aemlandingpage",
            zoneItems = emptyList(),
            aemCtaLink = AEMCTALinkModel(title = query)
        )

    /**
     * A fixed sheet title and landing path for the rewards education sheet.
     */
    fun getAemUiModelForRewardsEducationSheet() =
        AEMZoneUiModel(
            sheetTitle = "Rewards Program Details",
            navigationType = "aemlandingpage",
            zoneItems = emptyList(),
            aemCtaLink = AEMCTALinkModel(title = "foru/rewards/grocery-rewards")
        )

    fun clearInStoreSavedAddress() {
        // Clearing means saving an empty address. isInStoreAddressSaved treats empty and null
        // alike.
        storeRepository.saveSelectedAddressIsm(address = "")
    }

    fun isInStoreAddressSaved(): Boolean = !storeRepository.deliveryTypePreferences.savedIsmAddress.isNullOrEmpty()


    fun sendRequestIsmGeoPromotionNotification() {
        // One random UUID is used as the correlation id, idempotency key and transaction id, so
        // all three match for one request. The banner and current store go into the order part,
        // and the response lands in ismGeoPromotionalNotificationLiveData.
        val uuidVal = UUID.randomUUID()
        val safeCustuuId = userPreferences.safeCustUuID
        val ismGeoPromotionNotificationRequest = IsmGeoPromotionNotificationRequest(
            EventMetadata(
                callerId = safeCustuuId,
                context = "PushNotification",
                correlationId = uuidVal.toString(),
                eventName = "GeoFencePushNotification",
                timestamp = System.currentTimeMillis(),
                version = "1.0",
                idempotencyKey = uuidVal.toString(),
                transactionId = uuidVal.toString(),
                source = Source(subSource = "UMA")
            ),
            Data(
                order = Order(banner = Utils.getBannerName(), storeId = getCurrentStoreId())
            )
        )
        ismGeoPromotionalNotificationRepository.sendRequestIsmGeoPromotionNotification(
            ismGeoPromotionNotificationRequest = ismGeoPromotionNotificationRequest,
            ismGeoPromotionalNotificationLiveData = ismGeoPromotionalNotificationLiveData
        )
    }

    /**
     * With the hero-cards flag on, the field becomes true only for a hero-cards response equal to
     * the B content (ignoring case); any other response sets false. With the flag off the field
     * keeps its previous value.
     */
    fun getABTestValuesForHomeHeroCards() {
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                campaignId = ABTestingHelper.PrefetchLocation.PREFETCH_HOME_HERO_CARDS.campaignId,
                "",
                true,
                abTestingCallBack = object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        val isTargetB = if (responseV2 is ABTestingResponseV2.PrefetchHomeHeroCards) Settings.GetSingltone().getAppContext()
                            .getString(R.string.mbox_content_b).equals(responseV2.abTestValue,
                            ignoreCase = true) else false
                        homeHeroFlexCardsABTestExperience = isTargetB
                    }
                })
        }
    }

    fun fetchHaloNavAemData(zipcode: String) {
        viewModelScope.launch {
            homeUseCase.fetchHaloNavAemZoneData(zipcode = zipcode)
        }
    }

    /**
     * A sync is allowed once 10,800,000 ms have passed since the stored last call. Example: a call
     * 2 hours ago gives 7,200,000 < 10,800,000, so false. A stored 0 gives a huge difference, so
     * true. A null stored value throws at the non-null assertion.
     */
    fun shouldSyncHaloNavListWithApi(): Boolean {
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())
        val lastApiCallTimeStamp = timeStampPreferences.getHaloNavLastApiCallTimeStamp()
        val currentTimeStamp = Date().time

        val timeDiff = currentTimeStamp - lastApiCallTimeStamp!!
        val lessThanMinimumDuration = timeDiff < HALO_NAV_REFRESH_DURATION

        if (lessThanMinimumDuration) {
            LogAdapter.verbose("HomeViewModel", "still less than the minimum sync duration")
            return false
        }
        return true
    }
    internal fun checkForAutomaticDugArrivalFlow() {
        // Coming back from the alt pickup screen uses up that flag once and skips this check.
        if (isComingBackFromAltPickUp()) {
            setComingBackFromAltPickUp(false)
            return
        }
        // Skipped while an alt pickup email deep link or form destination is active. Otherwise it
        // runs at most once, and only after the list has loaded (no progress item left), a DUG
        // arrival order id is set and an in-progress order is held.
        if (!isFromAltPickupCheckInEmailDeeplink() && getAltPickupFormDestinationFromDeepLink().value != true) {
            if (dugArrivalTriggered) {
                return
            }
            if (!homeDataList.isNullOrEmpty()) {
                val dataItem = homeDataList.find { it is VerticalPaginationProgress }
                if (dataItem == null && dugArrivalOrderId != null) {
                    orderHistoryInProgressOrderModel?.let { updateDUGFlags(it) }
                }
            }
        }
    }

    private fun showErrorStateForDeepLinkDugArrivalFlow() {
        if (isComingFromDeepLinking) {
            _navigateToOrderDetailsObserver.postValue(orderHistoryInProgressOrderModel)
        }
    }

    /**
     * Ignored while any alt pickup deep link, form destination or form fragment is active.
     * Otherwise it records the error-display choices, marks the flow as triggered and posts
     * navigation.
     */
    private fun setDataForDugArrivalFlow(
        showError: Boolean = true, showErrorDirectly: Boolean = false
    ) {
        if (!isFromAltPickupCheckInEmailDeeplink() && getAltPickupFormDestinationFromDeepLink().value != true && isAltPickupFormFragment().value != true) {
            showErrorStateInDugArrivalFlow = showError
            showErrorDirectlyInDugArrivalFlow = showErrorDirectly
            dugArrivalTriggered = true
            navigateToDugArrivalFlow.postValue(true)
        }
    }

    /**
     * Only DUG orders count, matched ignoring case. For a picked-up order, the first time (geo
     * flag false) marks it picked up and starts the flow, and every time it navigates to order
     * details if coming from a deep link. Any other arrival-flow event starts the flow on every
     * call. With no GeoFenceRepository a picked-up order is never marked.
     */
    private fun updateDUGFlags(uimodel: BaseUiModel){
        if (uimodel is OrderHistoryInProgressOrdersModel) {
            if (uimodel.getServiceType()?.equals("DUG", true) == true) {
                if (uimodel.getEvent() == OrderHistoryObject.Event.PICKED_UP) {
                    if (geoRepo?.geoPrefs?.isOrderPickedUp() == false) {
                        geoRepo.geoPrefs.setOrderPickedUp(true)
                        setDataForDugArrivalFlow(showError = isComingFromDeepLinking, showErrorDirectly = true)
                    }
                    showErrorStateForDeepLinkDugArrivalFlow()
                } else if (uimodel.getEvent()?.isDugArrivalFlowEvent() == true) {
                    setDataForDugArrivalFlow(showError = isComingFromDeepLinking, showErrorDirectly = true)
                }
            }
        }
    }

    /**
     * In store mode or ISM the buy-again carousel is placed after the deals. Otherwise popular
     * items go at the buy-again index, or become the whole list when it is empty, unless all of
     * them are already present. The list is published in every case.
     */
    private fun updateRecyclerView() {
        if (homeUseCase.isInStoreMode() || isInISM().value == true) {
            addBIACarouselInStoreMode()
        } else {
            if (!homeDataList.containsAll(popularItemsViewList)) {
                if (homeDataList.isEmpty()) {
                    homeDataList.addAll(popularItemsViewList)
                } else {
                    homeDataList.addAll(getBuyAgainIndex(), popularItemsViewList)
                }
            }
        }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    /**
     * Just after the first anchor found in this order; 0 when there is none. Example: no quick
     * banner or deals banner, but a FeatureNavigationUiModel at 3, gives 4.
     */
    internal fun getBuyAgainIndex(): Int {
        val buyAgainModel = homeDataList.filterIsInstance<QuickBannerUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<SeeAllDealsBannerUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<AEMZoneUiModel>()
                    .firstOrNull { it.isFlexModuleTwoEqualHorizontal() && it.getZoneNumber() == 0 }
                ?: homeDataList.filterIsInstance<HeroCarouselUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<OrderHistoryCarouselUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()
                ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()
                ?: return 0

        val index = homeDataList.indexOf(buyAgainModel)

        return index + 1
    }


    /**
     * Does nothing while an alt pickup deep link or form is active. A tap within 1000 ms of the
     * last accepted one is ignored. Marking the OSS message clicked makes
     * shouldTakeActionDuringGeo return true from then on. When arrival is disabled, a fixed
     * ScreenNavigation code is sent instead.
     */
    fun startDugArrivalFlow(isDugArrivalEnabled: Boolean) {
        if (!(isFromAltPickupCheckInEmailDeeplink() || altPickupFormDestinationFromDeepLink.value == true || isAltPickupFormFragment.value == true)) {
            if (isDugArrivalEnabled) {
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime < 1000) {
                    return
                }
                geoRepo?.geoPrefs?.ossMessageClicked = true
                lastClickTime = SystemClock.elapsedRealtime()
                showErrorStateInDugArrivalFlow = true
                showErrorDirectlyInDugArrivalFlow = true
                navigateToDugArrivalFlow.postValue(true)
            } else {
                screenNavigationLiveData.value = ScreenNavigation(3001)
            }
        }
    }


    /**
     * A null banner is passed as an empty string.
     */
    fun ebtSnapWebUrl(banner: String?): String {
        return orderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl, banner = banner ?: ""
        )
    }

    /**
     * Fetched on IO and posted, so observers receive it on the main thread.
     */
    fun topDealsItem() {
        viewModelScope.launch(Dispatchers.IO) {
            _p13NRecommendationsResponseLiveData.postValue(
                p13NRecommendationsUseCaseImpl.fetchDeclineCLVDealsRecommendations(
                    null, PersonalizationPlacement.UMA_SPLASH.value, 21, false, true
                )
            )
        }
    }

    /**
     * All three conditions must hold; a null event or flag counts as false.
     */
    fun isDugArrivalFlowEnabled(order: OrderHistoryInProgressOrdersModel): Boolean {
        return order.event?.isDUGArrivalSupported == true &&
                order.serviceType == "DUG" &&
                order.isDugArrivalEnabled == true
    }

    /**
     * Needs the CAS flag, DUG arrival support, and either approved substitutions or out-of-stock
     * items on an order that has not shown CAS. Example: hasOutOfStock true but wasCasShownBefore
     * null gives false, because only an explicit false counts.
     */
    fun shouldShowCasScreenAutomaticallyPickupReadyEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        return UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()  &&
                isDugArrivalFlowEnabled(dataModel) &&
                (dataModel.isApprovedSubsEnabled == true ||
                        (dataModel.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false))
    }


    /**
     * Unlike the pickup-ready check, approved substitutions also need CAS to be unshown, and no
     * feature flag or DUG check applies.
     */
    fun shouldShowCasScreenAutomaticallyPackedEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        return ((dataModel.hasOutOfStock == true || dataModel.isApprovedSubsEnabled == true) &&
                casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false)
    }
    fun isCurrentShoppingModeInStore(): Boolean {
        return selectedStoreUseCase.isCurrentShoppingModeInStore()
    }

    /**
     * Differs from isDugArrivalFlowEnabled only in the event test: it checks isDugArrivalFlowEvent
     * instead of isDUGArrivalSupported.
     */
    fun dugArrivalV2Enabled(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        return dataModel.event?.isDugArrivalFlowEvent == true &&
                dataModel.serviceType == "DUG" &&
                dataModel.isDugArrivalEnabled == true
    }
    /**
     * Helper function to handle the clipping of offers. Tracks the result and updates the local UI.
     */
    fun clipOffer(
        dealUiModel: DealUiModel? = null,
        offerId: String,
        isTopDeal: Boolean = false
    ): Job = viewModelScope.launch {
        // Asks the screen for the email check first. The clip request still runs in the same
        // coroutine without waiting for an answer.
        checkEmailPresent.call()

        // Call the API to clip the offer via the use case.
        val res = clipOfferUseCase.clipOffer(offerId, dealUiModel)

        // Normal deals report through the clip error dialog: true on error, false on success, and
        // the model is marked clipped. Top deals report through clipDealSuccess instead.
        if (!isTopDeal){
            // Handle error and success responses from the API.
            if (res.status == Status.ERROR) {
                LogAdapter.debug(CoroutineScope::class.java.simpleName,"ErrorClipOffer", true)
                _clipErrorDialogLiveData.value = true
            } else {
                dealUiModel?.clipped = true
                _clipErrorDialogLiveData.value = false
            }
        }else {
            if (res.status == Status.ERROR) {
                LogAdapter.debug(CoroutineScope::class.java.simpleName,"ErrorClipOffer", true)

                _clipDealSuccess.value = false
            } else {
                _clipDealSuccess.value = true
            }
        }
    }

    /**
     * true when the use case sees a store or mode change, or the order count differs from the last
     * rebuild.
     */
    fun shouldRefreshOrderCount(): Boolean {
        return homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode) ||
                homeUseCase.getOrderCount() != previousOrderCount
    }

    /**
     * Like shouldRefreshOrderCount, but the zip code also counts as a change and the order count
     * does not.
     */
    fun shouldRefreshHomeData(): Boolean {
        return homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode, currentZipCode)
    }

    // Refresh the home list when the order count, delivery date or monopoly banner state changed.
    fun refreshData() {
        var isCheckAppInstalled = false
        // Rebuild path: the shopping mode item is kept only if it is first in the list. A loader
        // is shown and the home data is fetched again.
        if (shouldRefreshOrderCount()) {
            previousOrderCount = homeUseCase.getOrderCount()
            // Keep only the shopping mode UI data section.
            var shoppingModeUIData: ShoppingModeUiData? = null
            if (homeDataList.isNotEmpty()) {
                // Only index 0 is checked; a ShoppingModeUiData anywhere else is cleared with the
                // rest.
                shoppingModeUIData = homeDataList[0] as? ShoppingModeUiData
                homeDataList.clear()
                shoppingModeUIData?.run {
                    homeDataList.add(shoppingModeUIData)
                }
            }
            // Show a progress indicator while the data loads.
            homeDataList.add(VerticalPaginationProgress())
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            // Fetch the home screen data again.
            fetchDataForHomeScreen()
        } else if (homeUseCase.getModifiedDisplayDate().isEmpty()) {
            // Remove the contactless pay card once ZTP setup is done.
            if (homeUseCase.getZtpSetupStatus()) {
                val iterator = homeDataList.listIterator()
                var index = -1
                for (data in iterator) {
                    if (data is ContactlessPayUiData) {
                        index = homeDataList.indexOf(data)
                    }
                }
                if (index != -1) {
                    homeDataList.removeAt(index)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
                }
            } else {
                isCheckAppInstalled = true
            }
        } else {
            if (loginPreferences.isLoggedIn()) {
                updateOrderDeliveryTimeSlot()
            }
            isCheckAppInstalled = true
        }
        if (isCheckAppInstalled) {
            checkIfAppInstalled()
        }


// Refresh the list or add the monopoly banner based on its current state.
        val bannerData = homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()
        val shouldShowBanner = homeUseCase.shouldShowMonopolyBanner()

        // A shown banner that should no longer show only republishes the list. A missing banner
        // that should show goes through addMonopolyBanner.
        when {
            bannerData != null && !shouldShowBanner -> {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
            bannerData == null && shouldShowBanner -> {
                addMonopolyBanner(isCheckAppInstalled)
            }
        }

    }

    /**
     * Acts only on a store or mode change. It saves the DUG flag again, compares the mode on
     * screen (from the list, else the LiveData) with the use case's mode for the snackbar,
     * publishes the new mode and recomputes the flash popup count.
     */
    fun refreshShoppingMode() {
        if (homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode)) {
            preBookRepository.deliveryTypePreferences()
                .setFulfillmentTypeDugSelected(preBookRepository.deliveryTypePreferences().isDugPreference())
            val currentShoppingModeData = homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()?.firstOrNull()
                ?: shoppingModeUiDataLiveData.value
            val updatedShoppingModeUiData = homeUseCase.shoppingMode as? ShoppingModeUiData
            showSnackBarIfShoppingModeChanged(updatedShoppingMode = updatedShoppingModeUiData?.shoppingMode,
                currentShoppingMode = currentShoppingModeData?.shoppingMode)
            shoppingModeUiDataLiveData.value = updatedShoppingModeUiData
            val currentShoppingMode = updatedShoppingModeUiData?.shoppingMode ?: ""
            checkFlashMarketingPopupState(currentShoppingMode)

        }
    }


    fun updateOrderDeliveryTimeSlot() {
        // Skipped while the progress item is in the published list.
        val deliveryUpdatingViewState = homeLiveData.value?.dataList?.filterIsInstance<VerticalPaginationProgress>()
        if (deliveryUpdatingViewState.isNullOrEmpty()) {
            val shoppingModeUiData = homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()?.firstOrNull() ?: shoppingModeUiDataLiveData.value
            val endDate = homeUseCase.modifiedEndDate
            // The flash message is the formatted display date only while the modified end date is
            // still in the future. Example: an end date tomorrow gives the formatted text;
            // yesterday or null gives an empty string.
            val flashMsg =
                if (endDate != null) {
                    if (endDate.after(Date()))
                        DateConversionUtils.getFormattedDateWithToday(homeUseCase.modifiedDisplayDate) ?: ""
                    else
                        ""
                } else {
                    ""
                }
            // The slot display text is the DUG text for pickup (ignoring case) and the delivery
            // text for every other mode.
            shoppingModeUiDataLiveData.value = ShoppingModeUiData(
                shoppingModeUiData?.shoppingMode,
                shoppingModeUiData?.zipCode,
                shoppingModeUiData?.shoppingMode != ShoppingMode.IN_STORE.mode,
                true,
                flashMsg,
                shoppingModeUiData?.address,
                DeliveryTypePreferences(Settings.GetSingltone().appContext).deliveryHomeAddress1,
                homeUseCase.flashSlotSelectedDisplayText,
                homeUseCase.isFlashSlotSelected,
                homeUseCase.isFlashSlotAvailable,
                homeUseCase.isFlashDUGSlotAvailable,
                if (shoppingModeUiData?.shoppingMode?.equals(ShoppingMode.PICKUP.mode, true) == true) homeUseCase.flashDUGSlotAvailableDisplayText else homeUseCase.flashSlotAvailableDisplayText,
                shoppingModeUiData?.shoppingMode == ShoppingMode.IN_STORE.mode,
                homeUseCase.showDeliveryAddress()
                )
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            checkFlashMarketingPopupState(shoppingModeUiData?.shoppingMode ?: "")
        }
    }


    /**
     * Stored preference type 6 maps to 0 and every other type to 1. getDeliveryAddress returns an
     * empty address for 0.
     */
    @Bindable
    fun getPreferenceSelected(): Int = if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) 0 else 1

    fun getDeliveryAddress(): String {
        return if (getPreferenceSelected() == 0) "" else preBookRepository.deliveryTypePreferences().deliveryHomeAddress.orEmpty()
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }
    /**
     * Skips while an earlier read is running. Posts the cached summary only on SUCCESS with a
     * RewardsUiData payload.
     */
    fun observeRewardDataForChange() {
        if (getCachedSummaryDataJob != null && getCachedSummaryDataJob?.isCompleted == false) return
        getCachedSummaryDataJob = viewModelScope.launch(Dispatchers.IO) {
            val rewardUiData = homeUseCase.getCachedSummaryData()
            if (rewardUiData.status == DataWrapper.STATUS.SUCCESS) {
                (rewardUiData.data as? RewardsUiData)?.let {
                    _rewardUiDataLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * Returns when the published list has no RewardsUiData or null item. Otherwise it finds the
     * given model by equality in homeDataList and puts it back at the same position before
     * republishing. A model equal to no item changes nothing.
     */
    fun refreshRewardData(rewardsUiData: RewardsUiData) {
        val rewardDataList = homeLiveData.value?.dataList?.filter {
            it == null || it is RewardsUiData
        }
        if (rewardDataList.isNullOrEmpty()) return
        rewardPosition = homeDataList.indexOf(rewardsUiData)
        if (rewardPosition > -1) {
            homeDataList.removeAt(rewardPosition)
            homeDataList.add(rewardPosition, rewardsUiData)
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
        }
    }

    suspend fun fetchSelectedStoreInfo(): SelectedStoreInfo? {
        return homeUseCase.fetchSelectedStoreInfo()
    }

    /**
     * Always removes the previous popular or buy-again carousel first. ProductModel input becomes
     * a buy-again carousel. ProductObject input becomes a popular carousel of in-stock items, but
     * only when ISM is exactly false, and is dropped when every item is out of stock. Empty input,
     * or ProductObject input with ISM true or null, leaves no carousel and publishes nothing.
     */
    fun updateProductDataToList(data: List<BaseUiModel>) {
        homeDataList.removeAll(popularItemsViewList)
        popularItemsViewList.clear()
        if (data.isNotEmpty()) {
            if (data.first() is ProductModel) {
                popularItemsViewList.add(ProductItemCarouselUiModel(data.filterIsInstance<ProductModel>()))
                updateRecyclerView()
            } else {
                if (isInISM().value == false) {
                    val list = ProductModel.parse(data.filterIsInstance<ProductObject>()).filterNot {
                        it.isItemOutOfStock
                    }
                    if (list.isNotEmpty()) {
                        popularItemsViewList.add(PopularProductsCarouselUiModel(list))
                    } else {
                        popularItemsViewList.clear()
                    }
                    updateRecyclerView()
                }
            }
        }
    }
    fun updateQuickStartLastPurchaseList(quickStartLastPurchaseUiModel: QuickStartLastPurchaseUiModel?) {
        // Inserted only for a non-empty list under experience B or C, after any existing quick
        // start item is removed.
        if (quickStartLastPurchaseUiModel != null && quickStartLastPurchaseUiModel.list.isNotEmpty() && omniQuickStartCartABTestFlag != Constants.OmniQuickStartCartExperience.EXP_A) {
            try {
                homeDataList.removeAll { it is QuickStartLastPurchaseUiModel }
                if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                    // Experience C caps the index at the list size. Experience B uses its index
                    // uncapped, so an out-of-range index ends in the catch below, which
                    // republishes without the item and reports it as not showing.
                    homeDataList.add(homeDataList.size.coerceAtMost(getQuickStartIndexForExpC()), quickStartLastPurchaseUiModel)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                } else {
                    homeDataList.add(getQuickStartIndexForExpB(), quickStartLastPurchaseUiModel)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                }
                _isOmniQuickStartCartShowing.postValue(true)
            } catch (ex: Exception) {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
                _isOmniQuickStartCartShowing.postValue(false)
                LogAdapter.error(HomeViewModel::class.java.simpleName, "updateQuickStartLastPurchaseList: ${ex.printStackTrace()}", true)
            }
        } else {
            _isOmniQuickStartCartShowing.postValue(false)
        }
    }

    fun getContactLessPayNavObject(): ContactLessPayNavObject = homeUseCase.getContactLessPayNavObject()

    /**
     * null for a null banner. Otherwise it lowercases with Locale.ROOT before comparing, so case
     * does not matter.
     */
    internal fun isCorrectBanner(banner: String? = null): Boolean? =
        banner?.lowercase(Locale.ROOT)?.let {
            BannerUtils.isSameBanner(it)
        }


    /**
     * A stored preference type of -1 posts an empty text. Otherwise a message is posted only when
     * a known previous mode differs from the new one. With out-of-stock items in the cart the
     * whole message is a clickable span that opens the cart.
     */
    private fun showSnackBarIfShoppingModeChanged(updatedShoppingMode: String?, currentShoppingMode: String?) {
        val text = SpannableStringBuilder("")
        if (preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == -1) {
            _shoppingModeChanged.value = text
            return
        }
        val isCartHasOOSItem = CartPreferences(Settings.GetSingltone().appContext.applicationContext).isCartHasOOSItem
        if (!currentShoppingMode.isNullOrEmpty() && currentShoppingMode != updatedShoppingMode) {
            val shopDeliveryText = if (updatedShoppingMode == ShoppingMode.DELIVERY.mode) if (isCartHasOOSItem) Settings.GetSingltone().appContext.getString(R.string.shop_delivery_view_cart) else Settings.GetSingltone().appContext.getString(R.string.shop_delivery) else if (updatedShoppingMode == ShoppingMode.PICKUP.mode) if (isCartHasOOSItem) Settings.GetSingltone().appContext.getString(R.string.shop_pickup_view_cart) else Settings.GetSingltone().appContext.getString(R.string.shop_pickup) else if (isCartHasOOSItem) Settings.GetSingltone().appContext.getString(R.string.shop_instore_view_cart) else Settings.GetSingltone().appContext.getString(R.string.shop_instore)
            if (isCartHasOOSItem) {
                text.append(shopDeliveryText.asClickableSpan(Settings.GetSingltone().appContext.getString(R.string.view_cart)) {
                    _showCartViewLiveData.setValue(true)
                })
            } else if (updatedShoppingMode != null) {
                val modeLength = shopDeliveryText.indexOf(updatedShoppingMode)
                // Arguments are evaluated left to right, so the start is the length after the
                // plain part and the end is the length after the bold part has been added.
                // Example: text "Shop X now" with mode "X" leaves "Shop " plain and makes "X now"
                // bold.
                text.append(shopDeliveryText.substringBefore(updatedShoppingMode)).setSpan(StyleSpan(Typeface.BOLD), text.length, text.append(shopDeliveryText.substring(if (modeLength < 0) 0 else modeLength)).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            _shoppingModeChanged.value = text
        }
    }


    /**
     * Replaces the contactless pay item with the special events item, or refetches the home screen
     * when there is no contactless pay item.
     */
    private fun addMonopolyBanner(shouldRefreshDUG: Boolean): Boolean {
        val index = homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()
            ?.let { homeDataList.indexOf(it) } ?: -1
        // The contactless pay card is swapped for the special events card at the same index, and
        // only that position is republished.
        if (index != -1) {
            homeDataList[index] = SpecialEventsUiData()
            _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
            return shouldRefreshDUG
        }
        // With no contactless pay card the whole home screen is fetched again and false is
        // returned.
        fetchDataForHomeScreen()
        return false
    }

    /**
     * Refreshes the help item when the app checked by it was installed.
     */
    private fun checkIfAppInstalled() {
        homeDataList.filterIsInstance<HelpUiModel>().firstOrNull()?.let { model ->
            val index = homeDataList.indexOf(model)
            // Only the first value of the use case's pair is read. The item is republished by
            // position only when the app was installed.
            if (homeUseCase.wasAppInstalled(model).first && index != -1) {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
            }
        }
    }

    /**
     * Function to add zone ui models to list according to zone order.
     *
     * @param aemZone Last loaded or fetched AEM zone.
     * @param updateList boolean to specify if the home list live data should be updated or not.
     */
    fun addZoneUiOnList(aemZone: AEMZone, updateList: Boolean = false) {
        aemZone.aemZoneUiModels?.let {
            // Copies each zone's subscribe-and-save flag onto its products before insertion; a
            // null flag becomes false.
            it.forEach { zone ->
                zone.productList?.forEach { item ->
                    item.displaySubscribeAndSaveLink = zone.displaySubscribeAndSaveLink == true
                }
            }
            // Skipped when every model is already present, so a repeated zone load does not add
            // duplicates.
            if (!homeDataList.containsAll(it)) {
                // A zone index past the end of the list is clamped to the size. Example: zone 3
                // computed at 12 with 10 items in the list gives 10.
                val startIndex =
                    if (getZoneIndex(aemZone.zoneNumber) > homeDataList.size)
                        homeDataList.size
                    else
                        getZoneIndex(aemZone.zoneNumber)

                // Zone 0 models are never inserted directly. Hero cards are wrapped in one
                // HeroCarouselUiModel, which is added only if none exists yet, and the flex module
                // 2 item is moved to its slot. Other zone 0 models are not added.
                if (aemZone.zoneNumber == 0) {

                    // Checking if new hero carousels available or not && to make sure already visible or not if any then ignore new hero cards
                    val heroCarousels = it.filter { azui -> (azui.isHeroCarouselBanner || ((azui.designType == "homeHeroBannerImageOnly" || AEMZoneUtil.heroCanvasDesignTypes.contains(azui.designType)) && (azui.isGAMBanner || azui.bannerType == "sponsored-GAM"))) }
                        .takeIf { heroCarousel -> heroCarousel.isNotEmpty() && homeDataList.filterIsInstance<HeroCarouselUiModel>().isEmpty() }

                    heroCarousels?.let { heroCarouselsList ->
                        // Add hero carousel model to home list after an item
                        homeDataList.add(getHeroCarouselIndex(), HeroCarouselUiModel(heroCarouselsList.toMutableList()))
                        ZoneLogger.log("Hero Carousel added",  ZoneLogger.getTag(aemZone.zoneNumber, HomeViewModel::class.java.simpleName, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName))
                    }

                    // Move Flex Module 2 carousel to home list if available
                    val flex2EqualHorizontalUniversalBanner = it.firstOrNull { azui -> azui.isFlexModuleTwoEqualHorizontal && azui.zoneNumber == 0 }
                    // A flex module with no container items is ignored. Otherwise any existing one
                    // is removed, and the new one is added again only with the hero-cards flag and
                    // experience B.
                    flex2EqualHorizontalUniversalBanner?.let { flex2EqualHorizontal ->
                        (flex2EqualHorizontal.containerItems.isNullOrEmpty()).let { isEmpty -> if (isEmpty) null else flex2EqualHorizontal }?.let { mFlex2EqualHorizontal ->
                            homeDataList.filterIsInstance<AEMZoneUiModel>().firstOrNull { uzui -> uzui.isFlexModuleTwoEqualHorizontal && uzui.zoneNumber == 0 }?.let(homeDataList::remove)

                            if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
                                val index = getFlexModule2EqualMediumBannerIndex()
                                homeDataList.add(index, mFlex2EqualHorizontal)
                                ZoneLogger.log("Flex Module 2 Equal Medium added",  ZoneLogger.getTag(aemZone.zoneNumber,HomeViewModel::class.java.simpleName, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName))
                            }
                        }
                    }
                } else {
                    try {
                        homeDataList.addAll(
                            startIndex,
                            it
                        )

                        // Applies the current featured products to the featured zone item without
                        // publishing; the publish below covers it when updateList is true.
                        updateFeaturedItems(featuredItemsLiveData.value?.data, false)
                    }catch (e : Exception){
                        e.printStackTrace()
                        LogAdapter.error(HomeViewModel::class.java.simpleName, "addZoneUiOnList: ${Unit}", true)
                    }
                    ZoneLogger.log("No of models added = ${it.size}", ZoneLogger.getTag(aemZone.zoneNumber, HomeViewModel::class.java.simpleName, "addZoneUiOnList", HandleFetchAEMZone.ScreenName.HOME.screenName))
                }

                if (updateList)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    /**
     * Just after the order carousel, else after the shopping mode header, else after halo nav; 0
     * when none of these exists. Example: header at 0, halo at 1, no order carousel gives 1.
     */
    private fun getHeroCarouselIndex(): Int {
        return (if (homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel } != null)
            homeDataList.indexOf(homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel })
        else if (homeDataList.firstOrNull { it is ShoppingModeUiData } != null)
            homeDataList.indexOf(homeDataList.firstOrNull { it is ShoppingModeUiData })
        else if (homeDataList.firstOrNull { it is HaloNavUiModel } != null)
             homeDataList.indexOf(homeDataList.firstOrNull { it is HaloNavUiModel }) else return 0) + 1
    }

    fun getFlexModule2EqualMediumBannerIndex(): Int {
        // Just after the hero carousel when there is one, otherwise where the hero carousel would
        // go.
        return if (homeDataList.firstOrNull { it is HeroCarouselUiModel } != null)
            homeDataList.indexOf(homeDataList.firstOrNull { it is HeroCarouselUiModel }) + 1
        else getHeroCarouselIndex()
    }

    /**
     * Get index for zone according to zone number.
     *
     * @param zoneNumber
     * @return index for zone number according to home list.
     */
    fun getZoneIndex(zoneNumber: Int): Int {
        // Zone 0, negative numbers and zones above 4 go to the end. Each later zone builds on the
        // one before: zone 2 follows zone 1's items, zone 3 follows zone 2's, and zone 4 follows
        // zone 3's, unless an anchor item decides the position.
        return when (zoneNumber) {
            1 -> {
                getZone1Index()
            }
            2 -> {
                getZone2Index()
            }
            3 -> {
                getZone3Index()
            }
            4 -> {
                getZone4Index()
            }
            else -> homeDataList.size
        }
    }

    /**
     * Get index for Zone 1
     *
     * @return index in home data list to insert zone 1 models.
     */
    fun getZone1Index(): Int {
        
        //QuickStart last purchase
        if(omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_B) {
            // Under experience B, zone 1 goes directly after the quick start item.
            if(homeDataList.firstOrNull { it is QuickStartLastPurchaseUiModel } != null){
                return homeDataList.indexOf(homeDataList.firstOrNull { it is QuickStartLastPurchaseUiModel }) + 1
            }
        }

        // Otherwise it goes after the first carousel model, else after the first anchor in the
        // order flex module 2, hero carousel, see-all deals, order carousel, shopping mode, halo
        // nav; 0 when none exists. Example: no carousel and a hero carousel at 2 gives 3.
        val carouselUiModel = getCarouselUiModel().let {
            if (it == null) {
                if (homeDataList.firstOrNull { it is AEMZoneUiModel && it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 } != null)
                    homeDataList.indexOf( homeDataList.firstOrNull { it is AEMZoneUiModel && it.isFlexModuleTwoEqualHorizontal && it.zoneNumber == 0 })
                else if (homeDataList.firstOrNull { it is HeroCarouselUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is HeroCarouselUiModel })
                else if (homeDataList.firstOrNull { it is SeeAllDealsBannerUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is SeeAllDealsBannerUiModel })
                else if (homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is OrderHistoryCarouselUiModel })
                else if (homeDataList.firstOrNull { it is ShoppingModeUiData } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is ShoppingModeUiData })
                else if (homeDataList.firstOrNull { it is HaloNavUiModel } != null)
                    homeDataList.indexOf(homeDataList.firstOrNull { it is HaloNavUiModel })
                else return 0
            } else {
                homeDataList.indexOf(it)
            }
        }

        return carouselUiModel + 1
    }

    /**
     * Get specific UiModel for the carousel
     *
     * @return BaseUiModel either [ProductItemCarouselUiModel], [PopularProductsCarouselUiModel], a segmented carousel [AEMZoneUiModel], [QuickBannerUiModel] or [HomeDealsCarouselUiModel] if available
     */
    private fun getCarouselUiModel():BaseUiModel?{
        return homeDataList.firstOrNull { it is ProductItemCarouselUiModel }
            ?: homeDataList.firstOrNull { it is PopularProductsCarouselUiModel }
            ?: homeDataList.firstOrNull { it is AEMZoneUiModel && it.isSegmentedCarousel }
            ?: homeDataList.firstOrNull { it is QuickBannerUiModel }
            ?: homeDataList.firstOrNull { it is HomeDealsCarouselUiModel }
    }

    // Position right after the last zone 2 anchor component present in the home list
    fun getZone2Index(): Int {
        val size: Int
        val zoneList = getZoneDataMap()[1] as AEMZone?
        size = zoneList?.aemZoneUiModels?.size ?: 0
        // Starting point: zone 1 start plus the zone 1 item count (start 4 with 3 items gives 7).
        // The first anchor found replaces it. The quick start item is used only in experience C
        // and only when no other anchor exists.
        var position = size + getZoneIndex(1)
        homeDataList.filterIsInstance<DwellBannerUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<HomeBrowseByAisleUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<WeeklyAdUiBannerData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: run {
            // The quick start component only anchors zone 2 in experience C
            if (omniQuickStartCartABTestFlag == Constants.OmniQuickStartCartExperience.EXP_C) {
                homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>().firstOrNull()?.let {
                    position = homeDataList.indexOf(it) + 1
                }
            }
        }
        return position
    }

    // Position right after the weekly coupon or kitchen carousel, else after the zone 3 items
    private fun getZone3Index(): Int {
        var position: Int = -1
        homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<MyKitchenCarouselUIModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: run {
            // Fallback: zone 2 start plus the zone 2 item count.
            val zoneList = getZoneDataMap()[2] as AEMZone?
            position = (zoneList?.aemZoneUiModels?.size ?: 0) + getZoneIndex(2)
        }
        return position
    }

    // Position of zone 4 relative to the anchor components present in the home list
    private fun getZone4Index(): Int {
        val zoneList = getZoneDataMap()[3] as AEMZone?
        val size: Int = zoneList?.aemZoneUiModels?.size ?: 0
        // Starting point: the end of zone 3. A product carousel adds one to it, or, when the
        // starting point is 0, takes the carousel's position plus one. Contactless pay or special
        // events put zone 4 right after themselves; exclusive deals put it at that item's own
        // index, ahead of it. Example: starting point 9 with a product carousel gives 10.
        var position = size + getZoneIndex(3)

        homeDataList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()?.let {
            if(position==0){
                position = homeDataList.indexOf(it)
            }
            position += 1
        } ?: homeDataList.filterIsInstance<ContactlessPayUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<HomeExclusiveDealsUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it)
        }
        return position
    }
    /**
     * method to get the position of the order history component
     */
    internal fun getOrderHistoryIndex(): Int {
        // After the shopping mode header, else after the member card scan, else after halo nav; 0
        // when none exists.
        var position: Int = 0
        homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<MemberCardScanUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        } ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let {
            position = homeDataList.indexOf(it) + 1
        }
        return position
    }

    /**
     * method for fetching order history data by calling use case
     */
    fun fetchOrderHistoryData() {
        doInIo {
            // Cleared first so a failed or empty load leaves no stale order. The light order
            // history call is used when its flag is on, and both calls report the in-progress
            // order through the callback.
            orderHistoryInProgressOrderModel = null
            val resource = if (!UtilFeatureFlagRetriever.isLightOrderHistoryWismoEnabled()) {
                homeUseCase.getOrderHistoryData(dugArrivalOrderId) {
                    orderHistoryInProgressOrderModel = it
                }
            } else {
                homeUseCase.getActiveOrderHistory(dugArrivalOrderId) {
                    orderHistoryInProgressOrderModel = it
                }
            }
            // Posted after the call, so an automatic DUG check started from this signal sees the
            // fresh in-progress order.
            checkForAutomaticDugArrivalFlow.postValue(true)
            val orderHistoryCarouselUiModel = resource.data as? OrderHistoryCarouselUiModel
            // A missing or hidden carousel clears the MTO order.
            if (orderHistoryCarouselUiModel?.showCarousel() != true) {
                mtoOrder.postValue(null)
            }
            orderHistoryCarouselUiModel?.let { uiModel ->
                if (uiModel.showCarousel()) {
                    orderHistoryLiveData.postValue(uiModel)
                    mtoOrder.postValue(uiModel.orders?.firstOrNull { it.isIsmMto == true })

                    // Example: the first MTO order at progress 80 makes this true, so false is
                    // posted. Progress 50, or no MTO order, posts true.
                    val hasInProgressMTO = uiModel.orders?.firstOrNull { it.isIsmMto == true }?.let { mtoOrder ->
                        mtoOrder.progress > 70
                    } ?: false
                    isMTOOrderInProgress.postValue(!hasInProgressMTO)

                    trackOrderStatusWismoImpression = getOrderStatusImpression(uiModel).orEmpty()
                }
                // The carousel state is reported only when home landing tracking is on and the
                // screen was not opened from a landing deep link. Otherwise this run stays silent
                // and resets both static flags, so the next run reports.
                if (HomeFragment.shouldTrackStateOnHomeLanding && !HomeFragment.isFromLandingPageDeepLink) {
                    _isOrderCarouselShowing.postValue(uiModel.showCarousel())
                } else {
                    HomeFragment.shouldTrackStateOnHomeLanding = true
                    HomeFragment.isFromLandingPageDeepLink = false
                }
            } ?: run {
                _isOrderCarouselShowing.postValue(false)
            }
        }
    }
    /**
     * Looks only at the first order. Refunds map to complete or under review by the message text,
     * ignoring case; other events map to their WISMO status. null when there are no orders.
     */
    private fun getOrderStatusImpression(uiModel: OrderHistoryCarouselUiModel) : String?  {
        return uiModel.orders?.firstOrNull()?.let { order ->
            if (order.event == OrderHistoryObject.Event.REFUND) {
                if (order.messgae.equals("Refund complete", ignoreCase = true)) {
                    "uma-refund-complete"
                } else {
                    "uma-refund-under-review"
                }
            } else {
                order.event?.wismoOrderStatus
            }
        }
    }
    /**
     * method for updating order history carousel data
     * @param dataModel data Model of order history(carousel) data
     */
    fun updateOrderHistoryData(dataModel: OrderSummaryBaseUiModel?) {
        if (dataModel != null) {
            // Removes any existing order summary first, so at most one exists, and the insertion
            // index is computed after that removal.
            homeDataList.filterIsInstance<OrderSummaryBaseUiModel>().firstOrNull()
                ?.let { homeDataList.remove(it) }
            homeDataList.add(getOrderHistoryIndex(), dataModel)
            _homeLiveData.value = RecyclerDataWrapper(
                data = homeDataList
            )
        }
    }


    private fun fetchRewardSummaryData() {
        doInIo {
            val rewardsSummaryResponse = homeUseCase.getRewardSummaryData()
            val rewardsSummaryUiData = rewardsSummaryResponse.data
            // Expiring and balance values are posted only for a RewardsUiData payload; any other
            // result posts nothing.
            if (rewardsSummaryUiData is RewardsUiData) {
                _rewardExpiringLiveData.postValue(rewardsSummaryUiData.rewardsExpiring)
                _rewardBalanceLiveData.postValue(rewardsSummaryUiData.rewardBalance)
            }
        }
    }

    /**
     * Example: a last sync 4,000 ms ago gives false; 12,000 ms ago gives true. A null stored time
     * throws at the non-null assertion.
     */
    fun shouldSyncShoppingListApi(): Boolean {
        val timeGapDuration: Long = 10_000 // 10 seconds
        val currentTime = System.currentTimeMillis()
        val myListLastSyncTime = timeStampPreferences.myListLastSyncTime!!
        if ((currentTime - myListLastSyncTime) < timeGapDuration) {
            LogAdapter.verbose("HomeViewModel","still less than the minimum sync duration for my list")
            return false
        } else {
            return true
        }
    }

    fun fetchClippedDealsData() {
        // With the My List flag, calls are limited to one per 10 seconds; without it every call
        // goes through.
        if (UtilFeatureFlagRetriever.handleMyListAPICall()) {
            if (shouldSyncShoppingListApi()) {
                callClippedDealsApi()
            }
        } else {
            callClippedDealsApi()
        }

    }

    private fun callClippedDealsApi() {
        if (UtilFeatureFlagRetriever.handleMyListAPICall()) {
            // The time is stamped before the network check, so an offline attempt still starts the
            // 10-second window.
            timeStampPreferences.myListLastSyncTime = System.currentTimeMillis()
        }
        if (NetworkUtil.isNetworkAvailable(Settings.GetSingltone().getAppContext())) {
            doInIo() {
                val storeIdResult = homeUseCase.fetchSelectedStoreInfo()
                // With no selected store nothing is fetched; the result is only logged.
                storeIdResult ?: return@doInIo
                val result = homeUseCase.fetchClippedDealsData(storeIdResult.locactionId)
                if (result.status == Status.SUCCESS) {
                    val data = result.data as ClippedDealsUiModel?
                    data?.let {
                        LogAdapter.debug(
                            "CoroutineScope",
                            "Clipped deal count in home ${it.count}"
                        )
                    }

                } else {
                    LogAdapter.debug(
                        "CoroutineScope",
                        "Clipped deal API failure in home",
                        report = true
                    )

                }
            }
        } else {
            LogAdapter.debug("HomeViewModel", "Clipped deal API no internet in home")
        }
    }

    /**
     * Launches in viewModelScope and switches to IO only for the request call.
     */
    fun fetchStoreDeliveryWindowFromAPIAndSaveLocal(): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            saveStoreDeliveryWindowFromAPI()
        }
    }

    /**
     * Asks the store service for the selected store's details; its handler saves the store's
     * delivery windows (the one-, two- and four-hour banner texts) locally. No store, no call.
     */
    private fun saveStoreDeliveryWindowFromAPI() {
        val storeId = getCurrentStoreId()
        if (storeId.isNotEmpty()) storeRepository.getStoreDetailsByStoreId(storeId = storeId)
    }

    fun fetchFeaturedItems() {
        // Runs only when the sponsored flag is on and a featured-products item is already in the
        // list, so zones must have been inserted first.
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()) {
            if (getFeaturedItems() != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    productListRepository.getSponsoredProducts(
                        featuredItemsLiveData,
                        pageType = "home"
                    )
                }
            }
        }
    }

    fun getAemHaloNavList(): List<HaloItemUiModel> {
        // Uses the stored AEM list, or the bundled guest list when the stored one is empty. Both
        // go through the same conversion and brand filter.
        if (aemSupportPreferences.aemHaloNavList.isEmpty()) {
            // Load from asset file
            val assetNavList = getAemHaloNavListFromAsset()
            return filterHaloNavListForBrand(convertNavOptionsToHaloItemUiModel(assetNavList))
        }
        val navList = aemSupportPreferences.aemHaloNavList
        return filterHaloNavListForBrand(convertNavOptionsToHaloItemUiModel(navList))
    }

    private fun getAemHaloNavListFromAsset(): List<NavOptions> {
        // Takes the nav options of the first "halo_nav" item. A missing or unreadable asset gives
        // an empty list, and so does an asset with no such item, because get(0) on an empty list
        // throws and is caught.
        return try {
            // Load from asset file
            val assetFileName = "aem_halonav_guest_list.json"
            val context = Settings.GetSingltone().getAppContext()
            val jsonData = AssetUtils.getJsonDataFromAsset(context, assetFileName)
            jsonData?.let {
                // parse the json data from asset file
                val navList = Gson().fromJson(it, HaloNavAEMZoneResponse::class.java)
                navList?.let {
                    it.items?.filter { items -> items?.type == "halo_nav" }?.get(0)?.navOptions
                } ?: emptyList()
            } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogAdapter.error("error", Unit.toString())
            emptyList()
        }
    }

    private fun convertNavOptionsToHaloItemUiModel(navOptionsList: List<NavOptions>): List<HaloItemUiModel> {
        // Relative image paths get the banner host URL in front; valid URLs pass through. isISM
        // records the ISM state at conversion time.
        return navOptionsList.map { navOption ->
            HaloItemUiModel(
                name = navOption.name,
                imageUrl = if (URLUtil.isValidUrl(navOption.imageUrl)) navOption.imageUrl else Settings.getBannerHostURL()+(navOption.imageUrl),
                position = navOption.position,
                pushSection = navOption.pushSection,
                isISM = _isInISM.value,
                altText = navOption.altText,
                pushSectionType = navOption.pushSectionType,
                pushSectionTitle = navOption.pushSectionTitle,
                // Show the "new" label for logged-in users unless it was already dismissed for this user
                newLabel = if (loginPreferences.isLoggedIn()) {
                    if (navOption.newLabel) {
                        // A missing user entry or item name defaults to true. Example: a stored
                        // false for an item hides its label; no entry shows it.
                        aemSupportPreferences.haloNewLabelMap[userPreferences.safeCustGuID]?.getOrDefault(
                            navOption.name, true
                        ) ?: true
                    } else false
                } else false,
                programType = navOption.programType
            )
        }
    }

    /**
     * Removes every item whose name contains "Store Mode" when the ISM wrapper flag is off, or
     * when the transparent-icon flag is off while in ISM. The loop reads the original list and
     * removes from a copy, so removals do not disturb it.
     */
    private fun filterHaloNavListForBrand(haloNavList: List<HaloItemUiModel>): List<HaloItemUiModel> {
        val mutableList = haloNavList.toMutableList()
        haloNavList.forEach {
            if (!ismWrapperEnabledESSF()) {
                if (it.name?.contains("Store Mode") == true) mutableList.remove(it)
            }
            if (!UtilFeatureFlagRetriever.isTransparentIsmIcon() && _isInISM.value == true) {
                if (it.name?.contains("Store Mode") == true) mutableList.remove(it)
            }
        }
        return mutableList
    }

    fun getNotificationReminderDurationForFlashReserveSlot(
        reminderTime: Int,
        timeType: Int
    ): Long? = preBookRepository.getNotificationReminderDurationForFlashReserveSlot(
        reminderTime,
        timeType
    )

    fun getNotificationReminderDurationForReserveSlot(expireDate: Date): Long? =
        preBookRepository.getNotificationReminderDurationForReserveSlot(expireDate)

    fun getGreetingMessage(){
        // In ISM the fixed welcome title is posted immediately.
        if (userPreferences.ismState) {
            val context = Settings.GetSingltone().appContext
            val title1 = context.resources.getString(R.string.welcome_banner_title1)
            _homeGreetingsMsg.postValue(SpannableStringBuilder(title1))
            return
        }

        // Otherwise, after 500 ms on the main looper, a timed AEM greeting is used if one matches,
        // else the day-part string. The block runs on the main thread, so setting value there is
        // allowed.
        Handler(Looper.getMainLooper()).postDelayed({
            val welcomeMsg = findDynamicGreetingMsg()?.message ?: getLocalMsg()
            _homeGreetingsMsg.value = SpannableStringBuilder(welcomeMsg)
        }, 500)
    }

    private fun getLocalMsg(): String {
        // Indexes the day-part string array with Utils.getDayPart(), so the array needs an entry
        // for every value that method returns.
        val szPartDay = Utils.getDayPart()
        val msg = Settings.GetSingltone().getAppContext().resources
                .getStringArray(R.array.day_part_type)
        return msg[szPartDay]
    }

    private fun findDynamicGreetingMsg(): GreetingMessage? {
        if (aemSupportPreferences.greetingMessage.isEmpty()) return null
        // The first entry that is DEFAULT, or whose start and end window contains now, wins. A
        // missing start or end counts as 0, so an entry without an end time never matches.
        // Example: start 1000 and end 2000 match only while now is strictly between them.
        val appGreetingMsg = aemSupportPreferences.greetingMessage.find {
            if (it.type == com.gg.uma.constants.Constants.GreetingMessageType.DEFAULT.which) {
                true
            } else {
                System.currentTimeMillis() > (it.startTime?.toLong() ?: 0) && System.currentTimeMillis() < (it.endTime?.toLong() ?: 0)
            }
        }
        appGreetingMsg?.let {
            // A DEFAULT winner returns null, so the caller falls back to the local day-part
            // message.
            if (it.type == com.gg.uma.constants.Constants.GreetingMessageType.DEFAULT.which)
                return null
            else if (it.type == com.gg.uma.constants.Constants.GreetingMessageType.MESSAGEWITHNAME.which) {
                // Removes every '#', '$' and '@' from a name message.
                it.message = it.message?.replace("[#$@]".toRegex(), "")
            }
        }
        return appGreetingMsg
    }

    fun reservationReminderFlashTitle():String {
        // The flash title, a space, then the fulfillment label.
        return bannerDisclaimerPreferences.flashTitle + " " + Utils.getFulfillment()
    }

    fun reservationReminderTitle():String {
        return Utils.getFulfillment()
    }

    /**
     * Compares the title with three localized strings, so the current locale decides the match. An
     * unmatched or empty title gives an empty value.
     */
    fun getSFNavData(carouselTitle: String = ""): String = when(carouselTitle) {
        Settings.GetSingltone().appContext.getString(R.string.exclusive_store_title) -> "Save-on-our-brands"
        Settings.GetSingltone().appContext.getString(R.string.items_you_may_like_title) -> "coupon-carousel"
        Settings.GetSingltone().appContext.getString(R.string.weekly_ad_coupons) -> "weekly-ads"
        else -> ""
    }
    fun enterISM() {
        // Saves the ISM state, posts it for observers, then fetches the home screen again.
        userPreferences.setIsmState(true)
        _isInISM.postValue(true)
        fetchDataForHomeScreen()
    }

    fun exitISM() {
        AdobeAnalytics.isISMEnable(false)
        userPreferences.setIsmState(false)
        userPreferences.setFromCheckoutStoreInISM(false)
        userPreferences.setManualEnterISM(false)
        // With the enhanced landing page flag on, _isInISM is not changed here. Queued profile
        // jobs are dropped and any saved in-store address is cleared.
        if(UtilFeatureFlagRetriever.isOmniEnhancedLandingPage().not())
            _isInISM.postValue(false)
        fetchDataForHomeScreen()
        queueExecutor.cancelTasks()
        if(isInStoreAddressSaved()) clearInStoreSavedAddress()
    }

    fun newAddressSelected(storeId: String) {
        _isNewAddressSelected.postValue(storeId)
    }

    /**
     * Builds a URI from the banner-specific scheme plus the pushsection and orderid query
     * parameters. Returns null without a banner.
     */
    fun getEditOrdersDeepLinkUrlSchema(banner: Banners?, orderNumber: String): Uri? {
        if (banner == null) {
            return null
        }
        val builder = Uri.Builder()
        builder.scheme(
            Settings.GetSingltone().appContext.
            getString(
                R.string.deeplink_banner_url_scheme,
                Settings.GetSingltone().appContext.getString(banner.alternativeBannerName)
            )
        )
        builder.appendQueryParameter("pushsection", "orderdetails")
        builder.appendQueryParameter("orderid", orderNumber)
        return builder.build()
    }


    fun navigateToMealRecipeDeepLink(url: String, analyticsData: HashMap<DataKeys, String>? = null) {
        // Everything after the first "mealsSdk" becomes the meals payload. If the marker is
        // absent, substringAfter returns the whole URL. Carousel and nav values are added only
        // when present.
        val metaData = url.substringAfter("mealsSdk")
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.navigate_using_deeplink_map, Bundle().apply {
                putString("pushsection", "projectMenu")
                putString("pushMeals", metaData)
                analyticsData?.get(DataKeys.CAROUSEL)?.let {carouselName ->
                    putString("sf.carousel", carouselName)
                }
                analyticsData?.get(DataKeys.NAV)?.let {navData ->
                    putString("mealsNavData", navData)
                }
            })
    }

    fun revertToUmaHomePreferredStore(selectedStoreIdCallBack: ((String) -> Unit)? = null) {
        viewModelScope.launch {
            val oldSelectedStoreInfo = storeRepository.getOldSelectedStoreInfo()
            val oldDeliveryTypePreferencePref = storeRepository.getOldDeliveryTypePreference()
            // Returns without calling the callback when no old store was saved.
            if (oldSelectedStoreInfo == null) return@launch

            val banner = oldSelectedStoreInfo.banner ?: Settings.GetSingltone().appBanner.hostName
            // Delivery preferences are reverted only when the "RevertToOldStoreAndExitIsm" system
            // preference is true. The callback always gets the store id stored right after the
            // request is started.
            if(UMASystemPreference.getInstance(Settings.GetSingltone().appContext).getBoolean("RevertToOldStoreAndExitIsm", false)) {
                homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref,oldSelectedStoreInfo.locactionId, banner,
                    oldSelectedStoreInfo.zipcode ?: "", oldSelectedStoreInfo.address, oldDeliveryTypePreferencePref)
            }
            selectedStoreIdCallBack?.invoke(userPreferences.getStoreId().orEmpty())
        }
    }

    fun saveSelectedIsmAddress() {
        viewModelScope.launch {
            val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
            val banner = Settings.GetSingltone().appBanner.hostName
            val storeId = getCurrentStoreId()

            // Defaults to the current store and postal code. Outside pickup, a non-empty
            // selectedInStoreNoIfGuidMatches takes over together with the saved in-store zip.
            // Example: fulfillment Delivery with that value "55" sends store "55" with the
            // in-store zip.
            var zipcode = userPreferences.getPostalCode()
            val selectedInStoreIdAndZip = deliveryTypePreferences.selectedInStoreNoIfGuidMatches
            var inStoreNo = storeId
            if (Utils.getFulfillment() != "Pickup" && isNotNullOrEmpty(selectedInStoreIdAndZip)) {
                inStoreNo = selectedInStoreIdAndZip!!
                zipcode = deliveryTypePreferences.selectedInStoreZip.orEmpty()
            }

            homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, inStoreNo, banner,
                zipcode, deliveryTypePreferences.inStoreAddress,
                3)
            // The loading flag is set after the update call returns; disableUCAProfilePrefLoading
            // clears it.
            _updateUCAPrefLoading.value = true
        }
    }

    fun saveSelectedIsmAddress(
        storeId: String,
        banner: String?,
        zipCode: String?,
        address: String,
        isFirstTimeIsmEnterFromDeepLink: Boolean = false,
        dugObject: DugObject? = null,
    ) {
        viewModelScope.launch {
            // Compared before the update, so a new store is detected against the previous one.
            val isNewStoreAddressSelected = (getCurrentStoreId() != storeId)

            UCAandStoreUseCase.saveSelectedAddressIsm(address)  // Save in-store address

            UCAandStoreUseCase.updateUCADeliveryPrefsIsmMode(
                updateUCAPref,
                storeId,
                banner.orEmpty(),
                zipCode.orEmpty(),
                address,
                3
            )
            // A DugObject starts walk-to-lock instead of the new-address signal. On the first
            // deep-link entry the DugObject is ignored and only a new store is signalled.
            if (!isFirstTimeIsmEnterFromDeepLink) {
                if (dugObject != null) {
                    _startWalkToLockThroughAutoIsm.postValue(dugObject)
                }else if (isNewStoreAddressSelected) {
                    newAddressSelected(storeId)
                }
            } else if (isNewStoreAddressSelected) {
                newAddressSelected(storeId)
            }
        }
    }

    private fun getBIAInStoreModeIndex(): Int {
        return getClipYourDealsIndex()
    }


    /**
     * Index right after the deals carousel, or the buy-again index when there is none
     */
    private fun getClipYourDealsIndex(): Int {
        val dealsCarousel = homeDataList.filterIsInstance<HomeDealsCarouselUiModel>().firstOrNull()
        return if (dealsCarousel != null) {
            homeDataList.indexOf(dealsCarousel) + 1
        } else {
            getBuyAgainIndex()
        }
    }

    /**
     * Acts only for logged-in users whose popular items hold a buy-again carousel
     * (ProductItemCarouselUiModel); a popular-products carousel is not placed in store mode. Items
     * already present are removed and added again, so they move to the current deals index.
     */
    internal fun addBIACarouselInStoreMode() {
        if (loginPreferences.isLoggedIn() && popularItemsViewList.isNotEmpty()) {
            var biaCarousel = popularItemsViewList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()
            biaCarousel?.let {
                        if (!homeDataList.containsAll(popularItemsViewList)) {
                            homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
                        } else {
                            homeDataList.removeAll(popularItemsViewList)
                            homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
                        }
            }
        }
    }

    /**
     * true when no old store was saved before entering ISM.
     */
    fun isOldIsmStoreEmpty(): Boolean {
        return GeoExt.isNull(storeRepository.getOldSelectedStoreInfo())
    }

    fun getFpBonusPathCompletedData(): FpBonusPathCompleted? {
        return loyaltyHubDataMapper.getFpBonusPathCompletedData(aemLoyaltyHubPreferences)
    }

    fun getRewardPointsExpiryData(): RewardPointsExpiryUiModel {
        return loyaltyHubDataMapper.getRewardPointsExpiryData(aemLoyaltyHubPreferences)
    }

    fun getPointsThresholdData(): List<PointsEarnedThresholdModel> {
        // Reads a new preferences instance on every call instead of the lazy field.
        return loyaltyHubDataMapper.arrangePointsThresholdData(
            AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData()
        )
    }

    override fun notifyStartDugArrivalFlowFromCheckInNowDeeplink() {
        // Posts true only when deep-link order data is stored and the email deep-link flag is set.
        if (isOrderDetailsAltPickupDeeplinkDataNotEmpty() && isFromAltPickupCheckInEmailDeeplink()) {
            getDugArrivalResponseForAltPickupPersonFromDeeplink().postValue(true)
        }
    }

    /**
     * Acts only on a "dugarrival" push section (ignoring case) from the alt pickup ready campaign.
     * It stores the order and fulfillment order ids (empty when missing), then sets the email
     * deep-link flag, which makes the automatic DUG check and setDataForDugArrivalFlow stand down.
     */
    override fun checkAltPickupPersonCheckInNowDeeplinkData() {
        AppsFlyerWrapper.getInstance().let { appsFlyerWrapper ->
            appsFlyerWrapper.pushSection?.let { pushSection ->
                if ((pushSection.equals(
                        "dugarrival",
                        true
                    )) && appsFlyerWrapper.isAltPickupReadyCampaign()
                ) {
                    appsFlyerWrapper?.deepLinkDataMap?.let { deepLinkData ->
                        val orderId = deepLinkData["orderid"] ?: ""
                        val fulfillmentOrderId =
                            deepLinkData["fforderid"] ?: ""
                        setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(
                            orderId,
                            fulfillmentOrderId
                        )
                    }
                    setFromAltPickupCheckInEmailDeeplink(true)
                    isComingFromDeepLinking = false;
                }
            }
        }
    }
    /**
     * Fetches latest My Kitchen data, updates UI, and notifies observers
     */
    fun fetchMyKitchenData() {
        doInIo {
            // Logged-out users post nothing, so the previous value stays.
            if (!loginPreferences.isLoggedIn()) return@doInIo
            val liveData = myKitchenUseCaseImpl.fetchMyKitchenData()
            // The use case must return a list, or null, as data; any other type makes this cast
            // throw.
            val myKitchenDataList = liveData.data as List<MyKitchenCardUIModel>?
            this@HomeViewModel.myKitchenDataList.postValue(myKitchenDataList)
        }
    }

    /**
     * Updates Home screen with My Kitchen carousel
     * – Removes existing carousel item
     * – Inserts new one at the appropriate index
     */
    fun updateMyKitchenData(data: List<MyKitchenCardUIModel>?) {
        homeDataList.removeIf { it is MyKitchenCarouselUIModel }

        data?.let {
            val carouselModel = MyKitchenCarouselUIModel(data)
            val index = getMyKitchenIndex()
            // An index past the end of the list skips the insertion, and the old carousel stays
            // removed without a publish.
            if (index <= homeDataList.size) {
                homeDataList.add(index, carouselModel)
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    /**
     * Returns dynamic index for My Kitchen carousel
     * – Based on position of WeeklyCouponCarouselUiModel if exists
     * – Or falls back to just after zone-2 section
     */
    fun getMyKitchenIndex(): Int {
        val couponIndex = homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()
        return if (couponIndex != null) {
            // The coupon carousel's own index, so the insertion puts My Kitchen right before it.
            // Fallback example: zone 2 at 8 with 2 items gives 10.
            homeDataList.indexOf(couponIndex)
        } else {
            val zoneTwo = getZoneDataMap()[2]
            val zoneSize = zoneTwo?.aemZoneUiModels?.size ?: 0
            zoneSize + getZoneIndex(2)
        }
    }

    /**
     * Checks whether the deli closing notification should be shown for the given store
     */
    fun shouldShowDeliNotification(storeId: String) {
        // With the MTO flag off, the notification is always hidden.
        if (Utils.isMtoFFEnabled()) {
            doInIo {
                homeUseCase.shouldShowDeliClosingNotification(storeId, _showDeliNotification)
            }
        } else {
            _showDeliNotification.postValue(false)
        }
    }

    /**
     * Hides the deli notification by setting `_showDeliNotification` to false,
     * and triggers the display of the cart view by setting `_showCartViewLiveData` to true.
     */
    fun showCart() {
        _showDeliNotification.value = false
        // Both are set together, so hiding the deli sheet and opening the cart happen in the same
        // main-thread step.
        _showCartViewLiveData.value = true
    }

    /**
     * Triggered when the deli notification bottom sheet is dismissed to record the user interaction.
     */
    fun onDeliNotificationBottomSheetDismissed() {
        viewModelScope.launch {
            homeUseCase.onDeliNotificationUserInteraction(_showDeliNotification)
        }
    }

    fun isFlashOrder(): Boolean {
        // false when no in-progress order is held, because a null String's equals against a
        // non-null value is false.
        return orderHistoryInProgressOrderModel?.serviceLevel.equals(
            OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(),
            true
        )
    }

    /**
     * Returns true if:
     * 1. The ISM Location Onboarding sheet was never shown, or no cooldown is configured
     * 2. Cooldown period has passed (per AEM configuration)
     */
    fun needToShowLocationOnBoardingSheet(): Boolean {
        val lastShown = userPreferences.lastShownIsmLocationOnBoardingTime
        val shownCoolDown =
            aemSupportPreferences.locationOnboardingAemData?.v1?.showLocationOnboardingInDays ?: 0
        // One day is 86,400,000 ms. Example: a 7-day cooldown needs 604,800,000 ms; a sheet shown
        // 3 days ago gives false, 8 days ago gives true.
        val timePeriod = 24 * 60 * 60 * 1000L

        return if (lastShown < 1 || shownCoolDown == 0) {
            // Never shown or no cooldown configured; always show
            true
        } else {
            // Shown before. Only show if cooldown has passed
            val currentTime = System.currentTimeMillis()
            val timeSinceLastShown = currentTime - lastShown
            timeSinceLastShown > shownCoolDown * timePeriod
        }
    }

    /**
     * Returns true if:
     * 1. The ISM Background Location Onboarding sheet was never shown, or no cooldown is configured
     * 2. Cooldown period (per AEM configuration) has passed since it was last shown
     */
    fun needToShowBackgroundLocationOnBoardingSheet(): Boolean {
        val lastShown = userPreferences.lastShownIsmBackgroundLocationOnBoardingTime
        val shownCoolDown =
            aemSupportPreferences.backgroundLocationOnboardingAemData?.showBackgroundLocationOnboardingInDaysFrequency
                ?: 0
        // The same day length. Example: a 2-day frequency needs more than 172,800,000 ms since the
        // last showing.
        val timePeriod = 24 * 60 * 60 * 1000L

        return if (lastShown < 1 || shownCoolDown == 0) {
            // No record of show or no cooldown configured; allow always
            true
        } else {
            // Show only if cooldown interval has elapsed
            val currentTime = System.currentTimeMillis()
            val timeSinceLastShown = currentTime - lastShown
            timeSinceLastShown > shownCoolDown * timePeriod
        }
    }

    fun isDeliverySlotSelected(): Boolean {
        return preBookRepository.isDeliverySlotSelected()
    }
    
    fun isDugSlotSelected(): Boolean {
        return preBookRepository.isDugSlotSelected()
    }

    fun getExpiryTime(): String {
        return preBookRepository.getExpiryTime()
    }

    fun shouldScheduleNotification(): Boolean {
        // Needs the slot-notification flag and a reserved DUG or delivery slot.
        return UtilFeatureFlagRetriever.isSlotNotificationEnabled() && (isDugSlotSelected() || isDeliverySlotSelected())
    }

    fun getNotificationTitle(): String {
        return if (preBookRepository.isFlashSlotSelected()) {
            reservationReminderFlashTitle()
        } else {
            reservationReminderTitle()!!
        }
    }
    
    fun getNotificationExpiryTime(): String {
        // Flash slots use their end time; other slots use the reservation expiry.
        return if (preBookRepository.isFlashSlotSelected()) preBookRepository.getFlashSlotEndTime() else getExpiryTime()
    }

    /**
     * Syncs the My List shopping list data for the selected store and signals completion
     */
    fun fetchMyListSyncShoppingListData() {
        viewModelScope.launch(Dispatchers.IO) {
            MyListSyncHelper.fetchMyListSyncShoppingListData(
                Settings.GetSingltone().getAppContext(),
                UserPreferences(Settings.GetSingltone().getAppContext()).storeId, buildListRepository
            )
            // Posted after the sync call returns, whatever its outcome; it is never set back to
            // false here.
            _listSyncDone.postValue(true)
        }
    }

    fun fetchAdobeRescData() {
        // A new data holder is built on each call, and the fetch runs on IO.
        val adobeRescData = AdobeRescData()
        viewModelScope.launch(Dispatchers.IO) {
            adobeRescData.fetchRescData()
        }
    }

    fun shouldStartPositioning(): Boolean {
        return Utils.isOmniAutoPickPathEnabled(getCurrentStoreId())
    }

    fun cancelHomeFetchJob() {
        homeFetchJob?.cancel()
    }

    suspend fun fetchItemDetailsData(orderNumber: String?): DataWrapper<OrderDetailsObject>? {
        return if (orderNumber != null) {
            orderRepository.getOrderDetailsSuspend(orderNumber)
        } else {
            null
        }
    }

    fun getOrderStatusCtaNav(dataModel: OrderHistoryInProgressOrdersModel): String? {
        // Refund orders map to one of two fixed analytics strings by message text; all other
        // orders use their own nav value.
        return if (dataModel.event == OrderHistoryObject.Event.REFUND) {
            if (dataModel.messgae.equals("Refund complete", true)) {
                "cta:shop:home|button|wismo-refund-complete-view-details"
            } else {
                "cta:shop:home|button|wismo-refund-under-review-view-details"
            }
        } else {
            dataModel.orderStatusNav
        }
    }

    /**
     * Walks the thresholds in order. The first range with min ≤ balance ≤ max whose stored count
     * is below its toast limit gets its count raised and saved, and true is returned. Example:
     * balance 150 in range 100–199 with limit 3 and stored 1 becomes 2 and returns true; stored 3
     * skips that range.
     */
    fun isEarnedPointsToastVisibility(rewardBalance: Int): Boolean {
        val mContext: Context = Settings.GetSingltone().getAppContext()
        val earnedPointsEnabled = FPSupportPreferences(mContext)
        var earnedPointsHashMap: HashMap<String, Int>? = earnedPointsEnabled.getEarnedPointsHashMap()

        if (null == earnedPointsHashMap) {
            earnedPointsHashMap = HashMap()
        }

        var thresholdResponse: PointsEarnedThresholdModel

        getPointsThresholdData().let {
            for (thresholdModel in it) {
                val title = thresholdModel.title.toString()
                val minLimit = thresholdModel.minLimit
                val maxLimit = thresholdModel.maxLimit

                if (rewardBalance <= maxLimit) {
                    if (minLimit <= rewardBalance) {
                        thresholdResponse = thresholdModel
                        val toastCountInPreferences = earnedPointsHashMap[title] ?: 0
                        val expiryCount = thresholdResponse.toastCount ?: 0

                        if (toastCountInPreferences < expiryCount) {
                            earnedPointsHashMap[title] = toastCountInPreferences + 1
                            earnedPointsEnabled.setEarnedPointsHashMap(earnedPointsHashMap)

                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    fun shouldLogOrderDetailsAnalytics(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        // Check if CAS has been shown (wasCasShownBefore)
        val wasCasShownBefore = casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber)
        // First stage, only when CAS is known to be unshown: log packed or pickup-ready orders
        // without substitutions or out-of-stock items, picking orders without real-time
        // substitution, and any other event.
        if (wasCasShownBefore == false) {
            // Check order status conditions
            val shouldLog = when (dataModel.event) {
                OrderHistoryObject.Event.PACKED,
                OrderHistoryObject.Event.PICKUP_READY -> {
                    // Case 2: Status is PACKED or PICKUP_READY AND isApprovedSubsEnabled != true AND hasOutOfStock != true
                    (dataModel.isApprovedSubsEnabled != true && dataModel.hasOutOfStock != true)
                }

                OrderHistoryObject.Event.PICK_START,
                OrderHistoryObject.Event.IN_PROGRESS,
                OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE -> {
                    // Case 1: Status is PICK_START, IN_PROGRESS, or PICKING_BEHIND_SCHEDULE AND isRealTimeSub != true
                    dataModel.isRealTimeSub != true
                }

                else -> {
                    // Case 3: Any other status, wasCasShownBefore == false means we should log
                    true
                }
            }

            if (shouldLog) {
                return true
            }
        }

        // PICK_START, IN_PROGRESS and PICKING_BEHIND_SCHEDULE are not logged past this point
        if (dataModel.event == OrderHistoryObject.Event.PICK_START ||
            dataModel.event == OrderHistoryObject.Event.IN_PROGRESS ||
            dataModel.event == OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE) {
            return false
        }

        // All other statuses log unless CAS was already shown
        return casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) != true
    }

    fun getElevatedUserFlowMboxValueStatus(): Boolean {
        // true only with the flag on and a stored value equal to the B or C content, ignoring
        // case.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && userPreferences.elevatedUserMboxValue.isNotEmpty()) {
            if (userPreferences.elevatedUserMboxValue.equals(
                    BannerUtils.getString(R.string.mbox_content_b),
                    true
                )
                || userPreferences.elevatedUserMboxValue.equals(
                    BannerUtils.getString(R.string.mbox_content_c),
                    true
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * C gives the no-points text. B with email or phone verified gives the 100 text. Everything
     * else, including unverified B and A or empty values, gives the 200 text.
     */
    fun getTooltipMsgValue(): Int {
        val nudgeValue =
            userPreferences.isEmailFactorVerified == true || userPreferences.isPhoneFactorVerified == true

        return if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
        ) {
            R.string.elevated_user_no_points_txt
        } else if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && nudgeValue
        ) {
            R.string.elevated_user_earn_100_points_txt
        } else {
            R.string.elevated_user_earn_200_points_txt
        }
    }

    /**
     * Matches getTooltipMsgValue: null for C, "100" for verified B, "200" otherwise.
     */
    fun getTooltipPointsValue(): String? {
        val nudgeValue =
            userPreferences.isEmailFactorVerified == true || userPreferences.isPhoneFactorVerified == true

        return if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
        ) {
            null
        } else if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && nudgeValue
        ) {
            "100"
        } else {
            "200"
        }
    }

    /**
     * Only B returns a value: "200" when both profile parts are incomplete, "100" when one is,
     * null when both are complete. C and every other value give null.
     */
    fun getTooltipPointsValueInUpgrade(): String? {
        val abTestValue = userPreferences.elevatedUserMboxValue
        val isUserInfoComplete = isOtherProfileInfoCompleted(
            userPreferences,
            Util.getDeliveryTypePreferences()
        )
        val isProfileIdentityCompleted = isProfileIdentityCompletedWithoutFactorVerification(
            userPreferences
        )
        return when {
            abTestValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            ) -> null

            abTestValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) -> {
                if (!isUserInfoComplete && !isProfileIdentityCompleted){
                    "200"
                }else if (!isUserInfoComplete || !isProfileIdentityCompleted){
                    "100"
                }else {
                    null
                }

            }

            else -> null
        }
    }

    /**
     * C gives the no-points text. Otherwise both parts incomplete gives the 200 text, and anything
     * else gives the 100 text. B is not checked here, so an A or empty value still gets a points
     * message.
     */
    fun getTooltipMsgValueInAppUpgrade(): Int {
        val abTestValue = userPreferences.elevatedUserMboxValue
        val isUserInfoComplete = isOtherProfileInfoCompleted(
            userPreferences,
            Util.getDeliveryTypePreferences()
        )
        val isProfileIdentityCompleted = isProfileIdentityCompletedWithoutFactorVerification(
            userPreferences
        )
        return when {
            abTestValue.isNotNullOrEmpty() &&
                    abTestValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            ) -> R.string.elevated_user_no_points_txt

            !isUserInfoComplete && !isProfileIdentityCompleted -> R.string.elevated_user_earn_200_points_txt

            else -> R.string.elevated_user_earn_100_points_txt
        }
    }

    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId, "",
            true, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // Cleared before the write. A response of another type stores an empty string.
                    // The stored value is then posted, so observers receive it on the main thread.
                    userPreferences.elevatedUserMboxValue = ""
                    userPreferences.elevatedUserMboxValue =
                        (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue
                            ?: ""
                    _elevatedMboxValueLiveData.postValue(userPreferences.elevatedUserMboxValue)
                }
            })
    }

    fun performLbcOperations() {
        if (UtilFeatureFlagRetriever.isOmniLbcEnabled())  {
            // The use case runs inside viewModelScope and reports offers to onLbcOffer.
            locationBasedCommunicationUseCase.start(viewModelScope, ::onLbcOffer)
        }
    }

    fun notifyBackgroundLocationToggleLbc(isBgLocationSharingDisabled: Boolean){
        locationBasedCommunicationUseCase.notifyBackgroundLocationToggle(isBgLocationSharingDisabled)
    }


    fun sendLbcNotification(offer: OfferObject) {
        LocationBasedDealNotification().sendNotification(offer)
    }

    fun logNotificationDisplayedEventWithDistance(event: String, productId: String) {
        locationBasedCommunicationUseCase.logNotificationDisplayedEventWithDistance(event, productId)
    }

    /**
     * With an active observer the offer is shown in the app. Otherwise null is posted, the offer
     * goes out as a local notification and is logged with its bpnId, which is empty when missing.
     */
    private fun onLbcOffer(offer: OfferObject) {
        if (_lbcEvent.hasActiveObservers()) {
            _lbcEvent.postValue(offer)
        } else {
            _lbcEvent.postValue(null)
            sendLbcNotification(offer)
            logNotificationDisplayedEventWithDistance("LBC Local Notification Displayed", offer.bpnId ?: "")
        }
    }

    fun clearPastOrdersFromCasShownList(currentOrders: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the comma-separated list under "casAlreadyFinishedOrders" and passes every
            // entry not in currentOrders for deletion. Example: stored "A,B,C" with current ["B"]
            // deletes A and C.
            val prefs = casSharedPrefWrapper.prefs
            val existingOrders =
                prefs.getString("casAlreadyFinishedOrders", "")?.split(",")?.toMutableList() ?: mutableListOf()

            existingOrders
                .filter { orderStored -> !currentOrders.contains(orderStored)}
                .let {
                    casSharedPrefWrapper.deleteOrderFromCasShownListData(it.toMutableList())
                }
        }
    }

    /**
     * true only with the enhanced landing page flag on and the stored ISM state set.
     */
    private fun isInIsmForNewLandingPage(): Boolean {
        return UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && userPreferences.getIsmState()
    }

    fun shouldShowBirthday(): Boolean {
        return p13NRecommendationsUseCaseImpl.shouldShowBirthdaySplash()
    }

    fun setBirthdaySplashShown(shown: Boolean) {
        p13NRecommendationsUseCaseImpl.setBirthdaySplashShown(shown)
    }

    /**
     * Replaces the featured-products item with a copy that carries the products, or an empty list
     * for null, at the same index.
     */
    fun updateFeaturedItems(featuredItemsList: List<ProductModel>?, updateHomeList: Boolean = true) {
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()) {
            getFeaturedItems()?.let {
                val index = homeDataList.indexOf(it)
                homeDataList.removeAt(index)
                homeDataList.add(index, it.copy(featuredSponsoredProducts = featuredItemsList ?: emptyList()))
                if (updateHomeList) {
                    _homeLiveData.value = RecyclerDataWrapper(data = homeDataList)
                }
            }
        }
    }

    fun getFeaturedItems(): AEMZoneUiModel? {
        return homeDataList.filterIsInstance<AEMZoneUiModel>().find { it.dataDriven == "featured-products" }
    }

    fun updateYearEndReviewHaloNav() {
        // Only when the entry is not already stored. Lists of 3 or fewer items are written back
        // without it.
        yearEndReviewHaloNav?.let { yearEndReviewHaloNav ->
            if (!aemSupportPreferences.aemHaloNavList.contains(yearEndReviewHaloNav)) {
                val navOptionsList: MutableList<NavOptions> =
                    aemSupportPreferences.aemHaloNavList.toMutableList()
                // The year-end review entry goes into the fourth slot of the halo nav
                if (navOptionsList.size > 3) {
                    navOptionsList.add(3, yearEndReviewHaloNav)
                }
                aemSupportPreferences.aemHaloNavList = navOptionsList
            }
        }
    }

    /**
     * Clears earlier preloads and marks both slots pending before requesting. Each result is
     * placed at once if its slot has stopped pending; otherwise it waits in preloadedGamAds for
     * checkAndUpdateSponsoredGAMAds or the flex container variant. The flex-card ad is requested
     * only with the hero-cards flag.
     */
    fun prefetchZone0GAMComponents() {
        preloadedGamAds.clear()
        setGamAdLoadingState(isHeroBannerLoading = true, isFlexCardLoading = true)

        // Ads whose slot is not ready yet are kept in the preloaded list
        val onResult: (placement: String, aemZoneUiModelGAM: AEMZoneUiModel?, placeholderItem: AEMZoneUiModel) -> Unit =
            { placement, aemZoneUiModelGAM, placeholderItem ->
                when {
                    !isGamHeroBannerAdPending && (placeholderItem.designType == "heroCanvas" || placeholderItem.designType == "homeHeroBannerImageOnly") -> {
                        handleGAMForZone0(placement, aemZoneUiModelGAM)
                    }

                    !isGamFlexCardAdPending && placeholderItem.designType == "flexModule2EqualMediumTextPlateWithTransparent" -> {
                        handleGAMForAemContainer(placement, aemZoneUiModelGAM, placeholderItem)
                    }

                    else -> {
                        preloadedGamAds.add(aemZoneUiModelGAM)
                    }
                }
            }
        loadAndDisplayGamAd(
            uiModel = AEMZoneDataMapper().createGAMZone0HeroBannerUiModel(),
            screenName = HandleFetchAEMZone.ScreenName.HOME.screenName,
            onGoogleAdReceived = onResult
        )
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
            loadAndDisplayGamAd(
                uiModel = AEMZoneDataMapper().createGAMZone0HeroCardFlexUiModel(),
                screenName = HandleFetchAEMZone.ScreenName.HOME.screenName,
                onGoogleAdReceived = onResult
            )
        }
    }

    /**
     * Adapts loadAdFromGAM's three-value callback by replacing its third value with the requested
     * uiModel, so the receiver knows which placeholder asked.
     */
    fun loadAndDisplayGamAd(
        uiModel: AEMZoneUiModel,
        screenName: String,
        onGoogleAdReceived: (
            placement: String,
            aemZoneUiModelGAM: AEMZoneUiModel?,
            placeholderItem: AEMZoneUiModel
        ) -> Unit,
    ) {
        loadAdFromGAM(
            zoneUiModel = uiModel,
            screenName = screenName,
            callback = { placement, aemZoneUiModelGAM, _ ->
                onGoogleAdReceived(placement, aemZoneUiModelGAM, uiModel)
            }
        )
    }

    fun setGamAdLoadingState(isHeroBannerLoading: Boolean, isFlexCardLoading: Boolean) {
        isGamHeroBannerAdPending = isHeroBannerLoading
        isGamFlexCardAdPending = isFlexCardLoading
    }

    /**
     * Holds jobs until profile data is fetched, or runs them when the timeout elapses.
     */
    inner class QueueExecutor {

        /**
         * Created the first time it is needed and shut down by destroy. Its single thread runs the
         * timeout task.
         */
        private var executorService: ScheduledExecutorService? = null
        private var future: ScheduledFuture<*>? = null
        /**
         * A concurrent queue, because jobs are offered by callers and may be drained on the
         * executor thread when the timeout fires.
         */
        private val queue: Queue<() -> Unit> = ConcurrentLinkedQueue()

        /**
         * 8000 ms, the same as FETCH_PROFILE_WAIT_TIMEOUT_MS.
         */
        internal var timeout = 8000L
        /**
         * When true, queueJob runs jobs at once even while waiting for profile data. pause sets it
         * back to false.
         */
        internal var overrideAndExecuteJobs = false

        private fun getExecutorService(): ScheduledExecutorService? {
            if (GeoExt.isNull(executorService)) {
                executorService = Executors.newSingleThreadScheduledExecutor()
            }
            return executorService
        }

        fun onProfileDataFetchComplete() {
            // Cancels the pending timeout without interrupting it, then drains the queue on the
            // calling thread.
            future?.cancel(false)
            executeTasks()

        }

        fun queueJob(job: () -> Unit) {
            // Runs the job at once when not waiting, when overridden, or when logged out.
            // Otherwise it queues the job and starts a timeout only if none is pending, so jobs
            // queued in one window run together. `or` does not short-circuit, so isLoggedIn is
            // checked on every call.
            if (!waitUtilProfileDataFetch or overrideAndExecuteJobs or !loginPreferences.isLoggedIn()) {
                job.invoke()
            } else {
                queue.offer(job)
                if(future ==null || future!!.isDone()){
                    scheduleTimerTask()
                }
            }
        }

        fun cancelTasks() {
            // Interrupts a pending timeout and drops all queued jobs without running them.
            future?.cancel(true)
            future = null
            queue.clear()
        }

        /**
         * Runs on whichever thread calls it: the caller's thread from onProfileDataFetchComplete,
         * the executor thread after a timeout. Jobs that touch LiveData.value or homeDataList need
         * to move to the main thread themselves.
         */
        internal fun executeTasks() {
            future = null
            while (!queue.isEmpty()) {
                queue.poll()?.invoke()
            }
        }

        private fun scheduleTimerTask() {
            future = getExecutorService()?.schedule(
                Runnable { executeTasks() },
                timeout,
                TimeUnit.MILLISECONDS
            )
        }

        fun destroy() {
            // getExecutorService creates an executor if none exists, only to shut it down. A later
            // queueJob creates a fresh one.
            getExecutorService()?.shutdown()
            executorService = null
            future = null
        }

        fun pause() {
            // Only clears the override; queued jobs and any pending timeout stay.
            overrideAndExecuteJobs = false
        }
    }
}
