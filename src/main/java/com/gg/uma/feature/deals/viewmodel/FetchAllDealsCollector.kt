/*
 * Collects each Resource from the all-deals flow and writes it into the DealsViewModel's lists and
 * LiveData. When no search query is set and the fetch succeeds, it records the store id and
 * shopping mode and rebuilds the visible deal list, its master backup and the header list from an
 * AllDealsUiModel. It then publishes the clipped and total counts and either reapplies the
 * selected filter chips or posts the list. On failure it posts an error message. After either
 * outcome it stops the deals view timer if loading was flagged and clears the loading flags.
 */
package com.gg.uma.feature.deals.viewmodel

import android.util.Log

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The store info is read before collection starts, so the id and mode saved on success belong to
 * the store the request was made for.
 */
class FetchAllDealsCollector(
    private val viewModel: DealsViewModel,
    private val storeInfo: SelectedStoreInfo,
    private val scope: CoroutineScope
) : FlowCollector<Resource<out BaseUiModel>> {

    override suspend fun emit(resource: Resource<out BaseUiModel>) {
        if (viewModel.searchQuery.isEmpty()) {
            if (resource.status == Status.SUCCESS) {
                viewModel.currentSelectedStoreId = storeInfo.locactionId
                viewModel.currentSelectedShoppingMode = storeInfo.shoppingMode
                // All three lists are cleared before the data is read, so a success with null data
                // leaves them empty and posts an empty header wrapper below.
                viewModel.dealsDataList.clear()
                viewModel.dealsDataMasterList.clear()
                viewModel.dealsHeaderList.clear()

                resource.data?.let {
                    val allDealsUiModel = it as AllDealsUiModel
                    Log.i("new_clipped_deals", "getAllDealsUiData SUCCESS*** \n data = ${resource.data}")

                    val clippedDeals = allDealsUiModel.data.filter { (it as DealUiModel).isClipped == true }
                    // Counts deals that are both clipped and clippable, so 5 clipped deals of
                    // which 4 are clippable give 4.
                    viewModel._clippedDealCountsLiveData.value = clippedDeals.filter { it.isClippable == true }.size

                    viewModel.dealsDataList.addAll(viewModel.isNDOFFEnabledHideNdoOffersInDeals(allDealsUiModel.data.sortedWith(
                        DealsSortedByComparator()
                    )))
                    viewModel.dealsHeaderList.add(allDealsUiModel.dealCount)


                    // backup
                    viewModel.dealsDataMasterList.addAll(viewModel.isNDOFFEnabledHideNdoOffersInDeals(allDealsUiModel.data.sortedWith(
                        DealsSortedByComparator()
                    )))
                    viewModel._dealsCountMasterLiveData.value = allDealsUiModel.dealCount.text
                    viewModel._filteredDealsCount.value = viewModel.dealsDataMasterList.size

                    viewModel.applyActiveFilter()
                }

                viewModel._dealsCountLiveData.value = RecyclerDataWrapper(viewModel.dealsHeaderList)

                if (viewModel.isAnyFilterChipSelected()) {
                    // refresh or pull to refresh, when chip selected apply changes without api call
                    viewModel.applyFilterChipChanges()
                } else {
                    viewModel._dealsLiveData.value = RecyclerDataWrapper(viewModel.dealsDataList)
                }
            } else {
                LogAdapter.debug("CoroutineScope", "ErrorFetchAllDealsData", true)
                viewModel.errorMessageLiveData.value =
                    "Generic Error Action"
            }
            //  Stop timer after deals loading is done (API success or error)
            if (viewModel._isAPILoading.value == true) {
                // Forced refreshes from fetchAllDealsData never raise the loading flag, so they
                // never stop the timer.
                stopTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY) // Stop tracking time
            }
            viewModel._isAPILoading.value = false
            viewModel.allCouponsLoadingState = false
        } else {
            // While a search query is set, the emitted result is not applied: the lists, the
            // loading flags and the stored store info keep their values.
            viewModel.searchLocalDeals(viewModel.searchQuery)
        }
    }
}
