/*
 * UI model for aisle-info rows, where uiType picks the layout to inflate.
 */
package com.gg.uma.feature.onboard.aisle.uimodel

import com.gg.uma.base.BaseUiModel

data class AisleSaveInfoUiData(
    val title: String,
    val saveInfo: String,
    override var uiType: Int
): BaseUiModel
