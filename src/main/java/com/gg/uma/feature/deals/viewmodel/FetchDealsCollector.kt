/*
 * Collects a flow of deal lists and posts each successful list to the view model, replacing
 * dealsDataList and recording the store id and shopping mode. The list is posted either as a
 * refresh update or with a scroll index pointing back at the previously selected item. The force
 * flag is a shared Ref, reset after the first refreshing emission, so later emissions refresh only
 * when shouldRefreshData() asks for it. Loading flags are cleared after every emission, success or
 * error.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class FetchDealsCollector(
    private val viewModel: DealsViewModel,
    private val storeInfo: SelectedStoreInfo,
    private val isForceRefresh: Ref.BooleanRef,
    private val scope: CoroutineScope
) :
    FlowCollector<Resource<out List<BaseUiModel>?>> {

    override suspend fun emit(resource: Resource<out List<BaseUiModel>?>) {
        if (resource.status == Status.SUCCESS) {
            viewModel.currentSelectedStoreId = storeInfo.locactionId
            viewModel.currentSelectedShoppingMode = storeInfo.shoppingMode
            viewModel.dealsDataList.clear()
            resource.data?.let {
                viewModel.dealsDataList.addAll(it)
                viewModel.showErrorIfContentOnlyStatic(it)
            }

            if (isForceRefresh.element || viewModel.shouldRefreshData()) {
                isForceRefresh.element = false
                viewModel._dealsLiveData.value = RecyclerDataWrapper(
                    viewModel.dealsDataList,
                    updateType = 12
                )
            } else {
                // Scroll back to the previously selected item, if it is still in the list
                val scrollToIndex = viewModel.selectedUiModel?.let {
                    // indexOfFirst gives -1 when the selected item is gone, matching the
                    // no-selection fallback. The selection is cleared afterwards, so the scroll
                    // target is used only once.
                    viewModel.dealsDataList.indexOfFirst {
                            item -> viewModel.isSelectedItemExistsInItemsList(item)
                    }
                } ?: -1
                viewModel._dealsLiveData.value = RecyclerDataWrapper(viewModel.dealsDataList,
                    scrollToIndex
                )
                viewModel.selectedUiModel = null
            }
        } else {
            LogAdapter.debug("CoroutineScope", "ErrorFetchDealsData", true)
            viewModel.errorMessageLiveData.value = "Generic Error Action"
        }
        viewModel.forYouDealsLoadingState = false
        viewModel._isAPILoading.value = false
    }
}
