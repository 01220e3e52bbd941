package com.gg.uma.feature.storedetails

import com.gg.uma.base.BaseUiModel

/**
 * Store details hours view
 * @param storeTitle Title of the store hours
 * @param dayOfWeek List of store days
 * @param timings List of store start and end timings
 */
data class StoreDetailsHoursUiModel(
    val storeTitle: String,
    val dayOfWeek: List<String>,
    val timings: List<String>?,
    override var uiType: Int
) : BaseUiModel
