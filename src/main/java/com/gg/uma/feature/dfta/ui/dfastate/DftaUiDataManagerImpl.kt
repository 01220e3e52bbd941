/*
 * Keeps one zone and one refresh listener in memory. Both setDftaApiResponse and
 * setDftaAemZoneFromApi overwrite the same field. refreshProductCarousels does nothing until a
 * listener is set.
 */
package com.gg.uma.feature.dfta.ui.dfastate

import com.gg.uma.feature.zones.uimodel.AEMZone

class DftaUiDataManagerImpl : DftaUiDataManager {
    private var zoneFromApi: AEMZone? = null

    override fun getDftaAemZoneFromApi(): AEMZone? = zoneFromApi

    override fun setDftaAemZoneFromApi(zone: AEMZone?) {
        zoneFromApi = zone
    }

    private var onRefreshListener: RefreshDftaProductCarousels? = null

    /**
     * Replaces any earlier listener, so only the most recently registered one is called.
     */
    override fun setOnRefeshProductCarouselsListener(onRefreshListener: RefreshDftaProductCarousels) {
        this.onRefreshListener = onRefreshListener
    }

    override fun setDftaApiResponse(dataList: AEMZone) {
        zoneFromApi = dataList
    }

    override fun refreshProductCarousels() {
        onRefreshListener?.onRefreshDeftaProductCarousels()
    }
}
