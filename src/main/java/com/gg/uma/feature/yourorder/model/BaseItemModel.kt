package com.gg.uma.feature.yourorder.model

/**
 * One row of the live "your order" list.
 * @property uniqueId identity of the row (rows are matched by it, not by position)
 * @property uiType the kind of row
 */
interface BaseItemModel {
    var uniqueId: String
    var uiType: YourOrderUIType
}
