package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.Locale
import kotlin.Pair

/**
 * Every dependency has a default built from the app context, so the view model can be created with
 * no arguments. The last parameter is typed Nothing?, so only null can ever be passed to it.
 */
class MainActivityViewModel(
    val loginPreferences: LoginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext()),
    private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().getAppContext()),
    private val deliveryTypePreferences: DeliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()),
    private val iList: OneTimePreferences = OneTimePreferences(Settings.GetSingltone().getAppContext()),
    private val iMetaData: TimeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext()),
    private val selectServiceTypeRepository: SelectServiceTypeRepository = SelectServiceTypeRepository(),
    private val inAppMarketingUseCase: InAppMarketingUseCaseImpl = InAppMarketingUseCaseImpl(ZonesRepositoryImpl()),

    @Suppress("UNUSED_PARAMETER")
    _ignored: Nothing? = null
) : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    /** Common Dependencies **/
    val aemSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
    }

    /** L2 Wayfinder: Background Position Manager*/
    val backgroundPositionManager by lazy {
        BackgroundPositionManager.getInstance()
    }

    /**Personalized Search **/
    internal val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy {
        aemSupportPreferences.isCategoryAndBrandInAutoSuggestEnabled()
    }

    val isSnsPDSIntegrationEnabled: Boolean by lazy { aemSupportPreferences.isSnsPDSIntegrationEnabled() }

    val isToDisplayGridComponent: Boolean by lazy { aemSupportPreferences.isGridComponentFeatureEnabledForAndroid() }

    private val isGridPCRedesignFFEnabled by lazy { aemSupportPreferences.isGridPCRedesignFFEnabledInAndroid() }

    /**
     * Either the grid-component flag or the offer-detail-conversion flag is enough to enable the
     * new offer detail screen.
     */
    fun isToDisplayNewOfferDetailScreen(): Boolean = isToDisplayGridComponent || isOfferDetailConversionEnabled

    private val isOfferDetailConversionEnabled by lazy { aemSupportPreferences.isOfferDetailConversionEnabled() }

    val isCustomListV1Enabled: Boolean by lazy {
        aemSupportPreferences.isCustomListV1FFEnabled()
    }

    val criteoAdRepo by lazy {
        CriteoAdRepositoryImpl()
    }

    private val criteoAdUseCase by lazy {
        CriteoAdUseCase(criteoAdRepo)
    }

    /* LiveData for the waiting room type. */
    private val _waitingRoomTypeLiveData = MutableLiveData<RoomType>()

    val waitingRoomLiveData: LiveData<RoomType> get() = _waitingRoomTypeLiveData

    /**
     * Returns null when the multi-list flag is off. Otherwise it maps the stored A/B value to an
     * experience by matching it against the lowercased resource strings, so a stored value must
     * already be lowercase to match. A null or unrecognized value falls back to EXP_A.
     */
    fun getListNewFoundationEOTValue(): Constants.NewShoppingListFoundationUiExperience? {
        return if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            val testValue = userPreferences.getMultiListFoundationAbTestValue()
            when (testValue) {
                getString(R.string.mbox_content_a).lowercase(Locale.ROOT) -> Constants.NewShoppingListFoundationUiExperience.EXP_A
                getString(R.string.mbox_content_b).lowercase(Locale.ROOT) -> Constants.NewShoppingListFoundationUiExperience.EXP_B
                getString(R.string.mbox_content_c).lowercase(Locale.ROOT) -> Constants.NewShoppingListFoundationUiExperience.EXP_C
                else -> Constants.NewShoppingListFoundationUiExperience.EXP_A
            }
        } else {
            // The stored test value is cleared whenever the flag is off. If the flag is turned
            // back on, the value reads as null and maps to EXP_A until it is stored again.
            userPreferences.setMultiListFoundationAbTestValue(null)
            null
        }
    }

    private val _addRemoveProductToListEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun notifyProductAdditionOrDeletion(added: Boolean) {/*trigger event to subscribers*/
        _addRemoveProductToListEvent.value = added
    }

    val productAddedToCartLiveData: com.dornerel.mcommerce.android.util.SingleLiveEvent<Pair<Int, ProductModel>> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    /* LiveData carrying the feature flags refreshed status. */
    private val _featureFlagsRefreshed = MutableLiveData<Event<Boolean>>()
    val featureFlagsRefreshed: LiveData<Event<Boolean>> get() = _featureFlagsRefreshed

    @Bindable
    var isWeeklyAdsAdded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1918)
        }

    @Bindable
    var ismAddressLink: String = ""
        get() = if (isInISM() && !deliveryTypePreferences.getSavedIsmAddress().isNullOrEmpty()) {
            deliveryTypePreferences.getSavedIsmAddress() ?: ""
        } else {
            Utils.getInStoreAddress()
        }

        set(value) {
            field = value
            notifyPropertyChanged(852)
        }

    val shopL2FFEnabled: Boolean by lazy { aemSupportPreferences.isShopL2FFEnabled() }

    var adobeSelectWeightCta = false
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }

    @Bindable
    var adobeRevampShopTag = ""
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @Bindable
    val isStoreMapEnabled: Boolean
        get() {
            return com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(userPreferences.getStoreId())
        }

    var adobeGoogleAdOnSearch = false
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    fun isDepartmentMTOServiceEnabled(): Boolean {
        val departmentIdList = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).getMtoDepartmentId()
        // A null department list is passed on as an empty string.
        return StoreDetailsHelper().isMtoServiceAtDeparmentAvailable(departmentIdList ?: "")
    }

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

    /**
     * Reuses the id that the deliPickupEnabled setter notifies, so bindings re-read its getter
     * after login or store changes.
     */
    fun updateDeliPickUpEnabled() {
        notifyPropertyChanged(387)
    }

    /**
     * Reuses the id that the ismAddressLink setter notifies, so bindings re-read the computed
     * getter without a set.
     */
    fun updateIsmAddressLink() {
        notifyPropertyChanged(852)
    }

    fun updateStoreMapEnabled() {
        notifyPropertyChanged(1719)
    }

    private val _checkoutStoreSelectedLd = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    fun getCheckoutStoreSelectedLd(): LiveData<Boolean> {
        return _checkoutStoreSelectedLd
    }

    val triggerLaunchQuickBasket: com.dornerel.mcommerce.android.util.SingleLiveEvent<Bundle?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val triggerLaunchWineShopLanding: com.dornerel.mcommerce.android.util.SingleLiveEvent<Bundle?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val triggerSearchContainerLanding: com.dornerel.mcommerce.android.util.SingleLiveEvent<Bundle?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val triggerLaunchSellerLanding: com.dornerel.mcommerce.android.util.SingleLiveEvent<Any?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val triggerLaunchHomePage: com.dornerel.mcommerce.android.util.SingleLiveEvent<Any?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val triggerLaunchMTOLanding: com.dornerel.mcommerce.android.util.SingleLiveEvent<Any?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    private val triggerProductListToBeRefresh: MutableLiveData<UpdateProductListState> = MutableLiveData()

    /** Emits when a self-merged list has been saved on upgrade */
    private val _isSelfMergeSavedOnUpgrade = com.dornerel.mcommerce.android.util.SingleLiveEvent<Boolean>()

    fun isSelfMergeSavedOnUpgrade(): LiveData<Boolean> {
        return _isSelfMergeSavedOnUpgrade
    }

    @Bindable
    var saveScheduleFullFillmentDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(1379)
        }

    @Bindable
    var recommendedText = ""
        set(value) {
            field = value
            notifyPropertyChanged(1317)
        }

    fun isInISM() = userPreferences.getIsmState()

    val saveScheduleCta: com.dornerel.mcommerce.android.util.SingleLiveEvent<Bundle> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent<Bundle>()
    }

    fun saveScheduleCta(bundle: Bundle, isSaveAndScheduleBtnLabel: Boolean) {
        // The timer starts before the event is posted, so observers react after it is running.
        startSaveAndScheduleTimer(isSaveAndScheduleBtnLabel)
        saveScheduleCta.value = bundle
    }

    /*Updates the productIds whose position and view state need to be refreshed,
     or reports the product whose update failed*/
    fun updateProductIdsToBeRefreshed(productModel: ProductModel, isSuccess: Boolean = true) {
        // On success, only the product's id is sent, and a null id sends nothing. On failure, the
        // whole model is sent so the observer knows which product failed.
        if (isSuccess) {
            productModel.getId()?.let {
                triggerProductListToBeRefresh.value =
                    UpdateProductListState.Success(listOf(it))
            }
        } else {
            val updateProductListState = UpdateProductListState.Failure(productModel)
            triggerProductListToBeRefresh.value =
                updateProductListState
        }
    }

    private var aisleBundle: Bundle? = null

    private var navToL2ActionId: Int = -1

    /**
     * Without a network, the error is shown and nothing else changes. A new request is accepted
     * only while the trigger's current value equals false. While a launch is pending, later
     * bundles and ids are dropped until resetTriggerToLaunchL2Event runs.
     */
    fun triggerToLaunchL2(aisleSearchBundle: Bundle, navId : Int = -1) {
        if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable()) {
            if (getMTriggerToLaunchL2().value == false) {
                aisleBundle = aisleSearchBundle
                navToL2ActionId = navId
                getMTriggerToLaunchL2().value = true
            }
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Only the action id goes back to -1. The last aisle bundle stays until the next accepted
     * launch replaces it.
     */
    fun resetTriggerToLaunchL2Event() {
        navToL2ActionId = -1
        getMTriggerToLaunchL2().value = false
    }

    @Bindable
    fun getFirstTimeListSuggestionsShownDate(): String {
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
        // An empty or null first-shown date means suggestions were never shown, so they show now.
        // Otherwise the current time in milliseconds and the minimum display days are passed to
        // TimeUtil as strings.
        return if (!getFirstTimeListSuggestionsShownDate().isNullOrEmpty()) {
            TimeUtil.showListSuggestionSinceLastShown(getFirstTimeListSuggestionsShownDate(), System.currentTimeMillis().toString(), getMinDisplayDays().toString())
        } else {
            true;
        }
    }

    private val _availableFrequencyList: MutableLiveData<List<AvailableFrequency>> = MutableLiveData()

    fun getAvailableFrequencyList(): LiveData<List<AvailableFrequency>> {
        return _availableFrequencyList
    }

    val productDetailsNav: com.dornerel.mcommerce.android.util.SingleLiveEvent<ProductDetailsNavigationWrapper> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val wayFinderNav: com.dornerel.mcommerce.android.util.SingleLiveEvent<ProductModel?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

    val checkEmailPresent: com.dornerel.mcommerce.android.util.SingleLiveEvent<Any?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent()
    }

}
