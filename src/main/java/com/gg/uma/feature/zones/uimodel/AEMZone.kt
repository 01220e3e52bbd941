package com.gg.uma.feature.zones.uimodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * One AEM zone of a screen: its number (-1 for the priority zone) and the UI models of its items,
 * in display order.
 */
data class AEMZone(
    val zoneNumber: Int,
    val zoneItems: List<AEMZoneUiModel>? = null,
) {
    /** The zone's UI models (the same list as [zoneItems]). */
    val aemZoneUiModels: List<AEMZoneUiModel>?
        get() = zoneItems
}
