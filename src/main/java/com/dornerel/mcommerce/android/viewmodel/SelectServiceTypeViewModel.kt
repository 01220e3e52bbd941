/*
 * Backs the screen where a shopper chooses delivery, pickup or in-store service and a zip code,
 * exposing data-binding properties and LiveData for it. initData seeds the zip, store id, banner
 * and enable flags, and validateZipCode can overwrite them; while the init* fields are null,
 * stored preferences are used instead. selectDelivery, selectPickup and selectInStore reset paging
 * and start a store lookup or an availability fetch. Each pickup store list passes through the
 * stores setter into arrangeDataForDugStoreList, which pages through the stores ten at a time and
 * merges each store with its unavailable items into one bound list. updatePreference saves the
 * chosen mode and store, and records the banner that fetchCart and fetchMarketplaceCart check
 * before they load.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gg.uma.util.Util
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.account.Store
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * Built through Factory below, which passes the same seven dependencies in this order.
 */
class SelectServiceTypeViewModel(
    private val deliveryPreferences: DeliveryTypePreferences,
    private val dugRepository: DugRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository, private val userPreferences: UserPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever
) : BaseObservableViewModel() {

    /**
     * Overrides set by initData and replaced by a successful validateZipCode. While they are null,
     * getters fall back to the stored preferences; for example, getDeliveryTitle then uses the
     * home address zip.
     */
    var initZipCode: String? = null
    private var initDeliveryStoreId: String? = null
    private var initDeliveryBanner: String? = null
    private var initDugEnabled: Boolean? = null
    private var initDeliveryEnabled: Boolean? = null
    /**
     * Banner recorded by the last updatePreference call; fetchCart, fetchMarketplaceCart and
     * isSameBanner compare it with the app's current banner.
     */
    var bannerUpdated: String = ""

    /**
     * Filled by dugRepository.getDugStoresByZipCode from getDugStoreDetails;
     * ucaDeliveryPrefsLiveData receives the result of updatePreference.
     */
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    val delPref = MutableLiveData<DataWrapper<DeliveryPreferenceResponse>>()
    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val store = MutableLiveData<DataWrapper<Store>>()

    private val LAKE_POWELL_ZIP = "86040"
    private val CHANNEL_AVAIL_PAGINATION_SIZE = 10
    /**
     * Number of availability pages already requested for the current stores. Each request in
     * arrangeDataForDugStoreList increments it; getDugStoreDetails and selectDelivery reset it to
     * 0.
     */
    var storePageNumber = 0
    /**
     * Index of the last store row in the most recent merged list, set after each availability
     * response.
     */
    var scrollPosition: Int = 0

    enum class ApiStatus {
        NOT_STARTED,
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    /**
     * Guards arrangeDataForDugStoreList: while IN_PROGRESS, or after FAILURE, no further page is
     * fetched until selectDelivery, selectPickup, selectInStore or getDugStoreDetails set it back
     * to NOT_STARTED.
     */
    var apiState: ApiStatus = ApiStatus.NOT_STARTED
    /**
     * Both flags read the feature flags once, on first use, and keep that value for the life of
     * this ViewModel; only getUpdatedStoreIdList uses them.
     */
    private val isCnsDivest3PExpEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }
    private val isKrogerFFEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    @get:Bindable
    var deliveryAndPickupStoreListWithUnavailableItems: List<Any> = emptyList()
        set(value) {
            // Every assignment stores the given value, for pickup and delivery alike.
            field =
                value //Pickup stores, or the delivery store's unavailable items.
            notifyPropertyChanged(BR.deliveryAndPickupStoreListWithUnavailableItems)
        }

    @Bindable
    fun getDeliveryTitle(): String {
        // Off-banner customers get the generic title. Everyone else gets the delivery_to_zipCode
        // text, a space and the zip, with initZipCode preferred over the home address zip, e.g.
        // that text followed by 12345.
        val deliveryTitle = if (isOffBannerCustomer) {
            getString(R.string.delivery_title_text)
        } else {
            getString(R.string.delivery_to_zipCode) + " " +
                    (initZipCode ?: deliveryPreferences.getHomeAddressZipCode())
        }
        return deliveryTitle
    }

    @get:Bindable
    var isDeliverySelected: Boolean = false
        set(value) {
            // Notifies only on a real change, so repeated selectDelivery calls do not rebind the
            // view.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliverySelected)
            }
        }

    @get:Bindable
    var isPickUpStoreSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.pickUpStoreSelected)
            }
        }

    @get:Bindable
    var isInStoreSelected: Boolean = false
        set(value) {
            field = value
            // Any assignment, true or false, also reseeds pickUpZipCode from initZipCode or the
            // stored pickup store zip. That setter clears stores and the store selection when the
            // zip is null or shorter than five characters.
            pickUpZipCode = initZipCode ?: deliveryPreferences.getSelectedDugStoreZip()
            notifyPropertyChanged(BR.inStoreSelected)
        }

    @get:Bindable
    var isPickUpSelected: Boolean = false
        set(value) {
            field = value
            // Same zip reseeding as isInStoreSelected, so switching into or out of pickup can also
            // clear the current store list.
            pickUpZipCode = initZipCode ?: deliveryPreferences.getSelectedDugStoreZip()
            notifyPropertyChanged(BR.pickUpSelected)
        }

    @get:Bindable
    var inStoreRunStoreSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.inStoreRunStoreSelected)
            }
        }

    @get:Bindable
    val isOffBannerCustomer: Boolean
        get() = !accountIsForCurrentBanner(initDeliveryBanner ?: userPreferences.accountBrand) &&
                isDeliveryEnabled

    @get:Bindable
    var pickUpZipCode: String? = ""
        set(value) {
            field = value
            // A null zip or one of four characters or fewer drops the chosen store and the list.
            // For example, editing 94105 down to 9410 empties stores, while five characters keep
            // them. Clearing stores here also runs the stores setter.
            if (value == null || value.length <= 4) {
                isPickUpStoreSelected = false
                inStoreRunStoreSelected = false
                stores = emptyList()
            }
            notifyPropertyChanged(BR.pickUpZipCode)
        }

    @get:Bindable
    var loadingZipCodes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingZipCodes)
        }

    @get:Bindable
    var showButton: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showButton)
        }

    @get:Bindable
    var showZipCodeStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showZipCodeStatus)
        }

    @get:Bindable
    var zipCodeErrorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeErrorMessage)
        }

    @get:Bindable
    var zipCodeError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    @get:Bindable
    var stores: List<DugObject> = emptyList()
        set(value) {
            // The combined list is set before the availability fetch, so later pages merge into
            // the new stores. In pickup mode every new store list triggers a fetch. While delivery
            // is selected the pickup stores are not shown.
            field = value
            deliveryAndPickupStoreListWithUnavailableItems = if (isDeliverySelected) emptyList() else value
            notifyPropertyChanged(BR.stores)
            if (isPickUpSelected == true) {
                arrangeDataForDugStoreList()
            }
        }

    /**
     * Merged pickup rows across pages: each store followed by its unavailable items. It is cleared
     * only on the first page or in delivery mode, so later pages append to earlier ones.
     */
    var unavailableItemList: ArrayList<Any> = ArrayList()
    /**
     * Requests channel availability for one page and publishes the merged list. Pickup takes
     * stores in pages of CHANNEL_AVAIL_PAGINATION_SIZE. With 25 stores, page 0 sends stores 0–9,
     * page 1 sends 10–19, page 2 sends 20–24, and page 3 finds no ids and returns. Delivery sends
     * only initDeliveryStoreId.
     */
    fun arrangeDataForDugStoreList() {
        viewModelScope.launch {
            val bpnsIds = Settings.getBpnsIds()
            val roNoList = ArrayList<String>()
            if (isDeliverySelected) {
                unavailableItemList.clear()
                initDeliveryStoreId?.let { roNoList.add(it) }
            } else if (storePageNumber == 0) {
                unavailableItemList.clear()
                stores.take(CHANNEL_AVAIL_PAGINATION_SIZE).forEach { roNoList.add(it.roNo) }
            } else {
                (stores.drop(storePageNumber * CHANNEL_AVAIL_PAGINATION_SIZE)
                    .take(CHANNEL_AVAIL_PAGINATION_SIZE)).forEach { roNoList.add(it.roNo) }
            }

            when {
                // With no store ids or no bpnsIds there is nothing to ask for, so the method
                // returns before touching load status or the page number.
                roNoList.isEmpty() -> return@launch
                bpnsIds.isNullOrEmpty() -> return@launch
            }
            // Rows of this page are shown as loading before the apiState check below, so they are
            // marked even when that check then returns.
            stores.forEach {
                if (roNoList.contains(it.roNo)) {
                    it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.IN_PROGRESS
                }
            }
            when {
                apiState == ApiStatus.IN_PROGRESS -> return@launch
                apiState == ApiStatus.FAILURE -> return@launch
                // With stores empty, as selectDelivery leaves it, the first delivery call passes
                // (0 > 0 is false) and moves the page to 1. Any later delivery call then returns
                // here (10 > 0) or earlier, until storePageNumber is reset.
                storePageNumber * CHANNEL_AVAIL_PAGINATION_SIZE > stores.size -> return@launch
            }
            // The page counter moves on before the request, so a failed page is not retried;
            // FAILURE then blocks all further pages.
            storePageNumber++
            apiState = ApiStatus.IN_PROGRESS

            val channel = if (isDeliverySelected) "delivery" else "pickup"
            // The request leaves out divestiture and Kroger stores, but the merge below still uses
            // roNoList, so those stores are marked LOADED with no item rows added.
            val updatedStoreIdList = getUpdatedStoreIdList(roNoList)

            val unAvailableItemsResponse = cartRepository.fetchUnavailableItems(
                channel, updatedStoreIdList, bpnsIds
            )

            // Compared against the core DataWrapper status, the type fetchUnavailableItems
            // returns, not the repository DataWrapper imported above.
            val res = if (unAvailableItemsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                apiState = ApiStatus.SUCCESS
                val unavailableItemDetails = getUnavailableItemDetails(unAvailableItemsResponse.data) //Fetch the unavailable item data for each store.
                if (isDeliverySelected.not()) { //for pickup
                    stores.forEach { //Merge the store data along with unavailable store data.
                        if (roNoList.contains(it.roNo)) {
                            it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                            unavailableItemList.add(it)
                            unavailableItemDetails[it.roNo]?.let { list ->
                                unavailableItemList.addAll(list)
                            }
                        }
                    }
                }
                else { //for delivery
                    // Delivery adds only the item rows, with no store row, looked up by
                    // initDeliveryStoreId.
                    unavailableItemDetails[initDeliveryStoreId]?.let {
                        unavailableItemList.addAll(it)
                    }
                }
                unavailableItemList
            } else {
                // On failure every store is marked LOADED, and the plain store list, without item
                // rows, becomes the result; map returns the same store objects.
                apiState = ApiStatus.FAILURE
                stores.map {
                    it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                    it
                }
            }

            var dugStoreCounter = 0
            // scrollPosition ends at the index of the last non-item row; for [storeA, item, item,
            // storeB, item] it becomes 3. A delivery success holds only items, so it then stays
            // unchanged.
            res.forEachIndexed { index, item ->
                if (item !is UnavailableItem) {
                    this@SelectServiceTypeViewModel.scrollPosition = index
                    dugStoreCounter++
                }
            }
            // The whole accumulated list is published again for each page, so the view receives
            // the earlier pages again with the new one appended.
            deliveryAndPickupStoreListWithUnavailableItems = res
        }
    }

    /**
     * Get the updated list of eligible storeIds to call Channel availability api.
     */
    fun getUpdatedStoreIdList(storeIds: List<String>): List<String> {
        // The exclusion set is built from the loaded stores, so it holds only the roNos of pickup
        // stores flagged as divestiture or Kroger.
        val updatedStoreIdList = stores.filter {
            it.isDivestitureStore == true || it.isKrogerStore == true
        }.map { it.roNo }.toMutableList()

        // && binds tighter than ||, so the ids are always filtered when pickup is selected, and in
        // delivery only when either lazy flag is on. Otherwise storeIds is returned as given.
        return if ((isCnsDivest3PExpEnabled || isKrogerFFEnabled) && isDeliverySelected || isPickUpSelected) {
            storeIds.filterNot { updatedStoreIdList.contains(it) }.toMutableList()
        } else {
            storeIds
        }
    }

    @Bindable
    fun isLakePowell(): Boolean {
        // True only when initZipCode equals LAKE_POWELL_ZIP exactly; a null initZipCode gives
        // false, with no fallback to preferences.
        return initZipCode == LAKE_POWELL_ZIP
    }


    @get:Bindable
    var dugObject: DugObject? = null
        set(value) {
            // Choosing a store that differs by equals marks both the pickup and the in-store-run
            // selection; assigning an equal store changes nothing.
            if (field != value) {
                field = value
                isPickUpStoreSelected = true
                inStoreRunStoreSelected = true
                notifyPropertyChanged(BR.dugObject)
            }
        }

    @get:Bindable
    val isDugEnabled: Boolean
        get() = initDugEnabled ?: true

    @get:Bindable
    val isDeliveryEnabled: Boolean
        get() = initDeliveryEnabled ?: true

    @get:Bindable
    val accountBanner: String
        get() = initDeliveryBanner ?: userPreferences.accountBrand ?: ""

    /**
     * Stores the screen's arguments and picks the starting mode. In-store wins when both services
     * are disabled, when coming from onboarding, or when launchDU holds; otherwise the saved
     * preference type decides.
     */
    fun initData(
        zipCode: String? = null,
        deliveryStoreId: String? = null,
        dugEnabled: Boolean? = null,
        deliveryEnabled: Boolean? = null,
        deliveryBanner: String? = null,
        isFromOnboarding: Boolean? = null,
        isFromCIFlow: Boolean? = false,
        isZipCodeChanged: Boolean? = false
    ) {
        // initZipCode must be set before isInStoreSelected below, because that setter copies it
        // into pickUpZipCode.
        initZipCode = zipCode
        initDeliveryStoreId = deliveryStoreId
        initDeliveryBanner = deliveryBanner
        initDugEnabled = dugEnabled
        initDeliveryEnabled = deliveryEnabled
        // isZipCodeChanged == false is false for null, so a null argument never enables launchDU.
        val launchDU =
            (isZipCodeChanged == false && Util.launchZipCodeForDivestitureStore())

        if ((initDugEnabled == false && initDeliveryEnabled == false) || isFromOnboarding == true || launchDU) {
            isInStoreSelected = true
        } else {
            isInStoreSelected = false
            if (isFromCIFlow == true) {
                // In the CI flow the saved selection is first reset to the account's primary
                // preference, so the when below follows the profile.
                if (deliveryPreferences.selectedDeliveryPreferenceType != userPreferences.primaryDeliveryPrefs) {
                    deliveryPreferences.selectedDeliveryPreferenceType =
                        userPreferences.primaryDeliveryPrefs
                }
            }
            // 2 = delivery, 6 = pickup, 3 = in store
            when (deliveryPreferences.selectedDeliveryPreferenceType) {
                2 -> {
                    // Only a flag passed as true selects a mode here. A null deliveryEnabled
                    // leaves delivery unselected, even though isDeliveryEnabled reports null as
                    // enabled. A type other than these three leaves every mode unselected.
                    isDeliverySelected = initDeliveryEnabled == true
                }
                6 -> {
                    isPickUpSelected = initDugEnabled == true
                }
                3 -> {
                    isInStoreSelected = true
                }
            }
        }
    }

    /**
     * Delivery needs no store lookup here; with delivery or no mode selected, nothing happens.
     */
    fun loadStores() {
        if (isPickUpSelected) {
            selectPickup()
        } else if (isInStoreSelected) {
            selectInStore()
            getInStoreResolverData()
        }
    }

    fun validateZipCode(): LiveData<Event<DataWrapper<ZipValidationResponse>>>? {
        // Only a five-character zip is sent; anything else returns null and leaves the state
        // untouched.
        if (pickUpZipCode != null && pickUpZipCode!!.length == 5) {
            val zipCode = pickUpZipCode!!
            // switchMap runs its body only while the result is observed, so the state updates
            // below happen once per emission, and only for a caller that observes.
            return storeRepository.validateZipCode(zipCode).switchMap { response ->
                val result = response?.data
                // A valid result replaces all five init* overrides with the response's values.
                if (response?.status == DataWrapper.STATUS.SUCCESS && result?.isValid == true) {
                    initZipCode = result.zip
                    initDeliveryEnabled = result.deliveryEnabled
                    initDugEnabled = result.dugEnabled
                    initDeliveryBanner = result.banner
                    initDeliveryStoreId = result.storeId
                    // If the new zip has no pickup service, the screen falls back to in-store, and
                    // the check below then loads resolver data instead of pickup stores.
                    if (isPickUpSelected && initDugEnabled != true) {
                        isPickUpSelected = false
                        isInStoreSelected = true
                    }
                    if (isInStoreSelected) {
                        getInStoreResolverData()
                    } else {
                        // Delivery mode, or no mode at all, also reaches this branch and loads
                        // pickup stores.
                        getDugStoreDetails()
                    }
                } else {
                    // An invalid zip or a missing response sets the error state; the Event still
                    // carries the response, which may be null.
                    zipCodeError = true
                    zipCodeErrorMessage = Settings.GetSingltone().appContext.getString(R.string.zip_code_error)
                }
                MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>().apply {
                    postValue(Event(response))
                }
            }
        }
        return null
    }

    fun getDugStoreDetails() {
        // Paging is reset so the new store list is fetched from page 0. Both resets happen even
        // when the zip is too short and no lookup starts.
        storePageNumber = 0
        apiState = ApiStatus.NOT_STARTED
        if (pickUpZipCode?.length == 5) {
            // The hidden button and the loading state stay set until they are assigned again; the
            // result arrives in dugStores.
            showButton = false
            loadingZipCodes = true
            dugRepository.getDugStoresByZipCode(dugStores, pickUpZipCode!!, true)
        }
    }

    fun selectDelivery() {
        // stores is cleared first, so the pickup rows go away before the delivery fetch. Paging
        // and apiState are reset so that an earlier FAILURE or a later page number does not block
        // that fetch.
        stores = emptyList()
        isDeliverySelected = true
        isPickUpSelected = false
        isPickUpStoreSelected = false
        inStoreRunStoreSelected = false
        isInStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        storePageNumber = 0
        arrangeDataForDugStoreList() //call Channel availability API for delivery store

    }

    /**
     * Unlike the other two modes, this leaves isPickUpStoreSelected as it is. Setting
     * isPickUpSelected also reseeds the zip that getDugStoreDetails then looks up.
     */
    fun selectPickup() {
        isDeliverySelected = false
        isPickUpSelected = true
        isInStoreSelected = false
        inStoreRunStoreSelected = false
        apiState = ApiStatus.NOT_STARTED
        getDugStoreDetails()
    }

    /**
     * No store or resolver load happens here; loadStores follows this call with
     * getInStoreResolverData.
     */
    fun selectInStore() {
        isDeliverySelected = false
        isPickUpSelected = false
        isPickUpStoreSelected = false
        isInStoreSelected = true
        apiState = ApiStatus.NOT_STARTED
    }

    /**
     * Saves the selected mode through updateUCADeliveryPrefs into ucaDeliveryPrefsLiveData and
     * records bannerUpdated. Delivery uses the init* overrides, then the user and home
     * preferences. Pickup and in-store use the chosen dugObject and send empty strings when none
     * is chosen. The banner falls back to the app's host name.
     */
    fun updatePreference(isDivestiveStoreEnabled: Boolean = false) {

        if (isDeliverySelected) {
            bannerUpdated = initDeliveryBanner ?: Settings.GetSingltone().appBanner.hostName
            selectServiceTypeRepository.updateUCADeliveryPrefs(
                ucaDeliveryPrefsLiveData,
                initDeliveryStoreId ?: userPreferences.deliveryStoreId ?: "",
                bannerUpdated,
                initZipCode ?: deliveryPreferences.getHomeAddressZipCode(),
                prefType = 2,
                isDivestiveStoreEnabled = isDivestiveStoreEnabled,
            )
        } else if (isPickUpSelected){
            bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName

            selectServiceTypeRepository.updateUCADeliveryPrefs(
                ucaDeliveryPrefsLiveData,
                dugObject?.roNo ?: "",
                bannerUpdated,
                dugObject?.zipCode ?: "",
                dugObject?.fullAddress ?: null,
                prefType = 6,
                isDivestiveStoreEnabled = isDivestiveStoreEnabled
            )
        }
        else {
            bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName

            selectServiceTypeRepository.updateUCADeliveryPrefs(
                ucaDeliveryPrefsLiveData,
                dugObject?.roNo ?: "",
                bannerUpdated,
                dugObject?.zipCode ?: "",
                dugObject?.fullAddress ?: null,
                prefType = 3,
                isDivestiveStoreEnabled = isDivestiveStoreEnabled
            )
        }
        // Runs right after the request is started, and reads the preference as it stands at that
        // moment.
        deliveryPreferences.setFulfillmentTypeDugSelected(deliveryPreferences.isDugPreference())
    }

    /**
     * When bannerUpdated differs from the app's banner, the block returns without emitting, so
     * observers receive no value at all.
     */
    fun fetchCart() = liveData {
        if (!BannerUtils.isSameBanner(bannerUpdated)) {
            return@liveData
        }
        val res = cartRepository.fetchCart()
        emit(res)
    }

    fun fetchMarketplaceCart() = liveData {
        if (!BannerUtils.isSameBanner(bannerUpdated)) {
            return@liveData
        }
        val res = cartRepository.fetchMarketplaceCart()
        emit(res)
    }

    fun disableShowPageFlag() {
        deliveryPreferences.setDriveUpAndGoShowFlag(false)
    }

    fun getSelectedDugStoreZip(): String {
        return deliveryPreferences.getSelectedDugStoreZip()
    }

    fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        // A null banner returns false before BannerUtils is called.
        return BannerUtils.isSameBanner(userBanner ?: return false)
    }

    fun isSameBanner(): Boolean {
        return BannerUtils.isSameBanner(bannerUpdated)
    }


    /**
     * Builds a map from store id to that store's rows. Each non-empty group adds a heading row
     * with its count, then one row per id; 2 not-offered ids and 1 out-of-stock id give
     * [heading(2), a, b, heading(1), c]. Stores without an id are dropped, a store with neither
     * group maps to an empty list, and a repeated id keeps the last store's rows.
     */
    fun getUnavailableItemDetails(response: UnavailableItemsResponse?): HashMap<String, List<UnavailableItem>> {
        val allUnavailableItemDetails = hashMapOf<String, List<UnavailableItem>>() //RoNo as Key with List<UnavailableItem> as value
        response?.let {
            it.stores?.forEach { store ->
                val unavailableItemDetails = mutableListOf<UnavailableItem>()
                val notOfferedIds = store.notOfferedIds
                when {
                    !notOfferedIds.isNullOrEmpty() -> {
                        // isChecked starts as isDeliverySelected, so delivery rows begin checked
                        // and pickup rows unchecked; the heading shows the response channel
                        // capitalized.
                        unavailableItemDetails.add(
                            UnavailableItem(
                                imageItemType = 201,
                                name = Settings.GetSingltone().appContext.getString(
                                    R.string.unavailable_item_heading,
                                    it.channel?.capitalize(),
                                    notOfferedIds.size
                                ),
                                roNo = store.id,
                                isChecked = ObservableBoolean(isDeliverySelected)
                            )
                        )
                        unavailableItemDetails.addAll(
                            notOfferedIds.map { notOfferedId ->
                                UnavailableItem(
                                    id = notOfferedId.id,
                                    imageItemType = 202,
                                    name = notOfferedId.name,
                                    roNo = store.id,
                                    isChecked = ObservableBoolean(isDeliverySelected)
                                )
                            }
                        )
                    }
                }

                val oosOfferedIds = store.oosOfferedIds
                when {
                    !oosOfferedIds.isNullOrEmpty() -> {
                        unavailableItemDetails.add(
                            UnavailableItem(
                                imageItemType = 201,
                                name = Settings.GetSingltone().appContext.getString(
                                    R.string.oos_item_heading,
                                    oosOfferedIds.size
                                ),
                                roNo = store.id,
                                isChecked = ObservableBoolean(isDeliverySelected)
                            )
                        )
                        unavailableItemDetails.addAll( oosOfferedIds.map { notOfferedId ->
                            UnavailableItem(
                                id = notOfferedId.id,
                                imageItemType = 202,
                                name = notOfferedId.name,
                                roNo = store.id,
                                isChecked = ObservableBoolean(isDeliverySelected)
                            )
                        } )
                    }
                }
                // Only pickup marks the final row of each store, whichever group that row came
                // from.
                if(!isDeliverySelected) {
                    unavailableItemDetails.lastOrNull()?.isLastItem = true //for pickup
                }
                store.id?.let { allUnavailableItemDetails[it] = unavailableItemDetails }
            }
        }
        return allUnavailableItemDetails
    }

    override fun notifyVariables() {
        // Refreshes the bindables that are derived from the init* fields or preferences and have
        // no notifying setter, plus pickUpZipCode and stores, since validateZipCode changes those
        // fields without notifying.
        super.notifyVariables()
        notifyPropertyChanged(BR.deliveryTitle)
        notifyPropertyChanged(BR.pickUpZipCode)
        notifyPropertyChanged(BR.stores)
        notifyPropertyChanged(BR.offBannerCustomer)
        notifyPropertyChanged(BR.dugEnabled)
        notifyPropertyChanged(BR.deliveryEnabled)
        notifyPropertyChanged(BR.accountBanner)
    }

    fun trackZipCode() {
        // A null zip is not reported; an empty or partial zip is reported as it is.
        pickUpZipCode?.let { zipCode ->
            val afMap: HashMap<String, Any> = HashMap<String, Any>()
            afMap["af_zipcode"] = zipCode
            AnalyticsReporter.reportAction(
                AnalyticsAction.APPSFLYER_ZIPCODE,
                null,
                afMap
            )
        }
    }

    fun getInStoreResolverData() {
        showButton = false
        loadingZipCodes = true
        // Collects on the IO dispatcher; a null zip is sent as an empty string.
        viewModelScope.launch(Dispatchers.IO) {
            selectServiceTypeRepository.getStoreResolverData(pickUpZipCode ?: "")
                .collect(ResolverDataCollector(viewModel = this@SelectServiceTypeViewModel))
        }
    }

    class Factory(
        private val delPref: DeliveryTypePreferences,
        private val dugRep: DugRepository,
        private val selSerTypeRepo: SelectServiceTypeRepository,
        private val cartRepository: CartRepository,
        private val storePref: StoreRepository,
        private val up: UserPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked: every request gets this ViewModel, cast to T without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SelectServiceTypeViewModel(
                delPref,
                dugRep,
                selSerTypeRepo,
                cartRepository,
                storePref,
                up,
                featuresFlagRetriever
            ) as T
        }
    }

    // The service-type screens call these setters (and isInStoreSelected()) in Java style; the JVM
    // names differ from the properties' own accessors.
    @JvmName("updateLoadingZipCodes") fun setLoadingZipCodes(value: Boolean) { loadingZipCodes = value }
    @JvmName("updateShowButton") fun setShowButton(value: Boolean) { showButton = value }
    @JvmName("updateZipCodeError") fun setZipCodeError(value: Boolean) { zipCodeError = value }
    @JvmName("updateShowZipCodeStatus") fun setShowZipCodeStatus(value: Boolean) { showZipCodeStatus = value }
    /**
     * Null from Java becomes an empty message.
     */
    @JvmName("updateZipCodeErrorMessage") fun setZipCodeErrorMessage(value: String?) { zipCodeErrorMessage = value.orEmpty() }
    /**
     * A null list becomes empty and still runs the stores setter, which clears the combined list
     * and, in pickup mode, starts an availability request.
     */
    @JvmName("updateStores") fun setStores(value: List<DugObject>?) { stores = value.orEmpty() }
    @JvmName("updateDugObject") fun setDugObject(value: DugObject?) { dugObject = value }
    @JvmName("updateInStoreRunStoreSelected") fun setInStoreRunStoreSelected(value: Boolean) { inStoreRunStoreSelected = value }
    @JvmName("updatePickUpStoreSelected") fun setPickUpStoreSelected(value: Boolean) { isPickUpStoreSelected = value }
    @JvmName("inStoreSelected") fun isInStoreSelected(): Boolean = isInStoreSelected
}
