/*
 * Holds the shared state and actions behind the main activity's screens: product and offer
 * navigation, cart updates with their analytics, shopping-list sync, save-and-schedule (SnS)
 * subscriptions, zone and feature-flag configuration, and the sign-in follow-up. Screens call
 * open* methods, which set lazily created SingleLiveEvent or MutableLiveData holders that the
 * activity observes. Network and database work runs on IO coroutines through repositories and use
 * cases, and results return through LiveData holders or liveData builders. Several lateinit
 * subscription holders are created by the method that fills them, so observers must attach after
 * that call. Sign-in analytics fire only after both the profile and the order-count calls have
 * answered.
 */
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
import com.gg.uma.feature.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.dfta.ui.dfastate.DftaUiDataManager
import com.gg.uma.feature.dfta.ui.dfastate.DftaUiDataManagerImpl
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
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import androidx.lifecycle.switchMap
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepositoryImpl
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepositoryImpl
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.LinkedHashMap
import androidx.databinding.Bindable
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.Locale
import kotlin.Pair
import androidx.lifecycle.map
import com.dornerel.core.component.data.DataStatus
import com.dornerel.core.component.data.EventDataType
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.gg.uma.util.Util.getAemSupportPreferences
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import android.text.TextUtils
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.common.Status
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.model.profile.StoreAddress
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.getFirstLine
import javax.inject.Inject
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.util.GeoLocUtils
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import androidx.lifecycle.liveData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.util.Utils
import java.util.Date
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.pushmessages.model.Device
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.util.InstabugHelper
import com.dornerel.mcommerce.android.util.launchWithDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.util.Log
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CartItems
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.CustomerIds
import com.gg.uma.feature.subscriptions.model.Preferences
import com.gg.uma.feature.subscriptions.model.SaveScheduleFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleStore
import com.gg.uma.feature.subscriptions.model.Subscription
import com.gg.uma.feature.subscriptionsall.model.SnsFrequencies
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.doInUI
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.model.FrequencyReq
import com.gg.uma.feature.subscriptions.model.SubscriptionItemReq
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.util.UserSession
import kotlin.reflect.KClass
import com.obdaria.core.analytics.analytics.trackAction
import com.auth0.android.jwt.JWT
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.User
import kotlin.collections.mutableMapOf
import kotlinx.coroutines.delay
import com.gg.uma.base.ui.BaseActivity
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.model.setDefaultCarouselTitle
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.getAppliedOffersText
import com.dornerel.mcommerce.android.model.getAppliedOffersType
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.model.getSearch
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.obdaria.core.analytics.audit.addSession
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import de.greenrobot.event.EventBus
import android.content.Context
import androidx.fragment.app.Fragment
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.LegacyLoyaltyScanPreferences
import com.gg.uma.common.LegacyLoyaltyStoreInfoPreferences
import com.gg.uma.common.LegacyLoyaltyUserProfilePreferences
import com.gg.uma.constants.PrefConstants
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.util.AdScreen
import android.text.SpannableStringBuilder
import android.view.View
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.repository.BannerDisclaimerRepository
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOn
import com.obdaria.core.analytics.model.ApptentiveEngagementResultCallback
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.dornerel.mcommerce.android.model.snsVisibilityCheck
import android.app.Application
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.constants.Constants.Partner
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.location.StoreMapPositioningForeGroundService
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCaseImpl
import com.gg.uma.util.getOnLoadBeaconsList
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.abtesting.ABTestingPrefetchResponseV2
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AbTestingPrefetchCallBack
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.ui.map.abwayfinder.di.Di
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.mcommerce.android.model.profile.SelfMergeAccount
import com.obdaria.core.analytics.audit.reportMetric
import com.dornerel.mcommerce.android.model.PrimaryCredentials
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory supplies the preferences, the service-type repository and the in-app marketing use case.
 * The zone repository defaults to a new ZonesRepositoryImpl and the dispatcher to Dispatchers.IO,
 * and Factory uses both defaults. DftaUiDataManager and DftaAnalytics are delegated with `by`, so
 * their members are served by a DftaUiDataManagerImpl and a DftaAnalyticsImpl created along with
 * this view model. The other interfaces must be implemented here or through their own default
 * methods.
 */
class MainActivityViewModel(
    val loginPreferences: LoginPreferences,
    val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl,
    private val zonesRepository: ZoneRepository = ZonesRepositoryImpl(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager by DftaUiDataManagerImpl(),
    DftaAnalytics by DftaAnalyticsImpl() {

    /**
     * The four MFA names hold the same text that mfaAnalyticsCall writes as string literals in its
     * log line. SELL_BY_WEIGHT and SELL_BY_WEIGHT_P hold the same "W" and "P" codes that the
     * pricing and stepper checks further down compare against directly.
     */
    companion object {
        const val TAG = "MainActivityViewModel"
        const val SELL_BY_WEIGHT = "W"
        const val SELL_BY_WEIGHT_P = "P"
        const val MFA_EMAIL_FIRST_TIME_USER = "MFA-Email-FirstTimeUser"
        const val MFA_EMAIL_RETURNING_USER = "MFA-Email-ReturningUser"
        const val MFA_MOBILE_FIRST_TIME_USER = "MFA-Mobile-FirstTimeUser"
        const val MFA_MOBILE_RETURNING_USER = "MFA-Mobile-ReturningUser"
    }

    /**
     * Value of the grid product-card experiment. triggerAdobeNotificationForGridPC sends its
     * notification only when this is non-empty and the grid redesign flag is on.
     */
    var adobeGridProductExp: String? = null
    /**
     * The JVM setter gets another name because Kotlin would otherwise generate
     * setAdobePDPRedesign. That would clash with the explicit setAdobePDPRedesign function below,
     * which assigns this field and then notifies binding.
     */
    @set:JvmName("setAdobePDPRedesignValue")
    var adobePDPRedesign: Boolean = false
    /** The product page's wellness-tags test: the tags show for experience A (null: not in the test). */
    var adobePDPWellnessTag: com.dornerel.mcommerce.android.model.abtesting.MBoxType? = null
    /** The product-card test that shows cards with a larger image (and a smaller description). */
    var adobeProductCardImage: Boolean = false

    /**
     * Every assignment notifies binding observers with a fixed property id, even when the value
     * stays the same.
     */
    var adobeSelectWeightCta = false
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }
    /**
     * Context map for the sign-in analytics. setOrderSummaryAnalyticsData adds the order count and
     * the customer status, and mfaAnalyticsCall adds the ids and clears the map about 100 ms after
     * sending. While the map is null, each of those puts is skipped.
     */
    var analyticsMfaContextData: MutableMap<String, Any?>? = null
    /**
     * The store the user was detected in during automatic ISM.
     * startTaskToVerifyUserStillInStoreOrNot checks the user against its latitude and longitude,
     * and stopPositioning sets it back to null.
     */
    var autoIsmEnteredStoreDugObject: DugObject? = null
    /**
     * Distinct BPNs across all shopping lists. fetchMyListSyncProductListFromDB sets it only while
     * custom lists are enabled, and parseModel and updateMyListSyncData read it only in that mode.
     */
    var bpnsInShoppingList: List<String>? = null
    /**
     * Build-list rows keyed by BPN id, as loaded by fetchBuildList. The field stays null until the
     * first load finishes. getProductListDataInfoPCcarousel reloads it when it is empty.
     */
    var buildListMapData: Map<String, BuildListEntity>? = null
    var dealsOnBoardingCtaClicked: Boolean = false
    var dealsSearchExperience: Boolean = false
    var dftaDataListForAnalytics: List<BaseUiModel>? = null
    var dietaryPrefsMemberTabAbTestValue: String? = null
    var dugArrivalSettings: DugArrivalSetting? = null
    var fpCancelToHomeNav: Boolean = false
    var hideAddToListIcon: Boolean = false
    /** Whether the running search was typed by the user; an add to cart after it counts for the last-search shortcut. */
    var searchTermEnteredByUser: Boolean = false
    /** Set when past purchases changed, so the "shop past purchases" shortcut is brought up to date. */
    var shouldUpdateShopPastPurchaseShortcut: Boolean = false
    /** Outcome of the task an app shortcut started, for the main screen to finish. */
    var shortcutTaskStatus: com.gg.uma.feature.dashboard.shortcut.model.ShortcutTaskStatus? = null
    /** The search cross-sell carousel test (mbox) is on. */
    var enableMBoxSearchCrossSellV2: Boolean = false
    /** The buy-it-again A/B test value; null until the test answered. */
    var biaV2TestFlag: String? = null
    var isAislesSelected: Boolean = false
    var isCalledFromMTOSeeAllBottomSheet: Boolean = false
    /**
     * updateItemInCart sets this while the DFTA panel is active, the checkout load-time flag is on
     * and the row index is valid. It becomes true when the new weight or quantity differs from the
     * row's current value, and false otherwise.
     */
    var isCartModifiedFromDFTA: Boolean = false
    var isClippedDealAPICalled: Boolean = false
    var isClippedDealsEnabled: Boolean = false
    /**
     * subscriptionApiSuccess sets this to true only when the subscription status is "Suspended".
     */
    var isDeliverySubscriptionError: Boolean = false
    /**
     * mfaAnalyticsCall uses this to choose the email or mobile label in its log line and the
     * "email" or "phone" registration method of the account-creation event.
     */
    var isEmailFlow: Boolean = false
    var isEnableFreshnessGuaranteeShaws: Boolean = false
    var isEnhanceListSearchEnabled: Boolean = false
    /**
     * fetchAemZonesConfigL2 resets this to false before each request. It becomes true only when
     * the answered L2 zone reports aemContent equal to "true".
     */
    var isExperimentalCategory: Boolean = false
    var isFromBaseVariant: Boolean = false
    var isFromGlobalSearchFlow: Boolean = false
    var isFromMkpCrossSellerSearch: Boolean = false
    /**
     * When this is set, postSignIn saves the profile and finishes the sign-in at once, sets the
     * drive-up show flag, and skips the order-count request.
     */
    var isFromRegistrationFlow: Boolean = false
    var isFromSetFrequencySave: Boolean = false
    var isIsmHomeActive: Boolean = false
    var isItemDetailsFragmentVisible: Boolean = false
    var isMerchBannerOnSearchEnabled: Boolean = false
    /**
     * mfaAnalyticsCall sends the app-to-app sign-in action when this is set, and clears it at the
     * end of every call.
     */
    var isMfaSsoFlow: Boolean = false
    var isMoveListUndo: Boolean = false
    var isNotificationEnabledForFreshnessGuaranteeShaws: Boolean = false
    var isOpenedWarningBottomSheet: Boolean = false
    var isRelevancyCallDisabled: Boolean = false
    var isSCPEnabled: Boolean = false
    var isSearchIconWellnessTagClick: Boolean = false
    var isSellerLandingPageVisible: Boolean = false
    var isSpotlightVideoBannerMBoxEnabled: Boolean = false
    /**
     * Only this class's own fields are touched here. Its other readers and writers are the screens
     * that share this view model.
     */
    var isSyncAPICalled: Boolean = false
    var isTrackSnsAction: Boolean = false
    /**
     * subscriptionApiSuccess sets this to true when the opt status is "TRIAL".
     */
    var isUserOnTrial: Boolean = false
    var isWaitingRoomVisible: Boolean = false

    /**
     * Each assignment notifies binding with a fixed property id, so views bound to it refresh on
     * every set.
     */
    @Bindable
    var isWeeklyAdsAdded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1918)
        }
    /**
     * openProductWeight clears both flags. openProductWeightForEligibleItem sets this one to true
     * and the OOS flag to its argument. The weight selector can read them to tell a list call from
     * a card call.
     */
    var isWeightedStepperForList: Boolean = false
    var isWeightedStepperForOOSViewSimilar: Boolean = false
    var isWellNessTagClick: Boolean = false
    var ismHeroCarouselCache: IsmHeroCarouselCache? = null
    var mkpAuthoredPageTitle: String? = null
    /**
     * List-sync rows keyed by BPN, with a null BPN stored under "". With associateBy, the last row
     * wins when two rows share a key. parseModel and updateMyListSyncData read membership,
     * quantity, weight and list ids from it.
     */
    var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    /**
     * Wall-clock start of the landing-screen prefetch, set by
     * callAdobeTargetPrefetchForLandingScreen. getSignInSignUpContentValue logs the time elapsed
     * since this moment.
     */
    var prefetchMilliSeconds: Long = 0L
    /**
     * The product of the last list-sync add or update. updateQuantityIntoDB and addToProductList
     * store it so a failed call can be tried again with the same model.
     */
    var productModelForRetry: ProductModel? = null
    var refreshListWithOffers: Boolean = false
    /**
     * Count sent in the save-and-schedule create request. updateDefaultFrequency,
     * updateAvailableFrequency and getSelectedFrequencyValueText overwrite it.
     */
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
     * The carts from the latest successful marketplace cart answer. updateItemInCart looks up the
     * cart id of the updated item in it, and serverSideTrackAnalytics sends the list with each
     * cart event.
     */
    var uaeCartItemList: List<GetCartResponse>? = null
    private val waitingRoomRepository: WaitingRoomRepositoryImpl = WaitingRoomRepositoryImpl()
    /**
     * Built at construction with the application context. Its liveData becomes accessTokenLiveData
     * in the second init block.
     */
    private val tokenRepository: EcommTokenRepository =
        EcommTokenRepository(Settings.GetSingltone().appContext)
    internal val offerRepository: OfferRepository = OfferRepository()
    private val storeRepository: StoreRepository = StoreRepository()
    private val npsRepository: NPSRepository = NPSRepositoryImpl()
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl =
        MyListSyncProductRepositoryImpl()
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper =
        MyListSyncRepositoryHelper()
    /**
     * Tracks how many sign-in calls have completed for postMfaAnalyticsDataOnApiComplete. Empty
     * means none has answered yet. The list is cleared right after the analytics call fires.
     */
    var mfaAnalyticsCallList: ArrayList<String> = arrayListOf()

    /**
     * fetchInAppMarketingData posts the mapped sticky banners here. Only a successful answer that
     * contains messages posts anything.
     */
    val inAppMarketingResponse: MutableLiveData<List<StickyBannerUiModel>> = MutableLiveData()
    val productListForListToCart = mutableListOf<ProductModel>()
    /**
     * fetchWaitingRoomStatus posts the waiting-room type here. Every failure posts RoomType.NONE.
     */
    private val _waitingRoomTypeLiveData: MutableLiveData<RoomType> = MutableLiveData()

    /**
     * postSignIn fills this from the profile answer, but only while the marketing push flag is on.
     * Otherwise it keeps the previous list, which starts empty.
     */
    @JvmField
    var profileCommunicationPreferences = listOf<Preference>()

    /**
     * notifyProductAdditionOrDeletion sets this with setValue, so it must be called on the main
     * thread.
     */
    private val _addRemoveProductToListEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    //region [MyList flow] Mutable Live data

    val refreshDealsWeeklyAdGrid: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var isFromWeeklyAdFlow: MutableLiveData<Boolean> = MutableLiveData()

    val addToListLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val refreshCartLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var isItemSelectedFromViewSimilar = arrayListOf<String>()
    /**
     * fetchOrderHistory fills this holder. handleOrderHistoryResponse reads its current value and
     * does nothing until a successful answer is present.
     */
    var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()
    val orderHistory: LiveData<DataWrapper<OrderHistoryResponse>> get() = orderHistoryLiveData

    /**
     * nextAvailableSlotsSync hands this holder to the pre-book repository, which reports the
     * first-slot call here.
     */
    private var firstSlotApiLiveData: MutableLiveData<DataWrapper<Boolean>> =
        MutableLiveData<DataWrapper<Boolean>>()
    val firstSlotApiStatus: LiveData<DataWrapper<Boolean>> get() = firstSlotApiLiveData
    /**
     * The getter returns the private _profileLiveData declared near the end of the class.
     * fetchProfile fills it, and storePhoneNumbers reads the in-store phone number from it.
     */
    val profileLiveData: MutableLiveData<DataWrapper<ProfileData>>
        get() = _profileLiveData
    val profile: LiveData<DataWrapper<ProfileData>> get() = profileLiveData
    val notificationPermissionLiveData: MutableLiveData<Boolean>
        get() = _notificationPermissionLiveData
    val notificationPermission: LiveData<Boolean> get() = notificationPermissionLiveData

    /**
     * checkAndUpdatePushNotificationPreference sets this to true with setValue, so that call
     * belongs on the main thread.
     */
    private val notificationPreferenceLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val notificationPreferenceStatus: LiveData<Boolean> get() = notificationPreferenceLiveData

    /////////////////////////////////////////Post sign in token/////////////////////////////////////////////////
    val postSignInTokenLiveData: MutableLiveData<DataWrapper<OktaAccessToken>> =
        MutableLiveData<DataWrapper<OktaAccessToken>>()
    /**
     * Exposes postSignInTokenLiveData itself. onProfileSuccess posts a success with the token, and
     * the profile error path posts a failure with the error text and code.
     */
    val postSignInTokenStatus get() = postSignInTokenLiveData

    private var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> =
        MutableLiveData()

    /**
     * fetchEditOrderDetails has the checkout repository fill this holder. handleEditOrdersResponse
     * reads its current value after the progress indicator stops.
     */
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val editOrderLiveData: LiveData<DataWrapper<EditOrder>> get() = editOrder
    /**
     * The second init block creates this holder. getSubscriptionDetails posts one success or one
     * failure to it per call.
     */
    private lateinit var _subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>>
    /**
     * fetchReservedSlot hands this holder to the pre-book repository for the reserved-slot answer.
     */
    val updateTimeSlotLiveData: MutableLiveData<DataWrapper<Boolean>> =
        MutableLiveData<DataWrapper<Boolean>>()

    val configUpdatedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The second init block creates this holder. updateAvailableFrequency posts the available
     * frequencies to it, with the default entry marked.
     */
    private lateinit var _availableFrequencyList: MutableLiveData<List<AvailableFrequency>>

    val adobeTargetPrefetchLiveData = MutableLiveData<PrefetchCallStatus>()
    val adobeTargetPrefetchCallStatus: LiveData<PrefetchCallStatus>
        get() = adobeTargetPrefetchLiveData

    /*LiveData for Retrieve API*/
    val adobeTargetRetrieveLiveData = MutableLiveData<ABTestingResponseV2>()
    val adobeTargetRetrieveCallStatus: LiveData<ABTestingResponseV2>
        get() = adobeTargetRetrieveLiveData

    /*LiveData for Retrieve API of new landing page*/
    val adobeTargetNewLandingRetrieveLiveData = MutableLiveData<Boolean>()
    /**
     * getSignInSignUpContentValue posts true here only when the retrieve answer puts the user in
     * experience "b".
     */
    val adobeTargetNewLandingRetrieveCallStatus: LiveData<Boolean>
        get() = adobeTargetNewLandingRetrieveLiveData

    /**
     * callAdobeTargetPrefetchForLandingScreen posts the landing prefetch outcome here. Success and
     * any status other than FAILURE post true.
     */
    private val adobeTargetNewLandingPrefetchLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val adobeTargetNewLandingPrefetchCallStatus: LiveData<Boolean>
        get() = adobeTargetNewLandingPrefetchLiveData

    /**
     * The store picker posts the chosen store here through isStoreAddressChangedLd().
     * isUserStoreChanged exposes it read-only.
     */
    private val isStoreAddressChangedLd = MutableLiveData<DugObject>()
    val isUserStoreChanged: LiveData<DugObject> get() = isStoreAddressChangedLd

    var cartSlotSelectionEOTValue: Boolean = false
    var defaultQuantityForRetry: Boolean = false

    var isProdAdapterCallFromPDP = false


    ///////////////////PLP//////////////////

    @get:JvmName("listNewFoundationEOTValueValue")
    var listNewFoundationEOTValue: Constants.NewShoppingListFoundationUiExperience? = null
    val temporalProgressBarEligibleItemLiveData: MutableLiveData<TempProgressBarModel>
        get() = _temporalProgressBarEligibleItemLiveData

    /**
     * triggerToLaunchL2 stores the bundle of the pending L2 launch here, but only while no launch
     * is pending.
     */
    var aisleBundle: Bundle? = null

    /**
     * Delay value for the elevated-user flow. Only this field is shown here; its readers are in
     * the screens.
     */
    var elevatedUseFlowDelay: Long = 0L

    ////////////////////PDP//////////////

    @JvmField
    var dugSpeedUpScreenDesignChangeEOTValue: Boolean = false

    var offerDetailsAutoClip: MutableLiveData<Boolean> = MutableLiveData()
    var isUserNotExisted: Boolean = false
    ////////////////////////ISM Home///////////////

    var productObjects = MutableLiveData<DataWrapper<List<ProductObject>>>()

    var checkPushFlashReminder: Boolean = false

        get() {
            return field
        }
        set(value) {
            field = value
        }
    var isFromCartBackPress: Boolean = false

    // Hold the latest eligible selected product details
    var selectedEligibleProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()

    // Hold the latest selected product details
    var selectedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()

    // Hold the latest selected product details
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData()

    var refreshSimilarProductModelLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var needToRefreshProductListLiveData = MutableLiveData<Boolean>()
    private var needToRefreshClipDealsListLiveData = MutableLiveData<Boolean>()

    var refreshClippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshClippedOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshWeeklyAddCheckedCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshBpnCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshFftCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshSimilarProductAdapterLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var selectedSimilarItemForOOSIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * The first init block replaces this with a fresh SingleLiveEvent.
     */
    var launchSpecificScreenOnShoppingList =
        SingleLiveEvent<ShoppingListScreens>()

    /**
     * Declared as a MutableLiveData, but the first init block replaces it with a SingleLiveEvent.
     * updateQuantityIntoDB posts the failure message here, or "" when the answer has no status.
     */
    var errorHandlerForListSyncAPILiveData = MutableLiveData<String>()
    val refreshSimilarProductAdapterLiveDataResponse: LiveData<Boolean>
        get() = refreshSimilarProductAdapterLiveData

    /** Set by fetchFeatureFlags, which builds a new repository on every call. */
    lateinit var featureFlagRepository: FeaturesFlagRepository
    var showAndHideMyListTabLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val showAndHideMyListTabLiveDataResponse: LiveData<Boolean>
        get() = showAndHideMyListTabLiveData

    /**
     * The first init block replaces this with a SingleLiveEvent. deleteFromProductList posts
     * SUCCESS to it after marking the BPN deleted.
     */
    var deleteMyListResponseLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>()
    /**
     * onFeatureFlagsRefreshed posts an Event carrying the forIsm flag here.
     */
    private lateinit var _featureFlagsRefreshed: MutableLiveData<Event<Boolean>>
    /**
     * The first init block replaces this holder. fetchJ4UOffers reuses this single holder for
     * every call made while the ANR-fix flag is on.
     */
    private var j4UOffers = MutableLiveData<DataWrapper<J4UOffersResponse>>()
    var isFreshPassCheckoutFlow: Boolean? = null
    var selectedItemNameFromProductAdapter: String? = null
    var selectedItemAEMAnalytics: String = ""
    /**
     * The second init block sets both lateinit strings to "", so reading them never throws.
     */
    lateinit var dugShowCodeScreenAdsEOTValue: String
    lateinit var dugShowCodeScreenAdsNewEOTValue: String

    /**
     * The getter never reads the backing field. In ISM with a saved ISM address it returns that
     * address; otherwise it returns the in-store address from the API Utils. Assigning a value
     * therefore only notifies binding, which updateIsmAddressLink also does.
     */
    @Bindable
    var ismAddressLink: String = ""
        get() = if (isInISM() && !deliveryTypePreferences.getSavedIsmAddress().isNullOrEmpty()) {
            deliveryTypePreferences.getSavedIsmAddress() ?: ""
        } else {
            com.gg.uma.api.util.Utils.getInStoreAddress()
        }

        set(value) {
            field = value
            notifyPropertyChanged(852)
        }

    @Bindable
    var adobeRevampShopTag = ""
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    /**
     * The second init block sets this to true, which also sends its binding notification.
     */
    var adobeGoogleAdOnSearch = false
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    /**
     * Computed on every read: it is true only when the selected store offers MTO at a configured
     * department and the user is logged in. Like ismAddressLink, it ignores the stored field, so
     * updateDeliPickUpEnabled is the way to make views re-read it.
     */
    @Bindable
    var deliPickupEnabled: Boolean = false
        get() {
            return (isDepartmentMTOServiceEnabled()
                    && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn())
        }
        set(value) {
            field = value
            notifyPropertyChanged(387)
        }
    private var _checkoutStoreSelectedLd = SingleLiveEvent<Boolean>()
    /**
     * The second init block creates this holder and seeds it with getTotalCartCount's sum.
     * cartItemContentDescription parses its value as an Int.
     */
    lateinit var cartCountLiveData: MutableLiveData<String>
    var scissorClip = MutableLiveData<Boolean>()

    var cartListModified = MutableLiveData<List<ProductModel>>()
    /** Starts empty: an observer gets a state with the first refresh. */
    var triggerProductListToBeRefresh: MutableLiveData<UpdateProductListState> =
        MutableLiveData<UpdateProductListState>()

    /*LiveData for access token*/
    var accessTokenLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>? = null

    /**
     * The second init block builds these delivery preferences, and reserveTime reads them.
     * setSecondaryUserPrefs later points the field at the injected deliveryTypePreferences.
     */
    var dp: DeliveryTypePreferences? = null
    private var op: OrderPreferences? = null
    /**
     * updateBackgroundLocationAppSettingsState sets this with setValue, so that call must run on
     * the main thread.
     */
    private var backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()

    // App Upgrade Flags
    @JvmField
    var isAppUpgraded = false
    /**
     * Flag for the app-launch flow. Only this class declares it; the screens read and write it.
     */
    @JvmField
    var isAppLaunch = false

    /**
     * A successful landing prefetch sets this to true. getSignInSignUpContentValue logs the
     * network delay when it is set and clears it when the user falls into experience "b".
     */
    @JvmField
    var forciblyLaunchExistingLanding = false
    var userClickedScanFromMyProducts: Boolean = false
    var needToAddSelectedWeightFromDealsForRetry: Boolean = false

    //region [FP cancel subscription] flow
    ///////////////////FP cancel subscriptions///////////////////
   var cancelSubscriptionData: CancelSubscriptionData? = null
    //endregion [FP cancel subscription] flow

    @get:JvmName("ctaFixEnabledValue")
    var ctaFixEnabled: Boolean = false

    /**
     * saveSelfMergeAccountData sets this for a completed merge, when UserUtils also allows the
     * completed prompt.
     */
    var showMergeAccountCompletedPrompt: Boolean = false
    /**
     * The second init block assigns this val, and saveSelfMergeAccountData posts true to it when a
     * merge prompt should show.
     */
    private val _isSelfMergeSavedOnUpgrade: SingleLiveEvent<Boolean>

    /**
     * The getter is renamed on the JVM. Its default name would be isSelfMergeSavedOnUpgrade, which
     * is also the name of the function further down that returns the same holder.
     */
    @get:JvmName("isSelfMergeSavedOnUpgradeValue")
    val isSelfMergeSavedOnUpgrade: LiveData<Boolean> get() = _isSelfMergeSavedOnUpgrade

    /**
     * updateAvailableFrequency stores this date formatted as "MMM. dd, yyyy", and
     * createSubscriptionRequestSaveAndScheduled parses it back with that same pattern into
     * "yyyy-MM-dd". Changing either pattern alone would break the request date.
     */
    @Bindable
    var saveScheduleFullFillmentDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(1379)
        }
    /**
     * The second init block sets this to "". It holds the product id for a retry.
     */
    var productIdForRetry: String? = null
    /**
     * Maps a beacon id to its impression state. setSponsoredAdsTracker registers an id as false,
     * and executeCriteoAdImpressionAPI sets it to true. isSponsoredProductNotViewed treats only
     * registered ids that are still false as pending, so an unregistered id is never sent from the
     * visibility check.
     */
    private var sponsoredAdsImpressionTracker: HashMap<String, Boolean> = HashMap()
    /**
     * Backed by _profileResLiveData at the end of the class. updateUCADeliveryPrefs hands this
     * holder to the service-type repository.
     */
    var profileResLiveData: MutableLiveData<DataWrapper<ProfileResponse>> get() = _profileResLiveData; set(value) { _profileResLiveData = value }
    /**
     * The second init block assigns this from GeoFenceRepository.init. The geofence getters below
     * read its geoPrefs.
     */
    private val geoFenceRepository: GeoFenceRepository
    @get:JvmName("productAddButtonLabelValue")
    var productAddButtonLabel: String? = null
    /**
     * The second init block sets this to false. It stores the recipe carousel placement test
     * value.
     */
    var changeRecipeCarouselPlacement: Boolean? = null
    var isBaseVariantExpBEnabled: Boolean? = null
    var isNotificationEnabledForBaseVariantExp: Boolean? = null
    /**
     * The second init block starts both experience values at EXP_A.
     */
    var enableDynamicFilterTiles: Constants.DynamicFilterTilesExperience? = null
    var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest? = null

    /**
     * The JVM setter is renamed so it does not clash with setShowCustomerReviews below, which
     * assigns the field and then notifies binding. isToShowProductReviewRating shows ratings only
     * while this is true.
     */
    @get:Bindable
    @set:JvmName("setShowCustomerReviewsValue")
    var showCustomerReviews : Boolean? = null
    var saveScheduleFrequencySelectedUnit: String? = null
    var saveScheduledButtonTextChangeOberver: MutableLiveData<Boolean>? = null

    internal lateinit var _saveScheduleSelectedFrequencyValue: SingleLiveEvent<SnsFrequency>
    var launchDugArrivalFlow = SingleLiveEvent<Boolean>()
    /**
     * The second init block assigns this through switchMap over the store repository's zip
     * validation data.
     */
    private val zipvalidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>>

    /** Wraps each zip validation result of the store repository as a one-time [Event]. */
    private fun zipvalidationLiveDataMapper(): (DataWrapper<ZipValidationResponse>) -> LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        { result -> MutableLiveData(Event(result)) }
    var recoveryToken: String? = null
    /**
     * Starts as "Fresh". subscriptionApiSuccess replaces it with the answered status and falls
     * back to "Fresh" when the status is missing.
     */
    var subscriptionStatus: String? = null
    /**
     * subscriptionApiSuccess sets this to the subscription code, or to "" when the code is
     * missing.
     */
    var planId: String? = null
    var elevatedUseMboxValue: String? = null
    /**
     * postSignIn's profile success fetches in-app marketing only when this holds false. A null
     * field, or true, skips that fetch.
     */
    var isFromSignUp: ObservableField<Boolean>? = null
    /**
     * mfaAnalyticsCall reads the "opt_in_email" and "opt_in_sms" keys from this map to build the
     * opt-in values of the account-creation events.
     */
    lateinit var emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>
    private val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl =
        SnSAllSubscriptionsUsecaseImpl(SnSAllSubscriptionsRepositoryImpl())
    private val createSnSAddSubscriptionsUsecase: CreateSnSAddSubscriptionsUsecaseImpl =
        CreateSnSAddSubscriptionsUsecaseImpl(CreateSnSAddSubscriptionsRepositoryImpl())
    /**
     * subscriptionApiSuccess sets this to the opt status of the subscription, which may be null.
     */
    var possibleSubscriptionsStatus: String? = null

    /**
     * updateDefaultFrequency and updateAvailableFrequency assign this. Each assignment notifies
     * binding with a fixed id.
     */
    @Bindable
    var recommendedText = ""
        set(value) {
            field = value
            notifyPropertyChanged(1317)
        }
    //DFTA
    var isDftaActive: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Both flags start as ObservableField(false) in the second init block.
     */
    var isFromNewAuthFlow: ObservableField<Boolean>? = null
    var isFromRecycledPhoneFlow: ObservableField<Boolean>? = null
    /**
     * Used for both the save-and-schedule list and create calls and for the preference lookups in
     * getSubscriptionDetails.
     */
    private val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl =
        SaveScheduleSubscriptionUsecaseImpl(SaveScheduleSubscriptionRepositoryImpl())

    /**
     * Each of these four holders is created anew by its fetch or create method
     * (fetchSaveScheduleSubscriptionList, createSubscriptionSaveAndScheduled,
     * fetchSnSAllSubscriptionList, createSnSAddSubscriptions). An observer must therefore attach
     * after that call. Reading the matching public getter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes?>>
    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes?>? >
    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>

    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    private val searchUseCase: SearchUseCaseImpl = SearchUseCaseImpl(SearchRepositoryImpl())
    var shouldShowCodeView: Boolean = false

    /**
     * These repository vals are assigned in the second init block, in the order they are declared
     * here.
     */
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

    /**
     * The second init block assigns these two again, replacing the instances created here.
     */
    private var aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()
    private var fPRepository = FPRepository()
    private val checkoutRepository: CheckoutRepository
    val umaSystemPreference : UMASystemPreference
    /**
     * fetchAemZonesConfig posts to this holder for every screen except DEALS, and an error posts
     * an empty AEMParityResponse.
     */
    private var _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()

    /**
     * fetchAemZonesConfigL2 replaces this with the answered L2 zone. The second init block starts
     * it as an empty ZoneConfigurations.
     */
    @get:Bindable
    var mL2ActiveZoneConfig: ZoneConfigurations? = null

    /**
     * Represents to config map for screen
     * key represents the screen name and zone config for that screen
     */
    var activeZonesConfig: MutableMap<String, ZoneConfigurations?> = mutableMapOf()
    /**
     * A value of -1 means no pending L2 action. triggerToLaunchL2 sets it, and
     * resetTriggerToLaunchL2Event sets it back to -1.
     */
    var navToL2ActionId: Int = 0

    /**
     * fetchAemZonesConfigL2 posts true after every answer, success or error.
     * resetAemParityConfigL2ApiErrorLiveData posts false.
     */
    val mL2ActiveZoneIsLoaded: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * triggerToLaunchL2 uses the current value of this event as a gate: while it is true, new
     * launch requests are dropped.
     */
    val mTriggerToLaunchL2: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * fetchAemZonesConfigL2 posts true here on an error answer. The second init block starts it at
     * false.
     */
    private var _aemParityConfigL2ApiErrorLiveData = MutableLiveData<Boolean>()

    /**
     * fetchAemAppMessages posts the experience map here, and getMessageExperiences derives
     * page-filtered LiveData from this holder.
     */
    private var aemAppMessagesResponse: MutableLiveData<Map<String, ContentExperience>> =
        MutableLiveData()

    /**
     * checkIfBoxTopOffer sets this to an offer that belongs to the box-top program when the user
     * has not opted in yet.
     */
    val boxTopNav: SingleLiveEvent<OfferObject> by lazy {
        SingleLiveEvent()
    }

    /**
     * Computed once, in the second init block. Later changes to the delivery slot or the cart do
     * not update it.
     */
    val reserveTime: Boolean

    /**
     * openMarketplaceAddToCart posts the product here with the seller's cart count, transaction
     * total and quantity set on it.
     */
    val marketplaceAddToCartNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }

    /**
     * openWineShopAddToCart posts the product here with the wine cart count, price and quantity
     * set on it.
     */
    val wineShopAddToCartNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }

    val marketplaceEmailAlertNav: SingleLiveEvent<ProductModel> by lazy { SingleLiveEvent<ProductModel>() }

    /** Taps on the review count of the product details rating bar; the details screen opens the reviews. */
    val ratingBarOnPDPClicked: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }

    /**
     * postValue lets the rating bar report a tap from any thread.
     */
    fun navigatetoRatingBarOnPDPClicked() = ratingBarOnPDPClicked.postValue(Unit)
    val sellerUseCase: SellerUseCaseImpl
    val wineShopLandingUseCase: WineShopLandingUseCaseImpl
    private var isCrossSellerSearchProduct: Boolean = false

    /**
     * The second init block assigns this. Its callbacks only log the outcome of the next-slots
     * call.
     */
    private val nextSlotsDelegate: NWHandlerBaseNetworkModule.Delegate<String>
    /**
     * The getter reads a lazy holder declared near the end of the class, so the event is created
     * on the first access.
     */
    val oosFindSubstitution: SingleLiveEvent<Boolean> get() = oosFindSubstitutionDelegate.value

    /** Common Dependencies **/
    val aemSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
    }

    /**
     * Each `by lazy` flag below reads the AEM support preferences once, on first use. A preference
     * change later in the session does not reach these cached values.
     */
    val isSnsPDSIntegrationEnabled: Boolean by lazy { aemSupportPreferences.isSnsPDSIntegrationEnabled() }

    private val isGridPCRedesignFFEnabled by lazy { aemSupportPreferences.isGridPCRedesignFFEnabledInAndroid() }

    val isToDisplayGridComponent: Boolean by lazy { aemSupportPreferences.isGridComponentFeatureEnabledForAndroid() }

    private val isOfferDetailConversionEnabled by lazy { aemSupportPreferences.isOfferDetailConversionEnabled() }

    /**Personalized Search **/
    internal val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy {
        aemSupportPreferences.isCategoryAndBrandInAutoSuggestEnabled()
    }

    val isCustomListV1Enabled: Boolean by lazy {
        aemSupportPreferences.isCustomListV1FFEnabled()
    }

    /**
     * The ad repository. Click, view and load tracking all go through it, partly directly and
     * partly via criteoAdUseCase.
     */
    val criteoAdRepo by lazy {
        CriteoAdRepositoryImpl()
    }
    private val criteoAdUseCase: CriteoAdUseCaseImpl by lazy { CriteoAdUseCaseImpl(criteoAdRepo) }

    val productAddedToCartLiveData: SingleLiveEvent<Pair<Int, ProductModel>> by lazy {
        SingleLiveEvent()
    }

    /**
     * Properties and init blocks run in source order. This block can therefore only reassign
     * holders declared above it. Several MutableLiveData-typed fields are replaced here with
     * SingleLiveEvent instances.
     */
    init {
        refreshClippedOffersCountLiveData = MutableLiveData()
        refreshOffersCountLiveData = MutableLiveData()
        refreshWeeklyAddCheckedCountLiveData = MutableLiveData()
        refreshBpnCountLiveData = MutableLiveData()
        refreshFftCountLiveData = MutableLiveData()
        refreshSimilarProductAdapterLiveData = MutableLiveData()
        // A value of -1 means no similar item is selected.
        selectedSimilarItemForOOSIndex = MutableLiveData(-1)

        //Multiple List Related Live Data
        launchSpecificScreenOnShoppingList = SingleLiveEvent()

        //Error Handling for list API's
        errorHandlerForListSyncAPILiveData = SingleLiveEvent()

        //Hide and Show Lists
        showAndHideMyListTabLiveData = SingleLiveEvent()

        //Delete MyList Response
        deleteMyListResponseLiveData = SingleLiveEvent()

        // MutableLiveData(null) counts as a set value, so an observer that attaches before the
        // first refresh receives null once.
        _featureFlagsRefreshed = MutableLiveData(null)
        j4UOffers = MutableLiveData()
        isFreshPassCheckoutFlow = false
    }

    /**
     * Second init block. It first sets defaults that go through the custom setters, then builds
     * preferences, the database-backed and network repositories, and finally values that need
     * them. reserveTime and the cart count read repositories assigned earlier in this same block,
     * so this order has to be kept.
     */
    init {
        selectedItemAEMAnalytics = ""
        dugShowCodeScreenAdsEOTValue = ""
        dugShowCodeScreenAdsNewEOTValue = ""
        // The ismAddressLink getter ignores the field. This assignment only sends the binding
        // notification.
        ismAddressLink = ""
        adobeRevampShopTag = ""
        adobeGoogleAdOnSearch = true

        deliPickupEnabled = isDepartmentMTOServiceEnabled() &&
            LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn

        _checkoutStoreSelectedLd = SingleLiveEvent()
        cartCountLiveData = MutableLiveData()
        scissorClip = MutableLiveData()
        cartListModified = MutableLiveData()
        triggerProductListToBeRefresh = MutableLiveData()
        // Shares the token repository's own LiveData, so handleAccessTokenResponse sees whatever
        // that repository posts.
        accessTokenLiveData = tokenRepository.liveData
        dp = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        op = OrderPreferences(Settings.GetSingltone().appContext)
        backgroundLocationAppSettingsStateLiveData = MutableLiveData()
        _isSelfMergeSavedOnUpgrade = SingleLiveEvent()
        saveScheduleFullFillmentDate = ""
        recommendedText = ""
        productIdForRetry = ""
        _subscriptionApiStatusLiveData = MutableLiveData()
        _availableFrequencyList = MutableLiveData()
        sponsoredAdsImpressionTracker = HashMap()
        // Goes through the profileResLiveData setter into _profileResLiveData. That field's own
        // initializer sits after this block and runs later, replacing the holder set here.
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
        _saveScheduleSelectedFrequencyValue = SingleLiveEvent()
        launchDugArrivalFlow = SingleLiveEvent()
        // switchMap wraps each validation result in a new LiveData holding one Event. Like any
        // switchMap result, it only runs while zipvalidationLiveData itself has an active
        // observer.
        zipvalidationLiveData = storeRepository.zipcodeValidationLiveData.switchMap(zipvalidationLiveDataMapper())
        recoveryToken = ""
        subscriptionStatus = "Fresh"
        planId = ""
        isFromNewAuthFlow = ObservableField(false)
        isFromRecycledPhoneFlow = ObservableField(false)
        elevatedUseMboxValue = ""
        isFromSignUp = ObservableField(false)
        emailSMSOptChoiceMapForAnalytics = HashMap()

        // Both list repositories use the Room database from RoomDataBaseProvider; the recently
        // viewed repository gets only its DAO.
        val albertsonDataBase =
            (RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext) as RoomDataBaseProvider).albertsonDataBase
        buildListRepository = BuildListRepositoryImpl(albertsonDataBase)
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
        // setValue must run on the main thread, so the view model has to be created there. The
        // seed is getTotalCartCount's sum. For example, 3 regular items, 1 marketplace item and 2
        // wine items give "6".
        cartCountLiveData.value =  totalCartCount
        // This sets the global buy-it-again flag from the AEM preference at every construction.
        // openProductDetails reads it when routing inactive items.
        Features.BUY_IT_AGAIN = aemSupportPreferences.buyItAgain

        umaSystemPreference = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)

        // L2 Zones
        _aemParityConfigLiveData = MutableLiveData()
        mL2ActiveZoneConfig = ZoneConfigurations()
        activeZonesConfig = LinkedHashMap()
        // -1 marks that no L2 navigation action is pending.
        navToL2ActionId = -1
        _aemParityConfigL2ApiErrorLiveData = MutableLiveData(false)
        aemAppMessagesResponse = MutableLiveData()

        // A time is reserved when a delivery slot is selected, its dates are known and the cart holds no made-to-order item
        reserveTime = dp?.isDeliverySlotSelected == true && dp?.expireDate != null && op?.modifyDisplayDeliveryTime != null && !checkForMTOProductInCart()

        sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())
        wineShopLandingUseCase = WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl())
        isCrossSellerSearchProduct = true

        // Logs the outcome of the next available slots request
        nextSlotsDelegate = object : NWHandlerBaseNetworkModule.Delegate<String> {
            override fun onSuccess(response: String) {
                LogAdapter.verbose("", getString(R.string.order_preferences_updated))
            }

            override fun onError(error: NetworkError) {
                LogAdapter.verbose("", getString(R.string.next_available_slots_retireved_due_error, error.errorString))
            }
        }
    }

    /** L2 Wayfinder: Background Position Manager*/
    val backgroundPositionManager by lazy {
        BackgroundPositionManager.getInstance()
    }

    /**
     * True when either lazy flag is on. isOfferDetailsFragment uses it to choose which fragment
     * class counts as the offer details screen.
     */
    fun isToDisplayNewOfferDetailScreen(): Boolean = isToDisplayGridComponent || isOfferDetailConversionEnabled

    /**
     * fetchWaitingRoomStatus fills the private holder this exposes.
     */
    val waitingRoomLiveData: LiveData<RoomType> get() = _waitingRoomTypeLiveData

    fun getListNewFoundationEOTValue(): Constants.NewShoppingListFoundationUiExperience? {
        // Compares the stored A/B value with the lowercased mbox content strings. The stored value
        // itself is not lowercased here, so it must already be lower case to match B or C, and
        // anything unmatched maps to EXP_A. With the multi-list flag off, the stored value is
        // cleared and null is returned.
        return if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            val testValue = userPreferences.getMultiListFoundationAbTestValue()
            when (testValue) {
                getString(R.string.mbox_content_a).lowercase(Locale.ROOT) -> Constants.NewShoppingListFoundationUiExperience.EXP_A
                getString(R.string.mbox_content_b).lowercase(Locale.ROOT) -> Constants.NewShoppingListFoundationUiExperience.EXP_B
                getString(R.string.mbox_content_c).lowercase(Locale.ROOT) -> Constants.NewShoppingListFoundationUiExperience.EXP_C
                else -> Constants.NewShoppingListFoundationUiExperience.EXP_A
            }
        } else {
            userPreferences.setMultiListFoundationAbTestValue(null)
            null
        }
    }

    /**
     * setValue requires the main thread. The value tells observers whether a product was added
     * (true) or removed (false).
     */
    fun notifyProductAdditionOrDeletion(added: Boolean) {/*trigger event to subscribers*/
        _addRemoveProductToListEvent.value = added
    }
    val featureFlagsRefreshed: LiveData<Event<Boolean>> get() = _featureFlagsRefreshed

    /**
     * Read once from the AEM preferences on first use.
     */
    val shopL2FFEnabled: Boolean by lazy { aemSupportPreferences.isShopL2FFEnabled() }

    @get:Bindable
    val isStoreMapEnabled: Boolean
        get() {
            // Recomputed on each read from the saved store id. updateStoreMapEnabled makes bound
            // views read it again.
            return com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(userPreferences.getStoreId())
        }

    fun isDepartmentMTOServiceEnabled(): Boolean {
        // Reads the MTO department ids from the AEM support preferences and asks
        // StoreDetailsHelper whether the selected store offers MTO at one of them. A missing list
        // is passed as "".
        val departmentIdList = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).getMtoDepartmentId()
        return StoreDetailsHelper().isMtoServiceAtDeparmentAvailable(departmentIdList ?: "")
    }

    fun updateDeliPickUpEnabled() {
        // Uses the same binding id as the deliPickupEnabled setter, so views run its computed
        // getter again.
        notifyPropertyChanged(387)
    }

    fun updateIsmAddressLink() {
        // Uses the same binding id as the ismAddressLink setter, so views re-read the computed
        // address.
        notifyPropertyChanged(852)
    }

    fun updateStoreMapEnabled() {
        notifyPropertyChanged(1719)
    }

    fun getCheckoutStoreSelectedLd(): LiveData<Boolean> {
        // Read-only view of the store-picked event. get_checkoutStoreSelectedLd returns the same
        // holder as a SingleLiveEvent so it can be raised.
        return _checkoutStoreSelectedLd
    }

    /** The store-picked event, for the store picker to raise. */
    fun get_checkoutStoreSelectedLd(): SingleLiveEvent<Boolean> = _checkoutStoreSelectedLd

    /** The changed-store event, for the store picker to raise with the chosen store. */
    fun isStoreAddressChangedLd(): MutableLiveData<DugObject> = isStoreAddressChangedLd

    /**
     * These navigation triggers are created on first access. Where one carries a Bundle, the
     * bundle (possibly null) holds the landing screen's arguments.
     */
    val triggerLaunchQuickBasket: SingleLiveEvent<Bundle?> by lazy {
        SingleLiveEvent()
    }

    val triggerLaunchWineShopLanding: SingleLiveEvent<Bundle?> by lazy {
        SingleLiveEvent()
    }

    val triggerSearchContainerLanding: SingleLiveEvent<Bundle?> by lazy {
        SingleLiveEvent()
    }

    val triggerLaunchSellerLanding: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent()
    }

    val triggerLaunchHomePage: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent()
    }

    val triggerLaunchMTOLanding: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent()
    }

    fun isSelfMergeSavedOnUpgrade(): LiveData<Boolean> {
        // Returns the same holder as the isSelfMergeSavedOnUpgrade property, for callers that use
        // the function form.
        return _isSelfMergeSavedOnUpgrade
    }

    /**
     * Reads the ISM state from user preferences on each call.
     */
    fun isInISM() = userPreferences.getIsmState()

    /**
     * The property and the saveScheduleCta function below share a name. Kotlin tells them apart by
     * the call syntax.
     */
    val saveScheduleCta: SingleLiveEvent<Bundle> by lazy {
        SingleLiveEvent<Bundle>()
    }

    fun saveScheduleCta(bundle: Bundle, isSaveAndScheduleBtnLabel: Boolean) {
        // Starts the view metric timer before raising the event, and only for the
        // save-and-schedule label.
        startSaveAndScheduleTimer(isSaveAndScheduleBtnLabel)
        saveScheduleCta.value = bundle
    }

    /*Updates the productIds whose position and view state need to be refreshed,
     or reports the product whose update failed*/
    fun updateProductIdsToBeRefreshed(productModel: ProductModel, isSuccess: Boolean = true) {
        // A success posts the product's id as a one-element list, and posts nothing when the id is
        // null. A failure posts the whole model so observers know which product failed. Both use
        // setValue, so this must run on the main thread.
        if (isSuccess) {
            productModel.id?.let {
                triggerProductListToBeRefresh.value =
                    UpdateProductListState.Success(listOf(it))
            }
        } else {
            val updateProductListState = UpdateProductListState.Failure(productModel)
            triggerProductListToBeRefresh.value =
                updateProductListState
        }
    }

    /**
     * Without a network, the error is shown and nothing else changes. A new request is accepted
     * unless a launch is pending (the trigger is true). While a launch is pending, later
     * bundles and ids are dropped until resetTriggerToLaunchL2Event runs.
     */
    fun triggerToLaunchL2(aisleSearchBundle: Bundle, navId : Int = -1) {
        if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
            // Pending check: while the event value is true, the bundle and id of a new request are
            // dropped.
            if (mTriggerToLaunchL2.value != true) {
                aisleBundle = aisleSearchBundle
                navToL2ActionId = navId
                mTriggerToLaunchL2.value = true
            }
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    fun resetTriggerToLaunchL2Event() {
        // Must run after the L2 screen has launched. Until then triggerToLaunchL2 ignores new
        // requests.
        navToL2ActionId = -1
        mTriggerToLaunchL2.value = false
    }

    @Bindable
    fun getFirstTimeListSuggestionsShownDate(): String {
        // Saved date of the first list-suggestion display, read from the AEM support preferences.
        return aemSupportPreferences.getFirstTimeListSuggestionShownDate()
    }

    @Bindable
    fun getMinListItemCount(): Int {
        return aemSupportPreferences.getMinListItemCount()
    }

    @Bindable
    fun getMinDisplayDays(): Int {
        return aemSupportPreferences.getMinDisplayDays()
    }

    @Bindable
    fun getShowListSugesstionOnceInAWeek(): Boolean {
        // Shows the suggestion when no first-shown date was saved. Otherwise TimeUtil decides from
        // the saved date, the current time in milliseconds and the minimum display days, all
        // passed as strings.
        return if (!getFirstTimeListSuggestionsShownDate().isNullOrEmpty()) {
            TimeUtil.showListSuggestionSinceLastShown(getFirstTimeListSuggestionsShownDate(), System.currentTimeMillis().toString(), getMinDisplayDays().toString())
        } else {
            true;
        }
    }

    fun getAvailableFrequencyList(): LiveData<List<AvailableFrequency>> {
        // Read-only view of the holder that updateAvailableFrequency posts.
        return _availableFrequencyList
    }

    val productDetailsNav: SingleLiveEvent<ProductDetailsNavigationWrapper> by lazy {
        SingleLiveEvent()
    }

    val wayFinderNav: SingleLiveEvent<ProductModel?> by lazy {
        SingleLiveEvent()
    }

    val checkEmailPresent: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent()
    }

    /**
     * Lazy holders: each SingleLiveEvent is created on the first call of its getter, so a flow
     * that is never used never allocates its event.
     */
    private val multiOffersNavDelegate: Lazy<SingleLiveEvent<ProductModel>> = lazy { SingleLiveEvent() }

    private val signIntoContinueNavDelegate: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }
    private val openProductWeightNavDelegate: Lazy<SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>>> =
        lazy { SingleLiveEvent() }
    private val openProductQtyNavDelegate: Lazy<SingleLiveEvent<Pair<ProductModel, BaseStepperView?>>> =
        lazy { SingleLiveEvent() }
    private val openSelectProductWeightNavDelegate: Lazy<SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>>> =
        lazy { SingleLiveEvent() }

    @JvmOverloads
    fun openProductDetails(
        product: ProductModel,
        position: Int,
        isProp65Clicked: Boolean = false,
        isProductFromWineOrder: Boolean = false,
        isFromQuickAdd: Boolean = false,
        isOpenedFromBia: Boolean = false,
        selectedSnSTabPosition: Boolean = false
    ) {
        if (product.productModelForAnalytics?.carouselSection.isNullOrBlank()) {
            // Example: the title "Deals For You" becomes "deals for you" and then "deals-for-you".
            // A blank or null section with a null title stays as it is.
            product.productModelForAnalytics?.carouselTitle?.let {
                product.productModelForAnalytics?.carouselSection = it.lowercase().replace(" ", "-")
            }
        }

        dismissAemBottomSheetLiveData.value = true
        dismissDFTALiveData.value = isDftaActive
        selectedProductModel = product
        // && binds tighter than ||. The first group is buy-it-again on with a status of exactly
        // "inactive" (case-sensitive). The second is an unavailability message other than out of
        // stock (ignoring case). Made-to-order products never take the similar-items route.
        if ((Features.BUY_IT_AGAIN && product.status.equals("inactive", ignoreCase = false)
                    || product.getUnavailabilityMessage().isNotEmpty()
                    && !product.getUnavailabilityMessage().contentEquals(
                getString(R.string.oos_out_of_stock),
                true
            ))
            && !product.isMadeToOrderProduct
        ) {
            // Similar items use setValue, so openProductDetails must run on the main thread.
            similarItemsNav.setValue(product)
        } else {
            // MKP - Set from Market place and store product data.
            productDetailsNav.setValue(
                ProductDetailsNavigationWrapper(
                    product.copy(
                        isFromBuyItAgain = product.isFromBuyItAgain
                    ),
                    position,
                    isProp65Clicked,
                    isProductFromWineOrder,
                    isFromQuickAdd,
                    isOpenedFromBia || selectedSnSTabPosition,
                    isFromGlobalCrossSeller = product.mkpCrossSellerProduct?.isFromGlobalCrossSellerSearch()
                        ?: false,
                    isFromLandingPage = product.isFromLandingPage
                )
            )
        }
    }

    fun openWayFinder(product: ProductModel) {
        // wayFinderNav uses setValue, so this must run on the main thread.
        wayFinderNav.setValue(product)
    }

    fun isValidForShowMapLink(aisleInfo: AisleInfo): Boolean {
        // Reads the list of valid departments from resources. A missing app context gives false.
        // Otherwise the map link needs ISM mode, the store map feature for the saved store, and
        // either valid aisle coordinates or a department from that list.
        val validStoreDepartments =
            Settings.GetSingltone().appContext?.resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink)
        return if (validStoreDepartments == null) false else isInISM() &&
                com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(
                    userPreferences.storeId
                ) && (aisleInfo.isValidCoordinates() || aisleInfo.containsValidDepartments(validStoreDepartments))
    }

    fun getMultiOffersNav(): SingleLiveEvent<ProductModel> {
        // Creates the holder on first use.
        return multiOffersNavDelegate.value
    }

    fun openMultiOffers(product: ProductModel) {
        // Raises the multi-offer sheet event with the product, using setValue.
        getMultiOffersNav().setValue(product)
    }

    fun getSignIntoContinueNav(): SingleLiveEvent<Boolean> {
        return signIntoContinueNavDelegate.value
    }

    fun openSignInToContinue(isFromUmaDashboard: Boolean) {
        // The argument tells the sign-in prompt whether it came from the UMA dashboard.
        getSignIntoContinueNav().setValue(isFromUmaDashboard)
    }

    fun getOpenProductWeightNav(): SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>> {
        return openProductWeightNavDelegate.value
    }

    fun getOpenProductQtyNav(): SingleLiveEvent<Pair<ProductModel, BaseStepperView?>> {
        return openProductQtyNavDelegate.value
    }

    fun openProductQty(product: ProductModel, baseWeightStepperView: BaseStepperView? = null) {
        // Records the product as the selected one, then raises the quantity event with the
        // optional stepper view, using setValue.
        selectedProductModel = product
        getOpenProductQtyNav().setValue(Pair(product, baseWeightStepperView))
    }

    fun openProductWeight(product: ProductModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        // Clears both flags that openProductWeightForEligibleItem sets, so a value left over from
        // a list call does not carry into a card call. selectedProductModel is also set, because
        // getProductRequestList compares weights against its weight state.
        selectedProductModel = product
        isWeightedStepperForList = false
        isWeightedStepperForOOSViewSimilar = false
        getOpenProductWeightNav().setValue(Pair(product, baseWeightStepperView))
    }

    /**
     * Opens the weight selector for a weighted item shown in a list.
     *
     * [isFromOOSViewSimilar] marks that the request comes from the out-of-stock view-similar flow.
     */
    fun openProductWeightForEligibleItem(
        product: ProductModel,
        baseWeightStepperView: BaseWeightStepperView? = null,
        isFromOOSViewSimilar: Boolean = false
    ) {
        // Unlike openProductWeight, this marks the request as coming from a list and records
        // whether it came from the OOS view-similar flow, before raising the same weight event.
        isWeightedStepperForOOSViewSimilar = isFromOOSViewSimilar
        selectedProductModel = product
        isWeightedStepperForList = true
        getOpenProductWeightNav().setValue(Pair(product, baseWeightStepperView))
    }

    fun getOpenSelectProductWeightNav(): SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>> {
        return openSelectProductWeightNavDelegate.value
    }

    fun openSelectProductWeight(product: MyProductListUiModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        // Records the list model as selected, then raises the weight selection event for list
        // rows.
        selectedMyProductModel = product
        getOpenSelectProductWeightNav().setValue(Pair(product, baseWeightStepperView))
    }

    fun isTrackingLocation(): Boolean {
        // These getters read the geofence preferences of the repository built in init. The store,
        // order and fulfilment order numbers come from its saved request object.
        return geoFenceRepository.geoPrefs.isTrackingLocation
    }

    fun getGeoArrivalStatusUpdated(): Boolean {
        return geoFenceRepository.geoPrefs.geoArrivalStatusUpdated
    }

    fun isNotificationClicked(): Boolean {
        return geoFenceRepository.geoPrefs.isNotificationClicked
    }

    fun setNotificationClicked(value: Boolean) {
        geoFenceRepository.geoPrefs.isNotificationClicked = value
    }

    fun getStoreId(): String {
        return geoFenceRepository.geoPrefs.requestObject.storeNumber
    }

    fun getOrderId(): String {
        return geoFenceRepository.geoPrefs.requestObject.orderNumber
    }

    fun getFfOrderId(): String {
        return geoFenceRepository.geoPrefs.requestObject.ffoOrderNumber
    }

    fun getClipLiveData(): LiveData<Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>>> =
        offerRepository.clipLiveData.map {
            when (it.dataType) {
                EventDataType.OFFER -> {
                    if (it.offerRespJson != null)
                        Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>>(
                            com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>(
                                ClipOfferResponse(it.offerRespJson),
                                DataStatus.SUCCESS,
                                0,
                                it.correlationId
                            ),
                            dataType = EventDataType.OFFER
                        )
                    else Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>>(
                        com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>(
                            DataStatus.ERROR,
                            0,
                            it.correlationId,
                            it.error
                        ), dataType = EventDataType.OFFER
                    )
                }

                // Search results only keep their type, so observers can tell the event apart
                // without clip data.
                EventDataType.PRODUCT_CATALOG_SEARCH -> {
                    Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>>(
                        dataType = EventDataType.PRODUCT_CATALOG_SEARCH
                    )
                }

                EventDataType.GEOLOCATIONAPI_STORESEARCH -> {
                    Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>>(dataType = EventDataType.GEOLOCATIONAPI_STORESEARCH)
                }

                else -> it as Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse?>>
            }
        }

    // Preference type 3 is the in-store selection
    val isInStoreSelected: Boolean
        @Bindable get() = DeliveryTypePreferences(Settings.GetSingltone()
            .getAppContext()).selectedDeliveryPreferenceType == 3

    val homeCartIcon: Int
        /**
         * Reads the ISM state on each access, choosing the white framed icon in ISM and the plain
         * icon otherwise.
         */
        @Bindable get() = if (isInISM()) R.drawable.ic_cart_frame_white else R.drawable.ic_cart

    @Bindable
    fun getProductAddButtonLabel(): String{
        return getString(R.string.uma_coreui_add_to_cart)
    }

    @Bindable
    fun getCtaFixEnabled() = UtilFeatureFlagRetriever.isFeatureAddToCartFixEnabled()

    fun addButtonContentDesc(name: String): String {
        // Fills the product name into the logged-in add-to-cart accessibility text.
        return getString(R.string.product_add_logged_in_user, name)
    }

    val isInEditMode: Boolean
        /**
         * Asks the order repository on every read, so edit mode changes show without a stored
         * copy.
         */
        @Bindable get() = orderRepository.isInModifyOrderMode()


    @Bindable
    fun getProductSelectWeightLabel(): String {
        return Settings.GetSingltone().getAppContext().getString(R.string.select_weight_button_label)
    }

    fun setAdobePDPRedesign(value: Boolean) {
        // Writes the field through its renamed setter, then refreshes binding.
        adobePDPRedesign = value
        // BR id of the adobePDPRedesign property
        notifyPropertyChanged(54)
    }

    fun setShowCustomerReviews(value: Boolean?) {
        // Writes the field through its renamed setter, then refreshes binding.
        showCustomerReviews = value
        // BR id of the showCustomerReviews property
        notifyPropertyChanged(1521)
    }

    /**
     * These five save-and-schedule texts are read from the AEM support preferences on every access
     * and may be null.
     */
    val saveAndScheduleInfoDescription: String?
        @Bindable
        get() = aemSupportPreferences.saveAndScheduleInfo

    val saveAndScheduleProductCardInfoDescription: String?
        @Bindable
        get() = aemSupportPreferences.saveAndScheduleProductCardInfo

    val saveAndSchedulePDPInfoDescription: String?
        @Bindable
        get() = aemSupportPreferences.saveAndSchedulePDPInfo

    val subscribeAndAddToCartCtaText: String?
        @Bindable get() = aemSupportPreferences.subscribeAndAddToCart

    val snsFrequencyText: String?
        @Bindable get() = aemSupportPreferences.frequencyText

    fun isToShowDivestureBottomSheet(firstTimeDivestureBottmSheetShownDate: String?): Boolean {
        // Shows the sheet when it was never shown (null or empty date), or when TimeUtil's check
        // with the current time and a window of "7" days passes.
        return firstTimeDivestureBottmSheetShownDate.isNullOrEmpty() ||
                TimeUtil.showListSuggestionSinceLastShown(
                    firstTimeDivestureBottmSheetShownDate,
                    System.currentTimeMillis().toString(),
                    "7"
                )
    }

    val createSubscriptionApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes?>?>
        get() = _createSubscriptionApiOberver

    val saveScheduleSubscriptionListApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes?>>
        get() = _saveScheduleSubscriptionListApiOberver

    val snSAllSubscriptionListApiOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
        get() = _snSAllSubscriptionListApiOberver

    val createSnsAddSubscriptionOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
        get() = _createSnsAddSubscriptionOberver

    val saveScheduleSelectedFrequencyValue: LiveData<SnsFrequency>
        get() = _saveScheduleSelectedFrequencyValue
    fun saveAndScheduleInfoVisibility(product: ProductModel, isFromPDP: Boolean = false): Boolean {
        // Needs the global save-and-schedule visibility check and a non-empty label. For a product
        // without an active subscription, the label is the AEM info text, so it is empty only when
        // those texts are empty or missing.
        return com.gg.uma.api.util.Utils.saveAndScheduleVisibility() && saveAndScheduleBtnLabel(
            product,
            isFromPDP = isFromPDP
        ).isNotEmpty()
    }


    fun saveAndScheduleBtnLabel(product: ProductModel, isFromPDP: Boolean): String {
        // Builds the save-and-schedule label from the cached SnS subscription list, matching the
        // product by BPN with a case-sensitive comparison.
        var buttonText: String? = null
        // Compared ignoring case with the DUG fulfilment string. A missing list or fulfilment type
        // gives false.
        val isDUG = userPreferences.snSAllSubscriptionList?.fulfillment?.fulfillmentType.equals(
                    Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
                    true
                )
        // Despite its name, this is true when the subscription fulfilment is delivery.
        val recommendation= userPreferences.snSAllSubscriptionList?.fulfillment?.fulfillmentType.equals(
            Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
            true
        )
        // The first subscribed item with this BPN decides the label. With no match, buttonText
        // stays null and the fallback below applies.
        userPreferences.snSAllSubscriptionList?.itemsSubscribed?.find {
            it.productBpn.equals(product.id,false)
        }?.let {
            // The next fulfilment date is reformatted from "yyyy-MM-dd" to "MMM. d", so a fifth
            // day of a month shows as "5", without a leading zero.
            val dateStemp = it.nextFulfillmentDate?.let {
                TimeUtil.getFormattedDate(
                    it,
                    "yyyy-MM-dd",
                    "MMM. d"
                )
            }
            // An active subscription gets the scheduled text with the date: pickup wording for DUG
            // and delivery wording for delivery. Every other case uses the inactive info text.
            buttonText =  if(it.isActiveSubscription ==true && isDUG){
                Settings.GetSingltone().appContext.resources.getString(getSaveAndScheduleText(true,product), dateStemp)
            }else if(it.isActiveSubscription ==true && recommendation){
                Settings.GetSingltone().appContext.resources.getString(getSaveAndScheduleText(false,product), dateStemp)
            }else(isSubscriptionInActive(isFromPDP))
        }
        // Reached with null only when no subscribed item matched, so the info text for a product
        // without an active subscription is used.
        if(buttonText == null){
            buttonText  =  isSubscriptionInActive(isFromPDP)
        }
        return buttonText!!
    }
    private fun getSaveAndScheduleText(
        isPickup: Boolean,
        product: ProductModel
    ) = if (product.isFromBuyItAgain) {
        val fulFillDate = getFullFillmentDate(product)
        if (TextUtils.isEmpty(fulFillDate)) {
            if (isPickup) R.string.manage_scheduled_pickup
            else R.string.manage_scheduled_delivery
        } else {
            if (isPickup) R.string.product_scheduled_for_bia_pickup
            else R.string.product_scheduled_for_bia_delivery
        }
    } else {
        if (isPickup) R.string.product_scheduled_for_pickup_cnc
        else R.string.product_scheduled_for_delivery_cnc
    }

    /**
     * Fetches the SnS preference for one product through the save-and-schedule use case.
     */
    private suspend fun subscriptionPreferenceResult(productId: String) = saveScheduleSubscriptionUsecase.fetchSubscriptionPreference(productId)

    /**
     * Fetches the schedule order preference, which also carries the auto-replenish (AR) flag.
     */
    private suspend fun scheduleOrderResult() = saveScheduleSubscriptionUsecase.getScheduleOrderPreference()

    fun getSubscriptionDetails(productId: String):Job{
       // Returns the IO Job so callers can wait for it or cancel it.
       return  doInIo {
            val _userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            // The preference request starts at once. The schedule order request below runs in
            // parallel with it.
            val subscriptionStatusRes1 = async { subscriptionPreferenceResult(productId = productId) }
            // The schedule order is fetched only when the AR flag is unknown (null) or "false" in
            // any case. Its result is saved before the preference result is read.
            if (_userPreferences.arSubscribedUser.isNull() || (_userPreferences.arSubscribedUser != null && _userPreferences.arSubscribedUser!!.equals("false",true))) {
                val scheduleOrderRes = async { scheduleOrderResult() }
                updateIsArSubscribedToPreference(scheduleOrderRes.await())
            }
            val subscriptionStatusRes = subscriptionStatusRes1.await()
            // Success also needs the AR flag to be set by now, which
            // updateIsArSubscribedToPreference does on a successful schedule order answer.
            // Otherwise a failure is posted with the preference call's message and error code.
            if (subscriptionStatusRes.status == Status.SUCCESS && _userPreferences.arSubscribedUser!=null) {
                updateAvailableFrequency(subscriptionStatusRes.data as GetSubscriptionPreferenceRes?)
                _subscriptionApiStatusLiveData.apply {
                    postValue(
                        DataWrapper(
                            status = DataWrapper.STATUS.SUCCESS,
                            message = ""
                        )
                    )
                }
            } else {
                val message = subscriptionStatusRes.message ?: ""
                val code = subscriptionStatusRes.errorCode.toString()
                _subscriptionApiStatusLiveData.apply {
                    postValue(
                        DataWrapper(
                            status = DataWrapper.STATUS.FAILED,
                            message = message,
                            errorCode = code
                        )
                    )
                }
            }

        }
    }

    fun startSaveAndScheduleTimer(isSaveAndScheduleLabel: Boolean) {
        if (isSaveAndScheduleLabel)
            startTimer(
                "SnS Product Information View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
    }

    fun getIsSubscriptionActive(productId: String): Boolean {
        // Reads the save-and-schedule list from a fresh UserPreferences. An empty list, no match
        // or a missing active flag all give false.
        val _userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val saveScheduleSubList = _userPreferences.saveScheduleSubscriptionList
        val listItem = saveScheduleSubList?.subscribedItems
        if (listItem?.isNotEmpty() == true) {
            val sub = listItem.firstOrNull { it.productId == productId }
            return sub?.subscriptionActive == true
        }
        return false
    }

    fun getRecommendedTextLabel(snsFrequency: SnsFrequency?): String {
        // Only returning SnS users with a frequency get a label. Count 1 uses the unit alone, any
        // other count gives "count unit", and the result is lowercased into the repeat-every
        // resource. For example, count 2 with "WEEK" fills "2 week". A null count gives " week",
        // with a leading space.
        var freqRecommendedLabel = ""
        if (!isNewSnSUser() && snsFrequency != null) {
            val frequencyUnit =
                (if (snsFrequency.count == 1) snsFrequency.unit else "${snsFrequency.count ?: ""} ${snsFrequency.unit}")?.run {
                    if (isNewSnSUser()) {
                        String.format(
                            snsFrequencyText + Settings.GetSingltone().appContext
                                .getString(R.string.scheduled_every_txt),
                            toLowerCase(),
                            ""
                        )
                    } else {
                        String.format(
                            Settings.GetSingltone().appContext
                                .getString(R.string.repeat_every_txt), toLowerCase(),
                            ""
                        )
                    }
                }
            frequencyUnit.run {
                freqRecommendedLabel = this?:""
            }
        }
        return freqRecommendedLabel
    }

    fun onFeatureFlagsRefreshed(forIsm: Boolean) {
        // postValue lets the refresh be reported from a background callback.
        _featureFlagsRefreshed.postValue(Event(forIsm))
    }


    fun updateIsArSubscribedToPreference(scheduleOrderRes: Resource<ScheduleOrderResponse>?) {
        // Only a successful answer changes anything. It clears every stored SnS preference, saves
        // the schedule order, stores the AR flag as the text "true" or "false", then picks
        // address, store and payment in snsOrderResponseFilter.
        if (scheduleOrderRes?.status == Status.SUCCESS) {
            SNSOrderPreference.clearAllSnsPreference()
            SNSOrderPreference.saveScheduleOrder(scheduleOrderRes.data)
            val _userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            _userPreferences.setArSubscribedUser(if(scheduleOrderRes.data?.isArSubscribed == true) "true" else "false")
            snsOrderResponseFilter(scheduleOrderRes.data)
        }
    }

    private fun updateDefaultFrequency(frequencyList: List<SnsFrequency>?) {
        // map is used only to walk the list. Each default entry overwrites the recommended text,
        // unit and count, so the last default wins, and a null count keeps the previous count.
        frequencyList?.map {
            if (it?.isDefault == true) {
                recommendedText = getRecommendedTextLabel(it)
                saveScheduleFrequencySelectedUnit = it.unit.toString()
                if (it.count != null) {
                    saveScheduleFrequencySelectedCount = it.count
                }
            }
        }

    }

    private fun updateAvailableFrequency(subscriptionPreferenceResult: GetSubscriptionPreferenceRes?) {
        // Copies the default unit and count into the selection fields. It then sets the
        // recommended text and formats the next fulfilment date into "MMM. dd, yyyy", or "" when
        // missing. Finally it marks the available entry with the default count and posts the list.
        val defaultFrequency = subscriptionPreferenceResult?.defaultFrequency
        defaultFrequency?.let { defaultFrequency ->
            saveScheduleFrequencySelectedUnit = defaultFrequency.unit
            saveScheduleFrequencySelectedCount = defaultFrequency.count
        }


        val availableFrequencyList = subscriptionPreferenceResult?.availableFrequencies
        defaultFrequency?.let { defaultFrequency ->
            saveScheduleFrequencySelectedUnit = defaultFrequency.unit
            saveScheduleFrequencySelectedCount = defaultFrequency.count
        }

        recommendedText = getRecommendedTextLabel(SnsFrequency())
        // TimeUtil turns "yyyy-MM-dd" into "MMM. dd, yyyy", with a two-digit day.
        // createSubscriptionRequestSaveAndScheduled reverses this.
        saveScheduleFullFillmentDate =
            subscriptionPreferenceResult?.nextOrderInfo?.fulfillmentDate?.let {
                TimeUtil.getFormattedDate(
                    it,
                    "yyyy-MM-dd",
                    "MMM. dd, yyyy"
                )
            } ?: ""

        /* Marking the frequency that matches the default one as default */
        val componentFrequencyList: MutableList<AvailableFrequency>? =
            availableFrequencyList?.toMutableList()
        // Matching uses the count alone, so every entry with the default's count is marked. The
        // list is a copy, but the entries in it are the same objects as in the answer.
        componentFrequencyList?.forEach {
            if (defaultFrequency != null && it.count == defaultFrequency.count) {
                it.setDefault(true)
            }
        }
        // postValue, because this runs on the IO coroutine of getSubscriptionDetails.
        _availableFrequencyList.postValue(componentFrequencyList)
    }

  fun snsOrderResponseFilter(scheduleOrderResponse: ScheduleOrderResponse?) {
    // Chooses the SnS address, store and payment for the current banner. Any address with a store
    // of this banner becomes the delivery address, and the last match wins. The stores are
    // compared with the banner name ignoring case.
    scheduleOrderResponse?.addresses?.forEach { address ->
      if (address.stores?.filter {
            BannerUtils.getString(Banners.currentBanner.bannerName).equals(it?.banner,true) }?.firstOrNull() != null){
        SNSOrderPreference.deliveryAddress = address
      }
    }

    val fulfillmentTypeValue = scheduleOrderResponse?.fulfillmentType?.value
    // "Delivery", "In-Store" and an empty type copy the banner's delivery store into that address.
    // "dug" looks for the banner's DRIVEUP store. A null type is first recorded as Delivery and
    // then handled the same way.
    when {
      fulfillmentTypeValue.equals("Delivery", true) || fulfillmentTypeValue.equals("In-Store", true) || fulfillmentTypeValue.equals("", true) -> {
        setToSNSStore(scheduleOrderResponse)
      }
      fulfillmentTypeValue.equals("dug", true) -> {
        val storesInfo = scheduleOrderResponse?.stores?.filter {
          it.storePreference.equals("DRIVEUP",true) &&  BannerUtils.getString(Banners.currentBanner.bannerName).equals(it.banner, true)}?.firstOrNull()
        if (storesInfo != null){
          SNSOrderPreference.store = storesInfo
        } else {
          // No driveup store of this banner: build one from the user's saved address
          if (SNSOrderPreference.deliveryAddress?.purposes?.firstOrNull()?.name.equals("AR_DELIVERY",true)) {
            // The city is taken from the saved address text: the part after its last line break,
            // up to its last comma. For example, "A\nB, C" gives "B". The first line becomes
            // addressLine1.
            val street = userPreferences.getAddress1().substringAfterLast("\n").substringBeforeLast(",")
            SNSOrderPreference.store = com.dornerel.mcommerce.android.model.profile.Store(userPreferences.getStoreId(),"Dug", StoreAddress(addressLine1 = userPreferences.getAddress1().getFirstLine(), postalCode = userPreferences.getPostalCode(),city = street), BannerUtils.getString(Banners.currentBanner.bannerName))
          } else {
            // A DUG answer without a banner store and without an AR_DELIVERY address purpose
            // stores an empty Store.
            SNSOrderPreference.store = com.dornerel.mcommerce.android.model.profile.Store()
          }
        }
      }
      fulfillmentTypeValue == null -> {
        SNSOrderPreference.deliveryFulfillmentType = FulfillmentType("Delivery")
        setToSNSStore(scheduleOrderResponse)
      }
    }

    // Among payments with one of the three purposes, the last one in the list is kept. Payments
    // with other purposes are skipped.
    scheduleOrderResponse?.payments?.forEach {
      when {
        it.primaryPurpose.equals("AUTO_REPLENISHMENT", true) -> {
          SNSOrderPreference.payments = it
        }
        it.primaryPurpose.equals("SHOP", true) -> {
          SNSOrderPreference.payments = it
        }
        it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION", true) -> {
          SNSOrderPreference.payments = it
        }
      }
    }
  }

  fun setToSNSStore(scheduleOrderResponse: ScheduleOrderResponse?){
    // Puts the first delivery store of the current banner as the only store of the saved SnS
    // delivery address. Nothing changes when that address is null or no store matches.
    scheduleOrderResponse?.stores?.filter { it.storePreference.equals("Delivery",true) &&  BannerUtils.getString(Banners.currentBanner.bannerName).equals(it.banner, true)}?.let {
      it.firstOrNull()?.let {
        SNSOrderPreference.deliveryAddress?.stores = arrayListOf(it)
      }
    }
  }

  fun getAvailableFrequencyLabel(model: AvailableFrequency): String {
    // Fills count, the singular or plural display unit (lowercased) and, for the default option,
    // the recommended suffix into the every-week resource. For example, count 1 uses the singular
    // unit and count 2 the plural.
    return String.format(
      Settings.GetSingltone().getAppContext()
        .getString(R.string.every_week),
      model.count.toString(),
      if (model.count == 1) model.displayUnitSingular.lowercase() else model.displayUnitPlural.lowercase(),
      if (model.isDefault) Settings.GetSingltone().getAppContext()
        .getString(R.string.recommended_braces) else ""
    )
  }

  fun getAvailableFrequencyContentDescLabel(
    model: AvailableFrequency,
    position: Int,
    totalSize: Int
  ): String {
    // Same parts as getAvailableFrequencyLabel plus the position text. For example, position 2 of
    // 4 adds "2 of 4" for screen readers.
    return String.format(
      Settings.GetSingltone().getAppContext()
        .getString(R.string.every_week_content_desc),
      model.count.toString(),
      if (model.count == 1) model.displayUnitSingular.lowercase() else model.displayUnitPlural.lowercase(),
      if (model.isDefault) Settings.GetSingltone().getAppContext()
        .getString(R.string.recommended_braces) else "",
      "$position of $totalSize"
    )
  }

  fun getAvailableFrequencyText(model: SnsFrequency): String {
    // Count 1 uses the unit, any other count gives "count unit" plus "s". For example, 3 and
    // "week" give "3 weeks". A null unit becomes the text "null" through toString.
    val frequency = when (model.count == 1) {
      true -> model.unit
      false -> model.count.toString() + " " + model.unit + "s"
    }
    return frequency?.let {
      String.format(
        Settings.GetSingltone().getAppContext()
          .getString(R.string.every_week),
        it.lowercase(),
        "",
        "")
    }.toString()
  }

  fun getAvailableFrequencyContentDescText(
    model: SnsFrequency,
    position: Int,
    totalSize: Int
  ): String {
    // Only the unit gets an "s" here. The count is passed separately to the content description
    // resource, so 3 and "week" give 3 and "weeks".
    val unitText = when (model.count == 1) {
      true -> model.unit
      false -> model.unit + "s"
    }
    return unitText?.let {
      String.format(
        Settings.GetSingltone().getAppContext()
          .getString(R.string.every_week_content_desc),
        model.count.toString(),
        it.lowercase(),
        "",
        "$position of $totalSize")
    }.toString()

  }

  /**
   * The stored SnS frequency list. It may be null before the user preferences were filled.
   */
  fun getAvailableFrequencyDataList() = userPreferences.getSnSFrequencyList()

  fun getDefaultFrequencyDataList() =
    getAvailableFrequencyDataList()?.filter { it.isDefault == true }
      ?.firstOrNull() ?: SnsFrequency(1, "week", unit = "WEEK")

  /**
   * These AEM learn-more texts fall back to "" when missing, except the detail description below,
   * which falls back to a string resource.
   */
  fun getSnsFrequencyLearnMoreImageUrl() =
    getAemSupportPreferences().snsFrequencyLearnMoreImageUrl ?: ""

  fun getSnsFrequencyTitle() =
    getAemSupportPreferences().snsFrequencyTitle ?: ""

  fun getSnsFrequencyLearnMoreDetailDescription(): String =
    getAemSupportPreferences().snsFrequencyLearnMoreDetailDescription
      ?: Settings.GetSingltone().getAppContext().resources.getString(R.string.schedule_save_learn_more_detail_description)

  fun getSnsFrequencySubText() =
    getAemSupportPreferences().snsFrequencySubText ?: ""

  fun getSnsFrequencyLearnMoreFaqTermsUrlV2() =
    getAemSupportPreferences().snsFrequencyLearnMoreFaqTermsUrlV2 ?: ""

  fun getSnsFrequencyLearnMoreHeaderTitle() =
    getAemSupportPreferences().snsFrequencyLearnMoreHeaderTitle ?: ""

  fun getSnsFrequencyLearnMoreFaqDescription() =
    getAemSupportPreferences().snsFrequencyLearnMoreHeaderFaqDescription ?: ""

  fun getSnsFrequencyLearnMoreFaqUrl() =
    getAemSupportPreferences().snsFrequencyLearnMoreHeaderFaqUrl ?: ""

  /**
   * getOrNull returns "" for a position outside the list instead of throwing.
   */
  fun getSnsFrequencyLearnMoreDetailTitle(position : Int) =
    getAemSupportPreferences().snsFrequencyLearnMoreDetails.getOrNull(position)?.title ?: ""

  fun getSnsFrequencyLearnMoreDetailDescription(position : Int): String {
    val description =
    getAemSupportPreferences().snsFrequencyLearnMoreDetails.getOrNull(position)?.description
    if (description != null){
      return description
    }
    return ""
  }

  fun getSnsLearnMoreDetailsList(): List<SnsFrequencyLearnMoreDetailsData> {
    return getAemSupportPreferences().snsFrequencyLearnMoreDetails
  }

  fun isBannerStore(store: com.dornerel.mcommerce.android.model.profile.Store?): Boolean =
    BannerUtils.getString(Banners.currentBanner.bannerName).equals(store?.banner, true)

  fun subscriptionConfirmedTitle(): String? {
    // These confirmation screen texts come straight from the AEM support preferences and may be
    // null.
    return getAemSupportPreferences().snsSubscriptionConfirmedTitlePref
  }

  fun snsSubscriptionConfirmedSubTitle(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedSubTitlePref
  }

  fun snsSubscriptionConfirmedFulfillmentText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedFulfillmentTextPref
  }

  fun snsSubscriptionConfirmedArriveText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedArriveTextPref
  }

  fun snsSubscriptionConfirmedReadyText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedReadyTextPref
  }

  fun snsSubscriptionConfirmedFrequencyText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedFrequencyTextPref
  }

  fun snsSubscriptionConfirmedFrequencyUnit(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedFrequencyUnitPref
  }

  fun snsSubscriptionConfirmedHaveChangeText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedHaveChangeTextPref
  }

  fun snsSubscriptionConfirmedMsiCTALinkText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedMsiCTALinkTextPref
  }

  fun snsSubscriptionConfirmedCtaText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedCtaTextPref
  }

  fun isSubscriptionInActive(isFromPDP: Boolean): String {
    // Builds the info text for a product without an active subscription: the PDP or product-card
    // text followed by the shared info text. A null part counts as "".
    if (isFromPDP) return saveAndSchedulePDPInfoDescription.orEmpty() + saveAndScheduleInfoDescription.orEmpty()
    else return saveAndScheduleProductCardInfoDescription.orEmpty() + saveAndScheduleInfoDescription.orEmpty()
  }

  fun getSelectedFrequencyValueText(snsFrequency: SnsFrequency?) : String{
    // Stores the count as the selected one, then builds "scheduled every" text for new SnS users
    // or "repeat every" text for returning users. The display frequency follows, and a null
    // frequency appears as "null".
    snsFrequency?.count?.let {
      saveScheduleFrequencySelectedCount = it
    }
    return if (isNewSnSUser())snsFrequencyText+Settings.GetSingltone().getAppContext().getString(R.string.scheduled_every_txt)+" "+snsFrequency?.displayFrequency else Settings.GetSingltone().getAppContext().getString(R.string.repeat_every_txt)+" "+snsFrequency?.displayFrequency
  }
    /**
     * Lazy holders for the navigation events exposed further down; each is created on first
     * access.
     */
    private val dismissAemBottomSheetLiveDataDelegate: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }
    private val offerDetailsNavDelegate: Lazy<SingleLiveEvent<OfferObject>> = lazy { SingleLiveEvent() }
    private val similarItemsNavDelegate: Lazy<SingleLiveEvent<ProductModel>> = lazy { SingleLiveEvent() }
    private val dismissDFTALiveDataDelegate: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }

    //region Save and Schedule
    fun updateDefaultFrequencyValue(product: ProductModel?, isFromCart: Boolean = false) {
        // Picks the frequency shown in the SnS selector and sets it with setValue. From the cart,
        // the product's own subscription frequency is used. Otherwise the order is: an active
        // subscription's frequency, then the first stored default, then the first stored entry.
        val defaultValue = getAvailableFrequencyDataList()?.filter { it.isDefault == true }
        if (isFromCart) {
            product?.snsSub?.snsFrequency?.let { freq ->
                val finalUnit =
                    if (freq.count == 1) freq.unit else freq.count.toString() + " " + freq.unit + "s"
                // Example: count 2 with unit "week" shows "2 weeks", while count 1 shows "week".
                // The raw unit is kept as displayName.
                _saveScheduleSelectedFrequencyValue.value =
                    SnsFrequency(
                        count = freq.count,
                        unit = finalUnit?.lowercase(),
                        displayName = freq.unit
                    )
            }
        } else if (!product.isNull() && product != null && isSubscriptionActive(product) && !getSubscribedFrequencyValue(
                product
            ).isNull()
        ) {
            _saveScheduleSelectedFrequencyValue.value = getSubscribedFrequencyValue(
                product
            )
        } else if (!product.isNull() && defaultValue?.isNotEmpty() == true) {
            defaultValue.get(0)?.let {
                _saveScheduleSelectedFrequencyValue.value = it
            }
        } else {
            _saveScheduleSelectedFrequencyValue.value = getAvailableFrequencyDataList()?.get(0)
        }
    }


    /**
     * Returns the active flag of the first matching saved subscription as "true" or "false", or
     * null when nothing matches. Ids are compared ignoring case.
     */
    fun isProductOptedForSaveAndSchedule(productId: String?): String? =
        UserPreferences(Settings.GetSingltone().appContext).saveScheduleSubscriptionList?.subscribedItems
            ?.firstOrNull { it.productId.equals(productId, ignoreCase = true) }?.subscriptionActive?.toString()

    /**
     * The fulfilment date of the first matching saved subscription, or null. Matching is the same
     * as in isProductOptedForSaveAndSchedule.
     */
    fun productFulfillmentDateForSaveAndSchedule(productId: String?): String? =
        UserPreferences(Settings.GetSingltone().appContext).saveScheduleSubscriptionList?.subscribedItems
            ?.firstOrNull { it.productId.equals(productId, ignoreCase = true) }?.fulfillmentDate

    //region content descriptions
    /**
     * Cart Icon we are populating the data with plurals with the cart count value
     */
    fun cartItemContentDescription(): String {
        // The count text is parsed as an Int and picks the plural form. For example, "1" gives the
        // singular text and a missing value counts as 0.
        val count = cartCountLiveData.value?.toInt() ?: 0
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.umaCartCount, count, count
        )
    }

    fun notifyCartIcon() {
        // Re-notifies three binding ids, so the cart icon bindings read the current count and icon
        // again.
        notifyPropertyChanged(184)
        notifyPropertyChanged(750)
        notifyPropertyChanged(763)
    }

    /**
     * Offers Multiclip Navigation
     */
    fun getOfferDetailsNav(): SingleLiveEvent<OfferObject> {
        // Created on first use.
        return offerDetailsNavDelegate.value
    }

    fun openOfferDetails(offer: OfferObject) {
        // Raises the offer details event with setValue.
        getOfferDetailsNav().value = offer
    }
    // endregion

    val similarItemsNav: SingleLiveEvent<ProductModel> get() = similarItemsNavDelegate.value

    val dismissAemBottomSheetLiveData: SingleLiveEvent<Boolean>
        get() = dismissAemBottomSheetLiveDataDelegate.value

    val dismissDFTALiveData: SingleLiveEvent<Boolean> get() = dismissDFTALiveDataDelegate.value

    fun openSimilarItemsFromCart(productModel: ProductModel) {
        // Records the item as the pending out-of-stock model. The next updateItemInCart calls
        // removeOosItemFromCart, which removes it from the cart and then clears it.
        Settings.setOosProductModel(productModel)
        openSimilarItems(productModel)
    }

    fun openSimilarItems(productModel: ProductModel) {
        // Raises similar items and closes the AEM bottom sheet, then reports a cart or
        // product-page action. The page type is added only when known.
        selectedProductModel = productModel
        similarItemsNav.value = selectedProductModel
        dismissAemBottomSheetLiveData.value = true
        val attributes = HashMap<DataKeys, Any>()
        productModel.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }?.let {
            attributes[DataKeys.PAGE_TYPE] = it
        }
        if (productModel.viewType == ProductModel.ViewType.CART_ITEM) {
            AdobeAnalytics.trackAction(
                "similar-items_cart", attributes
            )
        } else {
            AdobeAnalytics.trackAction(
                "similar-items_pdp", attributes
            )
        }
    }

    private val _mkpSellerLandingNavDelegate = lazy { SingleLiveEvent<ProductModel>() }
    /**
     * Created on first use.
     */
    fun getMkpSellerLandingNav(): SingleLiveEvent<ProductModel> = _mkpSellerLandingNavDelegate.value

    fun openMkpSellerLanding(productModel: ProductModel) {
        // Shows a progress dialog named after the seller. With a cached seller list it navigates
        // at once. Otherwise it loads the list, caches it and navigates on success, or dismisses
        // the dialog and logs on failure. viewModelScope runs on the main thread, so setting value
        // here is allowed.
        val context = Settings.GetSingltone().uiContext
        val sellerName = productModel.seller?.sellerName ?: ""
        MarketplaceProgressDialog.createAndDisplayDialog(context, sellerName)
        viewModelScope.launch {
            if (!SellerDataHelper.allSellersList.isNullOrEmpty()) {
                getMkpSellerLandingNav().value = productModel
                MarketplaceProgressDialog.dismiss()
            } else {
                val preference =
                    DeliveryTypePreferences(Settings.GetSingltone().appContext)
                // The seller list request needs a known time zone
                if (preference.selectedTimezone.isNullOrBlank()) {
                    GeoLocUtils.getTimeZone()
                }
                var sellerList: List<SellerListItemUiModel>
                val result = sellerUseCase.fetchSellerListData()
                when (result.status) {
                    com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                        result.data?.let { data ->
                            data.items?.forEach { item ->
                                if (item?.type == "marketplace-seller") {
                                    // Each "marketplace-seller" entry overwrites the cache, so the
                                    // last such entry wins. A parse result of null caches an empty
                                    // list.
                                    sellerList =
                                        SellerListItemUiModel.parseSellerList(item.sellerList) ?: listOf()
                                    SellerDataHelper.allSellersList = sellerList
                                }
                            }
                            MarketplaceProgressDialog.dismiss()
                            getMkpSellerLandingNav().value = productModel
                        }
                    }

                    else -> {
                        MarketplaceProgressDialog.dismiss()
                        LogAdapter.error(
                            "SearchResultViewModel",
                            "Fetching Seller list data API fails"
                        )
                    }
                }
            }
        }
    }

    @get:Bindable
    val storePhoneNumbers: String
        get() {
            // Formats the in-store phone number from the loaded profile using US rules. A null
            // result from PhoneNumberUtils, or a missing number, gives "".
            return if (profileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore != null) PhoneNumberUtils.formatNumber(
                profileLiveData.value?.data?.accountDetails?.phoneNumberUsedInStore, "US"
            ) ?: "" else ""
        }

    // Live Time Survey Customer Feedback
    fun fireLiveTimeSurvey(displayEndTS: String?): Boolean {
        // Parses the display end time as "yyyy-MM-dd'T'HH:mm:ss" in the US locale. The survey
        // fires when now is at or after that time and at most two whole days later. For example,
        // 30 hours later gives diff 1 and true, while 72 hours gives 3 and false.
        if (displayEndTS.isNullOrEmpty()) {
            return false
        } else {
            var diff =
                TimeUnit.MILLISECONDS.toDays(
                    Calendar.getInstance().timeInMillis - SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.US
                    ).parse(displayEndTS).time
                )
            return Calendar.getInstance().timeInMillis >= SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.US
            ).parse(displayEndTS).time && (diff in 0..2)
        }
    }

    fun fetchOrderHistory() {
        // The order repository fills orderHistoryLiveData. handleOrderHistoryResponse then reads
        // it.
        orderRepository.getOrderHistory(orderHistoryLiveData)
    }

    fun nextAvailableSlotsSync() {
        // Next available slots are reported to firstSlotApiLiveData.
        preBookRepository.getPromiseNextAvailableSlots(firstSlotApiLiveData)
    }

    fun fetchProfile() {
        // The first flag passed on is true only after an upgrade with the 180-day profile flag on.
        // The second is the upgrade flag itself.
        profileRepository.fetchProfile(
            profileLiveData,
            true,
            true,
            (isAppUpgraded && UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()),
            isAppUpgraded
        )
    }

    fun fetchReservedSlot(dug: DugObject? = null) {
        // Logged-in users only. It uses the DUG object's number in ISM, or the saved store id
        // otherwise, and calls the repository only when that id is non-empty and the service type
        // repository allows the first slot call.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            if (isInISM()) {
                dug?.roNo
            } else {
                UserPreferences(Settings.GetSingltone().appContext).storeId
            }.let {
                if (!it.isNullOrEmpty() && selectServiceTypeRepository.callFirstSlotApi()) {
                    preBookRepository.getPromiseReservedSlot(updateTimeSlotLiveData, it)
                }
            }
        }
    }

    fun fetchStoreDetails(): LiveData<DataWrapper<String>> = liveData {
        // Nothing is emitted when the network check returns true (it also shows the error).
        // Otherwise the repository's LiveData for the saved store id is forwarded.
        if (Utils.showNetworkNotAvailableError()){
            return@liveData
        }
        emitSource(
            preBookRepository.fetchStoreDetails(
                UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId()
            )
        )
    }

    fun reloadStoreDetails() {
        // The repository call runs in viewModelScope and its result is not read here.
        viewModelScope.launch {
            selectServiceTypeRepository.getStoreDetails(userPreferences.getStoreId())
        }
    }

    /**
     * This method is used to get re-schedule order details from backend services.
     * @param storeId - id of the store in which order is placed
     * @param orderId - id associated with order
     * @return DataWrapper<RescheduleOrderDetails> - details of re-schedule order
     */
    fun fetchReScheduleOrderDetails(orderId: String, storeId: String) = liveData {
        // liveData runs the block when the result is observed and emits the repository's answer
        // once.
        val data = orderRepository.fetchReScheduleOrderDetails(orderId, storeId)
        emit(data)
    }


    /**
     * This method is used to get available j4uOffersResponse from backend services
     * @return live data holding the J4UOffersResponse
     */
    fun fetchJ4UOffers(): LiveData<DataWrapper<J4UOffersResponse>> {
        // With the ANR-fix flag on, the fetch runs on IO, posts into the shared j4UOffers holder,
        // and that holder is returned at once, possibly still holding the previous result. Without
        // the flag, a new liveData block runs when observed. Both paths check challenge data only
        // when UserUtils asks for it, and always check the bonus-path status before publishing.
        return if (UtilFeatureFlagRetriever.isANRCrashPostResumeEnabled()) {
            doInIo {
                val data = offerRepository.fetchJ4UOffersV2(
                    UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(),
                    !UserPreferences(Settings.GetSingltone().getAppContext()).isRegistered()
                )
                if (UserUtils.shouldCheckChallengeData(Settings.GetSingltone().getAppContext())) {
                    DealsUtils.checkChallengeDataFromJ4U(data)
                }
                DealsUtils.checkFPBonusPathStatusFromJ4U(data)
                j4UOffers.postValue(data)
            }
            j4UOffers
        } else liveData {
            val data = offerRepository.fetchJ4UOffersV2(
                UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(),
                !UserPreferences(Settings.GetSingltone().getAppContext()).isRegistered()
            )
            if (UserUtils.shouldCheckChallengeData(Settings.GetSingltone().getAppContext())) {
                DealsUtils.checkChallengeDataFromJ4U(data)
            }
            DealsUtils.checkFPBonusPathStatusFromJ4U(data)
            emit(data)
        }


    }

    /*
   * This method will help to decide if to sync j4u offers data or not.
   * true does resync else not.
   * return boolean
   */
    fun shouldSyncOffers(): Boolean {
        // A forced refresh always wins. Otherwise a sync happens when at least 10,800,000 ms have
        // passed since the saved gallery sync time. For example, 2 hours later gives false and 4
        // hours later true.
        if (DealsUtils.isJ4UOffersForcedRefreshRequired()) {
            return true
        } else {
            val prefs = TimeStampPreferences(Settings.GetSingltone().getAppContext())
            val previousSyncTimeStamp: Long = UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).getLong(
                "companionGalleryLastSyncTime"
            )
            val currentTimeStamp = Date().time
            val syncDiff = currentTimeStamp - previousSyncTimeStamp
            UtilFeatureFlagRetriever.isEnhancedDealsRefreshInQaEnabled()
            // minimum sync duration: 3 hours
            if (syncDiff < 10800000L) {
                LogAdapter.verbose(
                    HandleJ4UOffers.TAG,
                    "still less than the minimum sync duration",
                    true
                )
                return false
            }
            return true
        }
    }

    /**
     * Triggers the next available slots sync when the first API data needs syncing,
     * unless the first slot enhancement is enabled and the in-store preference is set.
     */
    fun shouldSyncFirstApiData() {
        // A sync here only starts the next-slots request; nothing is returned.
        if (orderRepository.shouldSyncFirstApiData()) {
            if (!UtilFeatureFlagRetriever.isFirstSlotEnhancementEnabled() || !deliveryTypePreferences.isInStorePreference()) {
                nextAvailableSlotsSync()
            }
        }
    }

    /*
     * This method will help to decide if to prefetch Adobe data or not.
     * true does resync else not.
     * return boolean
     */
    fun shouldPrefetchAdobeData(): Boolean {
        // Refreshes when 86,400,000 ms have passed since the saved prefetch time. For example, 23
        // hours later gives false and 25 hours later true.
        val prefs = TimeStampPreferences(Settings.GetSingltone().getAppContext())
        val previousSyncTimeStamp = prefs.getAdobePrefetchTimeStamp()
        val currentTimeStamp = Date().time
        val syncDiff = currentTimeStamp - previousSyncTimeStamp!!
        // minimum prefetch interval: 24 hours
        if (syncDiff < 86400000L) {
            LogAdapter.verbose(MainActivityViewModel::class.java.simpleName, "still less than the minimum sync duration")
            return false
        }
        return true
    }

    fun getAemParityConfigLiveData(): LiveData<AEMParityResponse> = _aemParityConfigLiveData

    fun getAemParityConfigL2ApiErrorLiveData(): LiveData<Boolean> =
        _aemParityConfigL2ApiErrorLiveData

    fun resetAemParityConfigL2ApiErrorLiveData() {
        // Clears both L2 signals, so a later retry starts from false. postValue allows a call from
        // any thread.
        _aemParityConfigL2ApiErrorLiveData.postValue(false)
        mL2ActiveZoneIsLoaded.postValue(false)
    }

    fun saveNPS() {
        // Registers the device once per login. It skips logged-out users and cases where the sent
        // flag is already set, and sets that flag only on a successful answer. The device entry
        // carries the stored push token, the device model and the manufacturer.
        viewModelScope.launch {
            val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
            if (!loginPreferences.isLoggedIn() || loginPreferences.isNPSDataSent()) {
                return@launch
            }
            val repository = npsRepository ?: return@launch

            // send NPS data
            val npsRequest =
                NPSRequest(
                    "YOUR_NPS_ORG_ID",
                    listOf(
                        Device(
                            oneTimePreferences.firebaseToken,
                            android.os.Build.MODEL, android.os.Build.MANUFACTURER,
                            "android", "examplemart"
                        )
                    )
                )

            // The repository answer may be null, which leaves the flag unset so a later call tries
            // again.
            val dataWrapper = repository.saveNPSData(npsRequest)
            if (dataWrapper?.isSuccess() == true) {
                loginPreferences.setNPSDataSent(true)
            }
        }
    }

    private fun traceInstabugNetworkAttributes() {
        // Traces network attributes on IO, only while the bug-reporting helper is enabled.
        if (InstabugHelper.isInstabugEnabled()) {
            doInIo {
                InstabugHelper.traceNetworkAttributes()
            }
        }
    }

    fun fetchAemZonesConfig(
        screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Logged-in users only. The dispatcher parameter shadows the constructor's dispatcher, so
        // each caller picks it here, with IO as the default. A null result does nothing.
        val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
        if (loginPreferences.isLoggedIn()) {
            launchWithDispatcher(dispatcher) {
                val responseWrapper =
                    zonesRepository.fetchActiveZones(screenName = screenName)
                responseWrapper?.let {
                    when (it) {
                        is ApiNetworkResult.Success<AEMParityResponse?> -> {
                            it.response?.let { response ->
                                when (screenName) {
                                    // For DEALS, a success stores the deals and shop configs in
                                    // activeZonesConfig and posts nothing. A DEALS error only
                                    // logs.
                                    HandleFetchAEMZone.ScreenName.DEALS -> {
                                        activeZonesConfig.put(
                                            HandleFetchAEMZone.ScreenName.DEALS.screenName,
                                            response.configurations?.deals
                                        )
                                        activeZonesConfig.put(
                                            HandleFetchAEMZone.ScreenName.SHOP.screenName,
                                            response.configurations?.shop
                                        )
                                    }

                                    else -> {
                                        // Every other screen posts the whole response.
                                        _aemParityConfigLiveData.postValue(response)
                                    }
                                }
                            }
                        }

                        is ApiNetworkResult.Error -> {
                            when (screenName) {
                                HandleFetchAEMZone.ScreenName.DEALS -> {
                                }

                                else -> {
                                    // An error for other screens posts an empty response, so
                                    // observers still receive an answer.
                                    _aemParityConfigLiveData.postValue(
                                        AEMParityResponse()
                                    )
                                }
                            }
                            LogAdapter.error(
                                CoroutineScope::class.java.simpleName,
                                it.errorMsg,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    fun fetchAemZonesConfigL2(aisleId: String? = null) {
        // Resets the experimental flag before the request, so a failed call leaves it false. A
        // success updates the zone config and the flag. An error posts the error signal. Every
        // non-null answer then posts the loaded signal.
        isExperimentalCategory = false
        doInIo {
            zonesRepository.fetchActiveZonesL2(
                aisleId,
                screenName = HandleFetchAEMZone.ScreenName.L2_ZONE
            )?.let {
                when (it) {
                    is ApiNetworkResult.Success<AEMParityResponse?> -> {
                        it.response?.let { response ->
                            response.configurations?.let { config ->
                                config.l2?.let { zoneConfig ->
                                    isExperimentalCategory = zoneConfig.aemContent == "true"
                                    mL2ActiveZoneConfig = zoneConfig
                                }
                            }
                        }
                    }

                    is ApiNetworkResult.Error -> {
                        _aemParityConfigL2ApiErrorLiveData.postValue(true)
                    }
                }
                mL2ActiveZoneIsLoaded.postValue(true)
            }
        }
    }

    /**
     * Returns the IO job that runs fetchDietaryPreferencesWork.
     */
    fun fetchDietaryPreferences(fetchAEMZoneConfigFlag: Boolean = true): Job = doInIo {
        fetchDietaryPreferencesWork(fetchAEMZoneConfigFlag)
    }

    /** The signed-in customer's dietary preferences, as the last fetch or save answered (no value before it). */
    val dietaryPreferencesLiveData = MutableLiveData<DataWrapper<com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse?>>()

    /**
     * Reads the customer's dietary preferences, each with its choice (member flag on, customer known). The AEM
     * zones, which follow them, are fetched again after a success when [fetchAEMZoneConfigFlag].
     */
    private suspend fun fetchDietaryPreferencesWork(fetchAEMZoneConfigFlag: Boolean) {
        val uuid = userPreferences.safeCustUuID
        if (!UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled() || uuid.isNullOrEmpty()) return
        // A new repository is created per call. An unsuccessful result only logs and returns,
        // leaving the last posted value in place.
        val result = com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository().fetchDietaryPreferences(uuid, false)
        if (!result.isSuccess) {
            logError("MainActivityVM", "DIETARY_PREFERENCES_FAILURE : ${result.errorCode} ${result.message}", true)
            return
        }
        dietaryPreferencesLiveData.postValue(DataWrapper(result.data, DataWrapper.STATUS.SUCCESS))
        if (fetchAEMZoneConfigFlag) fetchAemZonesConfig()
    }


    fun fetchDeliverySubscriptionDetails(): LiveData<DataWrapper<SubscriptionsDetails?>> =
        liveData {
            @Suppress("UNCHECKED_CAST")
            val result = fPRepository.fetchDeliverySubscriptionDetailsV2() as DataWrapper<SubscriptionsDetails?>
            emit(result)
        }

    fun fetchAemAppMessages() {
        // Posts the repository's experience map from IO. getMessageExperiences reads from the same
        // holder.
        doInIo {
            aemAppMessagesResponse.postValue(aemAppMessagesRepository.callAEMAppMessagesApi())
        }
    }
    fun fetchAEMAppLoyaltyHub(): LiveData<DataWrapper<AEMAppLoyaltyHubResponse>> = liveData {
        // Emits the loyalty hub answer once when the returned LiveData is observed.
        val data = aemAppLoyaltyHubRepository.fetchAEMAppLoyaltyHub()
        emit(data)
    }

    fun fetchLaunchPadResponse() {
        // The launch pad data is fetched on IO, and its result is kept by the search use case
        // rather than returned here.
        doInIo(this) {
            searchUseCase.fetchLaunchPadData()
        }
    }
    fun fetchAndStoreFirebaseToken() {
        // Requests the Firebase Messaging token on the UI scope. A success stores it for saveNPS's
        // device entry. A failure logs the exception and keeps the previous token.
        doInUI(this) { FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        CoroutineScope::class.java.simpleName,
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                oneTimePreferences.firebaseToken = token
            })
        }
    }

    // ===== [SAVE_&_SCHEDULE]


    // Fetch Save & Schedule Subscription list API call
    fun fetchSaveScheduleSubscriptionList(){
        // A new holder is created before the call, so observers must attach after this method. On
        // success, the list is saved along with its store id as the AR store id when present.
        // Every outcome is posted.
        _saveScheduleSubscriptionListApiOberver = MutableLiveData()

        doInIo(this) {
            val subRes = saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION)
            if (subRes.status == Status.SUCCESS){
                subRes.data?.let {
                    UserPreferences(Settings.GetSingltone().appContext).setSaveScheduleSubscriptionsList(it)
                    if (it.storeId.isNotNullOrEmpty()) UserPreferences(Settings.GetSingltone().appContext).arStoreId = it.storeId
                }
            }
            _saveScheduleSubscriptionListApiOberver.postValue(subRes)
        }
    }

    fun fetchSnSAllSubscriptionList(){
        // Preferences are built on the calling thread. The fetch then runs on IO through the
        // fetchSnSAllSubscriptionList overload that takes them and this view model.
        val up = UserPreferences(Settings.GetSingltone().appContext)
        _snSAllSubscriptionListApiOberver = MutableLiveData()

        doInIo(this@MainActivityViewModel) {
            fetchSnSAllSubscriptionList(up, this@MainActivityViewModel)
        }

    }

    internal fun handleApiResult(result: ApiNetworkResult<SnSAllSubscriptionsRes>, up: UserPreferences) {
        // Runs on viewModelScope, so the bindable fields set by the default frequency update
        // change on the main thread. Only a success updates them.
        viewModelScope.launch {
            if (result is ApiNetworkResult.Success) {
                mapSnSSubscriptionPreference(result.response)
            }
        }
    }

    // Reads the bundled SNS frequency list; an empty list when it is missing or unreadable
    internal fun loadSNSFrequencyDataFromLocalFile(): List<SnsFrequency> {
        // Reads "snsFrequency.json" from assets with Gson.
        return try {
            val frequencies = Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "snsFrequency.json"),
                SnsFrequencies::class.java
            )
            frequencies?.snsFrequencies ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    internal fun mapSnSSubscriptionPreference(snSAllSubscriptionsRes: SnSAllSubscriptionsRes?) {
        // Updates the default frequency fields only when the answer carries frequencies.
        snSAllSubscriptionsRes?.snsFrequencies?.let {
            updateDefaultFrequency(it)
        }
    }

    fun createSubscriptionSaveAndScheduled(quantity: Int?, productId: String?) {
        // A new holder is created per call. The request uses the currently selected frequency and
        // fulfilment date. Any returned data replaces the saved list whatever the status, and
        // every outcome is posted.
        _createSubscriptionApiOberver = MutableLiveData()
        doInIo(this) {
            val createSubscriptionRequest = createSubscriptionRequestSaveAndScheduled(quantity, productId)
            val subRes = saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION, createSubscriptionRequest)
            subRes.data?.let {
                UserPreferences(Settings.GetSingltone().appContext).setSaveScheduleSubscriptionsList(it)
            }
            _createSubscriptionApiOberver.postValue(subRes)
        }
    }

    private fun createSubscriptionRequestSaveAndScheduled(quantity: Int?, productId: String?): CreateSubscriptionSaveScheduleRequest {
        // Uses the AR store id when set, otherwise the store id. A null quantity becomes 1 and a
        // null product id becomes "".
        val up = UserPreferences(Settings.GetSingltone().appContext)
        val customerId = ArrayList<CustomerIds>()
        customerId.add(CustomerIds("uuid", up.getSafeCustUuID().toString()))
        val store = SaveScheduleStore(if (up.arStoreId.isNotNullOrEmpty()) up.arStoreId else up.storeId, "safeway")
        val preferences = Preferences(saveScheduleStore = store)
        // The stored "MMM. dd, yyyy" date is converted back to "yyyy-MM-dd" for the request.
        val formattedFulfilmentdate =   TimeUtil.getFormattedDate(saveScheduleFullFillmentDate,"MMM. dd, yyyy" , "yyyy-MM-dd")
        val cartItem = CartItems(formattedFulfilmentdate, quantity?:1, productId?: "", true, SaveScheduleFrequency(count = saveScheduleFrequencySelectedCount, unit = saveScheduleFrequencySelectedUnit))
        val items = ArrayList<CartItems>()
        items.add(cartItem)
        val subscription = Subscription(items)

        return CreateSubscriptionSaveScheduleRequest(false, customerId, preferences, subscription)
    }

    //SNS
    fun createSnSAddSubscriptions(
        quantity: Int?,
        productId: String?,
        productDesc: String?,
        originalPrice: String?
    ) {
        // Preferences are built on the calling thread. A new holder is created before the IO work,
        // so observers must attach after this call.
        val up = UserPreferences(Settings.GetSingltone().appContext)
        _createSnsAddSubscriptionOberver = MutableLiveData()
        doInIo(this) {
            createSnSAddSubscriptions(up, this@MainActivityViewModel, quantity, productId, productDesc, originalPrice)
        }
    }

    internal fun createRequestSnSAddSubscriptions(
        quantity: Int?, productId: String?, productDesc: String?, originalPrice: String?
    ): CreateSnsAddSubscriptionRequest {
        // A fresh UserPreferences is read here, not the injected one.
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

        // Null when the SnS list has not been loaded.
        val isNewSnSUser = userPreferences.snSAllSubscriptionList?.isNewSnSUser

        // The AR store id takes precedence over the regular store id when present
        val storeId = if (userPreferences.getArStoreId()
                .isNotNullOrEmpty()
        ) userPreferences.getArStoreId() else userPreferences.getStoreId()

        val customerOrderFulfillmentDate =
            userPreferences.snSAllSubscriptionList?.fulfillment?.nextOrderFulfillmentDate

        // The UPC comes from the subscribed item with the same BPN, or "" when there is none.
        val upc = userPreferences.snSAllSubscriptionList?.itemsSubscribed?.firstOrNull {
            it.productBpn == productId
        }?.productUpc ?: ""

        // The frequency comes from the selected-frequency value, so updateDefaultFrequencyValue
        // must run first; otherwise both count and unit are null.
        val subscriptionItemList = arrayListOf(
            SubscriptionItemReq(
                productId,
                upc,
                quantity?.toDouble(),
                customerOrderFulfillmentDate,
                true,
                FrequencyReq(
                    saveScheduleSelectedFrequencyValue.value?.count,
                    saveScheduleSelectedFrequencyValue.value?.unit
                ),
                productDesc,
                originalPrice
            )
        )
        return CreateSnsAddSubscriptionRequest(
            isNewSnSUser,
            storeId,
            "",
            subscriptionItemList
        )
    }

    fun getMessageExperiences(vararg pageNames: String): LiveData<Map<String, ContentExperience>> {
        // Spreads the page names into the repository's vararg.
        return aemAppMessagesRepository.getExperienceList(aemAppMessagesResponse, pageNames = *pageNames)
    }

    fun fetchFeatureFlags(resultCallBack: ((isSuccess: Boolean) -> Unit)? = null) {
        // Builds a new FeaturesFlagRepository on every call and replaces the field before the IO
        // fetch starts. The optional callback receives the outcome.
        val module = Utils.getCoreComponentModuleConfig()
        val context = Settings.GetSingltone().getAppContext()
        featureFlagRepository = FeaturesFlagRepository(module, context)
        doInIo {
            featureFlagRepository.fetchFeaturesFlag(
                userPreferences.storeId,
                resultCallBack
            )
        }
    }

    /**
     * Both sides are trimmed and stripped of non-word characters, then compared ignoring case. For
     * example, " My-Shop " matches "myshop". A null banner gives false.
     */
    fun accountIsForCurrentBanner(userBanner: String?) = userBanner?.trim()
        ?.replace(Regex("\\W"), "")
        ?.equals(
            Settings.GetSingltone().getAppContext().getString(R.string.safeway)
                .trim()
                .replace(Regex("\\W"), ""), true
        ) ?: false

    @Bindable
    fun getPreferenceSelected(): Int {
        // Returns 1 for any saved preference type other than 6 and 3, and 0 for those two.
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
        val isPickupOrDelivery =
            deliveryTypePreferences.selectedDeliveryPreferenceType != 6 && deliveryTypePreferences.selectedDeliveryPreferenceType != 3
        return if (isPickupOrDelivery) 1 else 0
    }

    fun getZipCode(): String {
        // Picks the zip for the current fulfilment: the home zip for delivery, the in-store zip,
        // or the pickup store zip. An unknown fulfilment or a missing zip falls back to the
        // temporary zip, then "".
        val currentZip: String = run {
            val deliveryTypeUserPreference: DeliveryTypePreferences =
                preBookRepository.deliveryTypePreferences()
            val preferences = preBookRepository.userPreferences()
            when (Utils.getFulfillment()) {
                "Delivery" -> deliveryTypeUserPreference.getHomeAddressZipCode()
                "In-Store" -> deliveryTypeUserPreference.getSelectedInStoreZip()
                "Pickup" -> deliveryTypeUserPreference.getSelectedDugStoreZip()
                else -> null
            } ?: preferences.getTemporaryZip() ?: ""
        }
        return currentZip
    }

    /**
     * Fetches the seller shipping methods only when they are not loaded yet and a zip code is known.
     */
    fun fetchSellerShippingMethod() {
        // Gated by the marketplace shipping flag, so nothing is fetched while it is off.
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            val shippingMethods = SellerDataHelper.getSellerShippingMethodList()
            val zipCode = getZipCode()

            if ((shippingMethods.isNullOrEmpty()) && zipCode.isNotEmpty()) {
                getSellerShippingMethod(zipCode)
            }
        }
    }

    fun getSellerShippingMethod(zipCode: String) {
        // Stores the methods only when the answer succeeds with at least one method. A failed or
        // empty answer keeps the previous value.
        doInIo {
            val response = storeRepository.shippingMethod(zipCode)

            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && response.data?.shipMethods.isNullOrEmpty().not()) {
                Settings.GetSingltone().getAppContext()
                    ?.let {
                        AEMSupportPreferences.getInstance(it).sellerShipMethods =
                            response.data as ShipMethodsResponse?
                    }
            }
        }
    }

    // The first completed sign-in call only marks itself; the second one fires the MFA analytics call
    private fun postMfaAnalyticsDataOnApiComplete() {
        if (mfaAnalyticsCallList.size == 0) {
            mfaAnalyticsCallList.add("success")
        } else {
            mfaAnalyticsCall()
            mfaAnalyticsCallList.clear()
        }
    }

    fun postSignIn(oktaAccessToken: OktaAccessToken, isFromCIFlow: Boolean = false) {
        // Runs only for a token with a raw value. The registration flow saves the profile and
        // finishes sign-in at once. The profile is fetched with the token's uuid claim and,
        // outside registration, the order count with its gid claim. Each answer counts toward the
        // MFA analytics. The customer id is saved in preferences even when the raw value is null.
        oktaAccessToken.rawValue?.let { idToken ->
            if (isFromRegistrationFlow) {
                DeliveryTypePreferences(Settings.GetSingltone().appContext).setDriveUpAndGoShowFlag(true)
                onProfileSuccess(oktaAccessToken)
            }
            // profileFactoryClass names UcaNetworkFactory, so the when takes that branch and the
            // cast to UcaNetworkFactory holds.
            val profileFactoryClass: KClass<*> = UcaNetworkFactory::class
            val profileFactory = (when (profileFactoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as UcaNetworkFactory).setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                override fun onSuccess(profileResponse: ProfileResponse) {
                    logDebug("", "PROFILE_SUCCESS", true)
                    callOnSuccess(profileResponse)
                }

                // Order of work: save the profile data, send the fulfilment and store id, and
                // finish sign-in unless registration already did. Then fetch dietary preferences,
                // in-app marketing (flag on and not from sign-up), the DEALS zones and the device
                // registration. Self-merge and account-check data are saved when their flags are
                // on.
                private fun callOnSuccess(profileResponse: ProfileResponse) {
                    profileResponse.let {
                        if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                            profileCommunicationPreferences = it.communicationPreferences ?: listOf()
                        }
                    }
                    ProfileRepository().saveProfileDataFromResponse(profileResponse, isFromCIFlow)
                    Utils.sendFulfillmentAndStoreID()
                    if (!isFromRegistrationFlow) onProfileSuccess(oktaAccessToken)
                    fetchDietaryPreferences()
                    if (UtilFeatureFlagRetriever.isInAppMarketingComponent() && isFromSignUp?.get() == false) {
                        fetchInAppMarketingData()
                    }
                    fetchAemZonesConfig(HandleFetchAEMZone.ScreenName.DEALS)
                    saveNPS()
                    if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) profileResponse.selfMergeAccount?.let { selfMerge ->
                        saveSelfMergeAccountData(selfMerge)
                    }
                    if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()) {
                        saveAccountInfoCheckData(profileResponse.emailVerificationPrompt, profileResponse.phoneVerificationPrompt)
                    }
                }

                // Logs the failure with the customer id, clears the refresh token and the local
                // SSO account, then posts a failure with the error text and code.
                override fun onError(networkError: NetworkError) {
                    logError("", "PROFILE_FAILURE : Customer ID : ${userPreferences.safeCustUuID ?: ""} : ${networkError.errorCode} error string : ${networkError.errorString} ", true)
                    tokenRepository?.clearRefreshToken()
                    ssoAccountRepository.setLocalSSOAccount(null)
                    postSignInTokenLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            networkError.errorString,
                            networkError.errorCode
                        )
                    )
                }
            }) as UcaNetworkFactory
            // A missing uuid claim sends "". The last argument is true when either the self-merge
            // or the 180-day profile flag is on.
            profileFactory.fetchProfileData(getUuidFromToken(idToken) ?: "", oktaAccessToken, UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled(),
                UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() || UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()).startNwConnection()
            if (!isFromRegistrationFlow) {
                // The factory class is GeneralNetworkFactory, so the when takes that branch and
                // the cast holds.
                val orderCountFactoryClass: KClass<*> = GeneralNetworkFactory::class
                val orderCountFactory = (when (orderCountFactoryClass) {
                    ErumsNetworkFactory::class -> ErumsNetworkFactory()
                    SLOCNetworkFactory::class -> SLOCNetworkFactory()
                    BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                    CatalogNetworkFactory::class -> CatalogNetworkFactory()
                    UcaNetworkFactory::class -> UcaNetworkFactory()
                    AEMNetworkFactory::class -> AEMNetworkFactory()
                    OSSNetworkFactory::class -> OSSNetworkFactory()
                    NimbusNetworkFactory::class -> NimbusNetworkFactory()
                    SVSSNetworkFactory::class -> SVSSNetworkFactory()
                    OSCCNetworkFactory::class -> OSCCNetworkFactory()
                    else -> GeneralNetworkFactory()
                } as GeneralNetworkFactory).setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {
                    override fun onSuccess(orderCountResponse: OrderCountResponse) {
                        saveOrderSummaryToUserPrefs(orderCountResponse)
                    }
                    // An error still counts as a completed call. The analytics context then gets
                    // count 0 and the new-customer status.
                    override fun onError(networkError: NetworkError?) {
                        LogAdapter.error("OrderSummaryCount", "Failed to retrieve orderSummaryCount")
                        setOrderSummaryAnalyticsData(null)
                        postMfaAnalyticsDataOnApiComplete()
                    }
                }) as GeneralNetworkFactory
                orderCountFactory.fetchOrderCount(getGuidFromToken(idToken) ?: "").startNwConnection()
            }
        }
        UserUtils.setCustomerIdInPreferences(Settings.GetSingltone().appContext, oktaAccessToken)
    }

    /**
     * A failed profile save is reported and the flow continues. The method then marks the session
     * logged in, resets the offers timestamp to 0, counts one completed call for the MFA
     * analytics, checks the push preference and posts the token.
     */
    private fun onProfileSuccess(token: OktaAccessToken) {
        try { profileRepository.saveProfileData(token) }
        catch (e: Exception) { e.reportError() }
        UserSession.setLoginCredentials(true)
        TimeStampPreferences(Settings.GetSingltone().appContext).setJ4UOfferts(0L)
        postMfaAnalyticsDataOnApiComplete()
        checkAndUpdatePushNotificationPreference()
        postSignInTokenLiveData.postValue(
            DataWrapper(
                token,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }
    private fun saveOrderSummaryToUserPrefs(orderCountResponse: OrderCountResponse? = null) {
        // Stores the created-order count as text ("0" when missing) and adds it to the analytics
        // context before counting this call as completed.
        val userPrefs = UserPreferences(Settings.GetSingltone().appContext)
        val orderCount = orderCountResponse?.orderSummary?.createdOrders ?: 0
        userPrefs.orderCount = orderCount.toString()
        setOrderSummaryAnalyticsData(orderCountResponse)
        postMfaAnalyticsDataOnApiComplete()
    }

    private fun getOrderCount(orderCountResponse: OrderCountResponse? = null): Int {
        return orderCountResponse?.orderSummary?.createdOrders ?: 0
    }

    private fun setOrderSummaryAnalyticsData(response: OrderCountResponse?) {
        // Example: 3 created orders store 3 and "returning customer"; 0 or a missing answer store
        // 0 and "new customer".
        analyticsMfaContextData?.put("sf.ordercount", getOrderCount(response))
        analyticsMfaContextData?.put("sf.customerstatus",
            if (getOrderCount(response) > 0) {
                Settings.GetSingltone().appContext.getString(R.string.returning_customer)
            }
            else {
                Settings.GetSingltone().appContext.getString(R.string.new_customer)
            }
        )
    }

    fun syncTokenAndConfiguration() {
        // CARRS users who are logged in but have no customer UUID yet
        var authCodeCheckForSso = false
        // This banner check lets a logged-in user without a customer UUID also trigger a token
        // fetch.
        if (Banners.getCurrentBanner() == Banners.CARRS) {
            val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
            if (userPreferences.getSafeCustUuID().isNullOrEmpty()) {
                val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
                authCodeCheckForSso = loginPreferences.isLoggedIn()
            }
        }
        // When a sync is needed, a fresh access token is fetched with the saved client map.
        if (tokenRepository.syncTokenAndConfiguration() || authCodeCheckForSso) {
            val oktaPreferences = com.dornerel.mcommerce.android.preferences.OktaPreferences(Settings.GetSingltone().getAppContext())
            tokenRepository.fetchAccessToken(true, oktaPreferences.getClientMap())
            // Outside the banner case, the method also saves the SSO account with the email and
            // refresh token, copies the legacy loyalty preferences, and clears the legacy storage
            // on IO.
            if (!authCodeCheckForSso) {
                ssoAccountRepository.setLocalSSOAccount(
                    SSOAccount(
                        Settings.GetSingltone().getAppContext().getString(R.string.safeway),
                        accountRepository.getEmail(),
                        tokenRepository?.getRefreshToken()
                    )
                )
                setSessionToken()
                // clear legacy shared preferences and database
                viewModelScope.launch(Dispatchers.IO) { clearLegacySharedPreferencesAndDb() }
            }

        }
    }

    /**
     * JWT decodes the token without verifying it and returns the "gid" claim, or null when it is
     * absent. A malformed token makes the parser throw.
     */
    private fun getGuidFromToken(accessToken: String): String? {
        return JWT(accessToken).getClaim("gid").asString()
    }

    /**
     * Same decoding as getGuidFromToken, for the "uuid" claim.
     */
    private fun getUuidFromToken(accessToken: String): String? {
        return JWT(accessToken).getClaim("uuid").asString()
    }

    /**
    Success response from subscription api is handled in this method
     */
    fun subscriptionApiSuccess(data: SubscriptionsDetails) {
        data?.data?.let {
            // "Suspended" sets the error flag, "TRIAL" the trial flag, and a missing status gives
            // "Fresh". The cancel data is built only for a PENDING_CANCELLATION opt status whose
            // reason is not CHANGE_PLAN (ignoring case); otherwise it becomes null.
            isDeliverySubscriptionError = it.status?.subscriptionStatus == "Suspended"

            planId = it.subscriptionCode?.let {
                it
            } ?: ""

            isUserOnTrial = (it.status?.optStatus == "TRIAL")

            subscriptionStatus =
                (it.status?.subscriptionStatus
                    ?: "Fresh")

            possibleSubscriptionsStatus = it.subscriptionStatus?.optStatus

            cancelSubscriptionData = it.subscriptionStatus?.optStatus?.let { status ->
                if ((status == "PENDING_CANCELLATION"
                            && !it.reasonCode.equals(
                        "CHANGE_PLAN",
                        true
                    ))
                ) {
                    // The expiry date is reformatted by TimeUtil, and the plan cost is the fee as
                    // text.
                    CancelSubscriptionData(
                        endData = it.curentPlanExpiryDate?.let { expiryDate ->
                            TimeUtil.formattedDate(
                                expiryDate,
                                "yyyy-MM-dd",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )
                        },
                        planCost = it.fee.toString(),
                        planName = it?.subscriptionType?.type
                    )
                } else null

            }

        }
    }

    @JvmOverloads
    fun clipOffer(
        offer: OfferObject,
        autoClipped: Boolean = false,
        product: ProductModel? = null,
        position: Int? = null,
        forceAnalytics: Boolean = false
    ): Job {
        return doInIo {
            clipOfferBlock(
                autoClipped, offer,
                product,
                this@MainActivityViewModel,
                position,
                forceAnalytics
            )
        }
    }


    fun mfaAnalyticsCall() {
        // Adds zip (temporary zip first), store, login state, card, household and customer ids to
        // the shared context. It then sends the app-to-app action for SSO, or the account-creation
        // events for new users, and always the sign-in state. Both maps are cleared 100 ms later;
        // a prefetch follows one second later. Feature flags are then refreshed and both flow
        // flags reset.
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
        analyticsMfaContextData?.let {
            it["sf.zipcode"] =
                userPreferences.getTemporaryZip() ?: userPreferences.getPostalCode()
        }
        analyticsMfaContextData?.let {
            it["sf.storenumber"] = userPreferences.getStoreId()
        }
        analyticsMfaContextData?.let {
            it["sf.loginstate"] =
                if (loginPreferences.isLoggedIn()) "logged in" else "logged out"
        }
        analyticsMfaContextData?.let {
            it["sf.cardnumber"] = userPreferences.getClubCard()
        }
        analyticsMfaContextData?.let {
            it["sf.householdID"] = userPreferences.getHHID()
        }
        analyticsMfaContextData?.let {
            it["sf.customerid"] = userPreferences.getSafeCustGuID()
        }
        analyticsMfaContextData?.let {
            it["sf.customerUUID"] = userPreferences.getSafeCustUuID()
        }

        if (isMfaSsoFlow) {
            //Call sign-in-app-to-app
            trackAction("sign-in-app-to-app", analyticsMfaContextData)

        } else if (isUserNotExisted) {
            //create account success call
            val newMap = mutableMapOf<String, Any>()
            // Email opt-in takes precedence: when both are on, email counts as true and SMS as
            // false.
            if (emailSMSOptChoiceMapForAnalytics["opt_in_email"] == true) {
                newMap["sf.emailoptin"] = true
                newMap["sf.smsoptin"] = false
            } else if (emailSMSOptChoiceMapForAnalytics["opt_in_sms"] == true) {
                newMap["sf.emailoptin"] = false
                newMap["sf.smsoptin"] = true
            } else {
                newMap["sf.emailoptin"] = false
                newMap["sf.smsoptin"] = false
            }
            val emailOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_email"]?.toString() ?: "false"
            val smsOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_sms"]?.toString() ?: "false"
            ServerSideTagAgent.trackState(
                getUAEContextDataForAuthentication(
                    "create-account-success",
                    User().apply {
                        this.emailOptIn = emailOptIn
                        this.smsOptIn = smsOptIn
                    })
            )
            // plus returns a new map, so the shared context is not changed by the opt-in values.
            val analyticsDataMap =
                if (newMap.isNotEmpty()) (analyticsMfaContextData?.plus(newMap)) else analyticsMfaContextData
            trackAction("create-account-success", analyticsDataMap)

            AppsFlyerEvent.trackEvent(
                type = AnalyticsAction.APPSFLER_COMPLETE_REGISTRATION, eventValues = mutableMapOf(
                    "af_registration_method" to if (isEmailFlow) "email" else "phone"
                )
            )
        }

        // The sign-in action gets its own copy of the context, with "sf.action" set to "sign_in".
        val analyticsDataMap = mutableMapOf<String, Any?>()

        analyticsMfaContextData?.let { contextData ->
            analyticsDataMap.putAll(contextData)
            analyticsDataMap["sf.action"] = "sign_in"
        }
        ServerSideTagAgent.trackState(getUAEContextDataForAuthentication("sign-in"))

        //Call sign-in
        Settings.GetSingltone().getAppContext()?.let {
            // The sign_in action is skipped while the onboarding UI flag is set.
            if (!UMASystemPreference.getInstance(it)
                    .getBoolean("SHOW_ONBOARDING_UI", false)
            ) {
                trackAction("sign_in", analyticsDataMap)

            }
        }
        LogAdapter.verbose(
            "MainActivityViewModel",
            if (isEmailFlow) {
                if (isUserNotExisted) "MFA-Email-FirstTimeUser" else "MFA-Email-ReturningUser"
            } else {
                if (isUserNotExisted) "MFA-Mobile-FirstTimeUser" else "MFA-Mobile-ReturningUser"
            }, true
        )

        // Clearing runs later on the main thread, after the actions above have been handed the
        // maps.
        viewModelScope.launch {
            delay(100)
            analyticsMfaContextData?.clear()
            analyticsDataMap.clear()
        }

        // Runs the prefetch on the Default dispatcher with the cache cleared, one second after
        // sign-in.
        viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            callAdobeTargetPrefetch(true)
        }

        fetchFeatureFlags()
        isMfaSsoFlow = false
        isUserNotExisted = false
    }




    /**
     * Generates [UAEContextData] Object required for Authentication
     *
     * @param subEvent: String    e.g "sign-in", etc
     * @param user: User?         e.g User().apply { this.emailOptIn = "true" }
     *
     */

    fun getUAEContextDataForAuthentication(
        subEvent: String = "", user: User? = null
    ): UAEContextData {
        val uae3ContextData = UAEContextData()
        uae3ContextData.event = com.dornerel.unifiedanalytics.model.Event(type = "pageAction", subEvent = subEvent)
        // The experiment id is added only while the sign-in/sign-up optimization flag is on.
        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            uae3ContextData.global = Global(
                experiment = arrayListOf(getExperimentIdForAuthentication())
            )
        }
        user?.let {
            uae3ContextData.user = it
        }
        return uae3ContextData
    }

    /**
     * Provides Experiment ID for Authentication
     * @return String
     */
    fun getExperimentIdForAuthentication(): String {
        // Users on the new landing get experiment variant b, all others variant a.
        return if (this.userPreferences.getLaunchLanding() == Constants.LandingStatus.NEW_LANDING.toString())
            "ACIP42433_b"
        else
            "ACIP42433_a"
    }

    /**
     * Tracks the offer drawer on IO and returns the job.
     */
    fun offerDrawerAnalytics(product: ProductModel? = null): Job = doInIo {
        AnalyticsReporter.trackOfferDrawer(product)
    }

    /**
     * Asks the cart repository whether quantities may change right now.
     */
    fun enableQuantityUpdate(): Boolean = cartRepository.canAddToCart()

    fun isStoreMFC(): Boolean = cartRepository.isStoreMFC()

    fun updateItemInCart(
        product: ProductModel,
        newComment: String?,
        newSubstitutionValue: String,
        newSubPref: String? = null
    ): LiveData<DataWrapper<out Any>> =
        liveData {
            emit(cartRepository.updateCartItem(product, newSubstitutionValue, newComment, newSubPref))
        }

    fun updateItemInCart(products: List<ProductRequest>): LiveData<DataWrapper<out Any>> =
        liveData {
            emit(cartRepository.updateMarketplaceCartItem(products, getZipCode()))
        }

    fun updateItemInCart(
        products: List<ProductRequest>,
        apiCallBack: MainActivity.ApiCallBack
    ) {
        // Runs on a new IO scope not tied to the view model, and the callback runs on that IO
        // thread. Coupon state is refreshed first. A failure or null data calls onError; a success
        // with data calls onSuccess.
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.updateMarketplaceCartItem(products, getZipCode()).also {
                processCartAndEditOrderCoupons(it)
                if (it.status == DataWrapper.STATUS.FAILED || it.data == null)
                    apiCallBack.onError(it.errorCode, it.message)
                else if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null)
                    apiCallBack.onSuccess()
            }
        }
    }

    fun addProductsToOrderFromRecipe(orderId: String, items: List<ProductRequest>,
                                     apiCallBack: BaseActivity.AddToOrderApiCallBack?) {
        // Runs on a new IO scope, so the callback is invoked on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.addToOrderFromRecipe(orderId, items).also {
                if (it.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED)
                    apiCallBack?.onError(it.errorCode, it.message)
                else {
                    val data: EditOrder? = it.data
                    if (data != null && apiCallBack != null)
                        apiCallBack.onSuccess(data.storeId, data.wysiwygOrderSummary?.modifiedItemCount ?: -1)
                    else
                        // Without order data, success is reported with no store id and an unknown item count
                        apiCallBack?.onSuccess("", -1)
                }
            }
        }
    }

  /**
   * Main cart update path. It opens the wine sheet on wine screens, builds the request, notes DFTA
   * changes and sends the update. On success it records the cart id, opens the marketplace sheet
   * for marketplace items, keeps the carts and syncs related rows. It then refreshes offers,
   * reports analytics (except from order confirmation), removes a pending out-of-stock item and
   * emits the result.
   */
  fun updateItemInCart(
    productModelList: MutableList<ProductModel>,
    newQuantity: Int,
    newWeight: Float,
    position: Int,
    swipeRemove: Boolean,
    isFromOrderConfirmation: Boolean,
    productModel: ProductModel?,
    isSettingEVar12and14ForAnalytics: Boolean?,
    setChannelToShop: Boolean?,
    isUndoRemove: Boolean
  ): LiveData<DataWrapper<out Any>> =
    liveData {
      if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMainActivity()) {
        // The instance check above ensures the UI context is a MainActivity before the cast.
        val mainActivity = Settings.GetSingltone().uiContext as MainActivity
        if(com.dornerel.mcommerce.android.util.Utils.isInstanceOfWine(mainActivity))
          openWineShopAddToCart(productModel ?: productModelList[position], newQuantity)
      }

      // Request building reads selectedProductModel for weighted items, so the weight sheet must
      // have set it to this product.
      val getProductRequestList = getProductRequestList(
        productModelList,
        position,
        newQuantity,
        newWeight
      )
      // DFTA cart changed from cart page, set to true if quantity or weight changes
      if (UtilFeatureFlagRetriever.isCheckoutPageLoadTimeFixEnabled() && isDftaActive && isValidIndex(productModelList, position)) {
        isCartModifiedFromDFTA =
          productModelList[position].selectedWeight != newWeight || productModelList[position].qty != newQuantity
      }
      val dataWrapper = cartRepository.updateMarketplaceCartItem(
        getProductRequestList,
        getZipCode(),
        isUndoRemove = isUndoRemove
      )

      if (dataWrapper.isSuccess) {
        // for UAE product ~ take the cart id of the cart holding this item and assign it to global
        val uaeCartId = uaeCartItemList?.find { it.cartItemsList?.any { cartItem -> cartItem.itemId == productModel?.id } == true }?.cartId

        // Without a matching cart in uaeCartItemList, the saved cart id is used.
        ServerSideTrackingHelper.setLastCartId(
          uaeCartId?.toString()
            ?: CartPreferences(Settings.GetSingltone().appContext).cartId.toString()
        )
      }

      if (dataWrapper.isSuccess && isValidIndex(productModelList, position)) {
        // The condition holds for any item marked for marketplace or as an MKP item. The
        // marketplace sheet opens only on a marketplace screen.
        if (productModelList[position].isForMarketPlace ||
          productModelList[position].isMkpItem ||
          (!productModelList[position].isForMarketPlace && productModelList[position].isMkpItem)
        ) {
          // The transaction total is taken from the first cart's summary, or null when missing.
          val marketPlaceCart = dataWrapper.data as? MarketplaceCart
          val transactionTotal = marketPlaceCart?.marketPlaceCart?.firstOrNull()?.summary?.transactionTotal
          if (isMarketplaceExperience())
            openMarketplaceAddToCart(
              productModel ?: productModelList[position],
              newQuantity,
              transactionTotal
            )
        }
      }

      if (dataWrapper.isSuccess) {
        // trackSuccessfulUpdate and refreshRelatedItems each run in their own IO coroutine, so
        // they may finish after the emit below.
        viewModelScope.launch(Dispatchers.IO) {
          trackSuccessfulUpdate(dataWrapper)
        }
      }

      // Refresh this product in related items cache (also refresh in time slot products cache if present)
      if (dataWrapper.isSuccess) {
        viewModelScope.launch(Dispatchers.IO) {
          refreshRelatedItems(
            productModelList,
            position,
            newQuantity,
            getProductRequestList
          )
        }
      }
      // Runs for failures too: processCartAndEditOrderCoupons decides from the status and data
      // type what to update.
      processCartAndEditOrderCoupons(dataWrapper)
      if (!isFromOrderConfirmation) {
        updateCartAnalytics(
          productModelList,
          newQuantity,
          newWeight,
          position,
          swipeRemove,
          dataWrapper,
          productModel?.setDefaultCarouselTitle(),
          isSettingEVar12and14ForAnalytics,
          setChannelToShop,
          true
        )
      }
      // Suspends until the pending out-of-stock removal has answered, so the emit waits for it.
      removeOosItemFromCart()

      emit(dataWrapper)
    }

   /**
    * True only when position indexes into the list. For example, size 3 accepts 0, 1 and 2, and
    * rejects -1 and 3.
    */
   fun isValidIndex(productModelList: List<ProductModel>, position: Int): Boolean =
    productModelList.isEmpty().not() && position >= 0 && position < productModelList.size

  private fun isMarketplaceExperience(): Boolean {
      // True on a marketplace screen, on a product details screen opened from marketplace, or on
      // an AEM landing page for marketplace. False when the UI context is not a MainActivity.
      val mainActivity = Settings.GetSingltone().uiContext as? MainActivity
      if (mainActivity != null) {
          return com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(mainActivity)
                  || (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) as? ProductDetailsFragment)?.viewModel?.isFromMarketplace == true
                  ||(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity) as? AemLandingPageFragment)?.isForMarketPlace == true
      }
      return false
  }

  private suspend fun removeOosItemFromCart() {
    // Sends quantity 0 and weight 0 for the pending out-of-stock model. The request builder keeps
    // it only when it has no positive price or is unavailable, and is not item type 3. The model
    // is cleared only after a successful answer with data.
    Settings.getOosProductModel()?.let { productModel ->
      val list = getProductRequestListForUnavailableItems(listOf(productModel), 0, 0f)
      val dataWrapper = cartRepository.updateMarketplaceCartItem(
        list,
        getZipCode()
      )
      if(dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null)
        Settings.clearOosProductModel()
    }
  }

    /**
     * updateCart analytics
     */
    fun updateCartAnalytics(productModelList: List<ProductModel>,
                            newQuantity: Int,
                            newWeight: Float,
                            position: Int,
                            swipeRemove: Boolean,
                            response: DataWrapper<*>,
                            productModel: ProductModel? = null,
                            isSettingEVar12And14ForAnaylitics: Boolean? = false,
                            setChannelToShop: Boolean? = false,
                            isPersonalizedCarousalProduct: Boolean = false) {
        var model = productModel
        // Applied offers are read only for a successful WYSIWYG cart or edit order; otherwise the
        // value is null.
        val appliedOffers: ArrayList<AppliedOffer>? = if (response.status == DataWrapper.STATUS.SUCCESS && (response.data is GetCartResponse && (response.data as GetCartResponse).isWYSIWYGEnabled || response.data is EditOrder)) {
            when (response.data) {
                is GetCartResponse -> (response.data as? GetCartResponse)?.cartItemsList?.let { getAppliedOffers(it) }
                is EditOrder -> (response.data as? EditOrder)?.orderItems?.let { getAppliedOffers(it) }
                else -> null
            }
        } else null
        // AbandonedCartAnalytics.productList is assumed to be an ArrayList, and the cast throws
        // when it is not.
        val productIdMap: ArrayList<String> = AbandonedCartAnalytics.productList as ArrayList<String>
        // Falls back to the row at position when no model was passed.
        if (model == null) model = productModelList[position]
        // && binds before ||, so each branch is the weight test or the quantity test. For example,
        // quantity 0→2 is an add to cart, 2→3 add quantity, 3→1 remove quantity and 1→0 remove
        // item. Anything unmatched counts as an add.
        var actionType: AnalyticsAction? = when {
            model.displayType == 3
                    && model.selectedWeight == 0f
                    && model.selectedWeight < newWeight || (model.qty == 0 && model.qty < newQuantity) -> {
                //If the quantity is 0 and and the new quantity greater then old quantity.
                if (Features.PRODUCT_ANALYTICS) {
                    // With product analytics on, new ids go to the front of the list; with it off,
                    // they go to the end.
                    model.id?.let { productIdMap.add(0, it) }
                    AbandonedCartAnalytics.productList = productIdMap
                }
                else model.id?.let { productIdMap.add(it) }
                // A newly added item gets the default substitution, which depends on whether
                // global substitutions are enabled.
                model.substitutionValue = if (cartRepository.globalSubsEnabled()) getString(R.string.no_substitution) else getString(R.string.same_brand)

                val cartCategory: String? = (response.data as? MarketplaceCart)?.let { marketplaceCart ->
                    marketplaceCart.marketPlaceCart?.firstOrNull()?.let { firstCart ->
                        firstCart.cartCategory
                    }
                }
                triggerApptentiveEventForGlobalSearchATC(cartCategory, productModel?.getSearch())
                AnalyticsAction.ADD_TO_CART_NEW
            }
            model.displayType == 3
                    && model.selectedWeight != 0f
                    && model.selectedWeight < newWeight
                    || (model.qty != 0 && model.qty < newQuantity) -> {
                AnalyticsAction.CART_ADD_QUANTITY

            }
            model.displayType == 3
                    && newWeight != 0f
                    && model.selectedWeight > newWeight
                    || (newQuantity != 0 && model.qty > newQuantity) -> {
                AnalyticsAction.CART_REMOVE_QUANTITY
            }
            model.displayType == 3
                    && newWeight == 0f
                    && model.selectedWeight > newWeight
                    || (newQuantity == 0 && model.qty > newQuantity) -> {
                //If the older quantity is greater then new quantity, then it is removal from cart
                model.id?.let { productIdMap.remove(it) }
                AbandonedCartAnalytics.productList = productIdMap
                //cart remove action
                when (swipeRemove) {
                    true -> AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
                    else -> AnalyticsAction.CART_REMOVE_ITEM_NEW
                }
            }
            else -> AnalyticsAction.ADD_TO_CART_NEW

        }
        actionType?.let { analyticType ->
            AbandonedCartAnalytics.sequentialCounter = AbandonedCartAnalytics.sequentialCounter + 1
            // The reported model is a copy with the new quantity, so the row model's own quantity
            // is not changed here.
            val analyticsModel = model.copy(qty = newQuantity)

            /* Add to product details list for analytics */
            if (Features.PRODUCT_ANALYTICS) {
                // Adds cart product details on add and drops them on removal, keyed by product id.
                if (AnalyticsAction.ADD_TO_CART_NEW == analyticType) {
                    model.id?.let {
                        AbandonedCartAnalytics.productDetailsList[it] =
                            AbandonedCartAnalytics.getSingleProductIdDetails(it,
                                model.name ?: model.aisleName ?: "",
                                if (model.originalPrice != 0.0) "${model.originalPrice}" else "${model.price}",
                                "${model.price}",
                                "${model.pricePer}",
                                model.unitQuantity ?: "")
                    }
                    appDynamicsLogs(model)
                }

                if (AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE == analyticType
                    || AnalyticsAction.CART_REMOVE_ITEM_NEW == analyticType
                )
                    model.id?.let {
                        AbandonedCartAnalytics.productDetailsList.remove(
                            it
                        )
                    }

            }

            if (!analyticsModel.isNull() && isSettingEVar12And14ForAnaylitics == true) {
                setEVar12And14ForAnalytics(analyticsModel, productModelList)
            }
            val productInfo: HashMap<DataKeys, Any?> = AnalyticsReporter.mapWith(DataKeys.PRODUCT, analyticsModel)
            // SNAP eligibility is attached for the five cart actions listed here.
            if (analyticType == AnalyticsAction.CART_ADD_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_QUANTITY
                    || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW
                    || analyticType == AnalyticsAction.ADD_TO_CART_NEW || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
            ) {
                productInfo[DataKeys.SNAP_ELIGIBLE] = analyticsModel.snapEligible
            }
            productInfo[DataKeys.PAGE_TYPE] = productModel?.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }
            // Sponsored items also record their position. Their placements use position + 1, so
            // position 2 gives "sp03". Other items use "source#recommendations" plus coordinates,
            // defaulting to "#r01#s01".
            productInfo[DataKeys.MEDIAPLACEMENT] = when {
                analyticsModel.showSponsored -> {
                    productInfo[DataKeys.PRODUCT_POSITION] = position
                    when {
                        productModel?.isSpotlightItemCarousel() == true -> {
                            when {
                                analyticType == AnalyticsAction.ADD_TO_CART_NEW -> "spotlight-banner#sponsored#z01#sp0${position + 1}"
                                else -> "${productModel.productModelForAnalytics.mediaPlacementSource}#sponsored#z01#sp0${position + 1}"
                            }
                        }
                        productModel?.isSpotlightVideoAd() == true && analyticType == AnalyticsAction.ADD_TO_CART_NEW -> {
                            "${productModel.productModelForAnalytics.mediaPlacementSource}#${productModel.getRecommendations()}#r${position + 1}#s01"
                        }
                        else -> {
                            val source = productModel?.productModelForAnalytics?.mediaPlacementSource ?: "product-grid"
                            "$source#sponsored${productModel?.getCoordinatesFrom(productModelList, null)
                                ?: "#r01#s01"}"
                        }
                    }
                }
                else -> {
                    val source = productModel?.productModelForAnalytics?.mediaPlacementSource
                    val recommendations = productModel?.getRecommendations()
                    val coordinatesFrom = productModel?.getCoordinatesFrom(productModelList, null) ?: "#r01#s01"

                    "$source#$recommendations$coordinatesFrom"
                }
            }
            if (analyticType == AnalyticsAction.CART_REMOVE_QUANTITY || analyticType == AnalyticsAction.CART_ADD_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW) {
                analyticsModel.snsSub?.let {
                    if (it.isSnsSub == true) {
                        // Missing status map entries become an empty map, so the screen name is
                        // only added when cached for this product.
                        var hashMapSSStatus = UserPreferences(Settings.GetSingltone().appContext).scheduleAndSaveStatusHashMap
                        if (hashMapSSStatus.isNullOrEmpty())
                            hashMapSSStatus = HashMap()
                        hashMapSSStatus[analyticsModel.id ?: ""]?.let { status ->
                            productInfo[DataKeys.SCREEN_NAME] = status.fromPage
                        }
                        productInfo[DataKeys.PRODUCT_ID] = analyticsModel?.id ?: ""
                        productInfo[DataKeys.FP_SUBSCRIPTION_STATUS] = if (analyticsModel.snsSub?.isSnsSub == true) Settings.GetSingltone().appContext.getString(R.string.subscribe_text) else Settings.GetSingltone().appContext.getString(R.string.unsubscribe_text)
                        val frequency = when {
                            analyticsModel.snsSub?.isSnsSub == true -> {
                                // A count of 1 or less gives "-" plus the week text. For example,
                                // 3 gives "-3-" plus the weeks text.
                                val count = analyticsModel.snsSub?.snsFrequency?.count ?: 1
                                if (count <= 1) "-" + Settings.GetSingltone().appContext.getString(R.string.week_txt)
                                else "-$count-" + Settings.GetSingltone().appContext.getString(R.string.weeks_txt)
                            }
                            else -> getAvailableFrequencyDataList()?.filter { snsFrequency -> snsFrequency.isDefault == true } ?: emptyList<SnsFrequency>()
                        }
                        productInfo[DataKeys.PDP_FREQUENCY] = frequency
                    }
                }
            }

            // "first" for new SnS users, "returning" otherwise, including when the list is
            // missing.
            productInfo[DataKeys.SSCUSTOMER_STATUS] =
                if (userPreferences.snSAllSubscriptionList?.isNewSnSUser == true) "first" else "returning"
            productInfo[DataKeys.OFFER_TEXT]= analyticsModel?.let { getAppliedOffersText(it,appliedOffers) }
            productInfo[DataKeys.OFFER_TYPE]= analyticsModel?.let { getAppliedOffersType(it, appliedOffers)}
            // Without a seller id, one of two fixed ids is used, chosen by whether the cart
            // category ships wine.
            var sellerId = model.seller?.sellerId.orEmpty().ifEmpty { if (isWineShippingEnabled(model.cartCategory)) "22222222" else "11111111" }
            productInfo[DataKeys.SELLER_ID] = sellerId
            var cart = (response.data as? MarketplaceCart)?.marketPlaceCart?.find {
                it.seller?.sellerId == sellerId
            }

            // Seller info pairs the seller id with "cartId|app_cart|count|total" for the matching
            // cart, or a single space when none matches.
            val sellerInfo = cart?.seller?.sellerId.orEmpty() to getSellerCartInfo(cart)
            productInfo[DataKeys.SELLER_INFO] = hashMapOf(sellerInfo)

            if(model.isForMarketPlace){
                    val sb = StringBuilder()
                    if (setChannelToShop== false)
                        productInfo[DataKeys.CHANNEL_KEY] = "marketplace"
                    productInfo[DataKeys.CART_ID_WITH_SELLER_NAME] = model.seller?.sellerName?.lowercase()
                    productInfo[DataKeys.CART_ITEM_COUNT] = getTotalItemInMarketplaceCart()
                    (response.data as? MarketplaceCart)?.marketPlaceCart?.forEach { marketplaceCart ->
                        if (marketplaceCart.isMarketPlaceCart) {
                            val sellerId = marketplaceCart.seller?.sellerId.orEmpty()
                            val estimatedPrice = marketplaceCart.summary?.totalEstimatedPrice ?: 0.0
                            // Each marketplace seller adds "id:total#". For example, seller A with
                            // 12.5 gives "A:12.50#". String.format uses the default locale, so the
                            // decimal separator follows it.
                            val formattedPrice = String.format("%.2f", estimatedPrice) // Formatting to 2 decimal places
                            val formattedString = java.lang.String.format("%s:%s#", sellerId, formattedPrice)
                            sb.append(formattedString)
                        }
                    }
                    if(UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled() && sb.isNotEmpty()) {
                        // Drops the trailing "#" from the last seller entry.
                        val formattedString = sb.toString().substring(0, sb.length - 1)
                        productInfo[DataKeys.CART_TOTAL_MARKETPLACE] =
                            formattedString
                    }

            }

            // The double negation means this runs for made-to-order products that are not
            // customizable. It replaces the seller id and channel and builds the MTO cart id with
            // the total cart value.
            if (!model.isMadeToOrderProduct.not() && !model.isMtoCustomizeProduct) {
                val cartId = CartPreferences(Settings.GetSingltone().appContext).getCartId()
                sellerId = "33333333"
                productInfo[DataKeys.SELLER_ID] = sellerId
                productInfo[DataKeys.CHANNEL_KEY] = "made-to-order"
                productInfo[DataKeys.CART_ID_MADE_TO_ORDER]= "$sellerId#" + cartId + "#" + AbandonedCartAnalytics.totalCartValue
            }
            productInfo[DataKeys.IS_CROSS_SELLER_SEARCH] = isFromMkpCrossSellerSearch
            productInfo[DataKeys.IS_FROM_WINE] = analyticsModel?.isForWine == true
            AnalyticsReporter.reportAction(analyticType, productInfo)
            // Adds send the attribution event with the product id, and only the first offer of the
            // reported copy is marked.
            if (analyticType == AnalyticsAction.ADD_TO_CART_NEW) {
                val params: MutableMap<String, String> = HashMap()
                params[AppsFlyerEvent.CONTENT_ID] = model.id ?: ""
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, params)
                if (analyticsModel?.offers?.isNotEmpty() == true) {
                    analyticsModel.offers?.first()?.status = "C"
                }
                // A single clipped coupon is reported as auto-clipped with the product, offer,
                // position and page type.
                if (analyticsModel.hasSingleCoupon() && analyticsModel.offers?.first()?.isClipped == true)
                {
                    val map: HashMap<DataKeys, Any?> = AnalyticsReporter.mapWith(DataKeys.PRODUCT, analyticsModel)
                    map[DataKeys.OFFER_ID] = analyticsModel.offers?.first()?.id
                    map[DataKeys.CLIPPED_METHOD] = "autoclip"
                    map[DataKeys.PRODUCT_ID] = analyticsModel.id
                    map[DataKeys.PRODUCT_POSITION] = position
                    map[DataKeys.PAGE_TYPE] = productModel?.productModelForAnalytics?.pageType?.takeIf { it.isNotNullOrEmpty() }
                    if(model.isForMarketPlace){
                        map[DataKeys.CHANNEL_KEY] = "marketplace"
                    }
                    PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", map)
                }else if (isPersonalizedCarousalProduct) {
                    analyticsModel?.isFromPersonalizedCarousel = true
                }
                appDynamicsLogs(model)
            }else if(analyticType == AnalyticsAction.CART_ADD_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_QUANTITY || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW){
                if (isPersonalizedCarousalProduct) {
                    analyticsModel?.isFromPersonalizedCarousel = true
                }
            }
            // Sends the server-side cart event on viewModelScope after the standard action was
            // reported.
            viewModelScope.launch(block = { sendCartAnalyticsVta(analyticType, response, model, swipeRemove) })
        }
    }

    fun triggerApptentiveEventForGlobalSearchATC(
            cartCategory: String?, searchTerm: String?
    ) {
        // Reports a search-add only for first-party cart items that came from a real search term,
        // meaning neither empty nor "non-search".
        if (cartCategory == CartCategory.ONE_P.label && searchTerm.isNotNullOrEmpty() && searchTerm != "non-search") {
            AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_ADD)
        }
    }

    /**
     * Keeps the carts a successful cart update answered, so the next update and the server-side
     * cart events find the cart that holds each item.
     */
    private fun trackSuccessfulUpdate(dataWrapper: DataWrapper<*>) {
        (dataWrapper.data as? MarketplaceCart)?.marketPlaceCart?.let { uaeCartItemList = it }
    }

    /**
     * Writes the quantity (and weight) sent in [requests] into every model of [productModelList]
     * that shows the same product, so the other rows of that list show the cart's new amount.
     */
    private fun refreshRelatedItems(
        productModelList: List<ProductModel>,
        position: Int,
        newQuantity: Int,
        requests: List<ProductRequest>
    ) {
        // A request's quantity wins over newQuantity, and a negative selected weight is ignored.
        // Rows without a request but with the updated row's id still get newQuantity.
        val updatedId = productModelList.getOrNull(position)?.id
        productModelList.forEach { model ->
            val request = requests.find { it.productId != null && it.productId == model.id }
            when {
                request != null -> {
                    model.qty = request.quantity ?: newQuantity
                    request.selectedWeight?.takeIf { it >= 0f }?.let { model.selectedWeight = it }
                }
                updatedId != null && model.id == updatedId -> model.qty = newQuantity
            }
        }
    }

    /**
     * Sends the server-side cart event of a cart analytics action: an add is "cart_add", a
     * removal "remove_cart"; quantity changes are sent only while the one-tag v2 flag is on (as on
     * the product page). Other actions send nothing.
     */
    private fun sendCartAnalyticsVta(
        analyticType: AnalyticsAction,
        response: DataWrapper<*>,
        model: ProductModel?,
        swipeRemove: Boolean
    ) {
        val eventName = when {
            analyticType == AnalyticsAction.ADD_TO_CART_NEW -> "cart_add"
            swipeRemove || analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW ||
                analyticType == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE -> "remove_cart"
            // `return` inside the when ends the method, so quantity changes are dropped while the
            // one-tag v2 flag is off.
            !UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() -> return
            analyticType == AnalyticsAction.CART_ADD_QUANTITY -> "add_quantity"
            analyticType == AnalyticsAction.CART_REMOVE_QUANTITY -> "remove_quantity"
            else -> return
        }
        serverSideTrackAnalytics(response, model, eventName)
    }

    private fun serverSideTrackAnalytics(
        response: DataWrapper<out Any?>,
        productAtPosition: ProductModel?,
        eventName: String,
    ) {
        // Stores the carts from a successful answer first, so the event carries the latest carts.
        // clearAttributionToken is called with true before sending for non-add events and with
        // true after sending for adds.
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            val cartWrapper = response.data as? MarketplaceCart
            cartWrapper?.marketPlaceCart?.let { list ->
                uaeCartItemList = list
            }
        }
        ServerSideTrackingHelper.clearAttributionToken("cart_add" != eventName)
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productAtPosition,
                uaeCartItemList,
                eventName,
                (AdobeAnalytics.getCurrentPageName().getOrDefault(
                    "sf.pagename",
                    ""
                ) as String)
            )
        )
        ServerSideTrackingHelper.clearAttributionToken("cart_add" == eventName)
    }

    private fun appDynamicsLogs(
        productModel: ProductModel?
    ) {
        // Adds an after-add session note with evar14 when it is set, or an error note otherwise.
        if (productModel?.productModelForAnalytics?.evar14?.isNotNullOrEmpty() == true) {
            addSession(
                "After Add To Cart Success", productModel.productModelForAnalytics?.evar14!!
            )
        } else {
            addSession("After Add To Cart Error", "Add to cart API failed")
        }
    }

    private fun getSellerCartInfo(cart: GetCartResponse?): String {
        // Builds "cartId|app_cart|count|total" with two decimals. For example, cart 7 with 3 items
        // and 12.5 gives "7|app_cart|3|12.50". A missing cart gives a single space.
        return if (cart == null) {
            " "
        } else {
            val itemCount = cart.itemTotalCount
            val estimatedTotalPrice =
                String.format("%.2f", cart.summary?.totalEstimatedPrice ?: 0.0)
            "${cart.cartId}|app_cart|$itemCount|$estimatedTotalPrice"
        }
    }

    /**
     * @param productModelList : List of product model available in the cart or for particular category
     * @param position: position of the cartItem
     * @param newQuantity: Quantity that needs to be updated in the cart
     * @param newWeight: Weight that needs to be updated in the cart
     * */
    private fun getProductRequestList(
        productModelList: List<ProductModel>,
        position: Int,
        newQuantity: Int,
        newWeight: Float = -1f,
        productModel: ProductModel? = null
    ): List<ProductRequest> {
       // A row that is the unavailable-items subheader turns every unavailable product of the list
       // into a request. Otherwise one request is built for the row.
       return if (isUnavailableItems(productModelList, position)) {
            getProductRequestListForUnavailableItems(
                productModelList, newQuantity, newWeight
            )
        } else {
            val isItemForMarketPlace =
                productModelList[position].isForMarketPlace || productModelList[position].isMkpItem ||
                        (!productModelList[position].isForMarketPlace && productModelList[position].isMkpItem)

            // An explicit productModel overrides the row's model for the request content, while
            // marketplace status and weighted handling still come from the row.
            val request = convertProductModelToProductRequest(
                productModel ?: productModelList[position], isItemForMarketPlace
            )

            // display type 3 is updated by weight instead of quantity
            if (productModelList[position].displayType == 3) {
                // Weighted action names compare against selectedProductModel's weight state, not
                // the row's. For example, a state of 1.0 with a new weight of 1.5 gives
                // "add_quantity".
                selectedProductModel?.let {
                    when {
                        it.selectedWeightState != 0f && it.selectedWeightState < newWeight -> {
                            request.actionName = "add_quantity"
                        }
                        it.selectedWeightState != 0f && it.selectedWeightState > newWeight -> {
                            request.actionName = "remove_quantity"
                        }
                        it.selectedWeightState == 0f && it.selectedWeightState < newWeight -> {
                            request.actionName = "cart_add"
                        }
                        newWeight == 0f -> {
                            request.actionName = "remove_cart"
                        }
                    }
                }
                request.selectedWeight = newWeight
            } else {
                // Quantity action names are set only for updates from the product details screen.
                // For example, 2→0 gives "remove_quantity", since the non-zero test matches first.
                if (ProductCardItemWrapper.isFromPDP) {
                    val oldQuantity = productModelList[position].qty
                    when {
                        oldQuantity != 0 && oldQuantity < newQuantity -> {
                            request.actionName = "add_quantity"
                        }
                        oldQuantity != 0 && oldQuantity > newQuantity -> {
                            request.actionName = "remove_quantity"
                        }
                        oldQuantity == 0 && oldQuantity < newQuantity -> {
                            request.actionName = "cart_add"
                        }
                        newQuantity == 0 -> {
                            request.actionName = "remove_cart"
                        }
                    }
                }
                request.quantity = newQuantity
            }
            listOf(request)
        }
    }

    fun convertProductModelToProductRequest(  productModel: ProductModel, isValidForMarketPlace: Boolean, addQty: Boolean = false, ): ProductRequest {
        // The seller id is sent only for marketplace items. MTO option UPCs and the entry id
        // depend on the MTO flag, and a stored entryId of -1 is derived from the product. Quantity
        // is copied only when addQty is true.
        val request = ProductRequest(
            productModel.id,
            description = productModel.description,
            price = productModel.price,
            displayType = productModel.displayType,
            substitutionValue = productModel.substitutionValue,
            itemIdList = productModel.substitutionItemList?.map { item ->
                ItemId(item.getItemId().toString(), item.getAlgoType().toString())
            },
            substitutionPreference = if (((productModel.substitutionItemList?.size ?: 0) > 0)) "Substitute With" else productModel.substitutionPreferenceV2?.takeIf {
                // Substitution items force "Substitute With"; otherwise the V2 preference is sent
                // when it is non-blank, or null.
                it.isNotBlank()
            },

            comment = productModel.comment,
            upc = productModel.upc,
            sellerId = if (isValidForMarketPlace) productModel.seller?.sellerId else null,
            isForMarketPlace = isValidForMarketPlace,
            cartCategory = productModel.cartCategory,
            modifierOptionUPCList = if (Utils.isMtoFFEnabled()) getModifierOptionUpcList(productModel.optionsItem) else null,
            entryId = if (productModel.isMadeToOrderProduct && Utils.isMtoFFEnabled()) {
                if (productModel.entryId != -1) productModel.entryId else productModel.getEntryIdForMtoProduct()
            } else null,
            isMadeToOrderProduct = productModel.isMadeToOrderProduct,
            forWine = productModel.isForWine
        )
        if (addQty) {
            request.quantity = productModel.qty
        }
        return request
    }

    private fun getProductRequestListForUnavailableItems(
        productModelList: List<ProductModel>, newQuantity: Int, newWeight: Float
    ): List<ProductRequest> {
        // Keeps items without a positive price or not available, excluding item type 3. Weight is
        // set for display type 3 and quantity otherwise.
        return productModelList.filterIsInstance(ProductModel::class.java)
            .filter { (it.price <= 0 || !it.isAvailable) && it.itemType != 3 }
            .map {
                val request = ProductRequest(
                    productId = it.id,
                    description = it.description,
                    price = it.price,
                    displayType = it.displayType,
                    substitutionValue = it.substitutionValue,
                    comment = it.comment,
                    upc = it.upc,
                    cartCategory = it.cartCategory,
                    isForMarketPlace = it.isForMarketPlace,
                    forWine = it.isForWine
                )
                if (it.displayType == 3) {
                    request.selectedWeight = newWeight
                } else {
                    request.quantity = newQuantity
                }
                request
            }
            .toList()
    }

    /**
     * @param productId : Id of the product that needs to be updated
     * @param substitutionPreference : Preference that needs to be updated
     *  @param comments : User comments that needs to be updated
     * */

    fun getProductRequestListForSNS(
        productId: String,
        isFirstTimeSnsSub: Boolean? = null,
        isSnsSub: Boolean? = null,
        unit: String? = null,
        count: Int? = null,
        quantity: Int? = null,
        substitutionPreference: String? = null,
        comments: String? = null
    ): List<ProductRequest> {
        return listOf(
            ProductRequest(
                productId = productId,
                substitutionValue = substitutionPreference,
                comment = comments,
                isFirstTimeSnsSub = isFirstTimeSnsSub,
                isSnsSub = isSnsSub,
                unit = unit,
                count = count,
                quantity = quantity
            )
        )
    }

    /**
     * Gets the applied and clipped offers from Cart/Edit orders
     */
    private fun processCartAndEditOrderCoupons(it: DataWrapper<*>) {
        // Qualifying answers are a successful WYSIWYG cart, a successful edit order, or any
        // MarketplaceCart. Otherwise, a successful cart or edit order resets the BOGO UPC list and
        // the applied-offer status.
        if (it.status == DataWrapper.STATUS.SUCCESS && it.data is GetCartResponse && (it.data as GetCartResponse).isWYSIWYGEnabled || it.status == DataWrapper.STATUS.SUCCESS && it.data is EditOrder || it.data is MarketplaceCart) {
            if (it.data is GetCartResponse) {
                (it.data as? GetCartResponse)?.cartItemsList?.let { cartItems ->
                    updateAppliedOffers(
                        cartItems,
                        CartCategory.isBannerCartCategory((it.data as? GetCartResponse)?.cartCategory)
                    )
                }
            } else if (it.data is MarketplaceCart) {
                (it.data as? MarketplaceCart)?.marketPlaceCart?.takeIf { carts -> carts.isNotEmpty() }
                    ?.find { carts -> CartCategory.isBannerCartCategory(carts.cartCategory) }
                    ?.cartItemsList?.let { cartItems ->
                        updateAppliedOffers(
                            cartItems, clearOffers = true
                        )
                    }
            }
            if (it.data is EditOrder) {
                (it.data as EditOrder).orderItems?.let { orderItems ->
                    updateAppliedOffers(
                        orderItems, true
                    )
                }
            }
        } else {
            if (it.status == DataWrapper.STATUS.SUCCESS && (it.data is GetCartResponse || it.data is EditOrder)) { //reset the values used for coupon icon display
                Settings.clearCartBogoUpcsArray()
                offerRepository.revertStatusOfAppliedOffersInUpc(emptyList())
            }
        }
    }

    fun getAppliedOffers(items: List<BaseProduct?>): ArrayList<AppliedOffer> {
        // Collects every displayable applied offer and stamps it with its item's UPC. The offer
        // objects are changed in place.
        val appliedOffers = ArrayList<AppliedOffer>()

        items.forEach { item ->
            item?.appliedOffers()?.forEach { offer ->
                if (offer.display) { //include offers that has to be displayed
                    offer.upc = item.upc()
                    appliedOffers.add(offer) //add offer to the list
                }
            }
        }

        return appliedOffers
    }

    // Collects the displayable applied and clipped offers of the items, storing their
    // UPCs and offer ids in Settings.
    fun updateAppliedOffers(
        items: List<BaseProduct?>,
        clearOffers: Boolean = false
    ) {
        val appliedOfferList = ArrayList<AppliedOffer>()
        val clippedOfferList = ArrayList<ClippedOffer>()

        // With clearOffers, the previous display offers and BOGO UPCs are removed before new ones
        // are added.
        if (clearOffers) {
            Settings.clearOffersForDisplay() //reset the previous values
            Settings.clearCartBogoUpcsArray() //reset the previous values
        }
        items.forEach { item ->
            item?.appliedOffers()?.forEach { offer ->
                val isCmsOffer = offer.source == AppliedOffer.Source.CMS

                /*
                 * CMS applied offers are displayed when their linkpluNumber matches the product's linkplu number
                 * Any offer with display text is displayed
                 * */
                if (offer.display && (isCmsOffer && offer.linkpluNumber != null && item.linkPluNumber() != null && offer.linkpluNumber.equals(
                        item.linkPluNumber(), true
                    ) || !offer.displayOfferTxt.isNullOrBlank())
                ) {
                    // CMS offers also record the item's BOGO UPC with the offer's end date.
                    offer.upc = item.upc()
                    appliedOfferList.add(offer) //add offer to the list
                    Settings.addOffersForDisplay(
                        offer.upc, offer.offerId
                    ) //add offerid and upc of the products to which offer is applied
                    if (isCmsOffer) {
                        Settings.addCartBogoUpc(
                            item.upc(), offer.endDate
                        ) //add bogo upc of the product and saving endDate
                    }
                }
            }

            // Clipped offers are kept when displayable and either have display text or come from
            // CMS.
            item?.clippedOffers()?.forEach { clippedOffer ->
                if (clippedOffer.display && (!(clippedOffer.displayOfferTxt.isNullOrBlank()) || clippedOffer.source == AppliedOffer.Source.CMS) /*Add Item Level clipped offer into list only if that has Text for display or is a CMS offer*/) {
                    clippedOffer.upc = item.upc()

                    Settings.addOffersForDisplay(
                        clippedOffer.upc,
                        clippedOffer.offerId
                    ) //add offerid and upc for display
                    clippedOfferList.add(clippedOffer)
                }
            }
        }

        // The repository updates run in a new IO scope not tied to the view model, so they
        // continue after the view model is cleared.
        CoroutineScope(
            Dispatchers.IO
        ).launch {
            updateAppliedOffersCoroutine(appliedOfferList)
            addClippedOffers(clippedOfferList)
        }
    }

    fun updateProductModel(productModel: ProductModel) {
        // Copies cart quantity, limit and weight from the Settings cache into both the plain
        // fields and their State mirrors, keeping the two sets equal.
        productModel.qty = getCartQtyByProductId(productModel)
        productModel.maxQty = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeight = Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeight = Settings.getMaxWeightByProductId(productModel.id).toFloat()

        productModel.qtyState = getCartQtyByProductId(productModel)
        productModel.maxQtyState = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeightState = Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeightState = Settings.getMaxWeightByProductId(productModel.id).toFloat()

    }

    fun getCartQtyByProductId(productModel: ProductModel) =
        when {
            productModel.isForMarketPlace || productModel.isMkpItem -> productModel.run {
                Settings.getCartQtyForMKPByProductId(
                    id, seller?.sellerId
                )
            }

            productModel.isForWine -> Settings.getCartQtyForWineByProductId(productModel.id)
            productModel.isMadeToOrderProduct -> Settings.getCartQtyForMtoByProductId(productModel.id)
            else -> Settings.getCartQtyByProductId(productModel.id)
        }

    fun getCartMaxQtyByProductId(productModel: ProductModel) =
        when {
            productModel.isForMarketPlace || productModel.isMkpItem -> productModel.run {
                Settings.getMaxQtyForMKPByProductId(
                    id, seller?.sellerId
                )
            }

            productModel.isForWine -> Settings.getMaxQtyForWineByProductId(productModel.id)
            productModel.isMadeToOrderProduct -> maxQtyForMtoProduct(
                productModel.id.toString(), productModel.maxPurchaseQty
            )

            else -> Settings.getMaxQtyByProductId(productModel.id)
        }

    fun getTotalItemInMarketplaceCart(): Int {
        return cartRepository.getTotalItemsInMarketplaceCart()
    }

    fun getTotalItemInWineCart(): Int {
        return cartRepository.getTotalItemsInWineCart()
    }

    fun getTotalItemsInCart(): Int {
        return cartRepository.getTotalItemsInCart()
    }

    fun getTotalMtoCartCount(): Int {
        return cartRepository.getTotalItemsInMtoCart()
    }

    /**
     * The limit is counted inclusively. For example, limit 5 with 5 items counts as exceeded.
     */
    fun isMtoCartCountExceedsLimit(): Boolean {
        return getTotalMtoCartCount() >= Settings.getMaxQtyMTO()
    }

    fun isMtoCartCountExceedsLimitForHorizontalCard(): Boolean {
        // The limit is counted exclusively here. For example, limit 5 with 5 items does not count
        // as exceeded, only 6 does.
        return getTotalMtoCartCount() > Settings.getMaxQtyMTO()
    }

    fun getCartSummaryFromDataWrapper(data: Any?): NewCartSummary? {
        // Edit orders and placed orders are wrapped in Cart to compute a summary. A marketplace
        // answer uses its first cart, and other types give null.
        return when (data) {
            is EditOrder -> Cart(data).getCartSummary()
            is PlaceOrderResponse -> Cart(data).getCartSummary()
            is GetCartResponse -> data.summary
            is Cart -> data.getCartSummary()
            is MarketplaceCart -> {
                data.marketPlaceCart?.firstOrNull()?.summary
            }

            else -> null
        }
    }

    fun getCartSummaryFromDataWrapper(data: Any?, productId: String = ""): NewCartSummary? {
        // For marketplace answers, the summary comes from the cart that holds productId. Other
        // types use the single-argument overload.
        return if (data is MarketplaceCart) {
            data.marketPlaceCart?.let { carts ->
                carts.firstOrNull { cart -> cart.cartItemsList?.firstOrNull { item -> (item.itemId == productId) } != null }?.summary
            }
        } else {
            getCartSummaryFromDataWrapper(data)
        }

    }

    fun sendCartUpdateEvent(data: Any, productIds: List<String>?) {
        // Posts a CartItemUpdateEvent on the default EventBus only when a summary can be derived.
        // A null id list is sent as empty.
        val cartSummary = getCartSummaryFromDataWrapper(data)
        cartSummary?.let {
            EventBus.getDefault().post(
                CartItemUpdateEvent(
                    null, productIds ?: emptyList(),

                    false, cartSummary
                )
            )
        }
    }

    fun checkIfBoxTopOffer(offer: OfferObject) {
        // Raises the box-top event for offers of sub-program "07" (ignoring case) while the user
        // has not opted in.
        UserPreferences(Settings.GetSingltone().appContext)
            .also {
                if (!it.isUserBoxTopOfferOptInFlag()) {
                    offer.let {
                        if (it.offerSubPgm.equals("07", true)) {
                            boxTopNav.value = it
                        }
                    }

                }

            }

    }

    public fun callAdobeTargetPrefetch(shouldClearCache: Boolean = false) {
        // Runs the prefetch on viewModelScope, optionally clearing the cache first.
        viewModelScope.launch {
            runAdobeTargetPrefetch(shouldClearCache, this@MainActivityViewModel)
        }
    }

    /**
     * adobe api call for cache
     */
    fun callAdobeTargetCache(
        prefetchLocation: ABTestingHelper.PrefetchLocation,
        shouldSendNotification: Boolean = false,
        adobeTargetRetrieveCallBack: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            runAdobeTargetCache(
                prefetchLocation,
                shouldSendNotification,
                this@MainActivityViewModel,
                adobeTargetRetrieveCallBack
            )
        }
    }

    fun isInEditModeWithUnattendedDelivery(): Boolean {
        // True only in modify-order mode when the order delivery type is "Unattended" (ignoring
        // case).
        return MainActivity.isInModifyOrderMode() && orderRepository.orderPreferences()
            .getOrderDeliveryType()
            ?.equals("Unattended", true) ?: false
    }

    fun fetchOrderLatestStatus(
        orderId: String,
        storeId: String
    ): LiveData<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> = liveData {
        // liveData emits the latest order status once when observed.
        val orderStatusResponse = orderRepository.fetchOrderLatestEventStatus(orderId, storeId)
        emit(orderStatusResponse)
    }

    fun postCartItemRemoved(productList: List<ProductModel>, position: Int, data: Any) {
        // A subheader row sends all of its product ids; a normal row sends its own id.
        if (isUnavailableItems(productList, position)) {
            sendCartUpdateEvent(data, productList.get(position).productIdList)
        } else {
            sendCartUpdateEvent(data, productList.get(position).id?.let { listOf(it) })
        }

    }

    /**
     * Returns the unavailable or unpriced products, excluding item type 3, using the same rule as
     * the unavailable request builder.
     */
    fun getRemovedItemsID(productList: List<ProductModel>, position: Int) =
        productList.filterIsInstance<ProductModel>()
            .filterNot { it.price > 0 && it.isAvailable } //Excluded available items with a price
            .filterNot {
                it.itemType == 3 //Excluded item type 3
            }.toList()


    fun isUnavailableItems(productList: List<ProductModel>, position: Int) =
        (productList[position].itemAvailabilityEnabledForCart && productList[position].uiType == R.layout.viewholder_cart_item_subheader)


    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Clears the order preferences before storing the order, so nothing from a previous edit
        // remains.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun fetchEditOrderDetails(storeId: String, orderId: String) {
        checkoutRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    fun resetAppsFlyerMapNSection() {
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    /**
     * Restricted items are overlaid only in unattended-delivery edit mode, and never when out of
     * stock.
     */
    fun isToShowRestrictedItemOverlay(product: ProductModel): Boolean =
        isInEditModeWithUnattendedDelivery() && product.restricted && !product.isItemOutOfStock

    fun isToShowProductReviewRating(product: ProductModel): Boolean {
        // Needs a positive average rating, a review-display flag of "true" and showCustomerReviews
        // set to true.
        return (product.productAvgRating.isNotNullOrEmpty()
                && (product.productAvgRating?.toDouble() ?: 0.0) > 0.0)
                && (product.productReviewDisplayEligible?.equals("true", true) == true)
                && showCustomerReviews == true
    }

    fun isMtoProduct(product: ProductModel): Boolean {
        // MTO needs the flag "true" and a preparation time that is neither empty nor "0".
        return (product.isMtoProduct?.equals("true", true) == true
                && product.preparationTime.isNotNullOrEmpty()
                && !product.preparationTime.equals("0", true))
    }

    fun isToShowAisleInformation(product: ProductModel): Boolean {
        // Shows the aisle for non-MTO products in ISM with a real location that is not the
        // ask-an-associate text.
        return !isMtoProduct(product)
                && checkISMConditionOnISMBasis()
                && product.aisleLocation.isNotNullOrEmpty()
                && product.aisleLocation?.equals(getString(R.string.ask_associate), true) == false
    }

    fun checkISMConditionOnISMBasis(): Boolean {
        return UtilFeatureFlagRetriever.ismWrapper() && isInISM()
    }

    fun getAisleInformation(product: ProductModel): String {
        // A null location, or one that is blank after trimming, shows the ask-an-associate text.
        return product.aisleLocation?.trim()?.toString()?.run {
            when {
                this.length == 0 -> getString(R.string.ask_associate)
                // Up to 15 characters are shown as is. A 20-character location becomes its first
                // 15 characters plus "...".
                this.length > 15 -> this.take(15) + "..."
                else -> this
            }
        } ?: getString(R.string.ask_associate)
    }

    /**
     * Price text needs a positive price and the item in stock.
     */
    fun isToShowPriceText(product: ProductModel) = product.price > 0.00
            && !product.isItemOutOfStock


    fun isToShowPricePerUnit(product: ProductModel) =
        if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()) {
            if (product.sellByWeight == "P") {
                product.sellByWeight != "P" || product.displayType != 3
            } else {
                product.sellByWeight != "W" || product.displayType != 3
            }

        } else {
            product.sellByWeight != "W" || product.displayType != 3
        }

    fun isFromBuyItAgainCarousel(product: ProductModel): Boolean = product.isFromBuyItAgain

    fun isArProduct(product: ProductModel): Boolean {
        return product.isArProduct?.equals("true", ignoreCase = true) == true
    }

    fun getPricePerUnitOrEach(product: ProductModel?) =
        when {
            ((product?.sellByWeight == "W" || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product?.sellByWeight == "P")) && product?.displayType == 3) -> product?.pricePer
            else -> product?.price
        }

    fun isToShowPricePerWeight(product: ProductModel) =
        product.weightString != null && isToShowPriceText(product) && isToShowPricePerUnit(product)

    fun isProductPriceSameWithPricePerUnit(product: ProductModel): Boolean {
        // True when the displayed price equals the price per unit, which is always the case for
        // weighted items.
        return getPricePerUnitOrEach(product) == product.pricePer
    }

    fun isToShowPriceApprox(product: ProductModel) =
        if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            (!(product.sellByWeight == "P" && product.displayType == 3) && !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(
                product
            ))
        else
            (!(product.sellByWeight == "W" && product.displayType == 3) && !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(
                product
            ))


    fun isToShowStartAtLabel(product: ProductModel): Boolean {
        // Start-at pricing applies to customizable MTO wrapper products.
        return product.isMtoCustomizeProduct && product.isWrapperProduct
    }

    fun isToShowSponsoredText(product: ProductModel): Boolean {
        return product.showSponsored && !product.isItemOutOfStock
    }

    fun isTextViewSimilarClickable(product: ProductModel): Boolean {
        // Clickable unless the item is restricted in unattended edit mode and still in stock.
        return (!isInEditModeWithUnattendedDelivery() || !product.restricted || product.isItemOutOfStock)
    }

    fun isToShowOfferText(product: ProductModel): Boolean {
        // Hidden on the offer details screen and for unpriced items. Availability is checked by
        // the new out-of-stock rules when that flag is on, or by the unavailability message
        // otherwise.
        return !isOfferDetailsFragment() && product.offers.orEmpty().isNotEmpty() && product.price > 0.0
                && (!isInEditModeWithUnattendedDelivery() || !product.restricted)
                && (if (UtilFeatureFlagRetriever.oosInBIANewExperience()) !product.isItemOutOfStock && !product.status.equals("inactive")
        else product.getUnavailabilityMessage().isEmpty())
    }

    fun isOfferDetailsFragment(): Boolean {
        // The fragment class that counts depends on isToDisplayNewOfferDetailScreen.
        val uiContext = Settings.GetSingltone().uiContext
        return if (isToDisplayNewOfferDetailScreen()) uiContext is MainActivity && com.gg.uma.api.util.Utils.getCurrentFragment(
            uiContext
        ) is OfferDetailsFrag
        else uiContext is MainActivity && com.gg.uma.api.util.Utils.getCurrentFragment(uiContext) is OfferDetailsFragment
    }

    fun getCurrentFragment(): Fragment? {
        val uiContext = Settings.GetSingltone().uiContext
        return if (uiContext is MainActivity) com.gg.uma.api.util.Utils.getCurrentFragment(uiContext)
        else null
    }

    fun isToShowBuyItAgainText(product: ProductModel): Boolean {
        // Hidden when the product sits in the buy-it-again carousel itself, so the label is not
        // repeated there.
        val isModuleNamePresent = product.productModelForAnalytics?.carouselSection?.let {
            it != Settings.GetSingltone().appContext.getString(R.string.buy_it_again)
        } ?: true
        return product.showBuyItAgain && !product.isItemOutOfStock && isModuleNamePresent
    }

    fun isToShowStepperView(product: ProductModel): Boolean {
        // The stepper needs a non-zero price, no unattended restriction and no unavailability
        // message.
        return product.price != 0.0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted) && product.getUnavailabilityMessage().isEmpty()
    }

    fun isToShowSelectWeightView(product: ProductModel): Boolean {
        // Select-weight shows only for weighted items with display type 3, under the same price
        // and restriction rules as the stepper.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            (product.price != 0.0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted) && product.getUnavailabilityMessage().isEmpty() && (product.sellByWeight == "P" && product.displayType == 3))
        else (product.price != 0.0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted) && product.getUnavailabilityMessage().isEmpty() && (product.sellByWeight == "W" && product.displayType == 3))
    }

    fun hideAddButtonShowSelectWeight(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            ((product.sellByWeight == "P" && product.displayType == 3))
        else ((product.sellByWeight == "W" && product.displayType == 3))
    }

    fun isToDisplayIncrementOrStepper(product: ProductModel) = (isToShowAddButton(product))

    fun isToShowAddButton(product: ProductModel): Boolean {
        // Weighted items with display type 3 never show the add button. Other items show it when
        // the stepper would show.
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            if ((product.sellByWeight == "P" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()
            )
                false
            else if (isToShowStepperView(product)) true
            else false
        } else {
            if ((product.sellByWeight == "W" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()
            )
                false
            else if (isToShowStepperView(product)) true
            else false
        }
    }

    fun validateZipCode(zipCode: String) {
        // The result arrives through the store repository's zip validation data.
        storeRepository.validateZipCode(zipCode)
    }

    fun handleZipCodeDataWrapper(
        dataWrapper: DataWrapper<ZipValidationResponse>?,
        validateOnly: Boolean
    ) {
        // Only a successful, valid answer is applied. Failed or invalid answers change nothing.
        if (dataWrapper?.status == DataWrapper.STATUS.SUCCESS) {
            dataWrapper.data?.let {
                if (it.isValid == true) {
                    postZipValidation(storeRepository, validateOnly, false, it)
                }
            }
        }
    }

    private fun postZipValidation(
        storeRepository: StoreRepository,
        validateOnly: Boolean,
        isDeltaRegistration: Boolean,
        response: ZipValidationResponse
    ) {
        // Validate-only calls store nothing. Otherwise the temporary zip and store id are saved
        // (unless for delta registration), and the DUG-only status is always saved.
        if (!validateOnly) {
            if (!isDeltaRegistration) {
                storeRepository.setTemporaryZip(response.zip ?: "")
                storeRepository.setStoreId(response.storeId ?: "")
            }
            storeRepository.setDUGOnlyStatus(response.dugOnly ?: false)
        }
    }

    private fun clearLegacySharedPreferencesAndDb() {
        // Clears each legacy preference file and then deletes it, then deletes the legacy
        // database. It runs on IO from syncTokenAndConfiguration.
        for (preference in PrefConstants.preferenceList) {
            with(
                Settings.GetSingltone().appContext.getSharedPreferences(
                    preference,
                    Context.MODE_PRIVATE
                )
            ) {
                edit().clear().apply()
            }
            Settings.GetSingltone().appContext.deleteSharedPreferences(preference)
        }
        Settings.GetSingltone().appContext.deleteDatabase("JustForUDataBase.db")
    }

    fun trackCriteoAdAction(adId: String?) {
        // A null ad id returns early; otherwise the click is sent on IO.
        adId ?: return
        doInIo {
            criteoAdRepo.onAdClicked(adId)
        }
    }

    fun trackSponsoredProductAdViewImpressions(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdViewed(beaconId, screenName)
    }

    fun trackSponsoredProductAdClick(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdClicked(beaconId, screenName)
    }

    // Copies the legacy loyalty preferences into the UMA and user preferences
    private fun setSessionToken() {
        val context = Settings.GetSingltone().appContext
        val umaSystemPreference = UMASystemPreference.getInstance(context)
        val userPreferences = UserPreferences(context)
        val legacyLoyaltyUserProfilePreferences = LegacyLoyaltyUserProfilePreferences(context)
        val legacyLoyaltyScanPreferences = LegacyLoyaltyScanPreferences(context)
        val loyaltyStoreInfoPreferences = LegacyLoyaltyStoreInfoPreferences(context)

        // The store id goes into both the UMA and the user preferences. The selected store is
        // saved as Gson JSON.
        val selectedStoreId = loyaltyStoreInfoPreferences.selectedStoreId
        if (!selectedStoreId.isNullOrEmpty()) {
            umaSystemPreference.writeString("selectedStoreId", loyaltyStoreInfoPreferences.selectedStoreId ?: "")
            userPreferences.setStoreId(loyaltyStoreInfoPreferences.selectedStoreId ?: "")
        }

        val selectedStore: SelectedStoreInfo? = loyaltyStoreInfoPreferences.selectedStore

        if (null != selectedStore) {
            val umaSystemPrefs = UMASystemPreference.getInstance(context)
            val storeString = Gson().toJson(selectedStore)
            umaSystemPrefs.writeString(
                "SelectedStore",
                storeString
            )
        }

        // Club card numbers are copied only when non-empty, so existing values are not cleared.
        val profileClubCard = legacyLoyaltyUserProfilePreferences.profileClubCard
        if (!profileClubCard.isNullOrEmpty()) {
            userPreferences.setSafeWayCard(legacyLoyaltyUserProfilePreferences.profileClubCard)
        }

        val cormaClubCard = legacyLoyaltyUserProfilePreferences.cormaClubCard
        if (!cormaClubCard.isNullOrEmpty()) {
            userPreferences.setCoremaClubCardNumber(
                legacyLoyaltyUserProfilePreferences.cormaClubCard
            )
        }


        // Carries over the auto-add offers setting only when it is switched on
        val alwaysKeepOffersAddedPref = legacyLoyaltyScanPreferences.autoAddSetting
        alwaysKeepOffersAddedPref?.let {
            if (it) {
                UMASystemPreference.getInstance(context)
                    .writeBoolean(
                        "IsAddOfferSetting",
                        it
                    )
            }
        }
    }

    /**
     * Both flash checks are answered by the pre-book repository.
     */
    fun isFlashSlotSelected(): Boolean {
        return preBookRepository.isFlashSlotSelected()
    }

    fun isFlashDugEnabled(): Boolean {
        return preBookRepository.isFlashDugEnabled()
    }

    fun getFlashSlotEndTime(): String = preBookRepository.getFlashSlotEndTime()

    fun checkForFlashBigCart(): Boolean {
        // Example: a max of 10 with 12 items and the toast flag set gives true. A negative max
        // disables the check.
        val deliveryTypePreferences =
            preBookRepository.deliveryTypePreferences()
        return isFlashSlotSelected() && deliveryTypePreferences.getFlashMaxItemCount() >= 0 && getTotalItemsInCart() > deliveryTypePreferences.getFlashMaxItemCount() &&
                Constants.isShowFlashToast
    }

    fun checkForMTOProductInCart(): Boolean {
        // True only with a flash slot, an MTO order or too long a preparation time, and the MTO
        // toast flag.
        return isFlashSlotSelected() && (cartRepository.isMTOOrder() || cartRepository.checkFlashMaxPrepTime()) && Constants.isShowMTOToast
    }

    fun handleToastMessageForMTOProduct(preparationTime: String, view: View?) {
        // Shows an info snackbar with the preparation time, but only when a view is given.
        view?.run {
            val message = SpannableStringBuilder()
                .append(getString(R.string.mto_toast_message, preparationTime))
            val margin = resources.getDimensionPixelOffset(R.dimen.margin_8)
            CustomSnackbar.make(
                this, message, CustomSnackbar.Type.INFO,
                iconResId = R.drawable.ic_close_without_circle_outline, horizontalMargin = margin
            )?.show()
        }
    }

    /**
     * reserveTime is fixed at construction, so a slot reserved later does not change this result.
     */
    fun showToastForMTOProduct(product: ProductModel): Boolean = reserveTime && product.qty == 1 && isMtoProduct(product)
            && Constants.isShowMTOToastOnProductCard

    fun clearDismissiblePriorityBannerPrefs() {
        // Resets the priority banner so it can show again.
        aemSupportPreferences.dismissiblePriorityBanner = null
        aemSupportPreferences.priorityBannerClosed = false
    }

    fun clearAemHaloNavPrefs() {
        // Clears the halo navigation list and both shop flags.
        aemSupportPreferences.aemHaloNavList = emptyList()
        aemSupportPreferences.aemMarketplaceEnabled = false
        aemSupportPreferences.aemWineShopEnabled = false
    }

    fun clearAemShopTabExplorePrefs() {
        aemSupportPreferences.aemExploreSectionList = emptyList()
    }

    fun clearFlashMarketingPopupFlags() {
        // Resets the two flash banner dismissals kept in global constants.
        com.gg.uma.constants.Constants.FLASH_DUG_BANNER_DISMISSED = false
        com.gg.uma.constants.Constants.FLASH_DELIVERY_BANNER_DISMISSED = false
    }
    fun addToCartHapticFeedback() {
        // Haptic feedback is given only for logged-in users with vibration enabled.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && Utils.isVibrationAndHapticEnabled()) {
            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
        }
    }

    private fun openMarketplaceAddToCart(product: ProductModel, quantity: Int, transactionTotal: Double?) {
        // Collects the seller's cart count flow on IO and posts the product on each emission, with
        // the count, the total (0 when missing) and the quantity. The product object itself is
        // changed.
        product.seller?.sellerId?.let { sellerId ->
            doInIo {
                sellerUseCase.fetchCartCount(sellerId)
                    .flowOn(Dispatchers.IO)
                    .collect { cartCounts ->
                        marketplaceAddToCartNav.postValue(
                            product.apply {
                                sellerCartCount = cartCounts.items
                                this.transactionTotal = transactionTotal?: BigDecimal.ZERO.toDouble()
                                transactionItemQty = quantity
                            })
                    }
            }
        }
    }

    private fun openWineShopAddToCart(product: ProductModel, quantity: Int) {
        // An empty wine cart first clears the stored wine products. The posted total is the
        // product's price.
        product.id?.let { productId ->
            doInIo {

                if (wineShopLandingUseCase.fetchWineCartCount()==0){
                    wineShopLandingUseCase.deleteAllWineProduct()
                }
                wineShopLandingUseCase.fetchWineCartCount(productId)
                    .flowOn(Dispatchers.IO)
                    .collect { cartCounts ->
                        wineShopAddToCartNav.postValue(product.apply {
                            sellerCartCount = cartCounts.items
                            transactionTotal = product.price
                            transactionItemQty = quantity
                        })
                    }
            }
        }
    }

    private fun updateCartCount(cartCountEntity: CartCountEntity) {
        // Stores the seller's cart count on IO.
        doInIo {
            sellerUseCase.updateCartCountEntity(cartCountEntity)
        }
    }

    private fun updateWineCartCount(wineCartCountEntity: WineCartCountEntity) {
        doInIo {
            wineShopLandingUseCase.updateWineCartCountEntity(wineCartCountEntity)
        }
    }

    fun makeRequiredNWcalls() {
        // Starts the banner disclaimer request, whose result the repository handles.
        BannerDisclaimerRepository().getBannerDisclaimers()
    }

    fun checkPreferences (
        userPreferences: UserPreferences,
        loginPrefs: LoginPreferences,
        umaSystemPreference: UMASystemPreference,
        otp: OneTimePreferences
    ): Boolean {
        //---------------IMPORTANT IMPORTANT---------------
        //Check if StoreId is empty, the app was upgraded and the user is logged in.
        //Then it is upgrade scenario and ob Mode0 should be launched
        val showObMode0 = userPreferences.storeId
            .isNullOrEmpty() && OktaPreferences.isUpgradeScenario() && loginPrefs.isLoggedIn

        // An upgrade with no store id for a logged-in user turns onboarding on.
        if(showObMode0){
            umaSystemPreference.setShowOnBoarding(true)
        }
        else{
            otp.isFirstLaunch()
        }
        return showObMode0
    }

    fun checkIfDUGScreenNeeded() {
        // Logged-in users with a customer UUID refetch the profile. Logged-out users get the
        // drive-up show flag cleared.
        if (loginPreferences.isLoggedIn) {
            if (userPreferences.safeCustUuID?.isNotEmpty() == true) {
                fetchProfile()
            }
        } else {
            deliveryTypePreferences.driveUpAndGoShowFlag = false
        }
    }

    fun handleAccessTokenResponse() {
        // Acts only on a successful token with data, which goes on to postSignIn.
        accessTokenLiveData?.value?.takeIf {
            it.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS && it.data != null
        }?.run {
            val response: OktaAccessToken = this.data ?: return
            postSignIn(response)
        }
    }

    fun handleOrderHistoryResponse() {
        // Stores the first past order's display end time and stamps the history time. The
        // real-time survey fires only when fireLiveTimeSurvey passes and it was not shown before.
        orderHistoryLiveData.value?.takeIf {
            it.status == DataWrapper.STATUS.SUCCESS
        }?.run {
                val response: OrderHistoryResponse?  = this.data
                response?.pastOrders?.firstOrNull()?.displayEndTS?.run {
                    oneTimePreferences.displayEndTimeTS = this
                }
                timeStampPreferences.orderHistoryTs = System.currentTimeMillis()
                if (fireLiveTimeSurvey(oneTimePreferences.displayEndTimeTS) && !oneTimePreferences.isApptentiveSurveyShown()) {
                    AnalyticsModuleHelper.fireTag("real_time_survey", getRealTimeSurveyEngagementResultCallback())
            }
        }
    }


    /**
     * The engagement result marks the survey as shown whether or not it was displayed.
     */
    fun getRealTimeSurveyEngagementResultCallback() : ApptentiveEngagementResultCallback = object : ApptentiveEngagementResultCallback {
        override fun onEngagementResult(interactionShown: Boolean) = oneTimePreferences.setApptentiveSurveyShown(true)
    }

    fun handleEditOrdersResponse(
        stopProgress: () -> Unit,
        launchCartScreen: () -> Unit,
        launchOrderInfo: () -> Unit,
        launchErrorPopup: () -> Unit

    ) {
        // Stops progress first. A success enters edit mode for the order and follows the pending
        // deep-link section; any other status shows the error popup.
        stopProgress()
        editOrder.value?.let { dataWrapper ->
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    dataWrapper.data?.let { editOrder ->
                        val orderObject = OrderObject()
                        editOrder.orderId?.let {
                            // The order id is parsed as an Int, so a non-numeric id throws.
                            orderObject.setOrderNumber(it.toInt())
                        }
                        orderObject.setStoreId(editOrder.storeId)
                        enterEditOrderMode(orderObject, true)
                        val eventValue = AppsFlyerWrapper.getInstance().pushSection
                        when (eventValue) {
                            "editordercart" -> {
                                launchCartScreen()
                            }
                            "editorderreservetime" -> {
                                // Navigate to Order information screen
                                launchOrderInfo()
                            }
                            else -> {}
                        }

                        // Resets the deep-link map unless the back stack is to be kept.
                        if (!AppsFlyerWrapper.getInstance().isToKeepBackStack) {
                            resetAppsFlyerMapNSection()
                        }
                    }


                } else -> {
                    launchErrorPopup()
                }
            }
        }
    }

    fun updateStoreData(initiateApiCallAndObserve:() -> Unit) {
        // Runs the callback only when a non-blank store id is saved.
        if (userPreferences.storeId?.trim()?.isNotEmpty() == true) {
            initiateApiCallAndObserve()
        }
    }


    fun handleStoreDetailsResponse( dataWrapper: DataWrapper<String>) {
        // Only failures are logged; success needs no handling.
        if (dataWrapper.status == DataWrapper.STATUS.FAILED) {
            LogAdapter.verbose("MainActivityViewModel", "HandleStoreERumsDetails - on Upgrade: " + dataWrapper.message)
        }
    }

    fun fetchCart() {
        // Skipped in modify-order mode or without a store id. On success, counts are saved per
        // seller and refreshCartLiveData is posted.
        val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
        if (!orderPreferences.isInModifyOrderMode) {
            val delegate: ExternalNWCartDelegate = object : ExternalNWCartDelegate() {
                override fun onSuccess(cart: Cart) {
                    Log.v("", "Cart data refreshed.")
                    refreshCartLiveData.postValue(true)
                }

                override fun onError(error: NetworkError) {}
            }

            if (!TextUtils.isEmpty(UserPreferences(Settings.GetSingltone().appContext).storeId)) {
                viewModelScope.launch(Dispatchers.IO) {
                    val response = cartRepository.fetchMarketplaceCart()
                    when (response.status) {
                        CoreDataWrapper.STATUS.SUCCESS -> {
                            LogAdapter.verbose("CoroutineScope", "Got Marketplace cart successfully, Cart data refreshed.")
                            // Sellers without a sellerId are skipped, and a missing quantity is
                            // stored as 0.
                            response.data?.forEach {
                                val sellerId = it.seller?.sellerId
                                sellerId?.let { it1 ->
                                    updateCartCount(
                                        CartCountEntity(it1, it.summary?.totalItemQuantity ?: 0)
                                    )
                                }
                            }
                            refreshCartLiveData.postValue(true)
                        }
                        else -> LogAdapter.verbose("CoroutineScope", "Getting Marketplace cart failed")
                    }
                }
            }
        }
    }

    fun getContactLessPayNavObject(): ContactLessPayNavObject {
     // Reads the club card and customer GUID, "" when missing, together with the store and postal
     // code.
     val systemPreference = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
        var customerClubCardValue = systemPreference.getString("customerClubCard")?:""
     var customerGuidValue = systemPreference.getString("customerguid")?:""
     val storeId = userPreferences.storeId
     val postalCode = userPreferences.postalCode
     return ContactLessPayNavObject(customerClubCardValue, customerGuidValue, storeId, postalCode)
    }
    fun addItemsToProductList(updateList: List<BuildListEntity>) {
        // Saves the list on IO, then reloads buildListMapData.
        doInIo {
            buildListRepository.updateProductList(updateList)
            fetchBuildList()
        }
    }

    fun updateQuantityIntoDB(product: ProductModel, isSwappedItem: Boolean = true) {
        doInIo {
            // Kept so a failed list call can be retried. With custom lists on, the active list id
            // is used.
            productModelForRetry = product
            val listSyncProduct = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                product, myListSyncMapData = myListSyncMapData, isSwappedItem =isSwappedItem, listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.activeShoppingListId else null
            )

            // A failure posts its message, and a missing status posts "". Either way the list
            // cache is reloaded afterwards.
            val response = myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(listSyncProduct)
            when(response.status){
                CoreDataWrapper.STATUS.FAILED -> {
                    errorHandlerForListSyncAPILiveData.postValue(response.message ?: "")
                }
                null -> {
                    errorHandlerForListSyncAPILiveData.postValue("")
                }
                else -> {
                }
            }
            fetchMyListSyncProductListFromDB()
        }
    }

    fun updateWeightIntoDB(product: ProductModel) {
        // Saves the selected weight as text for the product's BPN.
        doInIo{
            myListSyncProductRepositoryImpl.updateSelectedWeightSync(product.selectedWeight.toString(), product.id!!)
        }
    }

    fun addToProductList(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean,
        defaultQuantity: Boolean,
        isFrom: String? = null
    )
    : LiveData<com.dornerel.core.component.data.DataWrapper<out Resource<Any>?>> = liveData{
        // The arguments are stored for a retry. With custom lists on, a call from the cart saves
        // to the primary list, and any other call to the active list.
        productModelForRetry = product
        needToAddSelectedWeightFromDealsForRetry = needToAddSelectedWeightFromDeals
        defaultQuantityForRetry = defaultQuantity

        val bpnInfo = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
            product,
            needToAddSelectedWeightFromDeals,
            defaultQuantity,
            myListSyncMapData,
            false,
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                if (isFrom.equals("from_cart")) ShoppingListUtils.getPrimaryShoppingListId()
                else ShoppingListUtils.getActiveShoppingListId()
            } else null
        )
        val response = myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(bpnInfo, isFrom)
        emit(response)
    }

    fun addToMyListSyncDB(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        isSwappedItem: Boolean = false
    ) {
        // Saves to the active list (custom lists on) on IO, then reloads the cache.
        doInIo {
            val bpnInfo = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                product,
                needToAddSelectedWeightFromDeals,
                false,
                myListSyncMapData,
                isSwappedItem,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    ShoppingListUtils.getActiveShoppingListId() else null
            )
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSyncDB(bpnInfo)
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteToMyListSyncDB(productId: String) {
        // Marks the BPN deleted (status 1) in this list only, then reloads the cache.
        doInIo {
            myListSyncProductRepositoryImpl.updateDeletedStatusForBPNsInMyListSyncDB(
               listOf(productId), 1, false
            )
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteFromProductList(id: String?, isMoveListUndo: Boolean = false,
                              isDeleteFromAllList: Boolean? = false) {
        doInIo {
            // Marks the id deleted (status 1), in all lists when requested. A null id sends an
            // empty list.
            myListSyncProductRepositoryImpl.updateDeletedStatusForBPNsInMyListSyncDB(
                listOfNotNull(id), 1, isDeleteFromAllList == true
            )
            // The list screens' observers (MainActivity's product listener) wait for this answer.
            deleteMyListResponseLiveData.postValue(CoreDataWrapper.STATUS.SUCCESS)
            // An undo of a list move skips the cache reload.
            if (!isMoveListUndo) {
                fetchMyListSyncProductListFromDB()
            }
        }
    }

    fun updateStatusInProductModel(productModel: ProductModel, b: Boolean) {
        // Sets both the plain and the State flag so they stay equal.
        productModel.addedToProductList = b
        productModel.addedToProductListState = b
    }

    /**
     * Loads the build list and keeps it keyed by BPN id
     */
    fun fetchBuildList() {
        doInIo {
            // Rows with the same BPN collapse, and the last one wins.
            val buildList = buildListRepository.fetchBuildList()
            buildListMapData = buildList?.associateBy { it.bpnId }
        }
    }

    /**
     * fetch Product list from Room DB
     */
    fun fetchMyListSyncProductListFromDB() {
        doInIo {
            // With custom lists on, the map holds the active list and bpnsInShoppingList all
            // lists. Otherwise the map holds every list.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                val myListSyncList =
                    myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(ShoppingListUtils.getActiveShoppingListId())
                myListSyncMapData = myListSyncList.associateBy { it.bpn ?: "" }
                val myListData = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
                bpnsInShoppingList = myListData.map { it.bpn ?: "" }.distinct()
            } else {
                val myListSyncList =
                    myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
                myListSyncMapData = myListSyncList.associateBy { it.bpn ?: "" }
            }
        }
    }

    fun parseModel(data: ArrayList<ProductModel>, isAddToListCTAShown: Boolean? = null): List<ProductModel> {
        // Marks list membership on each product in place and returns them in a new list. With
        // custom lists on and the add-to-list CTA hidden, membership comes from
        // bpnsInShoppingList; otherwise from myListSyncMapData, which also supplies quantity,
        // weights and list ids. An empty or missing source marks products as deleted from the
        // list.
        var updatedData: ArrayList<ProductModel>
        if(MyListFeatureFlagUtils.isCustomListV1Enabled() && isAddToListCTAShown  != null && isAddToListCTAShown == false) {
            updatedData = ArrayList()
            for (item in data) {
                val bpn = item.id
                bpn?.let {
                    bpnsInShoppingList?.let { bpnsList ->
                        item.addedToProductList = bpnsList.contains(it)
                        item.itemDeletedFromList = !bpnsList.contains(it)
                        item.addedToProductListState = bpnsList.contains(it)
                    }
                    if(bpnsInShoppingList.isNullOrEmpty()) {
                        item.itemDeletedFromList = true
                    }
                }
                updatedData.add(item)
            }
        } else{
            updatedData = ArrayList()
            for (item in data) {
                val bpn = item.id
                bpn?.let {
                    myListSyncMapData?.let { map ->
                        item.addedToProductList = map.containsKey(bpn)
                        // The stored quantity is parsed as an Int: a null or empty value gives 0,
                        // and a non-numeric value throws.
                        item.quantityAddedInProductList = if(map[bpn]?.itemQuantity.isNullOrEmpty()) 0 else map[bpn]?.itemQuantity!!.toInt()
                        item.selectedWeightInProductList = if (map[bpn]?.weight.isNotNullOrEmpty()) map[bpn]?.weight!!
                            .toFloat() else 0.0f
                        item.maxWeightForProductList =if (map[bpn]?.maxWeight.isNotNullOrEmpty()) map[bpn]?.maxWeight!!
                            .toFloat() else item.maxWeight
                        item.weightIncrementForProductList = item.incrementWeight.toDouble()
                        item.itemDeletedFromList = !map.containsKey(bpn)
                        item.addedToProductListState = map.containsKey(bpn)
                        //capture SnS data while mapping
                        item.listItemId = map[bpn]?.itemId
                        item.listId = map[bpn]?.listId
                    }
                    if(myListSyncMapData.isNullOrEmpty()) {
                        item.itemDeletedFromList = true
                    }
                }
                updatedData.add(item)
            }
        }
        return updatedData
    }

    fun updateMyListSyncData(productModel: ProductModel, isFromBuyItAgain: Boolean = false, isAddToListCTAShown: Boolean? = false): ProductModel {
        // Products without an id are returned unchanged. Otherwise the list state, the
        // buy-it-again flag and the save-and-schedule label and visibility are filled in place.
        productModel.id?.let {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                bpnsInShoppingList?.let { bpnsList ->
                    productModel.addedToProductList = bpnsList.contains(it)
                    productModel.itemDeletedFromList = !bpnsList.contains(it)
                    productModel.addedToProductListState = bpnsList.contains(it)
                }
                if (bpnsInShoppingList.isNullOrEmpty()) {
                    productModel.itemDeletedFromList = true
                }
            } else {

                myListSyncMapData?.let { map ->
                    productModel.addedToProductList = map.containsKey(it)
                    productModel.quantityAddedInProductList =
                        if (map[it]?.itemQuantity.isNullOrEmpty()) 0 else map[it]?.itemQuantity!!.toInt()
                    productModel.selectedWeightInProductList =
                        if (map[it]?.weight.isNotNullOrEmpty())
                            map[it]?.weight!!
                                .toFloat() else 0.0f
                    productModel.maxWeightForProductList =
                        if (map[it]?.maxWeight.isNotNullOrEmpty())
                            map[it]?.maxWeight!!
                                .toFloat() else productModel.maxWeight
                    productModel.weightIncrementForProductList = productModel.incrementWeight.toDouble()
                    productModel.itemDeletedFromList = !map.containsKey(it)
                    productModel.addedToProductListState = map.containsKey(it)
                }
                if (myListSyncMapData.isNullOrEmpty()) {
                    productModel.itemDeletedFromList = true
                }
            }
            if (isFromBuyItAgain) {
                productModel.isFromBuyItAgain = true
            }
            productModel.saveAndScheduleLabel =
                saveAndScheduleBtnLabel(productModel, false)
            productModel.saveAndScheduleVisibility =
                scheduleAndSaveTextVisibility(
                    productModel,
                    snsVisibilityCheck(productModel),
                    false
                ) == View.VISIBLE
        }
        return productModel
    }

    fun updateUCADeliveryPrefs(storeId: String, banner: String, zipCode: String,
                               fullAddress: String? = null, deliveryPreference: Int) {
        doInIo {
            selectServiceTypeRepository.updateUCADeliveryPrefs(profileResLiveData,storeId,banner, zipCode, fullAddress, deliveryPreference)
        }
    }

    fun sendMultiClipCoupons( deeplinkuid: String,offerIds: String,view: View) {
        // Clips the offers with the household id on IO. Per item, no error updates the local clip
        // status from status 1, and the already-clipped code marks the offer clipped. Any other
        // item error, a top-level error or a failed request shows the failure snackbar.
        viewModelScope.launch(Dispatchers.IO) {
            val response = clipMultiCoupons(MultiClipRequest(deeplinkuid, userPreferences.hhid, offerIds))
            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                if (response.data?.errorCd.isNullOrEmpty() && response.data?.errorMsg.isNullOrEmpty()) {
                    var isFailure = false
                    response.data?.items?.forEach {
                        LogAdapter.debug("CoroutineScope", "Item: $it")
                        if (it.errorCd.isNullOrEmpty() && it.errorMsg.isNullOrEmpty()) {
                            it.itemId?.let { itemId ->
                                offerRepository.updateLocalClipStatus(itemId, (it.status
                                    ?: -1) == 1)
                            }
                        } else {
                            if (it.errorCd == "RSS05046E") {
                                //to handle already clipped error from response
                                it.itemId?.let { itemId ->
                                    offerRepository.updateLocalClipStatus(itemId, true)
                                }
                            } else {
                                LogAdapter.error(
                                    "CoroutineScope",
                                    "Clip Coupon error: Error Code${it.errorCd} || Message:${it.errorMsg}"
                                )
                                isFailure = true
                            }
                        }
                    }
                    displaySnackBarFromDeepLinkClippedDeals(isSuccess = !isFailure, view)
                } else {
                    displaySnackBarFromDeepLinkClippedDeals(isSuccess = false, view)
                    LogAdapter.error(
                        "CoroutineScope",
                        "sendMultiClipCoupons:Error Code${response.data?.errorCd} || Error Message:${response.data?.errorMsg}"
                    )
                }
            } else {
                displaySnackBarFromDeepLinkClippedDeals(isSuccess = false, view)
                LogAdapter.error(
                    "CoroutineScope",
                    "sendMultiClipCoupons:Error Code${response.errorCode} || Message:${response.message}"
                )
            }
        }
    }

    fun trackSNSAction(
        action: String,
        status: String,
        productId: String,
        snsSubscription: SnsSubscription?
    ) {
        // Sends an SnS cart action with product, status, frequency and customer kind. An
        // unsubscribe uses the page cached for the product, defaulting to "cart". A subscribe
        // records "cart" for the product, and the cache is saved back on every call.
        val context = Settings.GetSingltone().appContext
        val userPreference = UserPreferences(context)
        val scheduleAndSaveCache = userPreference.scheduleAndSaveStatusHashMap

        val analyticsMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsMap[DataKeys.FROM_CART] = true

        val cachedSnSStatus = scheduleAndSaveCache.takeIf { !it.isNullOrEmpty() } ?: hashMapOf()

        SnsAdobeAnalytics.trackAction(action, analyticsMap.apply {
            put(
                DataKeys.SCREEN_NAME, when (action) {
                    "ar:unsubscribe-schedule-and-save" -> {
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                            put(DataKeys.USER_MESSAGES, "toast-message|ss-remove")
                        }
                        cachedSnSStatus.get(productId)?.fromPage ?: "cart"
                    }
                    else -> "cart"
                }
            )
            put(DataKeys.PRODUCT_ID, productId)
            put(DataKeys.FP_SUBSCRIPTION_STATUS, status)
            put(DataKeys.PDP_FREQUENCY, getAnalyticsSNSFrequency(snsSubscription))
            put(
                DataKeys.SSCUSTOMER_STATUS,
                if (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true) "first" else "returning"
            )
        })

        if (action == "ar:subscribe-schedule-and-save") {
            cachedSnSStatus[productId] = ScheduleAndSaveStatus("cart", true)
        }
        UserPreferences(context).setScheduleAndSaveStatusHashMap(cachedSnSStatus)
    }

    private fun getAnalyticsSNSFrequency(snsSubscription: SnsSubscription?): String {
        // Example: count 1 gives "-" plus the week text and 4 gives "-4-" plus the weeks text.
        // Without a subscription the stored default is used, or "" when there is none.
        var frequency = ""
        if (snsSubscription?.isSnsSub == true) {
            val frequencyValue = snsSubscription.snsFrequency?.count ?: 1
            frequency = if (frequencyValue <= 1) {
                "-${getString(R.string.week_txt)}"
            } else {
                "-$frequencyValue-${getString(R.string.weeks_txt)}"
            }
        } else {
            val defaultFrequencyList =
                getAvailableFrequencyDataList()?.filter { it.isDefault == true }

            if (defaultFrequencyList != null && defaultFrequencyList.isNotEmpty()) {
                frequency = if((defaultFrequencyList[0].count ?: 0) > 1) "-${defaultFrequencyList[0].count}-${getString(R.string.weeks_txt)}" else
                    "-${getString(R.string.week_txt)}"
            }
        }
        return frequency
    }

    fun isStoreAvailable(): Boolean {
        // Open from hour 7 through hour 18, local time. For example, 6 and 19 count as closed.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return !(hour < 7 || hour >= 19)
    }

    fun makeAEMDugRxNWCalls() {
       // Starts the DUG Rx message request on a new checkout repository.
       CheckoutRepository().apply {
            getAEMDugRxMessages()
        }
    }

    fun aemWebMobileApiCall() {
        // Only logs the outcome of the web mobile call.
        viewModelScope.launch(Dispatchers.IO) {
            val result = getAemWebMobile()
            if (result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                logDebug("MainActivityVM", "WebMobileApiCallSuccess")
            } else if (result.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                logDebug("MainActivityVM", "WebMobileApiCallFailed")
            }
        }
    }


    private fun displaySnackBarFromDeepLinkClippedDeals(isSuccess: Boolean = false, view: View?) {
        // Shows a five-second snackbar with success or failure styling, and only when a view is
        // given.
        view?.let {
            CustomSnackbar.make(
                it,
                SpannableStringBuilder().append(
                    getString(if (isSuccess) R.string.toast_message_clipped_deals_success else R.string.toast_message_clipped_deals_failed)
                ),
                type = if (isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                iconResId = R.drawable.ic_close_without_circle_outline,
                marginLeft = it.resources.getDimensionPixelSize(R.dimen.margin_64),
                marginRight = it.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }

    /** [getTotalCartCount] in property form, as some screens read it. */
    val totalCartCount: String
        /**
         * The getter is renamed on the JVM, since getTotalCartCount would clash with the function
         * below.
         */
        @JvmName("totalCartCountValue") get() = getTotalCartCount()

    fun getTotalCartCount(): String {
        // Sums regular, marketplace, wine and (with MTO on) MTO counts. For example, 3+1+2+0 gives
        // "6".
        val wineCartCount = getTotalItemInWineCart()
        val marketPlaceItemsCount = getTotalItemInMarketplaceCart()
        val mtoItemsCount = if (Utils.isMtoFFEnabled()) getTotalMtoCartCount() else 0
        return (getTotalItemsInCart() + marketPlaceItemsCount + wineCartCount + mtoItemsCount).toString()
    }

    fun getPreparationTime(prepTime: String?, isFromPDP: Boolean = false): String {
        // Delegates to Util, passing whether the product details screen is asking.
        return Util.getPreparationTime(prepTime,isFromPDP)
    }

    fun isProductOutOfStock(product: ProductModel): Boolean {
        return product.isItemOutOfStock
    }
    fun getModifierOptionUpcList(options: List<OptionsItem>?): ArrayList<String?>? {
        // Returns null while the MTO flag is off or when no option has a UPC entry.
        if(!Utils.isMtoFFEnabled()){
            return null
        }
        val list: ArrayList<String?> = ArrayList()
        options?.forEach { option ->
            list.add(option.upcId)
        }
        return if(list.isEmpty()) null else list
    }
    /**
     * The list variant hides the stepper for weighted items with display type 3 and otherwise
     * follows isToShowStepperViewForList.
     */
    fun isToDisplayIncrementOrStepperForList(product: ProductModel) = if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
        !(product.sellByWeight == "P" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) && isToShowStepperViewForList(
            product
        )
    }
    else {
        !(product.sellByWeight == "W" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) && isToShowStepperViewForList(
            product
        )
    }

    fun isToShowStepperViewForList(product: ProductModel) =
        (product.price != .0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted))

    fun isToShowSelectWeightViewForList(product: ProductModel) = if(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
        isToShowStepperViewForList(product) && (product.sellByWeight == "P" && product.displayType == 3)
        else
        isToShowStepperViewForList(product) && (product.sellByWeight == "W" && product.displayType == 3)

    fun insertRecentlyViewProduct(bpnId: String?, title: String?) {
        // Both values are required; the insert runs on IO.
        if (bpnId == null || title == null)  return
        viewModelScope.launch(Dispatchers.IO) {
            recentlyViewProductRepository.insertRecentlyViewProduct(bpnId, title)
        }
    }

    /**
     * False when the SnS list or its flag is missing.
     */
    fun isNewSnSUser() = (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true)
    /**
     * True once the SnS list says either way whether the user is new.
     */
    fun isNewSNSUserFieldSet() = !(userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser.isNull())

    fun scheduleAndSaveTextVisibility(
        productModel: ProductModel,
        snsVisibilityCheck: Boolean,
        isArProductInProductList: Boolean,
    ): Int {
        // VISIBLE when the check passes for an in-stock AR product of a user whose new-user flag
        // is known, or for an out-of-stock AR product with an active subscription.
        if ((isNewSNSUserFieldSet() && saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && !isProductOutOfStock(
                productModel
            )) ||
            (saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && isProductOutOfStock(
                productModel
            ) && productModel.id?.let { getIsSnsSubscriptionActive(it) } == true))  {
            if (snsVisibilityCheck) {
                return View.VISIBLE
            }
        }
        // INVISIBLE keeps the space for a non-AR product in a list with AR products, or for an
        // out-of-stock product. Everything else is GONE.
        return if (saveAndScheduleInfoVisibility(productModel) && isArProductInProductList && !isArProduct(
                productModel
            ) && snsVisibilityCheck ||
            saveAndScheduleInfoVisibility(productModel) && isProductOutOfStock(productModel) && snsVisibilityCheck
        ) {
            View.INVISIBLE
        } else {
            View.GONE
        }
    }

    fun navigationOnSnsUserOrNot(
        productModel: ProductModel,
        bundle: Bundle,
        position: Int,
        isSaveAndScheduleBtnLabel: Boolean,
        isFromMyListBiaFragment: Boolean,
    ) {
        // An active subscription without a next fulfilment date opens the partner web view and
        // stops.
        if (isSubscriptionActive(productModel)) {
            val nextFullFillmentDate = getFullFillmentDate(productModel)
            if (nextFullFillmentDate.isNullOrEmpty()) {
                PartnerWebviewHelper.createPartnerWebview(
                    Partner.SCHEDULE_SAVE,
                    isSubscription = true
                )
                return
            }
        }
        // A returning user on the save-and-schedule label gets the CTA event. A new SnS user opens
        // product details on the SnS tab. Others open the web view and send the MSI action with
        // the page path.
        if (isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel)) {
            saveScheduleCta(bundle, isSaveAndScheduleBtnLabel)
        } else {
            if (isNewSnSUser()) {
                openProductDetails(
                    productModel,
                    position,
                    selectedSnSTabPosition = true
                )
            } else {
                PartnerWebviewHelper.createPartnerWebview(
                    Partner.SCHEDULE_SAVE,
                    isSubscription = true
                )
                val pagePath = if (isFromMyListBiaFragment) {
                    PagePath("my-items", "buy-it-again", "view-all")
                } else {
                    PagePath("home")
                }
                SnsAdobeAnalytics.trackSnsActionToMSI(
                    isNewSnSUser(),
                    productModel,
                    SnsAdobeAnalytics.getMSITrackAction(getFulfillmentTypeText()),
                    pagePath.toString()
                )
            }
        }
    }

    fun isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel: Boolean) =
        isSaveAndScheduleBtnLabel && !isNewSnSUser()

    /**
     * Returns the formatted OutOfStock *Sns Subscription Products* message
     *
     * @return Formatted String based on FulfillmentType delivery/PICUP
     */
    fun getSnsOutOfStockMessageForSubscribedProduct(): String {
        return Settings.GetSingltone().appContext.getString(R.string.out_of_text_next_delivery_txt).format(
            getFulfillmentTypeText()
        )
    }

    /**
     * Returns the "Pickup"|"Delivery|Empty" String based on FulfillmentType
     *
     * @return "Pickup"|"Delivery"|Empty String based on FulfillmentType
     */
    fun getFulfillmentTypeText(): String {
        // Returns the pickup label for DUG, the delivery label for delivery, and "" otherwise.
        val fulfillmentType = userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType
        return when {
            fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug), true) -> {
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug)
            }

            fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery), true) -> {
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Checks if the fulfilment type is pickup or delivery.
     *
     * @return true if the fulfilment type is pickup or delivery, false otherwise.
     */
    fun isFulfillmentTypeIsPickupOrDelivery(): Boolean {
        val fulfillmentType = userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType
        return fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug), true) ||
                fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery), true)
    }

    /**
     * Checks if the subscription is active for a given product ID.
     *
     * @param productId The ID of the product for which to check the subscription.
     * @return True if the subscription is active, false otherwise.
     */
    fun getIsSnsSubscriptionActive(productId: String):Boolean{
        return userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
            val subscribeDItem = items.firstOrNull { it.productBpn.equals(productId) }
            subscribeDItem?.isActiveSubscription
        } ?: false
    }

    fun isSubscriptionActive(product: ProductModel): Boolean =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val subscribeDItem = items.firstOrNull { it.productBpn == product.id }
                subscribeDItem?.isActiveSubscription
            } ?: false

    fun getFullFillmentDate(product: ProductModel): String? =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val subscribeDItem = items.firstOrNull { it.productBpn == product.id }
                subscribeDItem?.nextFulfillmentDate
            }

    /**
     * Returns the next fulfillment date of the subscribed product as text, "null" when there is none.
     */
    fun getFullFilamentDateByProductID(productID: String): String =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val subscribeDItem = items.firstOrNull { it.productBpn == productID }
                subscribeDItem?.nextFulfillmentDate
            }.toString()

    fun getSubscribedProductFrequency(productID: String): Frequency?{
       // Returns the frequency of the first subscribed item with this BPN, or null.
       return userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.firstOrNull { product -> product.productBpn ==  productID }?.frequency
    }

    /**
     * Checks if the fulfillment type is pickup.
     * @return true if the fulfillment type is pickup, false otherwise.
     */
    fun isFullfillmentTypePickup(): Boolean {
        return userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType?.equals(
            Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
            true
        ) ?: false
    }

    /**
     * Checks if the fulfillment type is "delivery".
     * @return true if the fulfillment type is "delivery", otherwise false.
     */
    fun isFullfillmentTypeDelivery(): Boolean {
        return userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType?.equals(
            Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
            true
        ) ?: false
    }

    /**
     * Retrieves the subscribed frequency value for a given product.
     * @param product The [ProductModel] for which to retrieve the subscribed frequency value.
     * @return The [SnsFrequency] object containing the frequency details.
     */
    private fun getSubscribedFrequencyValue(product: ProductModel?): SnsFrequency? =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val frequency = items.firstOrNull { it.productBpn == product?.id }?.frequency
                // Example: count 1 with "WEEK" gives " week" (countText is ""), and count 2 gives
                // "2 week". The raw unit is kept.
                frequency?.run {
                    // do not add number for delivery 1 frequency in case, show "Every week" not "Every 1 week".
                    val countText: String = if (count != 1) {
                        count.toString()
                    } else {
                        ""
                    }
                    SnsFrequency(count, "$countText ${unit?.lowercase()}", unit = unit)
                }
            }

    /**
     * Retrieves the subscribed frequency analytic value for a given product ID.
     * @param productID The ID of the product.
     * @return The subscribed frequency analytic value.
     */
    fun getSubscribedFrequencyAnalyticValue(productID: String): String? {
        var subscribedFrequencyAnalyticValue: String? = null
        // Example: count 1 gives "every-" plus the week text, and 3 gives "every-3-" plus the
        // weeks text. Null when nothing matches.
        userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
            val frequency = items.firstOrNull { it.productBpn == productID }?.frequency
            frequency?.apply {
                subscribedFrequencyAnalyticValue = if (count == 1) {
                    "${getString(R.string.every).lowercase()}-${getString(R.string.week_txt)}"

                } else {
                    "${getString(R.string.every).lowercase()}-${this.count}-${getString(R.string.weeks_txt)}"
                }
            }
        }
        return subscribedFrequencyAnalyticValue
    }

    /**
     * Creates a content description for the frequency title.
     * @return The content description for the frequency title.
     */
    fun getFrequencyTitleContentDesc(): String = this.getSnsFrequencyTitle()

    fun getFrequencyLearnMoreDetailDescription(): String{
        // Returns the same description as getSnsFrequencyLearnMoreDetailDescription.
        return this.getSnsFrequencyLearnMoreDetailDescription()
    }

    private fun setEVar12And14ForAnalytics(
            productModel: ProductModel,
            products: List<ProductModel>
    ) {
        // Marks the analytics model as a cart edit. evar14 becomes "#cart-edit#" plus search, "#",
        // recommendations and coordinates.
        productModel.productModelForAnalytics.evar12 = "cart-edit"

        productModel.productModelForAnalytics.evar14 =
                "#".plus("cart-edit")
                    .plus("#")
                    .plus(productModel.getSearch())
                    .plus("#")
                    .plus(productModel.getRecommendations())
                    .plus(
                            productModel.getCoordinatesFrom(
                                    products, null
                            )
                    )


    }

    /**
     * Stops Store Map Foreground Service and the user location polling job,
     * then stops positioning
     */
    fun stopPositioning() {
        // The service and the polling job stop at once, and the store is cleared. The positioning
        // stop itself runs in viewModelScope.
        stopStoreMapForegroundService()
        backgroundPositionManager.stopPollingUserLocationJob()
        autoIsmEnteredStoreDugObject = null
        viewModelScope.launch {
            backgroundPositionManager.stopPositioning()
        }
    }

    /**
     * Stops Store Map Foreground Service.
     */
    fun stopStoreMapForegroundService() {
        StoreMapPositioningForeGroundService.stopService(Settings.GetSingltone().appContext)
    }

    /**
     * Checks if we are already in the store and stops the generation of real time user position
     */
    fun checkAndStopPositioning(currentStoreId: String) {
        // The store check runs on viewModelScope.
        viewModelScope.launch { backgroundPositionManager.checkAndStopPositioning(currentStoreId) }
    }

    fun startPositioningStateObserver(context: Context) {
        // Collects positioning states until viewModelScope is cancelled, handing each one to a
        // PositioningStateCollector.
        viewModelScope.launch {
            backgroundPositionManager.getPositionManager().positioningState.collect(
                    PositioningStateCollector(
                            this@MainActivityViewModel,
                            context
                    )
            )
        }
    }

    /**
     * This method identifies if we should start our scanning service for Indoor positioning
     */
    internal fun shouldStartBackgroundPositioning(): Boolean {
        // Needs the omni auto-pick-path feature for the store, no automatic ISM session yet,
        // background location enabled and a logged-in user.
        return com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(userPreferences.storeId) &&
                !userPreferences.autoIsmSession &&
                umaSystemPreference.getBoolean("BackGroundLocationEnabled", false) &&
                loginPreferences.isLoggedIn()
    }

    /**
     * Start checking user is still inside the store or not.
     */
    fun startTaskToVerifyUserStillInStoreOrNot(){
        // Does nothing until a store was entered and recorded.
        autoIsmEnteredStoreDugObject?.let {
            backgroundPositionManager
                .verifyUserIsStillInStoreOrNot(latitude = it.latitude,longitude = it.longitude)

        }

    }

    private fun createBackgroundPositionManager() = run {
        // Initializes Di only once, then builds a manager from its building, position and
        // credentials managers.
        if(!Di.isInitialized()){
            Di.initialize()
        }
        BackgroundPositionManager(Di.buildingManager,Di.positionManager,WayFinderLoginUseCaseImpl(
            Di.credentialsManager,Di.buildingManager))
    }

    fun updateBackgroundLocationAppSettingsState(isToggleDisabled: Boolean) {
        // Uses setValue, so it must run on the main thread.
        backgroundLocationAppSettingsStateLiveData.value = isToggleDisabled
    }

    fun getSignInSignUpContentValue() {
        // The flag is true only for the launch-new-flow answer with a value of "b" (ignoring
        // case). When true, it logs the time since the prefetch, then clears the forced-launch
        // flag. The flag is posted in every case.
        ABTestingHelper.performSingleAdobeTargetRetrieveWithCallback(
            "ACIP42433",
            "",
            shouldSendNotification = true,
            abTestingCallBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    val flag = responseV2 is ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow &&
                            responseV2.abTestValue.isNotNullOrEmpty() && responseV2.abTestValue.equals("b",true)

                    if(flag) {
                        val networkDelayTimInSeconds = System.currentTimeMillis() - prefetchMilliSeconds
                        logDebug(
                            "MainActivityVM",
                            if(forciblyLaunchExistingLanding) {
                                getString(R.string.force_launch_true,networkDelayTimInSeconds)
                            } else {
                                getString(R.string.force_launch_false)
                            },
                            true
                        )
                        forciblyLaunchExistingLanding = false
                    } else {
                        logDebug("MainActivityVM",getString(R.string.force_launch_false), true)
                    }
                    adobeTargetNewLandingRetrieveLiveData.postValue(flag)
                }
            }
        )
    }

    fun callAdobeTargetPrefetchForLandingScreen() {
        // Records the start time, then runs the prefetch on a new IO scope not tied to the view
        // model.
        prefetchMilliSeconds = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            ABTestingHelper.performSingleAdobeTargetPrefetchWithCallback(
                prefetchLocation = "ACIP42433",
                abTestingCallBack = object : AbTestingPrefetchCallBack {
                    // This tree's prefetch answers with a status only: a fresh success is what
                    // forces the landing check; the landing prefetch holder gets the outcome.
                    override fun callPrefetchData(status: PrefetchCallStatus) {
                        when (status) {
                            PrefetchCallStatus.SUCCESS -> {
                                forciblyLaunchExistingLanding = true
                                adobeTargetNewLandingPrefetchLiveData.postValue(true)
                            }
                            else -> adobeTargetNewLandingPrefetchLiveData.postValue(status != PrefetchCallStatus.FAILURE)
                        }
                    }
                }
            )
        }

    }

    private val oosFindSubstitutionDelegate = lazy { SingleLiveEvent<Boolean>() }

    fun getTwoWayOrderDetailsTitle(model: ItemDetailsTwoWayHeaderUiModel): String {
        // Returns the section title for each order details type. The substituted title depends on
        // whether the order is in a picking or pre-pick event.
        return when(model.type) {
            OrderDetailsItemType.OUT_OF_STOCK -> getString(R.string.oos_small)
            OrderDetailsItemType.SUBS_TO_REVIEW -> getString(R.string.two_way_items_to_review,model.size)
            OrderDetailsItemType.SUBSTITUTED -> {
                getString(
                    if(model.orderStatus?.isPickingEvent() == true || model.orderStatus?.isPrePickEvent() == true) {
                        R.string.two_way_reviewed_substitutions
                    } else {
                        R.string.substitutions_header})}
            OrderDetailsItemType.ORDER_ITEMS -> (getString(model.orderStatus?.itemsSubSectionTitle ?: R.string.item_details))
            OrderDetailsItemType.IN_REVIEW_OR_REFUND -> (getString(R.string.refund))
            OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT -> (getString(R.string.sub_without_replacement_sub_title))
        }
    }

    /**
     * Signals that the find substitution bottom sheet should be opened.
     */
    fun openFindSubstitutionBottomSheet(){
        // Uses setValue, so it must run on the main thread.
        oosFindSubstitution.value = true
    }

    fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // Positions default to -1 when the layout manager is missing, and that skips the walk.
        var firstCompletelyVisibleItemPosition = layoutManager?.run { firstVisibleItemPosition() }?:-1
        var lastCompletelyVisibleItemPosition = layoutManager?.run { lastVisibleItemPosition() }?:-1
        val adapter = (recyclerView.adapter as? ProductAdapter)
        val totalItemCount = adapter?.products?.size ?: 0

        // Skip processing if nothing is visible
        if (firstCompletelyVisibleItemPosition != -1 && lastCompletelyVisibleItemPosition != -1 && totalItemCount > 0) {
            // The last position is clamped to the adapter's size. For example, visible 3..12 with
            // 10 products checks 3..9.
            lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition.coerceAtMost(totalItemCount - 1)
            if (firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition) {
                // Invalid range, skip
            } else {
                try {
                    var index = firstCompletelyVisibleItemPosition
                    while (index <= lastCompletelyVisibleItemPosition) {
                        val projectModel = adapter?.products?.get(index)
                        // Only registered sponsored products not yet viewed are sent, and only
                        // when their view is horizontally visible.
                        if (projectModel != null && isSponsoredProductNotViewed(projectModel)) {
                            val holder = layoutManager?.findViewByPosition(index)
                            if (ViewVisibilityChecker.isProductHorizontallyVisible(holder)) {
                                trackSponsoredProduct(projectModel)
                            }
                        }
                        index++
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    LogAdapter.error("MainActivityViewModel", ex.message)
                }
            }
        }
    }

    /**
     * Setup tracking map with on-view beacon ids for sponsored products
     * @param items product models to be tracked
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        items.filter { it.showSponsored }.forEach { sponsoredProduct ->
            sponsoredProduct.onViewBeaconId?.let { beaconId ->
                if (!sponsoredAdsImpressionTracker.containsKey(beaconId)) {
                    sponsoredAdsImpressionTracker[beaconId] = false
                }
            }
        }
    }

    fun getMkpAuthoredPageTitleForAnalytics(): String? {
        // An empty title or the text "null" falls back to "seller-listing".
        var pageTitle = mkpAuthoredPageTitle
        if (pageTitle.isNullOrEmpty() || pageTitle.equals("null", false)) {
            pageTitle = "seller-listing"
        }
        return pageTitle
    }

    fun trackSponsoredProduct(product: ProductModel?) {
        product?.eventTracking?.beacons?.onViewBeacon?.let { beaconUrl ->
            val adId = beaconUrl.beaconId("rm?")
            executeCriteoAdImpressionAPI(adId)
        }
    }

    fun executeCriteoAdImpressionAPI(adId: String): Job {
        // Updating the ads impression with the ad-id
        sponsoredAdsImpressionTracker[adId] = true
        return doInIo {
            criteoAdRepo.onAdViewed(adId)
        }
    }

    /**
     * Checks whether the product is a sponsored product whose onViewBeacon has not been called yet
     * @param product
     * @return Boolean
     */
    fun isSponsoredProductNotViewed(product: ProductModel?): Boolean {
        // False for non-sponsored products, for a null product, and for ids not registered in the
        // tracker.
        return product?.let {
            if (it.showSponsored) {
                val impressionStatus = sponsoredAdsImpressionTracker[it.onViewBeaconId]
                // Only products registered in the tracker and not yet viewed
                impressionStatus == false
            } else {
                false
            }
        } ?: false
    }

    fun trackOnLoadBeacons(items: List<ProductModel>) {
        // Collects the load beacon ids of sponsored products and sends them in one call, skipping
        // an empty list.
        val loadBeaconsList = arrayListOf<String>()

        items.filter { it.showSponsored }.forEach { sponsoredProduct ->
            sponsoredProduct.eventTracking?.beacons?.onLoadBeacon?.let { beaconUrl ->
                val adId = beaconUrl.beaconIdWithoutKey("rm?rm_e=")
                loadBeaconsList.add(adId)
            }
        }

        if(loadBeaconsList.isNotEmpty()) {
            executeCriteoAdLoadAPI(loadBeaconsList)
        }
    }

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>) = doInIo {
        // Sends the load beacons for the home screen on IO.
        criteoAdUseCase.onAdsLoaded(productModels.getOnLoadBeaconsList(), AdScreen.HOME)
    }

    @Bindable
    fun isToDisplayComposePC(): Boolean {
        return isGridPCRedesignFFEnabled
    }

    /**
     * Flags the notification preference when either push flag is on and the app is not a fresh
     * install. It uses setValue, so the call must run on the main thread.
     */
    fun checkAndUpdatePushNotificationPreference() {
        // If a push notification setting is enabled and it's not a fresh install, flag the notification preference
        if ((UtilFeatureFlagRetriever.isDecoupleGroceryPushNotificationsEnabled() ||
                UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) && !oneTimePreferences.isFreshInstalled()) {
            notificationPreferenceLiveData.value = true
        }
    }

    fun getProductListDataInfoPCcarousel(productList: List<ProductModel>): SnapshotStateList<ProductModel> {
        // Starts a background reload of whichever cache is empty (list sync first), and maps the
        // products with the current caches at once. The result may therefore reflect older list
        // data until the reload ends.
        if (myListSyncMapData.isNullOrEmpty()) {
            fetchMyListSyncProductListFromDB()
        } else if (buildListMapData.isNullOrEmpty()) {
            fetchBuildList()
        }
        return parseModel(ArrayList(productList)).toMutableStateList()
    }

    fun resetInStoreFulfillmentPreference() {
        // Reset the selected delivery preference type
        if (UtilFeatureFlagRetriever.isInStoreFulfillmentPreferenceSignInResetEnabled()) {
            // -1 clears the saved delivery preference type, and only while the sign-in reset flag
            // is on.
            deliveryTypePreferences.selectedDeliveryPreferenceType = -1
        }
    }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job {
        // Sends the load beacons on IO and returns the job.
        return doInIo { criteoAdRepo.onAdsLoaded(onLoadBeaconsList) }
    }

    fun getZipCodeForFulfillmentMisMatch(isFulfillmentMisMatch: Boolean): String {
        // Returns the zip for a fulfilment mismatch or a divestiture store launch, and ""
        // otherwise.
        return if (isFulfillmentMisMatch || Util.launchZipCodeForDivestitureStore()) getZipCode() else ""
    }

    /**
     * Login-less check-in applies only to logged-out users with its flag on.
     */
    fun isLoginLessCheckInEnable() = UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn() && !loginPreferences.isLoggedIn

    fun fetchInAppMarketingData() {
        // Skipped while the year-end review flag is on. A success with messages posts the mapped
        // banners; an error only logs.
        if (UtilFeatureFlagRetriever.isp13nYearEndReviewEnabled()) {
            return
        }
        doInIo {
            val result = inAppMarketingUseCaseImpl.fetchInAppMarketing(getZipCode())
            when (result) {
                is ApiNetworkResult.Success -> {
                    val inAppMessages = result.response?.inAppMessages
                    inAppMessages?.let { messages ->
                        inAppMarketingResponse.postValue(
                            InAppMarketingDataMapper().transformInAppMarketingMessagesToStickyBannerUiModel(
                                messages
                            )
                        )
                    }
                }
                is ApiNetworkResult.Error -> {
                    LogAdapter.error(
                        CoroutineScope::class.java.simpleName,
                        "fetchInAppMarketingData:Error Code" + result.statusCode + " || Message:" + result.errorMsg,
                        true
                    )
                }
                else -> {}
            }
        }
    }

    fun getElevatedUserABTestValue() {
        // Stores the elevated-user test value, or "" for any other answer type.
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            campaignId = ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            defaultValue = "",
            shouldSendNotification = true,
            abTestingCallBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    userPreferences.elevatedUserMboxValue =
                        (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue
                            ?: ""
                }
            }
        )
    }

    fun saveSelfMergeAccountData(selfMerge: SelfMergeAccount) {
        // Copies the merge flags, treating null as false. The merge prompt needs both the prompt
        // and the multi-accounts flags.
        userPreferences.isMultiAccounts = selfMerge.multiAccounts == true
        userPreferences.isEligibleForMerge = selfMerge.eligibleForMerge == true
        userPreferences.mergeRequestStatusValue = selfMerge.status
        userPreferences.isMergeAccountPrompt = selfMerge.prompt == true
        userPreferences.shouldShowMergeAccountPrompt = selfMerge.prompt == true && selfMerge.multiAccounts == true

        // A completed merge shows the completed prompt when UserUtils allows it
        showMergeAccountCompletedPrompt = selfMerge.status.equals(
            "COMPLETED",
            true
        ) && UserUtils.showMergeAccountCompletedPrompt(Settings.GetSingltone().appContext)

        // Posts true when either prompt should show, and nothing otherwise.
        if (userPreferences.shouldShowMergeAccountPrompt || showMergeAccountCompletedPrompt) {
            _isSelfMergeSavedOnUpgrade.postValue(true)
        }
    }
    fun hideIsmDialogScreen(hide: Boolean = true) {
        // Applies only with the enhanced landing flag and the ISM state on.
        if (UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && userPreferences.ismState) {
            shouldHideIsmDialogScreen = hide
        }
    }

    fun saveAccountInfoCheckData(
        emailVerificationPrompt: Boolean? = false,
        phoneVerificationPrompt: Boolean? = false
    ) {
        // Prompts when either verification prompt is true.
        userPreferences.setShouldShowAccountInfoCheckPrompt(
            emailVerificationPrompt == true || phoneVerificationPrompt == true
        )
    }

    fun isMultiListExpBorCEnabled(): Boolean {
        // True for experience B or C of the multi-list foundation value.
        return listNewFoundationEOTValue == Constants.NewShoppingListFoundationUiExperience.EXP_B || listNewFoundationEOTValue == Constants.NewShoppingListFoundationUiExperience.EXP_C
    }


    fun setFeatureFlagConfigForANDAuth() {
        // Passes three feature flags to the MFA helper.
        OktaMfaDataHelper.setFeatureFlagConfig(
            FeatureFlgModel(UtilFeatureFlagRetriever.isCaptureNonMfaKeyEnabled(),
                UtilFeatureFlagRetriever.isNetworkErrorTrackingAIEnabled(),
                UtilFeatureFlagRetriever.isVeracodeHashingIncreasedIterationEnabled()))
    }

    fun triggerAdobeNotificationForGridPC() {
        // Notifies only with the grid flag on and a known grid experience value.
        if (isGridPCRedesignFFEnabled && adobeGridProductExp.isNotNullOrEmpty()) {
            ABTestingHelper.performAdobeTargetNotification(
                listOf(ABTestingHelper.PrefetchLocation.PREFETCH_GRID_CARD_REDESIGN.campaignId)
            )
        }
    }

    fun performAdobeTargetNotification(mboxes: List<String>) {
        ABTestingHelper.performAdobeTargetNotification(mboxes)
    }

    fun updateMultiListExperimentConstants() {
        // Lowercases the stored value and maps a, b and c to the constants. An unrecognised value
        // leaves the constants as they were, while the flag off or no value resets them to variant
        // a.
        var multiListFoundationAbTestValue: String? = userPreferences.multiListFoundationAbTestValue
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && multiListFoundationAbTestValue != null && multiListFoundationAbTestValue.isNotNullOrEmpty()) {
            multiListFoundationAbTestValue = multiListFoundationAbTestValue.lowercase(Locale.ROOT)
            if (multiListFoundationAbTestValue == getString(R.string.mbox_content_a).lowercase(Locale.ROOT)) {
                Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = false
                Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "a"
            } else if (multiListFoundationAbTestValue == getString(R.string.mbox_content_b).lowercase(
                    Locale.ROOT
                )
            ) {
                Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = true
                Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "b"
            } else if (multiListFoundationAbTestValue == getString(R.string.mbox_content_c).lowercase(
                    Locale.ROOT
                )
            ) {
                Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = true
                Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "c"
            }
        } else {
            Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = false
            Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "a"
        }
    }
    val addRemoveProductToListEvent: SingleLiveEvent<Boolean?>
        get() = _addRemoveProductToListEvent

    /**
     * Always the plain cart icon, whatever the ISM state.
     */
    @get:Bindable
    val cartIcon: Int
        get() = R.drawable.ic_cart

    fun fetchWaitingRoomStatus() {
        // A missing wait value maps to RoomType.NONE. An error reports a metric and posts NONE.
        doInIo {
            val response = this@MainActivityViewModel.waitingRoomRepository.fetchWaitingRoomResponse()
            when (response.status) {
                Status.SUCCESS -> {
                    val userWait = response.data?.userWait ?: RoomType.NONE.value
                    _waitingRoomTypeLiveData.postValue(RoomType.fromValue(userWait))
                }

                else -> {
                    reportMetric("waitingRoomFetchError", 0L)
                    _waitingRoomTypeLiveData.postValue(RoomType.NONE)
                    LogAdapter.debug("CoroutineScope", "Error fetching waiting room status")
                }
            }
        }
    }

    fun primaryUserPrefs(userPreferences: UserPreferences): PrimaryCredentials {
        // A snapshot of the current user's store and address fields for setSecondaryUserPrefs.
        // Null delivery store and second address become "".
        return PrimaryCredentials(
            userPreferences.storeId,
            userPreferences.deliveryStoreId ?: "",
            userPreferences.address1,
            userPreferences.address2 ?: "",
            userPreferences.city,
            userPreferences.state,
            userPreferences.postalCode,
            userPreferences.stores,
            userPreferences.accountBrand,
            userPreferences.temporaryZip,
            userPreferences.HHID
        )
    }

    fun setSecondaryUserPrefs(primaryCredentials: PrimaryCredentials) {
        // Saves the current delivery type as primary and sends the UCA update for the primary
        // store. It then writes the primary credentials back into user preferences, dropping null
        // stores.
        dp = deliveryTypePreferences
        userPreferences.primaryDeliveryPrefs = deliveryTypePreferences.selectedDeliveryPreferenceType
        updateUCADeliveryPrefs(
            primaryCredentials.storeId.toString(),
            primaryCredentials.brand.toString(),
            primaryCredentials.postalCode.toString(),
            primaryCredentials.address1,
            deliveryTypePreferences.selectedDeliveryPreferenceType
        )
        userPreferences.postalCode = primaryCredentials.postalCode.toString()
        userPreferences.storeId = primaryCredentials.storeId.toString()
        userPreferences.deliveryStoreId = primaryCredentials.deliveryStoreId
        userPreferences.address1 = primaryCredentials.address1.toString()
        userPreferences.address2 = primaryCredentials.address2
        userPreferences.city = primaryCredentials.city
        userPreferences.state = primaryCredentials.state.toString()
        userPreferences.stores = primaryCredentials.stores?.filterNotNull()?.toSet()
        userPreferences.temporaryZip = primaryCredentials.temporaryZip
        userPreferences.accountBrand = primaryCredentials.brand.toString()
        userPreferences.HHID = primaryCredentials.HHID
    }

    /**
     * These private holders are declared after the init blocks, so their initializers run after
     * construction code. Only getters read them.
     */
    private val _profileLiveData: MutableLiveData<DataWrapper<ProfileData>> =
        MutableLiveData<DataWrapper<ProfileData>>()

    private val _notificationPermissionLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    private val _notificationPreferenceLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    private val _postSignInTokenLiveData: MutableLiveData<DataWrapper<OktaAccessToken>> =
        MutableLiveData<DataWrapper<OktaAccessToken>>()


    private val _temporalProgressBarEligibleItemLiveData = MutableLiveData<TempProgressBarModel>()
    val subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>>
        get() = _subscriptionApiStatusLiveData
    /**
     * This initializer runs after the init blocks, replacing the holder the second init block
     * stored through profileResLiveData.
     */
    private var _profileResLiveData: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()

    // Opens the weight stepper with the remaining argument left at its default.
    fun openProductWeightForEligibleItem(product: ProductModel, view: BaseWeightStepperView?) {
        openProductWeightForEligibleItem(product, view, false)
    }

    // Opens the weight selection without a stepper view.
    fun openSelectProductWeight(product: MyProductListUiModel) {
        openSelectProductWeight(product, null)
    }

    /**
     * Login error state for bound views.
     */
    var isLoginError: ObservableBoolean = ObservableBoolean(false)

    var mtoken: String? = null
        get() = ""

    fun setLoginErrorMsg(loginErrorMsg: String?) {
    }

    /**
     * Builds the preferences and repositories once per factory from the application context.
     * create always returns a MainActivityViewModel, with the default zone repository and the IO
     * dispatcher. The unchecked cast assumes the requested class is MainActivityViewModel.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        private val context: Context = Settings.GetSingltone().getAppContext()

        val loginPreferences = LoginPreferences(context)
        val userPreferences = UserPreferences(context)
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        val oneTimePreferences = OneTimePreferences(context)
        val timeStampPreferences = TimeStampPreferences(context)
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        val inAppMarketingUseCaseImpl =
            InAppMarketingUseCaseImpl(ZonesRepositoryImpl())

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainActivityViewModel(
                loginPreferences,
                userPreferences,
                deliveryTypePreferences,
                oneTimePreferences,
                timeStampPreferences,
                selectServiceTypeRepository,
                inAppMarketingUseCaseImpl
            ) as T
        }
    }
}
