/*
 * Loads the DFTA zone through the use case on the IO dispatcher and delivers it to observers
 * through apiResponse. The caller hands the zone back through setAemZoneData. That path drops
 * "simple" carousels whose products are all out of stock, tags the products of the "p13n-generic"
 * data-driven carousel with their row, and sends that carousel's sponsored load beacons to Criteo.
 * It then appends the carousels to dataList on the main thread and republishes them. Whether DFTA
 * shows at all depends on the saved checkout bundle, and the DftaUiDataManager calls are forwarded
 * to a private instance.
 */
package com.gg.uma.feature.personalization.dfta.viewmodel

import android.os.Bundle
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.personalization.dfta.repository.DftaRepositoryImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.RefreshDftaProductCarousels
import com.gg.uma.feature.personalization.dfta.usecase.DftaUseCase
import com.gg.uma.feature.personalization.dfta.usecase.DftaUseCaseImpl
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements DftaUiDataManager by forwarding every call to dftaUiDataManager, and implements
 * OnClick with empty handlers.
 */
class DftaViewModel(private val dftaUseCase: DftaUseCase, private val criteoAdRepo: CriteoAdRepository) : BaseObservableViewModel(), DftaUiDataManager,
    OnClick<Any> {

    /**
     * Holds the zone and the refresh listener; each DftaUiDataManager override below passes
     * straight through to it.
     */
    private val dftaUiDataManager = DftaUiDataManagerImpl()
    @get:Bindable
    var showProgressBar: Boolean = false
        set(value) {
            // Every assignment, even one that does not change the value, notifies the binding;
            // addZoneUiOnList sets it from the IO dispatcher.
            field = value
            // data-binding id of showProgressBar
            notifyPropertyChanged(1583)
        }
    /**
     * Grows across calls and is never cleared here; every RecyclerDataWrapper posted to
     * landingLiveData wraps this same list instance.
     */
    val dataList: MutableList<BaseUiModel> = mutableListOf()

    private val _dataList = MutableLiveData<RecyclerDataWrapper>()
    private val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    private val _apiResponse =  SingleLiveEvent<DataWrapper<AEMZone>>()
    val landingLiveData: LiveData<RecyclerDataWrapper> = _dataList

    val screenNavigationObserver: LiveData<ScreenNavigation> = screenNavigation

    val apiResponse: LiveData<DataWrapper<AEMZone>> = _apiResponse

    var checkoutBundle: Bundle? = null

    /**
     * Holds the 1-based row of the last "p13n-generic" carousel found; for example, one at
     * filtered index 2 gets row 3.
     */
    var dynamicCarouselRow: Int = 1

    /**
     * Saves the checkout bundle
     */
    fun saveCheckoutBundle(checkoutBundle: Bundle? = null) {
        this.checkoutBundle = checkoutBundle
    }

    /**
     * Loads the DFTA zone from the API
     */

    fun getDftaZoneDataFromApi() {
        // postValue is used because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val dataWrapper = dftaUseCase.getZoneDftaFromApi()
            _apiResponse.postValue(dataWrapper)
        }
    }

    /**
     * Map the data from the response to the Ui models needed for the Dfta screen
     */

    private suspend fun addZoneUiOnList(aemZone: AEMZone) {
        // If the zone has no UI models, nothing happens and showProgressBar keeps its current
        // value.
        aemZone.getAemZoneUiModels()?.let { getDFTAList ->
            // Drop "simple" carousels whose products are all out of stock
            val filteredDFTAItems = getDFTAList.filter { itemVal -> itemVal.getProductList().any { !it.isItemOutOfStock() } || itemVal.getDesignType() != "simple" }
            // For example, a "simple" carousel with every product out of stock is dropped, as is a
            // "simple" one with no products. A non-simple carousel is kept even when every product
            // is out of stock.
            filteredDFTAItems.forEach {
                if(it.getCarouselTypeMobile() == "dataDriven" && it.getDataDriven() == "p13n-generic") {
                    // indexOf returns the first element equal to this item in the filtered list.
                    dynamicCarouselRow = filteredDFTAItems.indexOf(it)+1
                    // Trigger Criteo OnLoad Beacon for Dynamic Carousel
                    trackOnLoadBeacons(it.getProductList())
                    it.getProductList().forEach { itemVal ->
                        itemVal.productModelForAnalytics.setRowPosition(dynamicCarouselRow)
                        itemVal.productModelForAnalytics.setInDFTA(true)
                    }
                }
            }
            // If every filtered item is already in dataList, nothing is added or posted; this
            // includes an empty filtered list. Otherwise all the filtered items are appended, even
            // those already present.
            withContext(Dispatchers.Main) {
                if (!dataList.containsAll(filteredDFTAItems)) {
                    dataList.addAll(filteredDFTAItems)
                    // The list is changed and posted only on the main thread, where the UI reads it.
                    _dataList.value = RecyclerDataWrapper(dataList)
                }
            }
            // This runs on the IO dispatcher again, after the main-thread block returns.
            showProgressBar = false
        }
    }

    fun setAemZoneData(aemZone: AEMZone){
        // Mapping and beacon work run on IO; addZoneUiOnList switches to Main itself for the list
        // update.
        viewModelScope.launch(Dispatchers.IO) {
            addZoneUiOnList(aemZone)
        }
    }

    /**
     * Checks whether DFTA can be shown for the current checkout flow and network state
     */
    fun isDftaAvailable(): Boolean = checkoutBundle?.let {
        // Without a saved bundle this returns false. A bundle without FLOW_ARG yields an empty
        // flow, so only the edit-order, flash-slot and network checks decide.
        isDFTAEnabled(it.getString("FLOW_ARG", "") ?: "") && !Utils.showNetworkNotAvailableError()
    } ?: false

    /**
     * Function to disable DFTA carousel for Marketplace or Wine checkout, edit order mode or flash slot select
     */
    fun isDFTAEnabled(flow_arg_value: String): Boolean {
        // Marketplace and wine checkout flows, edit-order mode and flash slot selection each turn
        // DFTA off.
        if (flow_arg_value == "checkoutMarketPlace" || flow_arg_value == "checkoutWine" || dftaUseCase.isInEditOrderMode() || dftaUseCase.isFlashSlotSelect()) {
            return false
        }
        return true
    }


    /**
     * Send Adobe analytics for DFTA Carousel on user exit
     */
    fun sendDftaOnLeaveAnalytics(generateProductCarouselTag: HashMap<DataKeys, Any>){
        AdobeAnalytics.trackAction("dfta-product-carousel", generateProductCarouselTag)
    }

    /**
     * Send Criteo ad impression API
     */
    fun executeCriteoAdImpressionAPI(adId: String): Job = doInIo {
        // The returned Job lets a caller wait for or cancel the impression call.
        criteoAdRepo.onAdViewed(adId)
    }

    /**
     * Sends the collected load beacons in a single call; trackOnLoadBeacons invokes this only with
     * a non-empty list.
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    fun trackOnLoadBeacons(items: List<ProductModel>) {
        items.let { productList ->
            val onLoadBeacons = mutableListOf<String>()
            // Only sponsored products that carry an onLoadBeacon contribute. Each beacon passes
            // through beaconIdWithoutKey with the "rm?rm_e=" key before it is collected.
            productList.filter { product -> product.showSponsored }.forEach { product->
                product.eventTracking?.beacons?.onLoadBeacon?.let {
                    onLoadBeacons.add(beaconIdWithoutKey(it, "rm?rm_e="))
                }
            }
            // When no product qualifies, no Criteo request is made.
            if (onLoadBeacons.isNotEmpty())
                executeCriteoAdLoadAPI(onLoadBeacons)
        }
    }

    /**
     * DftaUiDataManagerImpl Implementation below
     */

    override fun setDftaApiResponse(apiDataList: AEMZone){
        dftaUiDataManager.setDftaApiResponse(apiDataList)
    }

    override fun setDftaAemZoneFromApi(zone: AEMZone) {
        dftaUiDataManager.setDftaAemZoneFromApi(zone)
    }

    override fun getDftaAemZoneFromApi(): AEMZone {
        return dftaUiDataManager.getDftaAemZoneFromApi()
    }

    override fun refreshProductCarousels() {
        dftaUiDataManager.refreshProductCarousels()
    }

    override fun setOnRefeshProductCarouselsListener(onRefreshListener: RefreshDftaProductCarousels) {
        dftaUiDataManager.setOnRefeshProductCarouselsListener(onRefreshListener)
    }

    /**
     * OnClickListener Implementation below
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    /**
     * Both click handlers do nothing, so clicks routed to this ViewModel have no effect.
     */
    override fun onClick(view: View, dataModel: Any?) {}

    /**
     * Builds the full dependency chain for every create call and returns a DftaViewModel whatever
     * modelClass is requested, through an unchecked cast.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // The preference stores below are built from the application context held by the
            // Settings singleton.
            val appContext = Settings.GetSingltone().appContext
            val criteoAdRepository = CriteoAdRepositoryImpl()

            val repository =
                DftaRepositoryImpl(
                    UserPreferences(appContext),
                    DeliveryTypePreferences(appContext),
                    OrderRepository()
                )
            val mapper = AEMZoneDataMapper()
            val useCase =
                DftaUseCaseImpl(repository, mapper)
            return DftaViewModel(useCase, criteoAdRepository) as T
        }
    }

}
