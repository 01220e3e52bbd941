package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomRepositoryImpl
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepository
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepositoryImpl
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Settings
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Construction reads Settings.GetSingltone().appContext many times, so that context must be set
 * before this view model is created. Kotlin runs property initializers and the two init blocks top
 * to bottom. Anything an init block reads, such as tokenRepository or storeRepository, must
 * therefore be declared above it.
 */
class MainActivityViewModel(
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl,
    private val zonesRepository: ZoneRepository
) : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager by DftaUiDataManagerImpl(),
    DftaAnalytics by DftaAnalyticsImpl() {

    /**
     * Assign this before isToDisplayGridComponent is first read, because that value is fixed at
     * that point.
     */
    var adobeGridProductExp: String? = null

    /**
     * Shopping cart related member variables
     */
    private var uaeCartItemList: List<GetCartResponse> = ArrayList()
    private val waitingRoomRepository: WaitingRoomRepositoryImpl = WaitingRoomRepositoryImpl()
    private val tokenRepository: EcommTokenRepository =
        EcommTokenRepository(Settings.GetSingltone().appContext)
    internal val offerRepository: OfferRepository = OfferRepository()
    private val storeRepository: StoreRepository = StoreRepository()
    private val npsRepository: NPSRepository = NPSRepositoryImpl()
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl =
        MyListSyncProductRepositoryImpl()
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper =
        MyListSyncRepositoryHelper()
    private val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl =
        SaveScheduleSubscriptionUsecaseImpl(SaveScheduleSubscriptionRepositoryImpl())
    private val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl =
        SnSAllSubscriptionsUsecaseImpl(SnSAllSubscriptionsRepositoryImpl())
    private val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl =
        CreateSnSAddSubscriptionsUsecaseImpl(CreateSnSAddSubscriptionsRepositoryImpl())
    private val searchUseCase: SearchUseCaseImpl = SearchUseCaseImpl(SearchRepositoryImpl())
    var mfaAnalyticsCallList : ArrayList<String> = ArrayList()

    private val aemSupportPreferences by lazy { aemSupportPreferencesInit() }
    private val isSnsPDSIntegrationEnabled by lazy { isSnsPDSIntegrationEnabledInit() }
    private val isGridPCRedesignFFEnabled by lazy { isGridPCRedesignFFEnabledInit() }
    /**
     * This is computed once, on first read, from adobeGridProductExp at that moment. Later changes
     * to adobeGridProductExp are ignored. A null experience value, or a disabled grid flag, gives
     * false.
     */
    private val isToDisplayGridComponent by lazy { isGridPCRedesignFFEnabled && adobeGridProductExp?.equals(getString(R.string.mbox_content_b)) ?: false }
    private val isOfferDetailConversionEnabled by lazy { isOfferDetailConversionEnabledInit() }
    private val isCategoryAndBrandInAutoSuggestEnabled by lazy { isCategoryAndBrandInAutoSuggestEnabledInit() }
    private val isCustomListV1Enabled by lazy { isCustomListV1EnabledInit() }

    val inAppMarketingResponse: MutableLiveData<List<StickyBannerUiModel>> = MutableLiveData()

    private val criteoAdRepo by lazy { criteoAdRepoInit() }
    /**
     * Neither the repository nor the use case is built until the use case is first used.
     */
    private val criteoAdUseCase: CriteoAdUseCaseImpl by lazy { CriteoAdUseCaseImpl(criteoAdRepo) }

    private val productListForListToCart: MutableList<ProductModel> = ArrayList()
    private val _waitingRoomTypeLiveData: MutableLiveData<RoomType> = MutableLiveData()

    private val _addRemoveProductToListEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    @JvmField
    var profileCommunicationPreferences = listOf<Preference>()

    val refreshDealsWeeklyAdGrid: MutableLiveData<Boolean> = MutableLiveData()

    var isFromWeeklyAdFlow: MutableLiveData<Boolean> = MutableLiveData()

    val addToListLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val refreshCartLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var isItemSelectedFromViewSimilar = arrayListOf<String>()

    private var orderHistoryLiveData =
        MutableLiveData<DataWrapper<OrderHistoryResponse>>()

    private var firstSlotApiLiveData =
        MutableLiveData<DataWrapper<Boolean>>()

    private val profileLiveData = MutableLiveData<DataWrapper<ProfileData>>()

    private val notificationPermissionLiveData: MutableLiveData<Boolean> =
        com.dornerel.mcommerce.android.util.SingleLiveEvent()

    private val notificationPreferenceLiveData: MutableLiveData<Boolean> =
        com.dornerel.mcommerce.android.util.SingleLiveEvent()

    private val postSignInTokenLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()

    private var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> =
        MutableLiveData()

    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val updateTimeSlotLiveData = MutableLiveData<DataWrapper<Boolean>>()

    private val configUpdatedLiveData = MutableLiveData<Boolean>()

    private val adobeTargetPrefetchLiveData = MutableLiveData<PrefetchCallStatus>()
    private val adobeTargetRetrieveLiveData = MutableLiveData<ABTestingResponseV2>()
    private val adobeTargetNewLandingRetrieveLiveData = MutableLiveData<Boolean>()
    private val adobeTargetNewLandingPrefetchLiveData = MutableLiveData<Boolean>()
    private val isStoreAddressChangedLd = MutableLiveData<DugObject>()

    private val temporalProgressBarEligibleItemLiveData: MutableLiveData<TempProgressBarModel> = MutableLiveData()

    var offerDetailsAutoClip: MutableLiveData<Boolean> = MutableLiveData()

    // Hold the latest eligible selected product details
    var selectedEligibleProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()

    // Hold the latest selected product details
    var selectedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()

    // Hold the latest selected product details
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData()

    val productAddedToCartLiveData by lazy {
        productAddedToCartLiveDataInit()
    }

    var refreshSimilarProductModelLiveData = MutableLiveData<Boolean>()

    /**
     * Observers get false immediately on attach instead of waiting for a first value.
     */
    var needToRefreshProductListLiveData = MutableLiveData<Boolean>(false)

    /**
     * Observers get false immediately on attach instead of waiting for a first value.
     */
    var needToRefreshClipDealsListLiveData = MutableLiveData<Boolean>(false)

    var refreshClippedDealsCountLiveData = MutableLiveData<Int>()

    init {
        refreshClippedOffersCountLiveData = MutableLiveData()
        refreshOffersCountLiveData = MutableLiveData()
        refreshWeeklyAddCheckedCountLiveData = MutableLiveData()
        refreshBpnCountLiveData = MutableLiveData()
        refreshFftCountLiveData = MutableLiveData()
        refreshSimilarProductAdapterLiveData = MutableLiveData()
        // The index starts at -1, which matches no list position.
        selectedSimilarItemForOOSIndex = MutableLiveData(-1)

        //Multiple List Related Live Data
        launchSpecificScreenOnShoppingList = com.dornerel.mcommerce.android.util.SingleLiveEvent()

        //Error Handling for list API's
        errorHandlerForListSyncAPILiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent()

        //Hide and Show Lists
        showAndHideMyListTabLiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent()

        //Delete MyList Response
        deleteMyListResponseLiveData = com.dornerel.mcommerce.android.util.SingleLiveEvent()

        // Starting with an explicit null value means observers receive null as soon as they
        // attach. A plain MutableLiveData() would dispatch nothing until a value is posted.
        _featureFlagsRefreshed = MutableLiveData(null)
        j4UOffers = MutableLiveData()
        isFreshPassCheckoutFlow = false
    }

    /**
     * Select Item from ProductList Adater
     */
    var selectedItemNameFromProductAdapter = ""

    /**
     * This block runs after every property declared above it, including
     * selectedItemNameFromProductAdapter.
     */
    init {
        selectedItemAEMAnalytics = ""
        dugShowCodeScreenAdsEOTValue = ""
        dugShowCodeScreenAdsNewEOTValue = ""
        ismAddressLink = ""
        adobeRevampShopTag = ""
        adobeGoogleAdOnSearch = true

        // This is evaluated once at construction. Logging in or out afterwards does not change it
        // on this instance.
        deliPickupEnabled = isDepartmentMTOServiceEnabled() &&
            LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn

        _checkoutStoreSelectedLd = com.dornerel.mcommerce.android.util.SingleLiveEvent()
        cartCountLiveData = MutableLiveData()
        scissorClip = MutableLiveData()
        cartListModified = MutableLiveData()
        triggerProductListToBeRefresh = MutableLiveData()
        // This only works because tokenRepository is initialized above the init blocks. Moving
        // that declaration below them would leave it null here.
        accessTokenLiveData = tokenRepository.liveData
        dp = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        op = OrderPreferences(Settings.GetSingltone().appContext)
        backgroundLocationAppSettingsStateLiveData = MutableLiveData()
        _isSelfMergeSavedOnUpgrade = com.dornerel.mcommerce.android.util.SingleLiveEvent()
        saveScheduleFullFillmentDate = ""
        recommendedText = ""
        productIdForRetry = ""
        _subscriptionApiStatusLiveData = MutableLiveData()
        _availableFrequencyList = MutableLiveData()
        sponsoredAdsImpressionTracker = HashMap()
        profileResLiveData = MutableLiveData()
        geoFenceRepository = GeoFenceRepository.init(Settings.GetSingltone().appContext)
        productAddButtonLabel = ""
        changeRecipeCarouselPlacement = false
        isBaseVariantExpBEnabled = false
        isNotificationEnabledForBaseVariantExp = false
        enableDynamicFilterTiles = Constants.DynamicFilterTilesExperience.EXP_A
        enableCategoryAndBrandInAutoSuggest = Constants.CategoryAndBrandInAutoSuggest.EXP_A
        showCustomerReviews = true
        saveScheduleFrequencySelectedUnit = ""
        saveScheduledButtonTextChangeOberver = MutableLiveData()
        _saveScheduleSelectedFrequencyValue = com.dornerel.mcommerce.android.util.SingleLiveEvent()
        launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent()
        // This depends on storeRepository already being initialized, so its declaration must stay
        // above this init block. Each emission of the repository's zip validation data is mapped
        // through zipvalidationLiveDataMapper() into a new source.
        zipvalidationLiveData = storeRepository.zipcodeValidationLiveData.switchMap(zipvalidationLiveDataMapper())
        recoveryToken = ""
        // Subscription status defaults to "Fresh" until it is updated.
        subscriptionStatus = "Fresh"
        planId = ""
        isFromNewAuthFlow = ObservableField(false)
        isFromRecycledPhoneFlow = ObservableField(false)
        elevatedUseMboxValue = ""
        isFromSignUp = ObservableField(false)
        // A HashMap gives no iteration order for the collected choices.
        emailSMSOptChoiceMapForAnalytics = HashMap()

        // The cast throws ClassCastException if getInstance returns another type.
        val albertsonDataBase =
            (RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext) as RoomDataBaseProvider).albertsonDataBase
        buildListRepository = BuildListRepositoryImpl(albertsonDataBase)
        // This asks the provider for its instance a second time, but the result is the same
        // database used for buildListRepository just above.
        val recentlyViewProductDao =
            (RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext) as RoomDataBaseProvider).albertsonDataBase.provideRecentlyViewProductDao()
        recentlyViewProductRepository =
            RecentlyViewProductRepositoryImpl(recentlyViewProductDao)
        cartRepository = CartRepository()
        orderRepository = OrderRepository()
        promoRepository = PromoRepository()
        preBookRepository = PreBookRepository()
        profileRepository = ProfileRepository()
        ssoAppRepository = SSOAppRepository(Settings.GetSingltone().appContext)
        ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().appContext)
        accountRepository = AccountRepository()
        aemAppMessagesRepository = AEMAppMessagesRepository()
        aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()
        fPRepository = FPRepository()
        checkoutRepository = CheckoutRepository()
        // This sets LiveData.value directly, which must happen on the main thread, so the view
        // model has to be constructed there. It also relies on cartCountLiveData having been
        // assigned earlier in this block; otherwise it would still be unset here.
        cartCountLiveData.value =  totalCartCount
        // This writes a process-wide flag. Every new instance overwrites it with the current AEM
        // preference. Reading aemSupportPreferences here also forces its lazy initializer to run
        // during construction rather than on first use.
        Features.BUY_IT_AGAIN = aemSupportPreferences.buyItAgain

        umaSystemPreference = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)

        // L2 Zones
        _aemParityConfigLiveData = MutableLiveData()
        mL2ActiveZoneConfig = ZoneConfigurations()
        // A LinkedHashMap keeps zones in insertion order when iterated.
        activeZonesConfig = LinkedHashMap()
        // This starts at -1, which matches no valid action id.
        navToL2ActionId = -1
        _aemParityConfigL2ApiErrorLiveData = MutableLiveData(false)
        aemAppMessagesResponse = MutableLiveData()

        // A time is reserved when a delivery slot is selected, its dates are known and the cart holds no made-to-order item
        reserveTime = dp.isDeliverySlotSelected && dp.expireDate != null && op.modifyDisplayDeliveryTime != null && !checkForMTOProductInCart()

        sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())
        wineShopLandingUseCase = WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl())
        isCrossSellerSearchProduct = true

        // Logs the outcome of the next available slots request
        nextSlotsDelegate = object : NWHandlerBaseNetworkModule.Delegate<String>() {
            override fun onSuccess(response: String) {
                // The log message comes from a string resource, so it follows the current locale.
                LogAdapter.verbose("", getString(R.string.order_preferences_updated))
            }

            override fun onError(error: NetworkError) {
                // The network error's text is inserted into the formatted resource string.
                LogAdapter.verbose("", getString(R.string.next_available_slots_retireved_due_error, error.errorString))
            }
        }
    }
}
