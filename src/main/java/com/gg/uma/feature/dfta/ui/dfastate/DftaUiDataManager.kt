/*
 * Contract for holding the latest DFTA zone from the API and passing carousel refresh requests to
 * one registered listener.
 */
package com.gg.uma.feature.dfta.ui.dfastate

import com.gg.uma.feature.zones.uimodel.AEMZone

interface DftaUiDataManager {
    fun getDftaAemZoneFromApi(): AEMZone?
    fun setDftaAemZoneFromApi(zone: AEMZone?)
    fun setOnRefeshProductCarouselsListener(onRefreshListener: RefreshDftaProductCarousels)
    fun setDftaApiResponse(apiDataList: AEMZone)
    fun refreshProductCarousels()
}
