package com.gg.uma.feature.yourorder.model

/**
 * One row of the live "your order" list.
 * @property uniqueId identity of the row (rows are matched by it, not by position)
 * @property uiType the kind of row
 */
interface BaseItemModel {
    var uniqueId: String
    var uiType: YourOrderUIType

    /** The row's key in the list: its kind and identity (one row of each kind per identity). */
    fun getKey(): String = "${uiType.name}:$uniqueId"
}
