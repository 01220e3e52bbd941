package com.gg.uma.feature.dashboard.home.uimodel

/**
 * The Google ad banner shown inside the global search results. The search view model stores the
 * ad's model here when it inserts the ad row, and the row (and its click) reads it back.
 */
object AEMZoneGlobalSearchUiModel {

    /** Holder of the ad's model; an empty model until an ad was received. */
    class Data(var aemZoneUiModel: AEMZoneUiModel = AEMZoneUiModel())

    val data = Data()

    fun setAemZoneUiModel(model: AEMZoneUiModel) {
        data.aemZoneUiModel = model
    }
}
