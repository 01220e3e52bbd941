package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.subscriptionsall.usecase.SnSAllSubscriptionsUsecaseImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.Event
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.util.ArrayList

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    var selectedQtyStepperView: BaseStepperView? = null
    var selectedWeightStepperView: BaseWeightStepperView? = null
    var userClickedScanFromMyProducts: Boolean = false
    var isFromRegistrationFlow: Boolean = false
    var isMfaSsoFlow: Boolean = false
    var isIsmHomeActive: Boolean = false
    /**
     * Holds a count of milliseconds. Zero until assigned.
     */
    var prefetchMilliSeconds: Long = 0
    val productListForListToCart = mutableListOf<ProductModel>()
    var isWeightedStepperForList = false
    var productModelForRetry: ProductModel? = null
    var productIdForRetry: String? = null
    var isWeightedStepperForOOSViewSimilar = false
    val refreshDealsWeeklyAdGrid = MutableLiveData<Boolean>()
    val refreshCartLiveData = MutableLiveData<Boolean>()
    var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()

    private val _profileLiveData: MutableLiveData<DataWrapper<ProfileData>> =
        MutableLiveData<DataWrapper<ProfileData>>()
    val profileLiveData: MutableLiveData<DataWrapper<ProfileData>>
        get() = _profileLiveData

    private val _notificationPermissionLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val notificationPermissionLiveData: MutableLiveData<Boolean>
        get() = _notificationPermissionLiveData

    private val _notificationPreferenceLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val notificationPreferenceLiveData: MutableLiveData<Boolean>
        get() = _notificationPreferenceLiveData

    private val _postSignInTokenLiveData: MutableLiveData<DataWrapper<OktaAccessToken>> =
        MutableLiveData<DataWrapper<OktaAccessToken>>()
    val postSignInTokenLiveData: MutableLiveData<DataWrapper<OktaAccessToken>>
        get() = _postSignInTokenLiveData

    val reserveTime: Boolean
    var isFreshPassCheckoutFlow: Boolean? = null

    /**
     * Uses the DataWrapper from the core component package, not the repository one imported here.
     * The two types cannot be used in place of each other.
     */
    var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> =
        MutableLiveData()

    val updateTimeSlotLiveData = MutableLiveData<DataWrapper<Boolean>>()


    private val _temporalProgressBarEligibleItemLiveData = MutableLiveData<TempProgressBarModel>()
    val temporalProgressBarEligibleItemLiveData: MutableLiveData<TempProgressBarModel>
        get() = _temporalProgressBarEligibleItemLiveData

    var offerDetailsAutoClip: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var selectedEligibleProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()

    var selectedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData()

    var refreshSimilarProductModelLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var selectedProductModel: ProductModel? = null

    var selectedMyProductModel: MyProductListUiModel? = null

    var refreshClippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshClippedOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshWeeklyAddCheckedCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshBpnCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshFftCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshSimilarProductAdapterLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var refreshListWithOffers: Boolean = false
    var isClippedDealsEnabled: Boolean = true
    var isClippedDealAPICalled = false
    var isDeliverySubscriptionError: Boolean = false
    var selectedSimilarItemForOOS: ProductModel? = null
    var selectedSimilarItemForOOSIndex: MutableLiveData<Int> = MutableLiveData()
    var showAndHideMyListTabLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var isCartModifiedFromDFTA = false
    var isCalledFromMTOSeeAllBottomSheet = false
    var isDftaActive = false
    var shouldShowCodeView: Boolean = false
    val isSpotlightVideoBannerMBoxEnabled = true

    var isUserOnTrial: Boolean = false

    var isEmailFlow: Boolean = false

    /**
     * Bindable on the getter creates a binding id. Bound views refresh only when a change is
     * notified with that id.
     */
    @get:Bindable
    var recommendedText: String? = null
    val selectServiceTypeRepository : SelectServiceTypeRepository
    val zipvalidationLiveData: LiveData<Event<DataWrapper<ZipValidationResponse>>>
    var subscriptionStatus: String? = null
    var planId: String? = null
    var possibleSubscriptionsStatus: String? = null
    val saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecaseImpl
    val snSAllSubscriptionsUsecase: SnSAllSubscriptionsUsecaseImpl
    private val _subscriptionApiStatusLiveData = MutableLiveData<DataWrapper<Any>>()
    val subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>>
        get() = _subscriptionApiStatusLiveData

    var isSCPEnabled = false
    var isTrackSnsAction: Boolean = false
    val userPreferences: UserPreferences
    val oneTimePreferences: OneTimePreferences
    val timeStampPreferences: TimeStampPreferences
    var isSearchIconWellnessTagClick = false
    var isWellNessTagClick = false
    var selectedItemNameFromProductAdapter: String? = null
    var selectedItemAEMAnalytics: String? = null
    var isSyncAPICalled: Boolean = false
    var isFromCartBackPress = false
    val searchUseCase: SearchUseCaseImpl
    var isRelevancyCallDisabled: Boolean = false
    var isCrossSellerSearchProduct: Boolean = false
    var isMerchBannerOnSearchEnabled: Boolean = false

    var isEnhanceListSearchEnabled: Boolean = false
    /**
     * Set this to signal that a checkout store was chosen.
     */
    val _checkoutStoreSelectedLd = SingleLiveEvent<Boolean>()
    val scissorClip = MutableLiveData<Boolean>()
    /**
     * Starts at NoOp, so a new observer receives a state at once rather than waiting for the first
     * refresh.
     */
    val triggerProductListToBeRefresh: MutableLiveData<UpdateProductListState> =
        MutableLiveData<UpdateProductListState>(UpdateProductListState.NoOp)

    @get:Bindable
    var showCustomerReviews : Boolean? = null
    var op: OrderPreferences? = null
    @get:Bindable
    var saveScheduleFullFillmentDate: String? = null
    var isBaseVariantExpBEnabled: Boolean? = false
    var isNotificationEnabledForBaseVariantExp: Boolean? = null
    var isExperimentalCategory: Boolean = false
    val umaSystemPreference : UMASystemPreference
    /**
     * Keyed by a String. An entry records whether that key's impression has been tracked.
     */
    val sponsoredAdsImpressionTracker = hashMapOf<String, Boolean>()
    var isEnableFreshnessGuaranteeShaws = false
    var isNotificationEnabledForFreshnessGuaranteeShaws = false
    var isWaitingRoomVisible = false
    var isUserNotExisted: Boolean = false
    private val _profileResLiveData: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    val profileResLiveData: MutableLiveData<DataWrapper<ProfileResponse>> get() = _profileResLiveData
    val sellerUseCase: SellerUseCaseImpl
    val wineShopLandingUseCase: WineShopLandingUseCaseImpl
    var isMoveListUndo = false
    var isFromSetFrequencySave = false
    var saveScheduledButtonTextChangeOberver: MutableLiveData<Boolean>? = null
    var saveScheduleFrequencySelectedUnit: String? = null
    val _saveScheduleSelectedFrequencyValue = SingleLiveEvent<SnsFrequency>()
    var saveScheduleFrequencySelectedCount = 0
    var isFromGlobalSearchFlow = false
    var isSellerLandingPageVisible = false
    var isProdAdapterCallFromPDP = false
    @get:Bindable
    var isWeeklyAdsAdded = false
    /**
     * Starts at false, so observers get a value as soon as they attach.
     */
    var isFromWeeklyAdFlow = MutableLiveData(false)
    var isItemDetailsFragmentVisible = false
    val isItemSelectedFromViewSimilar = ArrayList<String>()
    /**
     * The ObservableField flags start at false and notify bound views on set(). Replacing the
     * field object does not notify them.
     */
    var isFromSignUp = ObservableField(false)
    var isFromNewAuthFlow = ObservableField(false)
    var isFromRecycledPhoneFlow = ObservableField(false)
    var store: Store? = null
    var isAislesSelected: Boolean = false
    var isStoreAddressChangedLd =
        MutableLiveData<DugObject>()
    var isOpenedWarningBottomSheet : Boolean = false
    var recoveryToken: String? = null
    var showMergeAccountCompletedPrompt: Boolean = false
    var isFromBaseVariant: Boolean = false
    var isFromMkpCrossSellerSearch: Boolean = false

    /**
     * JvmOverloads generates Java overloads for each trailing default, so Java callers can leave
     * out the option flags.
     */
    @JvmOverloads
    fun openProductDetails(
        product: ProductModel,
        position: Int,
        firstOption: Boolean = false,
        secondOption: Boolean = false,
        thirdOption: Boolean = false,
        fourthOption: Boolean = false
    ) {
        // Stored before the LiveData is set, because setting the value notifies active observers
        // synchronously and they may read selectedProductModel straight away. The position and
        // option flags play no part in what is stored or sent.
        selectedProductModel = product
        // setValue must run on the main thread. Setting the same product again still notifies
        // observers, so each call reopens details.
        selectedProductLiveData.value = product
    }

    /**
     * JvmOverloads gives Java callers a one-argument form that sets no stepper.
     */
    @JvmOverloads
    fun openProductQty(product: ProductModel, stepperView: BaseStepperView? = null) {
        // Saved before the value is sent so observers can find the stepper that started the
        // change. Passing no stepper clears one left over from an earlier call.
        selectedQtyStepperView = stepperView
        selectedProductLiveData.value = product
    }

    @JvmOverloads
    fun openProductWeight(product: ProductModel, stepperView: BaseWeightStepperView? = null) {
        // Same order as openProductQty. The weight stepper is kept apart from
        // selectedQtyStepperView, so one call never clears the other.
        selectedWeightStepperView = stepperView
        selectedProductLiveData.value = product
    }

    @JvmOverloads
    fun openProductWeightForEligibleItem(
        product: ProductModel,
        stepperView: BaseWeightStepperView? = null,
        isForList: Boolean = false
    ) {
        // Both fields are set before the value goes out, so the observer reads this call's stepper
        // and list flag. Leaving out isForList resets the flag to false.
        selectedWeightStepperView = stepperView
        isWeightedStepperForList = isForList
        // Sends on selectedEligibleProductLiveData, not selectedProductLiveData, so observers of
        // the plain product flow are not notified.
        selectedEligibleProductLiveData.value = product
    }
}
