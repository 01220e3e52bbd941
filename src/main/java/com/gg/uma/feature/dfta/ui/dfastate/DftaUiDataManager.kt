package com.gg.uma.feature.dfta.ui.dfastate

import com.gg.uma.feature.zones.uimodel.AEMZone

interface DftaUiDataManager {
    var dftaAemZoneFromApi: AEMZone?
    fun setOnRefeshProductCarouselsListener(onRefreshListener: RefreshDftaProductCarousels)
    fun setDftaApiResponse(apiDataList: AEMZone)
    /**
     * Tells the registered listener, if there is one, to redraw its carousels.
     */
    fun refreshProductCarousels()
}
