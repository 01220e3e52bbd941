package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkStateImpl
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Each view model gets its own AltPickupPersonDeeplinkStateImpl, so that state is not shared
 * between instances.
 */
class HomeViewModel(
    val homeUseCase: HomeUseCase,
    val selectedStoreUseCase: SelectedStoreUseCase,
    val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    val casSharedPrefWrapper: CasSharedPrefWrapper,
    val userPreferences: UserPreferences,
) : BaseViewModel(),
    LifecycleObserver, AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {

    var dugArrivalTriggered = false
    var dugArrivalOrderId: String? = null
    var selectedStoreId: String? = null
    var welcomeOfferResponse: DealUiModel? = null
        private set
    var isMTOOrderInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
        private set

    lateinit var mtoOrder: MutableLiveData<OrderHistoryInProgressOrdersModel?>

    /* Icon need to show based on switch the shopping mode bottom view */
    lateinit var shoppingModeUiDataLiveData: MutableLiveData<ShoppingModeUiData>
        private set

    lateinit var autoIsmCoordinatesLiveData: MutableLiveData<DataWrapper<List<DugObject?>?>?>
        private set

    var isGamFlexCardAdPending: Boolean = false
    var isGamHeroBannerAdPending: Boolean = false

    lateinit var nearestStoreLiveData: MutableLiveData<DataWrapper<List<DugObject?>?>?>
        private set

    lateinit var autoIsmMtoLiveData: MutableLiveData<DataWrapper<List<DugObject?>?>?>
        private set

    lateinit var autoIsmEnhancementLiveData: MutableLiveData<DataWrapper<List<DugObject?>?>?>
        private set

    lateinit var storeDetailsLiveData: MutableLiveData<DataWrapper<StoreDetailsResponse?>?>
        private set

    lateinit var ismGeoPromotionalNotificationLiveData: MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse?>?>
        private set

    lateinit var enterIsmUsingCloudForWiDeeplinkLiveData: MutableLiveData<DataWrapper<StoreDetailsResponse?>?>
        private set

    lateinit var autoIsmHomeFromMarComDeepLinkLiveData: MutableLiveData<DataWrapper<List<DugObject?>?>?>
        private set

    lateinit var zipcodeValidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse?>?>?>
        private set

    var hasContentLoaded = false
    var isComingFromDeepLinking = false
    var isIsmIconClicked = false
    var isISMEnabled = false
    var isIsmHomeVisible = false
    lateinit var homeDataList: MutableList<BaseUiModel>
        private set

    lateinit var requestPushNotificationPermission: SingleLiveEvent<Any?>
        private set
    val _showShimmerView = MutableLiveData<Boolean>()
    var isOmniQuickStartCallInProgress: Boolean = false
        private set
    var isFetchingHomeData: Boolean = false
    var isFetchingGoogleAds: Boolean = false
    var previousOrderCount = 0
        private set
    var yearEndReviewHaloNav: NavOptions? = null
        private set
    var showErrorStateInDugArrivalFlow: Boolean = false
        private set
    var showErrorDirectlyInDugArrivalFlow: Boolean = false
        private set
    var navigateToDugArrivalFlow: MutableLiveData<Boolean>? = null
        private set
    lateinit var checkForAutomaticDugArrivalFlow: MutableLiveData<Boolean>

    lateinit var loginPreferences: LoginPreferences
        private set

    var trackOrderStatusWismoImpression: String? = null
        private set

    private lateinit var aemSupportPreferences: AEMSupportPreferences

    var homeHeroFlexCardsABTestExperience: Boolean = false

    /**flash Marketing popup**/

    @get:Bindable
    var flashMarketingPopupDescription: String? = null
        private set

    @get:Bindable
    var flashMarketingTitleContentDescription: String? = null
        private set

    @get:Bindable
    var flashMarketingPopupContentDescription: String? = null
        private set

    @get:Bindable
    var flashMarketingPopupTitle: String? = null
        private set

    lateinit var popularItemsListLiveData: MutableLiveData<DataWrapper<List<ProductObject?>?>?>
        private set

    lateinit var myKitchenDataList: MutableLiveData<List<MyKitchenCardUIModel>?>
        private set
    lateinit var quickStartLastPurchaseList: MutableLiveData<QuickStartLastPurchaseUiModel?>
        private set
    lateinit var orderHistoryLiveData: MutableLiveData<OrderSummaryBaseUiModel>
        private set
    var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience? = null
        private set
    lateinit var featuredItemsLiveData: MutableLiveData<DataWrapper<List<ProductModel>>>
        private set
    lateinit var timeStampPreferences: TimeStampPreferences
        private set

    var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
        private set

    var waitUtilProfileDataFetch = false
        private set

    lateinit var queueExecutor: QueueExecutor
        private set

    fun getFeaturedItems(): AEMZoneUiModel? {
        // Returns the first zone whose dataDriven is "featured-products", or null if there is
        // none. It throws if homeDataList has not been initialized yet.
        return homeDataList.filterIsInstance<AEMZoneUiModel>().find { it.dataDriven == "featured-products" }
    }

    fun updateYearEndReviewHaloNav() {
        // This does nothing while yearEndReviewHaloNav is null. The contains check, which relies
        // on NavOptions equality, keeps repeat calls from adding the entry twice.
        yearEndReviewHaloNav?.let { yearEndReviewHaloNav ->
            if (!aemSupportPreferences.aemHaloNavList.contains(yearEndReviewHaloNav)) {
                val navOptionsList: MutableList<NavOptions> =
                    aemSupportPreferences.aemHaloNavList.toMutableList()
                // The year-end review entry goes into the fourth slot of the halo nav
                if (navOptionsList.size > 3) {
                    // Insert only when the list already holds at least four entries. With three or
                    // fewer the list is written back unchanged and the entry is left out.
                    navOptionsList.add(3, yearEndReviewHaloNav)
                }
                aemSupportPreferences.aemHaloNavList = navOptionsList
            }
        }
    }

    fun prefetchZone0GAMComponents() {
        // Clear ads held from an earlier prefetch so that a repeat call starts from an empty list.
        preloadedGamAds.clear()
        // Both slots start out pending, so a result that comes back before the flags are cleared
        // ends up in preloadedGamAds rather than being handled straight away.
        setGamAdLoadingState(isHeroBannerLoading = true, isFlexCardLoading = true)

        // Ads whose slot is not ready yet are kept in the preloaded list
        val onResult: (placement: String, aemZoneUiModelGAM: AEMZoneUiModel?, placeholderItem: AEMZoneUiModel) -> Unit =
            { placement, aemZoneUiModelGAM, placeholderItem ->
                when {
                    // The pending flags are read when each result arrives, not when it was
                    // requested. A hero-style placeholder is handled only once the hero flag has
                    // been cleared, and this branch is checked before the flex card one.
                    !isGamHeroBannerAdPending && (placeholderItem.designType == "heroCanvas" || placeholderItem.designType == "homeHeroBannerImageOnly") -> {
                        handleGAMForZone0(placement, aemZoneUiModelGAM)
                    }

                    !isGamFlexCardAdPending && placeholderItem.designType == "flexModule2EqualMediumTextPlateWithTransparent" -> {
                        handleGAMForAemContainer(placement, aemZoneUiModelGAM, placeholderItem)
                    }

                    else -> {
                        // This also catches a hero or flex card result whose slot is still pending
                        // and any other design type. The ad model may be null and is stored as it
                        // is.
                        preloadedGamAds.add(aemZoneUiModelGAM)
                    }
                }
            }
        // The hero banner is always requested, and the flex card only when its feature flag is on.
        // Both share the same onResult, so the design type of the placeholder decides where each
        // result goes.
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
     * Requests an ad for uiModel and hands the result to onGoogleAdReceived together with that
     * same uiModel.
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
        // The third value from loadAdFromGAM is dropped and replaced with the uiModel that was
        // requested, so the caller can tell which placeholder the result belongs to.
        loadAdFromGAM(
            zoneUiModel = uiModel,
            screenName = screenName,
            callback = { placement, aemZoneUiModelGAM, _ ->
                onGoogleAdReceived(placement, aemZoneUiModelGAM, uiModel)
            }
        )
    }

    /**
     * Overwrites both flags together. A caller changing one slot has to pass the current value of
     * the other.
     */
    fun setGamAdLoadingState(isHeroBannerLoading: Boolean, isFlexCardLoading: Boolean) {
        isGamHeroBannerAdPending = isHeroBannerLoading
        isGamFlexCardAdPending = isFlexCardLoading
    }
}
