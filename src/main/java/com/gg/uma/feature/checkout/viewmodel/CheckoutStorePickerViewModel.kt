/*
 * Backs the checkout store picker. It fetches pickup or ISM stores for a five-digit zip into
 * dugStores, then turns each result into map markers (mapStoresList) and store cards (storesList).
 * Both lists are built from the same filtered data, so one index points to the same store in each.
 * Selections from the map or a card mark that index in both lists and re-emit the markers through
 * storeDataForMapMerger. Geocoder lookups, location clicks and saving the chosen store's
 * fulfillment preference through the use case write results into the LiveData fields observed by
 * the UI.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.app.Application
import android.location.Geocoder
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.AnalyticsModule
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.checkout.model.DugStoreMapObject
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.onboard.selectstore.uimodel.GeocoderAddressState
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.util.GeoLocUtils
import com.gg.uma.util.Util
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.gms.maps.model.LatLng
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Built through the nested Factory, which passes in the repository and use case.
 */
class CheckoutStorePickerViewModel (
    private val dugRepository: DugRepository,
    private val UCAandStoreUseCase: UCAandStoreUseCase
): BaseObservableViewModel(), OnClick<BaseUiModel> {
    /**
     * The repository writes store results here, and each new value rebuilds both store lists
     * through the switchMap below.
     */
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    val _geoCoderAddress = MutableLiveData<GeocoderAddressState>()
    private val context: Application? = AnalyticsModule.application
    /**
     * Null when AnalyticsModule.application is null; getAddressFromGeocoder then posts nothing for
     * a query or coordinates.
     */
    private val geoCoder = context?.let { Geocoder(it, Locale.US) }
    /**
     * Receives preference-update results: assigned directly in the legacy path, or handed to the
     * use case to fill in the other paths.
     */
    val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()

    /**
     * Re-emits the same mapStoresList instance after a selection, so marker flags redraw without a
     * new fetch.
     */
    private val _storesDataForMap = MutableLiveData<List<DugStoreMapObject>>()

    private val _locationRequest = MutableLiveData<Boolean>()
    val locationRequest: MutableLiveData<Boolean>
        get() = _locationRequest

    val geoCoderAddress: MutableLiveData<GeocoderAddressState>
        get() = _geoCoderAddress

    /**
     * Runs createMapData on the main thread for each fetch result, which clears and refills
     * mapStoresList and replaces storesList.
     */
    val storeDataForMap: LiveData<List<DugStoreMapObject>> = dugStores.switchMap {
        createMapData(it)
    }

    /**
     * Takes whichever source emitted last, so observers see both fresh fetch results and later
     * selection changes.
     */
    val storeDataForMapMerger = MediatorLiveData<List<DugStoreMapObject>>().apply {
        addSource(_storesDataForMap) {
            this.value = it
        }

        addSource(storeDataForMap) {
            this.value = it
        }
    }
    val showDialog: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * One shared list, cleared and refilled in place; the same object is emitted on every update.
     */
    var mapStoresList: MutableList<DugStoreMapObject> = mutableListOf()

    /**
     * Requires pos to be valid in both lists, or an IndexOutOfBoundsException is thrown. For
     * example, pos 2 with four stores leaves only the third marker and the third card selected. It
     * also records selectedStore.
     */
    private fun handleStoreSelection(pos: Int) {
        mapStoresList.forEach {
            it.isSelected = false
        }
        mapStoresList[pos].isSelected = true
        selectedStore = mapStoresList[pos]

        // update list store card selected
        storesList.forEach {
            it.isSelected = false
        }
        storesList[pos].isSelected = true

        _storesDataForMap.value = mapStoresList
    }

    /**
     * Runs on every dugObject assignment; shows the dialog only when the store's banner differs
     * from the app's banner as judged by BannerUtils, and does nothing when dugObject is null.
     */
    private fun checkIfPuntingMessageToBeShown(){
        dugObject?.let {
            if(!BannerUtils.isSameBanner(it.banner?:"")){
                showDialog.value = true
            }
        }
    }

    /**
     * Uses an empty banner string when no store is chosen and returns "" when packageId is null.
     */
    fun getPackageName(): String {
        return Banner(dugObject?.banner ?: "").packageId ?: ""
    }

    /**
     * Throws for an index outside mapStoresList.
     */
    fun checkPositionSelected(pos: Int): Boolean {
        return mapStoresList[pos].isSelected
    }

    /**
     * selectionSource becomes 0 for map picks, 2 for card picks, and -1 when a new fetch starts.
     */
    fun setSelectedStoreIndexFromMap(storeIndex: Int) {
        selectionSource = 0
        handleStoreSelection(storeIndex)
        // Reads the value handleStoreSelection just set, so the log shows the newly selected
        // marker.
        LogAdapter.debug(TAG, "Selected Store: " + _storesDataForMap.value?.get(storeIndex))
    }

    var selectionSource: Int = -1

    fun setSelectedStoreIndexStoreCard(storeIndex: Int){
        selectionSource = 2
        handleStoreSelection(storeIndex)
        LogAdapter.debug(TAG, "Selected Store: " + _storesDataForMap.value?.get(storeIndex))
    }

    var selectedStore : DugStoreMapObject? = null
    var initialPickupStoreId : String? = ""

    /**
     * Returns -1 when nothing is selected or the selected object is no longer in the list, for
     * example after a new fetch rebuilds it.
     */
    fun getIndexForSelectedStore(): Int {
        return if (selectedStore != null
            && mapStoresList.contains(selectedStore)){
            mapStoresList.indexOf(selectedStore)
        }else{
            -1
        }
    }
    /**
     * When true, createMapData preselects the first store card.
     */
    var isFromIsmHome = ObservableBoolean(false)

    /**
     * Null data yields empty lists. While an SNS order is in progress, only stores with
     * auto-replenishment enabled are kept, and the same filter is applied to the cards so that
     * indexes match. The returned LiveData already holds its value.
     */
    fun createMapData(dugObject: DataWrapper<List<DugObject>>): LiveData<List<DugStoreMapObject>> {
        mapStoresList.clear()
        if(SNSOrderPreference.snsIsInProgress){
            dugObject.data.orEmpty()
                .filter { it
                    .isAutoReplenishmentEnabled }
                .forEach { mapStoresList.add(DugStoreMapObject(address = it.fullAddress, latitude = it.latitude,
                    longitude = it.longitude, isSelected = it.isSelected, banner = it.banner)) }
        }else{
            dugObject.data.orEmpty().forEach { mapStoresList.add(DugStoreMapObject(address = it.fullAddress, latitude = it.latitude,
                longitude = it.longitude, isSelected = it.isSelected, banner = it.banner)) }
        }

        // set store Card items
        storesList = if(SNSOrderPreference.snsIsInProgress){
             dugObject.data.orEmpty().filter { it.isAutoReplenishmentEnabled}
        }else{
            dugObject.data.orEmpty()
        }

        // Set first store preselected if user navigated from ISM home page
        if(storesList.isNotEmpty()&&isFromIsmHome.get()){
            storesList.forEach{ it.isSelected = false }
            storesList[0].isSelected = true
        }

        val liveData = MutableLiveData<List<DugStoreMapObject>>()
        liveData.value = mapStoresList
        return liveData
    }

    /**
     * Requests only for zips exactly five characters long; for example, "9410" or null leaves
     * dugStores unchanged.
     */
    fun getDugStoreDetails() {
        selectionSource = -1
        pickUpZipCode?.let {
            if (it.length == 5) dugRepository.getDugStoresByZipCode(
                dugStores, it, true
            )
        }
    }

    fun getIsmStoreDetails() {
        selectionSource = -1
        pickUpZipCode?.let {
            if (it.length == 5) dugRepository.getIsmStoresByZipCode(
                dugStores, it
            )
        }
    }

    /**
     * A query takes precedence over coordinates. When both are null, a null state is posted. An
     * IOException posts a HIDE_PROGRESS state so the UI can stop its spinner.
     */
    fun getAddressFromGeocoder(query: String? = null, latLong: LatLng? = null, action: StoreAction) {
        viewModelScope.launch {
            try {
                if (query == null && latLong== null){
                    _geoCoderAddress.value = null
                }else if (query!= null && geoCoder!= null){
                    val geoResults = GeoLocUtils.getAddressFromName(geoCoder, query)
                    if (geoResults != null) _geoCoderAddress.value =
                        GeocoderAddressState(geoResults, action) else  _geoCoderAddress.value = null
                }else if(latLong!= null && geoCoder!= null){
                    val geoResults = GeoLocUtils.getAddressFromLatLong(
                        geoCoder,
                        latLong.latitude,
                        latLong.longitude
                    )
                    if (geoResults != null) _geoCoderAddress.value =
                        GeocoderAddressState(geoResults, action) else  _geoCoderAddress.value = null
                }
            } catch (e: IOException) {
                _geoCoderAddress.value = GeocoderAddressState(action = StoreAction.HIDE_PROGRESS)
                LogAdapter.error(TAG, "Geocoder Exception")
            }
        }
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    /**
     * Only the "CLICK_FOR_LOCATION" tag is handled: it signals locationRequest and sends the
     * current-location analytics action. Other tags do nothing.
     */
    override fun onClick(pos: Int, tag: String) {
        when (tag ) {
            "CLICK_FOR_LOCATION" -> {
                _locationRequest.postValue(true)
                val attributesMap: MutableMap<DataKeys, Any?> = HashMap()
                attributesMap[DataKeys.ACTION] = "ism-select-store|use-my-current-location"
                AdobeAnalytics.trackAction("ism-select-store|use-my-current-location", attributesMap)
            }
        }
    }

    companion object {
        val TAG = "CheckoutStorePickerViewModel"
    }

    /**
     * Notifies data binding on every assignment, even when the value is unchanged.
     */
    @get:Bindable
     var pickUpZipCode: String? = ""
                    set(value) {
                        field = value
                        notifyPropertyChanged(BR.pickUpZipCode)
                    }

    /**
     * Notifies binding only when the store changes, but reruns the banner check on every
     * assignment, including the same store.
     */
    @get:Bindable
    var dugObject: DugObject? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.dugObject)
            }
            checkIfPuntingMessageToBeShown()
        }

    @get:Bindable
    var storesList: List<DugObject> = CollectionUtils.listOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.storesList)
        }

    /**
     * Runs only when a store is set and it matches the app banner. With both geo feature flags on,
     * the use case fills updateUCAPref itself; otherwise the returned result is assigned.
     * fulfillmentType is 3 for in-store ISM and 6 otherwise. A missing banner falls back to the
     * app host name, and a missing zip falls back to "".
     */
    fun saveDeliveryPreference(inStoreIsm:Boolean = false) {

    dugObject?.let {
    if(BannerUtils.isSameBanner(it.banner?:"")){
            viewModelScope.launch {
                if(UtilFeatureFlagRetriever.isCheckoutGeo2Enabled() && UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()) { // GEO2 flow
                    UCAandStoreUseCase.updateUCAFulfillmentPrefsV2(
                        updateUCAPref,
                        it.roNo,
                        it.banner ?: Settings.GetSingltone().appBanner.hostName,
                        it.zipCode ?: "",
                        address = it.fullAddress,
                        fulfillmentType = if(inStoreIsm) 3 else 6,
                        placeId = null)
                }else{
                    updateUCAPref.value = UCAandStoreUseCase.updateUCADeliveryPrefs(
                        it.roNo,
                        it.banner ?: Settings.GetSingltone().appBanner.hostName,
                        it.zipCode ?: "",
                        address = it.fullAddress,
                        fulfillmentType = if(inStoreIsm) 3 else 6, isDivestitureStore(it))
                }
            }
        }
    }
        }

    /**
     * The 3P experience check wins over 1P, and a null store flag counts as false.
     */
    private fun isDivestitureStore(dugObj: DugObject): Boolean {
        return if (Util.isDivestAndMerger3PExperience()){
            dugObj.isDivestitureStore == true
        } else if (Util.isDivestAndMerger1PExperience()) {
            dugObj.is1PDivestitureDivision == true
        } else{
            false
        }
    }

    /**
     * Launches the lookup and does not keep the returned value.
     */
    fun getStoreAndSlotsDetails(roNo: String) {
      viewModelScope.launch {
          UCAandStoreUseCase.getStoreDetails(
              roNo,
              true)
      }
    }

    /**
     * Matches by roNo against the store id recorded as the initial pickup store.
     */
    fun isSameStore(dugObject: DugObject): Boolean {
        return dugObject.roNo == initialPickupStoreId
    }

    /**
     * Both steps run in one coroutine, so the formatted address is saved before the preference
     * update. The update uses the current dugObject property with "" fallbacks and fulfillmentType
     * 3.
     */
    fun saveSelectedIsmAddress(dugObj: DugObject) {
        viewModelScope.launch {
            val selectedISMAddress  = UCAandStoreUseCase.formatSelectedAddressIsm(
                dugObj.address2 ?: "",
                dugObj.city ?: "",
                dugObj.state ?: "",
                dugObj.zipCode ?: ""
            )
            UCAandStoreUseCase.saveSelectedAddressIsm(selectedISMAddress)

            val banner = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
            UCAandStoreUseCase.updateUCADeliveryPrefsIsmMode(
                updateUCAPref,
                dugObject?.roNo?: "",
                banner,
                dugObject?.zipCode?:"",
                address = dugObject?.fullAddress,
                fulfillmentType = 3
            )
        }
    }

    /**
     * Formats the address the same way as saveSelectedIsmAddress, but does not save it.
     */
    fun getSelectedIsmAddressForToast(dugObj: DugObject)= UCAandStoreUseCase.formatSelectedAddressIsm(
        dugObj.address2 ?: "",
        dugObj.city ?: "",
        dugObj.state ?: "",
        dugObj.zipCode ?: ""
    )

    /**
     * Builds this view model for any requested class; the cast is unchecked.
     */
    class Factory(
        private val dugRep: DugRepository,
        private val UCAandStoreUseCase: UCAandStoreUseCase
    ) : ViewModelProvider.NewInstanceFactory(){
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckoutStorePickerViewModel(dugRep,UCAandStoreUseCase) as T
        }
    }
}
