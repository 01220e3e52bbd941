/*
 * Holds a store service's title and phone number for a list row.
 */
package com.gg.uma.feature.storedetails

import com.gg.uma.base.BaseUiModel

data class StoreDetailContactUiModel(
    val serviceTitle: String?,
    val serviceContactNumber: String?,
    override var uiType: Int
) : BaseUiModel
