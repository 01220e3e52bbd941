package com.dornerel.mcommerce.android.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepository
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomRepositoryImpl
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.Event
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import java.util.ArrayList
import java.util.HashMap

/**
 * Each instance builds its own DftaUiDataManagerImpl and DftaAnalyticsImpl when it is constructed.
 * Calls to those interfaces go to that instance's delegates, so their state is per view model and
 * is dropped with it.
 */
class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager by DftaUiDataManagerImpl(),
    DftaAnalytics by DftaAnalyticsImpl() {

    /**
     * Both `const val`, so Java and Kotlin callers get the string values copied in at compile
     * time. Changing a value means rebuilding every module that reads it.
     */
    companion object {
        const val TAG = "MainActivityViewModel"
        /**
         * Two distinct codes, "W" and "P", sit under the weight name. A check against only one of
         * them will not match the other.
         */
        const val SELL_BY_WEIGHT = "W"
        const val SELL_BY_WEIGHT_P = "P"
        /**
         * The four MFA keys cover each pairing of email or mobile with first-time or returning
         * user. Adding a channel or user kind means adding a key for each pairing.
         */
        const val MFA_EMAIL_FIRST_TIME_USER = "MFA-Email-FirstTimeUser"
        const val MFA_EMAIL_RETURNING_USER = "MFA-Email-ReturningUser"
        const val MFA_MOBILE_FIRST_TIME_USER = "MFA-Mobile-FirstTimeUser"
        const val MFA_MOBILE_RETURNING_USER = "MFA-Mobile-ReturningUser"
    }

    var adobeGridProductExp: String? = null
    var adobePDPRedesign: Boolean = false
    var adobeSelectWeightCta: Boolean = false
    var analyticsMfaContextData: Map<String, Any>? = null
    var autoIsmEnteredStoreDugObject: DugObject? = null
    var bpnsInShoppingList: List<String>? = null
    var buildListMapData: Map<String, BuildListEntity>? = null
    var dealsOnBoardingCtaClicked: Boolean = false
    var dealsSearchExperience: Boolean = false
    var dftaDataListForAnalytics: List<BaseUiModel>? = null
    var dietaryPrefsMemberTabAbTestValue: String? = null
    var dugArrivalSettings: DugArrivalSetting? = null
    var fpCancelToHomeNav: Boolean = false
    var hideAddToListIcon: Boolean = false
    var isAislesSelected: Boolean = false
    var isCalledFromMTOSeeAllBottomSheet: Boolean = false
    var isCartModifiedFromDFTA: Boolean = false
    var isClippedDealAPICalled: Boolean = false
    var isClippedDealsEnabled: Boolean = false
    var isDeliverySubscriptionError: Boolean = false
    var isEmailFlow: Boolean = false
    var isEnableFreshnessGuaranteeShaws: Boolean = false
    var isEnhanceListSearchEnabled: Boolean = false
    var isExperimentalCategory: Boolean = false
    var isFromBaseVariant: Boolean = false
    var isFromGlobalSearchFlow: Boolean = false
    var isFromMkpCrossSellerSearch: Boolean = false
    var isFromRegistrationFlow: Boolean = false
    var isFromSetFrequencySave: Boolean = false
    var isIsmHomeActive: Boolean = false
    var isItemDetailsFragmentVisible: Boolean = false
    var isMerchBannerOnSearchEnabled: Boolean = false
    var isMfaSsoFlow: Boolean = false
    var isMoveListUndo: Boolean = false
    var isNotificationEnabledForFreshnessGuaranteeShaws: Boolean = false
    var isOpenedWarningBottomSheet: Boolean = false
    var isRelevancyCallDisabled: Boolean = false
    var isSCPEnabled: Boolean = false
    var isSearchIconWellnessTagClick: Boolean = false
    var isSellerLandingPageVisible: Boolean = false
    var isSpotlightVideoBannerMBoxEnabled: Boolean = false
    var isSyncAPICalled: Boolean = false
    var isTrackSnsAction: Boolean = false
    var isUserOnTrial: Boolean = false
    var isWaitingRoomVisible: Boolean = false
    var isWeeklyAdsAdded: Boolean = false
    var isWeightedStepperForList: Boolean = false
    var isWeightedStepperForOOSViewSimilar: Boolean = false
    var isWellNessTagClick: Boolean = false
    var ismHeroCarouselCache: IsmHeroCarouselCache? = null
    var mkpAuthoredPageTitle: String? = null
    var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    var prefetchMilliSeconds: Long = 0L
    var productModelForRetry: ProductModel? = null
    var refreshListWithOffers: Boolean = false
    var saveScheduleFrequencySelectedCount: Int = 0
    var selectedMyProductModel: MyProductListUiModel? = null
    var selectedProductModel: ProductModel? = null
    var selectedQtyStepperView: BaseStepperView? = null
    var selectedSimilarItemForOOS: ProductModel? = null
    var selectedWeightStepperView: BaseWeightStepperView? = null
    @JvmField
    var shouldHideIsmDialogScreen: Boolean = false
    var store: Store? = null

    /**
     * These vals have no initializer, so each must be assigned exactly once during construction.
     * Property initializers and init blocks run in textual order, so any initializer that reads
     * one of these before its assignment sees an unassigned value.
     */
    private val loginPreferences: LoginPreferences
    private val userPreferences: UserPreferences
    private val deliveryTypePreferences: DeliveryTypePreferences
    private val oneTimePreferences: OneTimePreferences
    private val timeStampPreferences: TimeStampPreferences
    private val selectServiceTypeRepository: SelectServiceTypeRepository
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl
    private val zonesRepository: ZoneRepository
    /**
     * Null until a cart list is assigned. Null is distinct from an empty list.
     */
    var uaeCartItemList: List<GetCartResponse>? = null
    private val waitingRoomRepository: WaitingRoomRepositoryImpl
    private val tokenRepository: EcommTokenRepository
    val offerRepository: OfferRepository
    private val storeRepository: StoreRepository
    private val npsRepository: NPSRepository
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper
    /**
     * A mutable ArrayList that starts empty. Entries accumulate until it is cleared or replaced.
     */
    var mfaAnalyticsCallList: ArrayList<String> = arrayListOf()
    /**
     * There is no initial value, so the banner list reads as null until the first response is set.
     */
    private val inAppMarketingResponse = MutableLiveData<List<StickyBannerUiModel>>()
    private val productListForListToCart: MutableList<ProductModel> = mutableListOf()
    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException. Check
     * isInitialized when it may not have been set.
     */
    lateinit var profileCommunicationPreferences: List<Preference>

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////Mutable Live data ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val _addRemoveProductToListEvent = SingleLiveEvent<Boolean>()

    //region [MyList flow] Mutable Live data

    private val refreshDealsWeeklyAdGrid: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * This is a `var` holding a LiveData. Replacing the whole object cuts off observers attached
     * to the previous instance, so new values must go through setValue or postValue.
     */
    private var isFromWeeklyAdFlow: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val addToListLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val refreshCartLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * A mutable list held in a `var`. Code that keeps a reference to the old list will not see it
     * replaced, only changes made to that same list.
     */
    private var isItemSelectedFromViewSimilar: ArrayList<String> = arrayListOf()


    ///////////////////////////////////////Order history/////////////////////////////////////////////
    private var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> =
        MutableLiveData<DataWrapper<OrderHistoryResponse>>()
    /**
     * The getter reads the backing var on every access. If orderHistoryLiveData is reassigned, new
     * callers get the new holder, but observers already attached to the old one stop receiving
     * updates.
     */
    val orderHistory: LiveData<DataWrapper<OrderHistoryResponse>> get() = orderHistoryLiveData

    private var firstSlotApiLiveData: MutableLiveData<DataWrapper<Boolean>> =
        MutableLiveData<DataWrapper<Boolean>>()
    val firstSlotApiStatus: LiveData<DataWrapper<Boolean>> get() = firstSlotApiLiveData
    /////////////////////////////////////////User Profile/////////////////////////////////////////////////
    private val profileLiveData: MutableLiveData<DataWrapper<ProfileData>> =
        MutableLiveData<DataWrapper<ProfileData>>()
    val profile: LiveData<DataWrapper<ProfileData>> get() = profileLiveData

    private val notificationPermissionLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val notificationPermission: LiveData<Boolean> get() = notificationPermissionLiveData

    private val notificationPreferenceLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val notificationPreferenceStatus: LiveData<Boolean> get() = notificationPreferenceLiveData

    /////////////////////////////////////////Post sign in token/////////////////////////////////////////////////
    private val postSignInTokenLiveData: MutableLiveData<DataWrapper<OktaAccessToken>> =
        MutableLiveData<DataWrapper<OktaAccessToken>>()
    /**
     * No declared type, so the inferred type is MutableLiveData. Unlike the other read-only views
     * here, any holder of this property can set or post values.
     */
    val postSignInTokenStatus get() = postSignInTokenLiveData

    ///////////////////////////////////////////Accounts list////////////////////////////////////////////////////
    @SuppressLint("NullSafeMutableLiveData")
    private lateinit var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>>

    /**
     * LiveData to when the post order edit success.
     */
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val editOrderLiveData: LiveData<DataWrapper<EditOrder>> get() = editOrder

    private val _subscriptionApiStatusLiveData = MutableLiveData<DataWrapper<Any>>()
    /**
     * This is public and mutable, so any holder can set values. Observers see whatever was written
     * last, from any source.
     */
    val updateTimeSlotLiveData: MutableLiveData<DataWrapper<Boolean>> =
        MutableLiveData<DataWrapper<Boolean>>()

    private val configUpdatedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val _availableFrequencyList = MutableLiveData<List<AvailableFrequency>>()


    /**
     * Adobe Target prefetch call status.
     */
    private val adobeTargetPrefetchLiveData: MutableLiveData<PrefetchCallStatus> =
        MutableLiveData()
    /**
     * Neither Adobe Target holder gets an initial value. Observers get nothing until the first
     * value is set, and reading the value before then returns null.
     */
    val adobeTargetPrefetchCallStatus: LiveData<PrefetchCallStatus>
        get() = adobeTargetPrefetchLiveData

    /**
     * Adobe Target retrieve call result.
     */
    private val adobeTargetRetrieveLiveData: MutableLiveData<ABTestingResponseV2> =
        MutableLiveData()
    val adobeTargetRetrieveCallStatus: LiveData<ABTestingResponseV2>
        get() = adobeTargetRetrieveLiveData

    private val adobeTargetNewLandingRetrieveLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val adobeTargetNewLandingRetrieveCallStatus: LiveData<Boolean>
        get() = adobeTargetNewLandingRetrieveLiveData

    private val adobeTargetNewLandingPrefetchLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val adobeTargetNewLandingPrefetchCallStatus: LiveData<Boolean>
        get() = adobeTargetNewLandingPrefetchLiveData

    private val isStoreAddressChangedLd = MutableLiveData<DugObject>()
    val isUserStoreChanged: LiveData<DugObject> get() = isStoreAddressChangedLd

    var cartSlotSelectionEOTValue: Boolean = false

    var defaultQuantityForRetry = false

    var isProdAdapterCallFromPDP = false


    ///////////////////PLP//////////////////

    var listNewFoundationEOTValue: Constants.NewShoppingListFoundationUiExperience? = null


    /**
     * Exposed as a public MutableLiveData, so any holder can post to it directly.
     */
    val temporalProgressBarEligibleItemLiveData = MutableLiveData<TempProgressBarModel>()

    /**
     * A single Bundle shared by everything that uses this view model. Its entries stay until
     * removed or the property is replaced.
     */
    var aisleBundle = Bundle()

    var elevatedUseFlowDelay = 0L

    ////////////////////PDP//////////////

    @JvmField
    var dugSpeedUpScreenDesignChangeEOTValue: Boolean = false

    ///////////////////OFFER DETAILS/////////

    var offerDetailsAutoClip = MutableLiveData<Boolean>()

    /////////////////////////ISM Community Hub Home Cart///////////////

    var isUserNotExisted = false
    ////////////////////////ISM Home///////////////

    var productObjects = MutableLiveData<DataWrapper<List<ProductObject>>>()

    /**
     * The explicit accessors only return and store the backing field, so reads and writes behave
     * like a plain property.
     */
    var checkPushFlashReminder: Boolean = false

        get() {
            return field
        }
        set(value) {
            field = value
        }


    var isFromCartBackPress = false

    /**
     * These selection holders are `var`s too. Reassigning one orphans its observers instead of
     * notifying them.
     */
    private var selectedEligibleProductLiveData = MutableLiveData<ProductModel>()
    private var selectedProductLiveData = MutableLiveData<ProductModel>()
    private var selectedMyProductLiveData = MutableLiveData<MyProductListUiModel>()

    //region [MyList flow] selected productModel live data
    private var refreshSimilarProductModelLiveData = MutableLiveData<Boolean>()
    private var needToRefreshProductListLiveData = MutableLiveData<Boolean>()
    private var needToRefreshClipDealsListLiveData = MutableLiveData<Boolean>()
    private var refreshClippedDealsCountLiveData = MutableLiveData<Int>()
    private var refreshClippedOffersCountLiveData = MutableLiveData<Int>()
    private var refreshOffersCountLiveData = MutableLiveData<Int>()
    private var refreshWeeklyAddCheckedCountLiveData = MutableLiveData<Int>()
    private var refreshBpnCountLiveData = MutableLiveData<Int>()
    private var refreshFftCountLiveData = MutableLiveData<Int>()
    private var refreshSimilarProductAdapterLiveData = MutableLiveData<Boolean>()
    private var selectedSimilarItemForOOSIndex = MutableLiveData<Int>()
    /**
     * This uses the SingleLiveEvent from the util package, which is a different class from the
     * SingleLiveEvent used for _addRemoveProductToListEvent. The two types cannot be swapped for
     * each other.
     */
    private val launchSpecificScreenOnShoppingList =
        com.dornerel.mcommerce.android.util.SingleLiveEvent<ShoppingListScreens>()
    private var errorHandlerForListSyncAPILiveData = MutableLiveData<String>()
    val refreshSimilarProductAdapterLiveDataResponse: LiveData<Boolean>
        get() = refreshSimilarProductAdapterLiveData

    /**
     * This holds the FeaturesFlagRepository object itself, not a new instance. Every holder of the
     * reference shares that one object's state.
     */
    var featureFlagRepository = FeaturesFlagRepository

    private var showAndHideMyListTabLiveData = MutableLiveData<Boolean>()
    val showAndHideMyListTabLiveDataResponse: LiveData<Boolean>
        get() = showAndHideMyListTabLiveData

    private var deleteMyListResponseLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>()
    private val _featureFlagsRefreshed = MutableLiveData<Event<Boolean>>()
    private val j4UOffers = MutableLiveData<DataWrapper<J4UOffersResponse>>()
    /**
     * Nullable Boolean with three states. Null means no value has been set, which is distinct from
     * false.
     */
    var isFreshPassCheckoutFlow: Boolean? = null
    var selectedItemNameFromProductAdapter: String? = null
    var selectedItemAEMAnalytics: String? = null
    /**
     * Both show-code ad values are lateinit Strings. Reading either one before assignment throws
     * instead of returning null.
     */
    lateinit var dugShowCodeScreenAdsEOTValue: String
    lateinit var dugShowCodeScreenAdsNewEOTValue: String
    var ismAddressLink: String? = null
    var adobeRevampShopTag: String? = null
    var adobeGoogleAdOnSearch: Boolean = false
    var deliPickupEnabled: Boolean = false
    private val _checkoutStoreSelectedLd = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    private val cartCountLiveData = MutableLiveData<String>()
    private val scissorClip = MutableLiveData<Boolean>()
    private val cartListModified = MutableLiveData<List<ProductModel>>()
    private val triggerProductListToBeRefresh = MutableLiveData<UpdateProductListState>()
    private var accessTokenLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>()
    /**
     * Separate nullable references from the non-null deliveryTypePreferences above. They stay null
     * until assigned, so callers must null-check them.
     */
    private var dp: DeliveryTypePreferences? = null
    private var op: OrderPreferences? = null
    private val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()

    // App Upgrade Flags
    @JvmField
    var isAppUpgraded = false
    /**
     * Java callers read and write these upgrade flags directly as fields. Kotlin callers reach the
     * same storage.
     */
    @JvmField
    var isAppLaunch = false

    @JvmField
    var forciblyLaunchExistingLanding = false

    private var userClickedScanFromMyProducts: Boolean = false

    var needToAddSelectedWeightFromDealsForRetry = false

    //region [FP cancel subscription] flow
    ///////////////////FP cancel subscriptions///////////////////
   var cancelSubscriptionData: CancelSubscriptionData? = null
    //endregion [FP cancel subscription] flow

    var ctaFixEnabled: Boolean = false

    var showMergeAccountCompletedPrompt: Boolean = false

    private val _isSelfMergeSavedOnUpgrade =
        com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    val isSelfMergeSavedOnUpgrade: LiveData<Boolean> get() = _isSelfMergeSavedOnUpgrade

    var saveScheduleFullFillmentDate: String? = null
    var productIdForRetry: String? = null
    /**
     * A plain HashMap with no synchronization. Keep reads and writes on one thread, or guard them.
     * A key absent from the map reads as null, not false.
     */
    private val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = HashMap()
    private val profileResLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val geoFenceRepository: GeoFenceRepository
    var productAddButtonLabel: String? = null
    /**
     * These experiment values are nullable. Null means unset, which is distinct from false or a
     * chosen variant.
     */
    var changeRecipeCarouselPlacement: Boolean? = null
    var isBaseVariantExpBEnabled: Boolean? = null
    var isNotificationEnabledForBaseVariantExp: Boolean? = null
    var enableDynamicFilterTiles: Constants.DynamicFilterTilesExperience? = null
    var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest? = null
    var showCustomerReviews: Boolean? = null
    var saveScheduleFrequencySelectedUnit: String? = null
    private var saveScheduledButtonTextChangeOberver = MutableLiveData<Boolean>()
    private val _saveScheduleSelectedFrequencyValue =
        com.dornerel.mcommerce.android.util.SingleLiveEvent<SnsFrequency>()
    private var launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()
    /**
     * Has no initializer, so it must be assigned during construction, the same as the repositories
     * above.
     */
    private val zipvalidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>>
    var recoveryToken: String? = null
    var subscriptionStatus: String? = null
    var planId: String? = null
    var elevatedUseMboxValue: String? = null
    /**
     * Two levels of null: the ObservableField itself may be null, and so may the Boolean it holds.
     */
    var isFromSignUp: ObservableField<Boolean>? = null
    /**
     * lateinit: reading it before a map is assigned throws. Assigning a new map replaces the old
     * one instead of merging the two.
     */
    lateinit var emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>

    //snS
    private val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl
    private val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl
    var possibleSubscriptionsStatus: String? = null
    var recommendedText: String? = null
    //DFTA
    var isDftaActive: Boolean = false
        set(value) {
            field = value
        }

    /**
     * As with isFromSignUp, both the field and its contained value may be null.
     */
    var isFromNewAuthFlow: ObservableField<Boolean>? = null
    var isFromRecycledPhoneFlow: ObservableField<Boolean>? = null

    private val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl

    /**
     * These API observer holders are lateinit and public. Observing any of them before it is
     * assigned throws, and reassigning one leaves earlier observers on the old instance.
     */
    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes?>>
    /**
     * Both the Resource and the SaveScheduleSubscriptionsRes inside it may be null, so observers
     * must handle a null emission as well as a null payload.
     */
    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes?>? >
    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>

    /**
     * lateinit: reading it before a frequency is chosen and assigned throws.
     */
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    private val searchUseCase: SearchUseCaseImpl

    private var shouldShowCodeView: Boolean = false

    private val buildListRepository: BuildListRepository
    private val recentlyViewProductRepository: RecentlyViewProductRepository
    val cartRepository: CartRepository
    private val orderRepository: OrderRepository
    private val promoRepository: PromoRepository
    val preBookRepository: PreBookRepository
    private val profileRepository: ProfileRepository
    private val ssoAppRepository: SSOAppRepository
    private val ssoAccountRepository: SSOAccountRepository
    private val accountRepository: AccountRepository
    private val aemAppMessagesRepository: AEMAppMessagesRepository
}
