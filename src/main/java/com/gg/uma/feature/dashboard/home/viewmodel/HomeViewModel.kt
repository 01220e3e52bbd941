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
import com.gg.uma.feature.loyaltyhub.mapper.LoyaltyHubDataMapper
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
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMLoyaltyHubPreferences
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

/**
 * Each instance delegates AltPickupPersonDeeplinkState to its own new
 * AltPickupPersonDeeplinkStateImpl, so that state belongs to this view model and is not shared
 * between instances.
 */
class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val preBookRepository: PreBookRepository,
    private val productListRepository: ProductListRepository,
    private val storeRepository: StoreRepository,
    private val loginPreferences: LoginPreferences,
    private val geoRepo: GeoFenceRepository?,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase,
    private val locationBasedCommunicationUseCase: LocationBasedCommunicationUseCase,
    private val ismGeoPromotionalNotificationRepository: IsmGeoPromotionalNotificationRepository,
    private val myKitchenUseCaseImpl: MyKitchenUsecaseImpl,
    private val userPreferences: UserPreferences,
    private val buildListRepository: BuildListRepositoryImpl,
    private val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {
    val requestPushNotificationPermission = SingleLiveEvent<Any>()
    private val _clipDealSuccess = MutableLiveData<Boolean>()
    private var isComingFromDeepLinking = false
    private var selectedStoreId = ""
    private var currentShoppingMode = ""

    private var currentZipCode = ""
    private var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    private var checkForAutomaticDugArrivalFlow = MutableLiveData<Boolean>()
    private val loyaltyHubDataMapper by lazy { LoyaltyHubDataMapper() }
    /**
     * The preferences object is created on first access, not during construction, so
     * Settings.GetSingltone().appContext must already be set by then.
     */
    private val aemLoyaltyHubPreferences by lazy { AEMLoyaltyHubPreferences(Settings.GetSingltone().appContext) }
    private var isMTOOrderInProgress = MutableLiveData<Boolean>()
    private var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    private val _rewardExpiringLiveData = MutableLiveData<Int>()
    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    private val shoppingModeUiDataLiveData = MutableLiveData<ShoppingModeUiData>()
    /**
     * These three LiveData start with a value, so new observers receive false or "" right away.
     * LiveData created without an initial value emits nothing until it is first set.
     */
    private val _isInISM = MutableLiveData(false)
    private val _isNewAddressSelected = MutableLiveData("")
    private val _showDeliNotification = MutableLiveData(false)
    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()
    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    private val autoIsmCoordinatesLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val nearestStoreLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    /**
     * The map is only created the first time it is accessed, and it stores values under String
     * keys.
     */
    private val preloadedGamAds by lazy { mutableMapOf<String, Any>() }
    private var isGamFlexCardAdPending = true
    private var isGamHeroBannerAdPending = true
    private val autoIsmMtoLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val autoIsmEnhancementLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val ismGeoPromotionalNotificationLiveData = MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>()
    private val enterIsmUsingCloudForWiDeeplinkLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val autoIsmHomeFromMarComDeepLinkLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val _updateUCAPrefLoading = MutableLiveData(false)

    // Wraps each zip validation result in a one-time event
    val zipcodeValidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        storeRepository.zipcodeValidationLiveData.switchMap { MutableLiveData(Event(it)) }
    private val _isContentLoaded = SingleLiveEvent<Void>()
    private val _listSyncDone = MutableLiveData(false)
    private val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()
    private val homeDataList: MutableList<BaseUiModel> = ArrayList()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    private val _p13NRecommendationsResponseLiveData = SingleLiveEvent<Resource<P13NRecommendationsResponse>>()
    private var isFetchingHomeData = false
    private var lastClickTime = 0L
    /**
     * The shimmer counts as visible from construction until something sets this to false.
     */
    private val _showShimmerView = MutableLiveData(true)
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    val popularItemsListLiveData = MutableLiveData<DataWrapper<List<ProductObject>>>()
    private val myKitchenDataList = MutableLiveData<List<MyKitchenCardUIModel>>()
    private val quickStartLastPurchaseList = MutableLiveData<QuickStartLastPurchaseUiModel>()
    var timeStampPreferences: TimeStampPreferences
    val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()
    var orderHistoryLiveData = MutableLiveData<OrderSummaryBaseUiModel>()
    private var isOmniQuickStartCallInProgress = false
    private var previousOrderCount = 0
    /**
     * This stays EXP_A until someone assigns another value.
     */
    var omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_A
    private var isFetchingGoogleAds = false
    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    private val _lbcEvent: SingleLiveEvent<OfferObject> = SingleLiveEvent()

    val featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    var isISMEnabled = false

    /**
     * Properties are initialized in declaration order, so this block runs before everything
     * declared below it (homeFetchJob, queueExecutor, flashMaxItemCount and the rest). Code added
     * here must not read those properties, because they are still unset at this point.
     */
    init {
        // Copies the stored DUG preference into the selected fulfillment type before any home
        // content is built.
        preBookRepository.deliveryTypePreferences()
            .setFulfillmentTypeDugSelected(
                preBookRepository.deliveryTypePreferences().isDugPreference()
            )
        // The list starts with a single progress row, so the first value the recycler receives
        // shows loading rather than an empty list.
        homeDataList.add(VerticalPaginationProgress())
        _homeLiveData.value = RecyclerDataWrapper(list = homeDataList)
        // timeStampPreferences is a non-null var declared without a value, so it has to be
        // assigned in this block or the class will not compile.
        timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    }

    fun getClubCardNumber() = homeUseCase.getClubCardNumber()

    fun isGeoOrderPickedUpCache(): Boolean {
        // Returns false when geoRepo is null, when it has no geo prefs, or when isOrderPickedUp is
        // null.
        return geoRepo?.getGeoPrefs()?.isOrderPickedUp?: false
    }
    /**
     * The two vars here are static. They are shared by every HomeViewModel and keep their values
     * after any single instance is cleared.
     */
    companion object {
        var lastVisitedPositionInCarousel: Int = 0
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        private const val BUY_AGAIN_LIMIT = 14
        private const val POPULAR_ITEMS_LIMIT = 10
        private const val PROGRESS_70 = 70
        private const val HALO_ITEM_TYPE = "halo_nav"
        private const val REFUND_COMPLETE = "Refund complete"

        /**
         * This value is in milliseconds, so 8000L means 8 seconds.
         */
        private const val FETCH_PROFILE_WAIT_TIMEOUT_MS = 8000L
    }

    /**
     * Keeping these references lets a running job be cancelled. Assigning a new Job here does not
     * cancel the one it replaces.
     */
    private var homeFetchJob: Job? = null
    private var getCachedSummaryDataJob: Job? = null

    private var waitUtilProfileDataFetch = true
    private val queueExecutor = QueueExecutor()
    private val flashMaxItemCount = MutableLiveData(0)
    private var flashMarketingPopupDescription = ""
    private var flashMarketingTitleContentDescription = ""
    private var flashMarketingPopupContentDescription = ""
    private var flashMarketingPopupTitle = ""
    private val popularItemsViewList: MutableList<BaseUiModel> = ArrayList()

    private var dugArrivalTriggered = false
    private var showErrorStateInDugArrivalFlow = false;
    private var showErrorDirectlyInDugArrivalFlow = false;
    private var dugArrivalOrderId: String? = null
    internal var shouldShowError = false

    private var hasContentLoaded = false
    private var isIsmHomeVisible = false
    private var isIsmIconClicked = false
    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    private var trackOrderStatusWismoImpression: String? = null
    private var welcomeOfferResponse: DealUiModel? = null

    var homeHeroFlexCardsABTestExperience: Boolean = false

    private var rewardPosition = 0
    private var yearEndReviewHaloNav: NavOptions? = null
}
