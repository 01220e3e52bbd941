/*
 * Drives a store-picker screen. fetchStoresData asks the use case for stores by zip code,
 * coordinates or an Address, refills the shared storeDataList and publishes it through
 * storeLiveData, marking the user's saved store as selected. Picks from the map or the list go
 * through handleStoreSelection, which flags one StoreUiModel, builds a SelectedStoreInfo and shows
 * the confirm button. onConfirmStoreClicked then saves that info through the use case. Separately,
 * getAddressFromGeocoder turns a text query or a LatLng into a GeocoderAddressState, and
 * selectionSource records whether the last pick came from the map (0), the list (1) or neither
 * (-1).
 */
package com.gg.uma.feature.onboard.selectstore.viewmodel

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseAndroidViewModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.onboard.selectstore.uimodel.GeocoderAddressState
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.onboard.selectstore.usecase.SelectStoreUseCase
import com.gg.uma.util.GeoLocUtils
import com.google.android.gms.maps.model.LatLng
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

class SelectStoreViewModel(
    private val selectStoreUseCase: SelectStoreUseCase,
    application: Application,
) :
    BaseAndroidViewModel(application), OnClick<Any> {
    var selectedStore: StoreUiModel? = null
    private var selectedStoreInfo: SelectedStoreInfo? = null

    private val context = application

    private val storeDataList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Starts out holding the same list instance as storeDataList, and later posts pass that same
     * instance again, so observers always receive that one mutable list.
     */
    private val _storesLiveData = MutableLiveData<List<BaseUiModel>>(storeDataList)
    val storeLiveData: LiveData<List<BaseUiModel>> = _storesLiveData
    private val _showStoreSelectionBtn = ObservableBoolean(false)
    val showStoreSelectionBtn: ObservableBoolean = _showStoreSelectionBtn

    // Source of the store selection
    var selectionSource: Int = -1

    //Selection confirm click
    private val _storeSelectedLiveData = MutableLiveData<Boolean>()
    val storeSelectedLiveData: LiveData<Boolean>
        get() = _storeSelectedLiveData

    //Search back click
    private val _searchBackBtnLiveData = MutableLiveData<Boolean>()
    val searchBackBtnLiveData: LiveData<Boolean>
        get() = _searchBackBtnLiveData

    val currentStoreLiveData = MutableLiveData<Int>()
    private val _geocoderAddress = MutableLiveData<GeocoderAddressState>()
    val geocoderAddress: MutableLiveData<GeocoderAddressState>
        get() = _geocoderAddress
    val geocoder = Geocoder(application, Locale.US)

    fun fetchStoresData(
        zipCode: String? = null,
        latitude: String? = null,
        longitude: String? = null,
        userAddress: Address? = null,
    ) {
        // Reset selection source
        selectionSource = -1
        viewModelScope.launch()
        {
            // A zip code wins over coordinates, and coordinates win over the Address; with none of
            // them the coroutine returns without fetching or changing the list.
            val sLocRequest = when {
                zipCode != null -> SLocRequest(zipCode)
                latitude != null && longitude != null -> {
                    SLocRequest(latitude = latitude, longitude = longitude)
                }

                userAddress != null -> {
                    SLocRequest(latitude = userAddress.latitude.toString(), longitude = userAddress.longitude.toString())
                }

                else -> return@launch
            }
            // The use case call runs on the IO dispatcher, and the code below resumes on the
            // launching context.
            val wrapper = withContext(Dispatchers.IO) { selectStoreUseCase.fetchStores(sLocRequest, isStore = true) }
            // Hides the confirm button first; it comes back only when updateCurrentSelectedStore
            // finds the saved store in the new results.
            _showStoreSelectionBtn.set(false)
            wrapper.data?.let {
                LogAdapter.debug(TAG, "it : ${it.size}")
                storeDataList.clear()
                storeDataList.addAll(it)
                _showStoreSelectionBtn.set(updateCurrentSelectedStore())
                _storesLiveData.postValue(storeDataList)
            } ?: wrapper.message?.let {
                storeDataList.clear()
                _storesLiveData.postValue(storeDataList)
                errorMessageLiveData.postValue(it)
            }
        }
    }

    // Map store list selection
    fun setSelectedStoreIndexFromMap(storeIndex: Int) {
        selectionSource = 0
        handleStoreSelection(storeIndex)
        LogAdapter.debug(TAG, "Selected Store: ${_storesLiveData.value?.get(storeIndex)}")
    }

    // Store list selection
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View) {
        // An info tap opens the details screen with the tapped model cast to StoreUiModel; any
        // other tag selects the store at pos, but only when the model is a StoreUiModel.
        if (tag == INFO_BUTTON_CLICKED) {
            val bundle = Bundle().apply {
                putParcelable("SELECTED_STORE", dataModel as StoreUiModel)
            }
            screenNavigationLiveData.value = ScreenNavigation(R.id.action_selectStoreFragment_to_storeDetailsFragment, bundle)
        } else {
            if (dataModel is StoreUiModel) {
                selectionSource = 1
                handleStoreSelection(pos)
            }
        }
    }

    /**
     * pos indexes storeDataList, which can also hold non-store BaseUiModels. Clearing every
     * store's flag first keeps at most one store selected.
     */
    private fun handleStoreSelection(pos: Int) {
        storeDataList.forEach {
            if (it is StoreUiModel) it.isSelected = false
        }

        (storeDataList[pos] as? StoreUiModel)?.let {
            it.isSelected = true
            selectedStore = it
            // A store without a storeId is still flagged and becomes selectedStore, but
            // selectedStoreInfo keeps its earlier value.
            it.storeId?.let { storeId ->
                selectedStoreInfo = SelectedStoreInfo(
                    storeId = storeId,
                    storeAddress = it.url,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    brand = it.brand,
                    mainAddress = it.addressFirstLine,
                    zipCode = it.zipCode,
                )
            }
        }

        // Uses value rather than postValue, so this runs synchronously and re-notifies observers
        // with the same list object.
        _storesLiveData.value = storeDataList
        _showStoreSelectionBtn.set(true)
    }

    // Confirm store click
    fun onConfirmStoreClicked() {
        saveSelectedStoreInfo()
        _storeSelectedLiveData.value = true
        Log.d(TAG, "Store was selected")
    }

    // Search back click
    fun onSearchBackClicked() {
        _searchBackBtnLiveData.value = true
        LogAdapter.debug(TAG, "Search back clicked")
    }

    /**
     * Returns -1 when nothing is selected or the selected model is no longer in the list, for
     * example after a fetch has replaced its contents.
     */
    fun getIndexForSelectedStore(): Int {
        return selectedStore?.let {
            if (storeDataList.contains(it)) storeDataList.indexOf(it) else -1
        } ?: -1
    }

    /**
     * Matches the saved store's locactionId against storeId in the freshly fetched list and flags
     * the match. It clears selectedStoreInfo, so confirming without a new pick saves nothing. It
     * returns true only when a match is found, and false when there is no saved store.
     */
    private fun updateCurrentSelectedStore(): Boolean {
        selectStoreUseCase.getUserSelectedStore()?.let {
            selectedStoreInfo = null
            selectedStore = storeDataList.filterIsInstance<StoreUiModel>().firstOrNull { store -> store.storeId == it.locactionId }
            selectedStore?.let { store -> store.isSelected = true }
            return storeDataList.contains<BaseUiModel?>(selectedStore)
        }
        return false
    }

    fun getAddressFromGeocoder(query: String? = null, latLong: LatLng? = null, action: StoreAction) {
        viewModelScope.launch {
            try {
                // With neither input, observers receive null instead of a state.
                if (query == null && latLong == null) {
                    _geocoderAddress.value = null
                    return@launch
                }
                // A non-null query takes precedence over latLong.
                val address = if (query != null) {
                    GeoLocUtils.getAddressFromName(geocoder, query)
                } else {
                    latLong?.let {
                        GeoLocUtils.getAddressFromLatLong(geocoder, it.latitude, it.longitude)
                    }
                }

                if (address != null) {
                    _geocoderAddress.value = GeocoderAddressState(address, action)
                } else {
                    _geocoderAddress.value = null
                }
            } catch (e: IOException) {
                // An IOException produces a state that carries only HIDE_PROGRESS, which observers
                // can tell apart from the null used for "no address found".
                _geocoderAddress.value = GeocoderAddressState(action = StoreAction.HIDE_PROGRESS)
                LogAdapter.error(TAG, "Geocoder Exception")
            }
        }
    }

    /**
     * Does nothing when no store with a storeId has been picked since the last fetch.
     */
    private fun saveSelectedStoreInfo() {
        selectedStoreInfo?.let {
            selectStoreUseCase.updateStoreSelection(it)
        }
    }

    companion object {
        internal const val TAG = "SelectStoreViewModel"
        const val INFO_BUTTON_CLICKED: String = "InfoButtonClicked"
    }
}
