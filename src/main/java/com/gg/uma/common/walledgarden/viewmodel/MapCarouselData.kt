/*
 * Gathers the zone UI models from every zone in the list into one flat list and posts it to the
 * view model's live data.
 */
package com.gg.uma.common.walledgarden.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.core.component.data.DataWrapper

internal fun mapCarouselData(
    uiDataList: List<DataWrapper<AEMZone>>,
    model: WalledGardenBaseLandingViewModel
) {
    val list = arrayListOf<BaseUiModel>()
    uiDataList.forEach {
        // Zones whose data or model list is null add nothing.
        it.data?.aemZoneUiModels?.let(list::addAll)
    }
    model._aemRecyclerViewLiveData.value = RecyclerDataWrapper(list)
}
