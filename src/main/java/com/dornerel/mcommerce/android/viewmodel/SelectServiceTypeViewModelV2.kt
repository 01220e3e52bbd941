/*
 * Runs the fulfillment picker, where the user chooses delivery, pickup or in-store and then a
 * store, and keeps the data-binding properties and LiveData outputs in step with that choice.
 * initData picks the starting mode from stored preferences. loadStores, or one of the select
 * methods, then publishes that mode's stores to dugStores. Zip edits go through validateZipCodeV3
 * or validateZipCodeV2, which refill the per-mode store lists and re-run the store fetch for the
 * current mode. Assigning stores starts unavailable-item lookups ten stores at a time, gated by
 * apiState and storePageNumber, and republishes the merged list in
 * deliveryAndPickupStoreListWithUnavailableItems. onStartShoppingClick saves the choice through
 * SelectServiceTypeRepository.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.SelectServiceTypeUseCase
import com.dornerel.mcommerce.android.usecase.SelectServiceTypeUseCaseImpl
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * ViewModel behind the service-type screen that also handles list row clicks through OnClick.
 * selectServiceTypeUseCase may be null, and then validateZipCodeV3 always takes its failure branch
 * because the result it works on is null.
 */
class SelectServiceTypeViewModelV2(
    private val deliveryPreferences: DeliveryTypePreferences,
    private val dugRepository: DugRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val userPreferences: UserPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val selectServiceTypeUseCase: SelectServiceTypeUseCase? = null
): BaseObservableViewModel(), OnClick<Any> {

    /**
     * Zip from initData or from the last validation; when it is null, deliveryTitle,
     * updatePreference and the pickup/in-store setters fall back to zips stored in
     * deliveryPreferences.
     */
    var initZipCode: String? = null
    /**
     * Delivery coverage value from the V3 response; "PARTIAL" changes showZipCode, the guest
     * partial layout and where delivery stores come from. Each V3 validation resets it to ""
     * before the request.
     */
    private var zipCodeCoverage: String? = null
    private var initDeliveryStoreId: String? = null
    private var initDugEnabled: Boolean? = null
    private var initDeliveryEnabled: Boolean? = null
    private var initDeliveryBanner: String? = null
    /**
     * Single output for the store list of whichever mode is active, posted from IO coroutines or
     * filled by DugRepository.
     */
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val showErrorDialog = MutableLiveData<DataWrapper<ZipValidationResponse>>()
    /**
     * Receives every V3 validation result, including null when no use case was supplied.
     */
    var zipcodeValidationLiveDataV3 = MutableLiveData<DataWrapper<StoreResolverResponse>>()

    /**
     * One-shot event carrying partialZipCoverageAddress, possibly null, when the
     * START_SHOPPING_CTA_CLICK row is clicked.
     */
    private val _startShoppingCtaClick = SingleLiveEvent<Address?>()
    val startShoppingCtaClick: LiveData<Address?>
        get() = _startShoppingCtaClick

    /**
     * Holds the last tag given to serviceTypeClickAction; isFpMsgDeliveryEnabled reads its current
     * value.
     */
    private val _selectedServiceType = SingleLiveEvent<String>()
    val selectedServiceType: LiveData<String>
        get() = _selectedServiceType

    /**
     * Receives every loadingZipCodes value, but only while the geo-coordinates phase-2 flag is on.
     */
    private val _disableDrag = SingleLiveEvent<Boolean>()
    val disableDrag: LiveData<Boolean>
        get() = _disableDrag

    /**
     * deliveryStoresList, pickupStoresList and inStoresList are filled by validateZipCodeV3. In
     * phase-2 mode they are posted as-is by getDeliveryData, getDugStoreDetails and
     * getInStoreResolverData instead of fetching again.
     */
    private var deliveryStoresList: List<DugObject> = ArrayList()
    private var pickupStoresList: List<DugObject> = ArrayList()
    private var inStoresList: List<DugObject> = ArrayList()
    /**
     * Set by updatePreference and updatePreferenceV2 from the chosen store's banner or the app
     * banner; fetchCart, fetchMarketplaceCart and isSameBanner compare it with the current banner.
     */
    var bannerUpdated = ""
    /**
     * Gates unavailable-item paging. While IN_PROGRESS or after FAILURE, no further page is
     * requested until a select method or getDugStoreDetails/getDeliveryData resets it to
     * NOT_STARTED.
     */
    var apiState = ApiStatus.NOT_STARTED

    // Service Type Flags
    var isDeliverySelected: Boolean = false
        @Bindable get
        set(value) {
            // Notifies only on a real change; five binding ids are raised because other bindables
            // read this flag.
            if (field != value) {
                field = value
                notifyPropertyChanged(401)
                notifyPropertyChanged(1561)
                notifyPropertyChanged(1652)
                notifyPropertyChanged(1527)
                notifyPropertyChanged(388)
            }
        }

    var isDeliveryStoreSelected: Boolean = false
        @Bindable get
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(402)
            }
        }

    var isPickUpSelected: Boolean = false
        @Bindable get
        set(value) {
            field = value
            // Every write, including false and an unchanged value, recomputes pickUpZipCode. That
            // setter can clear the store-selected flags and the stores list when the zip is short
            // or missing.
            pickUpZipCode = initZipCode ?: deliveryPreferences.selectedDugStoreZip
            notifyPropertyChanged(1173)
        }

    var isPickUpStoreSelected: Boolean = false
        @Bindable get
        set(value) {
            if (field != value) {
                field = value
                // Notifies only on a real change, so repeating the same value does not refresh the
                // view.
                notifyPropertyChanged(1174)
            }
        }

    //New Properties For InStore Fulfillment
    var isInStoreSelected: Boolean = false
        @Bindable get
        set(value) {
            field = value
            // Like isPickUpSelected, every write rewrites pickUpZipCode from initZipCode or the
            // stored pickup zip, with the same clearing side effects.
            pickUpZipCode = initZipCode ?: deliveryPreferences.selectedDugStoreZip
            notifyPropertyChanged(763)
        }

    var inStoreRunStoreSelected: Boolean = false
        @Bindable get
        set(value) {
            // Guarded by an equality check, unlike isInStoreSelected itself.
            if (field != value) {
                field = value
                notifyPropertyChanged(762)
            }
        }

    /**
     * Each lazy flag is read once per ViewModel instance, so later flag changes are not seen until
     * a new instance is created.
     */
    private val isCnsDivest3PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCnsDivest3PExpEnabled() }
    private val isKrogerFFEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isKrogerFFEnabled() }
    val isPickupFreeMessageFlagEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isPickupFreeMessageEnabled() }

    /**
     * True only when the remote flag is on and the current type is delivery and neither banner
     * checked through Utils is active. The current type is the last tag from
     * serviceTypeClickAction compared case-insensitively, or isDeliverySelected before any tag has
     * arrived.
     */
    fun isFpMsgDeliveryEnabled() = UtilFeatureFlagRetriever.isFpMsgDeliveryEnabled() &&
            (selectedServiceType.value?.equals("SERVICE_TYPE_DELIVERY_SELECTED", ignoreCase = true)
                ?: isDeliverySelected) &&
            !Utils.isHaggenBanner() && !Utils.isAndronicosBanner()

    /**
     * Written by updateFpPickUpMessageVisibility, not directly by the A/B callback.
     */
    var isPickupFreeMessageEnabled: Boolean = false
    @Bindable get
    set(value) {
        if (field != value) {
            field = value
            notifyPropertyChanged(1177)
        }
    }
    /**
     * Set from the A/B test callback; it stays false when the remote pickup-free-message flag is
     * off, because the lookup is never started.
     */
    var isPickupFreeMessageABTestFlagEnabled: Boolean = false
        @Bindable get
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1176)
            }
        }

    /**
     * Runs during construction, so the A/B callback may arrive at any later time; the callback
     * only updates the A/B flag.
     */
    init {
        if (isPickupFreeMessageFlagEnabled) {
            getPickupFreeMessageFlowABTestValue()
        }
    }
    fun updateFpPickUpMessageVisibility() {
        // Example: the A/B variant matched (true) while isFpMsgDeliveryEnabled is true gives
        // false. The variant matched with delivery not active gives true. The result is not
        // recomputed until this method is called again.
        isPickupFreeMessageEnabled = isPickupFreeMessageABTestFlagEnabled && !isFpMsgDeliveryEnabled()
    }

    /**
     * Snapshot of the stored preference type taken by initData; trackFulfillmentChange compares
     * the final stored type against it.
     */
    var defaultPreference = 0

    /**
     * Stores the launch arguments and chooses the starting mode flags; it fetches nothing, and
     * loadStores is expected afterwards.
     */
    fun initData(zipCode: String? = null,
                 zipCoverage: String? = null,
                 deliveryStoreId: String? = null,
                 dugEnabled: Boolean? = null,
                 deliveryEnabled: Boolean? = null,
                 deliveryBanner: String? = null,
                 deliveryStoresList: List<EcomDeliveryStore>? = null,
                 isFromOnboarding: Boolean? = null,
                 isFromCIFlow: Boolean? = false,
                 isZipCodeChanged: Boolean? = false) {

            initZipCode = zipCode
            zipCodeCoverage = zipCoverage
            initDeliveryStoreId = deliveryStoreId
            initDeliveryBanner = deliveryBanner
            initDugEnabled = dugEnabled
            initDeliveryEnabled = deliveryEnabled
            deliveryStores = deliveryStoresList

            // Taken before the CI-flow branch may overwrite the stored type, so a later change is
            // still visible to trackFulfillmentChange.
            defaultPreference = deliveryPreferences.selectedDeliveryPreferenceType

        // Only an explicit false counts: isZipCodeChanged false gives not() == true, so the result
        // follows Util.launchZipCodeForDivestitureStore(). Null or true gives false.
        val isZipCodeUpdated = isZipCodeChanged?.not() == true && Util.launchZipCodeForDivestitureStore()

        // In-store is forced when both services are explicitly false (null does not count), when
        // coming from onboarding, or in the zip-update case above.
        if ((initDugEnabled == false && initDeliveryEnabled == false) || isFromOnboarding == true || isZipCodeUpdated) {
            isInStoreSelected = true
        }
        else {
            isInStoreSelected = false
            // In the CI flow the stored choice is replaced by the user's primary preference before
            // the mode is chosen.
            if (isFromCIFlow == true && deliveryPreferences.selectedDeliveryPreferenceType != userPreferences.primaryDeliveryPrefs) {
                deliveryPreferences.selectedDeliveryPreferenceType = userPreferences.primaryDeliveryPrefs
            }
            // 2 = delivery, 3 = in-store, 6 = pickup
            when (deliveryPreferences.selectedDeliveryPreferenceType) {
                // With the phase-2 flag delivery is always selected here; otherwise only when
                // initDeliveryEnabled is exactly true. Any other stored value leaves every mode
                // flag false, and loadStores then falls to in-store.
                2 -> isDeliverySelected = if (storeRepository.isDeliveryGeoCoordinatesPhase2Enabled()) true else initDeliveryEnabled == true
                3 -> isInStoreSelected = true
                6 -> isPickUpSelected = true
            }
        }
    }

    fun loadStores() {
        // Pickup is checked before delivery; with neither set, in-store is loaded.
        when {
            isPickUpSelected -> selectPickup()
            isDeliverySelected -> selectDelivery()
            else -> {
                selectInStore()
                getInStoreResolverData()
            }
        }
    }

    @get:Bindable
    val deliveryTitle: String
        get() = "${getString(R.string.delivery_to_zipCode)} ${initZipCode ?: deliveryPreferences.homeAddressZipCode}"

    var loadingZipCodes: Boolean = false
        @Bindable get
        set(value) {
            // Also feeds fabEnabled, and under phase 2 mirrors into disableDrag so the sheet
            // cannot be dragged while loading.
            field = value
            if (isDeliveryGeoCoordinatesPhase2Enabled())
                _disableDrag.value = value
            notifyPropertyChanged(914)
        }

    var pickUpZipCode: String? = ""
        @Bindable get
        set(value) {
            field = value
            // Elvis binds tighter than <=, so a null zip counts as length 0. "1234" or "" clears
            // the per-mode store selections, the zip error and the stores list, while "12345"
            // keeps them.
            if (pickUpZipCode.isNullOrEmpty() || pickUpZipCode?.length ?: 0 <= 4) {
                isPickUpStoreSelected = false
                inStoreRunStoreSelected = false

                isDeliveryStoreSelected = false
                zipCodeError = false
                // Goes through the stores setter, so the merged unavailable-item list is also
                // reset to empty.
                stores = emptyList()
            }
            notifyPropertyChanged(1175)
        }

    var showButton = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(1497)
        }

    var zipCodeErrorMessage: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(1930)
        }

    var zipCodeError = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(1929)
            notifyPropertyChanged(593)
            notifyPropertyChanged(594)
        }

    var showZipCodeStatus = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(1654)
        }

    var fabEnabled: Boolean = false
        /**
         * The getter ignores the backing field; the value is recomputed from stores and
         * loadingZipCodes on every read.
         */
        @Bindable get() {
            return stores.isNotEmpty() && !loadingZipCodes
        }

    @get:Bindable
    val fabTextColor: Int
        get() = if (fabEnabled) R.color.white else R.color.uma_common_gray

    @get:Bindable
    val showZipCode: Boolean
        get() {
            // && binds tighter than ||: true for in-store or pickup, or for delivery when coverage
            // is anything but "PARTIAL", including "" or null.
            return isInStoreSelected || isPickUpSelected || isDeliverySelected && zipCodeCoverage != "PARTIAL"
        }

    @get:Bindable
    val isValidPartialCoverageAddress: Boolean
        get() {
            // True only when a partial-coverage address exists and carries at least one store.
            return !partialZipCoverageAddress?.storesList.isNullOrEmpty()
        }

    @get:Bindable
    val showDeliveryAddress: Boolean
        get() {
            return isDeliverySelected && isValidPartialCoverageAddress
        }

    @get:Bindable
    val deliveryAddress: String
        get() {
            // Two lines: the street part joined with ", ", then city/state/zip; empty when no
            // partial address is set.
            return partialZipCoverageAddress?.let { address ->
                address.getStreetAddressV2(", ") + "\n" + address.getCityStateZip()
            } ?: ""
        }

    @get:Bindable
    val showGuestUserPartialZipcodeLayout: Boolean
        get () {
            // Shown for delivery under phase 2 when coverage is "PARTIAL" but no usable partial
            // address with stores is set yet.
            return isDeliverySelected && storeRepository.isDeliveryGeoCoordinatesPhase2Enabled()
                    && zipCodeCoverage == "PARTIAL" && !isValidPartialCoverageAddress
        }

    fun isLoggedIn(): Boolean {
        return cartRepository.loginPreferences().isLoggedIn
    }

    @get:Bindable
    val userHasAddresses: Boolean
        get () {
            // Requires both a logged-in session and saved addresses in preferences.
            return isLoggedIn() && userPreferences.hasAddresses
        }

    @get:Bindable
    val showSavedOrEnterAddressLayout: Boolean
        get() {
            return showGuestUserPartialZipcodeLayout && userHasAddresses
        }

    @get:Bindable
    val saveAddressCtaText: String
        get() {
            // saveAddressCtaText and enterAddressCtaText swap the same two strings. With the
            // saved-or-enter layout shown, this one reads the save text and the other the enter
            // text; otherwise the reverse.
            return getString(
                if (showSavedOrEnterAddressLayout)
                    R.string.text_save_address
                else
                    R.string.btn_enter_address_text
            )
        }

    @get:Bindable
    val enterAddressCtaText: String
        get() {
            return getString(
                if (showSavedOrEnterAddressLayout)
                    R.string.btn_enter_address_text
                else
                    R.string.text_save_address
            )
        }

    var partialZipCoverageAddress: Address? = null
        @Bindable get
        set(value) {
            // No equality check; every assignment raises nine binding ids, including those raised
            // by isDeliverySelected, because several derived bindables read this address.
            field = value
            notifyPropertyChanged(1121)
            notifyPropertyChanged(1561)
            notifyPropertyChanged(1652)
            notifyPropertyChanged(1527)
            notifyPropertyChanged(388)
            notifyPropertyChanged(1629)
            notifyPropertyChanged(1370)
            notifyPropertyChanged(555)
            notifyPropertyChanged(276)
        }

    /**
     * Index of the next ten-store page for unavailable-item lookups. It is incremented once a page
     * is requested and reset to 0 by getDeliveryData, getDugStoreDetails and selectPickup(false).
     */
    var storePageNumber: Int = 0
    var stores: List<DugObject> = ArrayList()
        @Bindable get
        set(value) {
            field = value
            // The raw list is published first, so the view shows the stores before any
            // unavailable-item rows arrive.
            deliveryAndPickupStoreListWithUnavailableItems = value
            notifyPropertyChanged(1725)
            // In-store mode never triggers lookups. The phase-2 flag picks between the
            // coroutine-only flow and the V2 flow that attaches items to each store.
            if (isPickUpSelected || isDeliverySelected) {
                if (isDeliveryGeoCoordinatesPhase2Enabled())
                    arrangeDataForDugOrDeliveryStoreListV2()
                else
                    arrangeDataForDugStoreList()
            }
        }

    /**
     * Ecom stores from initData or V2 validation; without phase 2, getDeliveryData converts them
     * to DugObjects.
     */
    var deliveryStores: List<EcomDeliveryStore>? = emptyList()
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(403)
        }

    @get:Bindable
    val communicationText: String
        get() {
            // Uses the same condition as the CTA texts, so the prompt and the buttons switch
            // together.
            return getString(if ( showSavedOrEnterAddressLayout) R.string.enter_or_select_address else R.string.delivery_address_unavailable)
        }

    /**
     * Recomputed on every repository validation emission. It has side effects besides the mapping:
     * it sets the partial address, may start a new search, and clears loadingZipCodes.
     */
    val searchStoresByAddressLiveData: LiveData<DataWrapper<Address>> =
        storeRepository.zipcodeValidationLiveData.switchMap { dataWrapper ->
            val result = MutableLiveData<DataWrapper<Address>>()
            val zipValidation = dataWrapper.data
            // An address is built only when the response is valid, dugOnly is exactly false and
            // stores exist; otherwise null, which clears partialZipCoverageAddress through
            // setStoresByAddress.
            val address = if (zipValidation != null && zipValidation.isValid == true && zipValidation.dugOnly == false &&
                !zipValidation.stores.isNullOrEmpty()) {
                storeRepository.transformToAddress(zipValidation)
            } else null
            // Runs before the result is posted, so a zip-mismatch search may already be under way
            // when observers see this address.
            setStoresByAddress(address)
            result.postValue(
                DataWrapper(
                    address,
                    if (zipValidation?.isValid == true) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED,
                    dataWrapper.message,
                    dataWrapper.errorCode
                )
            )
            loadingZipCodes = false
            result
        }

    enum class ApiStatus {
        NOT_STARTED,
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    private fun getDeliveryData() {
        // Resets paging so the next stores assignment starts again from the first ten stores.
        storePageNumber = 0
        apiState = ApiStatus.NOT_STARTED
        showButton = false
        loadingZipCodes = true
        // Phase 2 reuses the list from the last V3 validation; otherwise the ecom deliveryStores
        // are converted and null entries dropped.
        val ecomStores = if (UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled())
            deliveryStoresList
        else DugObject.convertEcomToDugObjects(deliveryStores).orEmpty().filterNotNull()
        viewModelScope.launch(Dispatchers.IO) {
            dugStores.postValue(DataWrapper(ecomStores, DataWrapper.STATUS.SUCCESS))
        }
    }

    /**
     * Rows collected across pages: stores and, in the first flow, their unavailable-item rows. It
     * is cleared whenever page 0 ids are computed.
     */
    private var unavailableItemList = ArrayList<Any>()

    /**
     * Launches a coroutine that requests unavailable items for the next ten stores and interleaves
     * the item rows after each store. It is called from the stores setter when phase 2 is off.
     */
    fun arrangeDataForDugStoreList() {
        viewModelScope.launch {
            val bpnsIds = Settings.getBpnsIds()
            // Example with 25 stores: page 0 takes indices 0 to 9, page 1 takes 10 to 19, page 2
            // takes 20 to 24, and page 3 drops 30 and yields no ids.
            val tempStoreIds = if (storePageNumber == 0) {
                unavailableItemList.clear()
                stores.take(10).map { it.roNo }
            } else stores.drop(storePageNumber * 10).take(10).map { it.roNo }
            // No ids, or no bpns ids from Settings, ends the call without touching apiState or the
            // page number.
            if (tempStoreIds.isEmpty()) return@launch
            if (bpnsIds.isNullOrEmpty()) return@launch

            // Matching stores show a loading state from this point, before the apiState check
            // below.
            stores.forEach {
                if (tempStoreIds.contains(it.roNo)) {
                    it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.IN_PROGRESS
                }
            }

            // Stops while a request is running or after a failure, and when the page start is past
            // the end: 3 × 10 = 30 > 25 stops.
            if (apiState == ApiStatus.IN_PROGRESS || apiState == ApiStatus.FAILURE || storePageNumber * 10 > stores.size) return@launch
            // Incremented before the request, so the next call picks the following ten stores.
            storePageNumber++

            apiState = ApiStatus.IN_PROGRESS
            // Only two values are sent; in-store never reaches this point because the stores
            // setter skips it.
            val serviceType = if (isDeliverySelected) "delivery" else  "pickup"
            val dataWrapper: CoreDataWrapper<UnavailableItemsResponse>
                    = cartRepository.fetchUnavailableItems(serviceType, tempStoreIds, bpnsIds)

            var tempStoreListWithUnavailableItems: List<Any>
            // On success each requested store is appended to unavailableItemList, followed by its
            // header and item rows when the response listed any for its roNo.
            if (dataWrapper.status == CoreDataWrapper.STATUS.SUCCESS) {
                apiState = ApiStatus.SUCCESS
                val storeWithAvailableUnavailableItemDetails = getUnavailableItemDetails(dataWrapper.data)
                stores.forEach { store ->
                    if (tempStoreIds.contains(store.roNo)) {
                        store.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                        unavailableItemList.add(store)
                        storeWithAvailableUnavailableItemDetails[store.roNo]?.let { item ->
                            unavailableItemList.addAll(item)
                        }
                    }
                }
                tempStoreListWithUnavailableItems = unavailableItemList
            } else {
                // On failure every store, not only this page, is marked loaded and published
                // without item rows, and FAILURE blocks further pages.
                apiState = ApiStatus.FAILURE
                tempStoreListWithUnavailableItems = arrayListOf<Any>().apply {
                    stores.forEach { store ->
                        store.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                        add(store)
                    }
                }
            }
            // Ends on the last index that is not an item row. For [storeA, header, item, storeB]
            // it is 3; with the failure list it is the last store.
            tempStoreListWithUnavailableItems.forEachIndexed { index, item ->
                if(item !is UnavailableItem) {
                    scrollPosition = index
                }
            }
            deliveryAndPickupStoreListWithUnavailableItems = tempStoreListWithUnavailableItems
        }
    }

    /**
     * Same paging rules as arrangeDataForDugStoreList, but ids and checks run synchronously; only
     * the network call is launched in fetchUnavailableItemsData.
     */
    fun arrangeDataForDugOrDeliveryStoreListV2() {
        val bpnsIds = Settings.getBpnsIds()
        val tempStoreIds = getStoreIdList()
        if (tempStoreIds.isEmpty()) return
        if (bpnsIds.isNullOrEmpty()) return

        stores.forEach {
            if (tempStoreIds.contains(it.roNo)) {
                it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.IN_PROGRESS
            }
        }

        if (apiState == ApiStatus.IN_PROGRESS || apiState == ApiStatus.FAILURE || storePageNumber * 10 > stores.size) return
        storePageNumber++

        apiState = ApiStatus.IN_PROGRESS
        fetchUnavailableItemsData(tempStoreIds, bpnsIds)
    }

    /**
     * Side effect: computing page 0 also clears unavailableItemList, so the list restarts with a
     * new store set.
     */
    fun getStoreIdList(): List<String> {
        val tempStoreIds = mutableListOf<String>().apply {
            if (storePageNumber == 0) {
                unavailableItemList.clear()
                addAll(stores.take(10).map { it.roNo })
            } else {
                addAll(stores.drop(storePageNumber * 10).take(10).map { it.roNo })
            }
        }
        return tempStoreIds
    }

    /**
     * The response is attached to each store rather than interleaved, and the result is published
     * through updateUnAvailableDataForDugAndDelivery.
     */
    fun fetchUnavailableItemsData(storeIds: List<String>, bpnIds: List<String>) {
        viewModelScope.launch {
            val serviceType = if (isDeliverySelected) "delivery" else  "pickup"
            val dataWrapper: CoreDataWrapper<UnavailableItemsResponse>
                    = cartRepository.fetchUnavailableItems(serviceType, storeIds, bpnIds)

            var tempStoreListWithUnavailableItems: List<Any>
            if (dataWrapper.status == CoreDataWrapper.STATUS.SUCCESS) {
                apiState = ApiStatus.SUCCESS
                val storeWithAvailableUnavailableItemDetails = getUnavailableItemDetailsV2(dataWrapper.data)
                // Delivery keeps only the current page's stores in the list, while pickup keeps
                // adding pages to what earlier pages collected.
                if(isDeliverySelected)
                    unavailableItemList.clear()
                stores.forEach { store ->
                    if (storeIds.contains(store.roNo)) {
                        store.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                        // Stores with no entry in the response keep whatever unAvailableItems they
                        // already had.
                        storeWithAvailableUnavailableItemDetails[store.roNo]?.let { item ->
                            store.unAvailableItems = item
                        }
                        unavailableItemList.add(store)
                    }
                }
                tempStoreListWithUnavailableItems = unavailableItemList
            } else {
                apiState = ApiStatus.FAILURE
                tempStoreListWithUnavailableItems = arrayListOf<Any>().apply {
                    stores.forEach { store ->
                        store.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                        add(store)
                    }
                }
            }
            updateUnAvailableDataForDugAndDelivery(tempStoreListWithUnavailableItems)
        }
    }

    /**
     * Index the view uses to position the list after a lookup; updated only when lookups finish.
     */
    var scrollPosition = 0

    fun updateUnAvailableDataForDugAndDelivery(tempStoreListWithUnavailableItems: List<Any>) {
        // Keeps the index of the last element that is not an UnavailableItem, for example 3 in
        // [store, item, item, store].
        tempStoreListWithUnavailableItems.forEachIndexed { index, item ->
            if(item !is UnavailableItem) {
                scrollPosition = index
            }
        }
        deliveryAndPickupStoreListWithUnavailableItems = tempStoreListWithUnavailableItems
    }


    /**
     * Holds DugObject elements mixed with UnavailableItem rows in the first flow, or only
     * DugObjects in the V2 flow and on failure.
     */
    var deliveryAndPickupStoreListWithUnavailableItems: List<Any> = ArrayList()
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(393)
        }

    @get:Bindable
    val isLakePowell: Boolean
        get() {
            // True only when initZipCode equals this exact literal; a null zip gives false.
            return initZipCode == "86040"
        }

    var dugObject: DugObject? = null
        @Bindable get
        set(value) {
            // A new store sets all three per-mode selected flags at once; assigning the same
            // object does nothing.
            if (field != value) {
                field = value
                isPickUpStoreSelected = true
                inStoreRunStoreSelected = true
                isDeliveryStoreSelected = true
                notifyPropertyChanged(485)
            }
        }

    @get:Bindable
    val isDugEnabled: Boolean
        get() {
            // Null means not yet known and is treated as enabled.
            return initDugEnabled ?: true
        }

    @get:Bindable
    val isDeliveryEnabled: Boolean
        get() {
            return initDeliveryEnabled ?: true
        }

    @get:Bindable
    val accountBanner: String
        get() {
            // Falls back from the init banner to the account brand, then to an empty string.
            return initDeliveryBanner ?: userPreferences.accountBrand ?: ""
        }

    fun searchStores() {
        // Does nothing when pickUpZipCode is null; any non-null value goes to the V3 validation.
        pickUpZipCode?.let { validateZipCodeV3(it) }
    }

    /**
     * Resolves delivery, pickup and in-store stores for one zip in a single call, fills the three
     * lists, then loads the current mode. It always ends by posting the result and clearing
     * loadingZipCodes.
     */
    private fun validateZipCodeV3(zipCode: String) {
        loadingZipCodes = true
        viewModelScope.launch {
            zipCodeCoverage = ""

            // HANDLE CLIENT VALIDATION
            if (zipCode.length != 5) {
                // A zip such as "1234" or "123456" stops here without a request and without
                // setting the error flag.
                loadingZipCodes = false
                notifyPropertyChanged(1561)
                return@launch
            }
            zipCodeError = false

            // Null when no use case was injected, which sends the flow into the failure branch.
            val dataWrapper = selectServiceTypeUseCase?.validateZipCodeV3(zipCode)
            if (dataWrapper != null && dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                zipCodeCoverage = dataWrapper.data?.delivery?.zipCoverage

                deliveryStoresList = when {
                    // For a partial zip matching the saved partial address, that address's stores
                    // are reused instead of the response's delivery stores.
                    zipCodeCoverage == "PARTIAL" && partialZipCoverageAddress?.zipCode == zipCode -> {
                        DugObject.convertEcomStoresToDugObjects(partialZipCoverageAddress?.storesList.orEmpty())
                    }
                    else -> {
                        // Response stores without a locationId are dropped before conversion.
                        DugObject.convertStoresToDugObjects(dataWrapper.data?.delivery?.stores.orEmpty().filter { stores ->
                            stores.locationId != null
                        })
                    }
                }.orEmpty().filterNotNull()

                // Pickup stores are tagged "DriveUp" with the localized label; conversions that
                // yield null are skipped by mapNotNull.
                pickupStoresList = dataWrapper.data?.pickup?.stores.orEmpty().mapNotNull { store ->
                    DugObject.convertStoreToDugObject(
                        store,
                        "DriveUp",
                        Settings.GetSingltone().appContext.resources.getString(R.string.driveup_n_go)
                    )
                }

                inStoresList = dataWrapper.data?.instore?.stores.orEmpty().mapNotNull { store ->
                    DugObject.convertStoreToDugObject(store, "InStore")
                }

                // Set before the mode branches so the setters triggered below recompute
                // pickUpZipCode from this zip.
                initZipCode = zipCode
                when {
                    isPickUpSelected -> {
                        isInStoreSelected = false
                        isDeliverySelected = false
                        getDugStoreDetails()
                    }
                    isDeliverySelected -> {
                        isPickUpSelected = false
                        isInStoreSelected = false
                        when {
                            zipCodeCoverage == "PARTIAL" && partialZipCoverageAddress?.zipCode == zipCode -> {
                                //In Partial Coverage Case
                                if (partialZipCoverageAddress?.storesList.isNullOrEmpty()) {
                                    //No valid Address
                                    loadingZipCodes = true
                                    // Partial coverage with a matching address but no stores
                                    // starts an address search. This suspends inside the same
                                    // coroutine, so loadingZipCodes stays true until it returns.
                                    getDeliveryStoresByAddress()
                                } else {
                                    getDeliveryData()
                                }
                            }
                            else -> {
                                getDeliveryData()
                            }
                        }

                    }
                    else -> {
                        isInStoreSelected = true
                        getInStoreResolverData()
                    }
                }
            } else {
                // Failure clears all three lists, so the next two lines always leave delivery and
                // DUG disabled.
                deliveryStoresList = emptyList()
                pickupStoresList = emptyList()
                inStoresList = emptyList()
                initZipCode = pickUpZipCode
                initDeliveryEnabled = getDeliveryEnabled(deliveryStoresList.isNotEmpty())
                initDugEnabled = pickupStoresList.isNotEmpty()
                // The current mode flag is kept and the other two are cleared, so the screen stays
                // on the chosen tab and shows the error.
                when {
                    isPickUpSelected -> {
                        isDeliverySelected = false
                        isInStoreSelected = false
                    }
                    isDeliverySelected -> {
                        isPickUpSelected = false
                        isInStoreSelected = false
                    }
                    else -> {
                        isPickUpSelected = false
                        isDeliverySelected = false
                    }
                }
                notifyPropertyChanged(413)
                notifyPropertyChanged(1175)
                notifyPropertyChanged(397)
                notifyPropertyChanged(483)
                notifyPropertyChanged(1725)
                notifyPropertyChanged(1652)
                notifyPropertyChanged(1527)
                notifyPropertyChanged(388)
                zipCodeError = true
                zipCodeErrorMessage = getString(R.string.zip_code_error)
            }
            // Posted even when dataWrapper is null, so observers must expect a null value.
            zipcodeValidationLiveDataV3.postValue(dataWrapper)
            loadingZipCodes = false
            notifyPropertyChanged(1561)
        }
    }

    /**
     * loadingZipCodes is cleared only after the suspend search returns, because both calls run in
     * one coroutine.
     */
    fun searchStoresByAddress() {
        viewModelScope.launch {
            loadingZipCodes = true
            getDeliveryStoresByAddress()
            loadingZipCodes = false
        }
    }

    private suspend fun getDeliveryStoresByAddress() {
        // The search address is built from the home address stored in deliveryPreferences, not
        // from pickUpZipCode.
        storeRepository.searchStoresByAddressCancellable(
            SearchAddress(
                line1 = deliveryPreferences.deliveryHomeAddress1,
                line2 = deliveryPreferences.deliveryHomeAddress2,
                city = deliveryPreferences.deliveryHomeAddressCity,
                zipCode = deliveryPreferences.homeAddressZipCode,
                state = deliveryPreferences.deliveryHomeAddressState,
            ),
            "Fulfillmentmodal-UMA"
        )
    }

    /**
     * Returns null unless pickUpZipCode is exactly five characters. Otherwise it returns a
     * LiveData that applies the validation side effects on each emission and wraps the response in
     * a one-shot Event.
     */
    fun validateZipCodeV2(): LiveData<Event<DataWrapper<ZipValidationResponse>>>? {
        return if (pickUpZipCode?.length == 5) {
            pickUpZipCode?.let { zipCode ->
                zipCodeError = false
                storeRepository.validateZipCodeV2(
                    zipCode,
                    calledForServiceFulfilment = true,
                    calledFromModal = true
                ).switchMap { dataWrapper ->
                    val isValidZipCode = dataWrapper.data?.isValid ?: false
                    // Success needs SUCCESS status, data present and isValid true; a missing
                    // isValid counts as false.
                    if (dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null && isValidZipCode) {
                        initZipCode = dataWrapper.data.zip
                        initDeliveryEnabled = getDeliveryEnabled(dataWrapper.data.deliveryEnabled)
                        initDugEnabled = dataWrapper.data.dugEnabled
                        initDeliveryBanner = dataWrapper.data.banner
                        initDeliveryStoreId = dataWrapper.data.storeId
                        when {
                            isPickUpSelected -> {
                                isInStoreSelected = false
                                isDeliverySelected = false
                            }
                            isDeliverySelected -> {
                                // Delivery falls back to in-store when the validated zip does not
                                // allow delivery.
                                if (initDeliveryEnabled != true) {
                                    isDeliverySelected = false
                                    isInStoreSelected = true
                                }
                            }
                            else -> isInStoreSelected = true
                        }
                        deliveryStores = dataWrapper.data.stores ?: emptyList()
                        // Loads the stores for whichever mode survived the checks above; pickup is
                        // the last case.
                        if (isInStoreSelected) {
                            getInStoreResolverData()
                        } else if (isDeliverySelected) {
                            getDeliveryData()
                        } else {
                            getDugStoreDetails()
                        }
                    } else {
                        initZipCode = pickUpZipCode
                        // Uses the response's deliveryEnabled, but only an explicit true, so a
                        // missing response gives false.
                        initDeliveryEnabled = getDeliveryEnabled(dataWrapper.data?.deliveryEnabled == true)
                        initDugEnabled = dataWrapper.data?.dugEnabled
                        when {
                            isPickUpSelected -> {
                                isDeliverySelected = false
                                isInStoreSelected = false
                            }
                            isDeliverySelected -> {
                                isPickUpSelected = false
                                isInStoreSelected = false
                            }
                            else -> {
                                isPickUpSelected = false
                                isDeliverySelected = false
                            }
                        }
                        notifyPropertyChanged(413)
                        notifyPropertyChanged(1175)
                        notifyPropertyChanged(397)
                        notifyPropertyChanged(483)
                        notifyPropertyChanged(1725)
                        // Without the correction flag every failure shows the inline error; with
                        // it, only when the response asks, and null data shows none.
                        var isInlineError = true
                        if (UtilFeatureFlagRetriever.isZipCodeCorrectionEnabled()) {
                            isInlineError = dataWrapper.data?.showInlineError() ?: false
                        }
                        if (isInlineError) {
                            zipCodeError = true
                            zipCodeErrorMessage =
                                if (UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled())
                                    Settings.GetSingltone()
                                        .appContext.getString(R.string.no_stores_zip_code_error)
                                else
                                    Settings.GetSingltone()
                                        .appContext.getString(R.string.zip_code_error)
                        }
                    }
                    val errorDialog: MutableLiveData<Event<DataWrapper<ZipValidationResponse>>> =
                        MutableLiveData()
                    // A fresh LiveData per emission; Event lets the dialog be consumed once.
                    errorDialog.postValue(Event(dataWrapper))
                    errorDialog
                }
            }
        } else {
            null
        }
    }

    /**
     * Runs on the IO helper and saves ship methods only when the call succeeds with a non-empty
     * list; failures leave the stored methods as they are.
     */
    fun getSellerShippingMethod(zipCode: String) {
        doInIo {
            val result = storeRepository.shippingMethod(zipCode)
            if (result.status == CoreDataWrapper.STATUS.SUCCESS && result.data?.shipMethods?.isNotEmpty() == true) {
                Settings.GetSingltone().appContext?.let {
                    AEMSupportPreferences.getInstance(it).setSellerShipMethods(result.data)
                }
            }
        }
    }

    fun getDeliveryEnabled(deliveryEnabled: Boolean): Boolean {
        var isDeliveryEnabled = deliveryEnabled
        // For the two banners checked through Utils the value is also ANDed with
        // Features.DELIVERY_AVAILABLE_HA: true && false gives false. Other banners get the input
        // unchanged.
        if (Utils.isHaggenBanner() || Utils.isAndronicosBanner()) {
            isDeliveryEnabled = deliveryEnabled && Features.DELIVERY_AVAILABLE_HA
        }
        return isDeliveryEnabled
    }

    /**
     * Resets paging, then publishes pickup stores. Under phase 2 the validated list is posted;
     * otherwise the repository fetches by zip, but only for a five-character zip.
     */
    fun getDugStoreDetails() {
        storePageNumber = 0
        apiState = ApiStatus.NOT_STARTED
        if (UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()) {
            dugStores.postValue(DataWrapper(pickupStoresList, DataWrapper.STATUS.SUCCESS))
        } else {
            val zipCode = pickUpZipCode
            zipCode?.let {
                if (zipCode.length == 5) {
                    showButton = false
                    loadingZipCodes = true
                    dugRepository.getDugStoresByZipCode(dugStores, zipCode, true)
                }
            }
        }
    }

    fun selectDelivery() {
        // Writing isPickUpSelected and isInStoreSelected rewrites pickUpZipCode each time, even
        // when they were already false.
        isDeliverySelected = true
        isPickUpSelected = false
        isPickUpStoreSelected = false
        inStoreRunStoreSelected = false

        isInStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        getDeliveryData()
    }

    /**
     * With updateData false the mode is switched and paging reset without fetching stores.
     */
    fun selectPickup(updateData: Boolean = true) {
        isDeliverySelected = false
        isDeliveryStoreSelected = false

        isPickUpSelected = true
        isInStoreSelected = false
        inStoreRunStoreSelected = false

        apiState = ApiStatus.NOT_STARTED
        if (updateData) {
            getDugStoreDetails()
        } else {
            storePageNumber = 0
        }
    }

    /**
     * inStoreRunStoreSelected is left as is, so a previously chosen in-store store keeps its
     * selected state.
     */
    fun selectInStore() {
        isDeliverySelected = false
        isPickUpSelected = false
        isDeliveryStoreSelected = false

        isPickUpStoreSelected = false
        isInStoreSelected = true
        apiState = ApiStatus.NOT_STARTED
        getInStoreResolverData()
    }

    /**
     * loadingZipCodes stays true here; the preference save reports through
     * ucaDeliveryPrefsLiveData. The sync timestamp and subscriptions flag are updated after the
     * save request is issued.
     */
    fun onStartShoppingClick() {
        loadingZipCodes = true
        updatePreferenceV2(isDivestiveStoreEnabled())
        trackZipCode()
        userPreferences.productsListSyncInterval = Calendar.getInstance().timeInMillis
        userPreferences.setSubscrptionsApiCallrequired(true)
    }

    fun isDivestiveStoreEnabled(): Boolean {
        // Requires delivery or pickup, the divestiture experiment flag, and a selected store
        // marked as divestiture; in-store always gives false.
        return (isDeliverySelected || isPickUpSelected) &&
                isCnsDivest3PExpEnabled &&
                dugObject?.isDivestitureStore == true
    }

    /**
     * Saves the current mode and selected store through the repository as option 2 (delivery), 6
     * (pickup) or 3 (in-store), matching the codes used by initData.
     */
    fun updatePreference(isDivestiveStoreEnabled: Boolean = false) {
        bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
        when {
            isDeliverySelected -> {
                // The selected store's roNo wins when non-empty; otherwise the stored delivery
                // store id is used, and "" when both are missing.
                val roNumber = if (dugObject?.roNo.isNotNullOrEmpty()) dugObject?.roNo
                    ?: "" else userPreferences.deliveryStoreId ?: ""
                val zipCode = initZipCode ?: deliveryPreferences.homeAddressZipCode
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    roNumber,
                    bannerUpdated,
                    zipCode,
                    userSelectedOption = 2,
                    by3pDivestiveStore = isDivestiveStoreEnabled
                )
            }
            isPickUpSelected -> {
                val roNumber = dugObject?.roNo ?: ""
                val zipCode = dugObject?.zipCode ?: ""
                val fullAddress = dugObject?.fullAddress
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    roNumber,
                    bannerUpdated,
                    zipCode,
                    fullAddress,
                    userSelectedOption = 6,
                    by3pDivestiveStore = isDivestiveStoreEnabled
                )
            }
            else -> {
                // In-store clears the saved previous-store info before saving and also passes the
                // store's ecom data.
                storeRepository.saveOldSelectedStoreInfo(null)
                val roNumber = dugObject?.roNo ?: ""
                val zipCode = dugObject?.zipCode ?: ""
                val fullAddress = dugObject?.fullAddress
                selectServiceTypeRepository.updateUCADeliveryPrefs(
                    ucaDeliveryPrefsLiveData,
                    roNumber,
                    bannerUpdated,
                    zipCode,
                    fullAddress,
                    userSelectedOption = 3,
                    ecomStore = dugObject?.ecomStore,
                    by3pDivestiveStore = isDivestiveStoreEnabled
                )
            }
        }
        // Runs after the save request is issued, whichever mode was chosen.
        deliveryPreferences.setFulfillmentTypeDugSelected(deliveryPreferences.isDugPreference)
    }

    /**
     * Same mode mapping as updatePreference, but it sends a ProfileResponse and, for delivery, the
     * partial address coverage.
     */
    fun updatePreferenceV2(isDivestiveStoreEnabled: Boolean = false) {
        bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName

        when {
            isDeliverySelected -> {
                // Delivery carries a selected-address entry with a DELIVERY purpose only when a
                // partial-coverage address is set; otherwise selectedAddress is null.
                val selectedAddress =  if (partialZipCoverageAddress != null) {
                    SelectedAddress(
                        deliveryPreferences.deliveryAddressId, bannerUpdated,
                        listOf(Purpose("DELIVERY")))
                }
                else null
                val profileResponse = ProfileResponse(selectedAddress =  selectedAddress)
                val roNumber = if (dugObject?.roNo.isNotNullOrEmpty()) dugObject?.roNo
                    ?: "" else userPreferences.deliveryStoreId ?: ""
                val zipCode = initZipCode ?: deliveryPreferences.homeAddressZipCode
                selectServiceTypeRepository.updateUCADeliveryPrefsV2(
                    profileResponse,
                    ucaDeliveryPrefsLiveData,
                    roNumber,
                    bannerUpdated,
                    zipCode,
                    userSelectedOption = 2,
                    by3pDivestiveStore = isDivestiveStoreEnabled,
                    zipcodeCoverage = partialZipCoverageAddress?.zipCoverage
                )
            }
            isPickUpSelected -> {
                val profileResponse = ProfileResponse()
                val roNumber = dugObject?.roNo ?: ""
                val zipCode = dugObject?.zipCode ?: ""
                val fullAddress = dugObject?.fullAddress
                selectServiceTypeRepository.updateUCADeliveryPrefsV2(
                    profileResponse,
                    ucaDeliveryPrefsLiveData,
                    roNumber,
                    bannerUpdated,
                    zipCode,
                    fullAddress,
                    userSelectedOption = 6,
                    by3pDivestiveStore = isDivestiveStoreEnabled
                )
            }
            else -> {
                storeRepository.saveOldSelectedStoreInfo(null)
                val profileResponse = ProfileResponse()
                val roNumber = dugObject?.roNo ?: ""
                val zipCode = dugObject?.zipCode ?: ""
                val fullAddress = dugObject?.fullAddress
                selectServiceTypeRepository.updateUCADeliveryPrefsV2(
                    profileResponse,
                    ucaDeliveryPrefsLiveData,
                    roNumber,
                    bannerUpdated,
                    zipCode,
                    fullAddress,
                    userSelectedOption = 3,
                    by3pDivestiveStore = isDivestiveStoreEnabled,
                    ecomStore = dugObject?.ecomStore
                )
            }
        }
        deliveryPreferences.setFulfillmentTypeDugSelected(deliveryPreferences.isDugPreference)
    }

    fun fetchCart(): LiveData<CoreDataWrapper<Cart>> = liveData {
        // When the saved banner differs from the app's, the LiveData completes without emitting,
        // so observers receive nothing.
        if (!BannerUtils.isSameBanner(bannerUpdated)) {
            return@liveData
        }
        val dataWrapper = cartRepository.fetchCart()
        emit(dataWrapper)
    }

    fun fetchMarketplaceCart(): LiveData<CoreDataWrapper<List<com.dornerel.mcommerce.android.model.GetCartResponse>>> = liveData {
        if (!BannerUtils.isSameBanner(bannerUpdated)) {
            return@liveData
        }
        val dataWrapper = cartRepository.fetchMarketplaceCart()
        emit(dataWrapper)
    }

    fun disableShowPageFlag() {
        deliveryPreferences.setDriveUpAndGoShowFlag(false)
    }

    fun getSelectedDugStoreZip(): String {
        return deliveryPreferences.getSelectedDugStoreZip()
    }

    private fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        if (userBanner == null) return false
        return BannerUtils.isSameBanner(userBanner)
    }

    /**
     * Compares the banner stored by the last preference save, which is empty until
     * updatePreference or updatePreferenceV2 runs.
     */
    fun isSameBanner(): Boolean {
        return BannerUtils.isSameBanner(bannerUpdated)
    }

    /**
     * Builds, per store id, a header plus item rows for items not offered, then a header plus rows
     * for out-of-stock items. The last row is flagged as last.
     */
    private fun getUnavailableItemDetails(unavailableItemsResponse: UnavailableItemsResponse?): HashMap<String, List<UnavailableItem>> {
        val storeWithAvailableUnavailableItemDetails = HashMap<String, List<UnavailableItem>>()
        unavailableItemsResponse?.stores?.forEach { store ->
            var unavailableItems = ArrayList<UnavailableItem>()
            // 201 = header row, 202 = item row
            if (!store.notOfferedIds.isNullOrEmpty()) {
                // The heading uses the channel with its first letter upper-cased and the count of
                // items not offered.
                val headerText = Settings.GetSingltone().appContext.getString(
                    R.string.unavailable_item_heading,
                    unavailableItemsResponse.channel?.replaceFirstChar { it.uppercase() },
                    store.notOfferedIds.size
                )
                unavailableItems.add(UnavailableItem(null, 201, headerText, store.id, ObservableBoolean(false)))
                store.notOfferedIds.forEach { notOfferedId ->
                    unavailableItems.add(UnavailableItem(notOfferedId.id, 202, notOfferedId.name, store.id,
                        ObservableBoolean(false)))
                }
            }
            if (!store.oosOfferedIds.isNullOrEmpty()) {
                val headerText = Settings.GetSingltone().appContext.getString(R.string.oos_item_heading, store.oosOfferedIds.size)
                unavailableItems.add(UnavailableItem(null, 201, headerText, store.id, ObservableBoolean(false)))
                store.oosOfferedIds.forEach { oosOfferedId ->
                    unavailableItems.add(UnavailableItem(oosOfferedId.id, 202, oosOfferedId.name, store.id,
                        ObservableBoolean(false)))
                }
            }
            // A store with no unavailable items gets an empty list and nothing flagged.
            unavailableItems.lastOrNull()?.isLastItem = true
            // Stores without an id are left out of the map, so their rows are never shown.
            store.id?.let { storeId ->
                storeWithAvailableUnavailableItemDetails[storeId] = unavailableItems
            }
        }
        return storeWithAvailableUnavailableItemDetails
    }

    /**
     * Same shape as getUnavailableItemDetails, but out-of-stock rows come first, and headers carry
     * an extra false and the item count.
     */
    private fun getUnavailableItemDetailsV2(unavailableItemsResponse: UnavailableItemsResponse?): HashMap<String, List<UnavailableItem>> {
        val storeWithAvailableUnavailableItemDetails = HashMap<String, List<UnavailableItem>>()
        unavailableItemsResponse?.stores?.forEach { store ->
            var unavailableItems = ArrayList<UnavailableItem>()

            if (!store.oosOfferedIds.isNullOrEmpty()) {
                val headerText = Settings.GetSingltone().appContext.getString(R.string.oos_item_heading_v2, store.oosOfferedIds.size)
                unavailableItems.add(
                    UnavailableItem(
                        null, 201, headerText, store.id, ObservableBoolean(false),
                        false, store.oosOfferedIds.size
                    )
                )
                store.oosOfferedIds.forEach { oosOfferedId ->
                    unavailableItems.add(UnavailableItem(oosOfferedId.id, 202, oosOfferedId.name, store.id,
                        ObservableBoolean(false)))
                }
            }

            if (!store.notOfferedIds.isNullOrEmpty()) {
                // The heading is chosen by the mode at response time, so switching modes during
                // the request changes the text.
                val headerText = if(isPickUpSelected){
                Settings.GetSingltone().appContext.getString(R.string.unavailable_item_pickup_heading_v2, store.notOfferedIds.size)
            }else{
               Settings.GetSingltone().appContext.getString(R.string.unavailable_item_delivery_heading_v2, store.notOfferedIds.size)
            }
                unavailableItems.add(
                    UnavailableItem(
                        null, 201,headerText, store.id, ObservableBoolean(false),
                        false, store.notOfferedIds.size
                    )
                )
                store.notOfferedIds.forEach { notOfferedId ->
                    unavailableItems.add(UnavailableItem(notOfferedId.id, 202, notOfferedId.name, store.id,
                        ObservableBoolean(false)))
                }
            }

            unavailableItems.lastOrNull()?.isLastItem = true
            store.id?.let { storeId ->
                storeWithAvailableUnavailableItemDetails[storeId] = unavailableItems
            }
        }
        return storeWithAvailableUnavailableItemDetails
    }


    /**
     * Re-raises the base class notifications plus fifteen binding ids, so a full refresh covers
     * the derived bindables.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(413)
        notifyPropertyChanged(1175)
        notifyPropertyChanged(1725)
        notifyPropertyChanged(1039)
        notifyPropertyChanged(483)
        notifyPropertyChanged(397)
        notifyPropertyChanged(8)
        notifyPropertyChanged(1561)
        notifyPropertyChanged(1652)
        notifyPropertyChanged(1527)
        notifyPropertyChanged(388)
        notifyPropertyChanged(1629)
        notifyPropertyChanged(1370)
        notifyPropertyChanged(555)
        notifyPropertyChanged(276)
    }

    fun trackZipCode() {
        // Sends nothing when pickUpZipCode is null; an empty zip is still sent.
        pickUpZipCode?.let {
            val map = HashMap<String, Any>()
            map["af_zipcode"] = it
            AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ZIPCODE, null, map)
        }
    }

    fun trackFulfillmentChange(): String {
        // Example: default 6 and stored 2 give "pickup-to-delivery". The result is empty when the
        // flag is off or the type is unchanged.
        return if (UtilFeatureFlagRetriever.isDefaultPickupFulfillment() && deliveryPreferences.selectedDeliveryPreferenceType != defaultPreference) {
            "${getFulfilment(defaultPreference)}-to-${getFulfilment(deliveryPreferences.selectedDeliveryPreferenceType)}"
        } else {
            ""
        }
    }

    private fun getFulfilment(fulfillment: Int): String {
        // Any code other than 3 or 6, including 2, maps to "delivery".
        return when (fulfillment) {
            3 -> "instore"
            6 -> "pickup"
            else -> "delivery"
        }
    }

    fun getInStoreResolverData() {
        // Under phase 2 posts the in-store list from the last V3 validation; otherwise collects
        // the resolver flow on IO and tags every store as InStore.
        if (isDeliveryGeoCoordinatesPhase2Enabled()) {
            dugStores.postValue(DataWrapper(inStoresList, DataWrapper.STATUS.SUCCESS))
        } else {
            showButton = false
            loadingZipCodes = true
            viewModelScope.launch(Dispatchers.IO) {
                val zipCode = pickUpZipCode ?: ""
                val response = selectServiceTypeRepository.getStoreResolverData(zipCode, true)
                // The resolver's flow already carries the in-store stores, as DugObjects.
                response.collect { dataWrapper ->
                    dugStores.postValue(
                        DataWrapper(
                            dataWrapper.data.orEmpty().onEach { store -> store.serviceTypeName = "InStore" },
                            dataWrapper.status
                        )
                    )
                }
            }
        }
    }

    fun serviceTypeClickAction(tag: String) {
        // Set on the calling thread with value, so it must be called from the main thread.
        _selectedServiceType.value = tag
    }

    fun serviceTypeSelectedDataSetToFalse() {
        // Clears all six flags; with isPickUpSelected and isInStoreSelected this also rewrites
        // pickUpZipCode twice.
        isDeliverySelected = false
        isPickUpSelected = false
        isPickUpStoreSelected = false
        inStoreRunStoreSelected = false

        isDeliveryStoreSelected = false
        isInStoreSelected = false
    }

    fun serviceTypeSelectedDataSetToTrueOrFalse(type: Boolean) {
        // Order matters: in-store is checked first, then delivery, and pickup is the fallback when
        // neither flag is set.
        when {
            isInStoreSelected -> inStoreRunStoreSelected = type
            isDeliverySelected -> isDeliveryStoreSelected = type
            else -> isPickUpStoreSelected = type
        }
    }

    fun setDataApiFailCase(dataWrapper: DataWrapper<List<DugObject>>) {
        // The stores setter already notifies; the extra notify and notifyVariables refresh every
        // dependent binding after an API failure.
        stores = emptyList()
        notifyPropertyChanged(1725)
        showButton = false
        zipCodeError = true
        showZipCodeStatus = true
        // A null message becomes an empty error text.
        zipCodeErrorMessage = dataWrapper.message.orEmpty()
        serviceTypeSelectedDataSetToTrueOrFalse(false)
        notifyVariables()
    }

    fun setStoresByAddress(address: Address?) {
        // Assigning first raises the address notifications even when the address is null, which
        // then skips the rest.
        partialZipCoverageAddress = address
        partialZipCoverageAddress?.let { selectedAddress ->

            if (!selectedAddress.zipCode.isNullOrEmpty()) {
                // A different zip becomes the new pickUpZipCode and starts a V3 validation; the
                // same zip reuses the address's stores and switches straight to delivery.
                if (!pickUpZipCode.equals(selectedAddress.zipCode)) {
                    pickUpZipCode = selectedAddress.zipCode
                    searchStores()
                } else {
                    deliveryStoresList = DugObject.convertEcomStoresToDugObjects(selectedAddress.storesList).orEmpty().filterNotNull()
                    selectDelivery()
                }
            }
        }
    }
    fun resetPreferencesValue() {
        // Clears the elevated-new-user flag only when that feature flag is on.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
            userPreferences.setElevatedNewUser(false)
        }
    }

    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean = UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()

    /**
     * Exact, case-sensitive comparison; a null pickUpZipCode never matches.
     */
    fun isEditedAndPreviousZipcodesAreSame(zipCode: String) = zipCode == pickUpZipCode

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Only this tag is handled; other row clicks are ignored here.
        if (tag == "START_SHOPPING_CTA_CLICK") {
            _startShoppingCtaClick.postValue(partialZipCoverageAddress)
        }
    }
    fun getPickupFreeMessageFlowABTestValue() {
        // Asks the A/B helper for the fulfillment-screen pickup free-message campaign; the result
        // arrives later through the callback.
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_PICKUP_FREE_MESSAGE_SHOW_ON_FULFILLMENT_SCREEN.campaignId,
            "",
            true,
            object : AbTestingCallBack{
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // Matches the variant string ignoring case; a response that is not
                    // DefaultPrefetch gives null and therefore false.
                    isPickupFreeMessageABTestFlagEnabled = (responseV2 as? ABTestingResponseV2.DefaultPrefetch)?.abTestValue.equals(
                        Settings.GetSingltone().appContext.getString(R.string.mbox_content_b), true)
                }
            }
        )
    }

    class Factory(
        private val delPref: DeliveryTypePreferences,
        private val dugRep: DugRepository,
        private val selSerTypeRepo: SelectServiceTypeRepository,
        private val cartRepository: CartRepository,
        private val storePref: StoreRepository,
        private val up: UserPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        private val selectServiceTypeUseCaseImpl: SelectServiceTypeUseCaseImpl? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this ViewModel, so it must only be used for
         * SelectServiceTypeViewModelV2.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SelectServiceTypeViewModelV2(delPref, dugRep, selSerTypeRepo, cartRepository, storePref, up, featuresFlagRetriever, selectServiceTypeUseCaseImpl) as T
        }
    }

    // The service-type screens call these setters (and isInStoreSelected()) in Java style; the JVM
    // names differ from the properties' own accessors.
    @JvmName("updateLoadingZipCodes") fun setLoadingZipCodes(value: Boolean) { loadingZipCodes = value }
    @JvmName("updateShowButton") fun setShowButton(value: Boolean) { showButton = value }
    @JvmName("updateZipCodeError") fun setZipCodeError(value: Boolean) { zipCodeError = value }
    @JvmName("updateShowZipCodeStatus") fun setShowZipCodeStatus(value: Boolean) { showZipCodeStatus = value }
    /**
     * Null becomes an empty message.
     */
    @JvmName("updateZipCodeErrorMessage") fun setZipCodeErrorMessage(value: String?) { zipCodeErrorMessage = value.orEmpty() }
    /**
     * Null becomes an empty list, which still runs the stores setter and its side effects.
     */
    @JvmName("updateStores") fun setStores(value: List<DugObject>?) { stores = value.orEmpty() }
    @JvmName("updateDugObject") fun setDugObject(value: DugObject?) { dugObject = value }
    @JvmName("updateInStoreRunStoreSelected") fun setInStoreRunStoreSelected(value: Boolean) { inStoreRunStoreSelected = value }
    @JvmName("updatePickUpStoreSelected") fun setPickUpStoreSelected(value: Boolean) { isPickUpStoreSelected = value }
    /**
     * Returns the property under a JVM name distinct from its generated getter.
     */
    @JvmName("inStoreSelected") fun isInStoreSelected(): Boolean = isInStoreSelected
    @JvmName("updateDeliveryStoreSelected") fun setDeliveryStoreSelected(value: Boolean) { isDeliveryStoreSelected = value }
}
