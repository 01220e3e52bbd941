package com.gg.uma.feature.dfta.viewmodel

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dfta.repository.DftaRepositoryImpl
import com.gg.uma.feature.dfta.ui.dfastate.DftaUiDataManager
import com.gg.uma.feature.dfta.ui.dfastate.DftaUiDataManagerImpl
import com.gg.uma.feature.dfta.ui.dfastate.RefreshDftaProductCarousels
import com.gg.uma.feature.dfta.usecase.DftaUseCase
import com.gg.uma.feature.dfta.usecase.DftaUseCaseImpl
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forwards every DftaUiDataManager call to its own DftaUiDataManagerImpl instance. Both click
 * callbacks do nothing.
 */
class DftaViewModel(
    private val dftaUseCase: DftaUseCase
) : BaseObservableViewModel(),DftaUiDataManager, OnClick<Any> {
    private val dftaUiDataManagerImpl: DftaUiDataManager = DftaUiDataManagerImpl()
    /**
     * This list is handed out by getDataList and wrapped in every posted RecyclerDataWrapper, so
     * all of them share the same instance.
     */
    private val dataList = ArrayList<BaseUiModel>()
    private val _dataList = MutableLiveData<RecyclerDataWrapper>()
    private val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    private val _apiResponse = SingleLiveEvent<DataWrapper<AEMZone?>>()
    var checkoutBundle: Bundle? = null
    /** Read by the screen's layout binding; this screen shows no progress bar of its own, so it stays false. */
    val showProgressBar: Boolean = false

    /**
     * This method is used to get dfta list from view
     */
    fun getDataList(): List<BaseUiModel> {
        return dataList
    }

    /**
     * This method is used to get dfta livedata
     */
    fun getLandingLiveData(): LiveData<RecyclerDataWrapper> {
        return _dataList
    }

    /**
     * This method used to observer that we can decide which screen UI to open next.
     * @return LiveData of ScreenNavigation
     */
    fun getScreenNavigationObserver(): LiveData<ScreenNavigation> {
        return screenNavigation
    }

    /**
     * This method is used to observer end point response wrapper
     */
    fun getApiResponse(): LiveData<DataWrapper<AEMZone?>> {
        return _apiResponse
    }

    fun saveCheckoutBundle(bundle : Bundle? = null) {
        checkoutBundle = bundle
    }

    /**
     * This method is used to get dfta data from API
     */
    fun getDftaZoneDataFromApi() {
        // The fetch runs on the IO dispatcher, so the result is posted rather than set. As a
        // SingleLiveEvent, each response reaches observers once.
        viewModelScope.launch(Dispatchers.IO) {
            val response = dftaUseCase.getZoneDftaFromApi()
            _apiResponse.postValue(response)
        }
    }

    /**
     * This method is used to add data in dataList.
     * Simple carousels without any in-stock product are skipped.
     * @param aemZone
     */
    private fun addZoneUiOnList(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.let {
            // Keeps an item if it has at least one in-stock product or its design type is not
            // "simple". A "simple" item with an empty product list is dropped.
            it.filter { item ->
                item.productList.orEmpty().any { product -> !product.isItemOutOfStock } ||
                        item.designType != "simple"
            }
                .let { list ->
                    if (dataList != list) {
                        dataList.clear()
                        dataList.addAll(list)
                        _dataList.postValue(RecyclerDataWrapper(dataList))
                    }
                }
        }
    }

    /**
     * This method is used to set aem data
     * @param aemZone
     */
    fun setAemZoneData(aemZone: AEMZone) {
        addZoneUiOnList(aemZone)
    }

    /**
     * This method is used to check to display dfta or not
     * @return Boolean
     */
    fun isDftaAvailable(): Boolean {
        // With no saved checkout bundle this always returns false.
        checkoutBundle?.let { bundle ->
            val flowArg = bundle.getString("FLOW_ARG")
            // All four must hold: not the marketplace checkout flow while marketplace is enabled,
            // not editing an order, no flash slot selected, and no network error reported. The
            // marketplace flow alone does not block it when the flag is off.
            if (!(flowArg == "checkoutMarketPlace" && UtilFeatureFlagRetriever.isMarketplaceEnabled())
                && !dftaUseCase.isInEditOrderMode()
                && !dftaUseCase.isFlashSlotSelect()
                && !Utils.showNetworkNotAvailableError()
            ) {
                return true
            }
        }
        return false
    }

    fun sendDftaOnLeaveAnalytics(generateProductCarouselTag: HashMap<DataKeys, Any>) {
        AdobeAnalytics.trackAction(
            "dfta-product-carousel", generateProductCarouselTag
        )
    }

    override fun onClick(view: View, dataModel: Any?) {}

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    class Factory :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a DftaViewModel, so the unchecked cast only
            // succeeds for that class. Dependencies are built from the application context held by
            // Settings.
            val context = Settings.GetSingltone().getAppContext()
            return DftaViewModel(
                DftaUseCaseImpl(
                    DftaRepositoryImpl(
                        UserPreferences(context),
                        DeliveryTypePreferences(context),OrderRepository()
                    ),
                    AEMZoneDataMapper()
                )
            ) as T
        }
    }

    /**
     * This method is used to get dfta aem zone value whether it set or not
     * @return AEMZone
     */
    override fun getDftaAemZoneFromApi(): AEMZone? {
        return dftaUiDataManagerImpl.getDftaAemZoneFromApi()
    }

    /**
     * This method is used to refresh the dfta product carousels
     */
    override fun refreshProductCarousels() {
        dftaUiDataManagerImpl.refreshProductCarousels()
    }

    override fun setDftaAemZoneFromApi(zone: AEMZone?) {
        dftaUiDataManagerImpl.setDftaAemZoneFromApi(zone)
    }

    override fun setDftaApiResponse(apiDataList: AEMZone) {
        dftaUiDataManagerImpl.setDftaApiResponse(apiDataList)
    }

    override fun setOnRefeshProductCarouselsListener(onRefreshListener: RefreshDftaProductCarousels) {
        dftaUiDataManagerImpl.setOnRefeshProductCarouselsListener(onRefreshListener)
    }
}
