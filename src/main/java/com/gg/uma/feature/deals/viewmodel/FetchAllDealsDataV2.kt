/*
 * Fetches all deals for the selected store once through getAllDealsUiDataV2 and applies the single
 * result to the view model, in the same order as the flow collector used by fetchAllDealsData.
 * Calls that are not forced raise the loading flag first. When no search query is set, the flag is
 * lowered after a success or an error. Instead of sorting, this path passes the deals through
 * updatedOffersData before hiding offers. When no store info is available, nothing further runs.
 */
package com.gg.uma.feature.deals.viewmodel

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.dornerel.mcommerce.android.util.LogAdapter

suspend fun DealsViewModel.fetchAllDealsDataV2(isForceRefresh: Boolean) {
    if (!isForceRefresh) {
        _isAPILoading.value = true
    }

    val storeInfo = dealsUseCase.fetchSelectedStoreInfo()

    if (storeInfo != null) {
        val storeId = storeInfo.locactionId
        dealsUseCase.getAllDealsUiDataV2(storeId, isForceRefresh, true).let { resource ->
            if (searchQuery.isEmpty()) {
                if (resource.status == Status.SUCCESS) {
                    currentSelectedStoreId = storeInfo.locactionId
                    currentSelectedShoppingMode = storeInfo.shoppingMode
                    dealsDataList.clear()
                    dealsDataMasterList.clear()
                    dealsHeaderList.clear()

                    resource.data?.let {
                        val allDealsUiModel = it as AllDealsUiModel

                        val clippedDeals = allDealsUiModel.data.filter { it.isClipped == true }
                        _clippedDealCountsLiveData.value = clippedDeals.filter { it.isClippable == true }.size

                        // The result may be null. Then neither list gets entries, but the header,
                        // the count text and the active filter still run, and _filteredDealsCount
                        // becomes 0.
                        val filteredList = updatedOffersData(allDealsUiModel.data)
                        filteredList?.let {
                            dealsDataList.addAll(isNDOFFEnabledHideNdoOffersInDeals(it))
                            // backup
                            dealsDataMasterList.addAll(isNDOFFEnabledHideNdoOffersInDeals(it))
                        }
                        dealsHeaderList.add(allDealsUiModel.dealCount)

                        _dealsCountMasterLiveData.value = allDealsUiModel.dealCount.text

                        _filteredDealsCount.value = dealsDataMasterList.size

                        applyActiveFilter()
                    }

                    _dealsCountLiveData.value = RecyclerDataWrapper(dealsHeaderList)

                    if (isAnyFilterChipSelected()) {
                        // refresh or pull to refresh, when chip selected apply changes without api call
                        applyFilterChipChanges()
                    } else {
                        _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
                    }
                } else {
                    LogAdapter.debug("CoroutineScope", "ErrorFetchAllDealsData", true)
                    errorMessageLiveData.value =
                        "Generic Error Action"
                }
                //  Stop timer after deals loading is done (API success or error)
                if (_isAPILoading.value == true) {
                    // Forced refreshes never raise the loading flag, so only calls that are not
                    // forced stop the timer here.
                    stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY) // Stop tracking time
                }
                _isAPILoading.value = false
                allCouponsLoadingState = false
            } else {
                // While a search is active, the fetched result is ignored and the local search is
                // run again over the lists already held.
                searchLocalDeals(searchQuery)
            }
        }
    }
}
