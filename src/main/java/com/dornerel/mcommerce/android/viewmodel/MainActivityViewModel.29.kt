package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.reportMetric
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Status
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.subscriptions.usecase.CreateSnSAddSubscriptionsUsecaseImpl
import com.gg.uma.feature.waitingroom.network.repo.WaitingRoomRepositoryImpl
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.PrimaryCredentials
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.doInIo

/**
 * Each ViewModel instance gets its own DftaUiDataManagerImpl and DftaAnalyticsImpl, and their
 * members are delegated to those objects.
 */
class MainActivityViewModel(
    val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    val deliveryTypePreferences: DeliveryTypePreferences,
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager by DftaUiDataManagerImpl(), DftaAnalytics by DftaAnalyticsImpl() {

    var adobeGridProductExp: String? = null

    @get:Bindable
    var adobePDPRedesign = false

    @get:Bindable
    var adobeSelectWeightCta = false

    var aisleBundle: Bundle? = null

    var analyticsMfaContextData: Map<String, Any>? = null

    var autoIsmEnteredStoreDugObject: DugObject? = null

    var bpnsInShoppingList: List<String>? =
        null

    var buildListMapData: Map<String, BuildListEntity>? = null

    var cancelSubscriptionData: CancelSubscriptionData? = null

    var cartSlotSelectionEOTValue = false

    var dealsOnBoardingCtaClicked = false

    var dealsSearchExperience = false

    var defaultQuantityForRetry = false

    var dietaryPrefsMemberTabAbTestValue: String? = null

    var dugArrivalSettings: DugArrivalSetting? = null

    var elevatedUseFlowDelay: Long = 0L

    var fpCancelToHomeNav = false

    var hideAddToListIcon = false

    var ismHeroCarouselCache: IsmHeroCarouselCache? = null

    var mkpAuthoredPageTitle: String? = null

    var myListSyncMapData: Map<String, MyListSyncEntity>? = null

    var needToAddSelectedWeightFromDealsForRetry = false

    val inAppMarketingResponse = MutableLiveData<List<StickyBannerUiModel>>()

    /**
     * The backing event is private, but the getter returns the same instance, so callers can still
     * post to it.
     */
    private val _addRemoveProductToListEvent = SingleLiveEvent<Boolean>()
    val addRemoveProductToListEvent: SingleLiveEvent<Boolean>
        get() = _addRemoveProductToListEvent

    val addToListLiveData = MutableLiveData<Boolean>()

    var firstSlotApiLiveData = MutableLiveData<DataWrapper<Boolean>>()

    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    val configUpdatedLiveData = MutableLiveData<Boolean>()

    val adobeTargetPrefetchLiveData = MutableLiveData<PrefetchCallStatus>()

    /*LiveData for Retrieve API*/
    val adobeTargetRetrieveLiveData = MutableLiveData<ABTestingResponseV2>()

    /*LiveData for Retrieve API of new landing page*/
    val adobeTargetNewLandingRetrieveLiveData = MutableLiveData<Boolean>()

    /*LiveData for Prefetch API of new landing page*/
    val adobeTargetNewLandingPrefetchLiveData = MutableLiveData<Boolean>()

    var needToRefreshProductListLiveData = MutableLiveData<Boolean>()

    var needToRefreshClipDealsListLiveData = MutableLiveData<Boolean>()

    /**
     * This uses the SingleLiveEvent from the util package, which differs from the one imported for
     * _addRemoveProductToListEvent.
     */
    val launchSpecificScreenOnShoppingList =
        com.dornerel.mcommerce.android.util.SingleLiveEvent<ShoppingListScreens>()

    var errorHandlerForListSyncAPILiveData = MutableLiveData<String>()

    var deleteMyListResponseLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>()

    @get:Bindable
    var adobeRevampShopTag: String? = null

    @get:Bindable
    var adobeGoogleAdOnSearch = false

    val cartCountLiveData = MutableLiveData<String>()

    val cartListModified = MutableLiveData<List<ProductModel>>()

    var dftaDataListForAnalytics: List<BaseUiModel>? = null

    /*LiveData for access token*/
    var accessTokenLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>? = null

    var elevatedUseMboxValue: String? = null

    val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()

    var changeRecipeCarouselPlacement: Boolean? = null

    var enableDynamicFilterTiles: Constants.DynamicFilterTilesExperience? = null

    var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest? = null

    var launchDugArrivalFlow = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    @get:Bindable
    var mL2ActiveZoneConfig: ZoneConfigurations? = null

    var activeZonesConfig: Map<String, ZoneConfigurations>? = null

    var navToL2ActionId: Int = 0

    val aemAppMessagesResponse = MutableLiveData<Map<String, ContentExperience>>()

    var dp: DeliveryTypePreferences? = null

    var checkPushFlashReminder = false

    /**
     * Created directly with each ViewModel instead of being passed in, so they share its lifetime.
     */
    private val waitingRoomRepository = WaitingRoomRepositoryImpl()
    val createSnSAddSubscriptionsUsecase = CreateSnSAddSubscriptionsUsecaseImpl()
    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()

    /**
     * Always resolves to the same drawable, and nothing here notifies the binding to change it.
     */
    @get:Bindable
    val cartIcon: Int
        get() = R.drawable.ic_cart

    fun fetchWaitingRoomStatus() {
        doInIo {
            val response = this@MainActivityViewModel.waitingRoomRepository.fetchWaitingRoomResponse()
            when (response.status) {
                Status.SUCCESS -> {
                    // Missing response data is treated the same as a reply of RoomType.NONE, so a
                    // successful call with no body still posts NONE.
                    val userWait = response.data?.userWait ?: RoomType.NONE.value
                    // postValue may be called from a background thread, and LiveData delivers the
                    // value on the main thread.
                    _waitingRoomTypeLiveData.postValue(RoomType.fromValue(userWait))
                }

                else -> {
                    // The failure metric is recorded before the fallback is posted. Any
                    // non-SUCCESS status leaves observers with NONE rather than the last value.
                    reportMetric("waitingRoomFetchError", 0L)
                    _waitingRoomTypeLiveData.postValue(RoomType.NONE)
                    LogAdapter.debug("CoroutineScope", "Error fetching waiting room status")
                }
            }
        }
    }

    /**
     * Builds a snapshot from the given preferences rather than the constructor's userPreferences.
     * deliveryStoreId and address2 become "" when null, so those two are never null in the result.
     */
    fun primaryUserPrefs(userPreferences: UserPreferences): PrimaryCredentials {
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

    /**
     * Records the current delivery preference type first, then sends the UCA update with the
     * incoming credentials, and only after that overwrites the stored fields one by one.
     */
    fun setSecondaryUserPrefs(primaryCredentials: PrimaryCredentials) {
        // dp points to the same DeliveryTypePreferences instance passed to the constructor, not a
        // copy.
        dp = deliveryTypePreferences
        userPreferences.primaryDeliveryPrefs = deliveryTypePreferences.selectedDeliveryPreferenceType
        // Runs before any userPreferences field below is replaced, so it receives the new values
        // while the stored ones still hold the previous state.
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
        // A null list stays null. Otherwise null entries are dropped and duplicate store ids
        // collapse into one set entry.
        userPreferences.stores = primaryCredentials.stores?.filterNotNull()?.toSet()
        userPreferences.city = primaryCredentials.temporaryZip
        userPreferences.accountBrand = primaryCredentials.brand.toString()
        userPreferences.HHID = primaryCredentials.HHID
    }
}
